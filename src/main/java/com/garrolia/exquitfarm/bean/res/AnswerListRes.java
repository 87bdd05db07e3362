/*
 * Reply holding one page of the user's answers. resultData wraps the list, and each entry pairs an
 * answer's text, time and attachments with the id and text of the question it answers. There are
 * only getters, so the reply is read on the device and never built there.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * A page of the user's answers, each with the question it answers, newest first.
 */
public class AnswerListRes extends CommonRes {
    /**
     * The page sits one level down, in ResultDataBean.list, not directly in resultData.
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

        public static class ListBean {
            /**
             * Ties the answer to its question; questionDescription carries that question's text.
             */
            private String questionId;
            private String questionDescription;
            private String content;
            private String createTime;
            /**
             * Each attachment has a type and a URL; the type tells a picture from a video.
             */
            private List<AccessoryDOListBean> accessoryDOList;

            public String getQuestionId() {
                return questionId;
            }

            public String getQuestionDescription() {
                return questionDescription;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<AccessoryDOListBean> getAccessoryDOList() {
                return accessoryDOList;
            }

            /**
             * accessoryType "2" picture, "3" video.
             */
            public static class AccessoryDOListBean {
                /**
                 * The type is text, so compare it with "2" and "3" as strings, not as ints.
                 */
                private String accessoryType;
                private String accessoryUrl;

                public String getAccessoryType() {
                    return accessoryType;
                }

                public String getAccessoryUrl() {
                    return accessoryUrl;
                }
            }
        }
    }
}
