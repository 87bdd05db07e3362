/*
 * Request aimed at Url.addInfoComment through the url field set in its constructor; callers fill
 * the comment type, content, id and accessoryIdList.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class AddInfoCommentReq extends BaseRequest{
    public AddInfoCommentReq() {
        this.url= Url.addInfoComment;
    }

    public String commentType;
    public String content;
    public String id;
    public String[] accessoryIdList;
}
