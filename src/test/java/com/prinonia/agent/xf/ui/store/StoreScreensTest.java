package com.prinonia.agent.xf.ui.store;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.ui.store.fragment.MyStoreAddOrDeleteFragment;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.xf.XfStoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agent's shop (我的店铺): its houses from the server, and the page that adds houses to it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StoreScreensTest {

    private XfStoreEndpoints store;
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        store = new XfStoreEndpoints();
        server = XfStandIn.start(store);
        store.addAgent(1001);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Agent 1001 in 上海 (121) with an empty shop. */
    private Activity caller() {
        UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser(); // saving does not replace a user another test left cached
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setCityId(121);
        return XfStandIn.loggedInCaller(1001);
    }

    @Test
    @Config(qualifiers = "w360dp-h1800dp")
    public void shopListsTheHousesInIt() throws Exception {
        Activity my = caller();
        store.shops.get(1001L).addAll(Arrays.asList(1212L, 1211L)); // two of the catalogue's projects
        NewStoreActivity.toHere(my);
        NewStoreActivity shop = XfStandIn.openNext(my, NewStoreActivity.class);
        RecyclerView list = shop.findViewById(R.id.recycler_view);
        // the agent's card as header, then the shop's new houses in the order added
        XfStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // the card binds its views and the rows under it show the houses
        List<String> shown = EsfScreens.texts(shop);
        assertTrue(shown.toString(), shown.contains("我的小店") || shown.stream().anyMatch(t -> t.endsWith("的小店")));
        assertTrue(shown.toString(), shown.contains("徐汇云锦") && shown.contains("滨江壹号院"));
    }

    @Test
    public void addPageOffersTheCitysProjectsAndAddsThePicked() throws Exception {
        Activity shop = caller();
        NewStoreAddOrDeleteActivity.toHere(shop, 0);
        NewStoreAddOrDeleteActivity add = XfStandIn.openNext(shop, NewStoreAddOrDeleteActivity.class);
        assertEquals("添加楼盘", ShellScreens.text(add, R.id.tvTitle));
        RecyclerView list = add.findViewById(R.id.recycler_view);
        XfStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertEquals(3, list.getAdapter().getItemCount()); // the catalogue's projects of 上海

        MyStoreAddOrDeleteFragment page = (MyStoreAddOrDeleteFragment) add.getSupportFragmentManager().findFragmentById(R.id.fragment_my_store_add_or_delete);
        page.onContentItemClick(1);
        page.doSubmit();
        XfStandIn.await(add::isFinishing);
        assertTrue(add.isFinishing());
        assertEquals(Arrays.asList(1212L), Arrays.asList(store.shops.get(1001L).toArray()));
    }
}
