package com.quavanor.app.ui;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.prinonia.agent.kdd.ui.JsBridgeWebAct;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.shop.activity.MyNewHouseActivity;
import com.prinonia.agent.xf.ui.my.CreditActivity;
import com.prinonia.agent.xf.ui.my.SettingAct;
import com.prinonia.agent.xf.ui.my.MyCommsionAct;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.activity.EsfCommonHouseListActivity2;
import com.prinonia.mobile.esfagent.activity.EsfCustomerTabActivity;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.prinonia.mobile.esfagent.im.EsfImUtil;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.fddmvp.activity.customer.NewHouseCustomerActivity;
import com.quavanor.app.ui.chat.MessageTabFragment;
import com.quavanor.app.ui.my.MyInfoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.StandInServer;
import standin.base.HomeEndpoints;
import standin.base.StartEndpoints;
import standin.esf.EsfIndexEndpoints;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * After a login as the start command makes it (an agent bound to a store of its city whose second-hand
 * service is open), the main screen's tabs show their entries and entries open their screens, which load
 * from the stand-in; one login for all the tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class MainTabsTest {

    @Test
    public void theTabsShowTheirEntriesAndEntriesOpenTheirScreens() throws Exception {
        StartEndpoints.clear();
        HomeEndpoints.clear();
        EsfIndexEndpoints.clear();
        EsfImUtil.logoutIm(null);
        StandInServer server = new StandInServer(0).start(StandInServer.allParts());
        try {
            StartSupport.pointAppAt(server);
            long agentId = StartSupport.addAgentWithStore("agent15", "secret15");
            StartSupport.addConversation(agentId, "conv-15", "王先生", "还在卖吗");
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent15", "secret15");
            Activity main = StartSupport.show(StartSupport.waitForNextScreen(login));

            // home: the server's icons; an icon opens its page, a web link its web page (the "+" menu: HomeAddMenuTest)
            Map<View, String> home = StartSupport.entries(StartSupport.openTab(main, "首页").getView());
            assertTrue(home.toString(), home.containsValue("客户") && home.containsValue("多多学院"));
            assertTrue(StartSupport.describe(main), !StartSupport.describe(main).contains("门店审核中")); // its header tells the agent's store bound
            String customers = StartSupport.tap(entry(home, "客户"), false);
            assertOpens(EsfCustomerTabActivity.class, customers); // the agent's own customers
            assertTrue(customers, !customers.contains("no size")); // its filter bar's groups and its list have room
            assertOpens(JsBridgeWebViewActivity.class, StartSupport.tap(entry(home, "多多学院"), false));

            // second-hand: the store and its open service let the entries through to the house lists
            Map<View, String> esf = StartSupport.entries(StartSupport.openTab(main, "二手房").getView());
            assertOpens(EsfCommonHouseListActivity2.class, StartSupport.tap(entry(esf, "公司房源"), false));

            // shop: an agent bound to a store has its shop open; the shop's card and its entries show and open
            View shopPage = StartSupport.openTab(main, "店铺").getView();
            Map<View, String> shop = StartSupport.entries(shopPage);
            assertTrue(shop.toString(), StartSupport.texts(main).stream().anyMatch(t -> "agent15的网店".contentEquals(t.getText())));
            assertOpens(MyNewHouseActivity.class, StartSupport.tap(entry(shop, "新房 0"), false));
            // sharing the shop to moments draws its poster from the shop's data (the tap and the drawing throw nothing)
            FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
            new java.util.ArrayList<>(StartSupport.entries(shopPage.findViewById(com.prinonia.agent.xf.R.id.share)).keySet()).get(1).performClick();
            ShellScreens.waitFor(() -> fragments.findFragmentByTag("share_dialog") != null);
            ((DialogFragment) fragments.findFragmentByTag("share_dialog")).getDialog().findViewById(com.prinonia.agent.xf.R.id.tv_share_moments).performClick();
            ShellScreens.waitFor(() -> fragments.findFragmentByTag("generate_poster") == null);

            // customers: the tab's page shows its entries, each with a size, and 全部客户 opens the customer list
            View customerPage = StartSupport.openTab(main, "客户").getView();
            StringBuilder unsized = new StringBuilder();
            StartSupport.unsized(customerPage, "", unsized);
            assertTrue(unsized.toString(), unsized.length() == 0);
            assertOpens(NewHouseCustomerActivity.class, StartSupport.tap(entry(StartSupport.entries(customerPage), "全部客户"), false));

            // the home header's avatar opens the my page, whose rows show and open their screens
            home = StartSupport.entries(StartSupport.openTab(main, "首页").getView());
            entry(home, "#toolbar_customer_logo").performClick();
            Activity my = StartSupport.show(StartSupport.waitForNextScreen(main));
            assertTrue(my instanceof MyInfoAct);
            StartSupport.layOut(my);
            Map<View, String> rows = StartSupport.entries(my.getWindow().getDecorView());
            assertTrue(StartSupport.describe(my), StartSupport.describe(my).contains("\n  浦东门店\n"));
            assertOpens(MyCommsionAct.class, StartSupport.tap(entry(rows, "新房佣金"), false));
            String points = StartSupport.tap(entry(rows, "积分"), false);
            assertOpens(CreditActivity.class, points);
            assertTrue(points, points.contains("我的积分") && !points.contains("多多信用"));
            // the live channel and the customer figures open the stand-in's pages that myinfo names
            assertOpens(JsBridgeWebViewActivity.class, StartSupport.tap(entry(rows, "直播频道"), false));
            assertOpens(JsBridgeWebAct.class, StartSupport.tap(entry(rows, "客多多管家"), false));
            assertOpens(SettingAct.class, StartSupport.tap(entry(rows, "设置"), false)); // the page's own entry above its list

            // the messages tab logs in to the IM and lists the agent's conversations
            MessageTabFragment messages = (MessageTabFragment) StartSupport.openTab(main, "消息");
            ShellScreens.waitFor(() -> messages.getmAdapter().getList() != null && !messages.getmAdapter().getList().isEmpty());
            assertTrue(messages.getmAdapter().getList().stream()
                    .anyMatch(c -> "conv-15".equals(((EsfConversationData) c).getConversationId())));
            StartSupport.layOut(main);
            assertTrue(StartSupport.describe(main), !StartSupport.describe(main).contains("加载中...")); // one page holds them all
            assertOpens(EsfCommonChatActivity.class, StartSupport.tap(StartSupport.entries(messages.getView()).entrySet().stream()
                    .filter(e -> e.getValue().contains("王先生")).findFirst().get().getKey(), false));

            // without a store the same entry asks to bind one
            StartEndpoints.agent(agentId).storeId = 0;
            StartSupport.openTab(main, "首页");
            esf = StartSupport.entries(StartSupport.openTab(main, "二手房").getView());
            String gate = StartSupport.tap(entry(esf, "公司房源"), false);
            assertTrue(gate, gate.startsWith("dialog:") && gate.contains("立即绑定"));
            // and the shop is not open yet: the tab offers to open it
            StartSupport.openTab(main, "店铺");
            assertTrue(StartSupport.texts(main).stream().anyMatch(t -> "开通我的微店".contentEquals(t.getText())));
        } finally {
            // the screens' calls to the stand-in end before it stops (one failing later would toast into the next test)
            ShellScreens.awaitCalls();
            EsfImUtil.logoutIm(null);
            server.stop();
            ShellScreens.settle();
        }
    }

    private static View entry(Map<View, String> entries, String label) {
        for (Map.Entry<View, String> e : entries.entrySet()) {
            if (e.getValue().replace(" [image]", "").equals(label)) {
                return e.getKey();
            }
        }
        throw new AssertionError("no entry " + label + " in " + entries.values());
    }

    private static void assertOpens(Class<? extends Activity> screen, String opened) {
        assertNotNull(opened);
        assertTrue(opened, opened.startsWith("screen: " + screen.getName() + "\n"));
    }
}
