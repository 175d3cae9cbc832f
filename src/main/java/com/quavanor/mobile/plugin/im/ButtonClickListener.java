package com.quavanor.mobile.plugin.im;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.quavanor.mobile.plugin.im.chat.BaseChatActivity;

/**
 * The header's action button: in state 0 it invites the peer to a viewing, in state 2 it asks for
 * a call. Either is sent to the host's server as a session update (type "0" or "2") for the
 * session's order; then the session is read again so the header shows the new state.
 */
class ButtonClickListener implements View.OnClickListener {

    private final QJChatPageActivity activity;

    ButtonClickListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final QJChatListActivity.SessionInfo info = activity.sessionInfo;
        final BaseChatActivity.OnChatListener listener = BaseChatActivity.getOnChatListener();
        if (info == null || listener == null) {
            Toast.makeText(activity, "请稍后...", Toast.LENGTH_SHORT).show();
            return;
        }
        v.setEnabled(false);
        activity.trackEvent(activity.getContext(), info.state == 2 ? "IM_电话" : "IM_邀约");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                listener.updateSession(info.sessionId, String.valueOf(info.state));
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (!activity.isFinishing() && activity.peer != null) {
                    activity.fetchUserInfo(activity.peer.getName());
                }
            }
        }.execute();
    }
}
