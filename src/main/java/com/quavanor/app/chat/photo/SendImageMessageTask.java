/*
 * Turns a picked image file into a chat image message in the background, then hands that message
 * to the chat screen. The background step either keeps a small JPEG or decodes the file at a
 * reduced size and saves a new copy, turning the image upright when its stored angle calls for it.
 * The resulting path, or null, is the task's result. On the UI thread a null path gives a toast;
 * otherwise buildMessage fills the message field, which handleResult then passes to the chat
 * screen.
 */
package com.quavanor.app.chat.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.widget.Toast;

import com.quavanor.app.chat.mutiuserchat.ACT_MutiChat;
import com.quavanor.app.chat.mutiuserchat.ImSingleton;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.mobile.image.util.ImageUtils;

import java.io.File;

public class SendImageMessageTask extends AsyncTask {
    //最大宽
    private static final int MAX_WIDTH = 750;
    //最大高
    private static final int MAX_HEIGHT = 1334;

    private ACT_MutiChat chatActivity;
    private ImMessage message;

    public SendImageMessageTask(ACT_MutiChat chatActivity) {
        this.chatActivity = chatActivity;
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Only the first argument is used, and it must be a String path.
        String[] args = new String[]{(String) objects[0]};
        return processImage(args);
    }

    protected String processImage(String... params) {
        String filePath = null;
        File file = new File(params[0]);
        if (!file.exists()) {
            // A missing file yields null, which handleResult turns into a toast.
            return filePath;
        }

        //如果文件不大于250kb且为jpg，则直接使用原文件，否则需要压缩
        if (file.length() <= 256000L) {
            boolean isJpeg = BitmapUtil.isJpegFile(file.getAbsolutePath());
            if (isJpeg) {//如果文件是jpg，则直接使用原文件(需要时旋转)
                filePath = rotateIfNeeded(file.getAbsolutePath());
            } else {//如果文件不是jpg，则解码后重新保存为文件
                // A small file that is not a JPEG is decoded and saved again through BitmapUtil
                // before rotation.
                Bitmap bitmap = decodeSampledBitmap(file.getAbsolutePath());
                String copyFilePath = BitmapUtil.saveBitmap(bitmap);
                filePath = rotateIfNeeded(copyFilePath);
            }
        } else {
            Bitmap bitmap = decodeSampledBitmap(file.getAbsolutePath());
            // A file that does not decode as an image leaves filePath null.
            if (null != bitmap) {
                String copyFilePath = BitmapUtil.saveBitmap(bitmap);
                filePath = rotateIfNeeded(copyFilePath);
            }
        }
        return filePath;
    }

    protected void handleResult(String filePath) {
        if (filePath == null) {//如果文件不存在或不是有效图片文件
            showToast(chatActivity, "请发送jpg图片");
        } else {
            buildMessage(filePath);
            if (message == null) {
                showToast(chatActivity, "图片消息发送失败");
            } else {

                chatActivity.sendImageMessage(message);
            }
            super.onPostExecute(filePath);
        }

    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((String) o);
    }

    public Bitmap decodeSampledBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so no pixels are loaded yet.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        float widthScale = options.outWidth * 1.0f / MAX_WIDTH;
        float heightScale = options.outHeight * 1.0f / MAX_HEIGHT;

        Bitmap bitmap = null;
        // For example, 3000×4000 gives scales of 4.0 and about 3.0, so inSampleSize is 4 and the
        // decoder returns about 750×1000. When both scales are below 1.8, scaleBitmap resizes
        // exactly instead.
        if (widthScale >= 1.8 || heightScale >= 1.8) {
            options.inSampleSize = widthScale > heightScale ? Math.round(widthScale) : Math.round(heightScale);
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } else {
            bitmap = scaleBitmap(filePath, options);
        }
        return bitmap;
    }

    private Bitmap scaleBitmap(String filePath, BitmapFactory.Options options) {
        int width = options.outWidth;
        int height = options.outHeight;
        int newWidth = width;
        int newHeight = height;
        // Landscape images are bounded by width only and all others by height only; for example,
        // 1200×1600 becomes 1000×1334, since 1200 × 1334 / 1600 truncates to 1000.
        if (width > height) {
            if (width > MAX_WIDTH) {
                newWidth = MAX_WIDTH;
                newHeight = height * MAX_WIDTH / width;
            }
        } else if (height > MAX_HEIGHT) {
            newHeight = MAX_HEIGHT;
            newWidth = width * MAX_HEIGHT / height;
        }
        // Decodes at full size, because inSampleSize is still unset, before extractThumbnail
        // scales and center-crops to the new size.
        Bitmap tempBitmap = BitmapFactory.decodeFile(filePath, options);
        return ThumbnailUtils.extractThumbnail(tempBitmap, newWidth, newHeight);
    }


    private String rotateIfNeeded(String filePath) {
        int rotationDegress = ImageUtils.getImageDegree(filePath);
        // A multiple of 360 needs no turn, so the input path is returned unchanged; otherwise a
        // rotated copy is saved and its path is returned.
        if (rotationDegress % 360 != 0) { //需要旋转
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            Bitmap tempBitmap = ImageUtils.rotateImageView(rotationDegress, bitmap);
            return BitmapUtil.saveBitmap(tempBitmap);
        }
        return filePath;
    }

    /**
     * @param filePath 文件路径
     */
    private void buildMessage(String filePath) {
        message = new ImMessage();
        message.type = 3;
        message.content = filePath;
        message.senderId = "" + ImSingleton.getInstance().getUserId();
        // The user id joined with System.nanoTime keeps the ids of successive sends apart.
        message.messageId = ImSingleton.getInstance().getUserId() + "_" + System.nanoTime();
        message.status = 0;

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Width and height come from a size-only decode of the final file and are stored as text.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        message.height = opt.outHeight + "";
        message.width = opt.outWidth + "";
    }
}
