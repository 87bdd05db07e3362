/*
 * Describes the steps of a plan as parsed from a JSON reply. Each ResultDataBean is one step, with
 * its field, plan, variety, remark and attached files. A step and its attachment list are
 * Serializable, so the whole object can be written out with Java serialization, for example as an
 * intent extra. There are only getters, so field names have to match the JSON keys exactly.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.io.Serializable;
import java.util.List;

/**
 * The steps of a field's current plan; an item travels between screens as an intent extra.
 */
public class ProcessListRes extends CommonRes {
    /**
     * This is a plain list with no paging wrapper, unlike the record replies.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    /**
     * When a step is serialized, every object it reaches must be serializable too. That is why
     * AccessoryDOListBean implements Serializable as well.
     */
    public static class ResultDataBean implements Serializable {
        private String id;
        private String fieldId;
        private String fieldName;
        private String planId;
        private String processId;
        private String processName;
        private String varietyId;
        private String varietyName;
        private String createTime;
        private String processRemark;
        /**
         * The int fields are 0 when their key is missing, so a reply without the key reads the
         * same as a value of 0.
         */
        private int todayPunchFlag;
        private int remarkType;
        private List<AccessoryDOListBean> accessoryDOList;

        public String getId() {
            return id;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getPlanId() {
            return planId;
        }

        public String getProcessId() {
            return processId;
        }

        public String getProcessName() {
            return processName;
        }

        public String getVarietyId() {
            return varietyId;
        }

        public String getVarietyName() {
            return varietyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProcessRemark() {
            return processRemark;
        }

        public int getTodayPunchFlag() {
            return todayPunchFlag;
        }

        public int getRemarkType() {
            return remarkType;
        }

        public List<AccessoryDOListBean> getAccessoryDOList() {
            return accessoryDOList;
        }

        /**
         * Without Serializable here, writing out a step that has attachments would throw
         * NotSerializableException.
         */
        public static class AccessoryDOListBean implements Serializable {
            private String accessoryUrl;

            public String getAccessoryUrl() {
                return accessoryUrl;
            }
        }
    }
}
