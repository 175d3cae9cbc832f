// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.network;

/** What a socket operation reports. */
public interface ISocketOperatorListener {
    enum SocketOperatorError {
        CONNECTED_FIAILED, SEND_FAILED, RECV_FAILED
    }

    void onConnected();

    void onDisconnected();

    void onDataSent(byte[] data);

    void onDataReceived(byte[] data);

    void onError(SocketOperatorError error);
}
