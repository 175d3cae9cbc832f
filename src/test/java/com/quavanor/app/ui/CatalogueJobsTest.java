package com.quavanor.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinonia.agent.xf.entity.pojo.kdd.OpenKddPayInfo;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoAreaIntentionActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoEditActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoMainIntentionActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerListActivity;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseIntroductionActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseCellActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseRoomActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchCellActivity;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSimpleCellItemVm;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.activity.customer.ACT_CustomerReportSelectBuilding;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.ui.HouseMasterMainActivity;
import com.quavanor.house.tools.ui.house.HmHouseAddOrEditactivity;
import com.quavanor.house.tools.ui.house.SendHouseSearchActivity;
import com.quavanor.house.tools.ui.property.PortPropertyDetailActivity;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's agent (上海) picks from what the server holds, the stand-in's catalogue
 * (stubs/standin/catalogue.json): each picker, opened from the start as a user opens it, lists the catalogue's
 * entries of the city; what the agent makes starts empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class CatalogueJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        ShellScreens.settle();
    }

    /** The catalogue's entries of the kind in the start command's city. */
    private List<JSONObject> catalogue(String kind) {
        return server.state.catalogue(kind, standin.State.CITY_ID);
    }

    /** The second-hand tab's 发房: the estate search lists the estate named, and its buildings, units and rooms open in turn. */
    @Test
    public void anEstateSearchedByNameOpensItsBuildingsUnitsAndRooms() throws Exception {
        JSONObject estate = catalogue("estates").get(0); // one whose first building has units
        JSONObject building = estate.getJSONArray("buildings").getJSONObject(0);
        JSONObject unit = building.getJSONArray("units").getJSONObject(0);
        FragmentActivity main = StartSupport.newAgent("agent29a");
        Fragment esf = StartSupport.openTab(main, "二手房");
        PublishHouseIntroductionActivity intro = StartSupport.opens(PublishHouseIntroductionActivity.class, () -> esf.getView().findViewById(R.id.tv_add_house).performClick());
        PublishHouseActivity form = StartSupport.opens(PublishHouseActivity.class, () -> intro.findViewById(R.id.btn_next).performClick());
        EsfChooseCellActivity cells = StartSupport.opens(EsfChooseCellActivity.class, // the form's first row: its estate
                () -> EsfScreens.first(form.getWindow().getDecorView(), com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.class).performClick());
        EsfSearchCellActivity search = StartSupport.opens(EsfSearchCellActivity.class, () -> cells.findViewById(R.id.tv_search).performClick());

        ((EditText) search.findViewById(R.id.et_search)).setText(estate.getString("cellName"));
        java.lang.reflect.Field rows = EsfSearchCellActivity.class.getDeclaredField("contentListAdapter"); // the search's list
        rows.setAccessible(true);
        @SuppressWarnings("unchecked")
        DataBindingSubAdapter<EsfSimpleCellItemVm> found = (DataBindingSubAdapter<EsfSimpleCellItemVm>) rows.get(search);
        ShellScreens.waitFor(() -> found.getData() != null && !found.getData().isEmpty());
        assertEquals(1, found.getData().size());
        assertEquals(estate.getString("cellName"), found.getData().get(0).getEntity().getCellName());

        EsfChooseBuildingActivity buildings = StartSupport.opens(EsfChooseBuildingActivity.class, () -> found.getData().get(0).onItemClick(null));
        List<HouseBuildingVo> shownBuildings = StartSupport.picks(buildings, R.id.rv_first_menu);
        List<String> names = new ArrayList<>();
        shownBuildings.forEach(b -> names.add(b.getBuildingName()));
        List<String> expected = new ArrayList<>();
        estate.getJSONArray("buildings").forEach(b -> expected.add(((JSONObject) b).getString("buildingName")));
        assertEquals(expected, names);
        StartSupport.row(buildings.findViewById(R.id.rv_first_menu), 0).performClick(); // its units next
        List<HouseBuildingVo.UnitDTO> units = StartSupport.picks(buildings, R.id.rv_second_menu);
        assertEquals(building.getJSONArray("units").size(), units.size());
        assertEquals(unit.getString("unitName"), units.get(0).getUnitName());

        EsfChooseRoomActivity rooms = StartSupport.opens(EsfChooseRoomActivity.class, () -> StartSupport.row(buildings.findViewById(R.id.rv_second_menu), 0).performClick());
        List<HouseFloorAndDoorInfoVo> floors = StartSupport.picks(rooms, R.id.rv_first_menu);
        assertEquals(building.getIntValue("allFloor"), floors.size());
        List<String> groundFloor = new ArrayList<>();
        floors.get(0).getRoomList().forEach(r -> groundFloor.add(r.getRoomName()));
        List<String> doors = new ArrayList<>();
        unit.getJSONArray("doors").forEach(d -> doors.add("1" + d)); // the unit's doors on the first floor
        assertEquals(doors, groundFloor);
    }

    /** The new customer's 核心意向 → 意向区域: the city's districts and their sections; a section confirmed comes back. */
    @Test
    public void theIntentionAreasListTheCitysDistrictsAndSections() throws Exception {
        List<JSONObject> districts = catalogue("districts");
        FragmentActivity main = StartSupport.newAgent("agent29b");
        Fragment home = StartSupport.openTab(main, "首页");
        EsfCustomerInfoEditActivity customer = StartSupport.opens(EsfCustomerInfoEditActivity.class, () -> {
            home.getView().findViewById(com.prinonia.agent.xf.R.id.img_add_view).performClick(); // its "+", then 新增客户
            Dialog menu = ShadowDialog.getLatestDialog();
            menu.findViewById(com.prinonia.agent.xf.R.id.tv_customer_add).performClick();
        });
        EsfCustomerInfoMainIntentionActivity intention = StartSupport.opens(EsfCustomerInfoMainIntentionActivity.class, () -> customer.onMainIntentionClick(null));
        EsfCustomerInfoAreaIntentionActivity areas = StartSupport.opens(EsfCustomerInfoAreaIntentionActivity.class, intention::onEditIntentionAreaClick);

        ListView left = areas.findViewById(R.id.area_list);
        ShellScreens.waitFor(() -> left.getAdapter().getCount() > 1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < left.getAdapter().getCount(); i++) {
            shown.add(((EsfSelectFilterVo) left.getAdapter().getItem(i)).getDisplayText());
        }
        List<String> expected = new ArrayList<>();
        expected.add("不限");
        districts.forEach(d -> expected.add(d.getString("districtName")));
        assertEquals(expected, shown);

        shadowOf(left).performItemClick(1); // the first district: its sections on the right
        ListView right = areas.findViewById(R.id.block_list);
        JSONArray sections = districts.get(0).getJSONArray("sections");
        assertEquals(1 + sections.size(), right.getAdapter().getCount());
        assertEquals(sections.getJSONObject(0).getString("sectionName"), ((EsfSelectFilterVo) right.getAdapter().getItem(1)).getDisplayText());
        shadowOf(right).performItemClick(1);
        areas.findViewById(R.id.btn_confirm).findViewById(R.id.esf_widget_red_padding_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(areas).getResultCode());
        @SuppressWarnings("unchecked")
        List<TableDistrict> chosen = (List<TableDistrict>) shadowOf(areas).getResultIntent().getSerializableExtra(EsfCustomerInfoAreaIntentionActivity.EXTRA_SELECTED_AREA);
        assertEquals(districts.get(0).getLongValue("districtId"), chosen.get(0).getDistrictId());
        assertEquals(sections.getJSONObject(0).getLongValue("sectionId"), chosen.get(0).getSections().get(0).getSectionId());
    }

    /**
     * The customers tab's 报备: its 私客 list (从私客列表导入) is empty for a new agent, and its project picker lists the
     * city's projects.
     */
    @Test
    public void theReportFormFindsNoPrivateCustomersOfANewAgentAndPicksTheCitysProjects() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent29c");
        Fragment customers = StartSupport.openTab(main, "客户");
        ACT_ReportCustomerNew form = StartSupport.opens(ACT_ReportCustomerNew.class, () -> customers.getView().findViewById(R.id.tv_record).performClick());
        EsfCustomerListActivity mine = StartSupport.opens(EsfCustomerListActivity.class, () -> {
            form.findViewById(R.id.tv_import_phone_num).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            DialogFragment imports = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("importPhoneDialog");
            imports.getDialog().findViewById(R.id.tv_delete_customer).performClick(); // 从私客列表导入
        });
        TextView count = mine.findViewById(R.id.tv_customer_number);
        ShellScreens.waitFor(() -> count.getVisibility() == View.VISIBLE); // the list's first page came
        assertTrue(StartSupport.describe(mine), StartSupport.describe(mine).contains("私客"));
        assertEquals("为您找到了0个客户", count.getText().toString());

        ACT_CustomerReportSelectBuilding picker = StartSupport.opens(ACT_CustomerReportSelectBuilding.class, () -> form.findViewById(R.id.rl_select_building).performClick());
        @SuppressWarnings("unchecked")
        BaseListFragment<HouseListView> projects = (BaseListFragment<HouseListView>) picker.getSupportFragmentManager().findFragmentByTag("message");
        assertNotNull("the picker's list (its layout's fragment \"message\")", projects);
        List<JSONObject> expected = catalogue("projects");
        ShellScreens.waitFor(() -> ShellScreens.shown(projects) >= expected.size());
        assertEquals(expected.size(), ShellScreens.shown(projects));
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).getString("projectName"), projects.getItem(i).projectName);
            assertEquals(expected.get(i).getString("commission"), projects.getItem(i).commission);
        }
    }

    /** The home's 新房客多多, not open yet: its 开通 opens OpenKddTabAct, whose tabs offer the package of their business type. */
    @Test
    public void theKddPurchaseListsAPackagePerBusinessType() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent29d");
        Fragment home = StartSupport.openTab(main, "首页");
        View entry = StartSupport.entry(home.getView(), "新房客多多");
        FragmentActivity kdd = StartSupport.opens(com.prinonia.agent.xf.ui.kdd.KddPageListActivity.class, entry::performClick);
        Fragment newHouse = StartSupport.fragment(kdd.getSupportFragmentManager(), com.prinonia.agent.xf.ui.kdd.fragment.KddPageFragment.class,
                f -> f.getKddType() == com.prinonia.agent.xf.ui.kdd.fragment.KDDTabPageListFragment.TYPE_NEW_HOUSE); // not open yet: its introduction
        FragmentActivity buy = StartSupport.opens(com.prinonia.agent.kdd.ui.OpenKddTabAct.class,
                () -> newHouse.getView().findViewById(com.prinonia.agent.xf.R.id.btn_submit).performClick());

        for (int type = 1; type <= 2; type++) {
            int business = type;
            Fragment tab = StartSupport.fragment(buy.getSupportFragmentManager(), com.prinonia.agent.kdd.ui.frament.OpenKddFrament.class,
                    f -> f.getArguments().getInt("type") == business);
            @SuppressWarnings("unchecked")
            BaseQuickAdapter<OpenKddPayInfo, ?> offered = (BaseQuickAdapter<OpenKddPayInfo, ?>) EsfScreens.first(tab.getView(), RecyclerView.class).getAdapter();
            ShellScreens.waitFor(() -> !offered.getData().isEmpty());
            List<String> names = new ArrayList<>();
            offered.getData().forEach(p -> names.add(p.getName()));
            List<String> expected = new ArrayList<>();
            server.state.catalogue("kddPackages").stream().filter(p -> p.getIntValue("businessType") == business)
                    .forEach(p -> expected.add(p.getString("name")));
            assertEquals(expected, names);
        }
    }

    /** 推房工具 → 个人房源 → 添加: the house form's estate picker finds each of the city's estates by its name. */
    @Test
    public void theHouseToolsEstatePickerListsTheCitysEstates() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent29e");
        Fragment home = StartSupport.openTab(main, "首页");
        View entry = StartSupport.entry(home.getView(), "推房工具");
        HouseMasterMainActivity tools = StartSupport.opens(HouseMasterMainActivity.class, entry::performClick);
        PortPropertyDetailActivity own = StartSupport.opens(PortPropertyDetailActivity.class, () -> tools.findViewById(R.id.hm_ll_port_hosue).performClick());
        HmHouseAddOrEditactivity add = StartSupport.opens(HmHouseAddOrEditactivity.class, () -> own.findViewById(R.id.add_more).performClick());
        SendHouseSearchActivity picker = StartSupport.opens(SendHouseSearchActivity.class, () -> add.findViewById(R.id.re_hosue_estate).performClick());

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HouseInfo, ?> listed = (BaseQuickAdapter<HouseInfo, ?>) EsfScreens.first(picker.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        for (JSONObject estate : catalogue("estates")) {
            ((EditText) picker.findViewById(R.id.et_search)).setText(estate.getString("cellName"));
            ShellScreens.waitFor(() -> listed.getData().stream().anyMatch(h -> h.getVillageId() == estate.getLongValue("cellId")));
            assertEquals(1, listed.getData().size());
            assertEquals(estate.getString("cellName"), listed.getData().get(0).getVillageName());
            assertEquals(estate.getString("address"), listed.getData().get(0).getAddress());
        }
    }
}
