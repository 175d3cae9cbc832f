package com.prinonia.agent.xf.ui.base;

import android.support.v4.app.FragmentActivity;

import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.xf.application.AppXfContext;

/** Base of the new-house screens that lay themselves out (the splash): the app and the signed-in agent. */
public class BaseFragmentActivity extends FragmentActivity {

    public MyXfContext getAppContext() {
        return (MyXfContext) getApplicationContext();
    }

    public FragmentActivity getActivity() {
        return this;
    }

    /** The page address reported to analytics; null when the page reports none. */
    public String getCurrentPageURL() {
        return null;
    }

    /** The signed-in agent's server id, 0 with nobody signed in. */
    public Long getUserServerId() {
        Long userId = AppXfContext.getInstance().getUserId();
        return userId != null ? userId : 0L;
    }
}
