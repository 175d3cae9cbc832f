package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseLinkManVo;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfQuestionVo;
import com.prinonia.mobile.esfagent.event.AddOwnerContractEvent;
import com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** House forms and pictures of the esf pages, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EsfHouseFormScreensTest {
    private long houseId;

    @Before
    public void setUp() throws Exception {
        EsfStandIn standIn = new EsfStandIn();
        EsfStandIn.appStart();
        houseId = standIn.publishHouse("丹桂苑", 280);
    }

    private static Intent intent(Class<?> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page);
    }

    @Test
    public void theDoorNumberPageListsTheBuildingsFloors() throws Exception {
        long cellId = EsfStandIn.rentAndCellEndpoints.addCell("丹桂苑", "上城区", "望江路 2号");
        EsfAddHouseVo vo = new EsfAddHouseVo();
        vo.setBuildingId(EsfStandIn.rentAndCellEndpoints.addBuilding(cellId, "2幢", 4, 2));
        EsfHousePublishSelectDoorNumActivity page = Robolectric.buildActivity(EsfHousePublishSelectDoorNumActivity.class,
                intent(EsfHousePublishSelectDoorNumActivity.class).putExtra("sellerHouseVo", vo)).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "4"));
        assertTrue(EsfScreens.shows(page, "选择门牌号"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "4"));

        org.robolectric.Shadows.shadowOf((android.widget.ListView) page.findViewById(R.id.lv_result_1)).performItemClick(3); // the 4th floor
        EsfScreens.settle();
        org.robolectric.Shadows.shadowOf((android.widget.ListView) page.findViewById(R.id.lv_result_2)).performItemClick(1); // its 2nd room
        assertTrue(page.isFinishing());
        EsfAddHouseVo chosen = (EsfAddHouseVo) org.robolectric.Shadows.shadowOf(page).getResultIntent().getSerializableExtra("sellerHouseVo");
        assertEquals("402", chosen.getRoomNo());
        assertEquals(Integer.valueOf(4), chosen.getOnFloor());
    }

    @Test
    public void theTradeFormWaitsForChannelPriceAndNote() {
        EsfHouseTradeInputActivity page = Robolectric.buildActivity(EsfHouseTradeInputActivity.class,
                intent(EsfHouseTradeInputActivity.class).putExtra("houseId", houseId)).setup().get();
        assertTrue(EsfScreens.shows(page, "成交录入"));
        ((EditText) page.findViewById(R.id.et_trade_price)).setText("300");
        assertFalse(page.findViewById(R.id.bt_finish).isEnabled()); // no channel nor note yet
    }

    @Test
    public void theChannelPickerClosesWhenTheTradeFormIsRecreated() {
        org.robolectric.android.controller.ActivityController<EsfHouseTradeInputActivity> c = Robolectric.buildActivity(EsfHouseTradeInputActivity.class,
                intent(EsfHouseTradeInputActivity.class).putExtra("houseId", houseId)).setup();
        c.get().findViewById(R.id.tv_channel).performClick(); // 成交渠道
        c.get().getSupportFragmentManager().executePendingTransactions();
        c.recreate(); // as on rotation: the picker is rebuilt without its builder
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("house_orientation"));
    }

    @Test
    public void theNewAppointmentFormOpensForAHouseAndCustomer() {
        EsfNewAppointActivity page = Robolectric.buildActivity(EsfNewAppointActivity.class,
                EsfNewAppointActivity.createIntent(RuntimeEnvironment.getApplication(), houseId, 7L)).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "新建预约"));
    }

    @Test
    public void aNewAppointmentForTomorrowIsBookedAtThePickedHour() throws Exception {
        long booked = EsfStandIn.book(houseId, "邱先生", System.currentTimeMillis() + 86400 * 1000L);
        long customerId = EsfStandIn.customerEndpoints.appointment(booked).getJSONObject("custInfo").getLongValue("userId");
        EsfNewAppointActivity page = Robolectric.buildActivity(EsfNewAppointActivity.class,
                EsfNewAppointActivity.createIntent(RuntimeEnvironment.getApplication(), houseId, customerId)).setup().get();
        page.wheelViewFragment.getWheelView(1).setCurrentItem(1); // tomorrow, with its hours from 8:00
        page.wheelViewFragment.getWheelView(2).setCurrentItem(0);
        page.findViewById(R.id.tv_commit).performClick();
        EsfStandIn.await(page::isFinishing);
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.add(java.util.Calendar.DATE, 1);
        at.set(at.get(java.util.Calendar.YEAR), at.get(java.util.Calendar.MONTH), at.get(java.util.Calendar.DATE), 8, 0, 0);
        at.set(java.util.Calendar.MILLISECOND, 0);
        assertEquals(at.getTimeInMillis(), EsfStandIn.customerEndpoints.appointment(booked + 1).getJSONObject("appointBaseInfo").getLongValue("appointmentTimeStart"));
        // the stand-in outlives this test: its new appointment, cancelled, leaves the agreed ones (status 1) later tests count
        EsfStandIn.customerEndpoints.appointment(booked + 1).getJSONObject("appointBaseInfo").put("status", 3);
    }

    @Test
    public void theSellingPointRouteCountsAndRefusesAnEmptyText() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_house_owner_desc")
                .withLong("houseId", houseId).withString("desc", "南北通透").withInt("type", 2));
        EsfOnwerDescriptionEditActivity page = Robolectric.buildActivity(EsfOnwerDescriptionEditActivity.class, intent).setup().get();
        assertTrue(EsfScreens.shows(page, "编辑卖点介绍"));
        assertEquals("4/30", ((TextView) page.findViewById(R.id.tv_words_left)).getText().toString());
        ((EditText) page.findViewById(R.id.et_describe)).setText("");
        page.findViewById(R.id.bt_finish).performClick();
        assertEquals("请输入房源卖点内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerInfoRouteShowsTheHousesOwner() throws Exception {
        HouseDetailVo detail = new HouseDetailVo();
        detail.setHouseId(houseId);
        com.prinonia.agent.xf.entity.pojo.house.HouseVisitGuideVo visit = new com.prinonia.agent.xf.entity.pojo.house.HouseVisitGuideVo();
        visit.setGuideKey("钥匙在门店");
        detail.setHouseVisitGuideDTO(visit);
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_edit_owner_info")
                .withObject("esf_param_edit_owner_info_house_detail", detail));
        EsfModifyOwnerInfoActivity page = Robolectric.buildActivity(EsfModifyOwnerInfoActivity.class, intent).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "修改业主信息"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "钥匙在门店"));
    }

    @Test
    public void theOwnersPriceTypedAgainAfterClearingIsSaved() throws Exception {
        HouseDetailVo detail = new HouseDetailVo();
        detail.setHouseId(houseId);
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_edit_owner_info")
                .withObject("esf_param_edit_owner_info_house_detail", detail));
        EsfModifyOwnerInfoActivity page = Robolectric.buildActivity(EsfModifyOwnerInfoActivity.class, intent).setup().get();
        EditText price = page.findViewById(R.id.et_price);
        price.setText("260");
        price.setText("");
        price.setText("260");
        EsfScreens.withText(page.getWindow().getDecorView(), "保存").performClick();
        EsfStandIn.await(page::isFinishing);
        assertEquals(260, EsfStandIn.endpoints.house(houseId).getJSONObject("housePurchaseDTO").getDoubleValue("purchasePrice"), 0);
    }

    private static HouseLinkManVo owner(long id, String name) {
        HouseLinkManVo vo = new HouseLinkManVo();
        vo.setId(id);
        vo.setName(name);
        vo.setPhone("1390000002" + id % 10);
        vo.setSex(1);
        return vo;
    }

    @Test
    public void anEditedSecondOwnerContactReplacesOnlyItself() throws Exception {
        HouseDetailVo detail = new HouseDetailVo();
        detail.setHouseId(houseId);
        detail.setHouseLinkmans(new ArrayList<>(Arrays.asList(owner(11, "许先生"), owner(12, "何女士"))));
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_edit_owner_info")
                .withObject("esf_param_edit_owner_info_house_detail", detail));
        EsfModifyOwnerInfoActivity page = Robolectric.buildActivity(EsfModifyOwnerInfoActivity.class, intent).setup().get();
        EventBus.getDefault().post(new AddOwnerContractEvent(
                new EsfAddOwnerContractVM().parseFromEntity(owner(12, "何小姐"))));
        EsfScreens.withText(page.getWindow().getDecorView(), "保存").performClick();
        EsfStandIn.await(page::isFinishing);
        JSONArray saved = EsfStandIn.endpoints.house(houseId).getJSONArray("houseLinkmans");
        assertEquals("许先生", saved.getJSONObject(0).getString("name"));
        assertEquals("何小姐", saved.getJSONObject(1).getString("name"));
    }

    @Test
    public void theOwnersContactFormKeepsOneSexChecked() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_add_owner_contract"));
        EsfAddOwnerContractActivity page = Robolectric.buildActivity(EsfAddOwnerContractActivity.class, intent).setup().get();
        RadioButton male = page.findViewById(R.id.rb_sex_male);
        RadioButton female = page.findViewById(R.id.rb_sex_female);
        male.performClick();
        female.performClick();
        assertTrue(female.isChecked());
        assertFalse(male.isChecked());
    }

    @Test
    public void theAnswerFormShowsTheQuestionAndWaitsForText() {
        EsfQuestionVo question = new EsfQuestionVo();
        question.setQuestionId(9L);
        question.setContent("学区是哪所小学？");
        EsfQAAnswerActivity page = Robolectric.buildActivity(EsfQAAnswerActivity.class,
                intent(EsfQAAnswerActivity.class).putExtra(EsfQAAnswerActivity.EXTRA_QUESTION, question)).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "回答问题"));
        assertFalse(page.findViewById(R.id.add_take_look).isEnabled());
    }

    @Test
    public void theGuideInputOpensForTheCustomer() {
        EsfTakeLookHouseInputActivity page = Robolectric.buildActivity(EsfTakeLookHouseInputActivity.class,
                EsfTakeLookHouseInputActivity.getIntent(11L, "钱女士", "13900000021")).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "带看录入"));
        assertFalse(page.findViewById(R.id.add_take_look).isEnabled()); // no house chosen yet
    }

    @Test
    public void thePicturePagesShowTheGivenPictures() {
        ImageVo a = new ImageVo();
        a.setUri("http://127.0.0.1/a.jpg");
        ImageVo b = new ImageVo();
        b.setUri("http://127.0.0.1/b.jpg");
        PictureEditActivity edit = Robolectric.buildActivity(PictureEditActivity.class,
                PictureEditActivity.createIntent(RuntimeEnvironment.getApplication(), Arrays.asList(a, b), 1)).setup().get();
        assertTrue(EsfScreens.texts(edit).toString(), EsfScreens.shows(edit, "照片详情"));

        LargeImageBrowseActivity browse = Robolectric.buildActivity(LargeImageBrowseActivity.class,
                intent(LargeImageBrowseActivity.class).putExtra(LargeImageBrowseActivity.EXTRA_IMAGW_ARRAY, new ArrayList<>(Arrays.asList(a, b)))).setup().get();
        assertFalse(EsfScreens.texts(browse).toString(), EsfScreens.shows(browse, "无图片"));
    }

    @Test
    public void aPictureWithoutAddressStillOpensItsPage() {
        LargeImageBrowseActivity browse = Robolectric.buildActivity(LargeImageBrowseActivity.class,
                intent(LargeImageBrowseActivity.class).putExtra(LargeImageBrowseActivity.EXTRA_IMAGW_ARRAY, new ArrayList<>(Arrays.asList(new ImageVo())))).setup().get();
        assertEquals(1, ((android.view.ViewGroup) browse.findViewById(R.id.vpImage)).getChildCount());
    }

    @Test
    public void thePhotoStandardPageShowsItsTitle() {
        EsfTakePhotoStandardActivity page = Robolectric.buildActivity(EsfTakePhotoStandardActivity.class, intent(EsfTakePhotoStandardActivity.class)).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "图片拍摄标准文案"));
    }
}
