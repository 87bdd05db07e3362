/*
 * Reply with one page of news articles. resultData holds the rows and the total. Each row is an
 * article with an id, type code, cover, title, summary, comment and share counts, and time. The
 * cover getter never returns null and the cover's URL getter turns "" into null, so a row can
 * chain getCoverAccessory().getAccessoryUrl() and test only for null.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * A page of news articles, newest first.
 */
public class InfoListRes extends CommonRes {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        /**
         * The count of all articles, not just this page's rows.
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
            private String informationId;
            /** 0 text and pictures, 1 video, 2 audio */
            private int informationType;
            private CoverAccessoryBean coverAccessory;
            private String informationTitle;
            private String informationDesc;
            /**
             * The counts are ints here, whereas ExpertDetailRes sends its counts as text.
             */
            private int commentCount;
            private int shareCount;
            private String createTime;

            public String getInformationId() {
                return informationId;
            }

            public int getInformationType() {
                return informationType;
            }

            /** Never null: an article without a cover gives an empty one, so its row shows the placeholder. */
            public CoverAccessoryBean getCoverAccessory() {
                // The empty bean is made fresh on each call and never stored, so nothing set on it
                // is kept.
                return coverAccessory == null ? new CoverAccessoryBean() : coverAccessory;
            }

            public String getInformationTitle() {
                return informationTitle;
            }

            public String getInformationDesc() {
                return informationDesc;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }

    public static class CoverAccessoryBean {
        private String accessoryUrl;

        /** null when there is no cover (never "", which the image loaders reject). */
        public String getAccessoryUrl() {
            // Both null and "" give null, while "x.jpg" comes back unchanged; a string of spaces
            // passes through as it is.
            return accessoryUrl == null || accessoryUrl.isEmpty() ? null : accessoryUrl;
        }
    }
}
