/*
 * Request bound to Url.getCode in its constructor, carrying a mobile number and a type as strings.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class GetCodeReq extends BaseRequest{
    public GetCodeReq() {
        this.url = Url.getCode;
    }

    public String mobile;
    public String type;
}
