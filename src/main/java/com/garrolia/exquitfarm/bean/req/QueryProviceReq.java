/*
 * Parameterless request whose constructor points url at Url.queryProvice and does nothing else.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class QueryProviceReq extends BaseRequest {
    public QueryProviceReq() {
        this.url = Url.queryProvice;
    }
}
