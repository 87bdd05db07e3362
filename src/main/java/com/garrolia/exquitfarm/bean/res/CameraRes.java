/*
 * Reply listing a field's cameras. resultData is a plain list, and each entry is a display name
 * and a stream URL.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

/**
 * A field's cameras: name and stream URL.
 */
public class CameraRes extends CommonRes {

    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String cameraName;
        /**
         * The stream address as text; this class fixes neither its scheme nor its player.
         */
        private String cameraUrl;

        public String getCameraName() {
            return cameraName;
        }

        public String getCameraUrl() {
            return cameraUrl;
        }
    }
}
