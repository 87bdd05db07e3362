/*
 * Request bound to Url.addQuestionComment by its constructor; questionId, pid, description and the
 * accessory fields stay null unless the caller sets them.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class AddQuestionCommentReq extends BaseRequest{
    public AddQuestionCommentReq() {
        this.url= Url.addQuestionComment;
    }
    public String pid;
    public String questionId;
    public String description;
    public String accessoryType;
    public String[] accessoryIdList;
}
