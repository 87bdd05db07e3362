package com.garrolia.exquitfarm.base;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The application base: the app context, the exit broadcast's action, and a crash log written to
 * getCrashFileDir() under the app's files before the default handler runs.
 */
public abstract class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The broadcast that every BaseActivity listens for: the server rejected the token.
     */
    public static String getExitsAction() {
        return appContext.getPackageName() + ".action.EXIT";
    }

    public void initCrash() {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            try {
                File dir = new File(getExternalFilesDir(null), getCrashFileDir());
                dir.mkdirs();
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
                java.nio.file.Files.write(new File(dir, "crash-" + name + ".txt").toPath(),
                        trace.toString().getBytes("UTF-8"));
            } catch (Exception ignored) {
            }
            if (next != null) next.uncaughtException(thread, e);
        });
    }

    public abstract String getCrashFileDir();

    public abstract String getImageCacheDir();
}
