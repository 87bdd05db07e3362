/*
 * Request bound to Url.share; shareId, sharedUserId, shareType and shareChannel are Strings left
 * null until the caller sets them.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ShareReq extends BaseRequest{
    public ShareReq() {
        this.url = Url.share;
    }
    public String shareId;
    public String sharedUserId;
    public String shareType;
    public String shareChannel;
}
