/*
 * Reply for one news article. resultData gives the title, time, share count and a type code, and
 * carries the content both as a link string and as a linkAccessory object. All values are
 * read-only.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

/**
 * One news article: its title, time, share count and its web page or video.
 */
public class GetInfoDetailRes extends CommonRes {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String informationTitle;
        private String createTime;
        private int shareCount;
        /** 0 and 2 a web page, 1 a video */
        private int informationType;
        private String link;
        /**
         * Wrapped in LinkAccessoryBean, so the URL is getLinkAccessory().getAccessoryUrl(); check
         * the wrapper first.
         */
        private LinkAccessoryBean linkAccessory;

        public String getInformationTitle() {
            return informationTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getInformationType() {
            return informationType;
        }

        public String getLink() {
            return link;
        }

        public LinkAccessoryBean getLinkAccessory() {
            return linkAccessory;
        }
    }

    /**
     * The same shape as GetInfoCommentRes.AccessoryBean but a separate class, so the two cannot be
     * swapped.
     */
    public static class LinkAccessoryBean {
        private String accessoryUrl;

        public String getAccessoryUrl() {
            return accessoryUrl;
        }
    }
}
