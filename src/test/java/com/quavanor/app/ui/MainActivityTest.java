package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import android.graphics.Bitmap;

import com.quavanor.app.P2Screens;
import com.quavanor.app.activity.customer.ACT_AddCustomerNew;
import com.quavanor.app.activity.my.Act_changeName;
import com.quavanor.app.activity.my.Act_changeStore;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;
import standin.p1.StartEndpoints;
import standin.p2.AppEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after a login: each tab of its bar shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsPage() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent8", "13900000008", "secret8", "王八");
        StandInServer server = new StandInServer(0).start(new StartEndpoints());
        try {
            StartSupport.pointAppAt(server);
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent8", "secret8");
            Intent next = StartSupport.waitForNextScreen(login);
            assertNotNull(next);
            Activity main = StartSupport.show(next);
            assertEquals(MainActivity.class, main.getClass());
            for (String title : new String[]{"二手房", "店铺", "消息", "我的", "首页"}) {
                for (TextView text : StartSupport.texts(main)) {
                    if (title.contentEquals(text.getText()) && ((View) text.getParent()).hasOnClickListeners()) {
                        ((View) text.getParent()).performClick();
                        break;
                    }
                }
                StartSupport.settle(Duration.ofSeconds(1));
                Fragment page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(title);
                assertNotNull("no page for " + title, page);
                assertTrue(title, page.isAdded() && !page.isHidden());
            }
        } finally {
            server.stop();
        }
    }

    /** A store change asked for in the change-store screen, once the back office passes it, shows on the my page. */
    @Test
    public void approvedStoreChangeShowsOnTheMyPage() throws Exception {
        StartEndpoints.clear();
        long id = StartEndpoints.addAgent("agent6", "13900000006", "secret6", "赵六");
        StandInServer server = new StandInServer(0).start(new StartEndpoints(), new AppEndpoints());
        try {
            server.state.addStore(12, "滨江门店", 121);
            StartSupport.pointAppAt(server);
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent6", "secret6");
            Activity main = StartSupport.show(StartSupport.waitForNextScreen(login));

            Act_changeStore change = P2Screens.open(Act_changeStore.class, Act_changeStore::start);
            View commit = change.findViewById(R.id.activity_change_company_commit);
            P2Screens.waitFor(commit::isClickable); // the status is loaded: no change under review
            change.cropImage(android.net.Uri.parse("file:///sdcard/card.jpg")); // the card picked, then cropped
            Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            shadowOf(change).receiveResult(shadowOf(change).getNextStartedActivity(), Activity.RESULT_OK, cropped);
            change.<TextView>findViewById(R.id.activity_change_company_num).setText("12");
            commit.performClick();
            P2Screens.waitFor(() -> server.state.agent(id).storeRequest != null);
            assertEquals("滨江门店", server.state.agent(id).storeRequest.getString("newStoreName"));
            P2Screens.post(server, "/stand-in/store-audit", "{\"agentId\":" + id + ",\"pass\":true}");

            for (TextView text : StartSupport.texts(main)) {
                if ("我的".contentEquals(text.getText()) && ((View) text.getParent()).hasOnClickListeners()) {
                    ((View) text.getParent()).performClick();
                    break;
                }
            }
            P2Screens.waitFor(() -> main.findViewById(R.id.esf_my_store) != null
                    && "滨江门店".contentEquals(main.<TextView>findViewById(R.id.esf_my_store).getText()));
            assertEquals("滨江门店", main.<TextView>findViewById(R.id.esf_my_store).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** A customer the agent adds in the app counts in the main screen's notice. */
    @Test
    public void addedCustomerCountsInTheNotice() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent5", "13900000005", "secret5", "孙五");
        StandInServer server = new StandInServer(0).start(new StartEndpoints(), new AppEndpoints());
        try {
            StartSupport.pointAppAt(server);
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent5", "secret5");
            StartSupport.show(StartSupport.waitForNextScreen(login));
            UserSpManager sp = UserSpManager.getInstance(login);
            assertEquals(0, sp.getCntCustomer());

            ACT_AddCustomerNew add = P2Screens.open(ACT_AddCustomerNew.class, ACT_AddCustomerNew::launch);
            add.<TextView>findViewById(R.id.et_CustomerName).setText("吴八");
            add.<TextView>findViewById(R.id.et_CustomerPhone).setText("13700000008");
            add.findViewById(R.id.btnSave).performClick();
            P2Screens.waitFor(add::isFinishing);
            com.quavanor.app.manager.HandlerManager.getInstance().getHandler("mainhandle").sendEmptyMessage(MainActivity.MSG_LOGIN_CHECK);
            P2Screens.waitFor(() -> sp.getCntCustomer() == 1);
            assertEquals(1, sp.getCntCustomer());
        } finally {
            server.stop();
        }
    }

    /** A name saved in the change-name screen shows on the my page of the next login on another phone (no name kept there). */
    @Test
    public void savedNameShowsOnTheMyPageOfTheNextLogin() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent4", "13900000004", "secret4", "钱四");
        StandInServer server = new StandInServer(0).start(new StartEndpoints(), new standin.p2.MyEndpoints());
        try {
            StartSupport.pointAppAt(server);
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent4", "secret4");
            StartSupport.show(StartSupport.waitForNextScreen(login));
            Act_changeName change = org.robolectric.Robolectric.buildActivity(Act_changeName.class).setup().get();
            change.<TextView>findViewById(R.id.activity_change_new_name).setText("钱思远");
            change.findViewById(R.id.activity_change_company_commit).performClick();
            P2Screens.waitFor(change::isFinishing);

            UserSpManager.getInstance(login).setUserName(""); // another phone keeps no name
            StartSupport.pointAppAt(server); // no user cached
            Activity again = StartSupport.show(new Intent(login, LoginActivity.class));
            StartSupport.logIn(again, "agent4", "secret4");
            Activity main = StartSupport.show(StartSupport.waitForNextScreen(again));
            for (TextView text : StartSupport.texts(main)) {
                if ("我的".contentEquals(text.getText()) && ((View) text.getParent()).hasOnClickListeners()) {
                    ((View) text.getParent()).performClick();
                    break;
                }
            }
            P2Screens.waitFor(() -> main.findViewById(R.id.esf_my_name) != null
                    && "钱思远".contentEquals(main.<TextView>findViewById(R.id.esf_my_name).getText()));
            assertEquals("钱思远", main.<TextView>findViewById(R.id.esf_my_name).getText().toString());
        } finally {
            server.stop();
        }
    }
}
