/*
 * Holds process-wide XMPP settings as mutable statics: server domain, port and one shared
 * connection. Every caller reads and replaces the same values, nothing here synchronizes access,
 * and storing a connection does not open it.
 */
package com.quavanor.app.ui.chat.utils;

import org.jivesoftware.smack.XMPPConnection;

public class Constants {
    public static String SERVER_DOMAIN = "im.example";
    public static int SERVER_PORT = 25222;
    public static XMPPConnection conn;

    public static int getServerPort() {
        return SERVER_PORT;
    }

    public static void setServerPort(int serverPort) {
        SERVER_PORT = serverPort;
    }

    public static String getServerDomain() {
        return SERVER_DOMAIN;
    }

    public static void setServerDomain(String serverDomain) {
        SERVER_DOMAIN = serverDomain;
    }

    public static XMPPConnection getConn() {
        return conn;
    }

    public static void setConn(XMPPConnection conn) {
        Constants.conn = conn;
    }
}
