package com.prinonia.agent.xf.update;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.update.FddUpdateVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import java.nio.file.Files;

import standin.shell.ReleaseEndpoints;

import static com.quavanor.app.update.UpdateServicesTest.apkFile;
import static com.quavanor.app.update.UpdateServicesTest.installers;
import static com.quavanor.app.update.UpdateServicesTest.installs;
import static com.quavanor.app.update.UpdateServicesTest.onlyRequest;
import static com.quavanor.app.update.UpdateServicesTest.publish;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-house part's update dialog, its download services and the download-complete receiver, against the release host stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class XfUpdateServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        com.quavanor.app.update.UpdateServicesTest.prepare();
    }

    @After
    public void tearDown() {
        com.quavanor.app.update.UpdateServicesTest.stop();
    }

    @Test
    public void theUpdateDialogDownloadsTheReleaseAndOpensItsInstaller() throws Exception {
        byte[] apk = publish("9.3.0");
        FddUpdateVo update = new FddUpdateVo();
        update.apkurl = ReleaseEndpoints.url(com.quavanor.app.update.UpdateServicesTest.server, "9.3.0");
        update.versionName = "9.3.0";
        update.versionCode = 930;
        update.updateLog = "新功能";
        AppUpdateActivity.toHere(app, update);
        AppUpdateActivity dialog = Robolectric.buildActivity(AppUpdateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(app).clearStartedServices(); // the screens start their own services (chat)
        dialog.findViewById(R.id.dialog_alert_positive).performClick();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadAgentApkService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloadAgentApkService.class, start).create().startCommand(0, 1);
        assertTrue(installs(installers(), "9.3.0"));
        assertArrayEquals(apk, Files.readAllBytes(apkFile("9.3.0").toPath()));
    }

    @Test
    public void theSystemDownloadIsRequestedAndItsPackageInstalledWhenComplete() throws Exception {
        String url = ReleaseEndpoints.url(com.quavanor.app.update.UpdateServicesTest.server, "9.4.0");
        Intent start = new Intent(app, DownloadApkService.class).putExtra("apkurl", url).putExtra("apkversion", "9.4.0");
        Robolectric.buildService(DownloadApkService.class, start).create().startCommand(0, 1);

        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        long id = onlyRequest(manager);
        assertEquals(url, shadowOf(manager.getRequest(id)).getUri().toString());
        shadowOf(manager.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertTrue(installs(installers(), "9.4.0"));
    }

    @Test
    public void aCompletedSystemDownloadOpensTheDownloadedPackagesInstaller() throws Exception {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse(ReleaseEndpoints.url(com.quavanor.app.update.UpdateServicesTest.server, "9.5.0"))));
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertEquals(manager.getUriForDownloadedFile(id), installers().get(0).getData());
    }
}
