package com.quavanor.house.tools.ui.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.event.ChiosImgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Previewing picked photos (HmImagePreviewActivity): the mark takes the shown photo out of the picked ones or back in; finish hands on the marked ones and closes. */
@RunWith(RobolectricTestRunner.class)
public class HmImagePreviewActivityTest {
    private ChiosImgEvent chosen;

    @Subscribe
    public void onChosen(ChiosImgEvent event) {
        chosen = event;
    }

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

    @Test
    public void finishHandsOnTheMarkedPhotos() {
        ArrayList<ImageItem> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ImageItem photo = new ImageItem();
            photo.sourcePath = "/sdcard/DCIM/p" + i + ".jpg";
            photo.isSelected = true;
            photos.add(photo);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HmImagePreviewActivity.toHere(from, 1, 0, photos);
        HmImagePreviewActivity preview = Robolectric.buildActivity(HmImagePreviewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.llRight).performClick(); // unmark the first
        EventBus.getDefault().register(this);
        preview.findViewById(R.id.tv_finish).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1, chosen.mImageItems.size());
        assertEquals("/sdcard/DCIM/p1.jpg", chosen.mImageItems.get(0).sourcePath);
    }
}
