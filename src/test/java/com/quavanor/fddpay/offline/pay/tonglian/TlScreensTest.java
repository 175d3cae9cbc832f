package com.quavanor.fddpay.offline.pay.tonglian;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.landicorp.mpos.allinpay.reader.AIPReader;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.AipSharedPreferences;
import com.norvedex.core.model.TradeResult;
import com.quavanor.fddpay.common.FddPaySDK;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.entity.PayChannel;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.quavanor.fddpay.offline.manager.SpManager;
import com.quavanor.fddpay.offline.pay.FddPayResultActivity;
import com.quavanor.fddpay.sdk.FddPay;
import com.quavanor.fddpay.sdk.cashier.CashierActivity;
import com.quavanor.fddpay.sdk.interfaces.FddPayCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;
import standin.pay.AipTradeEndpoints;
import standin.pay.MemberEndpoints;
import standin.pay.PayGatewayEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The card-reader (allinpay) screens: choosing the reader for a payment or a reprint, and the trade's result. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TlScreensTest {
    private static final AIPDeviceInfo READER = new AIPDeviceInfo("M35-00000001", "00:11:22:33:44:66");
    private StandInServer standIn;

    @Before
    public void setUp() {
        AIPReader.devices.add(READER);
        AIPReader.devices.add(new AIPDeviceInfo("XM35-00000002", "00:11:22:33:44:67")); // not a reader's name
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AipSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).setDeviceInfo(null);
        AIPReader.printed.clear();
    }

    @After
    public void tearDown() {
        System.clearProperty("aip.member.server");
        System.clearProperty("aip.trade.server");
        System.clearProperty("aip.trade.port");
        AipGlobalParams.isTradeProcess = false;
        AIPReader.paper = true;
        AIPReader.devices.subList(1, AIPReader.devices.size()).clear();
        if (standIn != null) standIn.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static ListView readers(TlDeviceSelectActivity screen) throws InterruptedException {
        settle();
        return (ListView) screen.findViewById(R.id.ll_bind_bt_list);
    }

    @Test
    public void payingByCardListsTheReadersAndTheChosenOneTakesTheOrder() throws Exception {
        standIn = new StandInServer(0).start(new PayGatewayEndpoints());
        FddPaySDK.setApiUrl(standIn.baseUrl());
        FddOrder order = new FddOrder();
        order.orderId = "O-31";
        order.subject = "会员";
        order.amount = "12.50";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FddPay.getInstance().createFddPayment(host, order, "2", new FddPayCallback() {
            @Override
            public void onPayDone(FddPayResult result) {
            }
        });
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView channels = (ListView) cashier.findViewById(com.quavanor.fddpay.sdk.R.id.lv);
        waitFor(() -> channels.getAdapter().getCount() != 0, () -> settle());
        assertEquals("2", ((PayChannel) channels.getAdapter().getItem(0)).channel);
        channels.performItemClick(null, 0, 0);
        Intent[] found = {null};
        waitFor(() -> (found[0] = shadowOf(cashier).getNextStartedActivity()) != null, () -> settle());
        Intent select = found[0];
        assertEquals(TlDeviceSelectActivity.MODE_PAY, select.getIntExtra(TlDeviceSelectActivity.MODE, 0));

        TlDeviceSelectActivity screen = Robolectric.buildActivity(TlDeviceSelectActivity.class, select).setup().get();
        ListView list = readers(screen);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(TlPayMainActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("M35-00000001", ((AIPDeviceInfo) pay.getSerializableExtra("vo")).getName());
        TLOrder tl = (TLOrder) pay.getSerializableExtra(TLOrder.TAG);
        assertEquals("12.50", tl.priceGoods);
        assertEquals("shop01", tl.userName);
    }

    @Test
    public void aReprintSignsTheTerminalInAndPrintsTheLastTrade() throws Exception {
        System.setProperty("aip.trade.port", "0");
        AipTradeEndpoints trade = new AipTradeEndpoints();
        standIn = new StandInServer(0).start(new MemberEndpoints(), trade);
        System.setProperty("aip.member.server", standIn.baseUrl());
        System.setProperty("aip.trade.server", "127.0.0.1:" + trade.getPort());
        AipGlobalParams.isTradeProcess = false;
        JSONObject paid = new JSONObject(); // the merchant's last card payment at the trade server
        paid.put("member_no", "shop01");
        paid.put("trace", 0);
        paid.put("trans_type", 927);
        paid.put("pan", "6222000011113333");
        paid.put("amount", "000000001250");
        paid.put("orderId", "i20261201101500");
        paid.put("pos_date", "20261201");
        paid.put("pos_time", "101500");
        trade.trades.add(paid);
        // what the last card payment left (FddPayActivity.doTlPay)
        SpManager last = SpManager.getInstance(RuntimeEnvironment.getApplication());
        last.setUserName("shop01");
        last.setPassword("123456");
        last.setTradeOrin("T9");
        last.setTradeOrinKey("K9");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FddPay.getInstance().tlReprint(host);
        Intent select = shadowOf(host).getNextStartedActivity();
        assertEquals(TlDeviceSelectActivity.MODE_REPRINT, select.getIntExtra(TlDeviceSelectActivity.MODE, 0));
        TlDeviceSelectActivity screen = Robolectric.buildActivity(TlDeviceSelectActivity.class, select).setup().get();
        AIPReader.paper = false; // the reader's printer is out of paper: the screen asks for it
        readers(screen).performItemClick(null, 0, 0);
        String noPaper = "打印机缺纸，请放纸，成功后，按确认继续打印！";
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && noPaper.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))
                || ShadowToast.showedToast("打印失败"), () -> settle());
        AlertDialog askPaper = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(noPaper, String.valueOf(shadowOf(askPaper).getMessage()));
        assertTrue(AIPReader.printed.isEmpty());
        AIPReader.paper = true;
        askPaper.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("打印成功") || ShadowToast.showedToast("打印失败"), () -> settle());
        assertEquals("M35-00000001", AipSharedPreferences.getInstance(screen).getDeviceInfo().getName());
        assertTrue(ShadowToast.showedToast("签到成功"));
        assertTrue(ShadowToast.showedToast("正在打印签购单,请稍候..."));
        assertTrue(ShadowToast.showedToast("打印成功"));
        assertEquals(1, AIPReader.printed.size());
        assertEquals(Arrays.asList("商户编号:shop01", "交易类型:订单消费", "订单号:i20261201101500", "卡号:6222000011113333", "凭证号:0",
                "日期时间:20261201101500", "金额:12.50"), AIPReader.printed.get(0));
    }

    @Test
    public void aTradeApprovedByTheServerShowsTheAmountReceived() {
        TLOrder order = new TLOrder();
        order.priceGoods = "12.50";
        TradeResult result = new TradeResult();
        result.setServerReturnCode("00");
        result.setTransactionType(927);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TlPayResultActivity.toHere(host, order, result);
        TlPayResultActivity screen = Robolectric.buildActivity(TlPayResultActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("交易成功", ((TextView) screen.findViewById(R.id.pay_result)).getText().toString());
        assertEquals("12.50元", ((TextView) screen.findViewById(R.id.tv_receive)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_reprint).getVisibility());
        screen.findViewById(R.id.btn_sure).performClick();
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void aCardPaymentApprovedByTheServerShowsTheAmountPaid() {
        TLOrder order = new TLOrder();
        order.priceGoods = "12.50";
        TradeResult result = new TradeResult();
        result.setServerReturnCode("00");
        result.setTransactionType(927);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FddPayResultActivity.toHere(host, order, result);
        FddPayResultActivity screen = Robolectric.buildActivity(FddPayResultActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("支付成功12.50元", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aDeclinedTradeShowsTheReasons() {
        TLOrder order = new TLOrder();
        TradeResult result = new TradeResult();
        result.setServerReturnCode("55");
        result.setResultDescription("密码错误");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TlPayResultActivity.toHere(host, order, result);
        TlPayResultActivity screen = Robolectric.buildActivity(TlPayResultActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("交易失败", ((TextView) screen.findViewById(R.id.pay_result)).getText().toString());
        assertEquals("密码错误", ((TextView) screen.findViewById(R.id.tv_result_value)).getText().toString());
    }
}
