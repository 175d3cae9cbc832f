package com.quavanor.app.activity.my.bonus;

import android.os.Looper;

import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reward account: the fund details open without the account loaded; withdraw needs the account. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_rewardTest {

    @Test
    public void fundDetailsOpenWithdrawWaits() {
        Act_reward act = Robolectric.buildActivity(Act_reward.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.bt_tixian).performClick();
        assertEquals(null, shadowOf(act).getNextStartedActivity());
        act.findViewById(R.id.ll_fund_details).performClick();
        assertEquals(Act_fundJour.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
