package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemRobCustomerVm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 抢客: the rob list shows the waiting customers; the free rob takes one and opens the chat, a second rob of it is refused. */
@RunWith(RobolectricTestRunner.class)
public class EsfRobCustomerActivityTest {

    @Test
    public void robbingACustomerOpensTheChatAndOnlyOnce() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        JSONObject buyer = EsfStandIn.state().catalogue(standin.esf.EsfEndpoints.BUYERS, standin.State.CITY_ID).get(2);
        JSONObject waiting = EsfStandIn.endpoints.addRobCustomer(buyer.getLongValue("fddCustId"), "batch-1"); // the platform's buyer in a new batch
        final EsfRobCustomerActivity page = Robolectric.buildActivity(EsfRobCustomerActivity.class).setup().get();
        // the list's data stays null until the first page arrives (after the A/B-test call): wait for it
        EsfStandIn.await(() -> page.refreshListVm.getData() != null && !page.refreshListVm.getData().isEmpty());
        EsfItemRobCustomerVm first = page.refreshListVm.getData().get(0);
        assertEquals(buyer.getString("name"), first.getName());

        long fddCustId = waiting.getLongValue("fddCustId");
        page.onRoundButtonClick(fddCustId, "batch-1", 1);
        EsfStandIn.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(EsfCommonChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("cust_" + fddCustId, chat.getStringExtra("extra_conversation_id"));

        page.onRoundButtonClick(fddCustId, "batch-1", 1);
        EsfStandIn.await(() -> "客户已被抢走".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("客户已被抢走", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(page).peekNextStartedActivity() != null); // no second chat
    }
}
