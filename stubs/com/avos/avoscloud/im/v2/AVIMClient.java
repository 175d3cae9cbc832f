// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.SignatureFactory;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One IM login (client id). Conversations live in one in-memory store shared by all clients of
 * this process, so a message sent by one client reaches the other members' clients here; each
 * client has its own conversation objects, through which it sends as itself.
 */
public class AVIMClient {
    static final Map<String, AVIMClient> clients = new LinkedHashMap<>();
    static final Map<String, AVIMConversation.Record> conversations = new LinkedHashMap<>();
    /** The messages sent to each member (client id) while its client was not open, oldest first. */
    static final Map<String, List<AVIMMessage>> offline = new HashMap<>();
    static AVIMClientEventHandler clientEventHandler;
    static SignatureFactory signatureFactory;
    static boolean offlineMessagePush;
    static boolean autoOpen = true;

    private final String clientId;
    private boolean opened;
    private final Map<String, AVIMConversation> own = new HashMap<>();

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

    /**
     * Logs in: asks the signature factory (if set) for a signature, as the service would; then, with offline
     * message push on, hands the messages that came while it was not open to the message handler, one by one.
     */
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
        List<AVIMMessage> missed;
        synchronized (AVIMClient.class) {
            missed = offline.remove(clientId);
        }
        if (offlineMessagePush && missed != null) {
            for (AVIMMessage m : missed) {
                AVIMMessageManager.dispatch(m, getConversation(m.getConversationId()), this);
            }
        }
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

    /** This client's object of the conversation with this id; the conversation is made (empty, with this client as member) if unknown. */
    public AVIMConversation getConversation(String conversationId) {
        synchronized (AVIMClient.class) {
            AVIMConversation c = own.get(conversationId);
            if (c == null) {
                AVIMConversation.Record record = conversations.get(conversationId);
                if (record == null) {
                    record = new AVIMConversation.Record(conversationId);
                    record.members.add(clientId);
                    conversations.put(conversationId, record);
                }
                c = new AVIMConversation(this, record);
                own.put(conversationId, c);
            }
            return c;
        }
    }

    /** Hands a sent message to each other member: now to an open client (with its own conversation object), else when it opens. */
    static void deliver(AVIMMessage message, AVIMConversation.Record record) {
        List<AVIMClient> receivers = new ArrayList<>();
        synchronized (AVIMClient.class) {
            for (String m : record.members) {
                if (m.equals(message.getFrom())) {
                    continue;
                }
                AVIMClient other = clients.get(m);
                if (other != null && other.isOpened()) {
                    receivers.add(other);
                } else {
                    offline.computeIfAbsent(m, k -> new ArrayList<>()).add(message);
                }
            }
        }
        for (AVIMClient other : receivers) {
            AVIMMessageManager.dispatch(message, other.getConversation(record.id), other);
        }
    }
}
