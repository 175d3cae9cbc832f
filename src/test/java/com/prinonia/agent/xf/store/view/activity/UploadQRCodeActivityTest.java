package com.prinonia.agent.xf.store.view.activity;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** The WeChat card upload: leaving with no new picture closes at once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UploadQRCodeActivityTest {

    @Test
    public void leavingWithoutANewPictureCloses() {
        Activity caller = XfStandIn.loggedInCaller(92L);
        UploadQRCodeActivity.launch(caller, "https://img.example/wx.jpg", 4); // the profile's WeChat row
        UploadQRCodeActivity activity = XfStandIn.openNext(caller, UploadQRCodeActivity.class);
        activity.gotoExit();
        assertTrue(activity.isFinishing());
    }
}
