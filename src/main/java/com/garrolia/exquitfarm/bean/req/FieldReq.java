/*
 * Parameterless request whose constructor only points url at Url.fieldList.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class FieldReq extends BaseRequest{
    public FieldReq() {
        this.url= Url.fieldList;
    }
}
