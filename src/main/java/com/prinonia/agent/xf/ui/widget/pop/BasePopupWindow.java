package com.prinonia.agent.xf.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width pop-up built from a layout (getLayoutId): its views are found in initFindViews, set up
 * in initValue and wired in initViewsEvent, in that order, when it is created. Entry clicks go to
 * the listener given at construction (clickListener).
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Context context;
    protected View contentView;
    protected View.OnClickListener clickListener;

    public BasePopupWindow(Context context) {
        this(context, null);
    }

    public BasePopupWindow(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        initFindViews();
        initValue();
        initViewsEvent();
    }

    protected abstract int getLayoutId();

    public abstract void initFindViews();

    public void initValue() {
    }

    public void initViewsEvent() {
    }
}
