package com.quavanor.app.ui.widget.CardContainer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.quavanor.app.ui.widget.CardContainer.model.CardModel;

/**
 * A stack of cards from a {@link SimpleCardStackAdapter}: the adapter's last card lies on top.
 * Dragging the top card sideways past a quarter of the width, or {@link #flingTopCard(float, float)},
 * takes it away and tells its model's dismiss listener the side (left for a negative x).
 */
public class CardContainer extends FrameLayout {

    private float downX;
    private boolean dragging;

    public CardContainer(Context context) {
        super(context);
    }

    public CardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View card = adapter.getView(i, null, this);
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The card on top, null when the stack is empty. */
    public View getTopCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** Takes the top card away to the side of velocityX (left when negative). */
    public void flingTopCard(float velocityX, float velocityY) {
        View top = getTopCard();
        if (top == null) {
            return;
        }
        removeView(top);
        Object tag = top.getTag();
        if (tag instanceof CardModel && ((CardModel) tag).getOnCardDismissedListener() != null) {
            CardModel.OnCardDismissedListener listener = ((CardModel) tag).getOnCardDismissedListener();
            if (velocityX < 0) {
                listener.onDismissLeft();
            } else {
                listener.onDismissRight();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > 8 * getResources().getDisplayMetrics().density) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = getTopCard();
        if (top == null) {
            return false;
        }
        float dx = event.getX() - downX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(dx) > getWidth() / 4f && event.getAction() == MotionEvent.ACTION_UP) {
                    flingTopCard(dx, 0);
                } else {
                    top.setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }
}
