/*
 * Downloads an agent APK from the "apkurl" extra with xUtils, shows progress in a custom
 * notification, then hands the saved file to the package installer. onCreate builds the
 * notification builder and its RemoteViews once. onStartCommand reads the extras, deletes any file
 * left at the computed path, and either calls downloadApk or falls back to opening HOME_URL in a
 * browser. The xUtils callback drives the rest: onLoading refreshes the shared RemoteViews,
 * onError turns the notification into a link to the home page, and onSuccess launches the
 * installer. Every ending path calls stopSelf, and the service offers no binding.
 */
package com.quavanor.app.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import com.quavanor.app.utils.CommonUtil;
import com.quavanor.mobile.agent.R;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 下载最新安卓安装包
 */
public class DownloadAgentApkService extends Service {

    private final static String TAG = DownloadAgentApkService.class.getSimpleName();

    /**
     * Shared by notify and cancel, so progress, failure and cleanup all act on one notification.
     */
    private static final int NOTIFICATION_ID = 0x111;
    private static final String HOME_URL = "https://www.agent-app.example";

    /**
     * Counts progress callbacks so that only every fifth one (counts 0, 5, 10, ...) and the final
     * one repost the notification.
     */
    private int updateCount = 0;
    /**
     * Set on each start from the version extra, and overwritten in installApk with the path xUtils
     * reports.
     */
    private String apkPath;
    private String apkVersion;

    private NotificationManager notificationManager;
    private RemoteViews notificationView;
    private NotificationCompat.Builder notificationBuilder;

    public void deleteApkFile(String path) {
        File file = new File(path);
        if (file.exists() == true) {
            file.delete();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "Service is created");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon));

        // The custom layout holds the title, percentage text, progress bar and failure message;
        // updateNotification edits these views.
        notificationView = new RemoteViews(getPackageName(), R.layout.layout_notification_view);
        notificationView.setTextViewText(R.id.tv_title, getResources().getString(com.yuyh.library.R.string.app_name));
        notificationBuilder.setContent(notificationView);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only edits the RemoteViews, so nothing appears until the caller passes
     * notificationBuilder.build() to notify. On failure the progress views are hidden and the
     * failure message is shown instead.
     */
    private void updateNotification(int progress, String text, boolean isSuccess) {
        if (notificationView != null) {
            notificationView.setTextViewText(R.id.tv_title, text);
            if (isSuccess) {
                notificationView.setTextViewText(R.id.tv_progress, progress + "%");
                notificationView.setProgressBar(R.id.pb_progress, 100, progress, false);
                notificationView.setViewVisibility(R.id.tv_fail_msg, View.GONE);
            } else {
                notificationView.setViewVisibility(R.id.tv_fail_msg, View.VISIBLE);
                notificationView.setViewVisibility(R.id.tv_progress, View.GONE);
                notificationView.setViewVisibility(R.id.pb_progress, View.GONE);
            }
        }
    }

    private void openHomePage() {
        Uri uri = Uri.parse(HOME_URL);
        Intent intentTo = new Intent(Intent.ACTION_VIEW, uri);
        intentTo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentTo);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "Service is started");
        // A null intent comes with a system restart of a sticky service, and that case starts no
        // download.
        if (intent != null) {
            String apkUrl = intent.getStringExtra("apkurl");
            apkVersion = intent.getStringExtra("apkversion");
            apkPath = Environment.getExternalStorageDirectory() + "/download/agent-v" + apkVersion + ".apk";
            // Removes a file of the same name first, so the download writes a fresh file.
            deleteApkFile(apkPath);

            // Without mounted external storage the save path cannot be written, so the user is
            // sent to the home page instead.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (!TextUtils.isEmpty(apkUrl)) {
                    downloadApk(apkUrl);
                } else {
                    openHomePage();
                    stopSelf();
                }
            } else {
                Toast.makeText(this, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                openHomePage();
                stopSelf();
            }
        }
        return Service.START_STICKY;
    }

    private void downloadApk(String apkUrl) {
        RequestParams params = new RequestParams(apkUrl);
        // With auto-resume off, each start downloads from byte zero. The 1000 ms connect timeout
        // makes an unreachable host fail fast into onError.
        params.setAutoResume(false);
        params.setCancelFast(true);
        params.setConnectTimeout(1000);
        params.setSaveFilePath(apkPath);
        x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onSuccess(File result) {
                installApk(result);
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(final long total, final long current, boolean isDownloading) {
                // new Handler() binds to the Looper of the thread running onLoading, so the
                // notification work is queued onto that thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Float division avoids integer truncation to 0: current 512 of total 2048
                        // gives 0.25 * 100 = 25. A total of 0 or less shows 0%.
                        int progress = total > 0 ? (int) (((float) current / total) * 100) : 0;
                        Log.e(TAG, "progress = " + progress + ", " + current + ", " + total);
                        updateNotification(progress, getResources().getString(com.yuyh.library.R.string.app_name), true);
                        // The current == total check posts the completed state even when the last
                        // callback does not fall on a multiple of five.
                        if (updateCount % 5 == 0 || current == total) {
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                        }
                        updateCount++;
                    }
                });
            }

            @Override
            public void onError(Throwable throwable, boolean isSystem) {
                Log.e(TAG, "onError");
                updateNotification(0, "下载失败", false);

                Uri uri = Uri.parse(HOME_URL);
                Intent intentTo = new Intent(Intent.ACTION_VIEW, uri);
                intentTo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with this request code,
                // so tapping the failure notification opens HOME_URL.
                PendingIntent intent = PendingIntent.getActivity(DownloadAgentApkService.this, 0, intentTo, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationBuilder.setContentIntent(intent);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

                stopSelf();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.e(TAG, "onCancelled");
                notificationManager.cancel(NOTIFICATION_ID);
                stopSelf();
            }

            @Override
            public void onFinished() {
                Log.e(TAG, "onFinished");
                stopSelf();
            }


            // Cancels the progress notification first so it does not linger behind the installer.
            public void installApk(File file) {
                notificationManager.cancel(NOTIFICATION_ID);
                Log.e(TAG, "file = " + file.getPath());
                apkPath = file.getPath();

                // CommonUtil builds the URI given to the installer. FLAG_GRANT_READ_URI_PERMISSION
                // lets the installer read it, and FLAG_ACTIVITY_NEW_TASK is required because the
                // start comes from a Service context.
                Uri uri = CommonUtil.getFileUri(DownloadAgentApkService.this, new File(apkPath));

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(intent);
                stopSelf();
            }

        });
    }


    @Override
    public void onDestroy() {
        Log.e(TAG, "service is destroyed !");
        super.onDestroy();
    }
}
