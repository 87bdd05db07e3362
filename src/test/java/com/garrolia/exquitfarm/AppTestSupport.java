/*
 * Gives the tests a lazily started in-process server, a polling wait that drives the Robolectric
 * main looper, a login writer and a view-tree text reader. The server is held in a static field
 * and created at most once, and later calls return the same instance. Network replies arrive on
 * other threads and reach the views only when the main looper runs, so tests see them through
 * waitFor.
 */
package com.garrolia.exquitfarm;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolia.exquitfarm.config.Url;
import com.garrolia.exquitfarm.utils.SpUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Shared by the tests: the in-process server stand-in at Url.BASE_URL, waiting for the app's
 * network callbacks, and reading what a screen shows.
 */
public final class AppTestSupport {
    private static StandInServer server;

    private AppTestSupport() {
    }

    public static synchronized StandInServer server() {
        // Synchronized, so two first calls still start a single server.
        if (server == null) {
            // The port is taken from Url.BASE_URL, so the app's requests reach this server.
            server = new StandInServer(URI.create(Url.BASE_URL).getPort());
            server.start();
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on other threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 seconds. The condition is checked after each idle, so a condition
        // that is already true still runs the looper once.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The 20 ms pause gives network threads time to deliver before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Stores a signed-in user as the login screen does.
     */
    public static void storeLogin(String token, String userId, String phone) {
        SpUtil.putString(MyApplication.getApp(), "token", token);
        SpUtil.putString(MyApplication.getApp(), "userId", userId);
        SpUtil.putString(MyApplication.getApp(), "phone", phone);
        MyApplication.setOnline(true);
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A GONE or INVISIBLE view is skipped together with its whole subtree, so hidden rows
        // never appear in the result.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is a TextView, so typed input is collected too, while empty texts are left out;
        // the order is parent first, then children by index.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
