package com.quavanor.app.activity.dynamic;

import com.quavanor.app.gallery.PhotoPickerAdapter;

/** Keeps {@link Act_dynamicChoicePicture}'s confirm button in step with the number of picked pictures. */
class SelectionCallback implements PhotoPickerAdapter.Callback {

    private final Act_dynamicChoicePicture activity;

    SelectionCallback(Act_dynamicChoicePicture activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int count) {
        activity.updateConfirmButton(count);
    }
}
