package com.quavanor.app.activity.my;

import android.os.Looper;
import android.widget.EditText;

import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.p2.MyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My page, "change phone": the new phone is bound only with the code texted to it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_changePhoneTest {

    private static final String PHONE = "13800138000";
    private static MyEndpoints my;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        my = new MyEndpoints();
        server = new StandInServer(0).start(my);
        server.state.addAgent(1002).token = "token-1002";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the screen for agent 1002, types the new phone twice and asks for the code. */
    private Act_changePhone askCode() throws Exception {
        ApiUtils.customBaseUrl = server.baseUrl();
        User user = new User();
        user.serverId = 1002;
        user.token = "token-1002";
        // Another agent may still be signed in from an earlier test: sign out first, as the app does.
        UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser();
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveAndSetCurrentUser(user);
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setPhone("13900000000");
        Act_changePhone screen = Robolectric.buildActivity(Act_changePhone.class).setup().get();
        ((EditText) screen.findViewById(R.id.activity_change_phone_num)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.activity_change_phone_num_replace)).setText(PHONE);
        screen.findViewById(R.id.activity_change_phone_getcode).performClick();
        await(() -> screen.codeSent);
        return screen;
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void theTextedCodeBindsThePhone() throws Exception {
        Act_changePhone screen = askCode();
        ((EditText) screen.findViewById(R.id.activity_change_phone_code)).setText(my.codes.get("1002/" + PHONE));
        screen.findViewById(R.id.activity_change_phone_commit).performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(PHONE, server.state.agent(1002).mobile);
        assertEquals(PHONE, UserSpManager.getInstance(screen).getPhone());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Act_changePhone screen = askCode();
        String code = my.codes.get("1002/" + PHONE);
        ((EditText) screen.findViewById(R.id.activity_change_phone_code)).setText("0000".equals(code) ? "1111" : "0000");
        screen.findViewById(R.id.activity_change_phone_commit).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("13900000000", UserSpManager.getInstance(screen).getPhone());
    }
}
