package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh for the home page: a gesture that starts on the member card (setView) or its
 * background (setMyVipBg), or that moves more sideways than down, is left to the children instead of
 * being taken as a pull.
 */
public class MySwiperefreshlayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private View mView;
    private View mVipBg;
    private float startX, startY;
    private boolean leaveToChild;

    public MySwiperefreshlayout(Context context) {
        this(context, null);
    }

    public MySwiperefreshlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setView(View view) {
        this.mView = view;
    }

    public void setMyVipBg(View vipBg) {
        this.mVipBg = vipBg;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                leaveToChild = isOn(mView, ev) || isOn(mVipBg, ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                if (leaveToChild || (dx > touchSlop && dx > dy)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private static boolean isOn(View v, MotionEvent ev) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
