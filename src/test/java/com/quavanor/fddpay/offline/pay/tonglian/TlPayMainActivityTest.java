package com.quavanor.fddpay.offline.pay.tonglian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.landicorp.mpos.allinpay.reader.AIPReader;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.landicorp.android.mposcomm.bitmap.JBigUtil;
import com.landicorp.common.jbigUtils;
import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.utils.ByteUtils;
import com.quavanor.fddpay.offline.entity.TLOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.pay.AipTradeEndpoints;
import standin.pay.MemberEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/**
 * Paying by card with the simulated reader: the screen logs the reader's user in at the member
 * server, signs the terminal in and runs the purchase with the card the reader is given; the
 * signature taken on the reader's pad (JBIG, decoded and re-encoded by the native landijbig built by
 * build/native.sh) goes with the trade.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TlPayMainActivityTest {
    private StandInServer standIn;

    @After
    public void tearDown() {
        System.clearProperty("aip.member.server");
        System.clearProperty("aip.trade.server");
        System.clearProperty("aip.trade.port");
        AIPReader.presentCard(null, null, null);
        AIPReader.supportElecSign = false;
        AIPReader.signature = "";
        if (standIn != null) standIn.stop(); // none for the decode-only case
    }

    private AipTradeEndpoints trade;

    /** The reader with a swiped card; the trade and member stand-ins running. */
    private void reader() throws Exception {
        System.setProperty("aip.trade.port", "0");
        trade = new AipTradeEndpoints();
        trade.approve = true; // the card trades here are paid ones
        standIn = new StandInServer(0).start(new MemberEndpoints(), trade);
        System.setProperty("aip.member.server", standIn.baseUrl());
        System.setProperty("aip.trade.server", "127.0.0.1:" + trade.getPort());
        AipGlobalParams.isTradeProcess = false;
        AipGlobalParams.TERMLOGINFLAG = 0;
        AIPReader.presentCard(AIPReaderListeners.CardType.MAGNETIC_CARD, "6222000011113333", "6222000011113333=2512");
        AIPReader.pin = "123456";
        AIPReader.signature = "";
    }

    /** Pays order O-9 on the pay screen; returns the screen once it finished, with the one trade sent. */
    private TlPayMainActivity pay() throws Exception {
        TLOrder order = new TLOrder();
        order.userName = "shop01";
        order.password = "123456";
        order.priceGoods = "12.50";
        order.outsideToodsorder = "O-9";
        order.usrPhone = "13800000000";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TlPayMainActivity.class)
                .putExtra("vo", new AIPDeviceInfo("M35", "00:11:22:33:44:55")).putExtra(TLOrder.TAG, order);
        TlPayMainActivity screen = Robolectric.buildActivity(TlPayMainActivity.class, intent).setup().get();

        waitFor(() -> screen.isFinishing());
        assertEquals(1, trade.trades.size());
        JSONObject sent = trade.trades.get(0);
        assertEquals(927, sent.getIntValue("trans_type"));
        assertEquals("6222000011113333", sent.getString("pan"));
        assertEquals("000000001250", sent.getString("amount"));
        assertEquals("13800000000", sent.getString("sms_telephone"));
        // what the screen hands the trades besides card and amount: the order and its content, the sign-in's password
        assertEquals("O-9", JSONObject.parseObject(sent.getString("tnlData")).getString("order_num"));
        assertTrue(sent.getString("orderId").startsWith("i"));
        assertEquals("123456", trade.signIns.get(0).getString("password"));
        return screen;
    }

    @Test
    public void theSwipedCardPaysTheOrder() throws Exception {
        reader();
        // a reader that takes the signature on its own pad and hands it over JBIG-encoded:
        // 256 x 80, white with a black band in rows 30..39
        AIPReader.supportElecSign = true;
        Bitmap sign = Bitmap.createBitmap(256, 80, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 80; y++) for (int x = 0; x < 256; x++) sign.setPixel(x, y, y / 10 == 3 ? Color.BLACK : Color.WHITE);
        AIPReader.signature = ByteUtils.byte2hex(JBigUtil.JBIGCompressForPinter(sign));

        TlPayMainActivity screen = pay();
        JSONObject sent = trade.trades.get(0);
        // the signature is sent as a BMP header (256 x 80) followed by the JBIG image stored bottom-up
        byte[] image = Base64.decode(sent.getString("image"), Base64.DEFAULT);
        assertEquals(image.length, sent.getIntValue("imageLen"));
        assertEquals('B', image[0]);
        assertEquals(256, image[18] & 0xFF | (image[19] & 0xFF) << 8);
        assertEquals(80, image[22]);
        byte[] jbig = java.util.Arrays.copyOfRange(image, 62, image.length);
        Bitmap back = JBigUtil.JBIGDecompress(jbig);
        // (its first row is the signature's last, as in the BMP's own row order, so it shows upside down)
        for (int y = 0; y < 80; y += 5) assertEquals("row " + y, (79 - y) / 10 == 3 ? Color.BLACK : Color.WHITE, back.getPixel(100, y));
        assertEquals(TlPayProcessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignatureCutShortDecodesToNothing() {
        // the reader's JBIG signature with only its header come through: the decoder cannot finish it
        Bitmap sign = Bitmap.createBitmap(256, 80, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 80; y++) for (int x = 0; x < 256; x++) sign.setPixel(x, y, y / 10 == 3 ? Color.BLACK : Color.WHITE);
        byte[] cut = java.util.Arrays.copyOf(JBigUtil.JBIGCompressForPinter(sign), 20);
        assertNull(JBigUtil.JBIGDecompress(cut));
        assertNull(JBigUtil.JBIGDecompressReverse(cut));
    }

    @Test
    public void aLargeNoisyPictureEncodesWhole() {
        // 1024 x 1000 of noise: its JBIG image is larger than its 128000 bytes of bits
        int[] pixels = new int[1024 * 1000];
        java.util.Random random = new java.util.Random(7);
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextBoolean() ? Color.BLACK : Color.WHITE;
        Bitmap noise = Bitmap.createBitmap(pixels, 1024, 1000, Bitmap.Config.ARGB_8888);
        // with the BMP header, rows bottom-up (so the decoded picture shows upside down)
        byte[] file = new jbigUtils().saveBmpToJbgWithHead(noise);
        Bitmap back = JBigUtil.JBIGDecompress(java.util.Arrays.copyOfRange(file, 62, file.length));
        assertEquals(1000, back.getHeight());
        for (int y = 0; y < 1000; y += 37) for (int x = 0; x < 1024; x += 41) assertEquals(x + "," + y, pixels[(999 - y) * 1024 + x], back.getPixel(x, y));
        // the trade's image, rows top-down with black as JBIG black
        back = JBigUtil.JBIGDecompressReverse(new jbigUtils().saveBmpToJbg(noise, 1024, 1000));
        assertEquals(1000, back.getHeight());
        for (int y = 0; y < 1000; y += 37) for (int x = 0; x < 1024; x += 41) assertEquals(x + "," + y, pixels[y * 1024 + x], back.getPixel(x, y));
    }

    @Test
    public void anOrderOfTwoYuanTenIsCharged210Fen() throws Exception {
        // 2.10 as a float is just under 210 fen
        reader();
        TLOrder order = new TLOrder();
        order.userName = "shop01";
        order.password = "123456";
        order.priceGoods = "2.10";
        order.outsideToodsorder = "O-10";
        order.usrPhone = "13800000000";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TlPayMainActivity.class)
                .putExtra("vo", new AIPDeviceInfo("M35", "00:11:22:33:44:55")).putExtra(TLOrder.TAG, order);
        TlPayMainActivity screen = Robolectric.buildActivity(TlPayMainActivity.class, intent).setup().get();
        waitFor(() -> screen.isFinishing());
        assertEquals("000000000210", trade.trades.get(0).getString("amount"));
    }

    @Test
    public void aCustomerWhoSignsOnThePhonePaysTheOrder() throws Exception {
        // a reader without a pad: the customer signs on the phone (100 x 100 pad, sent at half size)
        reader();
        AIPReader.supportElecSign = false;
        pay();
        byte[] image = Base64.decode(trade.trades.get(0).getString("image"), Base64.DEFAULT);
        assertEquals(image.length, trade.trades.get(0).getIntValue("imageLen"));
        assertEquals('B', image[0]);
        assertEquals(50, image[18]);
        assertEquals(50, image[22]);
        // then the JBIG image of its rows, 32-pixel aligned
        Bitmap back = JBigUtil.JBIGDecompress(java.util.Arrays.copyOfRange(image, 62, image.length));
        assertEquals(64, back.getWidth());
        assertEquals(50, back.getHeight());
    }
}
