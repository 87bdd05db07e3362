/*
 * Reply with the user's messages grouped by category. resultData has one entry per type, with its
 * unread count and its messages. Messages are Serializable, so one can travel whole through Java
 * serialization. Two of their fields have setters, so the order number and detail can be filled in
 * on the device.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.io.Serializable;
import java.util.List;

/**
 * The user's messages by category (0 通知公告, 1 农事提醒, 2 生产提醒, 3 咨询回复, 4 订阅订单).
 */
public class MessageListRes extends CommonRes {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        /**
         * The category code from the class comment; that category's messages sit in newsList.
         */
        private int type;
        /**
         * The unread count as the server reports it; it is not worked out from newsList.
         */
        private int unReadCount;
        private List<NewsListBean> newsList;

        public int getType() {
            return type;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        /**
         * Only this class is Serializable, and all its fields are Strings; the outer beans are
         * not.
         */
        public static class NewsListBean implements Serializable {
            private String msgId;
            private String msgTitle;
            private String msgContent;
            /**
             * For subscription order messages this holds a SubOrderBean as JSON text.
             */
            private String msgDetailContent;
            private String createTime;
            /**
             * The order number also appears as orderNo inside the SubOrderBean JSON in
             * msgDetailContent.
             */
            private String orderNo;

            public String getMsgId() {
                return msgId;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getMsgDetailContent() {
                return msgDetailContent;
            }

            public void setMsgDetailContent(String msgDetailContent) {
                // Replaces the JSON text, so a SubOrderBean read from it afterwards shows the new
                // value.
                this.msgDetailContent = msgDetailContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }
        }
    }
}
