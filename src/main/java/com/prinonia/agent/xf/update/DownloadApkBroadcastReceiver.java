/*
 * Turns two broadcasts into user-facing actions. When DownloadManager reports a finished download,
 * the file's content Uri is opened in the package installer. The custom enable-download-manager
 * action shows a toast and opens the system settings screen for the downloads provider. Every
 * launch uses FLAG_ACTIVITY_NEW_TASK, since a receiver has no activity to start from, and goes
 * through VdsAgent.startActivity.
 */
package com.prinonia.agent.xf.update;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class DownloadApkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // A broadcast without an action matches neither branch below, so it is dropped early.
        if (TextUtils.isEmpty(action)){
            return;
        }

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // Any download id is accepted here, not only one this app started; the null check
            // below ends handling when no downloaded file is found for the id or the download
            // service is unavailable.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            Uri uri = downloadManager == null ? null : downloadManager.getUriForDownloadedFile(downloadId);
            if (uri == null) {
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            //由于没有在Activity环境下启动Activity,设置下面的标签
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The APK MIME type is what routes this view intent to the package installer.
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            if(!(context instanceof Context)) context.startActivity(install); else VdsAgent.startActivity(context, install);

        }
        // This is a separate test, not an else, but the two action strings differ, so at most one
        // branch runs per broadcast.
        if ("com.quavanor.mobile.agent.enableDownloadManager".equals(action)) {
            enableDownloadManagerAppDialog(context);
        }
    }

    /**
     * Opens the app details page of the downloads provider package so the user can re-enable it.
     * If that screen cannot be resolved, it falls back to the full application list. Any other
     * launch failure is only logged.
     */
    private void enableDownloadManagerAppDialog(Context context) {
        //提示打开应用详情界面，手动启用下载器
        Toast toast = Toast.makeText(context, "请到设置-应用程序-全部启用您的系统下载管理器", Toast.LENGTH_SHORT);
        // makeText returns a Toast, so the toast is always shown through VdsAgent.showToast.
        if(!(toast instanceof Toast)){toast.show();}else VdsAgent.showToast(toast);
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
            if(!(context instanceof Context)) context.startActivity(intent); else VdsAgent.startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(!(context instanceof Context)) context.startActivity(intent); else VdsAgent.startActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
