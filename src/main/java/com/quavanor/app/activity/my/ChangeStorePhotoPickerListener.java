package com.quavanor.app.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.quavanor.app.fragment.LoadingFragment;

import java.io.File;

/** Starts the source chosen for {@link Act_changeStore}'s card: the camera writes card.jpg on external storage. */
class ChangeStorePhotoPickerListener implements LoadingFragment.PhotoPickerListener {

    private final Act_changeStore activity;

    ChangeStorePhotoPickerListener(Act_changeStore activity) {
        this.activity = activity;
    }

    @Override
    public void onTakePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/card.jpg")));
        activity.startActivityForResult(intent, Act_changeStore.REQUEST_CAMERA);
    }

    @Override
    public void onPickPhoto() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Act_changeStore.REQUEST_GALLERY);
    }
}
