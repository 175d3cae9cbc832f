package com.quavanor.app.activity.dynamic;

import com.quavanor.app.gallery.AlbumDialog;
import com.quavanor.app.gallery.PhotoItem;

/** A picked album of {@link Act_dynamicChoicePicture}: its name shows and the grid lists its pictures. */
class AlbumCallback implements AlbumDialog.Callback {

    private final Act_dynamicChoicePicture activity;

    AlbumCallback(Act_dynamicChoicePicture activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbumSelected(PhotoItem album) {
        activity.selectedAlbum = album;
        activity.albumChooseText.setText(album.bucketName);
        activity.adapter.changeCursor(activity.queryImages(album.bucketId));
    }
}
