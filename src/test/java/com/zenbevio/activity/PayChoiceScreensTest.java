package com.zenbevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.landi.android.mpos.reader.LandiMPos;
import com.landi.mpos.reader.BasicReaderListeners;
import com.quavanor.app.ShellScreens;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayNotifyRequest;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.trans.BaseTask;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;
import com.zenbevio.weight.DialogFactory;

import com.alibaba.fastjson.JSONArray;
import com.zenbevio.util.SignUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandInServer;
import standin.pay.ZenbevioEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The pay-method screens of the card-reader SDK against the pay server stand-in: choosing a method, paying cash, signing the reader in for a card or Apple Pay. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PayChoiceScreensTest {
    private ZenbevioEndpoints server;
    private StandInServer standIn;

    @Before
    public void setUp() throws Exception {
        server = new ZenbevioEndpoints();
        server.approve = true; // the card trades and cash payments here are paid ones
        standIn = new StandInServer(0).start(server);
        BaseTask.serverUrl = standIn.baseUrl() + "/zenbevio/";
        SdkPreferences.saveAccount(RuntimeEnvironment.getApplication(), new PayOrder2());
    }

    @After
    public void tearDown() {
        BaseTask.serverUrl = System.getProperty("zenbevio.server", "http://127.0.0.1:8090/zenbevio/");
        LandiMPos.reset();
        standIn.stop();
    }

    private static PayCallback session(int pid, String order, String extendInfo) {
        PayNotifyRequest request = new PayNotifyRequest();
        request.oidTrader = "T01";
        request.oidGoodsOrder = order;
        request.nameGoods = "会员费";
        request.priceGoods = "30.00";
        request.userLogin = "shop01";
        request.typePay = "1";
        request.extendInfo = extendInfo;
        PayCallback session = new PayCallback(request, null);
        PayCallbackFactory.register(pid, session);
        return session;
    }

    private static Intent opened(Activity from) throws InterruptedException {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)));
        return next[0];
    }

    private static TextView text(Activity screen, String id) {
        return (TextView) screen.findViewById(ResourceUtil.getViewId(screen, id));
    }

    /** The payer's choice screen, reached from the SDK's entry as the caller starts it. */
    private SelectPayState choice(int pid, String order) throws Exception {
        session(pid, order, "ext");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("CallingPid", pid);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, start).setup().get();
        Intent next = opened(index);
        assertEquals(SelectPayState.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SelectPayState.class, next).setup().get();
    }

    @Test
    public void theChoiceShowsTheOrderAndCashOpensTheCashScreen() throws Exception {
        SelectPayState screen = choice(81, "G-11");
        assertEquals("30.00", text(screen, "ll_index_money").getText().toString());
        assertEquals("会员费", text(screen, "ll_index_goods").getText().toString());
        assertEquals("商户T01", text(screen, "ll_index_payment").getText().toString());

        text(screen, "ll_index_cash").performClick();
        Intent cash = opened(screen);
        assertEquals(CasherCash.class.getName(), cash.getComponent().getClassName());
        assertEquals("G-11", cash.getStringExtra("QRCODE_BILLNO"));
        assertEquals(81, cash.getIntExtra("CallingPid", 0));
    }

    @Test
    public void cashPaysTheOrderAndTellsTheCaller() throws Exception {
        SelectPayState screen = choice(82, "G-12");
        PayCallback session = PayCallbackFactory.get(82);
        text(screen, "ll_index_cash").performClick();
        CasherCash cash = Robolectric.buildActivity(CasherCash.class, opened(screen)).setup().get();

        cash.findViewById(ResourceUtil.getViewId(cash, "ll_casher_cash_ok")).performClick();
        waitFor(() -> session.getResult() != null);
        JSONObject paid = new JSONObject(new JSONObject(session.getResult().result).getString("json"));
        assertEquals("G-12", paid.getString("oid_goodsorder"));
        assertEquals("0", paid.getString("pay_status"));
        assertEquals("CASH", server.orders.get("G-12").getString("type_pay"));
    }

    @Test
    public void withoutABoundReaderSwipingFirstBindsOne() throws Exception {
        SelectPayState screen = choice(86, "G-15");
        text(screen, "ll_index_swiping").performClick();
        Intent bind = opened(screen);
        assertEquals(BindBlueTooth.class.getName(), bind.getComponent().getClassName());
        assertEquals("1", bind.getStringExtra("COME_TYPE"));
        assertEquals("G-15", bind.getStringExtra("TRADE_ORDER"));
        assertEquals("30.00", bind.getStringExtra("TRADE_MONEY"));
    }

    /** Runs the main looper until the reader's keys are confirmed at the stand-in, and a little after. */
    private void settle() throws InterruptedException {
        waitFor(() -> !server.affirmed.isEmpty(), () -> step());
        for (int i = 0; i < 50; i++) step();
    }

    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(5);
    }

    @Test
    public void swipingSignsTheReaderInAndAsksForTheCard() throws Exception {
        server.bindings.put("shop01", new String[]{"M36-01", "00:11:22:33:44:55"});
        SelectPayState screen = choice(84, "G-13");
        text(screen, "ll_index_swiping").performClick();
        Intent swipe = opened(screen);
        assertEquals(SwipingCard.class.getName(), swipe.getComponent().getClassName());
        assertEquals("30.00", swipe.getStringExtra("SWIP_MONEY"));
        assertEquals("G-13", swipe.getStringExtra("SWIP_ORDER"));

        SwipingCard card = Robolectric.buildActivity(SwipingCard.class, swipe).setup().get();
        assertEquals("30.00", text(card, "ll_casher_swiping_money").getText().toString());
        assertEquals("M36-01", text(card, "ll_casher_btname").getText().toString());
        settle();
        // signed in with the reader's id, the work keys loaded into the reader and confirmed at the server
        assertEquals(LandiMPos.serialNumber, card.userId);
        assertEquals(1, server.affirmed.size());
        assertTrue(server.keys.containsAll(server.affirmed));
        assertEquals(card.getString(ResourceUtil.getStringId(card, "ll_swiping_wait_card")), card.messageView.getText().toString());
    }

    @Test
    public void applePaySignsTheReaderInAndWaitsForThePhone() throws Exception {
        server.bindings.put("shop01", new String[]{"M36-01", "00:11:22:33:44:55"});
        SelectPayState screen = choice(85, "G-14");
        text(screen, "ll_index_applepay").performClick();
        Intent nfc = opened(screen);
        assertEquals(SwipingCardNFC.class.getName(), nfc.getComponent().getClassName());
        assertEquals("7", nfc.getStringExtra("SWIPNFC_TYPE"));

        SwipingCardNFC card = Robolectric.buildActivity(SwipingCardNFC.class, nfc).setup().get();
        assertEquals(card.getString(ResourceUtil.getStringId(card, "ll_title_swiping_applepay")), text(card, "ll_title_text").getText().toString());
        assertEquals("30.00", text(card, "ll_casher_swiping_money").getText().toString());
        assertEquals("M36-01", text(card, "ll_casher_btname").getText().toString());
        settle();
        assertEquals(1, server.affirmed.size());
        assertEquals(card.getString(ResourceUtil.getStringId(card, "ll_swiping_wait_applepay")), DialogFactory.messageView.getText().toString());
    }

    /** The cardholder's signature on the reader's pad: 64 x 16, white with a black stroke on x == 2y. */
    private static Bitmap signature() {
        Bitmap sign = Bitmap.createBitmap(64, 16, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 16; y++) for (int x = 0; x < 64; x++) sign.setPixel(x, y, x == 2 * y ? Color.BLACK : Color.WHITE);
        return sign;
    }

    /** The receipt screen that the card screen opens once the order is paid (the card screen then closes). */
    private static Intent paid(Activity card) throws Exception {
        ShellScreens.waitFor(card::isFinishing);
        Intent receipt = shadowOf(card).getNextStartedActivity();
        assertEquals(CardConsumeSuccess.class.getName(), receipt == null ? null : receipt.getComponent().getClassName());
        return receipt;
    }

    /** The trade the stand-in took: the order, how the card was read, and the signature (PNG, Base64) with its stroke. */
    private void signedTrade(String order, String readType) {
        assertEquals(1, server.trades.size());
        JSONArray trade = server.trades.get(0);
        assertEquals(order, trade.getString(17));
        assertEquals(readType, trade.getString(15));
        byte[] png = SignUtil.decode(trade.getString(trade.size() - 1));
        Bitmap sign = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(Color.BLACK, sign.getPixel(20, 10));
        assertEquals(Color.WHITE, sign.getPixel(21, 10));
    }

    @Test
    public void aChipCardPaysTheOrderOnceTheCardholderSigns() throws Exception {
        server.bindings.put("shop01", new String[]{"M36-01", "00:11:22:33:44:55"});
        LandiMPos.presentCard(BasicReaderListeners.CardType.IC_CARD, "", "6222020000005678D2512", "");
        LandiMPos.sign(signature());
        SelectPayState screen = choice(87, "G-16");
        text(screen, "ll_index_swiping").performClick();
        SwipingCard card = Robolectric.buildActivity(SwipingCard.class, opened(screen)).setup().get();
        paid(card);
        signedTrade("G-16", "2");
        assertEquals("0", server.orders.get("G-16").getString("pay_status"));
    }

    @Test
    public void aContactlessCardPaysTheOrderOnceTheCardholderSigns() throws Exception {
        server.bindings.put("shop01", new String[]{"M36-01", "00:11:22:33:44:55"});
        LandiMPos.presentCard(BasicReaderListeners.CardType.RF_CARD, "", "6222020000005678D2512", "");
        LandiMPos.sign(signature());
        SelectPayState screen = choice(88, "G-17");
        text(screen, "ll_index_applepay").performClick();
        SwipingCardNFC card = Robolectric.buildActivity(SwipingCardNFC.class, opened(screen)).setup().get();
        paid(card);
        signedTrade("G-17", "3");
    }
}
