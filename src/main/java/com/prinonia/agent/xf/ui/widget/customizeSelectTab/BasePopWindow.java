/*
 * Abstract full-screen PopupWindow base: a subclass supplies a layout id through getLayoutId, and
 * initView inflates that layout as a focusable content view filling the parent. The constructor
 * only stores the context, so a subclass must call initView itself once any fields its setup reads
 * are set. The size helpers return the content view's measured size, measuring it first if no
 * layout pass has happened yet.
 */
package com.prinonia.agent.xf.ui.widget.customizeSelectTab;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopWindow extends PopupWindow {
    /**        内容view        */
    public View contentView;
    /**        上下文对象        */
    protected Context context;
    public boolean mShowPopCenter;

    public BasePopWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**        获取内容view的高度        */
    protected int getContentViewHeight() {
        View v = getContentView();
        int h = v.getMeasuredHeight();
        if (h <= 0) {
            // Passing 0 for both specs means UNSPECIFIED with size 0, so the view reports the size
            // it wants, unconstrained by any parent.
            v.measure(0, 0);
            h = v.getMeasuredHeight();
        }
        return h;
    }

    /**        获取内容view的宽度        */
    protected int getContentViewWidth() {
        View v = getContentView();
        int w = v.getMeasuredWidth();
        if (w <= 0) {
            v.measure(0, 0);
            w = v.getMeasuredWidth();
        }
        return w;
    }

    protected abstract int getLayoutId();

    /**
     * Every later call to getContentView depends on this having run, so a subclass that overrides
     * it must call super first.
     */
    protected void initView(){
        // With a null root the layout's own root layout params are dropped, which is why width and
        // height are set on the window below.
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

}
