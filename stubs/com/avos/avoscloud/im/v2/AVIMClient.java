// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.SignatureFactory;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One IM login (client id). Conversations live in one in-memory store shared by all clients of
 * this process, so a message sent by one client reaches the other members' clients here.
 */
public class AVIMClient {
    static final Map<String, AVIMClient> clients = new LinkedHashMap<>();
    static final Map<String, AVIMConversation> conversations = new LinkedHashMap<>();
    static AVIMClientEventHandler clientEventHandler;
    static SignatureFactory signatureFactory;
    static boolean offlineMessagePush;
    static boolean autoOpen = true;

    private final String clientId;
    private boolean opened;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        AVIMClient client = clients.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            clients.put(clientId, client);
        }
        return client;
    }

    public static void setClientEventHandler(AVIMClientEventHandler handler) {
        clientEventHandler = handler;
    }

    public static void setSignatureFactory(SignatureFactory factory) {
        signatureFactory = factory;
    }

    public static void setOfflineMessagePush(boolean push) {
        offlineMessagePush = push;
    }

    public static void setAutoOpen(boolean open) {
        autoOpen = open;
    }

    public String getClientId() {
        return clientId;
    }

    boolean isOpened() {
        return opened;
    }

    /** Logs in: asks the signature factory (if set) for a signature, as the service would. */
    public void open(AVIMClientCallback callback) {
        if (signatureFactory != null) {
            try {
                signatureFactory.createSignature(clientId, null);
            } catch (Exception e) {
                callback.internalDone(null, new AVIMException(4102, e));
                return;
            }
        }
        opened = true;
        if (clientEventHandler != null) {
            clientEventHandler.onConnectionResume(this);
        }
        callback.internalDone(this, null);
    }

    public void close(AVIMClientCallback callback) {
        opened = false;
        synchronized (AVIMClient.class) {
            clients.remove(clientId);
        }
        callback.internalDone(this, null);
    }

    public AVIMConversationQuery getQuery() {
        return new AVIMConversationQuery(this);
    }

    /** The conversation with this id, made (empty, with this client as member) if unknown. */
    public AVIMConversation getConversation(String conversationId) {
        synchronized (AVIMClient.class) {
            AVIMConversation c = conversations.get(conversationId);
            if (c == null) {
                c = new AVIMConversation(this, conversationId);
                c.members.add(clientId);
                conversations.put(conversationId, c);
            }
            return c;
        }
    }
}
