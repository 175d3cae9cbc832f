/*
 * A presence packet that stays available while setting the mode to away.
 */
package com.quavanor.app.ui.chat;

import org.jivesoftware.smack.packet.Presence;

/**
 * 客户端XMPP状态包  离开
 */
public class PresenceAwayPacket extends Presence {

    public PresenceAwayPacket() {
        super(Type.available);
        setMode(Mode.away);
    }

}
