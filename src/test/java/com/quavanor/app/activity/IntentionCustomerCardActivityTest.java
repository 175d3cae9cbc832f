package com.quavanor.app.activity;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quavanor.app.bean.IntentionCustomerEntity;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Intention customers as cards (after the search animation): one card per customer, "换一个" takes the top one away; close leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IntentionCustomerCardActivityTest {

    @Test
    public void oneCardPerCustomer() {
        List<IntentionCustomerEntity> customers = new ArrayList<>();
        customers.add(new Gson().fromJson("{\"custName\":\"王五\",\"custMobile\":\"13800000005\",\"custGender\":1,"
                + "\"latestAction\":\"看了楼盘\",\"latestActionTime\":\"今天\"}", IntentionCustomerEntity.class));
        customers.add(new Gson().fromJson("{\"custName\":\"赵六\",\"custMobile\":\"138****0006\"}", IntentionCustomerEntity.class));
        Activity search = caller();
        IntentionCustomerCardActivity.startWithMode(search, 0, 2, customers, "7", 0, "阳光花园");
        IntentionCustomerCardActivity cards = next(search, IntentionCustomerCardActivity.class);
        ViewGroup stack = cards.findViewById(R.id.layoutview);
        assertEquals(2, stack.getChildCount());
        cards.findViewById(R.id.tv_next).performClick();
        assertEquals(1, stack.getChildCount());
        cards.findViewById(R.id.rl_close).performClick();
        assertTrue(cards.isFinishing());
    }
}
