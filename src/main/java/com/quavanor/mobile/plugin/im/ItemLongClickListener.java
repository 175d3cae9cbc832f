package com.quavanor.mobile.plugin.im;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageType;

/**
 * A long press on a text message copies its text. Other rows are left to the context menu
 * (ContextMenuListener), which offers to report the message.
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final QJChatPageActivity activity;

    ItemLongClickListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - activity.messageList.getHeaderViewsCount();
        if (index < 0 || index >= activity.adapter.getCount()) {
            return false;
        }
        GotyeMessage message = activity.adapter.getItem(index);
        if (message.getType() != GotyeMessageType.GotyeMessageTypeText) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getText()));
        Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
        return true;
    }
}
