package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfActivityEditCustomerInfoBinding;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfProjectVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchHouseActivity;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoEditActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The customer form ("录客户") and the pages it opens for the customer's intentions. */
@RunWith(RobolectricTestRunner.class)
public class EsfCustomerInfoScreensTest {
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen of the intent that the caller started last. */
    private <T extends Activity> T next(Class<T> page) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static EsfNewCustomerInfoVo customer() {
        EsfNewCustomerInfoVo vo = new EsfNewCustomerInfoVo();
        vo.setName("冯先生");
        return vo;
    }

    @Test
    public void aNewCustomerIsEnteredOnceByMobile() throws Exception {
        EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(caller, 1, null); // the customer tab's "录客户"
        EsfCustomerInfoEditActivity form = next(EsfCustomerInfoEditActivity.class);
        assertEquals("录客户", ((TextView) form.findViewById(R.id.tv_center_title)).getText().toString());
        EsfActivityEditCustomerInfoBinding binding = DataBindingUtil.getBinding(form.getContentView());
        EsfCustomerInfoEditActivityVM vm = binding.getActivity();
        vm.setName("冯先生");
        binding.etPhone.setText("139 0000 0041");
        vm.setLevelName(3); // C
        vm.setIntentionForOwnedHouse(true);
        binding.rbSexFemale.performClick(); // 女 (the form starts on 男)
        form.onSaveButtonClick(null);
        EsfStandIn.await(() -> EsfStandIn.customerEndpoints.customerByMobile("13900000041") != null);
        JSONObject saved = EsfStandIn.customerEndpoints.customerByMobile("13900000041");
        assertEquals("冯先生", saved.getString("name"));
        assertEquals(3, saved.getIntValue("level"));
        assertEquals(2, saved.getIntValue("gender"));

        form.onSaveButtonClick(null); // the same mobile again
        EsfStandIn.await(() -> "该客户已存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("该客户已存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMainIntentionRefusesABudgetUpsideDown() {
        EsfCustomerInfoMainIntentionActivity.startMainIntentActivity(buildFragmentCaller(), customer(), 2);
        EsfCustomerInfoMainIntentionActivity page = next(EsfCustomerInfoMainIntentionActivity.class);
        page.activityVM.setMinPrice("300");
        page.activityVM.setMaxPrice("200");
        page.onSaveClick();
        assertEquals("最低预算不能大于最高预算", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        page.activityVM.setMaxPrice("500");
        page.onSaveClick();
        assertTrue(page.isFinishing());
        EsfNewCustomerInfoVo result = (EsfNewCustomerInfoVo) shadowOf(page).getResultIntent().getSerializableExtra(EsfCustomerInfoEditActivity.EXTRA_CUSTOMER_DATA);
        assertEquals(300, result.getMinPrice(), 0.01);
        assertEquals(500, result.getMaxPrice(), 0.01);
    }

    @Test
    public void theMainIntentionKeepsAFractionalBudget() {
        EsfNewCustomerInfoVo vo = customer();
        vo.setMinPrice(150.5);
        vo.setMaxPrice(300.0);
        EsfCustomerInfoMainIntentionActivity.startMainIntentActivity(buildFragmentCaller(), vo, 2);
        EsfCustomerInfoMainIntentionActivity page = next(EsfCustomerInfoMainIntentionActivity.class);
        assertEquals("150.5", page.activityVM.getMinPrice());
        page.onSaveClick();
        EsfNewCustomerInfoVo result = (EsfNewCustomerInfoVo) shadowOf(page).getResultIntent().getSerializableExtra(EsfCustomerInfoEditActivity.EXTRA_CUSTOMER_DATA);
        assertEquals(150.5, result.getMinPrice(), 0.001);
    }

    private android.support.v4.app.FragmentActivity buildFragmentCaller() {
        android.support.v4.app.FragmentActivity a = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        caller = a;
        return a;
    }

    @Test
    public void theAreaPageOffersTheCitysDistrictsAndReturnsTheChosenSection() throws Exception {
        int cityDistricts = EsfStandIn.state().catalogue("districts", NewHouseAPIImpl.getCityId()).size(); // the catalogue's
        EsfCustomerInfoAreaIntentionActivity.startActivity(buildFragmentCaller(), null, 1);
        EsfCustomerInfoAreaIntentionActivity page = next(EsfCustomerInfoAreaIntentionActivity.class);
        ListView districts = page.findViewById(R.id.area_list);
        EsfStandIn.await(() -> districts.getAdapter().getCount() > 1);
        assertEquals(1 + cityDistricts, districts.getAdapter().getCount()); // "不限" and the districts
        shadowOf(districts).performItemClick(1);
        ListView sections = page.findViewById(R.id.block_list);
        shadowOf(sections).performItemClick(2); // the first district's second section (after 不限)
        page.findViewById(R.id.btn_confirm).findViewById(R.id.esf_widget_red_padding_btn).performClick();
        List<?> chosen = (List<?>) shadowOf(page).getResultIntent().getSerializableExtra("extra_selected_area");
        assertEquals(1, chosen.size());
    }

    @Test
    public void aCellChosenInTheSearchIsAddedToTheIntentionCells() {
        EsfCustomerInfoCellIntentionActivity.startActivity(buildFragmentCaller(), customer(), 3);
        EsfCustomerInfoCellIntentionActivity page = next(EsfCustomerInfoCellIntentionActivity.class);
        page.findViewById(R.id.tv_add_cell).performClick();
        assertEquals(EsfSearchHouseActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        com.prinonia.agent.xf.entity.pojo.house.CellVo cell = new com.prinonia.agent.xf.entity.pojo.house.CellVo();
        cell.setCellId(77);
        cell.setCellName("翠苑一区");
        cell.setDistrictName("西湖区");
        EventBus.getDefault().post(new CellSelectedEvent(cell, null, null, null, null, null, null));
        LinearLayout cells = page.findViewById(R.id.ll_cell_list_container);
        assertEquals(1, cells.getChildCount());
        assertEquals("翠苑一区（西湖区）", ((TextView) cells.getChildAt(0).findViewById(R.id.tv_cell_name)).getText().toString());
        EsfNewCustomerInfoVo result = (EsfNewCustomerInfoVo) shadowOf(page).getResultIntent().getSerializableExtra("extra_customer_data");
        assertEquals(77, result.getIntentionCells().get(0).getCellId());
    }

    @Test
    public void projectsChosenOnTheNewHouseSideAreAddedOnce() {
        EsfCustomerInfoProjectIntentionActivity.startActivity(buildFragmentCaller(), customer(), 6);
        EsfCustomerInfoProjectIntentionActivity page = next(EsfCustomerInfoProjectIntentionActivity.class);
        assertEquals("添加楼盘", ((TextView) page.findViewById(R.id.tv_add_cell)).getText().toString());
        EsfProjectVo project = new EsfProjectVo();
        project.setProjectId(9);
        project.setProjectName("未来城");
        ArrayList<EsfProjectVo> chosen = new ArrayList<>(Collections.nCopies(2, project));
        page.onActivityResult(EsfCustomerInfoProjectIntentionActivity.REQUEST_GET_PROJECT_INFO, Activity.RESULT_OK,
                new Intent().putExtra(EsfCustomerInfoProjectIntentionActivity.EXTRA_PROJECT_INFO, chosen));
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.ll_cell_list_container)).getChildCount());
    }

    @Test
    public void theMoreInfoPageReturnsTheCustomer() {
        EsfCustomerInfoMoreInfoActivity.startActivity(buildFragmentCaller(), customer(), 4);
        EsfCustomerInfoMoreInfoActivity page = next(EsfCustomerInfoMoreInfoActivity.class);
        page.activityVM.setDecoration(2);
        page.onSaveClick();
        EsfNewCustomerInfoVo result = (EsfNewCustomerInfoVo) shadowOf(page).getResultIntent().getSerializableExtra(EsfCustomerInfoEditActivity.EXTRA_CUSTOMER_DATA);
        assertEquals("冯先生", result.getName());
        assertEquals(Integer.valueOf(2), result.getDecoration());
    }

    @Test
    public void anEditedNameIsSavedToTheCustomer() throws Exception {
        long id = EsfStandIn.endpoints.addCustomer(EsfStandIn.agent(), "秦先生", "13900000111", 3).getLongValue("apCustId");
        EsfNewCustomerInfoVo vo = customer();
        vo.setApCustId(id);
        vo.setName("秦先生");
        vo.setMobile("13900000111");
        vo.setLevel(2);
        vo.setIntentionTypes(new ArrayList<>(Collections.singletonList(2)));
        EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(caller, 2, vo); // the profile's "编辑"
        EsfCustomerInfoEditActivity form = next(EsfCustomerInfoEditActivity.class);
        assertEquals("编辑客户信息", ((TextView) form.findViewById(R.id.tv_center_title)).getText().toString());
        EsfActivityEditCustomerInfoBinding binding = DataBindingUtil.getBinding(form.getContentView());
        binding.getActivity().setName("秦明");
        form.onSaveButtonClick(null);
        EsfStandIn.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("秦明", EsfStandIn.customerEndpoints.customerByMobile("13900000111").getString("name"));
    }
}
