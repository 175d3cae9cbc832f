// Stand-in for the Umeng feedback SDK's conversation (not served by any registry): only the members this
// project calls. There is no server: sync answers at once, the user's replies count as sent and no
// developer reply ever arrives.
package com.umeng.fb.b;

import java.util.ArrayList;
import java.util.List;

public class b {
    /** Told the outcome of a sync: the developer replies received and the user replies sent. */
    public interface SyncListener {
        void onReceiveDevReply(List<i> devReplies);

        void onSendUserReply(List<i> userReplies);
    }

    private final List<i> replies = new ArrayList<i>();
    private final List<i> unsent = new ArrayList<i>();

    /** Adds a reply of the user, sent at the next sync. */
    public synchronized void a(String content) {
        i reply = new i(content, "user_reply");
        replies.add(reply);
        unsent.add(reply);
    }

    /** Syncs the conversation and tells the listener. */
    public void a(SyncListener listener) {
        List<i> sent;
        synchronized (this) {
            sent = new ArrayList<i>(unsent);
            unsent.clear();
        }
        listener.onReceiveDevReply(new ArrayList<i>());
        listener.onSendUserReply(sent);
    }

    /** All replies, oldest first. */
    public synchronized List<i> a() {
        return replies;
    }
}
