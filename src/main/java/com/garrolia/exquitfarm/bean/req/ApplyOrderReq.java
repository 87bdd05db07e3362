/*
 * Order application request aimed at Url.applyOrder by its constructor. Every field is a String
 * that starts null, so even subscribeNumber and subscribePeriods are passed as text and stay null
 * until set.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ApplyOrderReq extends BaseRequest{
    public ApplyOrderReq() {
        this.url = Url.applyOrder;
    }
    public String farmId;
    public String status;
    public String cycleTypeName;
    public String accessoryType;
    public String remark;
    public String farmName;
    public String fieldName;
    public String varietyName;
    public String subscribeNumber;
    public String companyId;
    public String fieldId;
    public String varietyId;
    public String subscribePeriods;
    public String accessoryUrls;
    public String orderNo;
}
