package com.norvedex.call;

import android.content.Context;
import android.os.Looper;

import com.landicorp.mpos.allinpay.reader.AIPReader;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.landicorp.mpos.util.DESedeCoder;
import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.TradeResult;
import com.norvedex.trade.TradeInterfaces;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A card-reader job through the part's own code: Trade runs a sign-in (900) and a purchase (927)
 * with the simulated reader, against a trade server played by this test on a local port
 * (2-byte length, JSON, 8-byte 3DES MAC both ways).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CardTradeTest {
    private ServerSocket server;
    private final AtomicReference<JSONObject> received = new AtomicReference<>();
    private final AtomicReference<byte[]> receivedMac = new AtomicReference<>();
    private volatile String answerCode = "00";

    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0);
        System.setProperty("aip.trade.server", "127.0.0.1:" + server.getLocalPort());
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        });
        t.setDaemon(true);
        t.start();
        AipGlobalParams.isTradeProcess = false;
        AIPReader.presentCard(null, null, null);
        AIPReader.pin = "123456";
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("aip.trade.server");
        server.close();
    }

    private static byte[] mac(byte[] data) throws Exception {
        byte[] d = MessageDigest.getInstance("md5").digest(data);
        byte[] fold = new byte[8];
        for (int i = 0; i < 8; i++) {
            fold[i] = (byte) (d[i] ^ d[i + 8]);
        }
        return DESedeCoder.calculateMac(fold, AIPReader.MAC_KEY);
    }

    private void serve() {
        try (Socket s = server.accept()) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] payload = new byte[in.readUnsignedShort()];
            in.readFully(payload);
            byte[] json = Arrays.copyOf(payload, payload.length - 8);
            receivedMac.set(Arrays.copyOfRange(payload, payload.length - 8, payload.length));
            JSONObject request = new JSONObject(new String(json, "GBK"));
            received.set(request);
            assertArrayEquals(mac(json), receivedMac.get());
            byte[] answer = new JSONObject()
                    .put("return_code", answerCode)
                    .put("return_describe", "ok")
                    .put("trace", request.optInt("trace"))
                    .toString().getBytes("ISO8859-1");
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.writeShort(answer.length + 8);
            out.write(answer);
            out.write(mac(answer));
            out.flush();
        } catch (Exception e) {
            // the test sees no answer and fails on its timeout
        }
    }

    private static class Recorder implements TradeInterfaces.TradeListener,
            TradeInterfaces.SignatureHandler, TradeInterfaces.ReceiptHandler {
        final List<String> progress = new ArrayList<>();
        TradeResult result;
        TradeResult failed;
        boolean started;

        @Override
        public void onTradeStart() {
            started = true;
        }

        @Override
        public void onTradeProgress(String p) {
            progress.add(p);
        }

        @Override
        public void onTradeResult(TradeResult r) {
            result = r;
        }

        @Override
        public void onTradeFailed(TradeResult r) {
            failed = r;
        }

        @Override
        public void requestSignature(TradeInterfaces.OnSignatureListener listener, com.norvedex.core.model.TradeInfoForSign info) {
            listener.onSignatureComplete(new byte[]{1, 2, 3});
        }

        @Override
        public void requestReceipt(TradeInterfaces.OnReceiptListener listener) {
            listener.onReceiptComplete("13800000000");
        }
    }

    private Request request(int type) {
        Context context = RuntimeEnvironment.getApplication();
        Request request = new Request();
        request.setContext(context);
        request.setDeviceInfo(new AIPDeviceInfo("M35", "00:11:22:33:44:55"));
        request.setTradeType(type);
        request.setMember_no("shop01");
        return request;
    }

    private static void await(Recorder r) throws InterruptedException {
        for (int i = 0; i < 500 && r.result == null && r.failed == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void signInReachesTheServerAndReportsItsCode() throws Exception {
        Recorder r = new Recorder();
        new Trade(request(900), r);
        await(r);

        assertTrue(r.started);
        assertNull(r.failed);
        assertNotNull(r.result);
        assertEquals("00", r.result.getServerReturnCode());
        assertEquals(900, r.result.getTransactionType());
        assertEquals(900, received.get().getInt("trans_type"));
        assertEquals("shop01", received.get().getString("member_no"));
        assertEquals(AIPReader.serialNumber, received.get().getString("psam_no"));
        assertTrue(r.progress.contains("连接服务器"));
        assertTrue(r.progress.contains("接收成功"));
    }

    @Test
    public void purchaseBySwipeSendsCardAmountAndPin() throws Exception {
        AIPReader.presentCard(AIPReaderListeners.CardType.MAGNETIC_CARD, "6222000011112222", "6222000011112222=2512");
        AIPReader.pin = "1234";
        Request request = request(927);
        request.setAmount("12.5");
        Recorder r = new Recorder();
        request.setSignatureHandlerListener(r);
        request.setReceiptHandlerListener(r);
        new Trade(request, r);
        await(r);

        assertNotNull(r.result);
        assertEquals("00", r.result.getServerReturnCode());
        JSONObject sent = received.get();
        assertEquals("6222000011112222", sent.getString("pan"));
        assertEquals("000000001250", sent.getString("amount"));
        assertEquals("041234FFFFFFFFFF", sent.getString("passwd"));
        assertEquals("13800000000", sent.getString("sms_telephone"));
    }

    @Test
    public void purchaseWithoutACardFailsWithTheReaderTimeout() throws Exception {
        Request request = request(927);
        request.setAmount("1.00");
        Recorder r = new Recorder();
        new Trade(request, r);
        await(r);

        assertNull(r.result);
        assertNotNull(r.failed);
        assertEquals("等待刷卡超时", r.failed.getFailedDescription());
        assertNull(received.get());
    }

    @Test
    public void serverRefusalIsAResultWithItsCode() throws Exception {
        answerCode = "51";
        Recorder r = new Recorder();
        new Trade(request(900), r);
        await(r);

        assertNotNull(r.result);
        assertEquals("51", r.result.getServerReturnCode());
    }
}
