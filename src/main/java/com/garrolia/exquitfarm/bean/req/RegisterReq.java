/*
 * Request bound to Url.register, with mobile, password and smsCode as plain strings the caller
 * fills.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class RegisterReq extends BaseRequest{
    public RegisterReq() {
        this.url= Url.register;
    }
    public String mobile;
    public String password;
    public String smsCode;
}
