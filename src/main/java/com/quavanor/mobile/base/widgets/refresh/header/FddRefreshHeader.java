/*
 * Abstract base that pairs an Android View with the RefreshHeader contract. It forwards the four
 * standard view constructors and leaves all header callbacks to subclasses.
 */
package com.quavanor.mobile.base.widgets.refresh.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public abstract class FddRefreshHeader extends View implements RefreshHeader {

    public FddRefreshHeader(Context context) {
        super(context);
    }

    public FddRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FddRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21 on.
     */
    @TargetApi(21)
    public FddRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
