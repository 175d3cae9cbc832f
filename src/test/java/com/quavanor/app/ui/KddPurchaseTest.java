package com.quavanor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinonia.agent.kdd.ui.OpenKddTabAct;
import com.prinonia.agent.kdd.ui.PaySucAct;
import com.prinonia.agent.kdd.ui.PayRecordAct;
import com.prinonia.agent.kdd.ui.frament.OpenKddFrament;
import com.prinonia.agent.xf.entity.pojo.kdd.PayRecordInfo;
import com.prinonia.agent.xf.ui.kdd.KddPageListActivity;
import com.prinonia.agent.xf.ui.kdd.fragment.KDDTabPageListFragment;
import com.prinonia.agent.xf.ui.kdd.fragment.KddPageFragment;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.entity.PayChannel;
import com.quavanor.fddpay.sdk.FddPay;
import com.quavanor.fddpay.offline.pay.lianlian.WebViewActivity;
import com.quavanor.fddpay.sdk.cashier.CashierActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a 客多多 package as the start command's agent: home 新房客多多 → 开通 → OpenKddTabAct → the cashier. The
 * channels offered (Alipay, Lianlian web pay) are billing, whose stand-ins answer unpaid: the order stays unpaid in
 * the purchase record (my page → 客多多管家 → 跟进记录) and 客多多 stays closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class KddPurchaseTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        com.landi.android.mpos.reader.LandiMPos.reset(); // the cards, signature and readers of a reader test
        com.landicorp.mpos.allinpay.reader.AIPReader.presentCard(null, null, null);
        com.landicorp.mpos.allinpay.reader.AIPReader.devices.removeIf(d -> d.getName().equals(POS_READER));
        ShellScreens.settle();
    }

    /** The home's 新房客多多 (the 客多多 pages). */
    private static KddPageListActivity kddPages(FragmentActivity main) throws Exception {
        Fragment home = StartSupport.openTab(main, "首页");
        View entry = StartSupport.entry(home.getView(), "新房客多多");
        return StartSupport.opens(KddPageListActivity.class, entry::performClick);
    }

    /** The 客多多 pages' new-house introduction (shown while that 客多多 is not open); null when it is open. */
    private static KddPageFragment newHouseIntro(KddPageListActivity kdd) {
        return StartSupport.fragment(kdd.getSupportFragmentManager(), KddPageFragment.class,
                f -> f.getKddType() == KDDTabPageListFragment.TYPE_NEW_HOUSE);
    }

    /** The purchase page's tab of the business (1 new houses, 2 second-hand), once it lists its packages. */
    private static View packagesOf(OpenKddTabAct buy, int business) throws InterruptedException {
        OpenKddFrament tab = StartSupport.fragment(buy.getSupportFragmentManager(), OpenKddFrament.class,
                f -> f.getArguments().getInt("type") == business);
        View page = tab.getView();
        ShellScreens.waitFor(() -> page.findViewById(com.prinonia.agent.kdd.R.id.re_buttom).getVisibility() == View.VISIBLE);
        StartSupport.layOut(buy);
        return page;
    }

    /** Taps the laid-out list's row (of its data, after the header) at the view of id. */
    private static void tapRow(View screen, int position, int id) {
        RecyclerView list = EsfScreens.first(screen, RecyclerView.class);
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        tap(list.findViewHolderForAdapterPosition(header + position).itemView.findViewById(id));
    }

    /** Taps the view as a user does: the screens' looper runs on before the next tap (a tap re-enables taps on it). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The catalogue's package of the business. */
    private JSONObject offered(int business) {
        return server.state.catalogue("kddPackages").stream().filter(p -> p.getIntValue("businessType") == business).findFirst().get();
    }

    /** The cashier's channels, by their codes, in the order shown. */
    private static String channels(CashierActivity cashier) throws InterruptedException {
        ListView list = cashier.findViewById(com.quavanor.fddpay.sdk.R.id.lv);
        ShellScreens.waitFor(() -> list.getAdapter().getCount() != 0);
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            codes.append(((PayChannel) list.getAdapter().getItem(i)).channel);
        }
        return codes.toString();
    }

    /** Taps the cashier's channel of that code. */
    private static void pay(CashierActivity cashier, String channel) throws InterruptedException {
        ListView list = cashier.findViewById(com.quavanor.fddpay.sdk.R.id.lv);
        int at = channels(cashier).indexOf(channel);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
    }

    /** The purchase record from the start: my page (the home header's avatar) → 客多多管家 → its 跟进记录. */
    private static PayRecordAct purchaseRecord(FragmentActivity main) throws Exception {
        View avatar = null;
        for (Map.Entry<View, String> entry : StartSupport.entries(StartSupport.openTab(main, "首页").getView()).entrySet()) {
            if (entry.getValue().startsWith("#toolbar_customer_logo")) {
                avatar = entry.getKey();
            }
        }
        Activity my = StartSupport.opens(com.quavanor.app.ui.my.MyInfoAct.class, avatar::performClick);
        StartSupport.layOut(my);
        Activity manager = StartSupport.opens(com.prinonia.agent.kdd.ui.JsBridgeWebAct.class,
                my.findViewById(com.prinonia.agent.xf.R.id.esf_my_kdd)::performClick);
        TextView record = manager.findViewById(com.prinonia.agent.kdd.R.id.right);
        assertEquals("跟进记录", record.getText().toString());
        PayRecordAct orders = StartSupport.opens(PayRecordAct.class, record::performClick);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<PayRecordInfo, ?> rows = (BaseQuickAdapter<PayRecordInfo, ?>) EsfScreens.first(orders.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        ShellScreens.waitFor(() -> !rows.getData().isEmpty());
        StartSupport.layOut(orders);
        return orders;
    }

    /** The new-house package chosen with the agreement ticked: the cashier asks its price; Alipay and the web pay end unpaid. */
    @Test
    public void aPackageBoughtFromTheStartEndsUnpaidAtTheCashier() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent36a");
        KddPageListActivity kdd = kddPages(main);
        View titleBar = (View) kdd.findViewById(com.prinonia.agent.xf.R.id.llLeft).getParent();
        for (String label : StartSupport.entries(titleBar).values()) { // its title bar: the back picture, no wordless right part
            assertTrue(label, !label.startsWith("#") || label.endsWith("[image]"));
        }
        OpenKddTabAct buy = StartSupport.opens(OpenKddTabAct.class,
                () -> newHouseIntro(kdd).getView().findViewById(com.prinonia.agent.xf.R.id.btn_submit).performClick());
        View page = packagesOf(buy, 1);
        TextView open = page.findViewById(com.prinonia.agent.kdd.R.id.button_submit);

        assertEquals("0", ((TextView) page.findViewById(com.prinonia.agent.kdd.R.id.tv_pay_value)).getText().toString());
        tap(open);
        assertEquals("请选择要购买的产品", ShadowToast.getTextOfLatestToast());
        tapRow(page, 0, com.prinonia.agent.kdd.R.id.content);
        assertEquals("299.00", ((TextView) page.findViewById(com.prinonia.agent.kdd.R.id.tv_pay_value)).getText().toString());
        tap(open);
        assertEquals("请阅读并同意安居通新房端口协议", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(com.prinonia.agent.kdd.R.id.check_box));

        CashierActivity cashier = StartSupport.opens(CashierActivity.class, open::performClick);
        assertEquals("299.00", ShellScreens.text(cashier, com.quavanor.fddpay.sdk.R.id.tv_amount));
        assertEquals(offered(1).getString("name"), ShellScreens.text(cashier, com.quavanor.fddpay.sdk.R.id.tv_subject));
        assertEquals("75", channels(cashier)); // Lianlian web pay (the gateway's rank), then the Alipay app

        ShadowToast.reset();
        pay(cashier, "5");
        ShellScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("取消订单，未完成支付", ShadowToast.getTextOfLatestToast()); // the Alipay stand-in: unpaid
        assertTrue(PayTask.orders.get(PayTask.orders.size() - 1).contains("total_fee=\"299.00\""));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pay(cashier, "7");
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        ActivityController<WebViewActivity> webPay = Robolectric.buildActivity(WebViewActivity.class, web).setup();
        String gateway = shadowOf((WebView) webPay.get().findViewById(com.quavanor.fddpay.offline.R.id.webview)).getLastLoadedUrl();
        assertTrue(gateway, gateway.startsWith(server.baseUrl() + "/payservice/payGateway.htm?") && gateway.contains("amount=299.00"));
        webPay.pause().stop().destroy(); // left without paying: no result
        StartSupport.settle(java.time.Duration.ofSeconds(1));

        ShadowToast.reset();
        cashier.onBackPressed();
        StartSupport.settle(java.time.Duration.ofSeconds(1));
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next == null || !PaySucAct.class.getName().equals(next.getComponent().getClassName()));
        assertFalse(buy.isFinishing()); // only a paid new order closes the purchase page

        PayRecordAct orders = purchaseRecord(main);
        View row = EsfScreens.first(orders.getWindow().getDecorView(), RecyclerView.class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(offered(1).getString("name"), ((TextView) row.findViewById(com.prinonia.agent.kdd.R.id.tv_record_title)).getText().toString());
        assertEquals("未支付", ((TextView) row.findViewById(com.prinonia.agent.kdd.R.id.tv_record_status)).getText().toString());
        assertEquals("¥299.00", ((TextView) row.findViewById(com.prinonia.agent.kdd.R.id.tv_price_value)).getText().toString());
        for (int button : new int[]{com.prinonia.agent.kdd.R.id.button_cancel, com.prinonia.agent.kdd.R.id.button_pay}) {
            assertTrue(row.findViewById(button).isShown() && row.findViewById(button).getHeight() > 0); // in the row's height
        }
        assertFalse(orders.findViewById(com.prinonia.agent.kdd.R.id.btnReLoad).isShown()); // the list loaded: no retry

        assertFalse(UserSpManager.getInstance(RuntimeEnvironment.getApplication()).getKeDuoDuoOPen());
        assertNotNull("客多多 shows its introduction, not open", newHouseIntro(kddPages(main)));
    }

    /** An unpaid second-hand order in the purchase record: 去支付 asks the cashier for it again; 取消订单 takes it off. */
    @Test
    public void anUnpaidOrderIsPaidAgainOrCancelledFromTheRecord() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent36b");
        KddPageListActivity kdd = kddPages(main);
        OpenKddTabAct buy = StartSupport.opens(OpenKddTabAct.class,
                () -> newHouseIntro(kdd).getView().findViewById(com.prinonia.agent.xf.R.id.btn_submit).performClick());
        View tabs = buy.getWindow().getDecorView();
        StartSupport.entries(tabs).entrySet().stream().filter(e -> e.getValue().equals("二手房")).findFirst().get().getKey().performClick();
        View page = packagesOf(buy, 2);
        tapRow(page, 0, com.prinonia.agent.kdd.R.id.content);
        tap(page.findViewById(com.prinonia.agent.kdd.R.id.check_box));
        CashierActivity cashier = StartSupport.opens(CashierActivity.class, page.findViewById(com.prinonia.agent.kdd.R.id.button_submit)::performClick);
        String order = ShellScreens.text(cashier, com.quavanor.fddpay.sdk.R.id.tv_order_id);
        cashier.onBackPressed();

        PayRecordAct orders = purchaseRecord(main);
        View list = orders.getWindow().getDecorView();
        CashierActivity again = StartSupport.opens(CashierActivity.class, () -> tapRow(list, 0, com.prinonia.agent.kdd.R.id.button_pay));
        assertEquals(order, ShellScreens.text(again, com.quavanor.fddpay.sdk.R.id.tv_order_id));
        assertEquals("199.00", ShellScreens.text(again, com.quavanor.fddpay.sdk.R.id.tv_amount));
        again.onBackPressed();

        tapRow(list, 0, com.prinonia.agent.kdd.R.id.button_cancel);
        StartSupport.settle(java.time.Duration.ofMillis(300));
        Fragment confirm = orders.getSupportFragmentManager().findFragmentByTag("kdd");
        assertEquals("确认取消订单？", ((TextView) confirm.getView().findViewById(com.prinonia.agent.kdd.R.id.tv_value)).getText().toString());
        confirm.getView().findViewById(com.prinonia.agent.kdd.R.id.tv_ok).performClick();
        ShellScreens.waitFor(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((BaseQuickAdapter<?, ?>) EsfScreens.first(list, RecyclerView.class).getAdapter()).getData().isEmpty());
        assertTrue(orders.findViewById(com.prinonia.agent.kdd.R.id.noData).isShown()); // 暂无数据，点击刷新
    }

    /** The new-house package ordered (the first, agreed) as the cashier gets it, then the SDK's cashier for that order as a caller that offers the card readers ("2,4") opens it. */
    private static CashierActivity cardReaderCashier(FragmentActivity main) throws Exception {
        KddPageListActivity kdd = kddPages(main);
        OpenKddTabAct buy = StartSupport.opens(OpenKddTabAct.class,
                () -> newHouseIntro(kdd).getView().findViewById(com.prinonia.agent.xf.R.id.btn_submit).performClick());
        View page = packagesOf(buy, 1);
        tapRow(page, 0, com.prinonia.agent.kdd.R.id.content);
        tap(page.findViewById(com.prinonia.agent.kdd.R.id.check_box));
        FddOrder order = (FddOrder) StartSupport.starts(CashierActivity.class,
                page.findViewById(com.prinonia.agent.kdd.R.id.button_submit)::performClick).getSerializableExtra(FddOrder.TAG);
        return StartSupport.opens(CashierActivity.class, () -> FddPay.getInstance().createFddPayment(buy, order, "2,4", result -> { }));
    }

    /** The screen the reader flow starts next, opened and printed (the looper runs a task at a time: a screen is there for the answers that follow its start). */
    private static Activity nextReaderScreen() throws Exception {
        Intent[] next = {null};
        ShellScreens.waitFor(() -> {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            if (looper.isIdle()) {
                looper.idleFor(java.time.Duration.ofMillis(10));
            } else {
                looper.runOneTask();
            }
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        Activity screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        System.out.print(StartSupport.describe(screen));
        return screen;
    }

    /** The texts of the dialog showing last, once it shows the word. */
    private static String dialogWith(String word) throws InterruptedException {
        String[] shown = {""};
        ShellScreens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Dialog dialog = ShadowDialog.getLatestDialog();
            shown[0] = dialog == null || !dialog.isShowing() ? "" : StartSupport.allTexts(dialog.getWindow().getDecorView()).stream()
                    .map(t -> t.getText().toString()).collect(java.util.stream.Collectors.joining(" "));
            return shown[0].contains(word);
        });
        System.out.println("dialog: " + shown[0]);
        assertTrue(shown[0], shown[0].contains(word));
        return shown[0];
    }

    /** The pay service bound as the system binds it, the permissions the cashier asks granted, Bluetooth on, and a chip card and its holder's signature at the simulated reader. */
    private static void readyToPay() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent service = new Intent(app, com.zenbevio.llservice.PayService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.setupService(com.zenbevio.llservice.PayService.class).onBind(service));
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        com.landi.android.mpos.reader.LandiMPos.presentCard(com.landi.mpos.reader.BasicReaderListeners.CardType.IC_CARD, "", "6222020000005678D2512", "");
        com.landi.android.mpos.reader.LandiMPos.sign(android.graphics.Bitmap.createBitmap(64, 16, android.graphics.Bitmap.Config.ARGB_8888));
    }

    /** 连连刷卡 at the cashier: the pay choice (SelectPayState) that it opens through IndexActivity. */
    private static Activity payChoice(CashierActivity cashier) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pay(cashier, "4");
        assertEquals(com.zenbevio.activity.IndexActivity.class, nextReaderScreen().getClass());
        return nextReaderScreen();
    }

    /** The screen's entry that shows the word. */
    private static View option(Activity screen, String word) {
        return StartSupport.entry(screen.getWindow().getDecorView(), word);
    }

    /** The view of the com.zenbevio screen by its name there. */
    private static TextView view(Activity screen, String name) {
        return screen.findViewById(com.zenbevio.util.ResourceUtil.getViewId(screen, name));
    }

    /** 刷卡 with no reader bound: the bind screen asks for a reader until the one it found (M36-01) is chosen; the swipe screen that opens then. */
    private static Activity bindReader(Activity choice) throws Exception {
        option(choice, "刷卡").performClick();
        Activity bind = nextReaderScreen();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // its search starts after two seconds
        android.bluetooth.BluetoothDevice reader = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("M36-01");
        bind.sendBroadcast(new Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND).putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, reader));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.print(StartSupport.describe(bind));
        assertTrue(StartSupport.describe(bind).contains("请选择要绑定的刷卡器")); // no reader chosen: the screen asks for one, and stays
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ListView readers = bind.findViewById(com.zenbevio.util.ResourceUtil.getViewId(bind, "ll_bind_bt_list"));
        readers.performItemClick(null, 0, 0);
        return nextReaderScreen();
    }

    /** The order's row in the purchase record shows it unpaid. */
    private static void unpaid(FragmentActivity main) throws Exception {
        PayRecordAct orders = purchaseRecord(main);
        View row = EsfScreens.first(orders.getWindow().getDecorView(), RecyclerView.class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("未支付", ((TextView) row.findViewById(com.prinonia.agent.kdd.R.id.tv_record_status)).getText().toString());
        assertFalse(UserSpManager.getInstance(main).getKeDuoDuoOPen());
    }

    /**
     * The README's card-reader example: 连连刷卡 for the 客多多 order (the app's own order, at the SDK's cashier as a caller
     * offering "2,4" opens it), each reader screen printed: the pay choice with its options by name, 刷卡, the reader to
     * bind (none taken until one is chosen), the swipe and the signature on the reader's pad; the stand-in declines the
     * trade, the swipe screen says so, and the order stays unpaid.
     */
    @Test
    public void aCardReaderPaymentOfTheOrderEndsDeclinedAndUnpaid() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent54a");
        CashierActivity cashier = cardReaderCashier(main);
        assertEquals("24", channels(cashier)); // 通联POS, 连连刷卡
        readyToPay();
        Activity choice = payChoice(cashier);
        assertEquals("299.00", view(choice, "ll_index_money").getText().toString());
        for (String way : new String[]{"刷卡", "微信", "支付宝", "Apple Pay", "现金"}) {
            option(choice, way); // each option by its name
        }
        Activity swipe = bindReader(choice);
        assertEquals(com.zenbevio.activity.SwipingCard.class, swipe.getClass());
        assertTrue(dialogWith("交易被拒绝").contains("重新支付"));
        unpaid(main);
    }

    /**
     * A reader bound at one payment is the next one's: its 刷卡 goes to the swipe screen with that reader, and
     * 刷卡器管理 shows; 解绑 there unbinds it, and 刷卡 asks for a reader again.
     */
    @Test
    public void aBoundReaderServesTheNextPaymentUntilUnbound() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent66a");
        CashierActivity cashier = cardReaderCashier(main);
        readyToPay();
        assertEquals(com.zenbevio.activity.SwipingCard.class, bindReader(payChoice(cashier)).getClass());
        dialogWith("交易被拒绝"); // the card read on the reader bound, the trade declined
        StartSupport.entry(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();

        Activity choice = payChoice(cashier);
        View manage = option(choice, "刷卡器管理");
        option(choice, "刷卡").performClick();
        Activity swipe = nextReaderScreen();
        assertEquals(com.zenbevio.activity.SwipingCard.class, swipe.getClass());
        assertEquals("M36-01", view(swipe, "ll_casher_btname").getText().toString());

        manage.performClick();
        Activity unbind = nextReaderScreen();
        assertEquals("M36-01", view(unbind, "ll_unbind_pos_id").getText().toString());
        option(unbind, "解绑").performClick();
        ShellScreens.waitFor(unbind::isFinishing);
        assertEquals("刷卡器解绑成功", ShadowToast.getTextOfLatestToast());
        option(choice, "刷卡").performClick();
        assertEquals(com.zenbevio.activity.BindBlueTooth.class, nextReaderScreen().getClass());
    }

    /** 现金 at the pay choice: the cash screen shows the amount; 确定 is refused by the stand-in and the order stays unpaid. */
    @Test
    public void cashAtTheCardReaderEndsUnpaid() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent66b");
        CashierActivity cashier = cardReaderCashier(main);
        readyToPay();
        option(payChoice(cashier), "现金").performClick();
        Activity cash = nextReaderScreen();
        assertEquals("299.00", view(cash, "ll_casher_cash_money").getText().toString());
        option(cash, "取消");
        option(cash, "确定").performClick();
        dialogWith("订单更新失败");
        unpaid(main);
    }

    /** The simulated allinpay reader's name (M3x-, eight digits: the reader list shows it). */
    private static final String POS_READER = "M35-00005401";

    /**
     * The example's 通联POS: the reader chosen from the list, the member login and sign-in, the swipe and the
     * signature; the trade goes out with the agent's phone, the pay screen opens the waiting screen (交易中), and the
     * answer (the stand-in declines it) shows there as the result screen's 交易失败; the order stays unpaid.
     */
    @Test
    public void aPosReaderPaymentOfTheOrderEndsDeclinedAndUnpaid() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent54b");
        CashierActivity cashier = cardReaderCashier(main);
        com.landicorp.mpos.allinpay.reader.AIPReader.devices.add(new com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo(POS_READER, "00:11:22:33:54:01"));
        com.landicorp.mpos.allinpay.reader.AIPReader.presentCard(com.landicorp.mpos.allinpay.reader.AIPReaderListeners.CardType.MAGNETIC_CARD,
                "6222000011113333", "6222000011113333=2512");
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pay(cashier, "2");
        Activity select = nextReaderScreen();
        ListView readers = select.findViewById(com.quavanor.fddpay.offline.R.id.ll_bind_bt_list);
        ShellScreens.waitFor(() -> readers.getAdapter().getCount() > 0);
        readers.performItemClick(null, 0, 0);
        Activity payScreen = nextReaderScreen();
        assertEquals(com.quavanor.fddpay.offline.pay.tonglian.TlPayMainActivity.class, payScreen.getClass());
        Activity waiting = nextReaderScreen();
        assertTrue(StartSupport.describe(waiting).contains("交易中"));
        Activity result = nextReaderScreen(); // the trade's answer came back to the waiting screen
        assertEquals(com.quavanor.fddpay.offline.pay.FddPayResultActivity.class, result.getClass());
        assertTrue(StartSupport.describe(result).contains("交易失败"));
        assertTrue(waiting.isFinishing());

        unpaid(main);
    }
}
