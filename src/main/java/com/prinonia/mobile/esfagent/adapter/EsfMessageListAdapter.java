/*
 * Backs a ListView with a list of EsfConversationData. setConversations replaces the list and
 * either attaches this adapter on first use or refreshes the rows. getView reuses row views
 * through an EsfChatConversationListItemHolder kept in each view's tag.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.prinonia.mobile.esfagent.holder.EsfChatConversationListItemHolder;
import com.prinonia.mobile.esfagent.im.EsfConversationData;

import java.util.List;

public class EsfMessageListAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list stays null until setConversations runs. getCount reads its size directly, so the
     * adapter must receive a list before the ListView queries it.
     */
    private List<EsfConversationData> conversations;

    public EsfMessageListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    public EsfConversationData getConversation(int position) {
        return conversations.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getConversation(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the row index rather than the conversation.
        return position;
    }

    public  void setConversations(ListView listView,List<EsfConversationData> conversations) {
        this.conversations = conversations;
        // The first call attaches this adapter to the ListView. Later calls, when an adapter is
        // already present, only notify it that the data changed.
        if(listView.getAdapter() == null) {
            listView.setAdapter(this);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EsfConversationData conversation = getConversation(position);

        EsfChatConversationListItemHolder viewHolder;
        // The holder is stored in the view's tag so that recycled views skip inflation. Every row
        // is rebound to the conversation at its current position either way.
        if (convertView == null) {
            viewHolder = new EsfChatConversationListItemHolder(context, parent);
            convertView = viewHolder.itemView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EsfChatConversationListItemHolder) convertView.getTag();
        }
        viewHolder.bindData(conversation);
        return convertView;
    }
}
