/*
 * Request bound to Url.produceRecord for a plan, field and variety; its pageNum and pageSize are
 * Strings with no defaults, unlike the int paging fields elsewhere.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ProduceRecordReq extends BaseRequest {
    public ProduceRecordReq() {
        this.url = Url.produceRecord;
    }
    public String planId;
    public String fieldId;
    public String varietyId;
    public String pageNum;
    public String pageSize;
}
