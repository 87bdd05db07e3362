/*
 * Paged request to Url.questionComment for one questionId; pageNum starts at 0, pageSize at 10.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class QuestionCommentReq extends BaseRequest{
    public QuestionCommentReq() {
        this.url= Url.questionComment;
    }
    public String questionId;
    public int pageNum;
    public int pageSize =10;
}
