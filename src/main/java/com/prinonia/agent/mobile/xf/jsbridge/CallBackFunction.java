/*
 * Callback that takes a single string reply for a handled request.
 */
package com.prinonia.agent.mobile.xf.jsbridge;

public interface CallBackFunction {
	void onCallBack(String data);
}
