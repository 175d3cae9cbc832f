package com.quavanor.media;

import android.os.Parcel;

import com.quavanor.media.model.ImageMedia;
import com.quavanor.media.presenter.FddMediaContract;
import com.quavanor.media.presenter.FddMediaPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Picked images travel between screens as parcels and keep their selection by path. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FddMediaPickTest {

    @Test
    public void aPickedImageSurvivesTheTripBetweenScreens() {
        ImageMedia media = new ImageMedia("7", "/sdcard/a.jpg", "/sdcard/t.jpg", "1024", "image/jpeg", 640, 480);
        media.isSelected = true;
        Parcel parcel = Parcel.obtain();
        media.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ImageMedia copy = ImageMedia.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("7", copy.id);
        assertEquals("/sdcard/a.jpg", copy.path);
        assertEquals("1024", copy.size);
        assertEquals(480, copy.height);
        assertTrue(copy.isSelected);
    }

    @Test
    public void reloadedImagesAreSelectedByPath() {
        FddMediaPresenter presenter = new FddMediaPresenter((FddMediaContract.View) null);
        ImageMedia a = new ImageMedia("1", "/sdcard/a.jpg");
        ImageMedia b = new ImageMedia("2", "/sdcard/b.jpg");
        b.isSelected = true;
        presenter.resetSelectedMedia(Arrays.asList(a, b), Arrays.asList(new ImageMedia("9", "/sdcard/a.jpg")));
        assertTrue(a.isSelected);
        assertFalse(b.isSelected);
    }

    @Test
    public void anImageIsNotSelectedByAnotherPathThatEndsWithItsOwn() {
        FddMediaPresenter presenter = new FddMediaPresenter((FddMediaContract.View) null);
        ImageMedia phone = new ImageMedia("1", "/sdcard/a.jpg");
        ImageMedia card = new ImageMedia("2", "/storage/sdcard/a.jpg");
        presenter.resetSelectedMedia(Arrays.asList(phone, card), Arrays.asList(new ImageMedia("9", "/storage/sdcard/a.jpg")));
        assertFalse(phone.isSelected);
        assertTrue(card.isSelected);
    }
}
