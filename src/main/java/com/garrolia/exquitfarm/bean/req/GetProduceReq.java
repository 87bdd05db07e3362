/*
 * Request bound to Url.getProduce in its constructor, carrying only a varietyId string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class GetProduceReq extends BaseRequest{
    public GetProduceReq() {
        this.url= Url.getProduce;
    }
    public String varietyId;
}
