package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

/**
 * Targets Url.messageList; deviceId is its only field, null until set.
 */
public class MessageListReq extends BaseRequest{
    public MessageListReq() {
        this.url = Url.messageList;
    }
    public String deviceId;
}
