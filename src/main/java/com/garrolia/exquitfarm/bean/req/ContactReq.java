/*
 * Request with no parameters; its constructor only sets url to Url.contactUs.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ContactReq extends BaseRequest{
    public ContactReq() {
        this.url = Url.contactUs;
    }


}
