package com.garrolia.exquitfarm.bean;

/**
 * The envelope of every reply; each XRes adds its own resultData.
 */
public class CommonRes {
    private boolean success;
    private String resultCode;

    public boolean isSuccess() {
        return success;
    }

    public String getResultCode() {
        return resultCode;
    }
}
