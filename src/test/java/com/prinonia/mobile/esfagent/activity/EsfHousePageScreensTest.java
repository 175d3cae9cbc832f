package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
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
public class EsfHousePageScreensTest {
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

    /** Books a guide of a new customer of the agent to the house; its id. */
    private long bookGuide(String name, String mobile) {
        com.alibaba.fastjson.JSONObject guide = new com.alibaba.fastjson.JSONObject();
        guide.put("apCustId", EsfStandIn.endpoints.addCustomer(name, mobile, 1).getLongValue("apCustId"));
        guide.put("houseIdList", java.util.Collections.singletonList(houseId));
        return EsfStandIn.customerEndpoints.addGuide(guide, EsfStandIn.agent()).getLongValue("guideId");
    }

    /** The guide's houses page, as the customer's guide row opens it. */
    private static EsfTakeLookHouseListActivity openGuide(long guideId) {
        return open(EsfTakeLookHouseListActivity.class, intent(EsfTakeLookHouseListActivity.class).putExtra(EsfTakeLookHouseListActivity.EXTRA_GUIDE_ID, guideId));
    }

    @Test
    public void theRadarAgentsPageListsTheHousesClueAgents() throws Exception {
        EsfStandIn.rentAndCellEndpoints.addRadarAgent(houseId, true, "毛经纪", "安居地产", 248);
        EsfStandIn.rentAndCellEndpoints.addRadarAgent(houseId, false, "祁经纪", "宜居地产", 252); // serving, not of a clue
        EsfRadarHouseAgentActivity page = open(EsfRadarHouseAgentActivity.class, intent(EsfRadarHouseAgentActivity.class).putExtra("houseId", houseId).putExtra("houseType", 2));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "房源服务经纪人"));
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "毛经纪"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "毛经纪 安居地产"));
        assertTrue(EsfScreens.shows(page, "248.0万"));
        android.view.ViewGroup row = (android.view.ViewGroup) EsfStandIn.text(page.getWindow().getDecorView(), "毛经纪").getParent();
        row.getChildAt(3).performClick(); // the row's call button
        Intent dial = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().startsWith("tel:1380000"));
    }

    @Test
    public void theCommentsRouteListsTheHousesComments() throws Exception {
        String comment = "南北通透，满五唯一，业主诚心出售，近地铁站，小区绿化好";
        boolean[] saved = {false};
        com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager.updateAgentComment(houseId, null, comment,
                new com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener<Boolean>() {
                    @Override
                    protected void onSucceeded(Boolean data, int statusCode, String msg) {
                        saved[0] = true;
                    }

                    @Override
                    protected void onFailed(int statusCode, String msg) {
                    }

                    @Override
                    protected void onFinished() {
                    }
                });
        EsfStandIn.await(() -> saved[0]);
        EsfRadarHouseCommentActivity page = open(EsfRadarHouseCommentActivity.class,
                EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_house_agent_comment_list").withLong("houseId", houseId)));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "点评"));
        EsfStandIn.await(() -> EsfScreens.shows(page, comment));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "编辑")); // the agent's own comment
        assertFalse(EsfScreens.shows(page, "添加点评")); // one comment per agent
    }

    @Test
    public void aCommentRowOpensThatCommentAlone() throws Exception {
        com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo.AgentCommentDto theirs = new com.google.gson.Gson().fromJson(
                "{\"id\":2,\"agentName\":\"毛经纪\",\"content\":\"小区环境好，物业管理到位，楼下就是公交站\",\"owner\":false}", com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo.AgentCommentDto.class);
        EsfRadarHouseCommentActivity page = open(EsfRadarHouseCommentActivity.class, EsfScreens.routed(ARouter.getInstance()
                .build("/esf/page/esf_house_agent_comment_list").withLong("houseId", houseId).withInt("type", 2).withSerializable("comment", theirs))); // as the detail's comment row opens it
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "房源点评"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "小区环境好，物业管理到位，楼下就是公交站"));
        assertTrue(EsfScreens.shows(page, "举报"));
    }

    @Test
    public void aCommentEditedFromItsOwnPageShowsItsNewText() throws Exception {
        com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo.AgentCommentDto mine = new com.google.gson.Gson().fromJson(
                "{\"id\":1,\"content\":\"南北通透，满五唯一，业主诚心出售，近地铁站\",\"owner\":true}", com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo.AgentCommentDto.class);
        EsfRadarHouseCommentActivity page = open(EsfRadarHouseCommentActivity.class, EsfScreens.routed(ARouter.getInstance()
                .build("/esf/page/esf_house_agent_comment_list").withLong("houseId", houseId).withInt("type", 2).withSerializable("comment", mine))); // as the detail's comment row opens it
        com.prinonia.agent.xf.XfStandIn.routeFromThisApp(); // 编辑 navigates without a context
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "编辑")); // the agent's own comment
        ((android.view.View) EsfScreens.withText(page.getWindow().getDecorView(), "编辑").getParent()).performClick(); // the row's operation button
        EsfEditAgentCommentActivity edit = open(EsfEditAgentCommentActivity.class, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String edited = "南北通透，满五唯一，业主诚心出售，近地铁站，可随时看房";
        ((android.widget.EditText) edit.findViewById(R.id.et_describe)).setText(edited);
        edit.findViewById(R.id.bt_finish).performClick();
        EsfStandIn.await(edit::isFinishing);
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, edited));
    }

    @Test
    public void removingAGuidesLastHouseDeletesTheGuide() throws Exception {
        long guideId = bookGuide("钱女士", "13800000072");
        EsfTakeLookHouseListActivity page = openGuide(guideId);
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "青枫苑"));
        ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.rv)).getChildAt(0).performLongClick();
        EsfScreens.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除").performClick();
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        EsfScreens.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick(); // 确定移除全部房源，删除带看？
        EsfStandIn.await(page::isFinishing);
        // showed, not latest: a call an earlier test's screens left running can answer (and toast) meanwhile
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("带看单删除成功！"));
        openGuide(guideId); // asks for it again
        EsfStandIn.await(() -> org.robolectric.shadows.ShadowToast.showedToast("no guide " + guideId));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("no guide " + guideId));
    }

    @Test
    public void theVideoPlayPageOpensAndItsBackCloses() {
        EsfHouseDetailVideoPlayActivity page = open(EsfHouseDetailVideoPlayActivity.class, intent(EsfHouseDetailVideoPlayActivity.class));
        page.findViewById(R.id.ll_left).performClick(); // the title bar's back
        assertTrue(page.isFinishing());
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
        EsfTakeLookHouseListActivity houses = openGuide(bookGuide("邹先生", "13800000071"));
        assertTrue(EsfScreens.texts(houses).toString(), EsfScreens.shows(houses, "带看房源"));
        EsfStandIn.await(() -> EsfScreens.showsPart(houses, "青枫苑"));
        assertTrue(EsfScreens.texts(houses).toString(), EsfScreens.showsPart(houses, "青枫苑"));
        assertTrue(houses.findViewById(R.id.add_house).isShown()); // a waiting guide takes more houses
        String buyer = EsfStandIn.state().catalogue(standin.esf.EsfEndpoints.BUYERS, standin.State.CITY_ID).get(0).getString("name"); // a platform buyer of the agent's city
        EsfPotentialCustomerActivity potential = open(EsfPotentialCustomerActivity.class,
                EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_potential_customer")));
        assertTrue(EsfScreens.texts(potential).toString(), EsfScreens.shows(potential, "平台派客"));
        EsfStandIn.await(() -> EsfScreens.showsPart(potential, buyer));
        assertTrue(EsfScreens.texts(potential).toString(), EsfScreens.showsPart(potential, buyer));
    }
}
