/*
 * Callback that receives a single string message from an edit-text event.
 */
package com.prinonia.agent.mobile.xf.iface;

public interface IEditTextCallBackInterface {

    public void editTextCallBackEvent( String msg);
}
