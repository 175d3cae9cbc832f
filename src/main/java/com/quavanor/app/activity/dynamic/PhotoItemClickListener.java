package com.quavanor.app.activity.dynamic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/** A tapped photo of the grid can be removed; the trailing add cell takes a photo or picks from the album. */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    private final Act_dynamicRelease activity;

    PhotoItemClickListener(Act_dynamicRelease activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (position < activity.photos.size()) {
            new AlertDialog.Builder(activity).setMessage("删除这张图片?").setNegativeButton("取消", null)
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.onActivityResult(Act_dynamicRelease.REQUEST_DELETE_PHOTO, Act_dynamicRelease.RESULT_OK, new Intent().putExtra("pos", position));
                        }
                    }).show();
            return;
        }
        if (position == Act_dynamicRelease.MAX_PHOTO_COUNT) {
            return;
        }
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                    activity.cameraPath = file.getAbsolutePath();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    activity.startActivityForResult(intent, Act_dynamicRelease.REQUEST_CAMERA);
                } else {
                    Act_dynamicChoicePicture.launch(activity, Act_dynamicRelease.REQUEST_ALBUM, Act_dynamicRelease.MAX_PHOTO_COUNT - activity.photos.size());
                }
            }
        }).show();
    }
}
