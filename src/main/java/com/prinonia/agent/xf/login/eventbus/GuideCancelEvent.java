package com.prinonia.agent.xf.login.eventbus;

/**
 * Posted on the EventBus when the agent left the guided profile input: whether it succeeded,
 * whether the guide came from registration, and whether the receiver should refresh.
 */
public class GuideCancelEvent {

    public boolean iSonRefresh;
    private final boolean success;
    private boolean fromRegister;

    public GuideCancelEvent() {
        this(true);
    }

    public GuideCancelEvent(boolean success) {
        this.success = success;
    }

    public GuideCancelEvent(boolean success, boolean fromRegister) {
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
