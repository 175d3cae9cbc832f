package com.zenbevio.trans;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The card-reader pay screens' server requests: parameters out as JSON, ret_code 0000 is success, anything else an error. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CreatePaynoTaskTest {
    private HttpServer server;
    private final AtomicReference<JSONObject> asked = new AtomicReference<>();
    private volatile String answer;
    private String savedUrl;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/zenbevio/createPayno", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                try {
                    asked.set(new JSONObject(buf.toString("UTF-8")));
                } catch (Exception e) {
                    asked.set(null);
                }
                byte[] body = answer.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        savedUrl = BaseTask.serverUrl;
        BaseTask.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/zenbevio/";
    }

    @After
    public void tearDown() {
        BaseTask.serverUrl = savedUrl;
        server.stop(0);
    }

    private static void await(AtomicReference<String> done) throws InterruptedException {
        for (int i = 0; i < 300 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aCreatedPayNumberReachesTheScreen() throws Exception {
        answer = "{\"ret_code\":\"0000\",\"payno\":\"P1\",\"oid_goodsorder\":\"G1\",\"token\":\"T1\"}";
        final AtomicReference<String> done = new AtomicReference<>();
        new CreatePaynoTask(RuntimeEnvironment.getApplication()) {
            @Override
            public void onPaynoCreated(String payno, String orderId, String token) {
                done.set(payno + "/" + orderId + "/" + token);
            }
        }.execute("order-7", "1");
        await(done);
        assertEquals("P1/G1/T1", done.get());
        assertEquals("order-7", asked.get().getJSONArray("params").getString(0));
    }

    @Test
    public void aRefusalIsShownAsAnError() throws Exception {
        answer = "{\"ret_code\":\"1001\",\"ret_msg\":\"订单不存在\"}";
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
        }.execute("order-8", "1");
        await(done);
        assertEquals("1001:订单不存在", done.get());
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
        assertNull(asked.get());
    }
}
