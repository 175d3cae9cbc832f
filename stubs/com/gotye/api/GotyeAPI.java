// Stand-in for the gotye IM SDK (not served by any registry): only the members this project calls.
// It keeps the messages of this process in memory and reaches no server: nobody is logged in,
// a sent message is stored and reported back to the listeners as sent.
package com.gotye.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GotyeAPI {
    /** getOnLineState: -1 offline (this stand-in), 0 connecting, 1 online. */
    public static final int OFFLINE = -1;

    private static GotyeAPI instance;
    private final List<GotyeDelegate> listeners = new ArrayList<GotyeDelegate>();
    private final Map<GotyeChatTarget, List<GotyeMessage>> sessions = new HashMap<GotyeChatTarget, List<GotyeMessage>>();
    private GotyeUser currentUser;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized GotyeAPI getInstance() {
        if (instance == null) {
            instance = new GotyeAPI();
        }
        return instance;
    }

    public GotyeUser getCurrentLoginUser() {
        return currentUser;
    }

    public int getOnLineState() {
        return OFFLINE;
    }

    public void addListener(GotyeDelegate listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(GotyeDelegate listener) {
        listeners.remove(listener);
    }

    public void activeSession(GotyeChatTarget target) {
        session(target);
    }

    public void deactiveSession(GotyeChatTarget target) {
    }

    private List<GotyeMessage> session(GotyeChatTarget target) {
        List<GotyeMessage> list = sessions.get(target);
        if (list == null) {
            list = new ArrayList<GotyeMessage>();
            sessions.put(target, list);
        }
        return list;
    }

    /**
     * Stores the message in its receiver's session and returns 0 (accepted); like the SDK, the
     * listeners hear of the result (code 0) later, on the main thread.
     */
    public int sendMessage(final GotyeMessage message) {
        session(message.getReceiver()).add(message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (GotyeDelegate listener : new ArrayList<GotyeDelegate>(listeners)) {
                    listener.onSendMessage(0, message);
                }
            }
        });
        return 0;
    }

    /** The stored messages of the session, oldest first; more is ignored (all are local). */
    public List<GotyeMessage> getLocalMessages(GotyeChatTarget target, boolean more) {
        return new ArrayList<GotyeMessage>(session(target));
    }

    public void downloadMessage(GotyeMessage message) {
    }

    public void downloadMedia(String path) {
    }

    public void decodeMessage(GotyeMessage message) {
    }

    /** Removes the message from its session (a recording that was not sent). */
    public void deleteMessage(GotyeMessage message) {
        session(message.getReceiver()).remove(message);
    }

    /** Forgets the logged-in user and reports the logout (code 0). */
    public void logout() {
        currentUser = null;
        for (GotyeDelegate listener : new ArrayList<GotyeDelegate>(listeners)) {
            listener.onLogout(0);
        }
    }

    /** Pull for older messages: the stand-in holds them all locally and reports them at once. */
    public void getMessageList(GotyeChatTarget target, boolean more) {
        List<GotyeMessage> list = new ArrayList<GotyeMessage>(session(target));
        for (GotyeDelegate listener : new ArrayList<GotyeDelegate>(listeners)) {
            listener.onGetMessageList(0, list);
        }
    }

    private GotyeChatTarget talkTarget;

    /** Starts a voice recording for the target (the stand-in has no recorder). */
    public void startTalk(GotyeChatTarget target) {
        talkTarget = target;
        for (GotyeDelegate listener : new ArrayList<GotyeDelegate>(listeners)) {
            listener.onStartTalk(0, true, 60000, target);
        }
    }

    /** Ends the recording; without a recorder nothing was taken, reported as code 1, no message. */
    public void stopTalk() {
        if (talkTarget == null) {
            return;
        }
        talkTarget = null;
        for (GotyeDelegate listener : new ArrayList<GotyeDelegate>(listeners)) {
            listener.onStopTalk(1, null, false);
        }
    }

    /** Reports the message to the operator; the stand-in accepts it (code 0). */
    public void report(GotyeMessage message) {
        for (GotyeDelegate listener : new ArrayList<GotyeDelegate>(listeners)) {
            listener.onReport(0, message);
        }
    }

    public void stopPlay() {
    }
}
