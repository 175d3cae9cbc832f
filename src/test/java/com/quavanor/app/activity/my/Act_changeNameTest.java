package com.quavanor.app.activity.my;

import android.app.Application;
import android.os.Looper;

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

/** My page, "change name": the new name is saved at the server and in the session; a blank one is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_changeNameTest {

    private static MyEndpoints my;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        my = new MyEndpoints();
        server = new StandInServer(0).start(my);
        server.state.addAgent(1001).token = "token-1001";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private Act_changeName open() {
        Application app = RuntimeEnvironment.getApplication();
        ApiUtils.customBaseUrl = server.baseUrl();
        User user = new User();
        user.serverId = 1001;
        user.token = "token-1001";
        UserManager.getInstance(app).saveAndSetCurrentUser(user);
        UserSpManager.getInstance(app).setUserName("张三");
        return Robolectric.buildActivity(Act_changeName.class).setup().get();
    }

    @Test
    public void commitSavesTheNewName() throws Exception {
        Act_changeName screen = open();
        screen.newNameEdit.setText("李四");
        screen.findViewById(R.id.activity_change_company_commit).performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(screen.isFinishing());
        assertEquals("李四", server.state.agent(1001).trueName);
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
