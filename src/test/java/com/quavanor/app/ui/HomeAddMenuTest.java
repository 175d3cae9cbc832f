package com.quavanor.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.prinonia.agent.xf.ui.main.IndexMainFrament;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoEditActivity;
import com.prinonia.mobile.esfagent.dialog.EsfRobCustomerMainDialog;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseCellActivity;
import com.quavanor.app.ShellScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.base.StartEndpoints;
import standin.esf.EsfEndpoints;
import standin.esf.EsfCustomerEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home page after a login: its "+" menu's second-hand entries and the rob-customer dialog of its first showing. */
@RunWith(RobolectricTestRunner.class)
public class HomeAddMenuTest {

    private StandInServer server;
    private final EsfEndpoints esf = new EsfEndpoints();

    private FragmentActivity logIn() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent18", "13900000018", "secret18", "赵十八");
        server = new StandInServer(0).start(new StartEndpoints(), esf, new EsfCustomerEndpoints(esf));
        StartSupport.pointAppAt(server);
        Activity login = StartSupport.launch();
        StartSupport.logIn(login, "agent18", "secret18");
        return (FragmentActivity) StartSupport.show(StartSupport.waitForNextScreen(login));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Taps the home page's "+" and then the menu's entry. */
    private static void menu(FragmentActivity main, int entry) {
        IndexMainFrament home = (IndexMainFrament) main.getSupportFragmentManager().findFragmentByTag("首页");
        home.getView().findViewById(com.prinonia.agent.xf.R.id.img_add_view).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        menu.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newRentalAsksTheRentalTypeThenOpensTheRentCellChoice() throws Exception {
        FragmentActivity main = logIn();
        com.prinonia.agent.xf.XfStandIn.routeFromThisApp();
        menu(main, com.prinonia.agent.xf.R.id.tv_zf_add);
        DialogFragment type = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("show_choose_rental_house_type_dialog");
        assertNotNull(type);
        type.getDialog().findViewById(com.prinonia.mobile.esfagent.R.id.btn_rental_all).performClick();
        ShellScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EsfChooseCellActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void newCustomerOpensTheNewCustomerForm() throws Exception {
        FragmentActivity main = logIn();
        menu(main, com.prinonia.agent.xf.R.id.tv_customer_add);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EsfCustomerInfoEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(EsfCustomerInfoEditActivity.EXTRA_MODIFY_TYPE, 0));
    }

    @Test
    public void theFirstShowingOffersTheCustomerToRob() throws Exception {
        FragmentActivity main = logIn();
        java.util.List<com.alibaba.fastjson.JSONObject> buyers = server.state.catalogue(EsfEndpoints.BUYERS, standin.State.CITY_ID);
        com.alibaba.fastjson.JSONObject buyer = buyers.get(buyers.size() - 1); // the platform's buyers wait from the start: the rob list's newest
        ShellScreens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("rob_customer_dialog") != null);
        EsfRobCustomerMainDialog dialog = (EsfRobCustomerMainDialog) main.getSupportFragmentManager().findFragmentByTag("rob_customer_dialog");
        assertNotNull(dialog);
        assertEquals(buyer.getString("name"), ((com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo) dialog.getArguments()
                .getSerializable(EsfRobCustomerMainDialog.VO)).getCustomerDetailVo().getName());
    }
}
