// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.proto.model;

import java.util.ArrayList;
import java.util.List;

public class SessionProto {
    /** The answer to a session query: the IM sessions of the asked users. */
    public static class Session {
        public SessionList sessionList = new SessionList();
        public SessionList getSessionList() { return sessionList; }

        public static class SessionList {
            public List<SessionItem> items = new ArrayList<SessionItem>();
            public List<SessionItem> getItemsList() { return items; }
        }

        public static class SessionItem {
            public String sessionId;
            public String getSessionId() { return sessionId; }
            public String displayName;
            public String getDisplayName() { return displayName; }
            public String avatarUrl;
            public String getAvatarUrl() { return avatarUrl; }
            public String subtitle;
            public String getSubtitle() { return subtitle; }
            public int state;
            public int getState() { return state; }
            public String label;
            public String getLabel() { return label; }
            public String tag;
            public String getTag() { return tag; }
            public String description;
            public String getDescription() { return description; }
            public String note;
            public String getNote() { return note; }
            public long timestamp;
            public long getTimestamp() { return timestamp; }
        }
    }
}
