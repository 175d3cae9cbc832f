package com.quavanor.mobile.plugin.im;

import android.app.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat's keep-alive service: with nobody signed in to the IM API it stops at once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChatServiceTest {

    @Test
    public void stopsWhenNobodyIsSignedIn() {
        ChatService service = Robolectric.buildService(ChatService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
