/*
 * Downloads an APK update over HTTP as temp.apk into the app's external Downloads directory while
 * showing a horizontal, non-cancelable progress dialog. On success the file goes to
 * APKUtil.installApk; a null result only shows a failure toast.
 */
package com.norvedex.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.norvedex.utils.APKUtil;
import com.norvedex.utils.BasicHttpClient;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;

public class DownloadingAsynTask extends AsyncTask<String, Integer, File>
		implements BasicHttpClient.DownLoadingProgress {
	private Context context;
	private static final String DEBUG_TAG = "DownloadingAsynTask";
	private ProgressDialog pd;

	/**
	 * The dialog is built and shown right away in the constructor, before execute is called, so
	 * the task should be constructed on the UI thread.
	 */
	public DownloadingAsynTask(Context context) {
		this.context = context;
		pd = new ProgressDialog(this.context);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载更新");
		pd.setCancelable(false);
		VdsAgent.showDialog(pd);
	}

	@Override
	protected File doInBackground(String... params) {
		File file = null;
		try {
			// If getExternalFilesDir returns null, calling toString throws; the catch below
			// swallows this and the task yields null.
			String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
			file = BasicHttpClient.httpDownLoad(params[0], path, "temp.apk",
					this);
			publishProgress(50);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	@Override
	protected void onPreExecute() {
		VdsAgent.showDialog(pd);
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(File result) {
		// Dismissing before the null check closes the dialog on both the success and the failure
		// path.
		pd.dismiss();
		super.onPostExecute(result);
		if (result == null) {
			VdsAgent.showToast(Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT));
			return;
		}
		Log.e(DEBUG_TAG, "下载成功");
		APKUtil.installApk(result, context);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		pd.setProgress(values[0]);
		super.onProgressUpdate(values);
	}

	@Override
	protected void onCancelled() {
		pd.dismiss();
		super.onCancelled();
	}

	@Override
	public void onDownloadingStart(int totalByte) {
		// The maximum comes from the total size BasicHttpClient reports, and later values are
		// passed straight to the bar.
		pd.setMax(totalByte);
	}

	@Override
	public void onDownloadingProgress(int percent) {
		publishProgress(percent);
	}

	@Override
	public void onDownloadingComplete() {
	}
}
