package com.prinonia.mobile.esfagent.im;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.prinonia.mobile.esfagent.sdk.PushHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An offline chat message that arrives while the app is open in the background opens its conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EsfChatNotificationReceiverTest {
    @Test
    public void anOfflineChatPushOpensItsConversation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        String push = "{\"pushId\":5,\"action\":\"fdd-agent://esf/esf_im_offline\",\"param\":\"{\\\"conversation_id\\\":\\\"conv-42\\\",\\\"type\\\":1}\"}";
        PushHandler.esfPushHandler(app, push, "张三:你好", 2);
        shadowOf(Looper.getMainLooper()).idle();

        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(EsfCommonChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("conv-42", chat.getStringExtra("extra_conversation_id"));
    }
}
