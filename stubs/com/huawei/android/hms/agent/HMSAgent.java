// Stand-in for the Huawei HMS push agent (not served by any registry): only the members this project calls; no network.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

/** HMS agent. There are no HMS services here, so connecting and getting a token fail. */
public final class HMSAgent {
    /** Result code: HMS is not available on this device. */
    public static final int RESULT_UNAVAILABLE = -1005;

    private static Application application;

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        application = app;
        return true;
    }

    public static void connect(Activity activity, ConnectHandler callback) {
        if (callback != null) {
            callback.onConnect(RESULT_UNAVAILABLE);
        }
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(RESULT_UNAVAILABLE, null);
            }
        }
    }
}
