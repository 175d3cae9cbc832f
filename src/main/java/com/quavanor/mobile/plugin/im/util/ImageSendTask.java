package com.quavanor.mobile.plugin.im.util;

import android.os.AsyncTask;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.quavanor.mobile.plugin.im.AppRole;
import com.quavanor.mobile.plugin.im.QJChatPageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends image files to the peer off the main thread, then lists the sent messages on the page.
 * A missing file sends nothing.
 */
public class ImageSendTask extends AsyncTask<String, Void, List<GotyeMessage>> {

    private final QJChatPageActivity activity;
    private final GotyeUser peer;

    public ImageSendTask(QJChatPageActivity activity, GotyeUser peer) {
        this.activity = activity;
        this.peer = peer;
    }

    @Override
    protected List<GotyeMessage> doInBackground(String... paths) {
        List<GotyeMessage> sent = new ArrayList<GotyeMessage>();
        for (String path : paths) {
            if (path == null || !new File(path).isFile()) {
                continue;
            }
            GotyeMessage message = GotyeMessage.createImageMessage(GotyeAPI.getInstance().getCurrentLoginUser(), peer, path);
            AppRole.sendMessage(message);
            sent.add(message);
        }
        return sent;
    }

    @Override
    protected void onPostExecute(List<GotyeMessage> sent) {
        if (activity.isFinishing()) {
            return;
        }
        for (GotyeMessage message : sent) {
            activity.addMessage(message);
        }
    }
}
