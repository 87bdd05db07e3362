/*
 * Paged request to Url.myReplyList; pageNum starts at 0 and pageSize at 10.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ReplyReq extends BaseRequest{
    public ReplyReq() {
        this.url = Url.myReplyList;
    }
    public int pageNum;
    public int pageSize=10;
}
