/*
 * Question-posting request bound to Url.addQuestion in its constructor. All nine fields are public
 * and start null, so any the caller leaves unset stay null.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class AddQuestionReq extends BaseRequest{
    public AddQuestionReq() {
        this.url= Url.addQuestion;
    }
    public String userId;
    public String twoVarieties;
    public String createTime;
    public String twoVarietiesName;
    public String questionId;
    public String description;
    public String accessoryType;
    public String createtor;
    public String[] accessoryId;
}
