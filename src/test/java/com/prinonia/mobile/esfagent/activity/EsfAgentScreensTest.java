package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.AgentLevelVo;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.quavanor.mobile.fddim.IMClientManager;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The agent's own pages: the level, the call number and calling, the explanations, the test settings, sharing to buyers. */
@RunWith(RobolectricTestRunner.class)
public class EsfAgentScreensTest {
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EasterEggActivity.EasterEggHelper.setUseCustomBaseUrl(false); // the esf addresses stay the stand-in's
    }

    private <T extends Activity> T next(Class<T> page) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void theLevelPageShowsTheCreditAndItsChanges() throws Exception {
        standin.State.Agent agent = EsfStandIn.agent();
        agent.changeCredit("带看成功", 80);
        agent.changeCredit("完善房源", 40);
        JumpHandler.toAgentLevel(caller);
        EsfAgentCreditLevelActivity page = next(EsfAgentCreditLevelActivity.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        EsfStandIn.await(() -> !EsfStandIn.rows(rv).isEmpty());
        List<Object> rows = EsfStandIn.rows(rv);
        AgentLevelVo head = (AgentLevelVo) rows.get(0);
        assertEquals(Math.min(standin.State.MAX_CREDIT, agent.credit), head.getCredit()); // the agent's one credit
        assertTrue(head.getLevel() >= 3); // gold from 600
        assertTrue(rows.size() >= 3);
    }

    @Test
    public void aCallNumberIsBoundOnceItIsAMobile() throws Exception {
        EsfBindingAxbPhoneNumberActivity page = Robolectric.buildActivity(EsfBindingAxbPhoneNumberActivity.class,
                new Intent(caller, EsfBindingAxbPhoneNumberActivity.class)).setup().get(); // no first-commit code opens it
        EditText number = editText(page.findViewById(R.id.esf_binding_axb_phone_number_et));
        View submit = page.findViewById(R.id.esf_binding_axb_phone_number_submit_btn);
        number.setText("1390000");
        assertFalse(submit.isEnabled());
        number.setText("13900000081");
        assertTrue(submit.isEnabled());
        submit.performClick();
        EsfStandIn.await(page::isFinishing);
        assertEquals("13900000081", EsfStandIn.agent().callNumber);
    }

    @Test
    public void theCallPageDialsTheNumber() {
        Intent intent = new Intent(caller, EsfCallActivity.class).putExtra("cellNum", "13900000091");
        EsfCallActivity page = Robolectric.buildActivity(EsfCallActivity.class, intent).setup().get();
        page.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000091", dial.getData().toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theRoutedCallPageKeepsItsNumber() {
        Intent intent = new Intent(caller, EsfCallActivity.class).putExtra("/esf_axb_cell_num", "13900000092"); // as /esf/page/esf_axb sends it
        EsfCallActivity page = Robolectric.buildActivity(EsfCallActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.tv_call).performClick();
        assertEquals("tel:13900000092", shadowOf(page).getNextStartedActivity().getData().toString());
    }

    @Test
    public void theMaintainedHousesAreExplained() {
        EsfExplainActivity.launch(caller, EsfExplainActivity.TYPE_MY_MAINTAIN_HOUSE); // the esf home's "?" icon
        EsfExplainActivity page = next(EsfExplainActivity.class);
        assertEquals("我维护的房源说明", page.viewModel.getTitle());
        assertEquals(5, page.viewModel.getDatas().size());
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theTestSettingsTakeOnlyAnAddress() {
        EasterEggActivity.launch(caller);
        EasterEggActivity page = next(EasterEggActivity.class);
        ((android.widget.RadioGroup) page.findViewById(R.id.rg_url)).check(R.id.rb_url_custom);
        ((EditText) page.findViewById(R.id.et_url)).setText("not an address");
        page.findViewById(R.id.btn_confirm).performClick();
        assertEquals("输入的url不符合规范", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.et_url)).setText("http://127.0.0.1:8090/");
        page.findViewById(R.id.btn_confirm).performClick();
        assertTrue(page.isFinishing());
        assertEquals("http://127.0.0.1:8090/", EasterEggActivity.EasterEggHelper.getEsfBaseUrl());
    }

    @Test
    public void aHouseIsSharedToTheBuyersOfTheChats() throws Exception {
        com.alibaba.fastjson.JSONObject buyer = EsfStandIn.state().catalogue(standin.esf.EsfEndpoints.BUYERS, standin.State.CITY_ID).get(1);
        com.alibaba.fastjson.JSONObject known = EsfStandIn.endpoints.addRobCustomer(buyer.getLongValue("fddCustId"), "b9");
        known.put("connectFlag", true);
        long buyerId = known.getLongValue("fddCustId");
        SharedPref.getInstance().setImId("im-agent-p5");
        IMClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "test-app", "test-key");
        IMClientManager.getInstance().open("im-agent-p5", new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
            }
        });
        try {
            AVIMConversation chat = IMClientManager.getInstance().getClient().getConversation("conv-p5-" + buyerId);
            chat.setAttribute("type", 7);
            chat.setAttribute("buyer", "{\"id\":" + buyerId + ",\"name\":\"买家\"}");
            AVIMTextMessage asked = new AVIMTextMessage();
            asked.setText("这套房还在吗");
            chat.sendMessage(asked, null); // a chat that has messages
            Intent intent = new Intent(caller, EsfChooseImCustomerActivity.class).putExtra("houseId", 7L).putExtra("houseInfo", "翠苑一区 2室");
            EsfChooseImCustomerActivity page = Robolectric.buildActivity(EsfChooseImCustomerActivity.class, intent).setup().get();
            assertEquals("选择客户", ((TextView) page.findViewById(R.id.tv_center_title)).getText().toString());
            RecyclerView rv = page.findViewById(R.id.rv);
            EsfStandIn.await(() -> !EsfStandIn.rows(rv).isEmpty());
            EsfConversationData row = EsfStandIn.<EsfConversationData>rows(rv).get(0);
            assertEquals(buyer.getString("name"), row.getBuyer().getName()); // the agent's name for the buyer
            assertTrue(row.isCustomerCallable());
        } finally {
            SharedPref.getInstance().setImId(null);
            IMClientManager.getInstance().close(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient client, AVIMException e) {
                }
            });
        }
    }

    /** A picker row bound again to a chat whose buyer is missing shows none of the earlier buyer's name and badge. */
    @Test
    public void aPickerRowReboundToAChatWithNoBuyerKeepsNoneOfTheEarlierBuyer() {
        View row = android.view.LayoutInflater.from(caller).inflate(R.layout.esf_item_choose_im_customer, null);
        com.prinonia.mobile.esfagent.holder.EsfChooseImCustomerHolder holder = new com.prinonia.mobile.esfagent.holder.EsfChooseImCustomerHolder(row);
        EsfConversationData named = new EsfConversationData();
        named.setBuyer(new com.prinonia.mobile.esfagent.im.EsfImMember());
        named.getBuyer().setName("王先生");
        holder.update(named);
        holder.update(new EsfConversationData()); // the same row, recycled for a chat with no buyer
        assertEquals("", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_message_avatar).getVisibility());
    }
}
