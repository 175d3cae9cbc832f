package com.quavanor.mobile.plugin.im;

import android.content.Context;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeMessage;
import com.quavanor.mobile.plugin.im.chat.BaseChatActivity;

/**
 * The role the host application plays in chat, set once at start. init also registers the host
 * application as the plugin's session source (OnChatListener) and event tracker (ImBridge) when
 * it implements them.
 */
public final class AppRole {

    public enum RoleType {
        AGENT
    }

    private static RoleType roleType;
    private static ImBridge bridge;

    private AppRole() {
    }

    public static void init(Context context, RoleType type) {
        roleType = type;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app instanceof BaseChatActivity.OnChatListener) {
            BaseChatActivity.setOnChatListener((BaseChatActivity.OnChatListener) app);
        }
        if (app instanceof ImBridge) {
            bridge = (ImBridge) app;
        }
    }

    public static RoleType getRoleType() {
        return roleType;
    }

    public static ImBridge getBridge() {
        return bridge;
    }

    /** Sends through the IM API and returns its code (0: accepted). */
    public static int sendMessage(GotyeMessage message) {
        return GotyeAPI.getInstance().sendMessage(message);
    }

    /** On logout: forgets the role and the host's listeners and closes the IM session. */
    public static void reset() {
        roleType = null;
        bridge = null;
        BaseChatActivity.setOnChatListener(null);
        GotyeAPI.getInstance().logout();
    }
}
