/*
 * Builds its url by concatenating Url.BASE_URL and Url.update rather than using one constant;
 * systemType defaults to ANDROID.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class GetAppVersionReq extends BaseRequest{
    public GetAppVersionReq() {
        this.url= Url.BASE_URL+ Url.update;
    }
    public String systemType="ANDROID";//系统类型
}
