package com.quavanor.app.activity.my;

import android.graphics.BitmapFactory;

/** Takes the cropped card picture for {@link Act_changeStore}: shows it and keeps its path for the commit. */
class CardImageUploadRunnable implements Runnable {

    private final Act_changeStore activity;
    private final String cardImage;

    CardImageUploadRunnable(Act_changeStore activity, String cardImage) {
        this.activity = activity;
        this.cardImage = cardImage;
    }

    @Override
    public void run() {
        activity.imagePath = cardImage;
        activity.chooseImageView.setImageBitmap(BitmapFactory.decodeFile(cardImage));
    }
}
