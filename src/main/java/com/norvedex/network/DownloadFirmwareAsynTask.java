/*
 * Downloads a firmware image over HTTP into the app's internal files directory. It then opens the
 * card reader described by the saved device info and flashes the image onto it, reporting each
 * stage to the caller's DownLoadFirmareProgress. The background step only fetches the file, and
 * all device work starts in onPostExecute. The reader's frame counts are sent back through the
 * same onDownloadingStart and onDownloadingProgress methods the HTTP download uses, so one
 * progress view serves both phases. The reader handle is static and shared by all instances.
 */
package com.norvedex.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.norvedex.core.model.AipSharedPreferences;
import com.norvedex.utils.BasicHttpClient;
import com.growingio.android.sdk.agent.VdsAgent;
import com.landicorp.liu.comm.api.DownloadCallback;
import com.landicorp.mpos.allinpay.reader.AIPReaderFactoryManager;
import com.landicorp.mpos.allinpay.reader.AIPReaderInterface;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;

import java.io.File;

@SuppressLint("NewApi")
public class DownloadFirmwareAsynTask extends AsyncTask<String, Integer, File> implements
        BasicHttpClient.DownLoadingProgress, DownloadCallback {
    private Context context;
    private static final String DEBUG_TAG = "DownloadingAsynTask";
    /**
     * Caller-supplied UI sink; it must be non-null, because every lifecycle and reader callback
     * calls it without a check.
     */
    private DownLoadFirmareProgress firmareProgress;
    /**
     * Resolved once when the class loads and shared by every instance, so tasks running at the
     * same time all drive the same reader object.
     */
    private static AIPReaderInterface aipReader = AIPReaderFactoryManager
            .getFactory("M35").getAIPReaderInstance();

    public DownloadFirmwareAsynTask(Context context,DownLoadFirmareProgress downLoadFirmareProgress) {
        this.context = context;
        this.firmareProgress=downLoadFirmareProgress;
    }

    @Override
    protected File doInBackground(String... params) {
        File file = null;
        try {
            Log.d(DEBUG_TAG, context.getFilesDir().getAbsolutePath());
            // Saves to getFilesDir()/firmware.bin and passes this task as the progress listener,
            // so BasicHttpClient reports the total and progress through the methods below. Any
            // exception leaves file null, which onPostExecute treats as a failed download.
            file = BasicHttpClient.httpDownLoad(params[0],
                    context.getFilesDir().getAbsolutePath(),
                    "firmware.bin", this);
            publishProgress(50);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onCancelled(File file) {
        super.onCancelled(file);
        firmareProgress.hidDialog();
    }

    @Override
    protected void onPreExecute() {
        // Shows progress before doInBackground starts, so the view is up before any progress value
        // arrives.
        firmareProgress.showProgress("正在下载固件...");
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(final File result) {
        super.onPostExecute(result);
        // A null result covers both an exception in doInBackground and a null returned by
        // httpDownLoad. The flow ends with a toast and no finishDownLoad code.
        if (result == null) {
            Log.e(DEBUG_TAG, "下载固件失败");
            VdsAgent.showToast(Toast.makeText(context, "下载固件失败", Toast.LENGTH_SHORT));
            firmareProgress.hidDialog();
            return;
        }
        Log.e(DEBUG_TAG, "下载固件成功");
        firmareProgress.showProgress("固件更新中，请勿断电");
        // Opening the reader is asynchronous: flashing starts only from openSucc, and openFail
        // ends the flow with the same message as a failed download.
        aipReader.openDevice(context,
                AipSharedPreferences.getInstance(context).getDeviceInfo(),
                new AIPReaderListeners.OpenDeviceListener() {

                    @Override
                    public void openSucc() {
                        // Flashes the file by its path. The listener below turns the reader's
                        // frame counts into the same progress calls the HTTP download uses.
                        aipReader.updateFirmware(result.getPath(),
                                new AIPReaderListeners.UpdateFirmwareListener() {

                                    @Override
                                    public void onError(int errorCode,
                                                        String errorMsg) {
                                        // Posting to the main looper makes the toast and dialog
                                        // calls run on the UI thread, whichever thread delivers
                                        // the error. Code 2002 tells the caller the flash failed,
                                        // and the reader is then closed.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                                            @Override
                                            public void run() {
                                                VdsAgent.showToast(Toast.makeText(context, "更新固件失败，请重试", Toast.LENGTH_SHORT));
                                                firmareProgress.hidDialog();
                                                firmareProgress.finishDownLoad(2002);
                                            }
                                        });
                                        aipReader
                                                .closeDevice(new AIPReaderListeners.CloseDeviceListener() {

                                                    @Override
                                                    public void closeSucc() {
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onDownloadComplete() {
                                        Log.e("SmartPosIc",
                                                "onDownloadComplete");
                                        DownloadFirmwareAsynTask.this
                                                .onDownloadComplete();

                                    }

                                    @Override
                                    public void onDownloadProgress(
                                            int NumCurrentFram,
                                            int NumAllFaram) {

                                        Log.e("SmartPosIc",
                                                "NumCurrentFram:"
                                                        + NumCurrentFram
                                                        + "NumAllFaram:"
                                                        + NumAllFaram);
                                        // Each frame report sets the maximum to the total frame
                                        // count before publishing the current frame. For example,
                                        // frame 12 of 40 shows as 12 on a scale of 40.
                                        DownloadFirmwareAsynTask.this
                                                .onDownloadingStart(NumAllFaram);
                                        DownloadFirmwareAsynTask.this
                                                .onDownloadingProgress(NumCurrentFram);
                                    }
                                });
                    }

                    @Override
                    public void openFail() {
                        Log.e(DEBUG_TAG, "下载固件失败");
                        VdsAgent.showToast(Toast.makeText(context, "下载固件失败", Toast.LENGTH_SHORT));
                        firmareProgress.hidDialog();
                    }
                });
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        Log.e("TransparencyBox", "values = " + values[0]);
        // The values arriving here are the HTTP progress, the fixed 50 published after the
        // download returns, and frame numbers during flashing.
        firmareProgress.setStartValue(values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled() {
        firmareProgress.hidDialog();
        super.onCancelled();
    }

    @Override
    public void onDownloadingStart(int totalByte) {
        firmareProgress.setMax(totalByte);
    }

    @Override
    public void onDownloadingProgress(int percent) {
        publishProgress(percent);
    }

    /**
     * Left empty because the end of the HTTP download is handled in onPostExecute.
     */
    @Override
    public void onDownloadingComplete() {

    }

    /**
     * Reached from the update listener when flashing finishes. The reader is closed first, then
     * the UI work is posted to the main looper so the toast and dialog calls run on the UI thread,
     * and 2001 reports success.
     */
    @Override
    public void onDownloadComplete() {
        aipReader.closeDevice(new AIPReaderListeners.CloseDeviceListener() {

            @Override
            public void closeSucc() {
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                Log.e(DEBUG_TAG, "onDownloadComplete");
                VdsAgent.showToast(Toast.makeText(context, "升级固件成功", Toast.LENGTH_SHORT));
                firmareProgress.hidDialog();
                firmareProgress.finishDownLoad(2001);
            }
        });
    }

    /**
     * Same close-then-post sequence as on completion, but it reports 2002 so the caller sees a
     * failed upgrade.
     */
    @Override
    public void onDownloadError(final int errorCode) {
        aipReader.closeDevice(new AIPReaderListeners.CloseDeviceListener() {

            @Override
            public void closeSucc() {
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                Log.e(DEBUG_TAG, "onDownloadError:" + errorCode);
                VdsAgent.showToast(Toast.makeText(context, "升级固件失败", Toast.LENGTH_SHORT));
                firmareProgress.hidDialog();
                firmareProgress.finishDownLoad(2002);
            }
        });
    }

    /**
     * Only logs: the frame counts that move the progress view arrive through the
     * UpdateFirmwareListener in onPostExecute.
     */
    @Override
    public void onDownloadProgress(int NumCurrentFram, int NumAllFaram) {
        Log.e(DEBUG_TAG, "onDownloadProgress");
    }

    /**
     * UI callbacks the task drives. hidDialog runs on every ending path, including cancellation,
     * while finishDownLoad runs only once flashing has been attempted.
     */
    public interface DownLoadFirmareProgress {
        public void showProgress(String msg);

        public void hidDialog();

        public void setMax(int max);

        public void setStartValue(int value);

        //2001为升级固件成功，2002为升级固件失败
        public void finishDownLoad(int downLoadState);
    }
}
