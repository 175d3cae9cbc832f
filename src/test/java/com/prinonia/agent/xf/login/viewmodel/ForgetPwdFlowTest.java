package com.prinonia.agent.xf.login.viewmodel;

import android.os.Looper;

import com.prinonia.agent.xf.XfStandIn;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;
import standin.base.StartEndpoints;
import standin.xf.PasswordCodeEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** Forgotten password: the phone page asks for a code, the new-password page sets it with that code; the login pages' calls carry the headers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ForgetPwdFlowTest {

    private static final String PHONE = "13900000007";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent7", PHONE, "secret7", "王七");
        server = XfStandIn.start(new StartEndpoints(), new PasswordCodeEndpoints());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        waitFor(() -> ref.get() != null);
        return ref.get();
    }

    private int loginCode(String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/agents/" + PHONE + "/login").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"password\":\"" + password + "\"}").getBytes("UTF-8"));
        }
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return com.alibaba.fastjson.JSONObject.parseObject(body).getIntValue("code");
    }

    private PageInputNewPwdVM newPasswordPage(String code, String password, AtomicReference<String> ok,
                                              AtomicReference<ApiExceptrion> failed) {
        PageInputNewPwdVM page = new PageInputNewPwdVM();
        page.phone.set(PHONE);
        page.vCode.set(code);
        page.password.set(password);
        page.getSuccessEvent().observeForever(ok::set);
        page.getLoadingErrorEvent().observeForever(failed::set);
        return page;
    }

    /** Asks for a code on the phone page and waits for its answer. */
    private static String sendCode(PageForgetPwdVM page, AtomicReference<String> sent) throws InterruptedException {
        sent.set(null);
        page.sendVCode();
        return await(sent);
    }

    private static PageForgetPwdVM phonePage(AtomicReference<String> sent) {
        PageForgetPwdVM page = new PageForgetPwdVM();
        page.getLoadingVCodeSuccessEvent().observeForever(sent::set);
        page.phone.set(PHONE);
        return page;
    }

    @Test
    public void theIssuedCodeSetsTheNewPassword() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        assertNotNull(sendCode(phonePage(sent), sent));
        String code = PasswordCodeEndpoints.issuedCode(PHONE, 3);
        assertNotNull(code);

        AtomicReference<String> ok = new AtomicReference<>();
        AtomicReference<ApiExceptrion> failed = new AtomicReference<>();
        newPasswordPage(code, "newpass8", ok, failed).modifyPassword();
        assertNotNull(await(ok));
        assertNull(failed.get());
        assertEquals(0, loginCode("newpass8"));
        assertEquals(10002, loginCode("secret7"));
    }

    @Test
    public void aWrongCodeLeavesThePassword() throws Exception {
        AtomicReference<String> ok = new AtomicReference<>();
        AtomicReference<ApiExceptrion> failed = new AtomicReference<>();
        newPasswordPage("0000x", "newpass8", ok, failed).modifyPassword();
        assertEquals("验证码错误", await(failed).getMessage());
        assertNull(ok.get());
        assertEquals(0, loginCode("secret7"));
    }

    @Test
    public void aShortPasswordIsNotSent() throws Exception {
        AtomicReference<String> ok = new AtomicReference<>();
        AtomicReference<ApiExceptrion> failed = new AtomicReference<>();
        newPasswordPage("1234", "abc", ok, failed).modifyPassword();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok.get() == null && failed.get() == null);
    }

    @Test
    public void aSecondCodeWithinAMinuteIsNotAskedFor() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        PageForgetPwdVM phonePage = phonePage(sent);
        assertNotNull(sendCode(phonePage, sent));
        String first = PasswordCodeEndpoints.issuedCode(PHONE, 3);
        assertEquals("", sendCode(phonePage, sent));
        assertEquals(first, PasswordCodeEndpoints.issuedCode(PHONE, 3));
    }

    /** The login page's call carries the app's headers and, added to each request, its Timestamp and Sign. */
    @Test
    public void theLoginPageSendsTheAppsHeadersWithTimestampAndSign() throws Exception {
        final java.util.List<com.sun.net.httpserver.Headers> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        StandInServer recorder = XfStandIn.start(s -> s.handle("/agents/" + PHONE + "/login", exchange -> {
            sent.add(exchange.getRequestHeaders());
            StandInServer.reply(exchange, 503, "text/plain", "");
        }));
        try {
            PageLoginVM page = new PageLoginVM();
            page.username.set(PHONE);
            page.password.set("secret7");
            page.login();
            waitFor(() -> !sent.isEmpty());
            assertEquals(1, sent.size());
            assertEquals("Android", sent.get(0).getFirst("platform"));
            assertTrue(Long.parseLong(sent.get(0).getFirst("Timestamp")) > 0);
            assertTrue(sent.get(0).containsKey("Sign"));
        } finally {
            recorder.stop();
        }
    }
}
