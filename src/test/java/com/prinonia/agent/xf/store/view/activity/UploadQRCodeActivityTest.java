package com.prinonia.agent.xf.store.view.activity;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** The WeChat card upload: leaving with no new picture closes at once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UploadQRCodeActivityTest {

    private Activity caller;

    @Before
    public void setUp() {
        XfStandIn.logIn(92L, 121L);
        caller = XfStandIn.caller();
    }

    @Test
    public void leavingWithoutANewPictureCloses() {
        UploadQRCodeActivity.launch(caller, "https://img.example/wx.jpg", 4); // the profile's WeChat row
        UploadQRCodeActivity activity = XfStandIn.openNext(caller, UploadQRCodeActivity.class);
        activity.gotoExit();
        assertTrue(activity.isFinishing());
    }
}
