package com.quavanor.house.tools.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.ChannelAccountInfo;
import com.quavanor.house.tools.bean.ChannelList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import static com.quavanor.app.ShellScreens.waitFor;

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

    @Test
    public void accountsAddedThroughTheListsAddButtonShowAsRows() throws Exception {
        HouseToolsStandIn tools = new HouseToolsStandIn();
        HouseToolsStandIn.endpoints.agents.get(tools.agentId).accounts.clear();
        ChannelMgActivity ports = Robolectric.buildActivity(ChannelMgActivity.class).setup().get();
        waitFor(() -> ports.channelList.size() >= 6, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        addThroughTheList(ports, 0, "agent21");
        addThroughTheList(ports, 1, "agent22");
        // the form's event reloads the list, whose account rows bind their own views
        waitFor(() -> ports.channelList.size() >= 8, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        layOut(ports);
        List<String> shown = new ArrayList<>();
        for (TextView text : texts(ports.findViewById(R.id.rv_list))) {
            if (text.isShown() && text.getHeight() > 0) {
                shown.add(text.getText().toString());
            }
        }
        assertTrue(shown.toString(), shown.contains("agent21") && shown.contains("agent22"));
        assertEquals(shown.toString(), 2, shown.stream().filter("解绑"::equals).count());
    }

    @Test
    public void aGroupWithoutItsChannelStillListsItsAccounts() throws Exception {
        new HouseToolsStandIn();
        ChannelMgActivity ports = Robolectric.buildActivity(ChannelMgActivity.class).setup().get();
        waitFor(() -> ports.channelList.size() >= 6, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        ChannelList group = new ChannelList(); // the server sent the group's accounts but no channel
        group.setChannelAccountList(new ArrayList<>(List.of(new ChannelAccountInfo())));
        ports.loadSuccess(List.of(group), ChannelPresenter.CHANNEL_QUERY_LIST);
        assertEquals(2, ports.channelList.size()); // the account row and the spacer
    }

    /** Taps the add word of the channel header at the given place among the headers and binds an account through the form it opens. */
    private static void addThroughTheList(ChannelMgActivity ports, int header, String name) throws Exception {
        layOut(ports);
        List<TextView> adds = new ArrayList<>();
        for (TextView text : texts(ports.findViewById(R.id.rv_list))) {
            if (text.getId() == R.id.tv_portmg_add && "添加".contentEquals(text.getText()) && text.isShown()) {
                adds.add(text);
            }
        }
        adds.get(header).performClick();
        AccountActivity form = Robolectric.buildActivity(AccountActivity.class, shadowOf(ports).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.tv_account)).setText(name);
        ((EditText) form.findViewById(R.id.tv_password)).setText("secret1");
        form.onSubmit();
        awaitToast("账号添加成功");
    }

    private static void layOut(ChannelMgActivity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static void awaitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
