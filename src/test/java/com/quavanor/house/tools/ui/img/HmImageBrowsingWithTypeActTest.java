package com.quavanor.house.tools.ui.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavanor.mobile.image.ImageBrowsingWithTypeActivity;
import com.quavanor.mobile.image.R;
import com.quavanor.mobile.image.ImageWithTypeVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A house's photos by type (HmImageBrowsingWithTypeAct and the album base HmPropertyAlbumActivityWithCore): one tab per type, named as house photos are. */
@RunWith(RobolectricTestRunner.class)
public class HmImageBrowsingWithTypeActTest {

    private static ArrayList<ImageWithTypeVo> photos() {
        ArrayList<ImageWithTypeVo> photos = new ArrayList<>();
        photos.add(new ImageWithTypeVo("http://127.0.0.1/img/h0.jpg", 1, "室内图"));
        photos.add(new ImageWithTypeVo("http://127.0.0.1/img/h1.jpg", 3, "小区图"));
        photos.add(new ImageWithTypeVo("http://127.0.0.1/img/h2.jpg", 3, "小区图"));
        return photos;
    }

    private static <T extends HmImageBrowsingWithTypeAct> T open(Class<T> type) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ImageBrowsingWithTypeActivity.toHere(from, type, photos(), 3, -1);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eachPhotoTypeGetsItsTabAndTheAskedTypeIsShown() {
        HmImageBrowsingWithTypeAct screen = open(HmImageBrowsingWithTypeAct.class);
        RadioGroup bar = (RadioGroup) screen.findViewById(R.id.rgTypeBar);
        assertEquals(2, bar.getChildCount());
        assertEquals("室内图", ((RadioButton) bar.getChildAt(0)).getText().toString());
        assertEquals("小区图", ((RadioButton) bar.getChildAt(1)).getText().toString());
        assertEquals(3, bar.getCheckedRadioButtonId());
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vpImage)).getCurrentItem());
    }

    @Test
    public void withoutAnIndexTheAskedTypesFirstPhotoIsShown() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ImageBrowsingWithTypeActivity.toHere(from, HmImageBrowsingWithTypeAct.class, photos(), 3);
        HmImageBrowsingWithTypeAct screen = Robolectric.buildActivity(HmImageBrowsingWithTypeAct.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vpImage)).getCurrentItem());
    }

    @Test
    public void theAlbumsGridButtonOpensThePreviewAndCloses() {
        HmPropertyAlbumActivityWithCore album = open(HmPropertyAlbumActivityWithCore.class);
        album.doShareView.performClick();
        assertEquals(HmPropertyImagePreviewActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertTrue(album.isFinishing());
    }
}
