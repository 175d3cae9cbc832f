/*
 * Runs the app's single XMPP group-chat client on the shared Constants.connection. login picks the
 * server, connects and logs in inside a BaseAsyncTaskShowException task. onLoggedIn then attaches
 * a packet listener, which parses every incoming packet into an ImMessage, stores it in
 * ImMessageDb and passes it to the registered ImNotifyListener objects. sendMessage turns an
 * ImMessage into a groupchat packet; image, project and audio data travel in a rich extension
 * whose tag names parseMessage reads back. Ping and presence writes test the link: a failure
 * reports onConnectionError and starts ChatService with a failure action, and a success sends the
 * alive signal. logout detaches the listeners that onLoggedIn added.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.FddIpVo;
import com.quavanor.app.bean.ImUserEntity;
import com.quavanor.app.chat.db.ImMessageDb;
import com.quavanor.app.chat.db.UserDb;
import com.quavanor.app.chat.utils.Constants;
import com.quavanor.app.chat.utils.NetUitl;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.app.update.FddGlobalConfigManager;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

public class ImSingleton implements ConnectionListener {

    public static final String TAG = "ImSingleton";
    public static final String SERVER_HOST = "10.0.4.104";
    /**
     * The TYPE_ values go into ImMessage.type and the STATUS_ values into ImMessage.status, so 1
     * and 2 mean different things depending on the field. parseMessage picks a _SENT or _RECEIVED
     * type by comparing the sender with the logged-in user id.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_TEXT_RECEIVED = 1;//收到的文本
    public static final int TYPE_TEXT_SENT = 2;//发送的文本
    public static final int STATUS_SUCCESS = 1;//发送成功
    public static final int STATUS_FAILED = 2;//发送失败
    public static final int TYPE_IMAGE_SENT = 3;//发送的图片
    public static final int TYPE_IMAGE_RECEIVED = 4;//收到的图片
    public static final int TYPE_PROJECT_RECEIVED = 5;//收到的楼盘
    public static final int TYPE_PROJECT_SENT = 6;//发送的楼盘
    public static final int TYPE_ANNOUNCE = 7;//公告
    public static final int TYPE_AUDIO_RECEIVED = 8;//收到的语音
    public static final int TYPE_AUDIO_SENT = 9;//发送的语音
    public static final int TYPE_RESERVED = 10;
    /**
     * Created lazily by getInstance under the class lock; release sets it back to null, so the
     * next getInstance builds a new object with fresh databases and a new packet listener.
     */
    private static ImSingleton instance;
    /**
     * One static ping packet is shared by checkConnection and sendPingIq and written again on each
     * call.
     */
    private static PingIQ pingPacket = new PingIQ();
    private ImMessage currentMessage;
    /**
     * Kept so that a second login or a logout can cancel a login that is still pending; only the
     * latest task is tracked.
     */
    private BaseAsyncTaskShowException loginTask;
    private ChatPacketListener chatPacketListener;

    /**
     * Drops the singleton and closes the shared connection if it is open; unlike logout it
     * detaches no listeners and sends no notifications.
     */
    public static void release() {
        instance = null;
        if (Constants.connection != null && Constants.connection.isConnected()) {
            Constants.connection.disconnect();
        }
    }

    public static synchronized ImSingleton getInstance() {

        if (instance == null) {
            instance = new ImSingleton();
        }
        return instance;
    }

    /**
     * Creates the list for a key on first access and returns the stored list itself, so changes
     * made through the result persist in allMessages. addMessage and removeMessage key it by the
     * message's groupId.
     */
    public List<ImMessage> getMessages(String user) {
        if (allMessages.get(user) == null)
            allMessages.put(user, new ArrayList<ImMessage>());
        return allMessages.get(user);
    }

    public void removeMessage(ImMessage message) {
        List<ImMessage> messages = getMessages(message.groupId);
        // Matching goes through List.contains, so ImMessage.equals decides which entry is removed;
        // a message not in the list is ignored.
        if (messages.contains(message)) {
            messages.remove(message);
        }
    }

    public void addMessage(ImMessage message) {
        List<ImMessage> messages = getMessages(message.groupId);
        // A message already in its group's list is skipped, so a message whose send fails twice is
        // kept once.
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }

    public ImMessage getCurrentMessage() {
        return currentMessage;
    }

    public void setCurrentMessage(ImMessage currentGroup) {
        this.currentMessage = currentGroup;
    }

    /**
     * Both presence packets are built once and resent as the same objects.
     */
    private PresenceBackPacket availablePacket = new PresenceBackPacket();
    private PresenceAwayPacket awayPacket = new PresenceAwayPacket();
    private Context context;
    private UserDb userDb;
    private ImMessageDb messageDb;

    private ImSingleton() {
        // AppContext.instance must already exist when the first getInstance runs; only the
        // application context is kept.
        context = AppContext.instance.getApplicationContext();
        userDb = new UserDb(context);
        messageDb = new ImMessageDb(context);
        // One listener object per singleton, so logout removes exactly the one that onLoggedIn
        // added.
        chatPacketListener = new ChatPacketListener();
    }

    /**
     * configureServer runs first so host and port are set before any connect. If the connection is
     * logged in and a ping can still be written, the existing session is reused: presence is re-sent and onLoggedIn runs without
     * a new login.
     */
    public synchronized void login() {
        configureServer();
        if (!checkConnection()) {
            // Cancels any earlier pending login so two tasks do not work on the shared connection
            // at once.
            AndroidUtils.cancelTask(loginTask);
            loginTask = new BaseAsyncTaskShowException(context) {

                @Override
                protected boolean doInBackground() {
                    // Starts true; each path that does not end logged in sets it false.
                    boolean flag = true;
                    try {
                        // The account name alone: the XMPP domain is the connection's.
                        String userName = String.valueOf(ImSingleton.this.getUserId());
                        String password = ImSingleton.this.getPassword();
                        // An already connected connection is reused; a new one is opened only when
                        // there is none or it has dropped. One whose login failed cannot log in
                        // again, so it is closed first.
                        if (Constants.connection != null && Constants.connection.isConnected() && !Constants.connection.isAuthenticated()) {
                            Constants.connection.disconnect();
                        }
                        if (Constants.connection == null || !Constants.connection.isConnected()) {
                            // Host and port come from configureServer, which login ran before
                            // creating this task.
                            Constants.setConnection(NetUitl.connect(Constants.host, Constants.port));
                        }
                        // Credentials are checked only after connecting, so missing ones leave a
                        // connected but unauthenticated connection, which the next login closes
                        // through the check above. A null user id throws a NullPointerException
                        // while unboxing in this comparison, and the last catch turns that into
                        // false.
                        if (ImSingleton.this.getUserId() > 0 && !TextUtils.isEmpty(ImSingleton.this.getPassword())) {
                            Constants.connection.login(userName, password, null);
                        } else {
                            Log.d(TAG, "IM登录用户名和密码为空！");
                            flag = false;
                        }
                    } catch (IllegalStateException e) {
                        Log.d(TAG, "服务器认为IM已处于登录状态！");
                        LogUtils.d(TAG, Log.getStackTraceString(e));
                        // Smack's login throws IllegalStateException on a connection that is not
                        // connected or is already logged in; the attempt counts as a success only
                        // if the connection reports authenticated.
                        flag = Constants.connection != null && Constants.connection.isAuthenticated();
                    } catch (XMPPException e) {
                        flag = false;
                        LogUtils.d(TAG, Log.getStackTraceString(e));
                    } catch (Exception e) {
                        flag = false;
                        LogUtils.d(TAG, Log.getStackTraceString(e));
                    }

                    return flag;
                }

                @Override
                protected void onSuccess() {
                    Log.d(TAG, "IM登录成功");
                    onLoggedIn();
                }

                @Override
                protected void onFailed() {
                    Log.d(TAG, "IM登录失败");
                }
            };
            loginTask.execute();
        } else {
            Log.d(TAG, "IM已处于登录状态, 放弃登录！");
            sendBackPresence();
            onLoggedIn();
        }
    }

    /**
     * Runs after a fresh login or when login finds a live session. The local message table is
     * emptied first. Then the packet and connection listeners are attached, ChatService is started
     * with the login_success extra, and listeners get onConnected followed by the alive signal.
     * Everything runs in one try, so any exception is logged and skips the remaining steps.
     */
    private void onLoggedIn() {
        try {
            initMessageDb();
            if (Constants.connection != null) {
                Constants.connection.addPacketListener(chatPacketListener, null);
                Constants.connection.addConnectionListener(this);
                Intent intent = new Intent(context, ChatService.class);
                intent.putExtra("login_success", true);
                context.startService(intent);
                notifyConnected();
                notifyReconnected();
            }
        } catch (IllegalStateException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Sets Constants.host and Constants.port; an im.server system property overrides the choice
     * made from the global IP config.
     */
    private void configureServer() {
        // The setting im.server=host:port points the chat at another XMPP server (a local one in
        // the tests and the start command).
        String server = System.getProperty("im.server");
        if (server != null) {
            // Splits at the last colon: for example h:1:5222 gives host h:1 and port 5222. A value
            // with no colon makes substring throw, and a non-numeric port makes parseInt throw.
            // Neither is caught here, so login stops before any task is created.
            Constants.setHost(server.substring(0, server.lastIndexOf(':')));
            Constants.setPort(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)));
            return;
        }
        FddGlobalConfigManager fddGlobalConfigManager = FddGlobalConfigManager
                .getInstance(context);
        FddIpVo ipVo = fddGlobalConfigManager.getIpVo();
        // ipType 0 or 3 selects the first host and port pair; any other value selects the second.
        if (ipVo.ipType == 0 || ipVo.ipType == 3) {
            Constants.setHost("im.nh.example");
            Constants.setPort(25222);
        } else {
            Constants.setHost("im.nh-alt.example");
            Constants.setPort(5222);
        }
    }

    /**
     * Deletes every stored message; onLoggedIn calls it on each successful login, so rows from
     * earlier sessions are gone after each login.
     */
    public void initMessageDb() {
        messageDb.deleteAll();
    }

    /**
     * Cancels a pending login first so it cannot attach listeners after logout. The listeners are
     * removed before the disconnect, so the connection's own closed callback no longer reaches
     * this object; the explicit notifyDisconnected below tells listeners instead. It is sent even
     * when there was no connection.
     */
    public void logout() {
        AndroidUtils.cancelTask(loginTask);
        if (Constants.connection != null) {
            Constants.connection.removePacketListener(ImSingleton.this.chatPacketListener);
            Constants.connection.removeConnectionListener(this);
        }
        if (Constants.connection != null && Constants.connection.isConnected()) {
            Constants.connection.disconnect();
        }
        notifyDisconnected();
        Log.d(TAG, "IM断开连接成功");
    }

    public String getPassword() {
        return AppContext.instance.getImPassword();
    }

    /**
     * A boxed Long read from AppContext on each call; when it is null, login fails, and
     * parseMessage compares senders against the text null.
     */
    public Long getUserId() {
        return AppContext.instance.getLoginUserId();
    }

    /**
     * Builds a groupchat packet from the message and writes it on the shared connection. Text
     * sends its body unchanged. Image, project and audio send a fixed placeholder body plus a rich
     * extension. Any other type leaves the packet with no recipient, body or id. If the write
     * throws, the message is marked failed, listeners and ChatService are told, the message is
     * kept in its in-memory group list and a toast is shown.
     */
    public void sendMessage(final ImMessage message) {
        message.joinPairs();
        Message packet = new Message();
        packet.setType(Message.Type.groupchat);
        switch (message.type) {
            case TYPE_TEXT_SENT:
                packet.setTo(message.to);
                packet.setBody(message.body);
                packet.setPacketID(message.packetId);
                break;
            case TYPE_IMAGE_SENT:
                packet.setTo(message.to);
                packet.setBody("[图片]");
                packet.setPacketID(message.packetId);
                // The packet carries exactly what toXML returns: a rich element with no namespace
                // whose type value tells parseMessage which kind of message to set.
                packet.addExtension(new PacketExtension() {

                    @Override
                    public String getNamespace() {
                        return null;
                    }

                    @Override
                    public String getElementName() {
                        return "rich";
                    }

                    @Override
                    public String toXML() {
                        // Each value passes through escapeForXML so characters such as < or & in
                        // paths or URLs cannot break the packet XML.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("<rich>");
                        buffer.append("<type>image</type>");
                        buffer.append("<imgWidth>" + StringUtils.escapeForXML(message.imgWidth) + "</imgWidth>");
                        buffer.append("<A_imagePath>" + StringUtils.escapeForXML(message.imagePath) + "</A_imagePath>");
                        buffer.append("<imgHeight>" + StringUtils.escapeForXML(message.imgHeight) + "</imgHeight>");
                        buffer.append("<img>").append(StringUtils.escapeForXML(message.imageUrl)).append("</img>");
                        buffer.append("</rich>");
                        return buffer.toString();
                    }
                });
                break;
            case TYPE_PROJECT_SENT:
                packet.setTo(message.to);
                packet.setBody("[楼盘]");
                packet.setPacketID(message.packetId);
                packet.addExtension(new PacketExtension() {

                    @Override
                    public String getNamespace() {
                        return null;
                    }

                    @Override
                    public String getElementName() {
                        return "rich";
                    }

                    @Override
                    public String toXML() {
                        // These tag names (projectId, name, city, area, commission, img) are the
                        // ones parseMessage looks for on the receiving side.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("<rich>");
                        buffer.append("<type>project</type>");
                        buffer.append("<projectId>" + StringUtils.escapeForXML(message.projectId) + "</projectId>");
                        buffer.append("<name>" + StringUtils.escapeForXML(message.name) + "</name>");
                        buffer.append("<city>" + StringUtils.escapeForXML(message.city) + "</city>");
                        buffer.append("<area>" + StringUtils.escapeForXML(message.area) + "</area>");
                        buffer.append("<commission>" + StringUtils.escapeForXML(message.commission) + "</commission>");
                        buffer.append("<img>").append(StringUtils.escapeForXML(message.imageUrl)).append("</img>");
                        buffer.append("</rich>");
                        return buffer.toString();
                    }
                });
                break;
            case TYPE_AUDIO_SENT:
                packet.setTo(message.to);
                packet.setBody("[语音]");
                packet.setPacketID(message.packetId);
                packet.addExtension(new PacketExtension() {

                    @Override
                    public String getNamespace() {
                        return null;
                    }

                    @Override
                    public String getElementName() {
                        return "rich";
                    }

                    @Override
                    public String toXML() {
                        // audio, seconds and soundPath are read back by parseMessage under the
                        // same tag names, and type audio makes the receiver choose an audio type.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("<rich>");
                        buffer.append("<type>audio</type>");
                        buffer.append("<audio>" + StringUtils.escapeForXML(message.audio) + "</audio>");
                        buffer.append("<seconds>").append(StringUtils.escapeForXML(message.seconds)).append("</seconds>");
                        buffer.append("<soundPath>").append(StringUtils.escapeForXML(message.soundPath)).append("</soundPath>");
                        buffer.append("</rich>");
                        return buffer.toString();
                    }
                });
                break;
            default:
                break;

        }
        Log.d(TAG, "发送消息：" + packet.toXML());
        try {
            // A null Constants.connection throws here as well and takes the failure path.
            Constants.connection.sendPacket(packet);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            // 2 is STATUS_FAILED.
            message.status = 2;
            notifyMessageFailed(message);
            sendSendFailedBroadcast();
            // The failed message stays in its group's in-memory list, and addMessage skips it if
            // it is already there.
            addMessage(message);
            Toast.makeText(context, "连接聊天服务器错误, 请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reaches ChatService through startService with an action extra, not through a broadcast.
     */
    private void sendSendFailedBroadcast() {
        Intent intent = new Intent(context, ChatService.class);
        intent.putExtra("action", "com.quavanor.agent.APP_SEND_MESSAGE_FAILED_ACTION");
        context.startService(intent);
    }

    /**
     * Unlike checkConnection, this reports the outcome to listeners. A written ping sends the
     * alive signal; a throw sends onConnectionError and starts ChatService with the IQ-failed
     * action. Only a throw counts as failure; no reply is awaited.
     */
    public void sendPingIq() {
        try {
            Log.d(TAG, "发送IQ消息测试连接性！");
            Constants.connection.sendPacket(pingPacket);
            notifyReconnected();
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            Log.d(TAG, "发送IQ消息失败，重新连接并登录IM！");
            notifyDisconnected();
            Intent intent = new Intent(context, ChatService.class);
            intent.putExtra("action", "com.quavanor.agent.APP_SEND_IQ_FAILED_ACTION");
            context.startService(intent);
        }
    }

    /**
     * Same pattern as sendPingIq but writes the away presence, and on failure it uses the same
     * IQ-failed action.
     */
    public void sendAwayPresence() {
        try {
            Constants.connection.sendPacket(awayPacket);
            notifyReconnected();
        } catch (Exception e) {
            Log.d(TAG, "发送Presence消息失败，重新连接并登录IM！");
            LogUtils.d(TAG, Log.getStackTraceString(e));
            notifyDisconnected();
            Intent intent = new Intent(context, ChatService.class);
            intent.putExtra("action", "com.quavanor.agent.APP_SEND_IQ_FAILED_ACTION");
            context.startService(intent);
        }
    }

    /**
     * Writes the plain available presence with the same success and failure handling; login also
     * calls it when it finds a live session.
     */
    public void sendBackPresence() {
        try {
            Constants.connection.sendPacket(availablePacket);
            notifyReconnected();
        } catch (Exception e) {
            Log.d(TAG, "发送Presence消息失败，重新连接并登录IM！");
            LogUtils.d(TAG, Log.getStackTraceString(e));
            notifyDisconnected();
            Intent intent = new Intent(context, ChatService.class);
            intent.putExtra("action", "com.quavanor.agent.APP_SEND_IQ_FAILED_ACTION");
            context.startService(intent);
        }
    }

    /**
     * True only when the connection exists, reports connected and authenticated, and a ping can be
     * written without throwing.
     */
    private boolean checkConnection() {
        boolean flag = false;
        if (Constants.connection != null && Constants.connection.isConnected() && Constants.connection.isAuthenticated()) {
            try {
                // Only a write error counts; no pong is awaited, so reachability is judged by the
                // write alone.
                Constants.connection.sendPacket(pingPacket);
                flag = true;
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
        return flag;
    }

    /**
     * Guarded by its own lock; notify loops iterate over a copy, so listeners may be added or
     * removed from any thread, including from inside a callback.
     */
    private ArrayList<ImNotifyListener> notifyListeners = new ArrayList<ImNotifyListener>();
    /**
     * Per-group message lists keyed by groupId, filled through getMessages and addMessage; nothing
     * here writes them to the database.
     */
    private Map<String, List<ImMessage>> allMessages = new HashMap<String, List<ImMessage>>();

    public void addNotifyListener(ImNotifyListener listener) {
        synchronized (notifyListeners) {
            // Null and already registered listeners are ignored, so each listener is called once
            // per event.
            if (listener != null && !notifyListeners.contains(listener))
                notifyListeners.add(listener);
        }
    }

    public void removeNotifyListener(ImNotifyListener listener) {
        synchronized (notifyListeners) {
            // Removing an unknown or null listener does nothing.
            if (listener != null && notifyListeners.contains(listener))
                notifyListeners.remove(listener);
        }
    }

    private ArrayList<ImNotifyListener> listenersSnapshot() {
        synchronized (notifyListeners) {
            // The copy is made under the same lock as add and remove, and callbacks then run
            // without holding it.
            return new ArrayList<ImNotifyListener>(notifyListeners);
        }
    }

    private void notifyMessageReceived(ImMessage message) {
        for (ImNotifyListener listener : listenersSnapshot()) {
            if (listener != null)
                listener.onMessageReceived(message);
        }
    }

    private void notifyConnected() {
        for (ImNotifyListener listener : listenersSnapshot()) {
            if (listener != null)
                listener.onConnected();
        }
    }

    /**
     * Listeners get onMessageStatusChanged both for a send that threw and for an incoming packet
     * typed error.
     */
    private void notifyMessageFailed(ImMessage message) {
        for (ImNotifyListener listener : listenersSnapshot()) {
            if (listener != null)
                listener.onMessageStatusChanged(message);
        }
    }

    /**
     * Reads from ImMessageDb, not from allMessages; friendId is the group key, and msgLimit is
     * passed to the database unchanged.
     */
    public List<ImMessage> getMessagesFromDb(String friendId, int msgLimit) {
        return messageDb.getMessagesByGroup(friendId, msgLimit);
    }

    public void saveMessages(List<ImMessage> messages) {
        messageDb.insertMessages(messages);
    }

    /**
     * Calls updateMessage, whereas saveMessages inserts.
     */
    public void saveMessage(ImMessage message) {
        messageDb.updateMessage(message);
    }

    public void saveUsers(List<ImUserEntity> users) {
        userDb.insertUsers(users);
    }

    public void saveUser(ImUserEntity user) {
        userDb.saveUser(user);
    }

    public ImUserEntity getUser(long userId) {
        return userDb.getUserById(userId);
    }

    public List<ImMessage> getMessagesByUser(String figure) {
        return messageDb.getMediaMessagesByGroup(figure);
    }

    /**
     * Walks every start tag in document order, wherever it is nested, and fills the fields it
     * knows. status starts at 1 (STATUS_SUCCESS), and empty input returns that bare object. An iq
     * element returns at once with no packetId, which makes the packet listener skip it. Any
     * exception is logged, and the fields read up to that point are returned.
     */
    public ImMessage parseMessage(String message) {
        ImMessage imMessage = new ImMessage();
        imMessage.status = 1;
        if (TextUtils.isEmpty(message)) {
            return imMessage;
        }

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(message));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("iq")) {
                            return imMessage;
                        } else if (parser.getName().equals("message")) {
                            imMessage.packetId = parser.getAttributeValue("", "id");
                            // A message packet typed error is a rejected send, so status becomes 2
                            // and the packet listener reports it as failed.
                            if ("error".equals(parser.getAttributeValue("", "type"))) {
                                imMessage.status = 2;//发送失败
                            }
                            // from 形如 群组@域名/发送者
                            imMessage.from = parser.getAttributeValue("", "from");
                            if (!TextUtils.isEmpty(imMessage.from)) {
                                // Example: from g1@d/42 gives groupId g1 and sender 42. From g1@d
                                // with no resource gives groupId g1 and the logged-in user as
                                // sender, so it counts as sent. Only the part after the first
                                // slash is kept, so g1@d/42/x gives sender 42.
                                String[] froms = imMessage.from.split("/");
                                if (froms.length > 1) {
                                    imMessage.from = froms[1] != null ? froms[1] : "";
                                    if (!TextUtils.isEmpty(froms[0])) {
                                        String[] nids = froms[0].split("@");
                                        imMessage.groupId = nids[0] != null ? nids[0] : "";
                                    }
                                } else {
                                    String[] nids = froms[0].split("@");
                                    imMessage.groupId = nids[0] != null ? nids[0] : "";
                                    imMessage.from = getUserId() + "";
                                }
                            }

                            // The direction chosen here is a text type; a later type tag may
                            // change it, and an unknown type value leaves it as text.
                            if (imMessage.from.equals(getUserId() + "")) {
                                imMessage.type = TYPE_TEXT_SENT;
                            } else {
                                imMessage.type = TYPE_TEXT_RECEIVED;
                            }
                        } else if (parser.getName().equals("img")) {
                            // Each tag branch follows this shape: next moves to the content after
                            // the start tag and getText reads it, then the loop's own next
                            // continues from there.
                            parser.next();
                            imMessage.imageUrl = parser.getText();
                        } else if (parser.getName().equals("type")) {
                            parser.next();
                            String type = parser.getText();
                            if (type.equals("image")) {
                                if (imMessage.from.equals(getUserId() + "")) {
                                    imMessage.type = TYPE_IMAGE_SENT;
                                } else {
                                    imMessage.type = TYPE_IMAGE_RECEIVED;
                                }
                            } else if (type.equals("project")) {
                                if (imMessage.from.equals(getUserId() + "")) {
                                    imMessage.type = TYPE_PROJECT_SENT;
                                } else {
                                    imMessage.type = TYPE_PROJECT_RECEIVED;
                                }
                            } else if (type.equals("announce")) {
                                // Announcements get one type with no sent or received split.
                                imMessage.type = TYPE_ANNOUNCE;
                            } else if (type.equals("audio")) {
                                if (imMessage.from.equals(getUserId() + "")) {
                                    imMessage.type = TYPE_AUDIO_SENT;
                                } else {
                                    imMessage.type = TYPE_AUDIO_RECEIVED;
                                }
                            }
                        } else if (parser.getName().equals("name")) {
                            parser.next();
                            imMessage.name = parser.getText();
                        } else if (parser.getName().equals("city")) {
                            parser.next();
                            imMessage.city = parser.getText();
                        } else if (parser.getName().equals("area")) {
                            parser.next();
                            imMessage.area = parser.getText();
                        } else if (parser.getName().equals("commission")) {
                            parser.next();
                            imMessage.commission = parser.getText();
                        } else if (parser.getName().equals("body")) {
                            parser.next();
                            imMessage.body = parser.getText();
                        } else if (parser.getName().equals("stamp")) {
                            parser.next();
                            imMessage.time = DateUtils.parseDate(parser.getText());
                        } else if (parser.getName().equals("projectId")) {
                            parser.next();
                            imMessage.projectId = parser.getText();
                        } else if (parser.getName().equals("announceId")) {
                            parser.next();
                            imMessage.announceId = parser.getText();
                        } else if (parser.getName().equals("announceBody")) {
                            parser.next();
                            imMessage.announceBody = parser.getText();
                        } else if (parser.getName().equals("imgWidth")) {
                            parser.next();
                            imMessage.imgWidth = parser.getText();
                        } else if (parser.getName().equals("imgHeight")) {
                            parser.next();
                            imMessage.imgHeight = parser.getText();
                        } else if (parser.getName().equals("A_imagePath")) {
                            parser.next();
                            imMessage.imagePath = parser.getText();
                        } else if (parser.getName().equals("audio")) {
                            parser.next();
                            imMessage.audio = parser.getText();
                        } else if (parser.getName().equals("seconds")) {
                            parser.next();
                            imMessage.seconds = parser.getText();
                        } else if (parser.getName().equals("soundPath")) {
                            parser.next();
                            imMessage.soundPath = parser.getText();
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        return imMessage;
    }

    /**
     * Registered with a null filter, so it sees every packet on the connection. Each packet is
     * turned back into XML and parsed, and only those with a non-empty packetId are stored and
     * passed on. The database insert comes before the notification. Any exception is logged and
     * the packet is dropped.
     */
    class ChatPacketListener implements PacketListener {

        @Override
        public void processPacket(Packet packet) {
            try {
                String xml = packet.toXML();
                Log.d(TAG, "接收到消息：" + xml);
                ImMessage imMessage = parseMessage(xml).joinPairs();
                if (!TextUtils.isEmpty(imMessage.packetId)) {
                    messageDb.insertMessage(imMessage);
                    if (imMessage.status != 2) {
                        notifyMessageReceived(imMessage);
                    } else
                        notifyMessageFailed(imMessage);
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Closing, closing on error, each reconnectingIn call and a failed reconnect all give
     * listeners onConnectionError; only reconnectionSuccessful sends the alive signal.
     */
    @Override
    public void connectionClosed() {
        notifyDisconnected();
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        notifyDisconnected();
    }

    @Override
    public void reconnectingIn(int seconds) {
        Log.d(TAG, "断线重连第" + seconds + "次！");
        notifyDisconnected();
    }

    @Override
    public void reconnectionSuccessful() {
        notifyReconnected();
    }

    @Override
    public void reconnectionFailed(Exception e) {
        notifyDisconnected();
    }

    /**
     * Listeners see this as onConnectionError. It fires on every closed connection, on failed ping
     * or presence writes, and on logout, but not on a failed sendMessage.
     */
    private void notifyDisconnected() {
        for (ImNotifyListener listener : listenersSnapshot()) {
            if (listener != null)
                listener.onConnectionError();
        }
    }

    /**
     * Also used as an "alive" signal after any successful ping or presence write, not only after
     * Smack reconnects. Listeners get onDisconnected, which clears the offline mark that
     * onConnectionError set (ACT_MutiChat's title).
     */
    private void notifyReconnected() {
        for (ImNotifyListener listener : listenersSnapshot()) {
            if (listener != null)
                listener.onDisconnected();
        }
    }
}
