package com.quavanor.mobile.plugin.im;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageType;

import java.util.List;

/**
 * Rows of the chat page, oldest first: own messages right, the peer's left. Text shows as
 * written, images and voice as a label; a tap on a row goes to the page's onMessageClick.
 */
public class MessageAdapter extends BaseAdapter {

    private final QJChatPageActivity activity;
    private final List<GotyeMessage> messages;

    public MessageAdapter(QJChatPageActivity activity, List<GotyeMessage> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    public void addMessage(GotyeMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    public void addMessages(List<GotyeMessage> list) {
        messages.addAll(list);
        notifyDataSetChanged();
    }

    /** Replaces the same message object (a send result) in place, or adds it when not listed. */
    public void updateMessage(GotyeMessage message) {
        int index = messages.indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
        } else {
            messages.add(message);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public GotyeMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        final GotyeMessage message = getItem(position);
        int pad = (int) (activity.radius > 0 ? activity.radius : 12);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        boolean mine = activity.currentUser != null && message.getSender() != null
                && activity.currentUser.getName().equals(message.getSender().getName());
        view.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
        view.setTextColor(mine ? Color.BLACK : Color.DKGRAY);
        view.setText(textOf(message));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onMessageClick(message);
            }
        });
        return view;
    }

    static String textOf(GotyeMessage message) {
        if (message.getType() == GotyeMessageType.GotyeMessageTypeImage) {
            return "[图片]";
        } else if (message.getType() == GotyeMessageType.GotyeMessageTypeAudio) {
            return "[语音]";
        }
        return message.getText() == null ? "" : message.getText();
    }
}
