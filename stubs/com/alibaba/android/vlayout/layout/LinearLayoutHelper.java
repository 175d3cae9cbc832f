// Stand-in for alibaba vlayout (com.alibaba.android.vlayout; not served by any registry): only the
// members this project calls.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Rows one under another, divided by dividerHeight px. */
public class LinearLayoutHelper extends LayoutHelper {

    protected int mDividerHeight;

    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }
}
