/*
 * ScrollView that hands horizontal drags to its children and reports its vertical scroll position
 * to a listener, both during touch and through the fling that follows. While the finger is down,
 * onTouchEvent reports each new scroll Y. On release it posts a message that MyHandler keeps
 * reposting every 5 ms while the position still changes, then reports once more when it settles.
 * MyHandler is an inner class, so it shares mLastScrollY and the listener with the view, and it
 * reaches the view itself through a weak reference.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.prinonia.mobile.esfagent.utils.AgentLog;

import java.lang.ref.WeakReference;

public class ScrollViewExtend extends ScrollView {

    private int mLastScrollY;
    private OnScrollListner mOnScrollListener;
    /**
     * Created along with the view, so the handler is bound to the looper of the thread that
     * constructs it.
     */
    private MyHandler mMyHandler = new MyHandler(new WeakReference<ScrollView>(this));

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Absolute drag distances for the current gesture and the previous touch point, reset on each
     * ACTION_DOWN.
     */
    private float xDistance, yDistance, xLast, yLast;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //每次进行down操作的时候，记录起始的坐标
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // Once total horizontal motion exceeds vertical, refuse to intercept so a child
                // can handle the swipe; ties and vertical drags go to ScrollView's own
                // interception logic.
                if (xDistance > yDistance) {
                    //如果是横向滑动
                    return false;
                } else {
                    // 如果是竖向滑动
                }
                break;

            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListner listener) {
        mOnScrollListener = listener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Checked before super handles the event, so the Y reported is the one left by the
        // previous event.
        if (mLastScrollY != getScrollY()) {
            mLastScrollY = getScrollY();
            if (null != mOnScrollListener)
                mOnScrollListener.onScrollListener(mLastScrollY);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // After a 10 ms delay, start polling the scroll position so that movement after
                // release is also reported; 1 is MSG_CHECK_SCROLL_STILL.
                mMyHandler.sendEmptyMessageDelayed(1, 10);
                break;
        }

        return super.onTouchEvent(ev);
    }

    public static interface OnScrollListner {
        public void onScrollListener(int y);
    }

    private class MyHandler extends Handler {
        public static final int MSG_CHECK_SCROLL_STILL = 1;

        private WeakReference<ScrollView> wScrollView;

        public MyHandler(WeakReference<ScrollView> scrollView) {
            wScrollView = scrollView;
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (null == wScrollView) return;

            ScrollView scrollView = wScrollView.get();
            if (null == scrollView) return;

            switch (what) {
                case MSG_CHECK_SCROLL_STILL: {
                    // Still moving: report the new Y and check again in 5 ms.
                    if (mLastScrollY != scrollView.getScrollY()) {
                        AgentLog.d("ScrollViewExtend", "lastY = " + mLastScrollY + ", scrollY=" + scrollView.getScrollY());
                        mLastScrollY = scrollView.getScrollY();

                        if (mOnScrollListener != null) mOnScrollListener.onScrollListener(mLastScrollY);

                        this.sendEmptyMessageDelayed(MSG_CHECK_SCROLL_STILL, 5);
                    } else {
                        AgentLog.d("ScrollViewExtend + end", "lastY = " + mLastScrollY + ", scrollY=" + scrollView.getScrollY());
                        // Position settled: report it one final time, even though the value has
                        // not changed, and stop polling.
                        if (mOnScrollListener != null) mOnScrollListener.onScrollListener(mLastScrollY);
                    }
                }
                break;
            }
        }
    }
}
