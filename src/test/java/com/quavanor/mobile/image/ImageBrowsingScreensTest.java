package com.quavanor.mobile.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The big-image screens, opened as their callers open them (to / toHere with the image list and index). */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowsingScreensTest {

    private static ArrayList<ImageVo> photos(int n) {
        ArrayList<ImageVo> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(new ImageVo("http://127.0.0.1/img/p" + i + ".jpg"));
        return list;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent asked(Class<? extends ImageBrowsingActivity> type, ArrayList<? extends ImageVo> list, int index) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ImageBrowsingActivity.to(from, type, list, index);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void thePlainBrowserOpensAtTheGivenImage() {
        ImageBrowsingActivity screen = open(ImageBrowsingActivity.class, asked(ImageBrowsingActivity.class, photos(3), 2));
        assertEquals(3, screen.vpImage.getAdapter().getCount());
        assertEquals(2, screen.vpImage.getCurrentItem());
    }

    @Test
    public void aTapShowsTheHeaderWhoseBackButtonCloses() {
        ImageBrowsingWithHeaderActivity screen = open(ImageBrowsingWithHeaderActivity.class, asked(ImageBrowsingWithHeaderActivity.class, photos(2), 0));
        assertEquals(View.GONE, screen.headerView.getVisibility());
        screen.onImageClick(screen.vpImage);
        assertEquals(View.VISIBLE, screen.headerView.getVisibility());
        screen.btnLeft.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletingTheImagesReturnsWhatIsLeftAndClosesAfterTheLast() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ImageVo> list = photos(2);
        ImageBrowsingWithHeaderDeleteActivity.toHere(from, list, 1);
        ImageBrowsingWithHeaderDeleteActivity screen = open(ImageBrowsingWithHeaderDeleteActivity.class, shadowOf(from).getNextStartedActivity());
        assertEquals("删除", screen.btnRight.getText().toString());

        screen.btnRight.performClick();
        ArrayList<?> left = (ArrayList<?>) shadowOf(screen).getResultIntent().getSerializableExtra(ImageBrowsingWithHeaderDeleteActivity.RESULT_IMAGE_VOS);
        assertEquals(1, left.size());
        assertEquals("http://127.0.0.1/img/p0.jpg", ((ImageVo) left.get(0)).getUri());
        assertTrue(!screen.isFinishing());
        screen.btnRight.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePageCounterFollowsThePager() {
        ImageBrowsingWithPaginationActivity screen = open(ImageBrowsingWithPaginationActivity.class, asked(ImageBrowsingWithPaginationActivity.class, photos(5), 2));
        assertEquals("3/5", screen.tvPagination.getText().toString());
        screen.vpImage.setCurrentItem(4);
        assertEquals("5/5", screen.tvPagination.getText().toString());
    }

    @Test
    public void theScalableBrowserCountsWithinTheShownType() {
        ArrayList<ImageWithTypeVo> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ImageWithTypeVo vo = new ImageWithTypeVo("http://127.0.0.1/img/t" + i + ".jpg");
            vo.type = i < 2 ? 101 : 104;
            vo.typeName = i < 2 ? "效果图" : "户型图";
            list.add(vo);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ImageBrowsingWithTypeActivity.toHere(from, ImageBrowsingScalableActivity.class, list, 104, -1);
        ImageBrowsingScalableActivity screen = open(ImageBrowsingScalableActivity.class, shadowOf(from).getNextStartedActivity());
        assertEquals(2, screen.vpImage.getCurrentItem());
        TextView description = (TextView) screen.findViewById(R.id.tvTypePageDescription);
        assertEquals("户型图 1/4", description.getText().toString());
        assertEquals(104, screen.rgTypeBar.getCheckedRadioButtonId());

        screen.rgTypeBar.findViewById(101).performClick();
        assertEquals(0, screen.vpImage.getCurrentItem());
        assertEquals("效果图 1/2", description.getText().toString());
    }
}
