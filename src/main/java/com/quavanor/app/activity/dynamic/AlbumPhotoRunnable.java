package com.quavanor.app.activity.dynamic;

/** Shows the pictures just picked from the album in {@link Act_dynamicRelease}'s grid. */
class AlbumPhotoRunnable implements Runnable {

    private final Act_dynamicRelease activity;

    AlbumPhotoRunnable(Act_dynamicRelease activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.photoAdapter.notifyDataSetChanged();
        activity.updatePublishButton();
    }
}
