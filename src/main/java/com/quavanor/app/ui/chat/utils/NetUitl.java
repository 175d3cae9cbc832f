/*
 * Opens unauthenticated Smack XMPP connections. A static initializer forces the reconnection
 * manager class to load before any connection exists. getConnection then builds a configuration
 * with TLS off and reconnection on, registers PLAIN SASL and connects without logging in, wrapping
 * any connect failure in an XMPPException.
 */
package com.quavanor.app.ui.chat.utils;

import android.util.Log;

import com.prinonia.agent.mobile.xf.utils.LogUtils;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

public class NetUitl {

	private static final String TAG = NetUitl.class.getSimpleName();

	static {
		try {
			// Class.forName runs that class's static initializer now, on first use of this
			// utility; a failure is only logged and connections are still created.
			Class.forName("org.jivesoftware.smack.ReconnectionManager");
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
	}



	public static XMPPConnection getConnection(String mDomain, int mPort) throws XMPPException {
		ConnectionConfiguration connectionConfiguration = new ConnectionConfiguration(mDomain, mPort);
		connectionConfiguration.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		connectionConfiguration.setDebuggerEnabled(false);
		connectionConfiguration.setReconnectionAllowed(true);
		// This SASL registration is static, so it affects every Smack connection in the process,
		// not just the one built here.
		SASLAuthentication.supportSASLMechanism("PLAIN", 0);

		XMPPConnection xmppConnection = new XMPPConnection(connectionConfiguration);
		try {
			// Any exception from connect, checked or not, is rethrown as XMPPException so callers
			// handle one type; the connection is returned connected but not logged in.
			xmppConnection.connect();
		} catch (Exception e) {
			e.printStackTrace();
			throw new XMPPException(e);
		}
		Log.i(TAG, "IM连接成功！");
		return xmppConnection;
	}
}
