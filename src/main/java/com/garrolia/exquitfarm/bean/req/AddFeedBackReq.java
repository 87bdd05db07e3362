/*
 * Feedback request: the constructor sets the inherited url to Url.suggestionBack, and callers fill
 * creator, createTime and feedback.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class AddFeedBackReq extends BaseRequest{
    public AddFeedBackReq() {
        this.url = Url.suggestionBack;
    }
    public String creator;
    public String createTime;
    public String feedback;
}
