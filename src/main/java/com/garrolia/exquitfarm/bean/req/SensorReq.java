/*
 * Request bound to Url.sensorList in its constructor, carrying only a fieldId string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class SensorReq extends BaseRequest{
    public SensorReq() {
        this.url= Url.sensorList;
    }
    public String fieldId;
}
