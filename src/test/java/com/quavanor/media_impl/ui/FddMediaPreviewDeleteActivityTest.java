package com.quavanor.media_impl.ui;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.media.FddMedia;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.media_impl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Deleting in the preview hands the remaining images back under the key the caller reads. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FddMediaPreviewDeleteActivityTest {

    @Test
    public void deletingTheShownImageReturnsTheRest() {
        ArrayList<ImageMedia> medias = new ArrayList<>();
        medias.add(new ImageMedia("1", "/sdcard/a.jpg"));
        medias.add(new ImageMedia("2", "/sdcard/b.jpg"));
        Intent intent = new Intent().putParcelableArrayListExtra(FddMedia.EXTRA_SELECTED_MEDIAS, medias)
                .putExtra(FddMedia.EXTRA_PREVIEW_POSITION, 1);
        ActivityController<FddMediaPreviewDeleteActivity> controller = Robolectric.buildActivity(FddMediaPreviewDeleteActivity.class, intent);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        FddMediaPreviewDeleteActivity activity = controller.setup().get();

        activity.findViewById(R.id.fdd_media_tv_delete).performClick();
        activity.onBackPressed();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<ImageMedia> left = shadow.getResultIntent().getParcelableArrayListExtra("com.quavanor.media.selected_medias");
        assertEquals(1, left.size());
        assertEquals("/sdcard/a.jpg", left.get(0).path);
    }
}
