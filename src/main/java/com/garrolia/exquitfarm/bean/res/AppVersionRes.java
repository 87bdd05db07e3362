/*
 * Reply to the update check. resultData gives the newest version's code, name and APK location,
 * all read-only.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

/**
 * The update check's answer: the newest version and where its APK is.
 */
public class AppVersionRes extends CommonRes {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        /**
         * An int, unlike versionName, so checking against the installed code is a plain number
         * test; 12 against 11 means a newer build.
         */
        private int versionCode;
        private String versionName;
        private String apkUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getApkUrl() {
            return apkUrl;
        }
    }
}
