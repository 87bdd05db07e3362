/*
 * Describes one page of a plan's production records as parsed from a JSON reply. Each ListBean is
 * one record with its step name, remark, author and attachments. The attachments use
 * AccessoryBean. Fields are filled by JSON key name and only getters are exposed.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * One page of a plan's production records: {list, total}.
 */
public class ProduceRecordRes extends CommonRes {

    /**
     * The page wrapper. Unlike the other record replies, only the list is exposed here.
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
            private String processName;
            private String processRemark;
            private String createTime;
            private String creatorName;
            /**
             * 1 none, 2 pictures, 3 video.
             */
            private int remarkType;
            /**
             * Its items are of the sibling class AccessoryBean, declared inside ResultDataBean
             * rather than inside ListBean.
             */
            private List<AccessoryBean> accessoryDOList;

            public String getProcessName() {
                return processName;
            }

            public String getProcessRemark() {
                return processRemark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public int getRemarkType() {
                return remarkType;
            }

            public List<AccessoryBean> getAccessoryDOList() {
                return accessoryDOList;
            }
        }

        /**
         * Holds only a file address. Whether it is a picture or a video follows from the record's
         * remarkType.
         */
        public static class AccessoryBean {
            private String accessoryUrl;

            public String getAccessoryUrl() {
                return accessoryUrl;
            }
        }
    }
}
