/*
 * Request bound to Url.questionDetail in its constructor, carrying only a questionId string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class QuestionDetailReq extends BaseRequest{
    public QuestionDetailReq() {
        this.url= Url.questionDetail;
    }
    public String questionId;
}
