package com.prinonia.mobile.esfagent.renthouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.xf.ui.house.NewSearchHouseActivity;
import com.prinonia.agent.xf.ui.house.fragment.NewSearchHouseFragment;
import com.prinonia.agent.xf.ui.kdd.KddPageListActivity;
import com.prinonia.agent.xf.ui.kdd.fragment.KDDTabPageListFragment;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.house.activity.CustomerddProxyActivity;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rent (租房) pages: the rent house lists, detail, logs, publish and promotion pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ZfRentScreensTest {
    private JSONObject rent;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        rent = EsfStandIn.rentAndCellEndpoints.addRent(EsfStandIn.agent(), JSON.parseObject("{\"title\":\"近地铁两室\",\"rentType\":1,\"price\":3200,\"baseInfo\":{\"cellId\":77,\"cellName\":\"枫林苑\","
                + "\"buildingNo\":\"" + System.nanoTime() + "\",\"roomNo\":\"502\",\"shi\":2,\"ting\":1,\"area\":76.5}}"));
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ZfHouseVo vo() {
        return JSON.parseObject(rent.toJSONString(), ZfHouseVo.class);
    }

    private <T extends Activity> T next(Class<T> page) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void theDetailRouteShowsTheRentHouse() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_detail").withLong("rentId", rent.getLongValue("rentId")));
        ZfHouseDetailActivity page = Robolectric.buildActivity(ZfHouseDetailActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "近地铁两室"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "近地铁两室"));
    }

    @Test
    public void theDetailsFollowButtonOpensAnEmptyFollowFormThatSaves() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_detail").withLong("rentId", rent.getLongValue("rentId")));
        ZfHouseDetailActivity detail = Robolectric.buildActivity(ZfHouseDetailActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(detail, "近地铁两室"));
        com.prinonia.agent.xf.XfStandIn.routeFromThisApp(); // the button navigates without a context
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.btn_assist).performClick(); // passes no default text
        Intent form = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimpleSingleEditTextActivity page = Robolectric.buildActivity(SimpleSingleEditTextActivity.class, form).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "添加跟进"));
        ((android.widget.EditText) page.findViewById(R.id.et_content)).setText("房东同意降价");
        page.findViewById(R.id.btn_bottom).performClick();
        EsfStandIn.await(page::isFinishing);
        assertEquals("保存成功！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRentListRouteListsTheHousesForRent() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_list").withInt("rentStatus", 1));
        ZfCommonHouseListActivity page = Robolectric.buildActivity(ZfCommonHouseListActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "枫林苑"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "枫林苑"));
    }

    @Test
    public void aRentListPageTheServerRefusesLoadsWhenScrolledToAgain() throws Exception {
        for (int i = 0; i < 20; i++) EsfStandIn.rentAndCellEndpoints.addRent(EsfStandIn.agent(), JSON.parseObject("{\"title\":\"兰园一室\",\"rentType\":1,\"price\":1800,\"baseInfo\":{\"cellId\":80,\"cellName\":\"兰园\","
                + "\"buildingNo\":\"" + System.nanoTime() + "\",\"roomNo\":\"301\",\"shi\":1,\"ting\":1,\"area\":40.0}}")); // a full first page, newer than the setUp's house
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_list").withInt("rentStatus", 1));
        ZfCommonHouseListActivity page = Robolectric.buildActivity(ZfCommonHouseListActivity.class, intent).setup().get();
        com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout layout = page.findViewById(R.id.refresh_layout);
        EsfStandIn.await(() -> layout.getRecyclerView().getAdapter().getItemCount() >= 20);
        int firstPage = layout.getRecyclerView().getAdapter().getItemCount();
        JSONObject stored = EsfStandIn.rentAndCellEndpoints.rent(EsfStandIn.agent(), rent.getLongValue("rentId"));
        stored.put("rentStatus", "x"); // a record the server can't read: it answers the second page with an error and no data
        org.robolectric.shadows.ShadowToast.reset();
        assertTrue(layout.autoLoadmore()); // the list scrolled to its end
        EsfStandIn.await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
        stored.put("rentStatus", 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // the footer closes
        assertTrue(layout.autoLoadmore()); // scrolled to its end again
        EsfStandIn.await(() -> layout.getRecyclerView().getAdapter().getItemCount() > firstPage);
        assertTrue(layout.getRecyclerView().getAdapter().getItemCount() > firstPage);
    }

    @Test
    public void theOldRentListRouteListsTheHouses() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_list_old").withInt("page_type", ZfHouseListActivity.PAGE_TYPE_NORMAL));
        ZfHouseListActivity page = Robolectric.buildActivity(ZfHouseListActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "枫林苑"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "枫林苑"));
    }

    @Test
    public void anOldRentListTheServerRefusesOffersAReload() throws Exception {
        JSONObject stored = EsfStandIn.rentAndCellEndpoints.rent(EsfStandIn.agent(), rent.getLongValue("rentId"));
        stored.put("rentStatus", "x"); // a record the server can't read: it answers the list with an error and no data
        try {
            Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_list_old").withInt("page_type", ZfHouseListActivity.PAGE_TYPE_NORMAL));
            org.robolectric.shadows.ShadowToast.reset();
            ZfHouseListActivity page = Robolectric.buildActivity(ZfHouseListActivity.class, intent).setup().get();
            EsfStandIn.await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
            assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "加载失败，点击重试"));
        } finally {
            stored.put("rentStatus", 1);
        }
    }

    @Test
    public void theOldRentListAddsTheNextPageOnceAfterATabSwitch() throws Exception {
        for (int i = 0; i < 20; i++) EsfStandIn.rentAndCellEndpoints.addRent(EsfStandIn.agent(), JSON.parseObject("{\"title\":\"竹苑一室\",\"rentType\":1,\"price\":1900,\"baseInfo\":{\"cellId\":81,\"cellName\":\"竹苑\","
                + "\"buildingNo\":\"" + System.nanoTime() + "\",\"roomNo\":\"302\",\"shi\":1,\"ting\":1,\"area\":41.0}}")); // a full first page and more
        long forRent = EsfStandIn.state().rentals(EsfStandIn.agent()).values().stream().filter(r -> r.getIntValue("rentStatus") == 1).count();
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_list_old").withInt("page_type", ZfHouseListActivity.PAGE_TYPE_NORMAL));
        ZfHouseListActivity page = Robolectric.buildActivity(ZfHouseListActivity.class, intent).setup().get();
        com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout layout = page.findViewById(R.id.refresh_layout);
        EsfStandIn.await(() -> layout.getRecyclerView().getAdapter().getItemCount() >= 20);
        org.robolectric.shadows.ShadowToast.reset();
        page.findViewById(R.id.rl_wait_rent).performClick();
        EsfStandIn.await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0); // the tab's "为您找到" toast
        page.findViewById(R.id.rl_renting).performClick(); // back to the loaded first page
        assertTrue(layout.autoLoadmore()); // the list scrolled to its end
        EsfStandIn.await(() -> layout.getRecyclerView().getAdapter().getItemCount() > 20);
        EsfScreens.settle();
        assertEquals(Math.min(forRent, 40), layout.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void anOldRentListKeepsTheShownTabsRowsWhenTheLeftTabAnswers() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_list_old").withInt("page_type", ZfHouseListActivity.PAGE_TYPE_NORMAL));
        ZfHouseListActivity page = Robolectric.buildActivity(ZfHouseListActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "枫林苑"));
        org.robolectric.shadows.ShadowToast.reset();
        page.findViewById(R.id.rl_wait_rent).performClick(); // a tab not loaded yet: its first page is asked for
        page.findViewById(R.id.rl_renting).performClick(); // back to the loaded tab before the answer
        EsfStandIn.await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0); // the other tab's "为您找到" toast
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "枫林苑"));
    }

    @Test
    public void theFollowLogRouteShowsTheHousesFollows() throws Exception {
        long rentId = rent.getLongValue("rentId");
        EsfStandIn.rentAndCellEndpoints.addRentFollow(EsfStandIn.agent(), rentId, "房东同意降价");
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_simple_single_list ")
                .withInt("type", SimpleSingleListActivity.PAGE_TYPE_ZF_FOLLOW_LOG).withLong("rentId", rentId).withString("title", "跟进记录"));
        SimpleSingleListActivity page = Robolectric.buildActivity(SimpleSingleListActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "房东同意降价"));
        assertTrue(EsfScreens.shows(page, "跟进记录"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "房东同意降价"));
    }

    @Test
    public void aFollowLogThatFailsToLoadOffersAReload() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_simple_single_list ")
                .withInt("type", SimpleSingleListActivity.PAGE_TYPE_ZF_FOLLOW_LOG).withLong("rentId", -1L).withString("title", "跟进记录"));
        SimpleSingleListActivity page = Robolectric.buildActivity(SimpleSingleListActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.shows(page, "加载失败，点击重试"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "加载失败，点击重试"));
    }

    @Test
    public void theTitleEditorShowsTheTitleAndSavesANewOne() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_simple_single_edittext ")
                .withInt("type", SimpleSingleEditTextActivity.PAGE_TYPE_ZF_EDIT_TITLE).withLong("rentId", rent.getLongValue("rentId"))
                .withString("title", "编辑房源标题").withString("default_text", "近地铁两室"));
        SimpleSingleEditTextActivity page = Robolectric.buildActivity(SimpleSingleEditTextActivity.class, intent).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "编辑房源标题"));
        assertTrue(EsfScreens.shows(page, "近地铁两室"));
        EsfScreens.settle();
        ((android.widget.EditText) page.findViewById(R.id.et_content)).setText("南北通透两室");
        page.findViewById(R.id.btn_bottom).performClick();
        assertEquals("房源标题至少10字，30字以内", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) page.findViewById(R.id.et_content)).setText("南北通透精装两室近地铁口");
        page.findViewById(R.id.btn_bottom).performClick();
        EsfStandIn.await(page::isFinishing);
        assertEquals("南北通透精装两室近地铁口", EsfStandIn.rentAndCellEndpoints.rent(EsfStandIn.agent(), rent.getLongValue("rentId")).getString("title"));
    }

    @Test
    public void theSearchRouteFindsTheRentCellsByName() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_search"));
        ZfSearchHouseActivity page = Robolectric.buildActivity(ZfSearchHouseActivity.class, intent).setup().get();
        EsfScreens.settle();
        EsfScreens.first(page, android.widget.EditText.class).setText("枫林");
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "枫林苑"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "枫林苑"));
    }

    @Test
    public void aRentNumberTooLongForAnIdFindsNothing() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_house_search"));
        ZfSearchHouseActivity page = Robolectric.buildActivity(ZfSearchHouseActivity.class, intent).setup().get();
        EsfScreens.settle();
        EsfScreens.first(page, android.widget.EditText.class).setText("12345678901234567890"); // twenty digits
        EsfScreens.settle();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "没有找到相关房源"));
    }

    @Test
    public void theKeduoduoRouteListsOnlyThePromotedHouses() throws Exception {
        JSONObject promoted = EsfStandIn.rentAndCellEndpoints.addRent(EsfStandIn.agent(), JSON.parseObject("{\"title\":\"梅园一室\",\"rentType\":1,\"price\":2100,\"baseInfo\":{\"cellId\":78,\"cellName\":\"梅园\","
                + "\"buildingNo\":\"" + System.nanoTime() + "\",\"roomNo\":\"101\",\"shi\":1,\"ting\":1,\"area\":45.0}}"));
        EsfStandIn.rentAndCellEndpoints.rent(EsfStandIn.agent(), promoted.getLongValue("rentId")).put("saleStatus", 1); // promoted, as the promotion page sets it
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rent_keduoduo"));
        ZfCustomerddListActivity page = Robolectric.buildActivity(ZfCustomerddListActivity.class, intent).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "客多多"));
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "梅园"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "梅园"));
        assertFalse(EsfScreens.showsPart(page, "枫林苑")); // not promoted
        JSONObject cancelled = EsfStandIn.rentAndCellEndpoints.addRent(EsfStandIn.agent(), JSON.parseObject("{\"title\":\"竹苑两室\",\"rentType\":1,\"price\":2600,\"baseInfo\":{\"cellId\":79,\"cellName\":\"竹苑\","
                + "\"buildingNo\":\"" + System.nanoTime() + "\",\"roomNo\":\"202\",\"shi\":2,\"ting\":1,\"area\":60.0}}"));
        EsfStandIn.rentAndCellEndpoints.rent(EsfStandIn.agent(), cancelled.getLongValue("rentId")).put("saleStatus", 2); // its promotion cancelled on the detail page
        ZfCustomerddCancelPopularizingHouseActivity.launch(caller);
        ZfCustomerddCancelPopularizingHouseActivity cancelPage = next(ZfCustomerddCancelPopularizingHouseActivity.class);
        assertTrue(EsfScreens.shows(cancelPage, "已取消推广房源"));
        EsfStandIn.await(() -> EsfScreens.showsPart(cancelPage, "竹苑"));
        assertTrue(EsfScreens.texts(cancelPage).toString(), EsfScreens.showsPart(cancelPage, "竹苑"));
        assertFalse(EsfScreens.showsPart(cancelPage, "梅园"));
        ZfCustomerddPopularizeHouseActivity.launch(caller);
        assertTrue(EsfScreens.shows(next(ZfCustomerddPopularizeHouseActivity.class), "推广其他房源"));
    }

    @Test
    public void theSecondHandKeduoduoRouteOpensTheKeduoduoAtItsSecondHandTab() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/keduoduo").withInt("type", 1));
        CustomerddProxyActivity proxy = Robolectric.buildActivity(CustomerddProxyActivity.class, intent).setup().get();
        Intent kdd = shadowOf(proxy).getNextStartedActivity();
        assertEquals(KddPageListActivity.class.getName(), kdd.getComponent().getClassName());
        assertEquals(KDDTabPageListFragment.TYPE_SECOND_HOUSE, kdd.getIntExtra(KddPageListActivity.NAME_SELETE_TAB, 0));
    }

    @Test
    public void aLinksJsonQueryReachesTheRentSearch() throws Exception {
        String searchVo = "{\"cellName\":\"枫林\",\"rentStatus\":1}";
        Intent intent = EsfScreens.routed(ARouter.getInstance().build(Uri.parse("/esf/page/esf_rent_house_search?searchVo=" + Uri.encode(searchVo))));
        assertEquals(searchVo, intent.getStringExtra("searchVo")); // the injector parses it into the page's request
    }

    @Test
    public void theHouseSearchsRentTabFindsTheRentEstates() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // its empty view lays out again each frame
        try {
            NewSearchHouseActivity.toHere(caller, NewSearchHouseFragment.SEARCH_RENT_HISTORY);
            NewSearchHouseActivity page = next(NewSearchHouseActivity.class);
            ((android.widget.EditText) page.findViewById(com.prinonia.agent.xf.R.id.et_search_input)).setText("枫林");
            EsfStandIn.await(() -> EsfScreens.showsPart(page, "枫林苑"));
            assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "枫林苑"));
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void thePromotionPagesOpenForTheHouse() {
        ZfPopularizationRulesActivity.launch(caller);
        assertTrue(EsfScreens.shows(next(ZfPopularizationRulesActivity.class), "房多多推广规则"));
        ZfPopularizationAgreementActivity.launch(caller, true, vo());
        assertTrue(EsfScreens.shows(next(ZfPopularizationAgreementActivity.class), "房多多推广协议"));
        ZfPopularizeHouseActivity.launch(caller, vo());
        assertTrue(EsfScreens.shows(next(ZfPopularizeHouseActivity.class), "推广到示例平台"));
        ZfExtensionActivity.launch(caller, vo());
        ZfExtensionActivity extension = next(ZfExtensionActivity.class);
        assertTrue(EsfScreens.texts(extension).toString(), EsfScreens.shows(extension, "推广到房多多平台"));
    }

    @Test
    public void theExtensionPageSavesTheHouseWithItsPicturesBeforeThePromotion() throws Exception {
        com.alibaba.fastjson.JSONArray images = new com.alibaba.fastjson.JSONArray();
        for (int i = 0; i < 7; i++) { // six indoor pictures (living room) and one layout picture
            images.add(JSON.parseObject("{\"imageId\":" + (i + 1) + ",\"imageType\":" + (i < 6 ? 2 : 1) + ",\"sortNum\":" + i
                    + ",\"url\":\"http://127.0.0.1/zf" + i + ".jpg\"}"));
        }
        ZfHouseVo house = vo();
        house.setImages(JSON.parseArray(images.toJSONString(), com.prinonia.agent.xf.entity.pojo.ZfHouseImageVo.class));
        ZfExtensionActivity.launch(caller, house);
        ZfExtensionActivity extension = next(ZfExtensionActivity.class);
        extension.findViewById(R.id.esf_tv_commit).performClick();
        EsfStandIn.await(() -> shadowOf(extension).peekNextStartedActivity() != null);
        assertEquals(ZfPopularizeHouseActivity.class.getName(), shadowOf(extension).getNextStartedActivity().getComponent().getClassName());
        com.alibaba.fastjson.JSONArray saved = EsfStandIn.rentAndCellEndpoints.rent(EsfStandIn.agent(), rent.getLongValue("rentId")).getJSONArray("images");
        assertEquals(7, saved.size());
        assertEquals("http://127.0.0.1/zf6.jpg", saved.getJSONObject(6).getString("url"));
        assertEquals(1, saved.getJSONObject(6).getIntValue("imageType"));
    }

    @Test
    public void thePublishPagesOpenWithTheHouse() throws Exception {
        ZfPublishSuccessActivity.launch(caller, vo());
        ZfPublishSuccessActivity success = next(ZfPublishSuccessActivity.class);
        assertTrue(EsfScreens.texts(success).toString(), EsfScreens.showsPart(success, "枫林苑"));
        com.prinonia.mobile.esfagent.utils.sp.SharedPref.getInstance().setZfPublishType(1); // 整租, as the rent type dialog sets it
        android.support.v4.app.FragmentActivity detail = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        ZfPublishHouseActivity.startActivity(detail, vo(), 0, ZfPublishHouseActivity.PAGE_TYPE_UPDATE); // the detail's edit button
        ZfPublishHouseActivity form = Robolectric.buildActivity(ZfPublishHouseActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertFalse(form.isFinishing());
    }

    @Test
    public void aLandlordSavedAgainAfterARefusedSaveIsAddedOnce() throws Exception {
        long rentId = rent.getLongValue("rentId");
        rent.put("hosts", JSON.parseArray("[{\"name\":\"王先生\",\"phone\":\"13900000001\"}]")); // the house's landlord
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/zf_add_landlord").withLong("rentId", rentId).withObject("house", vo()));
        ZfAddLandlordActivity page = Robolectric.buildActivity(ZfAddLandlordActivity.class, intent).setup().get();
        android.view.ViewGroup form = (android.view.ViewGroup) page.binding.getRoot();
        EsfScreens.first(form.getChildAt(0), android.widget.EditText.class).setText("李女士");
        EsfScreens.first(form.getChildAt(1), android.widget.EditText.class).setText("13900000002");
        EsfScreens.settle();
        java.util.Map<Long, JSONObject> rentals = EsfStandIn.state().rentals(EsfStandIn.agent());
        rentals.remove(rentId); // the server can't find the house for a moment: it refuses the save
        org.robolectric.shadows.ShadowToast.reset();
        EsfScreens.first(page, com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton.class).getButton().performClick();
        EsfStandIn.await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
        rentals.put(rentId, rent);
        EsfScreens.first(page, com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton.class).getButton().performClick(); // saved again
        EsfStandIn.await(page::isFinishing);
        assertEquals(rent.getJSONArray("hosts").toJSONString(), 2, rent.getJSONArray("hosts").size());
    }

    @Test
    public void theLandlordAndConfigRoutesOpenForTheHouse() throws Exception {
        Intent landlord = EsfScreens.routed(ARouter.getInstance().build("/esf/page/zf_add_landlord").withObject("house", vo()));
        ZfAddLandlordActivity page = Robolectric.buildActivity(ZfAddLandlordActivity.class, landlord).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "添加房东信息"));
        Intent config = EsfScreens.routed(ARouter.getInstance().build("/esf/page/zf_edit_house_config"));
        ZfEditHouseConfigActivity configPage = Robolectric.buildActivity(ZfEditHouseConfigActivity.class, config).setup().get();
        assertTrue(EsfScreens.texts(configPage).toString(), EsfScreens.shows(configPage, "编辑房源配置"));
    }
}
