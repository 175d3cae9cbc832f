/*
 * Keeps one shared XMPP chat session, held in Constants.conn, and passes its events on to
 * registered ImNotifyListener objects. startChat picks the server from the current IP type, then
 * either reuses an authenticated connection or logs in on a background task. imLoginSuccess then
 * clears stored messages, attaches this object's packet and connection listeners, starts
 * ChatService and notifies listeners. sendMessage turns outgoing messages into groupchat packets,
 * adding a rich extension for image, project and audio content. Incoming packets go through
 * parserMessage into ImMessageDb and out to listeners; failed sends are kept per group in memory
 * and reported to ChatService through intent actions.
 */
package com.quavanor.app.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.quavanor.app.application.AppContext;
import com.quavanor.app.service.ChatService;
import com.quavanor.app.ui.chat.utils.Constants;
import com.quavanor.app.ui.chat.utils.NetUitl;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.db.db.ImMessageDb;
import com.prinonia.agent.mobile.xf.db.db.UserDb;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.entity.pojo.ImUserEntity;
import com.prinonia.agent.xf.entity.pojo.im.ImMessage;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.growingio.android.sdk.agent.VdsAgent;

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

/**
 * Added to the Smack connection as a ConnectionListener in imLoginSuccess and removed in stopChat,
 * so close and reconnect callbacks reach the listeners only between those two calls.
 */
public class ImSingleton implements ConnectionListener {

	public final static String TAG = "ImSingleton";
	/**
	 * Created lazily by getInstance and dropped by cleanImSigleton, after which the next
	 * getInstance builds a new object with an empty listener list and no failed messages.
	 */
	private static ImSingleton instance;
	/**
	 * Larger than every message type constant below, whose values run from 1 to 9.
	 */
	public static final int VIEW_TYPE_COUNT = 10;
	
	public final static String TEST_SERVER_IP = "10.0.4.104";
	
	/** 文本消息(接收) */
	public final static int CHAT_TEXT_MSG_LEFT = 1;
	/** 文本消息(发送) */
	public final static int CHAT_TEXT_MSG_RIGHT = 2;
	/** 图片消息(发送) */
	public final static int CHAT_PIC_MSG_RIGHT = 3;
	/** 图片消息(接收) */
	public final static int CHAT_PIC_MSG_LEFT = 4;
	/** 楼盘消息(接收) */
	public final static int CHAT_PRO_MSG_LEFT = 5;
	/** 楼盘消息(发送) */
	public final static int CHAT_PRO_MSG_RIGHT = 6;
	/** 公告消息 */
	public final static int CHAT_ANNOUNCE = 7;
	/** 语音消息(左) */
	public final static int CHAT_VOICE_MSG_LEFT = 8;
	/** 语音消息(右) */
	public final static int CHAT_VOICE_MSG_RIGHT = 9;
	
	/**
	 * Values of ImMessage.messageStatus: parserMessage starts at sent-success and switches to
	 * failed for an error-typed packet, and sendMessage sets failed when the packet cannot be
	 * written.
	 */
	public final static int STATUS_SENDING = 0;
	public final static int STATUS_SENTSUCCESS = 1;
	public final static int STATUS_SENDFAILED = 2;
	
	public ImMessage getClipboardImMessage() {
		return clipboardImMessage;
	}

	public void setClipboardImMessage(ImMessage clipboardImMessage) {
		this.clipboardImMessage = clipboardImMessage;
	}

	/**
	 * Kept in memory only, through the accessors above, and lost when the singleton is replaced.
	 */
	private ImMessage clipboardImMessage;//暂存的消息
		
	/**
	 * These keep-alive packets are built once and resent on each call; pingIQ is static, so it
	 * survives cleanImSigleton.
	 */
	private PresenceBackPacket presenceBackPacket = new PresenceBackPacket();
	private PresenceAwayPacket presenceAwayPacket = new PresenceAwayPacket();
	private static PingIQ pingIQ = new PingIQ();
	
	/**
	 * Guarded by its own monitor in add, remove and snapshotListeners; add refuses null and
	 * duplicates.
	 */
	private ArrayList<ImNotifyListener> listeners = new ArrayList<ImNotifyListener>();
	
