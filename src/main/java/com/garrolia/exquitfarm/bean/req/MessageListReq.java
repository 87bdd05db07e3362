package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

/**
 * Targets Url.messageList. type, when set, names the category being read: the server marks its
 * messages read.
 */
public class MessageListReq extends BaseRequest{
    public MessageListReq() {
        this.url = Url.messageList;
    }
    public String deviceId;
    public String type;
}
