package com.quavanor.app.ui.widget;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The letter bar beside city and customer lists: touch height picks the letter, once per change. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SideBarTest {

    private static MotionEvent touch(int action, float y) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, 5, y, 0);
    }

    @Test
    public void touchPicksTheLetterOfItsSlotOnceAndLiftHidesTheHint() {
        SideBar bar = new SideBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 20, 540);
        TextView hint = new TextView(RuntimeEnvironment.getApplication());
        bar.setTextView(hint);
        final List<String> letters = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                letters.add(letter);
            }
        });

        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));   // 100 / 540 * 27 = 5: "F"
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 110));   // still slot 5: no new call
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 539));   // last slot: "#"
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 600));   // below the bar: ignored
        assertEquals("[F, #]", letters.toString());
        assertEquals("#", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());

        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 539));
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    @Test
    public void aCancelledGestureHidesTheHint() {
        SideBar bar = new SideBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 20, 540);
        TextView hint = new TextView(RuntimeEnvironment.getApplication());
        bar.setTextView(hint);

        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        assertEquals(View.VISIBLE, hint.getVisibility());
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 100)); // e.g. the list's parent takes the gesture
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }
}
