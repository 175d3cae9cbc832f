// Stand-in for the Umeng social share SDK (not served by any registry): only the members this project calls.
package com.umeng.socialize.sso;

/** A platform handler; addToSocialSDK registers it with the share service. */
public class UMSsoHandler {
    private boolean added;

    public void addToSocialSDK() {
        added = true;
    }

    public boolean isAdded() {
        return added;
    }
}
