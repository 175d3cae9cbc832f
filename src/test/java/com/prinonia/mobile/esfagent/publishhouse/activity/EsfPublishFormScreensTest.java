package com.prinonia.mobile.esfagent.publishhouse.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The publish forms: base info of a chosen cell, the house form, the verification info. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EsfPublishFormScreensTest {
    private FragmentActivity caller;

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private EsfAddHouseVo house() {
        EsfAddHouseVo vo = new EsfAddHouseVo();
        vo.setCellId(31L);
        vo.setCellName("紫薇苑");
        return vo;
    }

    @Test
    public void theBaseInfoFormOpensForTheChosenCell() {
        CellVo cell = new CellVo();
        cell.setCellId(31L);
        cell.setCellName("紫薇苑");
        EsfPublishBaseInfoEditActivity.startPublishEsfFromNew(caller, cell, null, 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EsfPublishBaseInfoEditActivity page = Robolectric.buildActivity(EsfPublishBaseInfoEditActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "紫薇苑"));
    }

    @Test
    public void theHouseFormOpensWithTheHouse() {
        EsfPublishHouseActivityV3.startActivity(caller, house(), 0);
        EsfPublishHouseActivityV3 page = Robolectric.buildActivity(EsfPublishHouseActivityV3.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "发布房源"));
    }

    @Test
    public void aHouseWithRoomsButNoHallsGoesOnToTheHallsStep() {
        EsfAddHouseVo vo = house();
        vo.setTing(null); // the record has rooms but no halls
        vo.setShi(2);
        EsfPublishHouseActivityV3.startActivity(caller, vo, 0);
        EsfPublishHouseActivityV3 page = Robolectric.buildActivity(EsfPublishHouseActivityV3.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        EsfScreens.clickRow(page, "2室");
        EsfScreens.settle();
        DialogFragment rooms = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("house_type_shi");
        EsfScreens.withText(rooms.getDialog().getWindow().getDecorView(), "3室").performClick();
        EsfScreens.settle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("house_type_ting"));
    }

    @Test
    public void theVerificationFormOpensWithTheHouse() {
        EsfPublishVerifyInfoActivity page = Robolectric.buildActivity(EsfPublishVerifyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EsfPublishVerifyInfoActivity.class).putExtra(EsfPublishVerifyInfoActivity.RESULT, house())).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "实勘信息"));
    }
}
