/*
 * Reply with one page of an article's comments. resultData holds the rows and the total, and each
 * row gives the author, time, text, type, attachments and praise state. The praise flag and count
 * are the only fields with setters, so a row can be changed in place after a praise, without
 * reloading. AccessoryBean serves both the author's head picture and the attachments.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * A page of an article's comments, with the current user's praise flags.
 */
public class GetInfoCommentRes extends CommonRes {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        /**
         * The count of all comments on the article, not just this page's rows.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String commentId;
            private String userId;
            private String userNickName;
            /**
             * An AccessoryBean, not a URL string, so the picture is
             * getUserHeadPic().getAccessoryUrl(); check the outer object before reading it.
             */
            private AccessoryBean userHeadPic;
            private String createTime;
            private String content;
            /**
             * The current user's own praise state for this comment, whereas praiseCount counts
             * praise from all users.
             */
            private int praiseFlag;
            private int praiseCount;
            /** 1 text, 2 pictures, 3 video */
            private int commentType;
            /**
             * Each entry holds only a URL; commentType tells whether they are pictures or a video.
             */
            private List<AccessoryBean> accessoryDOList;

            public String getCommentId() {
                return commentId;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public AccessoryBean getUserHeadPic() {
                return userHeadPic;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public int getPraiseFlag() {
                return praiseFlag;
            }

            public void setPraiseFlag(int praiseFlag) {
                // Setting the flag alone leaves praiseCount unchanged, so both are set to keep a
                // row consistent; the count goes from 4 to 5 as the flag turns on.
                this.praiseFlag = praiseFlag;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getCommentType() {
                return commentType;
            }

            public List<AccessoryBean> getAccessoryDOList() {
                return accessoryDOList;
            }
        }
    }

    /**
     * Holds only the URL, for both the head picture and the attachments.
     */
    public static class AccessoryBean {
        private String accessoryUrl;

        public String getAccessoryUrl() {
            return accessoryUrl;
        }
    }
}
