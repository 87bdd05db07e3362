/*
 * Downloads an APK from the URL in the start intent, shows its progress in a notification, and
 * opens the system installer on the finished file. onStartCommand works out the target folder and
 * file name, creates the notification, then calls downloadFile. The download callbacks then call
 * notifyNotification, which reuses the builder and notificationManager fields that
 * createNotification sets, so createNotification has to run before any progress or success update.
 * The service stops itself when the download ends, whether it succeeded or failed.
 */
package com.garrolia.exquitfarm.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class UpdateService extends Service {

    /**
     * Status codes read by the switch in notifyNotification; only their being distinct matters.
     */
    private static final int DOWNLOAD_ERROR = 1;
    private static final int DOWNLOAD_SUCCESS = 3;
    private static final int DOWNLOAD_PROGRESS = 2;
    private NotificationManager notificationManager;
    private Notification notification;
    private Notification.Builder builder;
    /**
     * filePath and fileName are handed together to the download callback as the target folder and
     * file name, and filePath ends in a slash.
     */
    private String url, fileName = "", filePath = "";
    private File file;
    /**
     * One fixed id, so each update replaces the same notification instead of posting a new one.
     */
    private int notificationId = 1;
    /**
     * Channel id and visible channel name, used only on Android 8.0 and later.
     */
    public String ANDROID_CHANNEL_ID = "exquitfarm";
    public String ANDROID_CHANNEL_NAME = "精致农服";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The download address comes from the "url" extra of the start intent.
            url = intent.getStringExtra("url");
            try {
                if (url != null && !TextUtils.isEmpty(url)) {
                    filePath = Utils.getFileRootPath(this) + "/downloads/";
                    // The name is whatever follows the last slash, e.g. "a/b/v2.apk" gives
                    // "v2.apk". A URL ending in "/" gives an empty name, and a URL with no slash
                    // gives the whole string, since lastIndexOf returns -1.
                    fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                    // The check is contains, not endsWith, so "x.apk.tmp" passes. Empty names and
                    // names without ".apk" become the package name with ".apk" appended.
                    if (fileName == null || TextUtils.isEmpty(fileName) || !fileName.contains(".apk"))
                        fileName = getPackageName() + ".apk";
                    file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    file = new File(file, fileName);
                    // Creates an empty file if none is there yet; an existing file of that name is
                    // left in place.
                    if (!file.exists()) file.createNewFile();
                    createNotification();
                    Toast.makeText(getApplicationContext(),
                            "开始下载", Toast.LENGTH_SHORT).show();
                    downloadFile(url);
                } else {
                    notifyNotification(DOWNLOAD_ERROR, 0);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "下载失败...", Toast.LENGTH_SHORT).show();
            }
        } else {
            url = null;
        }
        // The default start mode lets the system restart the service with a null intent. That case
        // is handled above by clearing url and starting nothing.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is only driven through start intents.
        return null;
    }

    public void downloadFile(String url) {
        OkHttpUtil.getFile(url, new FileCallBack(filePath, fileName) {
            // Time of the last progress refresh, which the throttle in inProgress compares
            // against.
            long time = System.currentTimeMillis();

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // On failure the notification text changes to the error message, and the service
                // then stops.
                notifyNotification(DOWNLOAD_ERROR, 0);
                stopSelf();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction from 0 to 1, and notifyNotification scales it to a
                // percentage.
                super.inProgress(progress, total, id);
                // 每秒最多刷新一次通知
                if (System.currentTimeMillis() - time > 1000) {
                    notifyNotification(DOWNLOAD_PROGRESS, progress);
                    time = System.currentTimeMillis();
                }
            }

            @Override
            public void onResponse(File response, int id) {
                // The success update is followed by cancelAll, so the progress notification is
                // gone by the time the installer opens.
                notifyNotification(DOWNLOAD_SUCCESS, 100);
                installApk(getApplicationContext(), response);
                stopSelf();
            }
        });
    }

    private void createNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from Android 8.0 (API 26). Creating a channel again with the
        // same id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android8.0以上的系统，新建消息通道
            NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            //LED灯
            channel.enableLights(true);
            //关闭震动
            channel.enableVibration(false);
            channel.setLightColor(Color.GREEN);
            //锁屏显示通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID);
            // Only the first notify may alert the user; later progress updates replace it
            // silently. This is set only on the 8.0+ branch.
            builder.setOnlyAlertOnce(true);
        } else {//8.0以下
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("下载进度:0%")
                .setProgress(100, 0, false)
                .build();
        notification = builder.build();
        // Posts the 0% state under notificationId, the id that every later update reuses.
        notificationManager.notify(notificationId, notification);
    }

    private void notifyNotification(int downloadStatus, float progress) {
        switch (downloadStatus) {
            case DOWNLOAD_SUCCESS:
                // The max stays at 100 in every case, so progress values are whole percentages.
                builder.setProgress(100, 100, false);
                builder.setContentText("下载完成");
                notification = builder.build();
                notificationManager.notify(notificationId, notification);
                // cancelAll removes every notification this app has posted, not only the download
                // notification.
                notificationManager.cancelAll();
                break;
            case DOWNLOAD_ERROR:
                // An error changes only the text and leaves the progress bar where it was.
                builder.setContentText("下载失败");
                notification = builder.build();
                notificationManager.notify(notificationId, notification);
                break;
            case DOWNLOAD_PROGRESS:
                // The cast truncates: a fraction of 0.537 shows as 53%.
                builder.setProgress(100, (int) (progress * 100), false);
                builder.setContentText("下载进度:" + (int) (progress * 100) + "%");
                notification = builder.build();
                notificationManager.notify(notificationId, notification);
                break;
        }
    }

    private void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // NEW_TASK is required because the activity is started from a service context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
