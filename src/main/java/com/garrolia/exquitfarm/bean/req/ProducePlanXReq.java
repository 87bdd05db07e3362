/*
 * Request bound to Url.producePlanX in its constructor, carrying only a fieldId string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ProducePlanXReq extends BaseRequest {
    public ProducePlanXReq() {
        this.url = Url.producePlanX;
    }
    public String fieldId;
}
