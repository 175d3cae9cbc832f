/*
 * Process-wide mutable settings shared through static fields: the chat server host and port, and
 * the current XMPP connection, which stays null until setConnection is called.
 */
package com.quavanor.app.chat.utils;

import org.jivesoftware.smack.XMPPConnection;

public class Constants {
	
	public static int port=25222;
	public static String host="im.example";
	public static XMPPConnection connection=null;
	
    public static int getPort() {
		return port;
	}
	public static void setPort(int port) {
		Constants.port = port;
	}
	public static String getHost() {
		return host;
	}
	public static void setHost(String host) {
		Constants.host = host;
	}

	public static XMPPConnection getConnection() {
		return connection;
	}
	public static void setConnection(XMPPConnection connection) {
		Constants.connection = connection;
	}
}
