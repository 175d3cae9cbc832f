/*
 * Declares setters a pull-to-refresh layout implements for its last-updated text, loading
 * drawable, pull, refreshing and release labels, and text typeface.
 */
package com.prinonia.agent.xf.ui.widget.lv;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * 拉刷新布局
 */
public interface ILoadingLayout {

    public void setLastUpdatedLabel(CharSequence label);

    
    public void setLoadingDrawable(Drawable drawable);
    
    
    public void setPullLabel(CharSequence label);
    
    
    public void setRefreshingLabel(CharSequence label);
    
    
    public void setReleaseLabel(CharSequence label);

    
    public void setTextTypeface(Typeface tf);

}
