package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.StandInServer;
import standin.shell.AppEndpoints;
import standin.shell.PropertyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the app shell's screen tests share: the stand-in's address, a signed-in agent, screens opened as callers open them, waiting for answers. */
public final class ShellScreens {

    private ShellScreens() {
    }

    /** Both of the shell's clients (ApiUtils/NetJson/DataRepository and ApiClient) go to the stand-in; agent 1001 is signed in. */
    public static void signIn(StandInServer server) {
        ApiUtils.customBaseUrl = server.baseUrl();
        HostConfig.httpIp = "127.0.0.1";
        HostConfig.httpPort = server.getPort();
        User agent = new User();
        agent.serverId = 1001;
        agent.token = "token-1001";
        server.state.addAgent(1001).token = agent.token; // the agent the stand-in knows
        UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser(); // saving does not replace a user another test left cached
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveAndSetCurrentUser(agent);
    }

    /** A stand-in that serves the houses (the catalogue's new-house projects) and the given parts. */
    public static StandInServer houseServer(StandInServer.Part... more) throws Exception {
        StandInServer.Part[] parts = java.util.Arrays.copyOf(more, more.length + 1);
        parts[more.length] = new PropertyEndpoints();
        return new StandInServer(0).start(parts);
    }

    /** The catalogue's new-house projects of the agents' city (上海), by id. */
    public static java.util.List<com.alibaba.fastjson.JSONObject> projects(StandInServer server) {
        java.util.List<com.alibaba.fastjson.JSONObject> projects = server.state.catalogue("projects", standin.State.CITY_ID);
        projects.sort(java.util.Comparator.comparingInt(p -> p.getIntValue("projectId")));
        return projects;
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

    /** Opens the screen with the intent its caller's start method builds. */
    public static <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        Activity from = caller();
        start.accept(from);
        return next(from, screen);
    }

    /**
     * The longest a test waits for background work or the stand-in's answer. A wait ends as soon as its
     * condition holds, so only a very busy machine comes near this.
     */
    public static final long PATIENCE_MS = 120_000;

    /** A turn of the screens' clock between two looks at a wait's condition. */
    public interface Step {
        void run() throws InterruptedException;
    }

    /** Runs the main looper until done holds (real time: the stand-in answers on its own threads), at most PATIENCE_MS. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    /** Runs step (e.g. the main looper for some time of the screens' clock) until done holds, at most PATIENCE_MS; done is asked once a turn. */
    public static void waitFor(BooleanSupplier done, Step step) throws InterruptedException {
        long end = System.nanoTime() + PATIENCE_MS * 1_000_000;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            step.run();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the screens' calls to the stand-in are answered and their answers handled (call and callback, which posts the answer). */
    public static void awaitCalls() throws InterruptedException {
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(s -> java.util.Arrays.stream(s)
                .anyMatch(f -> f.getClassName().startsWith("okhttp3.RealCall"))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app start as a new process would: the router, the network layer's response cache and the
     * second-hand module's preferences and request queue keep the application they were first built with (one a
     * process), and so does the permission helper; a test's application is new. The new-house services keep the
     * last server.
     */
    public static void newProcess() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            if (context.get(null) != null) {
                context.set(null, app);
            }
            java.lang.reflect.Field esfPrefs = com.prinonia.mobile.esfagent.utils.sp.SharedPref.class.getDeclaredField("sInstance");
            esfPrefs.setAccessible(true);
            esfPrefs.set(null, null);
            java.lang.reflect.Field volley = com.prinonia.mobile.esfagent.net.volley.VolleySingleton.class.getDeclaredField("instance");
            volley.setAccessible(true);
            if (volley.get(null) != null) { // an earlier test's requests answer no screen of this one
                com.android.volley.RequestQueue queue = ((com.prinonia.mobile.esfagent.net.volley.VolleySingleton) volley.get(null)).getRequestQueue();
                queue.cancelAll(request -> true);
                queue.stop();
                volley.set(null, null);
            }
            java.lang.reflect.Field acp = com.quavanor.mobile.permission.Acp.class.getDeclaredField("sInstance");
            acp.setAccessible(true);
            acp.set(null, null);
            java.lang.reflect.Field rent = com.quavanor.rent.RentingConstant.class.getDeclaredField("instance");
            rent.setAccessible(true); // it keeps the context of its first caller, through which it reads the rent address
            rent.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the chats' unread counts of an earlier test's IM user
        org.robolectric.util.ReflectionHelpers.setStaticField(com.quavanor.mobile.fddim.cache.LCIMConversationItemCache.class, "instance", null);
        com.prinonia.agent.xf.logic.RequestModel.clearHeadMap(); // its services keep the last server's address
        // an earlier test's screens, never destroyed, stay on the app-wide event bus and would answer this one's events
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        java.util.Map<?, ?> subscribers = org.robolectric.util.ReflectionHelpers.getField(bus, "typesBySubscriber");
        for (Object subscriber : new java.util.ArrayList<>(subscribers.keySet())) {
            android.app.Activity screen = subscriber instanceof android.app.Activity ? (android.app.Activity) subscriber
                    : subscriber instanceof android.support.v4.app.Fragment ? ((android.support.v4.app.Fragment) subscriber).getActivity() : null;
            if (screen != null && screen.getApplication() != app) {
                bus.unregister(subscriber);
            }
        }
        // the file provider keeps the roots it resolved first: an earlier test's application's directories
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
        if (com.quavanor.net.fddnetwork.FddNetworkApi.getContext() != null) { // its response cache lives in the application's files
            com.quavanor.net.fddnetwork.FddNetworkApi.init(app);
        }
    }

    /** Waits for the screens' list loads (AsyncTasks that wait for their answer) to end, so none outlives the test. */
    public static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitFor(() -> done.getCount() == 0);
        assertEquals("a list load is still running", 0, done.getCount());
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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
        send(server, "POST", path, json);
    }

    /** Sends json with the method (POST, PUT) to the stand-in as agent 1001 would. */
    public static void send(StandInServer server, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("token", "token-1001");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** What the camera or the crop app writes to the uri it was given (a file uri, or one of the app's file provider): its file. */
    public static java.io.File takePicture(Intent request, int width, int height) throws Exception {
        android.net.Uri output = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File file = "file".equals(output.getScheme()) ? new java.io.File(output.getPath())
                : org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.util.ReflectionHelpers.callStaticMethod(
                        android.support.v4.content.FileProvider.class, "getPathStrategy",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Context.class, RuntimeEnvironment.getApplication()),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, output.getAuthority())),
                        "getFileForUri", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.net.Uri.class, output));
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A JPEG picture of the given size, put on a stand-in of its own through its upload: the address it serves it at. */
    public static String servedPicture(int width, int height) throws Exception {
        standin.StandInServer server = new standin.StandInServer(0).start(new standin.base.StartEndpoints());
        java.net.HttpURLConnection upload = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/put_file.php").openConnection();
        upload.setDoOutput(true);
        try (java.io.OutputStream out = upload.getOutputStream()) {
            android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return com.alibaba.fastjson.JSON.parseObject(new String(upload.getInputStream().readAllBytes(), "UTF-8")).getString("url");
    }
}
