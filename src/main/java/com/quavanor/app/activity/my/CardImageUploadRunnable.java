package com.quavanor.app.activity.my;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.quavanor.mobile.manager.uploadfile.UploadFileManager;
import com.quavanor.mobile.task.AsyncTaskBase;

/**
 * Takes the cropped card picture for {@link Act_changeStore}: shows it and uploads it to the app's image
 * upload address (as Act_authentication does its id card); the commit sends the uploaded picture's url.
 */
class CardImageUploadRunnable implements Runnable {

    private final Act_changeStore activity;
    private final String cardImage;

    CardImageUploadRunnable(Act_changeStore activity, String cardImage) {
        this.activity = activity;
        this.cardImage = cardImage;
    }

    @Override
    public void run() {
        activity.imagePath = null;
        activity.chooseImageView.setImageBitmap(BitmapFactory.decodeFile(cardImage));
        new AsyncTaskBase(activity) {
            String url;

            @Override
            protected boolean doTask() throws Exception {
                url = UploadFileManager.getInstance(activity).uploadFile(uploadAddress(activity), cardImage, 512, 512, 80);
                return url != null;
            }

            @Override
            protected void onSuccess() {
                activity.imagePath = url;
            }

            @Override
            protected void onFailure() {
                Toast.makeText(activity, "上传名片失败", Toast.LENGTH_SHORT).show();
            }
        }.execute(new Void[0]); // AsyncTask.execute: the no-argument execute() is the task's own work
    }

    /** The app's image upload address; environment 0's when the current one has none. */
    static String uploadAddress(android.content.Context context) {
        String host = FddGlobalConfigManager.getInstance(context.getApplicationContext()).getCurrentIpInfo().imageUpload;
        return TextUtils.isEmpty(host) ? GraySpUtil.getInstance(context).getFddIpAddressByEnvironmentType(0).imageUpload : host;
    }
}
