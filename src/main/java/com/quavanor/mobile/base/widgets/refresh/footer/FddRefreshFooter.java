/*
 * Abstract base that combines an Android View with the SmartRefreshLayout RefreshFooter contract.
 * Subclasses get the four standard view constructors and must supply every footer callback
 * themselves.
 */
package com.quavanor.mobile.base.widgets.refresh.footer;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public abstract class FddRefreshFooter extends View implements RefreshFooter {
    public FddRefreshFooter(Context context) {
        super(context);
    }

    public FddRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FddRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only usable on API 21 and later, where View gained the four-argument constructor that takes
     * a default style resource.
     */
    @TargetApi(21)
    public FddRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
