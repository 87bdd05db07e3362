/*
 * Request bound to Url.processList in its constructor; field, variety and plan are each given by
 * id, with fieldName and varietyName carried alongside as strings.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ProcessListReq extends BaseRequest{
    public ProcessListReq() {
        this.url= Url.processList;
    }
    public String fieldId;//田地id
    public String varietiesId;//品种id
    public String planId;//计划id
    public String fieldName;
    public String varietyName;
}
