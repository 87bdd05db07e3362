/*
 * Reply for one expert's page. resultData holds the expert's picture, name, title, company and
 * speciality, the reply count, fan count and praise ratio as text, and whether the current user
 * follows the expert.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

/**
 * An expert's page: the counts come as text; attention 0 = not followed by the current user.
 */
public class ExpertDetailRes extends CommonRes {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String headPic;
        private String userName;
        private String professionalTitle;
        private String companyName;
        /**
         * The reply count and fan count are text, so they are shown as given or parsed before any
         * counting.
         */
        private String replyCount;
        private String fansCount;
        private String speciality;
        /**
         * A ratio kept as text, with no number formatting applied here.
         */
        private String pariseRatio;
        /**
         * An int, so a value missing from the reply stays 0, the not-followed state.
         */
        private int attention;

        public String getHeadPic() {
            return headPic;
        }

        public String getUserName() {
            return userName;
        }

        public String getProfessionalTitle() {
            return professionalTitle;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getPariseRatio() {
            return pariseRatio;
        }

        public int getAttention() {
            return attention;
        }
    }
}
