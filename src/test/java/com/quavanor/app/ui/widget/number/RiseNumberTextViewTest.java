package com.quavanor.app.ui.widget.number;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The counting money figure: it counts up to the target, shows it in its format, then reports the end. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RiseNumberTextViewTest {

    @Test
    public void countsUpToTheTargetAndReportsTheEnd() {
        RiseNumberTextView view = new RiseNumberTextView(RuntimeEnvironment.getApplication());
        final int[] ends = new int[1];
        view.setOnEnd(new RiseNumberTextView.RiseAnimator() {
            @Override
            public void onEnd() {
                ends[0]++;
            }
        });
        view.setFloatNumber(1234.5f).setDuration(300);
        view.start();
        assertTrue(view.isRunning());
        view.start(); // ignored while running
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1234.50", view.getText().toString());
        assertFalse(view.isRunning());
        assertEquals(1, ends[0]);

        view.setNumber(7).setDuration(300);
        view.start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("7", view.getText().toString());
        assertEquals(2, ends[0]);
    }

    @Test
    public void digitCountDecidesWhereBigNumbersStart() {
        assertEquals(1, RiseNumberTextView.countDigits(0));
        assertEquals(4, RiseNumberTextView.countDigits(1234));
        assertEquals(10, RiseNumberTextView.countDigits(Integer.MAX_VALUE));
    }
}
