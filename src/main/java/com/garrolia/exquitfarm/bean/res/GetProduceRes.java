/*
 * Reply listing the production steps for a crop. resultData is a plain list of id and name pairs.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * The production steps known for a crop.
 */
public class GetProduceRes extends CommonRes {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String id;
        /**
         * The id and name pair fits AddProduceBean's processId and processName.
         */
        private String processName;

        public String getId() {
            return id;
        }

        public String getProcessName() {
            return processName;
        }
    }
}
