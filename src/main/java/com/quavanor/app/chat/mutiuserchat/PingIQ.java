/*
 * XMPP ping request (a urn:xmpp:ping child) sent to a fixed domain; ImSingleton writes it to test
 * that the connection can still send.
 */
package com.quavanor.app.chat.mutiuserchat;

import org.jivesoftware.smack.packet.IQ;

public class PingIQ extends IQ {
	PingIQ() {
		setTo("xmpp.example");
	}

	@Override
	public String getChildElementXML() {
		StringBuilder builder = new StringBuilder();
		builder.append("<ping ");
		builder.append("xmlns=\"").append("urn:xmpp:ping").append("\"");
		builder.append("/>");
		return builder.toString();
	}

}
