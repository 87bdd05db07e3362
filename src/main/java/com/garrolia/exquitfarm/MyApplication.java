/*
 * Sets up the whole process when it starts and then holds a small amount of shared static state
 * for the rest of the app. onCreate calls a fixed series of initialisers: it stores the instance,
 * sets up crash handling, tracks foreground activities, and starts push, HTTP, WeChat/QQ, Umeng
 * analytics and the X5 web core. The login flag and the unread count live in static fields, so
 * every caller sees the same values for as long as the process lives. The crash and image cache
 * folder paths are supplied by overriding hooks of BaseApplication.
 */
package com.garrolia.exquitfarm;

import android.app.Activity;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.garrolia.exquitfarm.base.BaseApplication;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.SpUtil;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends BaseApplication {

    /**
     * Set once in init, so getApp returns null only if it is called before onCreate has run.
     */
    private static MyApplication app;
    /**
     * Static and held only in memory, so it starts as false in every new process until setOnline
     * is called.
     */
    private static boolean isOnline;//登录状态
    private static int unreadMessageCount;//未读消息数量
    private boolean isForeground = false;
    private IWXAPI api;
    private Tencent mTencent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first so that getApp already returns this instance to any code the later
        // initialisers trigger.
        init();
        initCrash();
        listenForForeground();
        initJpush();
        initOkhttp();
        initWxAndQQ();
        initUmeng();
        initX5Environment();
    }

    private void init() {
        app = this;
    }

    public static MyApplication getApp() {
        return app;
    }

    private void initJpush() {
        // Debug logging is switched off before init so that the setting is in force from the
        // start.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    private void initOkhttp() {
        // Connect, read and write timeouts are each 45000 ms, which is 45 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(45000, TimeUnit.MILLISECONDS)
                .readTimeout(45000, TimeUnit.MILLISECONDS)
                .writeTimeout(45000, TimeUnit.MILLISECONDS)
                .build();
        // Installs the client globally, so every request made through OkHttpUtils shares these
        // timeouts.
        OkHttpUtils.initClient(client);
    }

    private void listenForForeground() {
        // activityCount is the number of activities between onStart and onStop. It is read on each
        // resume to tell when the app has come back to the foreground.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            /**
             * 统计打开的页面数量
             */
            private int activityCount = 0;

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A count of 1 means only the resuming activity is started. On a cold launch or a
                // return from the background the count goes from 0 to 1 before onResume, so the
                // refresh event is posted. When moving from B back to A, A starts (count 2) and
                // resumes before B stops, so nothing is posted.
                if (activityCount == 1) {
                    EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_FrushNewsList));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });
    }

    /**
     * 注册微信和QQ
     */
    public void initWxAndQQ() {
        Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        // The third argument enables signature checking, and the same app id is then registered
        // with the WeChat client.
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true).registerApp("YOUR_WX_APP_ID");

    }

    /**
     * 初始化友盟
     */
    public void initUmeng() {
        // Initialises Umeng for a phone device; the later calls adjust its settings.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        // LEGACY_AUTO page mode pairs with the MobclickAgent.onResume and onPause calls made in
        // BaseActivity.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        UMConfigure.setProcessEvent(true);//支持多进程打点
        UMConfigure.setLogEnabled(true);
    }


    public static boolean isOnline() {
        return isOnline;
    }

    public static void setOnline(boolean online) {
        isOnline = online;
    }

    // 获取本地token
    public static String getToken() {
        // Read from storage through SpUtil on each call rather than cached in a field, under the
        // key "token".
        return SpUtil.getString(getAppContext(), "token");
    }


    public static int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public static void setUnreadMessageCount(int unreadMessageCount) {
        MyApplication.unreadMessageCount = unreadMessageCount;
    }

    private void initX5Environment() {

        // Both callbacks are empty, so whether the X5 core or the system WebView ends up in use is
        // not recorded here.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
            }

            @Override
            public void onCoreInitFinished() {
            }

        };

        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);


    }


    @Override
    public String getCrashFileDir() {
        // Folder path handed to BaseApplication for writing crash files.
        return "/wisdomFarm/crash/";
    }

    /**
     * 设置缓存图片的文件夹
     */
    @Override
    public String getImageCacheDir() {
        return "/wisdomFarm/image/";
    }
}
