package com.quavanor.app.activity.dynamic;

/** Redraws {@link Act_dynamicRelease}'s grid after a photo was removed. */
class DeletePhotoRunnable implements Runnable {

    private final Act_dynamicRelease activity;

    DeletePhotoRunnable(Act_dynamicRelease activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.photoAdapter.notifyDataSetChanged();
        activity.updatePublishButton();
    }
}
