/*
 * Downloads the APK through the system DownloadManager and opens the package installer once that
 * download completes. onCreate registers a receiver for ACTION_DOWNLOAD_COMPLETE, onStartCommand
 * enqueues the request and records its id, and the receiver checks incoming ids against that one
 * before installing. onDestroy unregisters the receiver.
 */
package com.quavanor.app.update;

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

import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.StringUtil;

import java.io.File;

public class DownloadApkService extends Service {

    /**
     * Id returned by enqueue. It stays 0 until a request is queued, and the receiver installs only
     * for a broadcast carrying this id.
     */
    private long downloadId;
    private DownloadManager downloadManager;
    private DownloadApkBroadcastReceiver receiver;
    private String apkPath;
    private String apkVersion;

    public void deleteApkFile(String path) {
        File file = new File(path);
        if (file.exists() == true) {
            file.delete();
        }
    }

    /**
     * Reads the row for the id. moveToFirst is false when the entry no longer exists, which gives
     * false. The finally block closes the cursor on every path, including an exception from
     * getColumnIndex.
     */
    private boolean isDownloadSuccessful(long id) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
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
        receiver = new DownloadApkBroadcastReceiver();
        registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    class DownloadApkBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is used when the broadcast carries no id extra.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,
                    -1);
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(StringUtil.safeString(action))) {
                if (downloadId == id) {
                    install(context, action);
                }
            }
            // Runs for every completion broadcast, including ones for other downloads, so any
            // finished system download ends this service.
            stopSelf();
        }

        private void install(Context context, String action) {
            if (isDownloadSuccessful(downloadId)) {
                Uri uri = CommonUtil.getFileUri(context, new File(apkPath));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri,
                        "application/vnd.android.package-archive");
                startActivity(intent);
            } else {
                // A failed or vanished download is removed from DownloadManager, which also
                // deletes any partial file.
                downloadManager.remove(downloadId);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String apkUrl = intent.getStringExtra("apkurl");
            apkVersion = intent.getStringExtra("apkversion");
            // apkPath is the file later given to the installer; the request below sets its own
            // destination in the public Downloads folder.
            apkPath = Environment.getExternalStorageDirectory() + "/download/agent-v" + apkVersion + ".apk";
            deleteApkFile(apkPath);

            if (!TextUtils.isEmpty(apkUrl)) {
                downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(apkUrl);
                try {
                    DownloadManager.Request request = new DownloadManager.Request(
                            uri);
                    request.setMimeType("application/vnd.android.package-archive");
                    request.setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS, "agent-v" + apkVersion + ".apk");
                    // Request rejects a URI that is not HTTP or HTTPS with
                    // IllegalArgumentException, which is caught below to stop the service. An
                    // empty apkUrl enqueues nothing.
                    downloadId = downloadManager.enqueue(request);
                } catch (IllegalArgumentException ex) {
                    Log.e("download", "download request rejected", ex);
                    stopSelf();
                }
            }
        }
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        Log.d("download", "service is destroyed !");
        super.onDestroy();
    }
}
