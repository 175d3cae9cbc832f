package com.prinonia.agent.kdd.ui;

import android.content.Intent;
import android.widget.TextView;

import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.event.PaySucEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The discount's success page: shows what it was given; leaving it tells the pages behind that payment is done. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DiscountSucActTest {

    public static class Listener {
        final List<PaySucEvent> got = new ArrayList<>();

        @Subscribe
        public void on(PaySucEvent event) {
            got.add(event);
        }
    }

    @Test
    public void showsTheOfferAndReportsPaymentWhenLeft() {
        Intent intent = new Intent().putExtra("title", "驻场助手").putExtra("value", "30天");
        ActivityController<DiscountSucAct> controller = Robolectric.buildActivity(DiscountSucAct.class, intent).setup();
        DiscountSucAct activity = controller.get();
        assertEquals("驻场助手", ((TextView) activity.findViewById(R.id.tv_garrison_title)).getText().toString());
        assertEquals("30天", ((TextView) activity.findViewById(R.id.tv_zhushou_value)).getText().toString());
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            activity.findViewById(R.id.button_submit).performClick();
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
            assertEquals(1, listener.got.size());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
