/*
 * Request bound to Url.produceSign in its constructor. Field and variety appear both by id and by
 * name, attachments go in the accessoryIds String array, and every field, dataflag included,
 * starts null until the caller sets it.
 */
package com.garrolia.exquitfarm.bean.req;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.okhttp.BaseRequest;

public class ProduceSignReq extends BaseRequest{
    public ProduceSignReq() {
        this.url = Url.produceSign;

    }
    public String varietyName;
    public String dataflag;
    public String recordType;//打卡记录类型
    public String varietyId;//品种id
    public String fieldName;//田地名称
    public String punchUser;//打卡人
    public String fieldId;//田地id
    public String remark;//打卡备注
    public String createTime;//打卡时间
    public String planId;//计划id
    public String processName;//流程名称
    public String[] accessoryIds;//附件ids
    public String processId;//流程id
    public String punchRecordId;//种植过程打卡主表id
}
