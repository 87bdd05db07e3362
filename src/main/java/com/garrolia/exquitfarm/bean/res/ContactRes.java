package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

/**
 * The contact number, e.g. "0571-8888-123" (number, then the extension after the last dash).
 */
public class ContactRes extends CommonRes {
    private String resultData;

    public String getResultData() {
        return resultData;
    }
}
