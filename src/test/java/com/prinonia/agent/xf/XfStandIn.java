package com.prinonia.agent.xf;

import android.app.Activity;

import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.prinonia.agent.xf.logic.RequestModel;

import android.os.Looper;

import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in with the given parts and points the new-house calls at it, as the address setting does. */
public final class XfStandIn {

    private XfStandIn() {
    }

    public static StandInServer start(StandInServer.Part... parts) throws Exception {
        StandInServer server = new StandInServer(0).start(parts);
        pointAt(server);
        return server;
    }

    /** Points the new-house calls (ServiceApi) at the server, as the address setting does. */
    public static void pointAt(StandInServer server) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GraySpUtil gray = GraySpUtil.getInstance(screen);
        FddIpVo vo = gray.getFddIpAddressByEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        vo.jsonIp = "127.0.0.1";
        vo.jsonPort = server.getPort();
        gray.setFddIpAddressByEnvironmentType(vo, GraySpUtil.IP_TYPE_DEV);
        gray.setIpAddressEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        FddGlobalConfigManager.getInstance(screen).setCurrentIpInfo(gray.getFddIpAddressByEnvironmentType(GraySpUtil.IP_TYPE_DEV));
        RequestModel.clearHeadMap(); // the services were built for the last address
        routeFromThisApp();
    }

    /** Logs the agent in as the login page does (the user the screens read their agent id from). */
    public static User logIn(long agentId, long cityId) {
        User agent = new User();
        agent.username = "agent" + agentId;
        agent.serverId = agentId;
        agent.token = "token" + agentId;
        agent.cityId = cityId;
        UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser(); // a user an earlier test's screens read stays cached
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveAndSetCurrentUser(agent);
        return agent;
    }

    /** Runs the main looper until done (a server answer came in). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        com.quavanor.app.ShellScreens.waitFor(done);
    }

    /** Runs the main looper until no list page waits in the background for its answer (a load left waiting when the test ends spins the shared clock on, for every later test). */
    public static void drainLoads() throws InterruptedException {
        await(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(s -> java.util.Arrays.stream(s).anyMatch(f -> f.getMethodName().equals("toLoadData"))));
    }

    /** Runs the main looper until the screens' calls to the stand-in are answered and their answers handled. */
    public static void awaitCalls() throws InterruptedException {
        com.quavanor.app.ShellScreens.awaitCalls();
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife's clicks stay off until the looper
     * re-enables them, so a tap another test left un-idled is undone first.
     */
    public static void click(android.view.View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ARouter keeps the Application of the test that first started it; pages opened by a path
     * without a context are then started from this test's Application, where the test reads them.
     */
    public static void routeFromThisApp() {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen the caller started last (the intent its toHere built); asserts it is that screen. */
    public static <T extends Activity> T openNext(Activity caller, Class<T> type) {
        android.content.Intent intent = shadowOf(caller).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the screen's title bar. */
    public static String title(Activity screen) {
        return ((android.widget.TextView) screen.findViewById(com.prinonia.agent.xf.R.id.tvTitle)).getText().toString();
    }

    /** A plain screen to start others from. */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The stand-in with the login part (holding one agent, logged in here) and the given parts. */
    public static StandInServer startAsAgent(String username, String mobile, StandInServer.Part... more) throws Exception {
        standin.base.StartEndpoints.clear();
        long id = standin.base.StartEndpoints.addAgent(username, mobile, "secret", username);
        StandInServer.Part[] parts = java.util.Arrays.copyOf(more, more.length + 1);
        parts[more.length] = new standin.base.StartEndpoints();
        StandInServer server = start(parts);
        logIn(id, 121L);
        return server;
    }

    /** A plain screen to start others from, with the agent logged in. */
    public static Activity loggedInCaller(long agentId) {
        logIn(agentId, 121L);
        return caller();
    }
}
