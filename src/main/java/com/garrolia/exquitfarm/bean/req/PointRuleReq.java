/*
 * Paged request to Url.pointRule with no other parameters; pageNum starts at 0, pageSize at 10.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class PointRuleReq extends BaseRequest{
    public PointRuleReq() {
        this.url= Url.pointRule;
    }
    public int pageNum;
    public int pageSize=10;
}
