/*
 * Paged request to Url.farmnSituationList; pageNum starts at 0 and pageSize at 10, while
 * productName and district stay null unless the caller sets them.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class GetFarmSituationReq extends BaseRequest{
    public GetFarmSituationReq() {
        this.url= Url.farmnSituationList;
    }
    public int pageNum;//PageNum  页码
    public int pageSize=10;//PageSize  页容量
    public String productName;//ProductName  产品名称
    public String district;//district 所在地区
}
