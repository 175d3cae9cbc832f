// Stand-in for alibaba vlayout (com.alibaba.android.vlayout; not served by any registry): only the
// members this project calls.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A vertical grid of SPANS columns: every row takes the whole width, except the rows of a
 * GridLayoutHelper, which take SPANS / its span count (the DelegateAdapter set on the view tells
 * which helper a position belongs to).
 */
public class VirtualLayoutManager extends GridLayoutManager {

    /** Divisible by 1 to 6, so grids of 2, 3, 4, 5 or 6 columns come out even. */
    static final int SPANS = 60;

    public VirtualLayoutManager(Context context) {
        super(context, SPANS);
    }

    void attach(final DelegateAdapter adapter) {
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = adapter.findLayoutHelper(position);
                return helper == null ? SPANS : SPANS / helper.getSpanCount();
            }
        });
    }
}
