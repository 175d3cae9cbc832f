package com.quavanor.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.bean.FddUpdateVo;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The update offer: "later" remembers the skipped version; a forced update cannot be put off. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppUpdateActivityTest {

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
}
