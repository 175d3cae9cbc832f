package com.zenbevio.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevio.config.SdkPreferences;
import com.zenbevio.model.BillDetail;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayNotifyRequest;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.model.PayResult;
import com.zenbevio.trans.BaseTask;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import standin.StandInServer;
import standin.pay.ZenbevioEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The card-reader screens against the pay server stand-in: binding and unbinding the reader, reprinting a receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PosScreensTest {
    private ZenbevioEndpoints server;
    private StandInServer standIn;

    @Before
    public void setUp() throws Exception {
        server = new ZenbevioEndpoints();
        server.approve = true; // the card trades and the payer's payment here are paid ones
        standIn = new StandInServer(0).start(server);
        BaseTask.serverUrl = standIn.baseUrl() + "/zenbevio/";
    }

    @After
    public void tearDown() {
        BaseTask.serverUrl = System.getProperty("zenbevio.server", "http://127.0.0.1:8090/zenbevio/");
        standIn.stop();
    }

    /** A card payment of 66.00 for the order, as the swipe screen sends it. */
    private void cardPayment(String order) throws Exception {
        JSONArray params = new JSONArray();
        for (int i = 0; i < 29; i++) params.put("");
        params.put(1, "66.00").put(2, "000123").put(7, "6222020000001234").put(14, "M0001").put(17, order);
        post("consume", params);
    }

    private static void post(String action, JSONArray params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseTask.serverUrl + action).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("params", params).toString().getBytes("UTF-8"));
        }
        c.getInputStream().close();
    }

    private static Intent opened(Activity from) throws InterruptedException {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static PayCallback session(int pid, String order) {
        PayNotifyRequest request = new PayNotifyRequest();
        request.oidGoodsOrder = order;
        request.extendInfo = "";
        PayCallback session = new PayCallback(request, null);
        PayCallbackFactory.register(pid, session);
        return session;
    }

    @Test
    public void aPaidOrdersReceiptIsShownForReprinting() throws Exception {
        cardPayment("G-5");
        session(77, "G-5");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("CallingPid", 77);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, start).setup().get();

        Intent receipt = opened(index);
        assertEquals(CardConsumeSuccess.class.getName(), receipt.getComponent().getClassName());
        assertEquals("PRINT_REPRINT", receipt.getStringExtra("REPRINT_OR_PRINT"));
        CardConsumeSuccess screen = Robolectric.buildActivity(CardConsumeSuccess.class, receipt).setup().get();
        TextView money = (TextView) screen.findViewById(ResourceUtil.getViewId(screen, "ll_card_print_money"));
        TextView card = (TextView) screen.findViewById(ResourceUtil.getViewId(screen, "ll_card_print_cardno"));
        assertEquals("66.00", money.getText().toString());
        assertEquals("622202******1234", card.getText().toString());
        assertEquals("G-5", ((BillDetail) receipt.getSerializableExtra("newbillDetails")).orderNo);
    }

    @Test
    public void anOrderWithoutACardPaymentEndsTheSessionWithTheRefusal() throws Exception {
        PayCallback session = session(78, "G-6");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("CallingPid", 78);
        Robolectric.buildActivity(IndexActivity.class, start).setup();
        waitFor(() -> session.getResult() != null);
        assertEquals("1009", new JSONObject(session.getResult().result).getString("ret_code"));
    }

    @Test
    public void backOnTheNewReceiptReportsItsOrderAfterAnEarlierRefusal() throws Exception {
        session(80, "G-9").onPayResult(new PayResult("{\"ret_code\":\"1009\",\"ret_msg\":\"交易不存在\"}"));
        PayCallback session = session(81, "G-10");
        BillDetail bill = new BillDetail();
        bill.orderNo = "G-10";
        bill.amount = "RMB 66.00";
        Intent receipt = new Intent(RuntimeEnvironment.getApplication(), CardConsumeSuccess.class).putExtra("CallingPid", 81)
                .putExtra("REPRINT_OR_PRINT", "PRINT_PRINT").putExtra("newbillDetails", bill);
        try {
            CardConsumeSuccess screen = Robolectric.buildActivity(CardConsumeSuccess.class, receipt).setup().get();
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            JSONObject paid = new JSONObject(session.getResult().result).getJSONObject("json");
            assertEquals("G-10", paid.getString("oid_goodsorder"));
            assertEquals("66.00", paid.getString("price_goods"));
        } finally {
            PayResult.lastPayResult = PayResult.RESULT_TEMPLATE;
        }
    }

    @Test
    public void aFoundReaderIsBoundToTheOperatorAndThePaymentGoesOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PayOrder2 account = new PayOrder2();
        account.bindType = "1";
        account.operatorId = "shop01";
        SdkPreferences.saveAccount(RuntimeEnvironment.getApplication(), account);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BindBlueTooth.class)
                .putExtra("COME_TYPE", "2").putExtra("TRADE_ORDER", "G-7").putExtra("TRADE_MONEY", "9.90");
        BindBlueTooth screen = Robolectric.buildActivity(BindBlueTooth.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        BluetoothDevice reader = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(reader).setName("M36-01");
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, reader));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) screen.findViewById(ResourceUtil.getViewId(screen, "ll_bind_bt_list"));
        list.performItemClick(null, 0, list.getAdapter().getItemId(0));

        assertEquals(CasherQrCode.class.getName(), opened(screen).getComponent().getClassName());
        assertEquals("M36-01", server.bindings.get("shop01")[0]);
        assertEquals("00:11:22:33:44:66", SdkPreferences.loadAccount(screen).posMac);
    }

    @Test
    public void theReaderShowsTheCodeAndThePaymentCompletesOnceThePayerPays() throws Exception {
        PayOrder2 account = new PayOrder2();
        account.bindType = "1";
        account.mposId = "M36-01";
        account.posMac = "00:11:22:33:44:55";
        SdkPreferences.saveAccount(RuntimeEnvironment.getApplication(), account);
        PayCallback session = session(79, "G-8");
        post("createPayno", new JSONArray().put("G-8").put("2"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CasherQrCode.class).putExtra("CallingPid", 79)
                .putExtra("QRCODE_URL", "P1").putExtra("QRCODE_MONEY", "9.90").putExtra("QRCODE_BILLNO", "G-8").putExtra("QRCODE_COMETYPE", "2");
        CasherQrCode screen = Robolectric.buildActivity(CasherQrCode.class, start).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!screen.isFinishing());

        new URL(BaseTask.serverUrl + "pay?order=G-8").openStream().close();
        waitFor(() -> screen.isFinishing());
        assertTrue(screen.isFinishing());
        JSONObject paid = new JSONObject(new JSONObject(session.getResult().result).getString("json"));
        assertEquals("G-8", paid.getString("oid_goodsorder"));
        assertEquals("QRCODE", paid.getString("type_pay"));
    }

    @Test
    public void theReaderIsUnboundFromTheAccount() throws Exception {
        server.bindings.put("shop01", new String[]{"M35-01", "00:11:22:33:44:55"});
        PayOrder2 account = new PayOrder2();
        account.mposId = "M35-01";
        account.userLogin = "shop01";
        SdkPreferences.saveAccount(RuntimeEnvironment.getApplication(), account);
        UnBindpos screen = Robolectric.buildActivity(UnBindpos.class).setup().get();
        assertEquals("M35-01", ((TextView) screen.findViewById(ResourceUtil.getViewId(screen, "ll_unbind_pos_id"))).getText().toString());

        screen.findViewById(ResourceUtil.getViewId(screen, "ll_unbind_pos_text")).performClick();
        waitFor(() -> screen.isFinishing());
        assertTrue(screen.isFinishing());
        assertTrue(server.bindings.isEmpty());
        assertEquals("", SdkPreferences.loadAccount(screen).mposId);
    }
}
