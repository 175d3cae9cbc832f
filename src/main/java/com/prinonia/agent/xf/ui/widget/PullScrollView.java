package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that, when pulled down at its top by more than a quarter of its height and let go,
 * tells its OnTurnListener.
 */
public class PullScrollView extends ScrollView {

    private OnTurnListener turnListener;
    private float downY = -1;

    public PullScrollView(Context context) {
        super(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTurnListener(OnTurnListener turnListener) {
        this.turnListener = turnListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = getScrollY() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && getScrollY() == 0 && ev.getY() - downY > getHeight() / 4f
                        && turnListener != null) {
                    turnListener.onTurn();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnTurnListener {
        void onTurn();
    }
}
