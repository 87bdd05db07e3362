/*
 * Parameterless request whose constructor only points url at Url.producePlan.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ProducePlanReq extends BaseRequest{
    public ProducePlanReq() {
        this.url = Url.producePlan;
    }
}
