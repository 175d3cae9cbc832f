package com.prinonia.agent.xf.login.eventbus;

/**
 * Posted on the EventBus when the agent finished the guided profile input: whether it succeeded,
 * whether the guide came from registration, and whether the receiver should refresh.
 */
public class GuideCompleteEvent {

    public boolean iSonRefresh;
    private final boolean success;
    private boolean fromRegister;

    public GuideCompleteEvent() {
        this(true);
    }

    public GuideCompleteEvent(boolean success) {
        this.success = success;
    }

    public GuideCompleteEvent(boolean success, boolean fromRegister) {
        this.success = success;
        this.fromRegister = fromRegister;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFromRegister() {
        return fromRegister;
    }
}
