/*
 * Paged request to Url.expertQuestion for a userId; pageNum defaults to 0 and pageSize to 10.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ExpertQuestionReq extends BaseRequest{
    public ExpertQuestionReq() {
        this.url = Url.expertQuestion;
    }
    public String userId;
    public int pageNum;
    public int pageSize =10;
}
