package com.prinonia.agent.xf.login.eventbus;

/**
 * Posted on the EventBus when a step of the agent's guided profile input was saved: whether it succeeded,
 * whether the guide came from registration, and whether the receiver should refresh.
 */
public class GuideAgentInputInfoSuccessEvent {

    public boolean iSonRefresh;
    private final boolean success;
    private boolean fromRegister;

    public GuideAgentInputInfoSuccessEvent() {
        this(true);
    }

    public GuideAgentInputInfoSuccessEvent(boolean success) {
        this.success = success;
    }

    public GuideAgentInputInfoSuccessEvent(boolean success, boolean fromRegister) {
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
