package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.p2.AppEndpoints;
import standin.p2.PropertyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the app shell's screen tests share: the stand-in's address, a signed-in agent, screens opened as callers open them. */
public final class P2Screens {

    private P2Screens() {
    }

    /** Both of the shell's clients (ApiUtils/NetJson/DataRepository and ApiClient) go to the stand-in; agent 1001 is signed in. */
    public static void signIn(StandInServer server) {
        ApiUtils.customBaseUrl = server.baseUrl();
        HostConfig.httpIp = "127.0.0.1";
        HostConfig.httpPort = server.getPort();
        User agent = new User();
        agent.serverId = 1001;
        agent.token = "token-1001";
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveAndSetCurrentUser(agent);
    }

    /** A stand-in that serves two houses, 湖畔雅苑 (7) and 阳光花园 (12). */
    public static StandInServer houseServer() throws Exception {
        PropertyEndpoints houses = new PropertyEndpoints();
        StandInServer server = new StandInServer(0).start(houses);
        houses.addHouse(12, "阳光花园", "滨江路 1 号");
        houses.addHouse(7, "湖畔雅苑", "湖滨路 8 号");
        return server;
    }

    /** A stand-in of the shell's calls (AppEndpoints) whose community has two posts: 王五's (2001) about house 7, 赵六's (2002) about house 8. */
    public static StandInServer communityServer() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        post(server, "/xf/community/posts", "{\"projectId\":7,\"content\":\"周日开放看房\",\"userId\":2001,\"userName\":\"王五\"}");
        post(server, "/xf/community/posts", "{\"projectId\":8,\"content\":\"别的楼盘\",\"userId\":2002,\"userName\":\"赵六\"}");
        return server;
    }

    /** A plain screen to start others from. */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen that from started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until done holds (or about ten seconds have passed). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The rows a list shows; none before it has its adapter. */
    public static int shown(BaseListFragment<?> list) {
        try {
            return list.getItemCount();
        } catch (NullPointerException noAdapterYet) {
            return 0;
        }
    }

    /** POSTs json to the stand-in as agent 1001 would. */
    public static void post(StandInServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", "token-1001");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
    }
}
