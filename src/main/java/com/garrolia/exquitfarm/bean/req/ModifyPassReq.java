/*
 * Request bound to Url.modifyPass, carrying mobile, password and smsCode as plain strings.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ModifyPassReq extends BaseRequest{
    public ModifyPassReq() {
        this.url= Url.modifyPass;
    }
    public String mobile;
    public String password;
    public String smsCode;
}
