package com.quavanor.mobile.plugin.im;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The IM plugin's chat page against the gotye stand-in: sending text, the send rules, the offline tip. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QJChatPageActivityTest {

    private QJChatPageActivity open(String peer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QJChatPageActivity.class)
                .putExtra("im_id", peer);
        return Robolectric.buildActivity(QJChatPageActivity.class, intent).setup().get();
    }

    private void send(QJChatPageActivity page, String text) {
        ((EditText) page.findViewById(R.id.chat_msg_input)).setText(text);
        page.findViewById(R.id.btn_send).performClick();
        // The send result arrives on the main thread, as from the SDK.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentTextIsStoredInTheSessionAndListedOnce() {
        QJChatPageActivity page = open("peer-send");
        send(page, "你好");

        List<GotyeMessage> stored = GotyeAPI.getInstance().getLocalMessages(new GotyeUser("peer-send"), true);
        assertEquals(1, stored.size());
        assertEquals("你好", stored.get(0).getText());
        // The send result replaces the listed entry instead of adding a second one.
        assertEquals(1, page.adapter.getCount());
        assertEquals("", ((EditText) page.findViewById(R.id.chat_msg_input)).getText().toString());
    }

    @Test
    public void emptyTextIsNotSentAndHistoryIsShownOnReopen() {
        QJChatPageActivity page = open("peer-rules");
        send(page, "");
        assertEquals(0, page.adapter.getCount());

        send(page, "first");
        send(page, "second");
        page.finish();

        QJChatPageActivity again = open("peer-rules");
        assertEquals(2, again.adapter.getCount());
        assertEquals("second", again.adapter.getItem(1).getText());
    }

    @Test
    public void aNewIntentForAnotherPeerShowsOnlyThatPeersHistory() {
        QJChatPageActivity page = open("peer-old");
        send(page, "to the old peer");

        page.onNewIntent(new Intent(page, QJChatPageActivity.class).putExtra("im_id", "peer-new"));
        assertEquals(0, page.adapter.getCount());
    }

    @Test
    public void offlineApiShowsNotConnectedTip() {
        QJChatPageActivity page = open("peer-offline");
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_tip).getVisibility());
        assertEquals("未连接", ((TextView) page.findViewById(R.id.showText)).getText().toString());
    }
}
