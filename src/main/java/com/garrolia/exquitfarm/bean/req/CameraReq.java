/*
 * Request bound to Url.cameraList in its constructor, carrying a single fieldId string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class CameraReq extends BaseRequest{
    public CameraReq() {
        this.url= Url.cameraList;
    }
    public String fieldId;
}