	/**
	 * Failed outgoing messages keyed by messageGroup; a group's list is created on first lookup
	 * and lives only in memory.
	 */
	private Map<String,List<ImMessage>> sendFaildMessages = new HashMap<String, List<ImMessage>>();
	
	/**
	 * The application context, so the singleton holds no Activity.
	 */
	private Context context;
	private UserDb userDb;
    private ImMessageDb mMessageDb;
    /**
     * The login task currently running, kept so that startChat and stopChat can cancel it before
     * starting or stopping.
     */
    private BaseAsyncTaskShowException loginTask;
    
	/**
	 * A single instance, so that removePacketListener in stopChat detaches the same object that
	 * imLoginSuccess attached.
	 */
	private ChatPacketListener chatPacketListener = new ChatPacketListener();
	
	public static void cleanImSigleton() {
		// The reference is cleared first, so a getInstance call after this returns a fresh object
		// rather than the one being torn down.
		instance = null;
		if (Constants.conn != null && Constants.conn.isConnected()) {
			Constants.conn.disconnect();
		}
	}
	
	/**
	 * Synchronized so that two first calls on different threads cannot both create an instance.
	 */
	public static synchronized ImSingleton getInstance() {
		if (instance == null) {
			instance = new ImSingleton();
		}
		return instance;
	}
	
	private ImSingleton() {
		// The application context is read when the singleton is built, so AppContext.sApplication
		// must already be set by then.
		context = AppContext.sApplication;
		userDb = new UserDb(context);
		mMessageDb = new ImMessageDb(context);
	}
	
	public List<ImMessage> getSendFaildMessages(String group) {
		// Never returns null: an unknown group gets an empty list that is stored, so later calls
		// with the same key see what callers added. Example: on a new instance,
		// getSendFaildMessages("g1") creates, stores and returns the list for g1.
		if (sendFaildMessages.get(group) == null) {
			sendFaildMessages.put(group, new ArrayList<ImMessage>());
		}
		return sendFaildMessages.get(group);
	}
	
	public void removeSendFaildMessage(ImMessage message) {
		// Matches by ImMessage equality; if the message is absent nothing changes, though the
		// lookup still creates an empty list for its group.
		List<ImMessage> list = getSendFaildMessages(message.messageGroup);
		if (list.contains(message)) {
			list.remove(message);
		}
	}
	
	public void addSendFaildMessage(ImMessage message) {
		// Adds a message at most once per group, so repeated failures of the same message leave
		// one entry.
		List<ImMessage> list = getSendFaildMessages(message.messageGroup);
		if (!list.contains(message)) {
			list.add(message);
		}
	}
	
	/**
	 * 初始化IP 连接信息
	 */
	public synchronized void startChat() {
		// Must run before the connection is built, because NetUitl.getConnection below reads
		// SERVER_DOMAIN and SERVER_PORT as set here.
		initImGray();

		// An authenticated connection that can still write a ping counts as logged in. Listeners are then
		// registered again and told of success, with no new login.
		if (obtainImLoginStatus()) {
			Log.d(TAG, "IM已处于登录状态, 放弃登录！");
			sendPacketBack();
			imLoginSuccess();
			return;
		}

		// Cancels any earlier login task before a new one is stored in loginTask.
		AndroidUtils.cancelTask(loginTask);
		loginTask = new BaseAsyncTaskShowException(context) {
			// The boolean result tells whether the connection ended up logged in; every exception
			// is turned into a result instead of escaping the task.
			protected boolean doInBackground() {
				try {
					// An existing connected socket is reused. A new connection is made only when
					// there is none or it has dropped. One whose login failed cannot log in again,
					// so it is closed first.
					if (Constants.conn != null && Constants.conn.isConnected() && !Constants.conn.isAuthenticated()) {
						Constants.conn.disconnect();
					}
					if (Constants.conn == null || !Constants.conn.isConnected()) {
						Constants.setConn(NetUitl.getConnection(Constants.SERVER_DOMAIN, Constants.SERVER_PORT));
					}

					// Login needs a user id above zero and a non-empty session key; the user name
					// is the id at a fixed domain, with a null resource. A null id throws while
					// unboxing and ends in the generic catch below, giving false.
					if (getUserId() > 0L && !TextUtils.isEmpty(getSessionKey())) {
						Constants.conn.login(getUserId() + "@im.example",
								getSessionKey(), null);
					} else {
						Log.d(TAG, "IM登录用户名和密码为空！");
						return false;
					}
				} catch (IllegalStateException e) {
					// Counted as success only if the connection reports it is authenticated;
					// otherwise the login is treated as failed.
					Log.d(TAG, "服务器认为IM已处于登录状态！");
					LogUtils.e(TAG, Log.getStackTraceString(e));
					return Constants.conn != null && Constants.conn.isAuthenticated();
				} catch (XMPPException e) {
					LogUtils.e(TAG, Log.getStackTraceString(e));
					return false;
				} catch (Exception e) {
					LogUtils.e(TAG, Log.getStackTraceString(e));
					return false;
				}
				return true;
			}
			protected void onSuccess() {
				Log.d(TAG, "IM登录成功");
				// Runs the same post-login steps as the already-logged-in path of startChat.
				imLoginSuccess();
			}
			
			protected void onFailed() {
				Log.d(TAG, "IM登录失败");
			}
		};
		loginTask.execute();
    }
	
