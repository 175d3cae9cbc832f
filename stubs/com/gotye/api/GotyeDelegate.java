// Stand-in for the gotye IM SDK (not served by any registry): only the members this project calls.
package com.gotye.api;

import java.util.List;

/** Callbacks of GotyeAPI, registered with addListener. */
public interface GotyeDelegate {
    void onSendMessage(int code, GotyeMessage message);
    void onReceiveMessage(int code, GotyeMessage message);
    void onDownloadMessage(int code, GotyeMessage message);
    void onGetMessageList(int code, List<GotyeMessage> messages);
    void onDownloadMedia(int code, String localPath, String remotePath);
    void onLogin(int code, GotyeUser user);
    void onLogout(int code);
    void onReconnecting(int code, GotyeUser user);
    void onStartTalk(int code, boolean started, int maxMillisecond, GotyeChatTarget target);
    void onStopTalk(int code, GotyeMessage message, boolean canceled);
    void onPlayStart(int code, GotyeMessage message);
    void onPlaying(int code, int position);
    void onPlayStop(int code);
    void onRequestUserInfo(int code, GotyeUser user);
    void onReport(int code, GotyeMessage message);
}
