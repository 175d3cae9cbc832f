package com.prinonia.agent.xf.ui.kdd;

import android.view.View;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.ui.kdd.fragment.KDDNewHousePageFragment;
import com.prinonia.agent.xf.ui.kdd.fragment.KDDSecondHousePageFragment;
import com.prinonia.agent.xf.ui.kdd.fragment.KddRentHousePageFragment;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.quavanor.app.manager.UserSpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-house "客多多" page: its title, the guide action hidden, and no rule page without a rule address. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class KddPageListActivityTest {

    /** The page is one of a logged-in agent's: its lists ask for the agent's id. */
    @Before
    public void signIn() {
        com.quavanor.app.model.User agent = new com.quavanor.app.model.User();
        agent.serverId = 1001;
        agent.token = "token-1001";
        com.quavanor.app.manager.UserManager users = com.quavanor.app.manager.UserManager.getInstance(RuntimeEnvironment.getApplication());
        users.clearCurrentUser();
        users.saveAndSetCurrentUser(agent);
    }

    @Test
    public void opensWithItsTitleAndNoGuide() {
        KddPageListActivity activity = Robolectric.buildActivity(KddPageListActivity.class).setup().get();
        assertEquals("客多多", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        TextView guide = (TextView) activity.findViewById(R.id.right);
        assertEquals("使用指南", guide.getText().toString());
        assertEquals(View.GONE, guide.getVisibility());
        activity.findViewById(R.id.llRight).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * With the three businesses open (as the agent's info tells them), each tab lists the agent's stations under a
     * header of its counts. The stand-in serves no 客多多 statistics, so the test hands each page its answer.
     */
    @Test
    public void eachOpenBusinessShowsItsStations() throws Exception {
        standin.StandInServer server = XfStandIn.startAsAgent("agent97", "13900000097");
        try {
            UserSpManager sp = UserSpManager.getInstance(RuntimeEnvironment.getApplication());
            sp.setKeDuoDuoOPen(true);
            sp.setSecKeDuoDuoOPen(true);
            sp.setRentKeDuoDuoOPen(true);
            KddPageListActivity activity = Robolectric.buildActivity(KddPageListActivity.class).setup().get();
            XfStandIn.awaitCalls();

            MyHoldStaticInfoEntity newHouses = new MyHoldStaticInfoEntity();
            newHouses.leadPortUsed = 1;
            newHouses.leadPortTotal = 3;
            KDDNewHousePageFragment newPage = page(activity, KDDNewHousePageFragment.class);
            newPage.agentHoldStaticReslut(0, newHouses);
            newPage.agentHoldPropertyReslut(0, new ArrayList<>());

            EsfOrRentKDDStaticEntity secondHand = new EsfOrRentKDDStaticEntity();
            secondHand.packageName = "二手房客多多季度套餐";
            secondHand.stationUsed = 2;
            secondHand.stationLimit = 5;
            secondHand.leftDays = 30;
            page(activity, KDDSecondHousePageFragment.class).agentEsfOrRentHoldStaticResult(secondHand);

            EsfOrRentKDDStaticEntity rent = new EsfOrRentKDDStaticEntity();
            rent.stationUsed = 4;
            rent.stationLimit = 6;
            page(activity, KddRentHousePageFragment.class).agentEsfOrRentHoldStaticResult(rent);

            assertTrue(EsfScreens.shows(activity, "1/3")); // new houses: stations used of total, and 去驻守
            assertTrue(EsfScreens.shows(activity, "去驻守"));
            assertTrue(EsfScreens.shows(activity, "2/5")); // second-hand: the package and its stations
            assertTrue(EsfScreens.shows(activity, "二手房客多多季度套餐"));
            assertTrue(EsfScreens.shows(activity, "4")); // rent: stations used and their limit
            assertTrue(EsfScreens.shows(activity, "6"));
        } finally {
            server.stop();
        }
    }

    /** A 客多多 list page's layout: the list tool's no-data call shows its empty view (loadEmpty). */
    @Test
    public void theListToolShowsThePagesEmptyView() {
        View page = View.inflate(RuntimeEnvironment.getApplication(), R.layout.kdd_second_page_fragment, null);
        com.prinonia.agent.xf.ui.base.recyclerview.PageLoadTool.getInstance(page).showLoadNoData();
        assertEquals(View.VISIBLE, page.findViewById(R.id.loadEmpty).getVisibility());
    }

    /** The tab page of that class (the tabs' pager keeps all three). */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment tabs : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
            }
        }
        throw new AssertionError("no tab page " + type.getSimpleName());
    }
}
