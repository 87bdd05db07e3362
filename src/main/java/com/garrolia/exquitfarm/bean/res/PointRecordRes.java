/*
 * Describes one page of point changes as parsed from a JSON reply. The outer class holds the page,
 * and each ListBean holds one change. There are only getters, so a JSON library must fill the
 * fields by name, and each field name has to match its JSON key.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * A page of the user's point changes, newest first.
 */
public class PointRecordRes extends CommonRes {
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
            private String remark;
            private String createTime;
            /**
             * The signed amount of one change. It stays 0 when the key is missing from the reply.
             */
            private int pointNum;

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPointNum() {
                return pointNum;
            }
        }
    }
}
