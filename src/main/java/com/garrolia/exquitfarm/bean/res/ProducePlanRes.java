/*
 * Describes a list of production plans as parsed from a JSON reply. Each entry ties a plan to its
 * field and variety. Fields are filled by name from the JSON keys, and no setters exist.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * Production plans of the user's fields (or of one field).
 */
public class ProducePlanRes extends CommonRes {

    /**
     * This is a bare list with no page or total, so the whole result comes in one reply.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String planId;
        private String planName;
        private String fieldId;
        private String fieldName;
        private String varietyId;
        /**
         * Kept as the text the server sends, so nothing here parses it as a date.
         */
        private String startTime;

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getVarietyId() {
            return varietyId;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
