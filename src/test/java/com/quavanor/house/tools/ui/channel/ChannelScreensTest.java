package com.quavanor.house.tools.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import static com.quavanor.app.P2Screens.waitFor;

/** Port management (ChannelMgActivity) lists the channels; adding an account (AccountActivity) binds it at the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {

    @Test
    public void aChannelsAddButtonOpensTheAccountFormWhichBindsTheAccount() throws Exception {
        HouseToolsStandIn tools = new HouseToolsStandIn();
        ChannelMgActivity ports = Robolectric.buildActivity(ChannelMgActivity.class).setup().get();
        waitFor(() -> ports.channelList.size() >= 6, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))); // the list loads 300 ms after opening
        assertEquals(6, ports.channelList.size()); // three channels, each with its spacer row
        View add = new View(ports);
        add.setId(R.id.tv_portmg_add);
        ports.onClickItemChild(add, 2); // the second channel's header
        Intent next = shadowOf(ports).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("channelId", 0));

        AccountActivity form = Robolectric.buildActivity(AccountActivity.class, next).setup().get();
        form.onSubmit(); // what its button is bound to (ButterKnife's click debounce outlives a test's looper)
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_account)).setText("agent01");
        ((EditText) form.findViewById(R.id.tv_password)).setText("123");
        form.onSubmit();
        awaitToast("账号或密码不正确");
        ((EditText) form.findViewById(R.id.tv_password)).setText("secret1");
        form.onSubmit();
        awaitToast("账号添加成功");
        assertTrue(form.isFinishing());
        assertEquals("agent01", HouseToolsStandIn.endpoints.agents.get(tools.agentId).accounts.values().iterator().next().getString("accountName"));
    }

    private static void awaitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
