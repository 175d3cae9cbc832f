// Stand-in for the Umeng feedback SDK's agent (not served by any registry): only the members this project
// calls. Nothing leaves the device: the conversation is kept in memory for the life of the process.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.b.b;
import com.umeng.fb.b.k;

public class b_2 {
    private static final b CONVERSATION = new b();
    private static k userInfo;

    public b_2(Context context) {
    }

    /** Sets the user's contact info sent with the feedback. */
    public void a(k info) {
        userInfo = info;
    }

    /** Sends the user info (nothing to send here). */
    public void k() {
    }

    /** The default conversation. */
    public b b() {
        return CONVERSATION;
    }
}
