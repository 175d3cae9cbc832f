package com.quavanor.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.bean.FddUpdateVo;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.AcpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update offer: "later" remembers the skipped version; a forced update cannot be put off. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppUpdateActivityTest {

    /** The permission helper keeps the application it was first made with (one a process); a test's application is new. */
    @Before
    public void newProcess() {
        com.quavanor.app.ShellScreens.newProcess();
    }

    private static AppUpdateActivity open(boolean forced) {
        FddUpdateVo vo = new FddUpdateVo();
        vo.versionCode = 321;
        vo.updateLog = "修复若干问题";
        vo.needForceUpdate = forced;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class)
                .putExtra(AppUpdateActivity.EXTRA_UPDATE_RESPONSE, vo);
        return Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();
    }

    @Test
    public void laterSkipsThisVersionAndCloses() {
        AppUpdateActivity a = open(false);
        assertEquals("修复若干问题", ((TextView) a.findViewById(R.id.dialog_alert_content)).getText().toString());
        a.findViewById(R.id.dialog_alert_negative).performClick();
        AppSpManager sp = AppSpManager.getInstance(a);
        assertTrue(sp.getAppUpdateAfter(321));
        assertFalse(sp.getAppUpdateAfter(322));
        assertFalse(sp.getAppHasUpdated());
        assertEquals(1, UserSpManager.getInstance(a).getUpdateChoice());
        assertTrue(a.isFinishing());
    }

    @Test
    public void forcedUpdateHidesLaterAndIgnoresBack() {
        AppUpdateActivity a = open(true);
        assertEquals(View.GONE, a.findViewById(R.id.dialog_alert_negative).getVisibility());
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test
    public void updatingAsksForStorageAndDownloadsOnceGranted() {
        AppUpdateActivity a = open(false);
        a.findViewById(R.id.dialog_alert_positive).performClick();
        // the permission screen, declared in the manifest, asks the system
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AcpActivity.class.getName(), ask.getComponent().getClassName());
        assertNotNull(a.getPackageManager().resolveActivity(ask, 0));
        AcpActivity acp = Robolectric.buildActivity(AcpActivity.class, ask).setup().get();
        String[] asked = shadowOf(acp).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        acp.onRequestPermissionsResult(shadowOf(acp).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(acp.isFinishing());
        assertEquals("后台下载中...", ((TextView) a.findViewById(R.id.dialog_alert_positive)).getText().toString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anInterruptedPermissionRequestStartsNoDownload() {
        AppUpdateActivity a = open(false);
        a.findViewById(R.id.dialog_alert_positive).performClick();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AcpActivity acp = Robolectric.buildActivity(AcpActivity.class, ask).setup().get();
        // the system interrupts the request: it answers with no permissions and no results
        acp.onRequestPermissionsResult(shadowOf(acp).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertTrue(acp.isFinishing());
        assertFalse(a.isFinishing());
    }
}
