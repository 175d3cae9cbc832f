// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.network;

import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The trade server connection. Frames are a 2-byte big-endian length and the payload; recv hands
 * back the whole frame. Each operation runs on its own thread and reports to the listener on the main
 * thread, where the trade's listeners (the pay screens' progress, finish and paper handlers) work.
 * This stand-in talks plain TCP; the system property "aip.trade.server" (host:port, by default the
 * trade server stand-in, 127.0.0.1:29100; empty keeps the caller's address) points every connection
 * at a server on this machine instead of the address the caller gives.
 */
public class SSLSocketOperator {
    private final String host;
    private final int port;
    private final int timeout;
    private ISocketOperatorListener listener;
    private Socket socket;

    public SSLSocketOperator(String ip, int port, String certificate, String password, int timeout) {
        String override = System.getProperty("aip.trade.server", "127.0.0.1:29100");
        if (override != null && override.contains(":")) {
            this.host = override.substring(0, override.lastIndexOf(':'));
            this.port = Integer.parseInt(override.substring(override.lastIndexOf(':') + 1));
        } else {
            this.host = ip;
            this.port = port;
        }
        this.timeout = timeout;
    }

    public void setSocketOperatorListener(ISocketOperatorListener listener) {
        this.listener = listener;
    }

    private void run(Runnable r) {
        new Thread(r, "SSLSocketOperator").start();
    }

    private static void report(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void connect() {
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket s = new Socket();
                    s.connect(new InetSocketAddress(host, port), timeout > 0 ? timeout : 60000);
                    s.setSoTimeout(timeout > 0 ? timeout : 60000);
                    socket = s;
                } catch (IOException e) {
                    report(() -> listener.onError(ISocketOperatorListener.SocketOperatorError.CONNECTED_FIAILED));
                    return;
                }
                report(listener::onConnected);
            }
        });
    }

    public void send(final byte[] data) {
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out = socket.getOutputStream();
                    out.write(data);
                    out.flush();
                } catch (IOException | NullPointerException e) {
                    report(() -> listener.onError(ISocketOperatorListener.SocketOperatorError.SEND_FAILED));
                    return;
                }
                report(() -> listener.onDataSent(data));
            }
        });
    }

    public void recv() {
        run(new Runnable() {
            @Override
            public void run() {
                final byte[] frame;
                try {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    int len = in.readUnsignedShort();
                    frame = new byte[len + 2];
                    frame[0] = (byte) (len >> 8);
                    frame[1] = (byte) len;
                    in.readFully(frame, 2, len);
                } catch (IOException | NullPointerException e) {
                    report(() -> listener.onError(ISocketOperatorListener.SocketOperatorError.RECV_FAILED));
                    return;
                }
                report(() -> listener.onDataReceived(frame));
            }
        });
    }

    public void disconnect() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
            if (listener != null) {
                listener.onDisconnected();
            }
        }
    }
}
