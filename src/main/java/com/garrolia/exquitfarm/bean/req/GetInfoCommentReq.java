/*
 * Paged request to Url.getInfoComment; here pageNum and pageSize are Strings with no default,
 * unlike the int paging fields elsewhere.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class GetInfoCommentReq extends BaseRequest{
    public GetInfoCommentReq() {
        this.url= Url.getInfoComment;
    }
    public String pageNum;
    public String pageSize;
    public String infoId;
}
