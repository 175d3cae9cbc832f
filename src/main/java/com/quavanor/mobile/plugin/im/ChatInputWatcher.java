package com.quavanor.mobile.plugin.im;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/** Shows the send button while the input holds text (trimmed), else the more button. */
class ChatInputWatcher implements TextWatcher {

    private final QJChatPageActivity activity;

    ChatInputWatcher(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = TextUtils.isEmpty(s.toString().trim());
        activity.sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.moreButton.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
