package com.prinonia.mobile.esfagent.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfMessageAdapter;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.quavanor.app.ShellScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message rows: the chat screen's adapter builds each kind of row from its layout, binds it
 * (the time header moves the content's margin, which needs the content in a RelativeLayout) and lays it out.
 */
@RunWith(RobolectricTestRunner.class)
public class EsfChatRowsTest {

    @Test
    public void eachKindOfRowBindsAndShowsItsViews() {
        EsfCommonChatActivity chat = Robolectric.buildActivity(EsfCommonChatActivity.class).get();
        SharedPref.getInstance().setImId("im-agent");
        RecyclerView list = new RecyclerView(chat);
        list.setLayoutManager(new LinearLayoutManager(chat));
        EsfMessageAdapter adapter = new EsfMessageAdapter(chat, null, list);
        long now = System.currentTimeMillis();
        List<AVIMMessage> rows = new ArrayList<>();
        rows.add(text("im-buyer", now, "还在卖吗"));         // the buyer's text: on the left, with its time
        rows.add(text("im-agent", now + 1000, "在的"));      // the agent's own: on the right, no time (a second later)
        rows.add(typed(89, "im-agent", now + 2000,           // the agent's card, with its tags
                "{\"name\":\"施经纪\",\"company_name\":\"浦东门店\",\"desc\":\"十年经验\",\"footer\":\"已认证\",\"tags\":[\"专业\",\"靠谱\"]}"));
        rows.add(typed(90, "im-buyer", now + 3000,           // a key/value card
                "{\"title\":\"看房信息\",\"kvlist\":[{\"key\":\"时间\",\"value\":\"明天\"}]}"));
        adapter.setmData(rows, false); // no older messages: the list starts with its (empty) placeholder row
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        assertEquals(5, list.getChildCount());

        View left = list.getChildAt(1);
        assertShows(left, R.id.tv_chat_message_time);
        assertShows(left, R.id.tv_chat_message_content);
        assertShows(left, R.id.civ_head);
        View right = list.getChildAt(2);
        assertEquals(View.GONE, right.findViewById(R.id.tv_chat_message_time).getVisibility());
        assertShows(right, R.id.tv_chat_message_content);
        assertTrue(right.findViewById(R.id.rl_im_msg_content).getRight() <= right.findViewById(R.id.fl_you).getLeft());

        View card = list.getChildAt(3);
        assertEquals("施经纪", ((TextView) assertShows(card, R.id.tv_name)).getText().toString());
        assertEquals(2, ((LinearLayout) assertShows(card, R.id.ll_agent_tag_container)).getChildCount());
        View kv = list.getChildAt(4);
        assertEquals("看房信息", ((TextView) assertShows(kv, R.id.tv_title)).getText().toString());
        assertEquals(1, ((LinearLayout) assertShows(kv, R.id.ll_kv_container)).getChildCount());
    }

    @Test
    public void aCallMessageWithoutItsAttributesStillBinds() {
        EsfCommonChatActivity chat = Robolectric.buildActivity(EsfCommonChatActivity.class).get();
        SharedPref.getInstance().setImId("im-agent");
        RecyclerView list = new RecyclerView(chat);
        list.setLayoutManager(new LinearLayoutManager(chat));
        EsfMessageAdapter adapter = new EsfMessageAdapter(chat, null, list);
        AVIMMessage call = new AVIMMessage();
        call.setContent("{\"_lctype\":91}"); // a call message with no _lcattrs
        call.setFrom("im-buyer");
        call.setTimestamp(System.currentTimeMillis());
        List<AVIMMessage> rows = new ArrayList<>();
        rows.add(call);
        adapter.setmData(rows, false);
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void aPictureAndTextCardShowsItsPicture() throws Exception {
        EsfCommonChatActivity chat = Robolectric.buildActivity(EsfCommonChatActivity.class).get();
        SharedPref.getInstance().setImId("im-agent");
        String picture = ShellScreens.servedPicture(40, 30); // the card's picture, 4 by 3
        RecyclerView list = new RecyclerView(chat);
        list.setLayoutManager(new LinearLayoutManager(chat));
        EsfMessageAdapter adapter = new EsfMessageAdapter(chat, null, list);
        List<AVIMMessage> rows = new ArrayList<>();
        rows.add(typed(86, "im-buyer", System.currentTimeMillis(), "{\"title\":\"学区房\",\"content\":\"三房朝南\",\"image_url\":\""
                + picture + "\",\"btns\":[{\"btnText\":\"查看详情\",\"btnUrl\":\"\"}]}"));
        adapter.setmData(rows, false);
        list.setAdapter(adapter);
        ShellScreens.Step layOut = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        };
        layOut.run();
        android.widget.ImageView image = list.getChildAt(1).findViewById(R.id.iv_sub_picture);
        ShellScreens.waitFor(() -> image.getDrawable() != null // the card's own picture (4 by 3), not the loader's placeholder
                && Math.abs(image.getDrawable().getIntrinsicWidth() * 3 - image.getDrawable().getIntrinsicHeight() * 4) <= 4, layOut);
        android.graphics.drawable.Drawable shown = image.getDrawable();
        assertTrue("not drawn", shown != null);
        assertEquals(shown.getIntrinsicWidth() + "x" + shown.getIntrinsicHeight(), shown.getIntrinsicWidth() * 3, shown.getIntrinsicHeight() * 4, 4);
    }

    /** A text message as the IM delivers it (its content the typed JSON). */
    private static AVIMTextMessage text(String from, long time, String words) {
        AVIMTextMessage message = new AVIMTextMessage();
        message.setContent("{\"_lctype\":-1,\"_lctext\":\"" + words + "\"}");
        message.setFrom(from);
        message.setTimestamp(time);
        return message;
    }

    /** A custom message of the type, its attributes in _lcattrs. */
    private static AVIMMessage typed(int type, String from, long time, String attrs) {
        AVIMMessage message = new AVIMMessage();
        message.setContent("{\"_lctype\":" + type + ",\"_lcattrs\":" + attrs + "}");
        message.setFrom(from);
        message.setTimestamp(time);
        return message;
    }

    /** The row's view of the id, visible and laid out with a size. */
    private static View assertShows(View row, int id) {
        View view = row.findViewById(id);
        assertTrue(row.getResources().getResourceEntryName(id), view != null && view.getWidth() > 0 && view.getHeight() > 0);
        for (View v = view; v != row; v = (View) v.getParent()) {
            assertEquals(row.getResources().getResourceEntryName(id), View.VISIBLE, v.getVisibility());
        }
        return view;
    }
}
