/*
 * Opens a TLS-capable XMPP connection with automatic reconnection. It returns the connection once
 * connected, without logging in.
 */
package com.quavanor.app.chat.utils;

import android.util.Log;

import com.quavanor.app.utils.LogUtils;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

public class NetUitl {

	private final static String logTag = NetUitl.class.getSimpleName();

	static {
		try {
			// Loads this Smack class so its static initialisation runs before any connection is
			// made; a failure is only logged.
			Class.forName("org.jivesoftware.smack.ReconnectionManager");
		} catch (Exception e) {
			LogUtils.d(logTag, Log.getStackTraceString(e));
		}
	}

	public static XMPPConnection connect(String service, int port) throws XMPPException {
		ConnectionConfiguration config = new ConnectionConfiguration(service, port);
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
		config.setDebuggerEnabled(false);
		config.setReconnectionAllowed(true); // 自动重连
		// Gives PLAIN index 0, the top preference among SASL mechanisms.
		SASLAuthentication.supportSASLMechanism("PLAIN", 0);

		XMPPConnection connection = new XMPPConnection(config);
		// Throws XMPPException if the server cannot be reached, so nothing is returned.
		connection.connect();
		Log.i(logTag, "IM连接成功！");
		return connection;
	}
}
