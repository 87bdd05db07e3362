/*
 * Paged request to Url.produceSignRecord, with pageNum at 0 and pageSize at 10 by default,
 * carrying processId, planId, fieldId and varietiesId strings.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ProduceSignRecordReq extends BaseRequest {
    public ProduceSignRecordReq() {
        this.url = Url.produceSignRecord;
    }
    public int pageNum;
    public int pageSize=10;
    public String processId;
    public String planId;
    public String fieldId;
    public String varietiesId;
}
