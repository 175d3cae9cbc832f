package com.prinonia.mobile.esfagent.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.database.LocalImageFile;
import com.quavanor.app.ShellScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The album opened on the second of three pictures: at most MAX_COUNT can be chosen, and only the chosen ones go back. */
@RunWith(RobolectricTestRunner.class)
public class EsfAlbumGalleryActivityTest {

    @Test
    public void aFullSelectionRefusesMoreAndReturnsOnlyTheChosen() {
        ArrayList<LocalImageFile> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            LocalImageFile f = new LocalImageFile();
            f.setOriginalUri("file:///sdcard/DCIM/house" + i + ".jpg");
            f.setSelected(i == 0);
            files.add(f);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfAlbumGalleryActivity.class)
                .putExtra(EsfAlbumGalleryActivity.PICTURES, files)
                .putExtra(EsfAlbumGalleryActivity.CUR_INDEX, 1)
                .putExtra(EsfAlbumGalleryActivity.MAX_COUNT, 1);
        EsfAlbumGalleryActivity album = Robolectric.buildActivity(EsfAlbumGalleryActivity.class, intent).setup().get();

        assertEquals("2/3", ((TextView) album.findViewById(R.id.top_title_txt)).getText().toString());
        album.findViewById(R.id.select_state).performClick();
        assertFalse(album.findViewById(R.id.select_state).isSelected());

        album.findViewById(R.id.select_submit).performClick();
        ShadowActivity shadow = shadowOf(album);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<?> chosen = (ArrayList<?>) shadow.getResultIntent().getSerializableExtra(EsfAlbumGalleryActivity.PICTURES);
        assertEquals(1, chosen.size());
        assertEquals("file:///sdcard/DCIM/house0.jpg", ((LocalImageFile) chosen.get(0)).getOriginalUri());
    }

    @Test
    public void aSaveEnabledAlbumSavesTheShownPictureOnceStorageIsGranted() throws Exception {
        LocalImageFile f = new LocalImageFile();
        f.setUrl(ShellScreens.servedPicture(30, 20)); // the chat's picture
        ArrayList<LocalImageFile> files = new ArrayList<>();
        files.add(f);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfAlbumGalleryActivity.class)
                .putExtra(EsfAlbumGalleryActivity.PICTURES, files)
                .putExtra(EsfAlbumGalleryActivity.CANSAVE, true);
        EsfAlbumGalleryActivity album = Robolectric.buildActivity(EsfAlbumGalleryActivity.class, intent).setup().get();
        ImageView image = album.findViewById(R.id.albumviewpager).findViewById(R.id.image);
        ShellScreens.waitFor(() -> image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() <= 0); // the picture, not the placeholder

        ShadowToast.reset();
        // the storage permission granted (the request code the album saves under)
        album.onRequestPermissionsResult(272, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
    }
}
