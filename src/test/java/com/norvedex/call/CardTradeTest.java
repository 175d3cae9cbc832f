package com.norvedex.call;

import android.content.Context;
import android.os.Looper;

import com.landicorp.mpos.allinpay.reader.AIPReader;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.TradeResult;
import com.norvedex.trade.TradeInterfaces;

import com.alibaba.fastjson.JSONObject;
import standin.StandInServer;
import standin.pay.AipTradeEndpoints;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/**
 * A card-reader job through the part's own code: Trade runs a sign-in (900) and a purchase (927)
 * with the simulated reader, against a trade server played by this test on a local port
 * (2-byte length, JSON, 8-byte 3DES MAC both ways).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CardTradeTest {
    private AipTradeEndpoints server;
    private StandInServer standIn;

    @Before
    public void setUp() throws Exception {
        System.setProperty("aip.trade.port", "0");
        server = new AipTradeEndpoints();
        server.approve = true; // the card trades here are paid ones
        standIn = new StandInServer(0).start(server);
        System.setProperty("aip.trade.server", "127.0.0.1:" + server.getPort());
        AipGlobalParams.isTradeProcess = false;
        AIPReader.presentCard(null, null, null);
        AIPReader.pin = "123456";
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("aip.trade.server");
        System.clearProperty("aip.trade.port");
        AipGlobalParams.callInParameter = null;
        server.stop();
        standIn.stop();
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
        waitFor(() -> r.result != null || r.failed != null);
    }

    /** Signs in as DevicePayFragment does, with the caller's original-trade reference and key. */
    private void signIn() throws Exception {
        Recorder r = new Recorder();
        Request request = request(900);
        request.setTradeOrin("ORIN-7");
        request.setTradeOrinKey("KEY-7");
        new Trade(request, r);
        await(r);
        assertEquals("00", r.result.getServerReturnCode());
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
        assertEquals("签到成功", r.result.getResultDescription());
        assertTrue(r.progress.contains("连接服务器"));
        assertTrue(r.progress.contains("接收成功"));
    }

    @Test
    public void purchaseBySwipeSendsCardAmountAndPin() throws Exception {
        signIn();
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
        assertEquals(1, server.trades.size());
        JSONObject sent = server.trades.get(0);
        assertEquals("shop01", sent.getString("member_no"));
        assertEquals(AIPReader.serialNumber, sent.getString("psam_no"));
        assertEquals("6222000011112222", sent.getString("pan"));
        assertEquals("000000001250", sent.getString("amount"));
        assertEquals("13800000000", sent.getString("sms_telephone"));
        assertNull(sent.getString("passwd"));
        assertEquals("ORIN-7", sent.getString("tradeOrin"));
        assertEquals("KEY-7", sent.getString("tradeOrinKey"));

        Recorder query = new Recorder();
        new Trade(request(936), query);
        await(query);
        assertEquals("00", query.result.getServerReturnCode());
        assertEquals(927, query.result.getOld_trans_type());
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
        assertTrue(server.trades.isEmpty());
    }

    @Test
    public void withoutSignInTheServerRefusesAndSaysSo() throws Exception {
        Recorder r = new Recorder();
        new Trade(request(936), r);
        await(r);

        assertNotNull(r.result);
        assertEquals("A1", r.result.getServerReturnCode());
    }
}
