/*
 * Describes one page of answers to a question as parsed from a JSON reply. Each ListBean is one
 * answer with its author, text, praise state and attached files. The praise count and flag are the
 * only mutable fields, so the screen showing a row can change them after parsing. Every other
 * field is filled only by JSON key name.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * A page of the answers to a question that are not expert replies.
 */
public class QuestionCommentRes extends CommonRes {
    /**
     * The page wrapper that holds the answer list.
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
         * One answer. The field names must stay equal to the JSON keys, or the values stay null or
         * 0 after parsing.
         */
        public static class ListBean {
            private String commentId;
            private String userId;
            private String headPictureurl;
            private String userName;
            private String mobile;
            private String address;
            private String content;
            private String createTime;
            /**
             * These two have setters so a displayed row can show a new praise count and flag in
             * place.
             */
            private int praiseCount;
            private int praiseFlag;
            /**
             * An int that is 0 when the key is absent.
             */
            private int commentType;
            /**
             * The items are the top-level AccessoryDOListBean of this class. It is a different
             * type from the classes with the same name in QuestionDetailRes and QuestionListRes,
             * so imports must name the right outer class.
             */
            private List<AccessoryDOListBean> accessoryDOList;

            public String getCommentId() {
                return commentId;
            }

            public String getUserId() {
                return userId;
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

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getPraiseFlag() {
                return praiseFlag;
            }

            public void setPraiseFlag(int praiseFlag) {
                this.praiseFlag = praiseFlag;
            }

            public int getCommentType() {
                return commentType;
            }

            public List<AccessoryDOListBean> getAccessoryDOList() {
                return accessoryDOList;
            }
        }
    }

    /**
     * Declared at the outer level, so the answer list refers to it as
     * QuestionCommentRes.AccessoryDOListBean.
     */
    public static class AccessoryDOListBean {
        private String accessoryUrl;

        public String getAccessoryUrl() {
            return accessoryUrl;
        }
    }
}
