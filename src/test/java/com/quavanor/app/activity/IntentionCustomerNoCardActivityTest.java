package com.quavanor.app.activity;

import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "no intention cards" notice: both its OK button and its close area close it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IntentionCustomerNoCardActivityTest {

    @Test
    public void okClosesTheNotice() {
        IntentionCustomerNoCardActivity a = Robolectric.buildActivity(IntentionCustomerNoCardActivity.class).setup().get();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.tv_ok).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void closeAreaClosesTheNotice() {
        IntentionCustomerNoCardActivity a = Robolectric.buildActivity(IntentionCustomerNoCardActivity.class).setup().get();
        a.findViewById(R.id.rl_close).performClick();
        assertTrue(a.isFinishing());
    }
}
