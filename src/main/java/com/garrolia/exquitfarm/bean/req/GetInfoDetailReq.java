/*
 * Request bound to Url.getInfoDetail in its constructor, carrying only an infoId string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class GetInfoDetailReq extends BaseRequest{
    public GetInfoDetailReq() {
        this.url= Url.getInfoDetail;
    }
    public String infoId;
}
