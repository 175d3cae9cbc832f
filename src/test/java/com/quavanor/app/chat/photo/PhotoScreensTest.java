package com.quavanor.app.chat.photo;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.quavanor.app.chat.mutiuserchat.ACT_MutiChat;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat's photo picker: albums, an album's photos and the preview of the chosen ones. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PhotoScreensTest {

    private static ArrayList<ImageItem> photos(int n) {
        ArrayList<ImageItem> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            ImageItem item = new ImageItem();
            item.imageId = "img" + i;
            item.imagePath = "/sdcard/DCIM/img" + i + ".jpg";
            list.add(item);
        }
        return list;
    }

    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void albumsScreenOpensFromTheChat() {
        ImageBucketChooseActivity a = Robolectric.buildActivity(ImageBucketChooseActivity.class,
                new Intent().putExtra("can_add_image_size", 9)).setup().get();
        assertEquals("相册", title(a));
    }

    @Test
    public void choosingTwoPhotosSendsThemToTheChat() {
        Intent i = new Intent().putExtra("image_list", photos(3)).putExtra("buck_name", "Camera")
                .putExtra("can_add_image_size", 2);
        ImageChooseActivity a = Robolectric.buildActivity(ImageChooseActivity.class, i).setup().get();
        assertEquals("Camera", title(a));
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 1, 1); // a third one is over the limit of 2
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_pictures_num)).getText().toString());
        a.findViewById(R.id.tv_finish).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ACT_MutiChat.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, ((ArrayList<?>) chat.getSerializableExtra("image_list")).size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void previewShowsThePositionOfThePhoto() {
        Intent i = new Intent().putExtra(ImagePreviewActivity.EXTRA_FROM_WHERE, -1)
                .putExtra(ImagePreviewActivity.EXTRA_CURRENT_SELECTED_INDEX, 1)
                .putExtra(IntentConstants.IMAGE_LIST, photos(4));
        ImagePreviewActivity a = Robolectric.buildActivity(ImagePreviewActivity.class, i).setup().get();
        assertEquals("2/4", title(a));
    }
}
