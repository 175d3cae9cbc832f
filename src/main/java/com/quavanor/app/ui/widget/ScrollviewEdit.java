/*
 * A ScrollView that never intercepts touches, so children such as edit fields receive them, and
 * that scrolls from the touches it gets only while scrollEnabled is true.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollviewEdit extends ScrollView {
    /**
     * 是否可以滚动的标记
     */
    private boolean scrollEnabled = true;

    public ScrollviewEdit(Context context) {
        this(context, null);
    }

    public ScrollviewEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling disabled, false is returned and the event is not consumed here.
        return scrollEnabled && super.onTouchEvent(ev);
    }

    /**
     * 是否可以滚动
     */
    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * 设置是否可以滚动
     */
    public void setScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
