package com.quavanor.app.activity.my;

import android.os.Looper;
import android.widget.EditText;

import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.base.StartEndpoints;
import standin.xf.PasswordCodeEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** My page, "change phone": the new phone is bound only with the code texted to it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_changePhoneTest {

    private static final String PHONE = "13800138000";
    private StandInServer server;
    private standin.State.Agent agent;

    @Before
    public void startServer() throws Exception {
        server = MyProfileScreensTest.start();
    }

    @After
    public void stopServer() throws InterruptedException {
        com.quavanor.app.ShellScreens.settle();
        server.stop();
    }

    /** Opens the screen for agent 1002, types the new phone twice and asks for the code. */
    private Act_changePhone askCode() throws Exception {
        // Another agent may still be signed in from an earlier test: sign out first, as the app does.
        UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser();
        agent = MyProfileScreensTest.logIn("agent" + System.nanoTime(), "13900000000");
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setPhone("13900000000");
        Act_changePhone screen = Robolectric.buildActivity(Act_changePhone.class).setup().get();
        ((EditText) screen.findViewById(R.id.activity_change_phone_num)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.activity_change_phone_num_replace)).setText(PHONE);
        screen.findViewById(R.id.activity_change_phone_getcode).performClick();
        await(() -> screen.codeSent);
        return screen;
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        waitFor(done);
    }

    @Test
    public void theTextedCodeBindsThePhone() throws Exception {
        Act_changePhone screen = askCode();
        ((EditText) screen.findViewById(R.id.activity_change_phone_code)).setText(PasswordCodeEndpoints.issuedCode(PHONE, 2));
        screen.findViewById(R.id.activity_change_phone_commit).performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(PHONE, agent.mobile);
        assertEquals(PHONE, UserSpManager.getInstance(screen).getPhone());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Act_changePhone screen = askCode();
        String code = PasswordCodeEndpoints.issuedCode(PHONE, 2);
        ((EditText) screen.findViewById(R.id.activity_change_phone_code)).setText("0000".equals(code) ? "1111" : "0000");
        screen.findViewById(R.id.activity_change_phone_commit).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("13900000000", UserSpManager.getInstance(screen).getPhone());
        assertEquals("13900000000", agent.mobile);
    }
}
