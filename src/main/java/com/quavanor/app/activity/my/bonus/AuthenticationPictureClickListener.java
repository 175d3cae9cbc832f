package com.quavanor.app.activity.my.bonus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * The id picture of {@link Act_authentication}: asks for the album (request 1) or the camera, which
 * writes to the screen's photoUri (request 3); onActivityResult crops the result.
 */
class AuthenticationPictureClickListener implements View.OnClickListener {

    private final Act_authentication activity;

    AuthenticationPictureClickListener(Act_authentication activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setItems(new String[]{"从相册选择", "拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
                    activity.startActivityForResult(intent, 3);
                }
            }
        }).show();
    }
}
