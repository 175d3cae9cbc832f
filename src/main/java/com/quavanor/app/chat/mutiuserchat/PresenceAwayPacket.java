/*
 * Available presence in away mode, sent by ImSingleton.sendAwayPresence.
 */
package com.quavanor.app.chat.mutiuserchat;

import org.jivesoftware.smack.packet.Presence;

public class PresenceAwayPacket extends Presence {

	public PresenceAwayPacket() {
		super(Presence.Type.available);
		setMode(Mode.away);
	}
}
