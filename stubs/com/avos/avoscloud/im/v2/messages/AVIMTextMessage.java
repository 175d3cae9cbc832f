// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/** A text message (type -1): the text is the content. */
public class AVIMTextMessage extends AVIMTypedMessage {
    public AVIMTextMessage() {
        messageType = -1;
    }

    public String getText() {
        return content;
    }

    public void setText(String text) {
        this.content = text;
    }
}
