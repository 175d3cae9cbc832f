package com.quavanor.app.update;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.quavanor.app.ShellScreens;
import com.quavanor.app.activity.AppUpdateActivity;
import com.quavanor.app.bean.FddUpdateVo;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.shell.ReleaseEndpoints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update dialog's download services, against the release host stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateServicesTest {
    public static ReleaseEndpoints releases;
    public static StandInServer server;

    /** The release host with no release yet; storage granted; no service or screen started yet. */
    @Before
    public void setUp() throws Exception {
        prepare();
    }

    public static void prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        releases = new ReleaseEndpoints();
        server = new StandInServer(0).start(releases);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage
        org.xutils.x.Ext.init(app);
        // the file provider keeps its roots (this test's storage directories) from its first use in the JVM
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
        shadowOf(app).clearStartedServices();
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        stop();
    }

    public static void stop() {
        server.stop();
    }

    /** Publishes a release on the host: its package's bytes. */
    public static byte[] publish(String version) {
        byte[] apk = ("PK-agent-" + version).getBytes(StandardCharsets.UTF_8);
        releases.releases.put("agent-v" + version + ".apk", apk);
        return apk;
    }

    public static File apkFile(String version) {
        return new File(Environment.getExternalStorageDirectory() + "/download/agent-v" + version + ".apk");
    }

    /** The installer screens started so far (waiting up to about ten seconds for the first). */
    public static List<Intent> installers() throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        ShellScreens.waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(i);
            return !started.isEmpty();
        });
        for (Intent i : started) assertEquals(i.toString(), "application/vnd.android.package-archive", i.getType());
        return started;
    }

    /** Whether an installer opens the given package file (through the app's file provider). */
    public static boolean installs(List<Intent> installers, String version) {
        for (Intent i : installers) {
            Uri uri = i.getData();
            if ("com.quavanor.mobile.agent.fileprovider".equals(uri.getAuthority()) && uri.getPath().endsWith("/download/agent-v" + version + ".apk")) return true;
        }
        return false;
    }

    /** The request the download manager got (its id). */
    public static long onlyRequest(ShadowDownloadManager manager) {
        assertEquals(1, manager.getRequestCount());
        for (long id = 0; ; id++) if (manager.getRequest(id) != null) return id;
    }

    @Test
    public void theUpdateDialogDownloadsTheReleaseAndOpensItsInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = publish("9.1.0");
        FddUpdateVo update = new FddUpdateVo();
        update.apkurl = ReleaseEndpoints.url(server, "9.1.0");
        update.versionName = "9.1.0";
        update.versionCode = 910;
        update.updateLog = "修复若干问题";
        AppUpdateActivity.start(app, update);
        AppUpdateActivity dialog = Robolectric.buildActivity(AppUpdateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(app).clearStartedServices(); // the screens start their own services (chat)
        dialog.findViewById(R.id.dialog_alert_positive).performClick();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadAgentApkService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloadAgentApkService.class, start).create().startCommand(0, 1);
        assertTrue(installs(installers(), "9.1.0"));
        assertArrayEquals(apk, Files.readAllBytes(apkFile("9.1.0").toPath()));
        assertEquals(Integer.valueOf(1), releases.downloads.get("agent-v9.1.0.apk"));
    }

    @Test
    public void theSystemDownloadIsRequestedAndItsPackageInstalledWhenComplete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, DownloadApkService.class).putExtra("apkurl", ReleaseEndpoints.url(server, "9.2.0")).putExtra("apkversion", "9.2.0");
        Robolectric.buildService(DownloadApkService.class, start).create().startCommand(0, 1);

        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        long id = onlyRequest(manager);
        assertEquals(ReleaseEndpoints.url(server, "9.2.0"), shadowOf(manager.getRequest(id)).getUri().toString());
        shadowOf(manager.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertTrue(installs(installers(), "9.2.0"));
    }

    /** An address the system download refuses (not http or https): nothing is downloaded and the service stops. */
    @Test
    public void aRefusedAddressStopsTheSystemDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, DownloadApkService.class).putExtra("apkurl", "ftp://release.example/agent-v9.2.0.apk").putExtra("apkversion", "9.2.0");
        DownloadApkService service = Robolectric.buildService(DownloadApkService.class, start).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
