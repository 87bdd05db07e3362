/*
 * Reply for the first level of the crop picker. resultData is a plain list of groups, each with an
 * id, a name and its crop names joined into one string.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * The crop groups (first level of the crop picker); varieties joins the group's crop names.
 */
public class FarmOneLevelRes extends CommonRes {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String varietiesParentId;
        private String varietiesParentName;
        /**
         * A single string, not a list; this class does not define the separator needed to split
         * it.
         */
        private String varieties;

        public String getVarietiesParentId() {
            return varietiesParentId;
        }

        public String getVarietiesParentName() {
            return varietiesParentName;
        }

        public String getVarieties() {
            return varieties;
        }
    }
}
