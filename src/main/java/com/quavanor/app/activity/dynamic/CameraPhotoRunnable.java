package com.quavanor.app.activity.dynamic;

/** Shows the photo just taken in {@link Act_dynamicRelease}'s grid. */
class CameraPhotoRunnable implements Runnable {

    private final Act_dynamicRelease activity;

    CameraPhotoRunnable(Act_dynamicRelease activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.photoAdapter.notifyDataSetChanged();
        activity.updatePublishButton();
    }
}
