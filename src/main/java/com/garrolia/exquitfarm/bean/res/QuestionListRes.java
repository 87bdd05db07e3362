/*
 * Describes one page of questions as parsed from a JSON reply. Each ListBean is a question summary
 * with its asker, text, variety, reply count and attached files. Nothing here has a setter, so
 * every value comes from a JSON key of the same name.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * A page of questions (an expert's, or the current user's).
 */
public class QuestionListRes extends CommonRes {
    /**
     * The page wrapper that holds the question list.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A question summary. It has the same keys as QuestionDetailRes's question plus mobile,
         * and leaves out the replies.
         */
        public static class ListBean {
            private String questionId;
            private String headPictureurl;
            private String userName;
            private String mobile;
            private String address;
            private String description;
            private String varietiesName;
            /**
             * Text, not a number, so compare it as a string.
             */
            private String accessoryType;
            private String createTime;
            /**
             * Also text; parse it before any arithmetic.
             */
            private String replyCount;
            /**
             * The items are this class's own AccessoryDOListBean, a different type from the
             * classes with the same name elsewhere.
             */
            private List<AccessoryDOListBean> accessoryDOList;

            public String getQuestionId() {
                return questionId;
            }

            public String getHeadPictureurl() {
                return headPictureurl;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getDescription() {
                return description;
            }

            public String getVarietiesName() {
                return varietiesName;
            }

            public String getAccessoryType() {
                return accessoryType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getReplyCount() {
                return replyCount;
            }

            public List<AccessoryDOListBean> getAccessoryDOList() {
                return accessoryDOList;
            }
        }
    }

    /**
     * Declared at the outer level and referred to as QuestionListRes.AccessoryDOListBean.
     */
    public static class AccessoryDOListBean {
        private String accessoryUrl;

        public String getAccessoryUrl() {
            return accessoryUrl;
        }
    }
}
