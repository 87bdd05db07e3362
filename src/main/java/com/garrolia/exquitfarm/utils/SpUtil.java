package com.garrolia.exquitfarm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored strings (token, user, first-run flag, device id).
 */
public class SpUtil {
    private static final String NAME = "exquitfarm";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
    }
}
