package com.quavanor.mobile.plugin.im;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A chat picture full size (ShowBigImage): the file of the "uri" extra is shown, the default picture without one; a tap closes. */
@RunWith(RobolectricTestRunner.class)
public class ShowBigImageTest {

    @Test
    public void theSentPictureIsShownAndATapCloses() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigImage.class).putExtra("uri", Uri.fromFile(picture));
        ShowBigImage screen = Robolectric.buildActivity(ShowBigImage.class, intent).setup().get();
        ImageView image = (ImageView) screen.findViewById(R.id.image);
        assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        image.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAFileTheDefaultPictureIsShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigImage.class).putExtra("default_image", R.drawable.icon);
        ShowBigImage screen = Robolectric.buildActivity(ShowBigImage.class, intent).setup().get();
        assertEquals(R.drawable.icon, shadowOf(((ImageView) screen.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }
}
