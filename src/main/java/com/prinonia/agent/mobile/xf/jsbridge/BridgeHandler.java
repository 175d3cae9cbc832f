/*
 * Receives a data string and may answer through the given callback.
 */
package com.prinonia.agent.mobile.xf.jsbridge;

public interface BridgeHandler {
	void handler(String data,CallBackFunction callBackFunction);

}
