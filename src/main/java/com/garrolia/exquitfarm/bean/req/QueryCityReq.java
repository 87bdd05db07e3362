/*
 * Request bound to Url.queryCity in its constructor, carrying only a provinceName string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class QueryCityReq extends BaseRequest{
    public QueryCityReq() {
        this.url = Url.queryCity;
    }
    public String provinceName;
}
