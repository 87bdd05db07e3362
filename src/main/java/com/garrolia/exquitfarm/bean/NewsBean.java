/*
 * Plain holder for one news category's summary: an int type code, the latest news text and its
 * time as strings, and an unread count that starts at zero. The fields are public, so they can be
 * read and written without the getters and setters.
 */
package com.garrolia.exquitfarm.bean;

public class NewsBean {
    public int newsType;
    public String recentlyNews;
    public String recentlyTime;
    public int unReadCount=0;

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getRecentlyNews() {
        return recentlyNews;
    }

    public void setRecentlyNews(String recentlyNews) {
        this.recentlyNews = recentlyNews;
    }

    public String getRecentlyTime() {
        return recentlyTime;
    }

    public void setRecentlyTime(String recentlyTime) {
        this.recentlyTime = recentlyTime;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
