package com.prinonia.agent.xf.logic.user;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.base.StartEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The login rules as the presenter applies them against the stand-in (addresses set as the app sets them). */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private StandInServer server;
    private final List<String> toasts = new ArrayList<>();
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent7", "13900000007", "secret7", "王七");
        server = XfStandIn.start(new StartEndpoints());
        final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new LoginPresenter();
        presenter.attachVM(new ILoginContract.View() {
            public View getEtUsernameTag() { return new View(screen); }
            public Context getMyContext() { return screen; }
            public void showToast(String msg) { toasts.add(msg); }
            public void showProgressMsg(String msg) { }
            public void closeProgressMsg() { }
            public void onFail(int errCode, String errMsg) { toasts.add(errMsg); }
            public void onComplete() { }
            public Long getAgentId() { return null; }
        }, new LoginModel());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String answer() throws InterruptedException {
        waitFor(() -> !toasts.isEmpty());
        return toasts.isEmpty() ? null : toasts.get(toasts.size() - 1);
    }

    @Test
    public void aWrongPasswordGetsTheServersMessage() throws Exception {
        presenter.login("agent7", "wrong");
        assertEquals("用户名或密码错误", answer());
    }

    @Test
    public void anUnknownUserGetsTheServersMessage() throws Exception {
        presenter.login("nobody", "secret7");
        assertEquals("该用户不存在", answer());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutAsking() throws Exception {
        presenter.login("", "secret7");
        assertEquals("用户名不能为空", answer());
        presenter.login("agent7", "");
        assertEquals("密码不能为空", answer());
    }
}
