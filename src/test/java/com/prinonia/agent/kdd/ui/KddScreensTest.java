package com.prinonia.agent.kdd.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.ui.frament.OpenKddFrament;
import com.prinonia.agent.xf.XfStandIn;
import com.quavanor.app.manager.UserSpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.xf.KddEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "客多多" purchase screens, opened by their routes' extras, against the stand-in's packages and coupon codes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class KddScreensTest {

    private StandInServer server;
    private KddEndpoints kdd;

    @Before
    public void setUp() throws Exception {
        kdd = new KddEndpoints();
        server = XfStandIn.start(kdd);
        XfStandIn.logIn(501L, 121L);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void issueCoupon(String code) throws Exception {
        JSONObject c = new JSONObject();
        c.put("code", code);
        c.put("name", "新房体验套餐");
        c.put("type", 1);
        c.put("stationLimit", 3);
        c.put("useableDays", 30);
        issueCoupon(c);
    }

    private void issueCoupon(JSONObject c) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/stand-in/kdd/coupons").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(c.toJSONString().getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void aCouponCodeIsRedeemedOnceAndOpensTheResult() throws Exception {
        issueCoupon("FREE30");
        DiscountAct activity = Robolectric.buildActivity(DiscountAct.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_discount_no)).setText("FREE30");
        XfStandIn.click(activity.findViewById(R.id.button_submit));
        XfStandIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(DiscountSucAct.class.getName(), result.getComponent().getClassName());
        assertEquals("新房体验套餐", result.getStringExtra("title"));

        DiscountAct again = Robolectric.buildActivity(DiscountAct.class).setup().get();
        ((EditText) again.findViewById(R.id.edit_discount_no)).setText("FREE30");
        XfStandIn.click(again.findViewById(R.id.button_submit));
        XfStandIn.await(() -> "优惠码已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("优惠码已使用", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    /** A second-hand coupon (type 2) tells its ports, the houses it may claim free and its days. */
    @Test
    public void aSecondHandCouponTellsItsPortsClaimsAndDays() throws Exception {
        JSONObject c = new JSONObject();
        c.put("code", "ESF30");
        c.put("name", "二手房体验套餐");
        c.put("type", 2);
        c.put("stationLimit", 3);
        c.put("freeClaimLimit", 5);
        c.put("useableDays", 30);
        issueCoupon(c);
        DiscountAct activity = Robolectric.buildActivity(DiscountAct.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_discount_no)).setText("ESF30");
        XfStandIn.click(activity.findViewById(R.id.button_submit));
        XfStandIn.await(activity::isFinishing);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DiscountSucAct.class.getName(), result.getComponent().getClassName());
        assertEquals("端口3个，可认领5套，共30天", result.getStringExtra("value"));
    }

    @Test
    public void anEmptyCodeIsNotSent() {
        DiscountAct activity = Robolectric.buildActivity(DiscountAct.class).setup().get();
        XfStandIn.click(activity.findViewById(R.id.button_submit));
        assertEquals("请填写优惠码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void payRecordListsTheRedeemedOrder() throws Exception {
        issueCoupon("FREE31");
        DiscountAct discount = Robolectric.buildActivity(DiscountAct.class).setup().get();
        ((EditText) discount.findViewById(R.id.edit_discount_no)).setText("FREE31");
        XfStandIn.click(discount.findViewById(R.id.button_submit));
        XfStandIn.await(discount::isFinishing);

        PayRecordAct activity = Robolectric.buildActivity(PayRecordAct.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list);
        XfStandIn.await(() -> activity.mList.size() == 1);
        assertEquals(1, activity.mList.size());
        assertEquals("新房体验套餐", activity.mList.get(0).getPackageName());
        assertTrue(list.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void buyPageOffersTheCouponPage() {
        Intent intent = new Intent().putExtra("type", 2); // as "/kdd/vip/buy" with withInt("type", 2)
        OpenKddTabAct activity = Robolectric.buildActivity(OpenKddTabAct.class, intent).setup().get();
        assertEquals("开通服务", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        XfStandIn.click(activity.findViewById(R.id.right));
        assertEquals(DiscountAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyPageShowsItsPayBarOnlyForAListedPackage() throws Exception {
        server.state.catalogue("kddPackages").removeIf(on -> on.getIntValue("businessType") == 2); // no second-hand package on sale
        JSONObject p = new JSONObject();
        p.put("packageId", 71);
        p.put("businessType", 1);
        p.put("name", "新房驻守套餐");
        p.put("price", 9900);
        p.put("stationLimit", 3);
        p.put("useableDays", 30);
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/stand-in/kdd/packages").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(p.toJSONString().getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
        server.state.catalogue("kddPackages").removeIf(p2 -> p2.getIntValue("businessType") == 2); // a server with no second-hand package

        OpenKddTabAct activity = Robolectric.buildActivity(OpenKddTabAct.class, new Intent().putExtra("type", 1)).setup().get();
        View newHouse = page(activity, 1), secondHand = page(activity, 2); // the second-hand business has no package
        XfStandIn.await(() -> newHouse.findViewById(R.id.re_buttom).getVisibility() == View.VISIBLE
                && secondHand.findViewById(R.id.noData).getVisibility() == View.VISIBLE);

        newHouse.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        newHouse.layout(0, 0, 1080, 1920); // the page as its tab shows it, with the list's rows

        TextView open = newHouse.findViewById(R.id.button_submit);
        assertEquals("开通", open.getText().toString());
        assertTrue(open.isShown() && open.getParent() == newHouse.findViewById(R.id.re_buttom)); // 开通 sits in the pay bar
        assertTrue(texts(newHouse).contains("新房驻守套餐"));
        assertFalse(secondHand.findViewById(R.id.button_submit).isShown()); // its bar hides 开通 with the bar
        XfStandIn.click(open);
        assertEquals("请选择要购买的产品", ShadowToast.getTextOfLatestToast());

        // 企业购买 shows once, the footer's, and its tap explains the company purchase
        assertEquals(1, texts(newHouse).stream().filter("企业购买"::equals).count());
        XfStandIn.click(newHouse.findViewById(R.id.tv_kdd_company));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("kdd_dialog") != null);
    }

    @Test
    public void aPackageChosenBeforeARefreshThatListsFewerLeavesTheOtherChoosable() throws Exception {
        JSONObject yearly = JSONObject.parseObject(server.state.catalogue("kddPackages").get(0).toJSONString());
        yearly.put("packageId", 72);
        yearly.put("name", "新房客多多年度套餐");
        server.state.catalogue("kddPackages").add(yearly);
        OpenKddTabAct activity = Robolectric.buildActivity(OpenKddTabAct.class, new Intent().putExtra("type", 1)).setup().get();
        View newHouse = page(activity, 1);
        RecyclerView list = (RecyclerView) newHouse.findViewById(R.id.rv_list);
        XfStandIn.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        rowOf(newHouse, list, 1).performClick(); // the yearly package chosen

        server.state.catalogue("kddPackages").remove(yearly); // the next answer lists the quarterly one alone
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OpenKddFrament && f.getArguments().getInt("type") == 1) {
                ((OpenKddFrament) f).onRefresh();
            }
        }
        XfStandIn.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        rowOf(newHouse, list, 0).performClick();
        assertEquals("299.00", ((TextView) newHouse.findViewById(R.id.tv_pay_value)).getText().toString());
    }

    /** The row's tappable part of the list's package at the position, once the page is laid out. */
    private static View rowOf(View page, RecyclerView list, int position) {
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        int header = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return list.findViewHolderForAdapterPosition(header + position).itemView.findViewById(R.id.content);
    }

    /** The view of the purchase page of the given business (1 new houses, 2 second-hand). */
    private static View page(OpenKddTabAct activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OpenKddFrament && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    /** The texts the view shows. */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> found = new java.util.ArrayList<>();
        if (!view.isShown()) {
            return found;
        }
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void paySuccessShowsThePayment() {
        Intent intent = new Intent().putExtra("title", "新房客多多").putExtra("value", "3个驻守楼盘")
                .putExtra("amount", "99.00").putExtra("cashier", "多多经纪").putExtra("payType", "支付宝");
        PaySucAct activity = Robolectric.buildActivity(PaySucAct.class, intent).setup().get();
        assertEquals("99.00", ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("新房客多多", ((TextView) activity.findViewById(R.id.tv_zhushou_value)).getText().toString());
        assertEquals("支付宝", ((TextView) activity.findViewById(R.id.tv_pay_way)).getText().toString());
    }

    @Test
    public void kddWebPageLoadsTheAddressWithTheAppsParameters() {
        Activity my = Robolectric.buildActivity(Activity.class).setup().get();
        JsBridgeWebAct.toHere(my, "https://kdd.example/manage", "", true); // as the "my" page's 客多多管家 entry
        Intent intent = shadowOf(my).getNextStartedActivity();
        JsBridgeWebAct activity = Robolectric.buildActivity(JsBridgeWebAct.class, intent).setup().get();
        String url = shadowOf(activity.bridgeWebView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://kdd.example/manage?"));
        assertTrue(url, url.contains("isNeedCloseView=0"));
        XfStandIn.click(activity.findViewById(R.id.right));
        assertEquals(PayRecordAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newHouseKddShowsItsListTitleOnceARefreshBringsHeldProjects() {
        NewHouseKDDAct activity = Robolectric.buildActivity(NewHouseKDDAct.class).setup().get();
        com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity stations = new com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity();
        stations.leadPortUsed = 1;
        stations.leadPortTotal = 3;
        activity.agentHoldStaticReslut(0, stations);
        activity.agentHoldPropertyReslut(0, new java.util.ArrayList<>()); // none held yet
        com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity held = new com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity();
        held.watchEndTime = String.valueOf(System.currentTimeMillis() + 5L * 24 * 3600 * 1000);
        activity.agentHoldPropertyReslut(0, java.util.Collections.singletonList(held)); // a later refresh: one held
        View page = activity.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_header_title).getVisibility());
    }

    @Test
    public void newHouseKddOpensItsRulePage() {
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setKeDuoDuoRuleUrl("https://kdd.example/rule");
        NewHouseKDDAct activity = Robolectric.buildActivity(NewHouseKDDAct.class).setup().get();
        assertEquals("新房客多多", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        XfStandIn.click(activity.findViewById(R.id.right));
        Intent rule = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://kdd.example/rule", rule.getStringExtra("url"));
        assertEquals("新房客多多", rule.getStringExtra("title"));
    }
}
