/*
 * Downloads an APK with the system DownloadManager and, when that download finishes, launches the
 * package installer on the saved file. onStartCommand reads the apkurl and apkversion extras,
 * deletes any older file at the target path and enqueues the request, keeping its id in
 * downloadId. The inner receiver is registered in onCreate and removed in onDestroy. It matches
 * completion broadcasts against that id, checks the final status through isDownloadSuccessful, and
 * then stops the service. dm, downloadId and fileUrl are written in onStartCommand and read by the
 * receiver, so a start command must come before a completion can be matched.
 */
package com.prinonia.agent.xf.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;

/**
 * 下载Apk的服务
 */
public class DownloadApkService extends Service {
    private DownloadManager dm;
    /**
     * Id returned by enqueue; completions with any other id are not installed.
     */
    private long downloadId;
    private DownloadApkBroadcastReceiver downloadFinishedReceiver;
    private String fileUrl;
    private String apkVersion;

    /**
     * 判断文件是否存在，存在则删除文件
     *
     * @param path 文件路径
     */
    public void ifExistThanDelete(String path) {
        // Frees the target path before a new download. The boolean result of delete is ignored, so
        // a failed delete goes unreported.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private boolean isDownloadSuccessful(long id) {
        // Returns false when the cursor is null, has no row for the id, or the status column is
        // not STATUS_SUCCESSFUL. The cursor is closed in every case.
        Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadFinishedReceiver = new DownloadApkBroadcastReceiver();
        registerReceiver(downloadFinishedReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Under START_STICKY the system can restart the service with a null intent; there is
            // nothing to download then.
            return START_STICKY;
        }
        String downloadurl = intent.getStringExtra("apkurl");
        apkVersion = intent.getStringExtra("apkversion");
        // fileUrl is set and the old file deleted even when apkurl is missing. A missing
        // apkversion gives the name agent-vnull.apk through string concatenation.
        fileUrl = Environment.getExternalStorageDirectory() + "/download/agent-v" + apkVersion + ".apk";
        ifExistThanDelete(fileUrl);
        if (!TextUtils.isEmpty(downloadurl)) {
            // DownloadManager下载对象，通过系统服务获取
            dm = (DownloadManager) getSystemService(
                    Context.DOWNLOAD_SERVICE);
            // 需要下载的资源地址 Uri对象
            Uri uri = Uri.parse(downloadurl);
            try {
                // DownloadManager request请求对象
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setMimeType("application/vnd.android.package-archive");
                // 设置 文件下载位置
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "agent-v" + apkVersion + ".apk");
                // 获取 下载任务id
                downloadId = dm.enqueue(request);
            } catch (IllegalArgumentException e) {
                // DownloadManager.Request throws IllegalArgumentException for a URI that is not
                // http or https; the service then stops without enqueuing anything.
                Log.e("download", "download request rejected", e);
                stopSelf();
            }
        }
        return START_STICKY;
    }

    class DownloadApkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取 DownloadManger 的下载任务id
            long completeDownId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String action = intent.getAction();

            // Only the completion of the download this service enqueued is acted on.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(StringUtil.setEmptyNotNull(action)) && downloadId == completeDownId) {
                if (isDownloadSuccessful(completeDownId)) {

                    // The installer is pointed at fileUrl through CommonUtil.getImageUriFromFile,
                    // not at a Uri obtained from DownloadManager.
                    File apkFile = new File(fileUrl);

                    Uri uri = CommonUtil.getImageUriFromFile(context, apkFile);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    //由于没有在Activity环境下启动Activity,设置下面的标签
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    if (!(DownloadApkService.this instanceof Context))
                        DownloadApkService.this.startActivity(install);
                    else
                        VdsAgent.startActivity((Context) DownloadApkService.this, install);
                } else {
                    // Removing the entry also makes DownloadManager delete any partial file it
                    // wrote.
                    dm.remove(downloadId);
                }
            }
            // Runs for every completion broadcast this receiver gets, matched or not, so the
            // service ends after the first one.
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (downloadFinishedReceiver != null) {
            unregisterReceiver(downloadFinishedReceiver);
        }
        Log.d("download", "service is destroyed !");
        super.onDestroy();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
