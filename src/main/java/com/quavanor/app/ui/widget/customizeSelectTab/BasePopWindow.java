/*
 * Abstract full-screen popup: a subclass supplies a layout id and calls initView, which inflates
 * that layout into contentView and sets up a focusable window that fills its parent. The two size
 * helpers report the content's measured size and measure it on demand when no layout pass has run
 * yet.
 */
package com.quavanor.app.ui.widget.customizeSelectTab;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Description 弹出框的基类
 */
public abstract class BasePopWindow extends PopupWindow{

    public View contentView;

    protected Context context;

    public boolean active;

    /**
     * Nothing is inflated here, so a subclass must call initView itself once the fields that its
     * initView reads are set.
     */
    public BasePopWindow(Context context) {
        super(context);
        this.context = context;
    }

    protected abstract int getLayoutId();

    /**
     * 设置内容视图
     */
    protected void initView(){
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A non-null background together with focusable is what lets taps outside the window and
        // the back key close it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    /** 获取内容的高*/
    protected int getContentHeight() {
        View v = getContentView();
        int h = v.getMeasuredHeight();
        // A height of 0 means the view has not been measured yet; measure(0, 0) passes UNSPECIFIED
        // specs, so the view reports its natural size.
        if (h <= 0){
            v.measure(0, 0);
            h = v.getMeasuredHeight();
        }
        return h;
    }

    /** 获取内容的宽 */
    protected int getContentWidth() {
        View v = getContentView();
        int w = v.getMeasuredWidth();
        if (w <= 0){
            v.measure(0, 0);
            w = v.getMeasuredWidth();
        }
        return w;
    }

}
