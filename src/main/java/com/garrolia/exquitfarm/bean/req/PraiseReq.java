/*
 * Request bound to Url.addPraise; praiseFlag and praiseType are Strings, so any flag or type code
 * is passed as text.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class PraiseReq extends BaseRequest{
    public PraiseReq() {
        this.url= Url.addPraise;
    }
    public String praisedUser;
    public String id;
    public String praiseType;
    public String praiseFlag;
}
