/*
 * Bus message carrying whether a media publish succeeded, set once.
 */
package com.prinonia.agent.xf.video.eventbus;

public class PublishMediaFinishBusEvent {

    boolean isSuccess;

    public PublishMediaFinishBusEvent(boolean isSuccess){
        this.isSuccess = isSuccess;

    }
}
