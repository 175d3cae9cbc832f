package com.quavanor.mobile.plugin.im;

import com.gotye.api.GotyeAPI;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.gotye.api.GotyeMessage;

/** Context menu of a message row: "举报" reports it; the result comes back in onReport. */
class ContextMenuListener implements View.OnCreateContextMenuListener {

    private final QJChatPageActivity activity;

    ContextMenuListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (!(menuInfo instanceof AdapterView.AdapterContextMenuInfo)) {
            return;
        }
        int index = ((AdapterView.AdapterContextMenuInfo) menuInfo).position - activity.messageList.getHeaderViewsCount();
        if (index < 0 || index >= activity.adapter.getCount()) {
            return;
        }
        final GotyeMessage message = activity.adapter.getItem(index);
        menu.add("举报").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                GotyeAPI.getInstance().report(message);
                return true;
            }
        });
    }
}
