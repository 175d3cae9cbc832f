package com.quavanor.app.chat;

import android.app.Application;
import android.os.Looper;

import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared setup of the chat screen tests: the logged-in agent and the app's address set to the stand-in. */
public final class ChatScreens {

    private ChatScreens() {
    }

    /** Logs agent id in (as the login screen leaves it) and points the app's calls at the stand-in. */
    public static void logIn(long agentId, StandInServer server) {
        Application app = RuntimeEnvironment.getApplication();
        UserManager.getInstance(app).clearCurrentUser();
        User user = new User();
        user.username = "agent" + agentId;
        user.serverId = agentId;
        user.token = "token-" + agentId;
        UserManager.getInstance(app).saveAndSetCurrentUser(user);
        if (server == null) {
            return;
        }
        com.quavanor.app.fddmvp.data.api.ApiUtils.customBaseUrl = ""; // another test's server would win over the address set below
        GraySpUtil gray = GraySpUtil.getInstance(app);
        FddIpVo vo = gray.getFddIpAddressByEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        vo.jsonIp = "127.0.0.1";
        vo.pbIp = "127.0.0.1";
        vo.jsonPort = server.getPort();
        vo.pbPort = server.getPort();
        gray.setFddIpAddressByEnvironmentType(vo, GraySpUtil.IP_TYPE_DEV);
        gray.setIpAddressEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        FddGlobalConfigManager.getInstance(app).setCurrentIpInfo(gray.getFddIpAddressByEnvironmentType(GraySpUtil.IP_TYPE_DEV));
        com.quavanor.app.update.FddGlobalConfigManager.getInstance(app)
                .setIpVo(com.quavanor.app.gray.GraySpUtil.getInstance(app).loadIpInfo(GraySpUtil.IP_TYPE_DEV));
    }

    /** Runs the main looper (and waits, real time, for the stand-in's answers) until done holds. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        com.quavanor.app.ShellScreens.waitFor(done, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the screen's pending loads end before the test does: a list page waits on its answer on a
     * background thread, and an answer left unhandled would hold the next test's loads up.
     */
    public static void drain() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Lets the main looper run for the given time, and background work finish. */
    public static void settle(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
