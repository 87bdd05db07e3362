/*
 * Reply with one page of experts. resultData wraps the list, and each entry is a user id with the
 * picture, name, title, company, praise ratio and speciality for a list row. Unlike
 * ExpertDetailRes it has no reply or fan counts and no follow flag.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * A page of experts.
 */
public class ExpertListRes extends CommonRes {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        /**
         * Carries no total, unlike the paged replies FarmSituationRes and InfoListRes.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The expert's user id; the other fields are display text.
             */
            private String userId;
            private String headPic;
            private String userName;
            private String professionalTitle;
            private String companyName;
            private String pariseRatio;
            private String speciality;

            public String getUserId() {
                return userId;
            }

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

            public String getPariseRatio() {
                return pariseRatio;
            }

            public String getSpeciality() {
                return speciality;
            }
        }
    }
}
