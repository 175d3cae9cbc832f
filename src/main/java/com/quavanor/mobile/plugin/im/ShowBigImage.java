/*
 * Shows one local image full screen in a zoomable PhotoView. The intent's "uri" extra names a file
 * that is read fully into bytes and decoded into a Bitmap. When that file does not exist, the
 * "default_image" resource is shown instead. onNewIntent replaces the shown image, and onDestroy
 * recycles the last decoded bitmap.
 */
package com.quavanor.mobile.plugin.im;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.quavanor.mobile.plugin.im.widget.photoview.PhotoView;
import com.gotye.api.FileUtil;

import java.io.File;

public class ShowBigImage extends Activity {
    private PhotoView photoView;
    private Bitmap bitmap;
    /**
     * Fallback image; onCreate replaces it with the "default_image" extra, which defaults to
     * picturndefault1.
     */
    private int defaultImageRes = R.drawable.icon;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.im_app_chatpage_image);
        photoView = (PhotoView) findViewById(R.id.image);
        defaultImageRes = getIntent().getIntExtra("default_image", R.drawable.picturndefault1);
        showImage(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            showImage(intent);
        }
    }

    private void showImage(Intent intent) {
        Uri uri = intent.getParcelableExtra("uri");
        if (uri != null && new File(uri.getPath()).exists()) {
            byte[] imageData = FileUtil.getBytes(uri.getPath());
            // decodeByteArray returns null for data it cannot decode, and then the view keeps
            // whatever it showed before.
            bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            if (bitmap != null) {
                photoView.setImageBitmap(bitmap);
            }
        } else {
            photoView.setImageResource(defaultImageRes);
        }
        // The click listener is attached on every call, including the fallback case.
        photoView.setOnClickListener(new ImageClickListener(this));
    }

}
