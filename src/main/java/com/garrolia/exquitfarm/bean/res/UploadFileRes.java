/*
 * Describes the result of an upload as parsed from a JSON reply. Each ResultDataBean gives one
 * stored file's id, kind and address. Values are filled by JSON key name, since there are no
 * setters.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * The uploaded files: each one's id, type ("2" picture, "3" video) and address.
 */
public class UploadFileRes extends CommonRes {
    /**
     * A bare list, one entry per stored file.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String accessoryId;
        /**
         * Kept as text, so compare it with string values and not ints.
         */
        private String accessoryType;
        private String accessoryUrl;

        public String getAccessoryId() {
            return accessoryId;
        }

        public String getAccessoryType() {
            return accessoryType;
        }

        public String getAccessoryUrl() {
            return accessoryUrl;
        }
    }
}
