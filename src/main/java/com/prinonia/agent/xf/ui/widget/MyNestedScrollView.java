/*
 * Stretches a header view while the user drags down from the top of this scroll view, and asks a
 * listener to refresh when the drag goes far enough. setView hands over the header and its resting
 * height. dispatchTouchEvent watches each gesture, resizes the header during the drag through its
 * layout params, and restores the resting height when the finger lifts or the gesture is
 * cancelled. Every event is still passed on to the normal scrolling logic.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.mobile.xf.utils.DensityUtil;

public class MyNestedScrollView extends NestedScrollView {
    private Rect rect = new Rect();
    /**
     * Set once a downward drag from the top has resized the header; only then do ACTION_UP and
     * ACTION_CANCEL restore it.
     */
    private boolean isMoved = false;
    /**
     * Damping factor: the header grows by half the finger's travel.
     */
    private static final float MOVE_MODE = 0.5f;
    OnRefreshListener mListener;
    private Context context;
    public MyNestedScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyNestedScrollView(Context context) {
        super(context);
        this.context = context;
    }

    private View child,view;
    private boolean isTop = false;
    private float startY;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // canDropDown checks only this first child, and it reads it on every down and move
            // event.
            child = getChildAt(0);
        }
    }

    /**
     * Damped drag distance in pixels; 260 is both the cap on growth and the threshold for a
     * refresh.
     */
    int mDiffY;
    ViewGroup.LayoutParams linearParams;
    int vieTop;

    public void setView(View view) {
        linearParams = view.getLayoutParams(); //取控件当前的布局参数
        // Resting header height is 230dp in pixels. The view must already have layout params,
        // since they are read here once and then changed in place.
        vieTop=DensityUtil.dip2px(context, 230);
        this.view=view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(view==null){
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTop=canDropDown();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE://笔头滑动事件
                if (!canDropDown()) {
                    break;
                }
                // Example: a 300px drag gives mDiffY 150 and a header of vieTop+150. From a 520px
                // drag on, mDiffY reaches 260, the header stops growing, and lifting the finger
                // will refresh.
                int _diffy = (int) (ev.getY() - startY);
                if (isTop && _diffy > 0) {
                    mDiffY = (int) (_diffy * MOVE_MODE);
                    if (mDiffY < 260) {
                        linearParams.height=vieTop+mDiffY;
                        view.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
                    }
                    isMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP://笔头抬起事件
                if (isMoved) {
                    if (260 <= mDiffY) {
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                    linearParams.height=vieTop;
                    view.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
                    isTop = false;
                    isMoved = false;
                    startY = 0;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isMoved) {
                    linearParams.height=vieTop;
                    view.setLayoutParams(linearParams);
                    isTop = false;
                    isMoved = false;
                    startY = 0;
                }
                mDiffY = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Needs a child from inflation. This call also overwrites isTop, so the
     * ACTION_DOWN value is replaced on each move.
     */
    private boolean canDropDown() {
        if (child.getVisibility()==View.VISIBLE && getScrollY() == 0) {
            isTop = true;
        }else {
            isTop = false;
        }
        return isTop;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }
}
