package com.prinonia.mobile.esfagent.activity;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;

/**
 * The answer to putting a house back on sale where the caller does not wait for it: nothing is done
 * on success, and a failure or network error keeps the default toast (false: not handled here).
 */
public class MyHouseOnlineListener implements UIDataListener<Boolean> {

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(Boolean data, String rspCode, String rspMsg) {
    }

    @Override
    public boolean onError(VolleyError error) {
        return false;
    }

    @Override
    public boolean onFail(Boolean data, String code, String msg) {
        return false;
    }

    @Override
    public void onFinished(boolean isResponseSuc) {
    }
}
