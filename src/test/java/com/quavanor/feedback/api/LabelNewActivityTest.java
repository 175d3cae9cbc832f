package com.quavanor.feedback.api;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

import org.json.JSONObject;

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
import static com.quavanor.app.ShellScreens.waitFor;

/** Marking a screenshot (LabelNewActivity) as the floating bug ball opens it: done passes the screenshot, or the marked copy, on to the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class LabelNewActivityTest {

    private static File screenshot() throws Exception {
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    @Test
    public void anUnmarkedScreenshotGoesStraightToTheFeedbackForm() throws Exception {
        File shot = screenshot();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelNewActivity.class)
                .putExtra("imgPath", shot.getPath()).putExtra("selectBug", 1);
        LabelNewActivity screen = Robolectric.buildActivity(LabelNewActivity.class, intent).setup().get();

        screen.tv_right.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shot.getPath(), next.getStringExtra("screenPath"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFeedbackFormShowsTheScreenshotAndSubmitsItWithTheText() throws Exception {
        File shot = screenshot();
        LabelNewActivity label = Robolectric.buildActivity(LabelNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), LabelNewActivity.class)
                .putExtra("imgPath", shot.getPath()).putExtra("selectBug", 1)).setup().get();
        label.tv_right.performClick();
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(label).getNextStartedActivity()).setup().get();
        assertEquals(1, ((GridView) form.findViewById(R.id.grid_feed_back_img)).getAdapter().getCount());

        ((EditText) form.findViewById(R.id.txt)).setText("列表打不开");
        FeedbackAPI.feedbacks.clear();
        form.findViewById(R.id.commit).performClick();
        try {
            assertEquals(1, FeedbackAPI.feedbacks.size());
            JSONObject sent = FeedbackAPI.feedbacks.get(0);
            assertEquals("列表打不开", sent.getString("content"));
            assertEquals(shot.getPath(), sent.getJSONArray("images").getString(0));
            assertTrue(form.isFinishing());
        } finally {
            FeedbackAPI.setAppExtInfo(null);
            FeedbackAPI.feedbacks.clear();
        }
    }

    @Test
    public void aMarkedScreenshotIsSavedAndItsCopyGoesToTheFeedbackForm() throws Exception {
        LabelNewActivity screen = Robolectric.buildActivity(LabelNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), LabelNewActivity.class)
                .putExtra("imgPath", screenshot().getPath()).putExtra("selectBug", 1)).setup().get();
        screen.mSketchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        screen.mSketchView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20, 30, 0));
        screen.mSketchView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 20, 30, 0));

        screen.tv_right.performClick();
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        String saved = next[0].getStringExtra("screenPath");
        assertTrue(saved.startsWith(LabelNewActivity.FILE_PATH) && saved.endsWith(".png"));
        assertTrue(new File(saved).length() > 0);
        assertTrue(screen.isFinishing());
    }
}
