/*
 * Request bound to Url.queryArea in its constructor, carrying only a cityName string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class QueryAreaReq  extends BaseRequest{
    public QueryAreaReq() {
        this.url= Url.queryArea;
    }
    public String cityName;
}
