/*
 * Widget helper contract: showing and closing a progress message, a toast, showing and hiding the
 * keyboard, and a Context getter.
 */
package com.prinonia.agent.mobile.xf.iface;

import android.content.Context;

public interface InitWidgetInterface {

    public void toShowProgressMsg(String msg);

    public void toCloseProgressMsg();

    public void toShowToast(String msg);

    public void toShowKeyboard();

    public void toHideKeyboard();

    public Context getMyContext();
}
