/*
 * Describes one question and the replies to it, as parsed from a JSON reply. ResultDataBean holds
 * the question, its attached files and a list of ReplyDOListBean. Each reply carries its own
 * attachments and praise state. The attachments of both the question and the replies use the
 * single outer AccessoryDOListBean. Only the reply's praise count and flag can be changed after
 * parsing; every other field is filled by JSON key name.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * A question with its experts' replies; praiseFlag 1 = praised by the current user.
 */
public class QuestionDetailRes extends CommonRes {
    /**
     * A single object, not a page, because the reply describes one question.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String questionId;
        private String headPictureurl;
        private String userName;
        private String address;
        private String description;
        private String varietiesName;
        /**
         * On the question this is text, but on a reply accessoryType is an int, so the two can't
         * be compared directly.
         */
        private String accessoryType;
        private String createTime;
        /**
         * The count arrives as text. Code that needs a number must parse it and handle a null or
         * non-numeric value.
         */
        private String replyCount;
        /**
         * Uses the outer AccessoryDOListBean, the same type the replies use.
         */
        private List<AccessoryDOListBean> accessoryDOList;
        private List<ReplyDOListBean> replyDOList;

        public String getQuestionId() {
            return questionId;
        }

        public String getHeadPictureurl() {
            return headPictureurl;
        }

        public String getUserName() {
            return userName;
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

        public List<ReplyDOListBean> getReplyDOList() {
            return replyDOList;
        }

        /**
         * One reply. Unlike the question it carries praise state, which has setters.
         */
        public static class ReplyDOListBean {
            private String replyId;
            /**
             * The field name must stay exactly as the JSON key, or parsing leaves it null.
             */
            private String createtor;
            private String headPictureurl;
            private String userName;
            private String professionalTitle;
            private String companyName;
            private String description;
            private String createTime;
            /**
             * The praise count and flag have setters so a shown reply can show a changed praise
             * without being parsed again.
             */
            private int praiseCount;
            private int praiseFlag;
            /**
             * An int that defaults to 0 when missing, while the question's accessoryType is a
             * String.
             */
            private int accessoryType;
            private List<AccessoryDOListBean> accessoryDOList;

            public String getReplyId() {
                return replyId;
            }

            public String getCreatetor() {
                return createtor;
            }

            public String getHeadPictureurl() {
                return headPictureurl;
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

            public String getDescription() {
                return description;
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

            public int getAccessoryType() {
                return accessoryType;
            }

            public List<AccessoryDOListBean> getAccessoryDOList() {
                return accessoryDOList;
            }
        }
    }

    /**
     * Shared by the question and by its replies, and referred to as
     * QuestionDetailRes.AccessoryDOListBean.
     */
    public static class AccessoryDOListBean {
        private String accessoryUrl;

        public String getAccessoryUrl() {
            return accessoryUrl;
        }
    }
}
