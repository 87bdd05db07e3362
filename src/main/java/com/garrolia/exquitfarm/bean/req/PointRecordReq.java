/*
 * Paged request to Url.pointRecord: useType is a String left null unless set; pageNum starts at 0,
 * pageSize at 10.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class PointRecordReq extends BaseRequest{
    public PointRecordReq() {
        this.url= Url.pointRecord;
    }
    public String useType;
    public int pageNum;
    public int pageSize=10;
}
