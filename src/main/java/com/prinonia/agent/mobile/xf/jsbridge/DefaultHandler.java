/*
 * Fallback BridgeHandler that ignores its input and, when given a callback, replies with a fixed
 * string.
 */
package com.prinonia.agent.mobile.xf.jsbridge;

public class DefaultHandler implements BridgeHandler {

	String TAG = "DefaultHandler";

	@Override
	public void handler(String data, CallBackFunction function) {
		if(function != null){
			function.onCallBack("DefaultHandler response data" );
		}
	}

}
