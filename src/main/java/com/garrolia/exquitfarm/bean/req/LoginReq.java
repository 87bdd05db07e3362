/*
 * Declares no fields; the constructor only points url at Url.login.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class LoginReq extends BaseRequest{
    public LoginReq() {

        this.url = Url.login;
    }


}
