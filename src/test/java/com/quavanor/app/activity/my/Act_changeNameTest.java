package com.quavanor.app.activity.my;

import android.app.Application;
import android.os.Looper;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** My page, "change name": the new name is saved at the server and in the session; a blank one is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_changeNameTest {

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

    private Act_changeName open() {
        Application app = RuntimeEnvironment.getApplication();
        agent = MyProfileScreensTest.logIn("agent" + System.nanoTime(), "");
        UserSpManager.getInstance(app).setUserName("张三");
        return Robolectric.buildActivity(Act_changeName.class).setup().get();
    }

    @Test
    public void commitSavesTheNewName() throws Exception {
        Act_changeName screen = open();
        screen.newNameEdit.setText("李四");
        screen.findViewById(R.id.activity_change_company_commit).performClick();
        waitFor(() -> screen.isFinishing());
        assertTrue(screen.isFinishing());
        assertEquals("李四", agent.trueName);
        assertEquals("李四", UserSpManager.getInstance(screen).getUserName());
    }

    @Test
    public void blankNameIsNotSent() {
        Act_changeName screen = open();
        screen.newNameEdit.setText("  ");
        screen.findViewById(R.id.activity_change_company_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals("请输入新的姓名", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", UserSpManager.getInstance(screen).getUserName());
    }
}
