// Stand-in for alibaba vlayout (com.alibaba.android.vlayout; not served by any registry): only the
// members this project calls.
package com.alibaba.android.vlayout.layout;

/** A row that sticks to the top (shown here as an ordinary full-width row). */
public class StickyLayoutHelper extends LinearLayoutHelper {

    protected boolean mStickyStart;

    public StickyLayoutHelper() {
        this(true);
    }

    public StickyLayoutHelper(boolean stickyStart) {
        mStickyStart = stickyStart;
    }
}
