package com.norvedex.trade;

import android.os.Looper;

import com.landicorp.mpos.allinpay.reader.AIPReader;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.norvedex.membership.dao.MemberShip;
import com.norvedex.membership.model.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;
import standin.pay.MemberEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The reader login: the reader's serial and the user go to the member server, which knows its users. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginTradeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start(new MemberEndpoints());
        System.setProperty("aip.member.server", server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("aip.member.server");
        server.stop();
    }

    private LoginResponse login(String user) throws Exception {
        final AtomicReference<Object> done = new AtomicReference<>();
        MemberShip.RequestLoginListener listener = new MemberShip.RequestLoginListener() {
            @Override
            public void onRequestLogin(MemberShip.RequestResult result, LoginResponse response) {
                done.set(result == MemberShip.RequestResult.REQUEST_SUCCESS ? response : result);
            }

            @Override
            public void onOpenFail() {
                done.set("open failed");
            }

            @Override
            public void onError(int errorType, String errorInfo) {
                done.set(errorInfo);
            }
        };
        new LoginTrade(RuntimeEnvironment.getApplication(), user, new AIPDeviceInfo("M35", "00:11:22:33:44:55"), "123456")
                .login(null, listener);
        waitFor(() -> done.get() != null);
        assertTrue(String.valueOf(done.get()), done.get() instanceof LoginResponse);
        return (LoginResponse) done.get();
    }

    @Test
    public void aKnownUserLogsIn() throws Exception {
        LoginResponse response = login("shop01");
        assertTrue(response.getSuccess());
        assertEquals("0000", response.getCode());
        assertNotNull(response.getObj());
    }

    @Test
    public void anUnknownUserIsRefused() throws Exception {
        LoginResponse response = login("nobody");
        assertFalse(response.getSuccess());
        assertEquals("0004", response.getCode());
    }
}
