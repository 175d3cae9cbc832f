// Stand-in for the ViewServer debugging helper (com.android.debug.hv, not served by any registry):
// only the members this project calls. It keeps the windows an app registers, and which one has the
// focus, for the view hierarchy viewer; no socket is opened.
package com.android.debug.hv;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class ViewServer {

    private static ViewServer sServer;

    private final Set<Activity> windows = new LinkedHashSet<>();
    private Activity focusedWindow;

    private ViewServer() {
    }

    public static synchronized ViewServer get(Context context) {
        if (sServer == null) {
            sServer = new ViewServer();
        }
        return sServer;
    }

    public synchronized void addWindow(Activity activity) {
        windows.add(activity);
    }

    public synchronized void removeWindow(Activity activity) {
        windows.remove(activity);
        if (focusedWindow == activity) {
            focusedWindow = null;
        }
    }

    public synchronized void setFocusedWindow(Activity activity) {
        focusedWindow = activity;
    }
}
