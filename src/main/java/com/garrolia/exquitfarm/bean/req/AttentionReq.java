/*
 * Request bound to Url.attention by its constructor; userId, attentionUserId and createTime are
 * plain Strings the caller supplies.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class AttentionReq extends BaseRequest{
    public AttentionReq() {
        this.url= Url.attention;
    }
    public String createTime;
    public String attentionUserId;
    public String userId;
}
