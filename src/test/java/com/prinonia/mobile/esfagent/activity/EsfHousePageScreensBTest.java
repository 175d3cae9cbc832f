package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.entity.CommonImageVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A house's further pages (agents, comments, pictures, proxy, self audit, guide houses), opened as their callers do. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EsfHousePageScreensBTest {
    private long houseId;

    @Before
    public void setUp() throws Exception {
        EsfStandIn standIn = new EsfStandIn();
        EsfStandIn.appStart();
        houseId = standIn.publishHouse("青枫苑", 250);
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static Intent intent(Class<?> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page);
    }

    @Test
    public void theRadarAgentsPageListsTheHousesClueAgents() throws Exception {
        EsfStandIn.moreB.addRadarAgent(houseId, true, "毛经纪", "安居地产", 248);
        EsfStandIn.moreB.addRadarAgent(houseId, false, "祁经纪", "宜居地产", 252); // serving, not of a clue
        EsfRadarHouseAgentActivity page = open(EsfRadarHouseAgentActivity.class, intent(EsfRadarHouseAgentActivity.class).putExtra("houseId", houseId).putExtra("houseType", 2));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "房源服务经纪人"));
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "毛经纪"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "毛经纪 安居地产"));
        assertTrue(EsfScreens.shows(page, "248.0万"));
    }

    @Test
    public void theCommentsRouteOpensForTheHouse() throws Exception {
        EsfRadarHouseCommentActivity page = open(EsfRadarHouseCommentActivity.class,
                EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_house_agent_comment_list").withLong("houseId", houseId)));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "点评"));
    }

    @Test
    public void theLargeImagePageOpensAtTheTappedPicture() {
        ArrayList<CommonImageVo> images = new ArrayList<>();
        for (String url : new String[] {"http://127.0.0.1/1.jpg", "http://127.0.0.1/2.jpg"}) {
            CommonImageVo vo = new CommonImageVo();
            vo.setUrl(url);
            images.add(vo);
        }
        EsfLargeImageActivity page = open(EsfLargeImageActivity.class, intent(EsfLargeImageActivity.class)
                .putExtra(EsfLargeImageActivity.EXTRA_IMAGE_INDEX, 1).putExtra(EsfLargeImageActivity.EXTRA_IMAGE_ARRAY, images)
                .putExtra(EsfLargeImageActivity.EXTRA_AP_ESTATE_ID, houseId));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "2/2")); // the tapped one of two
    }

    @Test
    public void theHousePictureRouteOpensTheUploadPage() throws Exception {
        EsfPublishHouseUploadImageActivityNew page = open(EsfPublishHouseUploadImageActivityNew.class,
                EsfPublishHouseUploadImageActivityNew.createEditIntent(RuntimeEnvironment.getApplication(), houseId));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "添加房源照片"));
    }

    @Test
    public void theProxyAndSelfAuditRoutesOpenForTheHouse() throws Exception {
        EsfUploadOwnerProxyActivity proxy = open(EsfUploadOwnerProxyActivity.class,
                EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_house_add_proxy_document").withLong("houseId", houseId)));
        assertTrue(EsfScreens.texts(proxy).toString(), EsfScreens.shows(proxy, "委托书"));
        EsfSelfAuditRulesActivity audit = open(EsfSelfAuditRulesActivity.class,
                EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_house_add_self_audit").withLong("houseId", houseId)));
        assertTrue(EsfScreens.texts(audit).toString(), EsfScreens.shows(audit, "自主认证规则"));
    }

    @Test
    public void theGuideHousesAndPotentialCustomerPagesOpen() throws Exception {
        EsfTakeLookHouseListActivity houses = open(EsfTakeLookHouseListActivity.class,
                intent(EsfTakeLookHouseListActivity.class).putExtra(EsfTakeLookHouseListActivity.EXTRA_GUIDE_ID, 5L));
        assertTrue(EsfScreens.texts(houses).toString(), EsfScreens.shows(houses, "带看房源"));
        EsfStandIn.moreB.addPotentialCustomer("邹先生", "浏览了青枫苑", "两室", "300万以内");
        EsfPotentialCustomerActivity potential = open(EsfPotentialCustomerActivity.class,
                EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_potential_customer")));
        assertTrue(EsfScreens.texts(potential).toString(), EsfScreens.shows(potential, "平台派客"));
        EsfStandIn.await(() -> EsfScreens.showsPart(potential, "邹先生"));
        assertTrue(EsfScreens.texts(potential).toString(), EsfScreens.showsPart(potential, "邹先生"));
    }
}
