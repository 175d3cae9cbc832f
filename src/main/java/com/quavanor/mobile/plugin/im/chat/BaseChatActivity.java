package com.quavanor.mobile.plugin.im.chat;

import android.app.Activity;
import android.content.Context;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeChatTarget;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.quavanor.mobile.plugin.im.AppRole;
import com.quavanor.mobile.plugin.im.ImBridge;
import com.quavanor.mobile.plugin.im.QJChatListActivity;

import java.util.List;

/**
 * Base of the IM plugin's chat screens: holds the IM API and answers every API callback with
 * nothing, so a screen overrides only the ones it needs. The host application answers the plugin's
 * questions about sessions through OnChatListener (the agent app's AppContext implements it),
 * registered by AppRole.init or setOnChatListener.
 */
public abstract class BaseChatActivity extends Activity implements GotyeDelegate {

    /** What the chat plugin asks of the host application. */
    public interface OnChatListener {
        /** Session rows (order, title, avatar) for the given IM user ids and order numbers. */
        List<QJChatListActivity.SessionInfo> querySessionInfos(String userIds, List<String> orderNos);

        /** Tells the host's server that the session of an order changed (type of change). */
        void updateSession(String orderNo, String type);
    }

    private static OnChatListener onChatListener;

    public static void setOnChatListener(OnChatListener listener) {
        onChatListener = listener;
    }

    public static OnChatListener getOnChatListener() {
        return onChatListener;
    }

    protected GotyeAPI api = GotyeAPI.getInstance();

    public Context getContext() {
        return this;
    }

    /** Passes the event to the host's tracker, when the host registered one. */
    public void trackEvent(Context context, String event) {
        ImBridge bridge = AppRole.getBridge();
        if (bridge != null) {
            bridge.trackEvent(context, event);
        }
    }

    /** Called when a message changed the session shown by this screen. */
    protected void onMessageUpdated(QJChatListActivity.SessionInfo sessionInfo, GotyeMessage message) {
    }

    @Override
    public void onSendMessage(int code, GotyeMessage message) {
    }

    @Override
    public void onReceiveMessage(int code, GotyeMessage message) {
    }

    @Override
    public void onDownloadMessage(int code, GotyeMessage message) {
    }

    @Override
    public void onGetMessageList(int code, List<GotyeMessage> messages) {
    }

    @Override
    public void onDownloadMedia(int code, String localPath, String remotePath) {
    }

    @Override
    public void onLogin(int code, GotyeUser user) {
    }

    @Override
    public void onLogout(int code) {
    }

    @Override
    public void onReconnecting(int code, GotyeUser user) {
    }

    @Override
    public void onStartTalk(int code, boolean started, int maxMillisecond, GotyeChatTarget target) {
    }

    @Override
    public void onStopTalk(int code, GotyeMessage message, boolean canceled) {
    }

    @Override
    public void onPlayStart(int code, GotyeMessage message) {
    }

    @Override
    public void onPlaying(int code, int position) {
    }

    @Override
    public void onPlayStop(int code) {
    }

    @Override
    public void onRequestUserInfo(int code, GotyeUser user) {
    }

    @Override
    public void onReport(int code, GotyeMessage message) {
    }
}
