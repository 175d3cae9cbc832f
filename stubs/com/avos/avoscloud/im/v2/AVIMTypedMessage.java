// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2;

/** A message with a type number; the subclasses keep their fields and build the content from them. */
public class AVIMTypedMessage extends AVIMMessage {
    protected int messageType;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
