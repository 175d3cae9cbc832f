/*
 * An available presence packet whose mode is not set here, used for returning.
 */
package com.quavanor.app.ui.chat;

import org.jivesoftware.smack.packet.Presence;

/**
 * 客户端XMPP状态包   返回
 */
public class PresenceBackPacket extends Presence {

    public PresenceBackPacket() {
        super(Type.available);
    }


}
