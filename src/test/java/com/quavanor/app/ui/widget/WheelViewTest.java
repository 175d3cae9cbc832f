package com.quavanor.app.ui.widget;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The date/option wheel: rows padded at both ends; a stopped scroll settles on the nearest row. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WheelViewTest {

    @Test
    public void selectionAndSettlingPickTheMiddleRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        WheelView wheel = new WheelView(activity);
        root.addView(wheel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        final String[] picked = new String[1];
        wheel.setOnWheelViewListener(new WheelView.SelectionListener() {
            @Override
            public void onSelected(int id, String item) {
                picked[0] = id + ":" + item;
            }
        });
        wheel.setItems(Arrays.asList("一月", "二月", "三月", "四月"));
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertTrue(wheel.itemHeight > 0);
        assertEquals(3 * wheel.itemHeight, wheel.getLayoutParams().height);

        wheel.setSeletion(2);
        assertEquals("三月", wheel.getSeletedItem());
        assertEquals(2, wheel.getSeletedIndex());

        // stopped 60% of a row below "二月" (row 1): settles on the next row, "三月"
        wheel.scrollTo(0, wheel.itemHeight + wheel.itemHeight * 6 / 10);
        wheel.lastScrollY = wheel.getScrollY();
        new WheelScrollTask(wheel).run();
        ShadowLooper.idleMainLooper();
        assertEquals("3:三月", picked[0]);
        assertEquals(2, wheel.getSeletedIndex());
    }
}
