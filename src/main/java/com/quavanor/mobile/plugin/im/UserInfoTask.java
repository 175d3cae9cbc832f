package com.quavanor.mobile.plugin.im;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.plugin.im.chat.BaseChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the host application for the session of the given IM user names (querySessionInfos, off
 * the main thread). The first row becomes the page's "info" and is shown; none shows "load
 * failed" on the loading cover.
 */
class UserInfoTask extends AsyncTask<List<String>, Void, List<QJChatListActivity.SessionInfo>> {

    private final QJChatPageActivity activity;

    UserInfoTask(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<QJChatListActivity.SessionInfo> doInBackground(List<String>... params) {
        BaseChatActivity.OnChatListener listener = BaseChatActivity.getOnChatListener();
        if (listener == null || params.length == 0) {
            return null;
        }
        return listener.querySessionInfos(TextUtils.join(",", params[0]), new ArrayList<String>());
    }

    @Override
    protected void onPostExecute(List<QJChatListActivity.SessionInfo> infos) {
        if (activity.isFinishing()) {
            return;
        }
        if (infos != null && !infos.isEmpty()) {
            activity.getIntent().putExtra("info", infos.get(0));
            activity.bindTargetInfo();
        } else {
            activity.loadingBar.setVisibility(View.GONE);
            activity.loadingInfo.setText("加载失败");
            activity.loadingFail.setVisibility(View.VISIBLE);
        }
    }
}
