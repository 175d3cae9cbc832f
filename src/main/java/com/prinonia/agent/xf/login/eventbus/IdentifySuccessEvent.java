package com.prinonia.agent.xf.login.eventbus;

/**
 * Posted on the EventBus when the agent's identity check was submitted successfully.
 */
public class IdentifySuccessEvent {
}
