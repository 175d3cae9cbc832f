// Stand-in for the Umeng social share SDK (not served by any registry): only the members this project calls.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

/** Settings of the share service: whether it shows toasts and the sign-on handlers it knows. */
public class SocializeConfig {
    private boolean showToast = true;
    private final List<UMSsoHandler> ssoHandlers = new ArrayList<>();

    public void closeToast() {
        showToast = false;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.add(handler);
    }

    public List<UMSsoHandler> getSsoHandlers() {
        return ssoHandlers;
    }
}
