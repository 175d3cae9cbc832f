package com.zenbevio.trans;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;
import standin.pay.ZenbevioEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/**
 * The card-reader pay screens' server requests against the server stand-in: parameters out as
 * JSON, ret_code 0000 is success and anything else an error; a QR-code order is paid only once
 * the payer pays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CreatePaynoTaskTest {
    private ZenbevioEndpoints server;
    private StandInServer standIn;
    private String savedUrl;

    @Before
    public void setUp() throws Exception {
        server = new ZenbevioEndpoints();
        standIn = new StandInServer(0).start(server);
        savedUrl = BaseTask.serverUrl;
        BaseTask.serverUrl = standIn.baseUrl() + "/zenbevio/";
    }

    @After
    public void tearDown() throws Exception {
        BaseTask.serverUrl = savedUrl;
        standIn.stop();
    }

    private static void await(AtomicReference<String> done) throws InterruptedException {
        waitFor(() -> done.get() != null);
    }

    private String payStatus(String order) throws InterruptedException {
        final AtomicReference<String> done = new AtomicReference<>();
        new SuccessQrcodeTask(RuntimeEnvironment.getApplication()) {
            @Override
            public void onQrcodeQueried(String payStatus, String orderId, String finishTime, String payType,
                                        String posId, String orderType) {
                done.set(payStatus + "/" + payType);
            }
        }.execute(order);
        await(done);
        return done.get();
    }

    @Test
    public void aQrCodeOrderIsPaidOnlyOnceThePayerPays() throws Exception {
        final AtomicReference<String> done = new AtomicReference<>();
        new CreatePaynoTask(RuntimeEnvironment.getApplication()) {
            @Override
            public void onPaynoCreated(String payno, String orderId, String token) {
                done.set(payno + "/" + orderId);
            }
        }.execute("order-7", "1");
        await(done);
        assertEquals("P1/order-7", done.get());

        assertEquals("1/", payStatus("order-7"));
        server.approve = true; // a paid payment
        new java.net.URL(BaseTask.serverUrl + "pay?order=order-7").openStream().close();
        assertEquals("0/QRCODE", payStatus("order-7"));
    }

    @Test
    public void aRefusalIsShownAsAnError() throws Exception {
        final AtomicReference<String> done = new AtomicReference<>();
        new CreatePaynoTask(RuntimeEnvironment.getApplication()) {
            @Override
            public void onPaynoCreated(String payno, String orderId, String token) {
                done.set("created");
            }

            @Override
            public void showError(JSONObject json, String code, String message) {
                done.set(code + ":" + message);
            }
        }.execute(" ", "1");
        await(done);
        assertEquals("1003:订单号为空", done.get());
    }

    @Test
    public void aReaderIsBoundToItsUser() throws Exception {
        final AtomicReference<String> done = new AtomicReference<>();
        new MachineBindTask(RuntimeEnvironment.getApplication()) {
            @Override
            public void onBound(String mposId, String posMac) {
                done.set(mposId + "@" + posMac);
            }
        }.execute("M35-01", "1", "00:11:22:33:44:55", "shop01", "trader");
        await(done);
        assertEquals("M35-01@00:11:22:33:44:55", done.get());
        assertEquals("M35-01", server.bindings.get("shop01")[0]);
    }

    private String affirm(String key) throws InterruptedException {
        final AtomicReference<String> done = new AtomicReference<>();
        new AffirmTmkTask(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(JSONObject json) {
                done.set("ok");
            }

            @Override
            public void showError(JSONObject json, String code, String message) {
                done.set(code);
            }
        }.execute("shop01", key);
        await(done);
        return done.get();
    }

    @Test
    public void onlyAKeyIssuedAtSignInIsConfirmed() throws Exception {
        final AtomicReference<String> key = new AtomicReference<>();
        new BaseNetHandler(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(com.zenbevio.model.SignResult result) {
                key.set(result.keyValue);
            }
        }.execute("0020", "shop01");
        await(key);
        assertEquals("1008", affirm("00000000000000000000000000000000"));
        assertEquals("ok", affirm(key.get()));
    }

    @Test
    public void noServerMeansNoResponse() throws Exception {
        BaseTask.serverUrl = "http://127.0.0.1:1/zenbevio/";
        final AtomicReference<String> done = new AtomicReference<>();
        new CreatePaynoTask(RuntimeEnvironment.getApplication()) {
            @Override
            public void onNoResponse() {
                done.set("none");
            }
        }.execute("order-9", "1");
        await(done);
        assertEquals("none", done.get());
    }
}
