/*
 * Request bound to Url.expertDetail in its constructor, carrying specialistId and userId as
 * strings.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ExpertDetailReq extends BaseRequest{
    public ExpertDetailReq() {
        this.url= Url.expertDetail;
    }
    public String specialistId;
    public String userId;
}
