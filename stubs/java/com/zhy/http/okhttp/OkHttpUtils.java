/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: holds the app's one
 * OkHttpClient and hands results to the main thread. Only what the app calls.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client == null ? new OkHttpClient() : client;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        synchronized (OkHttpUtils.class) {
            if (instance == null) instance = new OkHttpUtils(null);
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * Runs the callback code on the main thread.
     */
    public void runOnMain(Runnable runnable) {
        delivery.post(runnable);
    }
}
