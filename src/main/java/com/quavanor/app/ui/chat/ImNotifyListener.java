/*
 * Callbacks for received chat messages, failed sends, successful login, and the connection
 * dropping or coming back.
 */
package com.quavanor.app.ui.chat;

import com.prinonia.agent.xf.entity.pojo.im.ImMessage;

public interface ImNotifyListener {

	/**
	 * 接收到聊天消息
	 */
	void onReceiveMessage(ImMessage imMessage);
	
	void connectDisconnect();
    
	void connectSuccess();
	
	void loginSuccess();
	
	void onSendMessageFailed(ImMessage msg);
}