	/**
	 * 登录成功
	 */
	private void imLoginSuccess() {
	    try {
	        // Deletes the stored messages of all groups on each login, including when startChat
	        // finds the session already logged in.
	        clearMessageData();
	        if(Constants.conn != null) {
	            // A null filter passes every packet, including iq replies, to chatPacketListener.
	            Constants.conn.addPacketListener(chatPacketListener, null);
	            Constants.conn.addConnectionListener(this);
	            
	            Intent intent = new Intent(context, ChatService.class);
	            // The login_success extra tells ChatService that this start follows a login.
	            intent.putExtra("login_success", true);
	            context.startService(intent);
	            
	            // Listeners hear loginSuccess before connectSuccess; both calls are skipped when
	            // there is no connection.
	            notifyLoginSuccess();
	            notifyConnectSuccess();
	        }
	    } catch (IllegalStateException e) {
	        LogUtils.e(TAG, Log.getStackTraceString(e));
	    } catch (Exception e) {
	        LogUtils.e(TAG, Log.getStackTraceString(e));
	    }
	}
	
	/**
	 * 根据当前IP类型设置IM服务器地址和端口
	 */
	private void initImGray(){
		
		// ipType 0 and 3 select the first domain and port pair; any other value selects the test
		// pair. Example: ipType 2 gives im.test.example on port 5222.
		FddIpVo ipVo = FddGlobalConfigManager.getInstance(context).getCurrentIpInfo();
		int ipType = ipVo.ipType;
		if (ipType == 0 || ipType == 3) {
			// 生产或规划IP
			Constants.setServerDomain("im.example");
			Constants.setServerPort(25222);
		} else {
			// 识别为测试IP
			Constants.setServerDomain("im.test.example");
			Constants.setServerPort(5222);
		}
		
	}
	
	/**
     * 清空消息列表
     */
    public void clearMessageData() {
        // Clears the whole message table, not just one group.
        mMessageDb.clearAllData();
    }
	
	/**
	 * 断开IM连接
	 */
	public void stopChat() {
	    // Cancels a pending login and detaches this object's listeners, so later events on the
	    // connection no longer reach it. It then closes a live connection and reports a disconnect
	    // to listeners even when no connection existed.
	    AndroidUtils.cancelTask(loginTask);
	    if(Constants.conn != null) {
	        Constants.conn.removePacketListener(chatPacketListener);
	        Constants.conn.removeConnectionListener(this);
	    }
		if (Constants.conn != null && Constants.conn.isConnected()) {
			Constants.conn.disconnect();
		}
		notifyConnectDisconnect();
		Log.d(TAG, "IM断开连接成功");
	}

	
	/**
	 * 获取登录IM认证信息
	 */
	public String getSessionKey() {
		// The session key serves as the login password in startChat.
		return MyXfContext.getMyInstance().getSessionKey();
	}
	
