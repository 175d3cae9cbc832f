// Stand-in for the Umeng update agent (not served by any registry): only the members this project calls.
// There is no app store here: every check answers "no update" (UmengUpdateListener.NO_UPDATE).
package com.umeng.update;

import android.content.Context;

public class c {
    private static UmengUpdateListener listener;

    /** Sets who is told the result of the next check. */
    public static void a(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Checks for a newer version. */
    public static void b(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(UmengUpdateListener.NO_UPDATE, null);
        }
    }
}
