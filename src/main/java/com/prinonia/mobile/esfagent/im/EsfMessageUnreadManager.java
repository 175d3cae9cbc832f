package com.prinonia.mobile.esfagent.im;

/**
 * The IM's unread-message keeper, which EsfImUtil starts when the IM client is set up. Nothing in the app asks it
 * for a count (EsfImUtil asks IMClientManager, which reads the conversation cache), so starting it keeps nothing.
 */
public class EsfMessageUnreadManager {

    private static final EsfMessageUnreadManager INSTANCE = new EsfMessageUnreadManager();

    private EsfMessageUnreadManager() {
    }

    public static EsfMessageUnreadManager getInstance() {
        return INSTANCE;
    }

    /** Called once the IM client is set up. */
    public void init() {
    }
}
