package com.prinonia.agent.xf.application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.quavanor.app.model.User;
import com.prinonia.agent.mobile.xf.MyXfContext;

/**
 * The new-house module's view of the app's Application (MyXfContext): the Application itself
 * through get(), the logged-in user and shared options through getInstance().
 */
public class AppXfContext {

    private static final AppXfContext sInstance = new AppXfContext();

    /** Same options as MyXfContext's; set when the Application exists. */
    public DisplayImageOptions getIconOptions;
    public DisplayImageOptions getIconOptions2;

    private AppXfContext() {
    }

    /** The Application, as a Context; null before it is created. */
    public static MyXfContext get() {
        return MyXfContext.get();
    }

    public static AppXfContext getInstance() {
        MyXfContext app = MyXfContext.getMyInstance();
        if (app != null && sInstance.getIconOptions == null) {
            sInstance.getIconOptions = app.getIconOptions;
            sInstance.getIconOptions2 = app.getIconOptions2;
        }
        return sInstance;
    }

    public User getCurrentUser() {
        return MyXfContext.getMyInstance().getCurrentUser();
    }

    /** The logged-in agent's id, or null. */
    public Long getUserId() {
        return MyXfContext.getMyInstance().getUserId_2();
    }

    public String getSessionKey() {
        return MyXfContext.getMyInstance().getSessionKey();
    }

    public String getVersion() {
        return MyXfContext.getAppVersion();
    }

    public String getPostDartCacheKey(int projectId) {
        return MyXfContext.getMyInstance().getPostDartCacheKey(projectId);
    }
}
