/*
 * Request bound to Url.farmTwoLevel, carrying oneId as its single String parameter.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class FarmTwoLevelReq extends BaseRequest{
    public FarmTwoLevelReq() {
        this.url= Url.farmTwoLevel;
    }
    public String oneId;
}
