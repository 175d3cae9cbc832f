/*
 * A FrameLayout that treats a mostly horizontal drag as a page swipe for a shop-sharing view.
 * onInterceptTouchEvent compares each move with the previous touch point. When horizontal travel
 * is larger, it takes over the gesture, calls the listener's right or left method, and steps a
 * page counter that it keeps between 0 and size. The new counter value is then reported through
 * count.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 业服移动店铺分享，可滑动，同时触发更新indector
 */

public class EsfFramelayoutWithPageIndector extends FrameLayout {
    /**
     * The last touch position seen here; it is updated on every event, including ACTION_DOWN, so
     * the first move delta is measured from the down point.
     */
    private int mLastXIntercept;
    private int mLastYIntercept;

    private slideListener listener;

    /**
     * Upper bound for index; while it is 0, index stays at 0.
     */
    private int size = 0;

    /**
     * The counter is not reset here, so a new size applies to the current index.
     */
    public void setListener(slideListener listener, int size) {
        this.size = size;
        this.listener = listener;
    }

    /**
     * The current page counter reported through count, kept within 0 to size.
     */
    private int index = 0;

    public EsfFramelayoutWithPageIndector(@NonNull Context context) {
        this(context, null);
    }

    public EsfFramelayoutWithPageIndector(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EsfFramelayoutWithPageIndector(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - mLastXIntercept;
                int deltaY = y - mLastYIntercept;
                // 横向滑动时拦截，并通知翻页
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    // Returning true cancels the child's touch and sends the rest of the gesture
                    // to this view's onTouchEvent, so the paging below fires at most once per
                    // gesture.
                    intercepted = true;
                    if (listener != null) {
                        // A drag to the right calls right and increments the counter; for example,
                        // with size 3 and index 3 it stays at 3. The upper clamp is size itself,
                        // not size minus 1.
                        if (deltaX > 0) {
                            listener.right();
                            index++;
                            if (index > size)
                                index = size;
                            listener.count(index);
                        } else {
                            // deltaX is never 0 here because its absolute value exceeds that of
                            // deltaY, so this branch means a drag to the left; the counter is
                            // decremented and stops at 0.
                            listener.left();
                            index--;
                            if (index < 0)
                                index = 0;
                            listener.count(index);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Stored for every action so the next move is measured from this point.
        mLastXIntercept = x;
        mLastYIntercept = y;
        return intercepted;
    }

    public interface slideListener {
        void left();

        void right();

        void count(int i);
    }
}
