/*
 * Builds an XMPP ping IQ addressed to a fixed host, whose child is an empty `ping` element in the
 * `urn:xmpp:ping` namespace.
 */
package com.quavanor.app.ui.chat;

import org.jivesoftware.smack.packet.IQ;

/**
 * 客户端Ping包的IQ类型
 */

public class PingIQ extends IQ {

    PingIQ() {
        setTo("xmpp.example");
    }

    @Override
    public String getChildElementXML() {
        StringBuilder keepAliveElem = new StringBuilder();
        keepAliveElem.append("<ping ");
        keepAliveElem.append("xmlns=\"").append("urn:xmpp:ping").append("\"/>");
        return keepAliveElem.toString();
    }
}
