/*
 * Paged request to Url.expertList: pageNum starts at 0, pageSize at 10, and keyWord stays null
 * until set.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ExpertListReq extends BaseRequest{
    public ExpertListReq() {
        this.url= Url.expertList;
    }
    public int pageNum;
    public int pageSize =10;
    public String keyWord;
}
