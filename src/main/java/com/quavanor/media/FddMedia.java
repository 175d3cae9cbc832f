package com.quavanor.media;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.media.model.ImageMedia;

import java.util.ArrayList;

/**
 * Entry point of the media picker: holds the current FddMediaConfig and starts the picker and
 * preview screens. Results travel as ImageMedia lists under EXTRA_SELECTED_MEDIAS.
 */
public class FddMedia {

    public static final String EXTRA_SELECTED_MEDIAS = "com.quavanor.media.selected_medias";
    public static final String EXTRA_PREVIEW_POSITION = "com.quavanor.media.preview_position";

    private FddMediaConfig mMediaConfig = new FddMediaConfig(FddMediaConfig.MODE_SINGLE_CHOICE);

    private FddMedia() {
    }

    private static class SingletonHolder {
        private static final FddMedia S_FDD_MEDIA = new FddMedia();
    }

    public static FddMedia get() {
        return SingletonHolder.S_FDD_MEDIA;
    }

    public FddMedia with(FddMediaConfig config) {
        if (config != null) {
            mMediaConfig = config;
        }
        return this;
    }

    public FddMediaConfig getMediaConfig() {
        return mMediaConfig;
    }

    public void start(Activity activity, Class<? extends Activity> pickerClass, int requestCode) {
        activity.startActivityForResult(new Intent(activity, pickerClass), requestCode);
    }

    public void preview(Activity activity, Class<? extends Activity> previewClass, ArrayList<ImageMedia> medias, int position) {
        activity.startActivity(previewIntent(activity, previewClass, medias, position));
    }

    /**
     * The preview screen returns the medias left after deletion under EXTRA_SELECTED_MEDIAS.
     */
    public void previewDelete(Activity activity, Class<? extends Activity> previewClass, ArrayList<ImageMedia> medias, int position, int requestCode) {
        activity.startActivityForResult(previewIntent(activity, previewClass, medias, position), requestCode);
    }

    private Intent previewIntent(Activity activity, Class<? extends Activity> previewClass, ArrayList<ImageMedia> medias, int position) {
        Intent intent = new Intent(activity, previewClass);
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_MEDIAS, medias);
        intent.putExtra(EXTRA_PREVIEW_POSITION, position);
        return intent;
    }

    /**
     * The picked medias from the picker's result intent; null when there is none.
     */
    public ArrayList<ImageMedia> getResult(Intent data) {
        return data == null ? null : data.<ImageMedia>getParcelableArrayListExtra(EXTRA_SELECTED_MEDIAS);
    }
}
