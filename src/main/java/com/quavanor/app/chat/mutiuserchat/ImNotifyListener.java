/*
 * Callback contract for IM events: message arrival, message status changes and connection state.
 */
package com.quavanor.app.chat.mutiuserchat;

import com.quavanor.app.chat.vo.ImMessage;

public interface ImNotifyListener {
	public void onMessageReceived(final ImMessage message);
	public void onMessageStatusChanged(final ImMessage message);

	public void onConnected();

	public void onDisconnected();

	public void onConnectionError();
}
