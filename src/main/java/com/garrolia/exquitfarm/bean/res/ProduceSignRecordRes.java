/*
 * Describes one page of clock-in records for a step, as parsed from a JSON reply. Each record
 * carries only its time, filled from the JSON key of the same name.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * Reply of produceSignRecord: one page of a step's clock-in records, newest first.
 */
public class ProduceSignRecordRes extends CommonRes {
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
             * The time as text from the server, not parsed here.
             */
            private String createTime;

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
