/*
 * Parameterless request; the constructor only points url at Url.farmOneLevel and sets nothing
 * else.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class FarmOneLevelReq extends BaseRequest{
    public FarmOneLevelReq() {
        this.url = Url.farmOneLevel;
    }
}
