package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.constant.Constants;
import com.prinonia.agent.xf.logic.main.MainPresenter;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.receiver.PushMessageManager;
import com.prinonia.mobile.esfagent.receiver.EsfPushRouterReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;
import standin.base.StartEndpoints;
import standin.shell.AppEndpoints;
import standin.chat.MessageEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after a login: its tabs, its counts, the city's second-hand support and what other screens send it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final AppEndpoints app = new AppEndpoints();
    private StandInServer server;
    private MainActivity shown;

    /** Logs agent8 in from the start and opens the main screen the login leads to. */
    private MainActivity logIn() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent8", "13900000008", "secret8", "王八");
        server = new StandInServer(0).start(new StartEndpoints(), app, new MessageEndpoints());
        StartSupport.pointAppAt(server);
        Activity login = StartSupport.launch();
        StartSupport.logIn(login, "agent8", "secret8");
        Intent next = StartSupport.waitForNextScreen(login);
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), next);
        Activity main = StartSupport.show(next);
        assertEquals(MainActivity.class, main.getClass());
        shown = (MainActivity) main;
        return shown;
    }

    @After
    public void tearDown() throws InterruptedException {
        MessageEndpoints.clear();
        Constants.sourceDateList = null;
        if (shown != null) { // the screen stays: no later test's posts reach it, nor its loads end there
            shown.mainPresenter.detachVM();
            HandlerManager.getInstance().unRegisterHandler("mainhandle");
            com.prinonia.agent.xf.ui.main.MainTabActivityCore.handler = null;
        }
        ShellScreens.settle();
        if (server != null) {
            server.stop();
        }
    }

    /** The my-page counts the badge adds: customers, posts, settings, commission, feedback. */
    private static int stored(UserSpManager sp) {
        return sp.getCntCustomer() + sp.getCntPost() + sp.getCntSetting() + sp.getCommissionUnreadCount() + sp.getFeedbackUnreadCount();
    }

    private static String current(MainActivity main) {
        return main.getTabAdapter().getCurrentTab().title;
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        MainActivity main = logIn();
        for (String title : new String[]{"二手房", "店铺", "客户", "消息", "首页"}) {
            View tab = null;
            for (TextView text : StartSupport.texts(main)) {
                if (title.contentEquals(text.getText()) && ((View) text.getParent()).hasOnClickListeners()) {
                    tab = (View) text.getParent(); // the last: the bar is under the pages (the home's icons bear tabs' titles too)
                }
            }
            tab.performClick();
            ShellScreens.waitFor(() -> title.equals(current(main)));
            StartSupport.settle(Duration.ofSeconds(1));
            Fragment page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(title);
            assertNotNull("no page for " + title, page);
            assertTrue(title, page.isAdded() && !page.isHidden());
        }
    }

    /** The messages tab counts the stand-in's unread messages (with the stored my-page counts), again on message 3. */
    /** A session the server no longer knows (code 10012 on the notice load) asks the agent to log in again. */
    @Test
    public void aLostSessionAsksToLogInAgain() throws Exception {
        MainActivity main = logIn();
        StartEndpoints.agent(UserSpManager.getInstance(main).getAgentId()).token = "a-later-login";
        main.startLoadNotice();
        ShellScreens.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("登录已过期，请重新登录", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theMessagesBadgeShowsTheUnreadCount() throws Exception {
        MessageEndpoints.clear();
        MessageEndpoints.addMessage(3, "通知", "门店审核通过", "2026-01-05 09:30");
        MessageEndpoints.addMessage(5, "进度", "客户已带看", "2026-01-05 10:30");
        MainActivity main = logIn();
        UserSpManager sp = UserSpManager.getInstance(main);
        TextView badge = (TextView) ((android.view.ViewGroup) main.getTab5()).getChildAt(1);
        ShellScreens.waitFor(() -> String.valueOf(2 + stored(sp)).contentEquals(badge.getText()));
        assertEquals(String.valueOf(2 + stored(sp)), badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        MessageEndpoints.addMessage(3, "通知", "佣金已到账", "2026-01-05 11:30");
        sp.setFeedbackUnreadCount(2); // as MyFragment stores it
        HandlerManager.getInstance().getHandler("mainhandle").sendEmptyMessage(3);
        ShellScreens.waitFor(() -> String.valueOf(3 + stored(sp)).contentEquals(badge.getText()));
        assertEquals(String.valueOf(3 + stored(sp)), badge.getText().toString());
        sp.setFeedbackUnreadCount(0);
    }

    /** The shop tab's badge shows the new follows and likes of the agent's shop that the stand-in holds. */
    @Test
    public void theShopBadgeShowsItsNewFollowsAndLikes() throws Exception {
        MainActivity main = logIn();
        standin.State.Agent agent = StartEndpoints.agent(UserSpManager.getInstance(main).getAgentId());
        agent.shopFocusCount = 2;
        agent.shopZanCount = 1;
        HandlerManager.getInstance().getHandler("mainhandle").sendEmptyMessage(3);
        TextView badge = (TextView) ((android.view.ViewGroup) main.getTab3()).getChildAt(1);
        ShellScreens.waitFor(() -> "3".contentEquals(badge.getText()));
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    /** In a city without the second-hand business, the second-hand tab asks once, keeps the answer and then opens. */
    @Test
    public void aCityWithoutSecondHandIsAskedAndKept() throws Exception {
        app.esfCities.remove(121L);
        MainActivity main = logIn();
        main.getTab2().performClick();
        ShellScreens.waitFor(() -> main.mainPresenter.citySupportErHouseFlag == MainPresenter.CITY_NOT_SUPPORT_ESF_VALUE);
        assertEquals(MainPresenter.CITY_NOT_SUPPORT_ESF_VALUE, main.mainPresenter.citySupportErHouseFlag);
        assertEquals(false, UserSpManager.getInstance(main).getCitySupportSecondHouse(121));
        assertEquals("二手房", current(main));
    }

    /** An empty answer to whether the city has the second-hand business lets the next tap on the tab ask again. */
    @Test
    public void anEmptyAnswerAboutSecondHandIsAskedAgain() throws Exception {
        MainActivity main = logIn();
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        server.handle("/agents/settings/businessdevelop/city/" + main.mainPresenter.getCityId(), exchange -> {
            asked.incrementAndGet();
            StandInServer.json(exchange, "{\"code\":200,\"msg\":\"\",\"data\":\"\"}");
        });
        main.getTab2().performClick();
        ShellScreens.waitFor(() -> asked.get() == 1
                && main.mainPresenter.citySupportErHouseFlag == MainPresenter.CITY_UPPORT_ESF_INIT_VALUE);
        assertEquals(MainPresenter.CITY_UPPORT_ESF_INIT_VALUE, main.mainPresenter.citySupportErHouseFlag);
    }

    /** The codes other screens post to "mainhandle": 16 (my tab), 9 (a new login), 291 (a city chosen), 3 with 124 (the agent's info). */
    @Test
    public void eachHandlerCodeDoesItsJob() throws Exception {
        MainActivity main = logIn();
        android.os.Handler handler = HandlerManager.getInstance().getHandler("mainhandle");
        handler.sendEmptyMessage(Constants.FLAG_CHANGE_TAB_MY);
        ShellScreens.waitFor(() -> "消息".equals(current(main)));
        assertEquals("消息", current(main));

        handler.sendEmptyMessage(Constants.FLAG_LOGIN_SUCCESS);
        ShellScreens.waitFor(() -> "首页".equals(current(main)));
        assertEquals("首页", current(main));

        UserSpManager sp = UserSpManager.getInstance(main);
        sp.setCityId(121);
        sp.setCityName("上海");
        handler.sendEmptyMessage(Constants.FLAG_REFRESH_CITY_LIST);
        ShellScreens.waitFor(() -> Constants.sourceDateList != null);
        assertEquals(5, Constants.sourceDateList.cities.size());
        assertEquals("杭州", Constants.sourceDateList.nearbyCities.get(0).name);

        sp.setAgentName("");
        Message store = Message.obtain(handler, 3);
        store.arg1 = 124;
        handler.sendMessage(store);
        ShellScreens.waitFor(() -> "王八".equals(sp.getAgentName()));
        assertEquals("王八", sp.getAgentName());
    }

    /** Each caller's curTab: the customers (3), the shop (2), the messages (4) and the second-hand tab (1). */
    @Test
    public void eachCallersTabIsTheOneItMeans() throws Exception {
        MainActivity main = logIn();
        String[][] callers = {{"client", "客户"}, {"jjr_store_tab", "店铺"}, {"posts_dynamic", "消息"}, {"to_esf_main", "二手房"}};
        for (String[] caller : callers) {
            Intent push = PushMessageManager.getInstance().redirectApp(main, caller[0], "{}");
            assertEquals(MainActivity.class.getName(), push.getComponent().getClassName());
            main.onNewIntent(push);
            ShellScreens.waitFor(() -> caller[1].equals(current(main)));
            assertEquals(caller[0], caller[1], current(main));
        }
    }

    /** A second-hand push's "url" (EsfPushRouterReceiver) opens its page. */
    @Test
    public void aSecondHandPushLinkOpensItsPage() throws Exception {
        MainActivity main = logIn();
        android.app.Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).clearNextStartedActivities();
        context.sendBroadcast(new Intent(context, EsfPushRouterReceiver.class).putExtra("url", "fdd-agent://esf/esf_enter_out_call").putExtra("pushId", 9));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent push = shadowOf(context).getNextStartedActivity();
        assertEquals("com.quavanor.app.MainActivity", push.getAction());
        main.onNewIntent(push);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(com.prinonia.mobile.esfagent.activity.EsfModifyAxbActivity.class.getName(), opened.getComponent().getClassName());
    }
}
