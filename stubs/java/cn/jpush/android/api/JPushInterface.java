/*
 * Stand-in for the JPush client SDK (cn.jpush.android), which no registry serves. Push needs the
 * vendor's servers, so the calls the app makes at start-up do nothing here.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
