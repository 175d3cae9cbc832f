package com.quavanor.mobile.plugin.im;

import java.io.Serializable;

/**
 * Home of the chat list's session row. The list screen itself is not in this code base; the chat
 * page and the host application (BaseChatActivity.OnChatListener) exchange SessionInfo rows.
 */
public class QJChatListActivity {

    /** One chat session as the host's server describes it; passed between screens as "info". */
    public static class SessionInfo implements Serializable {
        public String sessionId;
        public String displayName;
        public String avatarUrl;
        public String subtitle;
        /** 0: an appointment can be made, 2: the peer can be phoned, other: no action. */
        public int state;
        public String label;
        public String tag;
        public String description;
        public String note;
        public long timestamp;
        /** Text of the last message, shown under the name. */
        public String lastMessage;
    }
}
