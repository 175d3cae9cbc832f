package com.quavanor.house.tools.ui.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.quavanor.house.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Previewing picked photos (HmImagePreviewActivity): the mark takes the shown photo out of the picked ones or back in; finish closes. */
@RunWith(RobolectricTestRunner.class)
public class HmImagePreviewActivityTest {

    @Test
    public void theMarkCountsTheShownPhoto() {
        ArrayList<ImageItem> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageItem photo = new ImageItem();
            photo.sourcePath = "/sdcard/DCIM/p" + i + ".jpg";
            photo.isSelected = true; // the photos picked so far
            photos.add(photo);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HmImagePreviewActivity.toHere(from, 1, 0, photos);
        HmImagePreviewActivity preview = Robolectric.buildActivity(HmImagePreviewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView count = preview.findViewById(R.id.tv_pictures_num);
        assertEquals("3", count.getText().toString());
        preview.findViewById(R.id.llRight).performClick(); // unmark the shown one
        assertEquals("2", count.getText().toString());
        preview.findViewById(R.id.llRight).performClick();
        assertEquals("3", count.getText().toString());
        preview.findViewById(R.id.tv_finish).performClick();
        assertTrue(preview.isFinishing());
    }
}
