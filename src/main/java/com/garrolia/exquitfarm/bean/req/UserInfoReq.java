/*
 * Request bound to Url.queryUserInfo in its constructor, carrying only a userId string.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class UserInfoReq extends BaseRequest{
    public UserInfoReq() {
        this.url = Url.queryUserInfo;
    }
    public String userId;
}
