/*
 * Downloads an update APK in the background and hands it to the system installer. onStartCommand
 * reads the URL and version-name extras and deletes any earlier file at the save path. It then
 * either starts the download or, when there is no URL or no mounted external storage, opens a
 * fixed download page in a browser and stops. Progress goes to a custom notification view built in
 * onCreate. On success the notification is removed and the installer is launched; on failure the
 * notification becomes a tappable link to the download page.
 */
package com.prinonia.agent.xf.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * App版本更新服务
 */
public class DownloadAgentApkService extends Service {
    private static final String TAG = DownloadAgentApkService.class.getSimpleName();
    /**
     * Progress and failure notifications share one ID, so each notify replaces the previous one
     * and cancel removes whichever is showing.
     */
    private static final int NOTIFY_ID = 0x0111;
    private static final String DEFAULT_DOWNLOAD_URL = "https://download.example";
    /**
     * Holds the local save path, not the remote URL; onStartCommand derives it from the version
     * name, and it is replaced with the actual file path on success.
     */
    private String fileUrl;
    private String apkVersion;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder nb;
    private RemoteViews contentView;
    /**
     * Counts progress callbacks to throttle notification updates; it is never reset, so it carries
     * over to later downloads in the same service instance.
     */
    private int time = 0;

    /**
     * 文件存在时删除
     */
    public void ifExistThanDelete(String filePath) {
        // Removes a leftover file so the download, which has resume turned off, writes a fresh
        // copy.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "Service is created");
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = null;
        // From Android 8.0 notifications need a channel, so channel 1 is created and the builder
        // is bound to it; older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("1", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
            notificationManager.createNotificationChannel(channel);

            nb = new NotificationCompat.Builder(this, "1");
        } else {
            nb = new NotificationCompat.Builder(this);
        }

        nb.setSmallIcon(R.drawable.icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon));

        // The title starts as the app name; updateNotificationView fills in the progress views
        // later.
        contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_view);
        contentView.setTextViewText(R.id.tv_title, getResources().getString(R.string.app_name));
        nb.setCustomContentView(contentView);
    }

    /**
     * Only changes the RemoteViews; nothing shows until the caller posts nb.build() through
     * notify. A failure hides the progress text and bar and shows the failure message.
     */
    private void updateNotificationView(int progress, String title, boolean isSuccess) {
        if (contentView != null) {
            contentView.setTextViewText(R.id.tv_title, title);
            if (isSuccess) {
                contentView.setTextViewText(R.id.tv_progress, progress + "%");
                contentView.setProgressBar(R.id.pb_progress, 100, progress, false);
                contentView.setViewVisibility(R.id.tv_fail_msg, View.GONE);
            } else {
                contentView.setViewVisibility(R.id.tv_fail_msg, View.VISIBLE);
                contentView.setViewVisibility(R.id.tv_progress, View.GONE);
                contentView.setViewVisibility(R.id.pb_progress, View.GONE);
            }
        }
    }

    private void toFddDownloadPage() {
        // Fallback when no download can run here, letting the user fetch the APK in a browser.
        Uri uri = Uri.parse(DEFAULT_DOWNLOAD_URL);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ((this instanceof Context)) {
            VdsAgent.startActivity(this, intent);
        } else {
            this.startActivity(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "Service is started");
        // A sticky restart can deliver a null intent; it is ignored and no download starts.
        if (intent == null) return Service.START_STICKY;
        String fileURL = intent.getStringExtra("apkurl");
        apkVersion = intent.getStringExtra("apkversion");
        // Example: version 2.3.0 gives <external storage>/download/agent-v2.3.0.apk; the deletion
        // runs before the storage check.
        fileUrl = Environment.getExternalStorageDirectory() + "/download/agent-v" + apkVersion +".apk";
        this.ifExistThanDelete(fileUrl);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // An empty URL extra falls back to the web page instead of downloading.
            if (TextUtils.isEmpty(fileURL)) {
                toFddDownloadPage();
                stopSelf();
            } else {
                downloadApk(fileURL);
            }
        } else {
            Toast toast = Toast.makeText(this, "手机没有SD卡", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            toFddDownloadPage();
            stopSelf();
        }
        return START_STICKY;
    }

    private void downloadApk(String url) {
        RequestParams params = new RequestParams(url);
        // 关闭断点续传
        params.setAutoResume(false);
        params.setCancelFast(true);
        params.setConnectTimeout(1000);
        // The save path comes from onStartCommand, so fileUrl must be set before this runs.
        params.setSaveFilePath(fileUrl);
        x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(final long total, final long current, final boolean isDownloading) {
                // Posts the notification work to the looper of the thread running onLoading.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 进度
                        int progress = total > 0 ? (int) ((current / (float) total) * 100) : 0;
                        // For the progress above, 3,000,000 of 12,000,000 bytes gives 0.25 * 100 =
                        // 25; an unknown or zero total gives 0.
                        Log.e(TAG, "progress = " + progress + ", " + current + ", " + total);
                        // 更新Notification
                        updateNotificationView(progress, getResources().getString(R.string.app_name), true);
                        // Posts on callbacks 0, 5, 10 and so on, plus when all bytes have arrived,
                        // to limit notification traffic.
                        if (time%5 == 0 || current == total) {
                            notificationManager.notify(NOTIFY_ID, nb.build());
                        }
                        time++;
                    }
                });
            }

            // Removes the progress notification, builds a URI for the saved file through
            // CommonUtil and opens it with the APK MIME type; the read grant lets the installer
            // open the file when that URI is a content URI.
            @Override
            public void onSuccess(File file) {
                notificationManager.cancel(NOTIFY_ID);
                Log.e(TAG, "file = " + file.getPath());
                fileUrl = file.getPath();
                Uri uri = CommonUtil.getImageUriFromFile(DownloadAgentApkService.this, new File(fileUrl));
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                if ((DownloadAgentApkService.this instanceof Context)) {
                    VdsAgent.startActivity(DownloadAgentApkService.this, installIntent);
                } else {
                    DownloadAgentApkService.this.startActivity(installIntent);
                }
                stopSelf();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(TAG, "onError");
                // Switches the view to failure mode, then attaches a PendingIntent for the
                // download page; FLAG_CANCEL_CURRENT replaces any earlier pending intent with
                // request code 0.
                updateNotificationView(0, "下载失败", false);
                Uri uri = Uri.parse(DEFAULT_DOWNLOAD_URL);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity
                        (DownloadAgentApkService.this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                nb.setContentIntent(pendingIntent);
                notificationManager.notify(NOTIFY_ID, nb.build());
                stopSelf();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e(TAG, "onCancelled");
                // Cancelled downloads leave no notification behind.
                notificationManager.cancel(NOTIFY_ID);
                stopSelf();
            }

            @Override
            public void onFinished() {
                // Also stops the service; stopSelf after the earlier callbacks have already
                // stopped it does nothing more.
                Log.e(TAG, "onFinished");
                stopSelf();
            }
        });
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "service is destroyed !");
        super.onDestroy();
    }

    /**
     * Started-only service; binding is not supported.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
