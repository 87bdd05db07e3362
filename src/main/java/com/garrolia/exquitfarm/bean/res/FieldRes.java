/*
 * Reply listing the signed-in user's fields. Each entry gives the field's id and name, plus the id
 * and name of the crop on it and the id of its current plan.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * The signed-in user's fields, each with its current crop and plan.
 */
public class FieldRes extends CommonRes {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String id;
        private String fieldName;
        /**
         * The id and name pair fits AddProduceBean's varietyId and varietyName, just as id and
         * fieldName fit its fieldId and fieldName.
         */
        private String currentVarietyId;
        private String currentVarietyName;
        private String currentPlanId;

        public String getId() {
            return id;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getCurrentVarietyId() {
            return currentVarietyId;
        }

        public String getCurrentVarietyName() {
            return currentVarietyName;
        }

        public String getCurrentPlanId() {
            return currentPlanId;
        }
    }
}
