/*
 * Bare request whose only setup is pointing the inherited url at Url.addProduce.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class AddProduceReq extends BaseRequest{
    public AddProduceReq() {
        this.url= Url.addProduce;
    }
}
