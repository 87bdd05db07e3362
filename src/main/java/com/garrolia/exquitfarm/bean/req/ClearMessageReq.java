/*
 * Request bound to Url.clearMessage, naming a deviceId and msgId; allClearFlag starts at 0, so any
 * other value must be set explicitly.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ClearMessageReq extends BaseRequest{
    public ClearMessageReq() {
        this.url= Url.clearMessage;
    }
    public String deviceId;
    public String msgId;
    public int allClearFlag=0;
}