	/**
	 * 获取当前登陆的用户ID
	 */
	public Long getUserId() {
		//登陆時，取缓存中的userid_2
		return MyXfContext.getMyInstance().getUserId_2();
	}
	
	/**
	 * 消息发送
	 */
	public void sendMessage(ImMessage imMessage) {
		// Every packet is a groupchat. Only the RIGHT (outgoing) types set recipient, body and
		// packet id; other types fall to default and leave them unset.
		Message msg = new Message();
		msg.setType(Message.Type.groupchat);
		
		
		switch (imMessage.messageType) {
		// 文本消息
		case CHAT_TEXT_MSG_RIGHT:
			msg.setTo(imMessage.to);
			msg.setBody(imMessage.content);
			// The local messageId becomes the packet id, which parserMessage reads back from the
			// id attribute of incoming message packets.
			msg.setPacketID(imMessage.messageId);
			break;
		// 图片消息
		case CHAT_PIC_MSG_RIGHT:
			msg.setTo(imMessage.to);
			// The body is only a placeholder label; the real content travels in the rich
			// extension, which parserMessage reads back tag by tag.
			msg.setBody("[图片]");
			msg.setPacketID(imMessage.messageId);
			// Builds <rich><type>image</type> followed by width, local image path, height and
			// image URL, each escaped for XML; toXML writes the element by hand, so no namespace
			// attribute appears.
			msg.addExtension(new PacketExtension() {
				@Override
				public String toXML() {
					StringBuffer sb= new StringBuffer();
					sb.append("<").append(getElementName()).append(">").append("<type>image</type>")
					.append("<imgWidth>"+StringUtils.escapeForXML(imMessage.imgWidth)+"</imgWidth>")
					.append("<A_imagePath>"+StringUtils.escapeForXML(imMessage.imagePath)+"</A_imagePath>")
					.append("<imgHeight>"+StringUtils.escapeForXML(imMessage.imgHeight)+"</imgHeight>")
					.append("<img>").append(StringUtils.escapeForXML(imMessage.imageUrl)).append("</img>").append("</").append(getElementName()).append(">");
					return sb.toString();
				}

				@Override
				public String getElementName() {
					return "rich";
				}

				@Override
				public String getNamespace() {
					return null;
				}
			});
			break;
		// 楼盘信息
		case CHAT_PRO_MSG_RIGHT:
			msg.setTo(imMessage.to);
			msg.setBody("[楼盘]");
			msg.setPacketID(imMessage.messageId);
			// Same rich layout with type project, carrying the project id, name, city, area,
			// commission and image URL, which parserMessage maps back to projectId and the pro
			// fields.
			msg.addExtension(new PacketExtension() {
				@Override
				public String toXML() {
					StringBuffer sb= new StringBuffer();
					sb.append("<").append(getElementName()).append(">").append("<type>project</type>")
					.append("<projectId>"+StringUtils.escapeForXML(imMessage.projectId)+"</projectId>")
					.append("<name>"+StringUtils.escapeForXML(imMessage.proName)+"</name>")
					.append("<city>"+StringUtils.escapeForXML(imMessage.proCity)+"</city>")
					.append("<area>"+StringUtils.escapeForXML(imMessage.proArea)+"</area>")
					.append("<commission>"+StringUtils.escapeForXML(imMessage.proCommission)+"</commission>")
					.append("<img>").append(StringUtils.escapeForXML(imMessage.imageUrl)).append("</img>").append("</").append(getElementName()).append(">");
					return sb.toString();
				}

				@Override
				public String getElementName() {
					return "rich";
				}

				@Override
				public String getNamespace() {
					return null;
				}
			});
			break;
			case CHAT_VOICE_MSG_RIGHT:
				msg.setTo(imMessage.to);
				msg.setBody("[语音]");
				msg.setPacketID(imMessage.messageId);
				// Same rich layout with type audio, carrying the sound URL, seconds and local
				// sound path, which parserMessage reads into soundUrl, soundSecond and soundPath.
				msg.addExtension(new PacketExtension() {
					@Override
					public String toXML() {
						StringBuffer sb= new StringBuffer();
						sb.append("<").append(getElementName()).append(">").append("<type>audio</type>")
								.append("<audio>"+StringUtils.escapeForXML(imMessage.soundUrl)+"</audio>")
								.append("<seconds>"+StringUtils.escapeForXML(imMessage.soundSecond)+"</seconds>")
								.append("<soundPath>"+StringUtils.escapeForXML(imMessage.soundPath)+"</soundPath>")
								.append("</").append(getElementName()).append(">");
						return sb.toString();
					}

					@Override
					public String getElementName() {
						return "rich";
					}

					@Override
					public String getNamespace() {
						return null;
					}
				});
				break;
		default:
			break;
		}
        Log.d(TAG, "发送消息：" + msg.toXML());
		try {
			// With no connection yet, Constants.conn is null and the resulting exception takes the
			// same catch as a failed write.
			Constants.conn.sendPacket(msg);
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
			// The message is marked failed, listeners and ChatService are told, and it is kept in
			// its group's failed list until removeSendFaildMessage drops it.
			imMessage.messageStatus = STATUS_SENDFAILED;
			notifySendMessageFailed(imMessage);
			sendFailedNotifyService();
			addSendFaildMessage(imMessage);
			Toast toast = Toast.makeText(context, "连接聊天服务器错误, 请稍后再试！", Toast.LENGTH_SHORT);
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast(toast);
			}
			
		}
	}
	

	private void sendFailedNotifyService() {
		// The action extra tells ChatService that a send failed; no message data goes with it.
		Intent intent = new Intent(context, ChatService.class);
		intent.putExtra("action", "com.quavanor.agent.APP_SEND_MESSAGE_FAILED_ACTION");
		context.startService(intent);
	}
	
	/**
	 * 发送IQ消息，用于保持连接状态
	 */
	public void sendPacketIQ() {
		// A successful write reports connect success to listeners. Any failure, including a null
		// connection, reports a disconnect and sends the IQ-failed action to ChatService.
		try {
			Log.d(TAG, "发送IQ消息测试连接性！");
			Constants.conn.sendPacket(pingIQ);
			notifyConnectSuccess();
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
			Log.d(TAG, "发送IQ消息失败，重新连接并登录IM！");
			notifyConnectDisconnect();
			Intent intent = new Intent(context, ChatService.class);
			intent.putExtra("action", "com.quavanor.agent.APP_SEND_IQ_FAILED_ACTION");
			context.startService(intent);
		}
	}
	
	public void sendPacketAway() {
		try {
			// Same success and failure handling as sendPacketIQ, with the away presence; a failure
			// also uses the IQ-failed action.
			Constants.conn.sendPacket(presenceAwayPacket);
			notifyConnectSuccess();
		} catch (Exception e) {
			Log.d(TAG, "发送Presence消息失败，重新连接并登录IM！");
			LogUtils.e(TAG, Log.getStackTraceString(e));
			notifyConnectDisconnect();
			Intent intent = new Intent(context, ChatService.class);
			intent.putExtra("action", "com.quavanor.agent.APP_SEND_IQ_FAILED_ACTION");
			context.startService(intent);
		}
	}
	
	
	/**
	 * 发送Presence消息，用于保持连接状态
	 */
	public void sendPacketBack() {
	    try {
	        // startChat calls this when it finds the session already logged in, so listeners hear
	        // connectSuccess before imLoginSuccess runs.
	        Constants.conn.sendPacket(presenceBackPacket);
	        notifyConnectSuccess();
	    } catch (Exception e) {
	        Log.d(TAG, "发送Presence消息失败，重新连接并登录IM！");
	        LogUtils.e(TAG, Log.getStackTraceString(e));
	        notifyConnectDisconnect();
	        Intent intent = new Intent(context, ChatService.class);
            intent.putExtra("action", "com.quavanor.agent.APP_SEND_IQ_FAILED_ACTION");
            context.startService(intent);
		}
	}
	
	/**
	 * 获取IM登录状态
	 */
	private boolean obtainImLoginStatus() {
        // Checks that the socket is connected, the session is authenticated and a ping can be
        // written.
        if (Constants.conn != null && Constants.conn.isConnected() && Constants.conn.isAuthenticated()) {
            try {
                // A write that throws makes this return false, so startChat goes on to log in
                // again instead of reusing the session.
                Constants.conn.sendPacket(pingIQ);
                return true;
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
                return false;
            }
        }
        return false;
	}
		
	public void addImNotifyListener(ImNotifyListener listener) {
		synchronized (listeners) {
			// A screen that registers twice still gets each event once.
			if (listener != null && !listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}
	
	public void removeImNotifyListener(ImNotifyListener listener) {
		synchronized (listeners) {
			if (listener != null && listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}
	
	private List<ImNotifyListener> snapshotListeners() {
		synchronized (listeners) {
			// The copy is taken under the lock, so callbacks can add or remove listeners without
			// disturbing the loop that is calling them.
			return new ArrayList<ImNotifyListener>(listeners);
		}
	}
	
	private void notifyReceiveMessage(ImMessage imMsg) {
		// Runs on whichever thread calls ChatPacketListener.processPacket.
		for (ImNotifyListener listener : snapshotListeners()) {
			if (listener != null) {
				listener.onReceiveMessage(imMsg);
			}
		}
	}
	
	private void notifyLoginSuccess() {
	    // Called from imLoginSuccess, ahead of notifyConnectSuccess.
	    for (ImNotifyListener listener : listeners) {
            if (listener != null) {
                listener.loginSuccess();
            }
        }
	}
	
	private void notifySendMessageFailed(ImMessage msg) {
		// Used both for failed local sends and for error-typed packets coming back from the
		// server.
		for (ImNotifyListener listener : snapshotListeners()) {
			if (listener != null) {
				listener.onSendMessageFailed(msg);
			}
		}
	}
	
	/**
	 * 从数据库获取群聊消息
	 */
	public List<ImMessage> getLocalMessages(String groupId, int limit) {
	    // Both arguments are passed unchanged to ImMessageDb.findByGroupId.
	    return mMessageDb.findByGroupId(groupId, limit);
	}
	
	/**
	 * 批量插入消息记录
	 * @param ims
	 */
	public void insertMessageInTransaction(List<ImMessage> ims) {
	    mMessageDb.insertInTransaction(ims);
	}
	
	/**
	 * 更新某一条消息记录
	 * @param imMessage
	 */
	public void updateMessage(ImMessage imMessage) {
	    mMessageDb.update(imMessage);
	}
	
	/**
	 * 批量插入用户记录
	 * @param imUserEntities
	 */
	public void insertUserInTransaction(List<ImUserEntity> imUserEntities) {
	    userDb.insertInTransaction(imUserEntities);
	}
	
	/**
	 * 插入一条用户记录
	 * @param imUserEntity
	 */
	public void insertUser(ImUserEntity imUserEntity) {
	    userDb.insert(imUserEntity);
	}
	
	/**
     * 通过id获取用户记录
     * @param id
     * @return imUserEntity
     */
    public ImUserEntity getUserByAgentId(long id) {
        return userDb.find(id);
    }
    
    /**
     * 获取与某人群聊中的图片消息
     */
    public List<ImMessage> findImageImMessage(String messageGroup) {
        return mMessageDb.findImageImMessage(messageGroup);
    }
	
    /**
     * 消息解析
     */
    public ImMessage parserMessage(String xmlMsg) {
        // Walks the packet XML with a pull parser and fills one ImMessage. Tags are matched by
        // local name at any depth, so a repeated tag overwrites the earlier value. Empty input
        // returns a message holding only the sent-success status, and a parse error is logged and
        // returns whatever was filled so far.
        ImMessage imMessage = new ImMessage();
        imMessage.messageStatus = STATUS_SENTSUCCESS;
        if(!TextUtils.isEmpty(xmlMsg)) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(xmlMsg)); 
                int type = parser.getEventType(); 
                while (type != XmlPullParser.END_DOCUMENT) { 
                    switch (type) { 
                    case XmlPullParser.START_TAG:
                        // An iq element returns at once with no messageId, which makes
                        // ChatPacketListener ignore the packet.
                        if (parser.getName().equals("iq")) {
                            return imMessage;
                        } else if (parser.getName().equals("message")) {
                            imMessage.messageId = parser.getAttributeValue("", "id");
                            // An error-typed packet marks the message failed, and
                            // ChatPacketListener then stores it and reports it as a send failure.
                            if("error".equals(parser.getAttributeValue("", "type"))) {
                                imMessage.messageStatus = STATUS_SENDFAILED;
                            }
                            imMessage.from = parser.getAttributeValue("", "from");
                            
                            if(!TextUtils.isEmpty(imMessage.from)) {
                                // Example: from "room1@conf/12345" gives group "room1" and sender
                                // "12345"; "room1@conf" with no resource gives group "room1" and
                                // the current user id as sender.
                                String[] strArray = imMessage.from.split("/");
                                if(strArray.length > 1) {
                                    imMessage.from = strArray[1] == null ? "" : strArray[1];
                                    if(!TextUtils.isEmpty(strArray[0])) {
                                        String[] gArray = strArray[0].split("@");
                                        imMessage.messageGroup = gArray[0] == null ? "" : gArray[0];
                                    }
                                } else {
                                    String[] gArray = strArray[0].split("@");
                                    imMessage.messageGroup = gArray[0] == null ? "" : gArray[0];
                                    imMessage.from = getUserId() + "";
                                }
                            }
                            
                            // Sets text as the default; a later type tag turns it into image,
                            // project, announce or audio, keeping the side chosen here. A null
                            // user id compares as the string "null".
                            if(imMessage.from.equals(getUserId() + "")) {
                                //文本消息
                                imMessage.messageType = CHAT_TEXT_MSG_RIGHT;
                            } else {
                                //接收消息
                                imMessage.messageType = CHAT_TEXT_MSG_LEFT;
                            }
                        } else if (parser.getName().equals("img")) {
                            //解析图片
                            parser.next();
                            // next() moves to the text inside the tag; for an empty element it
                            // reaches the END_TAG, whose getText is null.
                            imMessage.imageUrl = parser.getText();
                        } else if (parser.getName().equals("type")) {
                            //消息类型
                            parser.next();
                            String mType = parser.getText();
                            
                            // The side depends on the from value read from the message tag, which
                            // comes before the rich content. announce has no left or right
                            // variant, and an unknown type keeps the text type.
                            if(mType.equals("image")) {
                                if(imMessage.from.equals(getUserId() + "")) {
                                    //发送消息
                                    imMessage.messageType = CHAT_PIC_MSG_RIGHT;
                                } else {
                                    //接收消息
                                    imMessage.messageType = CHAT_PIC_MSG_LEFT;
                                }
                            } else if(mType.equals("project")) {
                                if(imMessage.from.equals(getUserId() + "")) {
                                    imMessage.messageType = CHAT_PRO_MSG_RIGHT;
                                } else {
                                    imMessage.messageType = CHAT_PRO_MSG_LEFT;
                                }
                            } else if(mType.equals("announce")) {
                            	//接收公告信息
                            	imMessage.messageType = CHAT_ANNOUNCE;
                            } else if(mType.equals("audio")) {
                                if(imMessage.from.equals(getUserId() + "")) {
                                    imMessage.messageType = CHAT_VOICE_MSG_RIGHT;
                                } else {
                                    imMessage.messageType = CHAT_VOICE_MSG_LEFT;
                                }
                            }
                        } else if (parser.getName().equals("name")) {
                            //解析楼盘信息
                            parser.next();
                            imMessage.proName = parser.getText();
                        } else if (parser.getName().equals("city")) {
                            //解析楼盘信息
                            parser.next();
                            imMessage.proCity = parser.getText();
                        } else if (parser.getName().equals("area")) {
                            //解析楼盘信息
                            parser.next();
                            imMessage.proArea = parser.getText();
                        } else if (parser.getName().equals("commission")) {
                            //解析楼盘信息
                            parser.next();
                            imMessage.proCommission = parser.getText();
                        } else if (parser.getName().equals("body")) {
                            //解析文本消息
                            parser.next();
                            imMessage.content = parser.getText();
                        } else if (parser.getName().equals("stamp")) {
                            //消息时间
                            parser.next();
                            // messageTime is set only when a stamp tag is present and is converted
                            // by DateUtils.dateTimeToStamp.
                            imMessage.messageTime = DateUtils.dateTimeToStamp(parser.getText());
                        } else if (parser.getName().equals("projectId")) {
                            //楼盘ID
                            parser.next();
                            imMessage.projectId = parser.getText();
                        } else if (parser.getName().equals("announceId")) {
                            //公告ID
                            parser.next();
                            imMessage.announceId = parser.getText();
                        } else if (parser.getName().equals("announceBody")) {
                            //公告内容
                            parser.next();
                            imMessage.announceBody = parser.getText();
                        } 
                        //添加imgWidth, imgHeight, imagePath
                        else if(parser.getName().equals("imgWidth")) {
                        	parser.next();
                        	imMessage.imgWidth = parser.getText();
                            
                        } 
                        else if(parser.getName().equals("imgHeight")) {
                        	parser.next();
                        	imMessage.imgHeight = parser.getText();
                            
                        } 
                        else if(parser.getName().equals("A_imagePath")) {
                        	parser.next();
                        	imMessage.imagePath = parser.getText();
                        } else if(parser.getName().equals("audio")) {
                            parser.next();
                            imMessage.soundUrl = parser.getText();
                        } else if(parser.getName().equals("seconds")) {
                            parser.next();
                            imMessage.soundSecond = parser.getText();
                        } else if(parser.getName().equals("soundPath")) {
                            parser.next();
                            imMessage.soundPath = parser.getText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    } 
                    // Visits every parser event, so nested tags inside rich are reached without
                    // descending explicitly.
                    type = parser.next(); 
                } 
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        return imMessage;
    }
    
	/**
	 * Close, close on error, each reconnect attempt and a failed reconnect are all reported to
	 * listeners as a disconnect; only a successful reconnect reports connect success.
	 */
	@Override
	public void connectionClosed() {
		notifyConnectDisconnect();
	}

	@Override
	public void connectionClosedOnError(Exception e) {
		notifyConnectDisconnect();
	}

	@Override
	public void reconnectingIn(int count) {
		// The number Smack passes here is only logged.
		Log.d(TAG, "断线重连第" + count + "次！");
		notifyConnectDisconnect();
	}

	@Override
	public void reconnectionFailed(Exception e) {
		notifyConnectDisconnect();
	}

	@Override
	public void reconnectionSuccessful() {
		notifyConnectSuccess();
	}
	
	private void notifyConnectDisconnect() {
	    for (ImNotifyListener listener : listeners) {
            if (listener != null) {
                listener.connectDisconnect();
            }
        }
	}
	
	private void notifyConnectSuccess() {
	    for (ImNotifyListener listener : listeners) {
            if (listener != null) {
                listener.connectSuccess();
            }
        }
	}
	
	/**
	 * Registered with a null filter, so it receives every packet on the connection.
	 */
	class ChatPacketListener implements PacketListener {

		@Override
		public void processPacket(Packet packet) {
		    try {
				String xmlMsg = packet.toXML();
				Log.d(TAG, "接收到消息：" + xmlMsg);
				ImMessage imMessage = parserMessage(xmlMsg);
				// Packets with no id, such as iq, are skipped; every other one is stored, failed
				// ones included, then routed to either the received or the send-failed callbacks.
				if(!TextUtils.isEmpty(imMessage.messageId)) {
					mMessageDb.insert(imMessage);
				
					if (imMessage.messageStatus != ImSingleton.STATUS_SENDFAILED) {
						notifyReceiveMessage(imMessage);
					} else {
						notifySendMessageFailed(imMessage);
					}
				}
			} catch (Exception e) {
				// Catches anything thrown by parsing, storage or listeners, so one bad packet does
				// not propagate out of processPacket.
				Log.e(TAG, Log.getStackTraceString(e));
			}
			
		}
	}
}
