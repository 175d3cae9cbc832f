// Stand-in for alibaba vlayout (com.alibaba.android.vlayout; not served by any registry): only the
// members this project calls.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Rows of spanCount equal columns, with gaps in px between them. */
public class GridLayoutHelper extends LayoutHelper {

    private final int mSpanCount;
    private int mHGap;
    private int mVGap;
    private boolean mAutoExpand = true;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

    public void setGap(int gap) {
        mHGap = gap;
        mVGap = gap;
    }

    public void setHGap(int hGap) {
        mHGap = hGap;
    }

    public void setVGap(int vGap) {
        mVGap = vGap;
    }

    /** Whether a last, incomplete row stretches over the whole width. */
    public void setAutoExpand(boolean autoExpand) {
        mAutoExpand = autoExpand;
    }
}
