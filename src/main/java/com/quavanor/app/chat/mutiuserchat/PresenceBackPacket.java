/*
 * Plain available presence, sent by sendBackPresence, including when login finds a live session.
 */
package com.quavanor.app.chat.mutiuserchat;

import org.jivesoftware.smack.packet.Presence;

public class PresenceBackPacket extends Presence {
	public PresenceBackPacket() {
		super(Presence.Type.available);
	}
}
