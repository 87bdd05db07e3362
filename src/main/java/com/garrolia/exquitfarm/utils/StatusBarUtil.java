package com.garrolia.exquitfarm.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar looks: the white-top screens (dark icons) and the black video screen.
 */
public class StatusBarUtil {

    /**
     * A white status bar with dark icons.
     */
    public static void setWhiteStatusBar(Activity activity) {
        StatusBarCompat.setStatusBarColor(activity, Color.WHITE);
        setStatusBarLightMode(activity, true);
    }

    public static void setBlackStatusBar(Activity activity) {
        StatusBarCompat.setStatusBarColor(activity, Color.BLACK);
        setStatusBarLightMode(activity, false);
    }

    /**
     * Dark status bar icons when dark is true.
     */
    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
