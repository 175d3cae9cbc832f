package com.quavanor.house.tools.ui.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.house.tools.R;
import com.quavanor.mobile.image.ImageBrowsingWithTypeActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A house's album (HmPropertyAlbumActivity) opens at the tapped photo; its grid button shows all photos by type (HmPropertyImagePreviewActivity). */
@RunWith(RobolectricTestRunner.class)
public class HmPropertyAlbumActivityTest {

    @Test
    public void theGridButtonShowsThePhotosGroupedByType() {
        ArrayList<ImageWithTypeVo> photos = new ArrayList<>();
        photos.add(new ImageWithTypeVo("http://127.0.0.1/img/house1_0.jpg", 1, "室内图"));
        photos.add(new ImageWithTypeVo("http://127.0.0.1/img/house1_1.jpg", 2, "户型图"));
        photos.add(new ImageWithTypeVo("http://127.0.0.1/img/house1_2.jpg", 2, "户型图"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ImageBrowsingWithTypeActivity.toHere(from, HmPropertyAlbumActivity.class, photos, null, 1);
        Intent open = shadowOf(from).getNextStartedActivity();
        HmPropertyAlbumActivity album = Robolectric.buildActivity(HmPropertyAlbumActivity.class, open).setup().get();

        album.doShareView.performClick();
        assertTrue(album.isFinishing());
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(HmPropertyImagePreviewActivity.class.getName(), next.getComponent().getClassName());

        HmPropertyImagePreviewActivity grid = Robolectric.buildActivity(HmPropertyImagePreviewActivity.class, next).setup().get();
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.rcy_image_indoor)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) grid.findViewById(R.id.rcy_image_door)).getAdapter().getItemCount());
        assertEquals(View.GONE, grid.findViewById(R.id.ll_image_estate).getVisibility());
        assertEquals("2/3", grid.getTitle().toString()); // the photo the album was at, of all
    }
}
