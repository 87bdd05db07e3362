package com.garrolia.exquitfarm.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.config.Config;

import java.io.File;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class Utils {

    /**
     * Ends both the pull-to-refresh and the load-more of a list.
     */
    public static void endLoadList(BGARefreshLayout refreshLayout) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Logs out: forgets the stored user, goes offline and tells the screens.
     */
    public static void exitLogin(Context context) {
        SpUtil.remove(context, Config.token, Config.userId, Config.phone, Config.nickName,
                Config.userHeadUrl, Config.userPostion);
        MyApplication.setOnline(false);
        EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_LoginOrExit));
    }

    public static String getFileRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /**
     * 状态栏高度
     */
    public static int getWindowStateHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
