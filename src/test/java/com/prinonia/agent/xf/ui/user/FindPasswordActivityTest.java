package com.prinonia.agent.xf.ui.user;

import android.os.Looper;
import android.widget.EditText;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.base.StartEndpoints;
import standin.xf.PasswordCodeEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The older find-password screen: a code to the phone, then the new password with that code. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FindPasswordActivityTest {

    private static final String PHONE = "13900000008";
    private StandInServer server;
    private FindPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent8", PHONE, "secret8", "赵八");
        server = XfStandIn.start(new StartEndpoints(), new PasswordCodeEndpoints());
        activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        waitFor(done);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theTextedCodeSetsTheNewPassword() throws Exception {
        type(R.id.etCellphone, PHONE);
        activity.findViewById(R.id.btn_register_get_auth_code).performClick();
        await(() -> PasswordCodeEndpoints.issuedCode(PHONE, 3) != null);
        String code = PasswordCodeEndpoints.issuedCode(PHONE, 3);
        assertNotNull(code);
        type(R.id.identify, code);
        type(R.id.new_pass, "fresh123");
        activity.findViewById(R.id.registtext).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        type(R.id.etCellphone, PHONE);
        type(R.id.identify, "99999");
        type(R.id.new_pass, "fresh123");
        activity.findViewById(R.id.registtext).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
