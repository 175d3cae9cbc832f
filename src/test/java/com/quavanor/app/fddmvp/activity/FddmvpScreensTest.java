package com.quavanor.app.fddmvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.chat.ChatScreens;
import com.quavanor.app.fddmvp.activity.bestvillage.AddBestVillageActivity;
import com.quavanor.app.fddmvp.activity.bestvillage.BestVillageActivity;
import com.quavanor.app.fddmvp.activity.customer.UnLockCustomerListActivity;
import com.quavanor.app.fddmvp.activity.my.AccountSettingActivity;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.quavanor.app.fddmvp.activity.my.BindAxbPhoneNumberActivity;
import com.quavanor.app.fddmvp.activity.my.CreditActivity;
import com.quavanor.app.fddmvp.activity.my.NoCreditActivity;
import com.quavanor.app.fddmvp.activity.poster.HousePosterActivity;
import com.quavanor.app.fddmvp.activity.store.MyStoreActivity;
import com.quavanor.app.fddmvp.activity.store.MyStoreManageActivity;
import com.quavanor.app.fddmvp.activity.store.MyStorePropertyAddedActivity;
import com.quavanor.app.fddmvp.bean.VillageInfoEntity;
import com.quavanor.app.fddmvp.fragment.PropertyCollectedFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.chat.CallNumberEndpoints;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's own screens of the app MVP part, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FddmvpScreensTest {

    @Before
    public void logIn() {
        ChatScreens.logIn(2001, null);
    }

    @After
    public void drain() throws InterruptedException {
        ChatScreens.drain();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void agentToolsListsTheToolsAndOpensThePosterMaker() {
        AgentToolActivity a = open(AgentToolActivity.class, new Intent());
        assertEquals("推盘必备", title(a));
        RecyclerView tools = (RecyclerView) a.findViewById(R.id.rcy_content);
        assertEquals(4, tools.getAdapter().getItemCount());
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 1920);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(HousePosterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageScreensOpen() {
        assertEquals("消息列表", title(open(MessageRecordActivity.class, new Intent())));
        MyMessageActivity my = open(MyMessageActivity.class, new Intent().putExtra(MyMessageActivity.KEY_CURRENT_ITEM, 2));
        assertEquals("我的消息", title(my));
        assertEquals(2, my.currentItem);
    }

    @Test
    public void myPropertiesHostTheirList() {
        PropertyCollectedActivity a = open(PropertyCollectedActivity.class, new Intent());
        assertEquals("我的楼盘", title(a));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("message") instanceof PropertyCollectedFragment);
    }

    @Test
    public void newAndOfflinePropertiesAreTitledByTheirList() {
        assertEquals("今日最新楼盘", title(open(PropertyOnOfflineActivity.class,
                new Intent().putExtra(PropertyOnOfflineActivity.KEY_FROM_WHERE, PropertyOnOfflineActivity.FROM_NEW))));
        assertEquals("明日下线楼盘", title(open(PropertyOnOfflineActivity.class,
                new Intent().putExtra(PropertyOnOfflineActivity.KEY_FROM_WHERE, PropertyOnOfflineActivity.FROM_OFFLINE))));
    }

    @Test
    public void hotActivitiesOpenForTheRegion() {
        HotHuoDongActivity a = open(HotHuoDongActivity.class, new Intent().putExtra(HotHuoDongActivity.KEY_REGION_ID, 12));
        assertEquals("热门活动", title(a));
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("message"));
    }

    @Test
    public void creditScreensShowTheirRules() {
        CreditActivity credit = open(CreditActivity.class, new Intent());
        assertEquals("我的积分", title(credit));
        assertEquals("积分规则", ((TextView) credit.findViewById(R.id.right)).getText().toString());
        NoCreditActivity none = open(NoCreditActivity.class, new Intent());
        none.findViewById(R.id.tv_apply).performClick();
        assertEquals(com.quavanor.app.activity.my.Act_applyCooperate.class.getName(),
                shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outboundNumberStartsWithTheAgentsPhoneAndIsSaved() throws Exception {
        StandInServer server = new StandInServer(0).start(new CallNumberEndpoints());
        server.state.addAgent(2001);
        try {
            ChatScreens.logIn(2001, server);
            UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setPhone("13911112222");
            BindAxbPhoneNumberActivity a = open(BindAxbPhoneNumberActivity.class, new Intent());
            assertEquals("我的外呼号码", title(a));
            EditText number = (EditText) a.findViewById(R.id.edt_axb_tel);
            assertEquals("13911112222", number.getText().toString());

            number.setText("12345");
            a.findViewById(R.id.btn_save).performClick();
            ChatScreens.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

            number.setText("13800138000");
            a.findViewById(R.id.btn_save).performClick();
            ChatScreens.waitFor(a::isFinishing);
            assertEquals("13800138000", server.state.agent(2001).callNumber);
            assertTrue(a.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** 账户设置 shows its rows' words and the logout button's (退出登录). */
    @Test
    public void accountSettingsOpen() {
        AccountSettingActivity a = open(AccountSettingActivity.class, new Intent());
        assertEquals("账户设置", title(a));
        assertTrue(EsfScreens.shows(a, "修改密码"));
        assertEquals("退出登录", ((android.widget.TextView) a.findViewById(R.id.btn_logout)).getText().toString());
    }

    @Test
    public void bestVillagesWithoutAnyAskForOne() {
        BestVillageActivity a = open(BestVillageActivity.class, new Intent());
        assertEquals("精耕小区(最多5个)", title(a));
        assertEquals(AddBestVillageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        VillageInfoEntity v = new VillageInfoEntity();
        v.villageId = 5;
        v.villageName = "碧云国际";
        ArrayList<VillageInfoEntity> chosen = new ArrayList<>();
        chosen.add(v);
        AddBestVillageActivity add = open(AddBestVillageActivity.class, new Intent().putExtra(AddBestVillageActivity.EXTRA_VILLAGE_LIST, chosen));
        assertTrue(add.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof com.quavanor.app.fddmvp.activity.bestvillage.AddBestVillageFragment);
    }

    @Test
    public void storeScreensOpen() {
        assertEquals("我的店铺", title(open(MyStoreActivity.class, new Intent())));
        assertEquals("房源管理", title(open(MyStoreManageActivity.class, new Intent().putExtra(MyStoreManageActivity.EXTRA_STORE_PROPERTIES, "[]"))));
        assertEquals("添加楼盘", title(open(MyStorePropertyAddedActivity.class, new Intent())));
    }

    @Test
    public void unlockedCustomersShowTheirHelpTip() {
        UnLockCustomerListActivity a = open(UnLockCustomerListActivity.class, new Intent());
        assertEquals("待锁定客户", title(a));
        a.findViewById(R.id.add_customer).performClick();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.ll_unlock_customer_tip).getVisibility());
    }
}
