package com.prinonia.agent.mobile.xf.image.activity;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;

/** The full-screen picture viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FullImageViewerActivityTest {

    @Test
    public void opensAtThePosition() {
        Activity caller = XfStandIn.caller();
        FullImageViewerActivity.launch(caller, new ArrayList<>(Arrays.asList("http://img.example/1.jpg", "http://img.example/2.jpg")), 1);
        assertFalse(XfStandIn.openNext(caller, FullImageViewerActivity.class).isFinishing());
    }
}
