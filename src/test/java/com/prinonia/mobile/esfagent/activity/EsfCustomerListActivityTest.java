package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.house.helper.ListFilterCacheHelper;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemCustomerVm;
import com.prinonia.mobile.esfagent.widget.filterbar.EsfMixFilterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

/** The agent's own customers: the list shows them (not another agent's) with their count, a row opens the profile, a saved filter applies. */
@RunWith(RobolectricTestRunner.class)
public class EsfCustomerListActivityTest {

    @Test
    public void listsTheAgentsCustomersAndOpensAProfile() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        standin.State.Agent other = EsfStandIn.state().addAgent("esf-other", "13800000099", "secret", "吴经纪");
        EsfStandIn.endpoints.addCustomer(other, "吴先生", "13900000099", 3); // another agent's own customer
        JSONObject added = EsfStandIn.endpoints.addCustomer(EsfStandIn.agent(), "赵女士", "13900000009", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfCustomerListActivity.class)
                .putExtra("custType", 1).putExtra("show_filter", false);
        final EsfCustomerListActivity page = Robolectric.buildActivity(EsfCustomerListActivity.class, intent).setup().get();
        EsfStandIn.await(() -> page.refreshListVm.getData() != null && !page.refreshListVm.getData().isEmpty());

        EsfItemCustomerVm first = page.refreshListVm.getData().get(0); // newest first
        assertEquals("赵女士", first.getName());
        int count = page.refreshListVm.getData().size();
        for (EsfItemCustomerVm row : page.refreshListVm.getData()) {
            assertTrue(!"吴先生".equals(row.getName())); // only the asking agent's own
        }
        assertTrue(EsfScreens.shows(page, "赵女士")); // her row shows: the list has the room under the filter bar
        EsfStandIn.await(() -> EsfScreens.withText(page.findViewById(R.id.filter_bar), "等级") != null);
        EsfScreens.settle();
        assertTrue(EsfScreens.withText(page.findViewById(R.id.filter_bar), "等级").getWidth() > 0); // the bar's groups share its row
        assertEquals("为您找到了" + count + "个客户", ((TextView) page.findViewById(R.id.tv_customer_number)).getText().toString());

        page.onItemClick(null, first.getCustomerDetailVo());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EsfCustomerProfileActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals(added.getLongValue("apCustId"), next.getLongExtra("apCustomerId", 0));
    }

    @Test
    public void aCustomerWithAHouseTypeOfNoRoomCountIsListed() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        EsfStandIn.endpoints.addCustomer(EsfStandIn.agent(), "钱先生", "13900000013", 3)
                .put("houseTypes", JSON.parseArray("[{\"ting\":1},{\"shi\":2,\"ting\":1}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfCustomerListActivity.class)
                .putExtra("custType", 1).putExtra("show_filter", false);
        final EsfCustomerListActivity page = Robolectric.buildActivity(EsfCustomerListActivity.class, intent).setup().get();
        EsfStandIn.await(() -> page.refreshListVm.getData() != null && !page.refreshListVm.getData().isEmpty());
        assertTrue(page.refreshListVm.getData().get(0).getIntention().startsWith("二室"));
    }

    @Test
    public void aSavedLevelFilterIsAppliedOnOpening() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        long a = EsfStandIn.endpoints.addCustomer(EsfStandIn.agent(), "孙先生", "13900000011", 3).getLongValue("apCustId");
        long b = EsfStandIn.endpoints.addCustomer(EsfStandIn.agent(), "周女士", "13900000012", 3).getLongValue("apCustId");
        EsfStandIn.endpoints.setCustomerLevel(a, 1);
        EsfStandIn.endpoints.setCustomerLevel(b, 2);
        EsfSearchFilterVo levelA = new EsfSearchFilterVo();
        levelA.setName("A级");
        levelA.setFilterKey("level");
        levelA.setFilterValue(1L);
        levelA.setSelected(true);
        EsfSearchFilterVo group = new EsfSearchFilterVo();
        group.setName("等级");
        group.setSubItems(new ArrayList<>(Collections.singletonList(levelA)));
        ListFilterCacheHelper.setHouseFilterCache("esf_customer_list_1", new ArrayList<>(Collections.singletonList(group)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfCustomerListActivity.class)
                .putExtra("custType", 1).putExtra("show_filter", false);
        final EsfCustomerListActivity page = Robolectric.buildActivity(EsfCustomerListActivity.class, intent).setup().get();
        EsfStandIn.await(() -> page.refreshListVm.getData() != null && !page.refreshListVm.getData().isEmpty());

        assertEquals(1, page.refreshListVm.getData().size());
        assertEquals("孙先生", page.refreshListVm.getData().get(0).getName());
        assertEquals("A级", page.refreshListVm.getData().get(0).getRank());
    }

    @Test
    public void aShownMixFilterDialogComesBackWhenItsScreenIsRecreated() {
        EsfSearchFilterVo more = new EsfSearchFilterVo();
        more.setName("更多");
        more.setFilterGroupStyle(2); // the mix group's dialog
        more.setSubItems(new ArrayList<>());
        EsfMixFilterDialog.Builder builder = new EsfMixFilterDialog.Builder();
        builder.setFilterData(more);
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        builder.create().show(c.get().getSupportFragmentManager(), "更多");
        c.get().getSupportFragmentManager().executePendingTransactions();
        c.recreate(); // as on rotation: the dialog is rebuilt without its data
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("更多"));
    }
}
