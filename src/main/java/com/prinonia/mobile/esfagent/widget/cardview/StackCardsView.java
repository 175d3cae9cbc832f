package com.prinonia.mobile.esfagent.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's cards as a stack, the first on top. The top card follows a horizontal drag;
 * dragged past a third of the width (or removed with removeCover) it leaves the stack and the next
 * card comes up. Listeners hear the drag progress and each dismissal.
 */
public class StackCardsView extends FrameLayout {

    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;
    private static final int VISIBLE_CARDS = 3;

    /** Told how far the top card is dragged and when a card leaves. */
    public interface OnCardSwipedListener {
        void onCardDismiss(int direction);

        void onCardScrolled(View view, float progress, int direction);
    }

    private CardAdapter adapter;
    private int topIndex;
    private final List<OnCardSwipedListener> listeners = new ArrayList<>();
    private float downX;
    private View dragging;

    public StackCardsView(Context context) {
        this(context, null);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        topIndex = 0;
        adapter.attach(this);
        reload();
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnCardSwipedListener(OnCardSwipedListener listener) {
        listeners.remove(listener);
    }

    /** Rebuilds the stack from the current top card. */
    void reload() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int end = Math.min(adapter.getCount(), topIndex + VISIBLE_CARDS);
        for (int i = end - 1; i >= topIndex; i--) {
            View card = adapter.getView(i, null, this);
            float depth = i - topIndex;
            card.setScaleX(1 - depth * 0.05f);
            card.setScaleY(1 - depth * 0.05f);
            card.setTranslationY(depth * 12 * getResources().getDisplayMetrics().density);
            addView(card);
        }
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** Takes the top card away in the given direction (SWIPE_LEFT or SWIPE_RIGHT). */
    public void removeCover(int direction) {
        if (adapter == null || topIndex >= adapter.getCount()) {
            return;
        }
        topIndex++;
        reload();
        for (OnCardSwipedListener l : new ArrayList<>(listeners)) {
            l.onCardDismiss(direction);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = topCard();
        if (top == null || (adapter != null && !adapter.getItem(topIndex).dismissable)) {
            return false;
        }
        float dx = event.getX() - downX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = top;
                top.setTranslationX(dx);
                top.setRotation(dx / getWidth() * 15);
                for (OnCardSwipedListener l : new ArrayList<>(listeners)) {
                    l.onCardScrolled(top, Math.min(1f, Math.abs(dx) / (getWidth() / 3f)), dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && Math.abs(dx) > getWidth() / 3f) {
                    removeCover(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
                } else if (dragging != null) {
                    dragging.animate().translationX(0).rotation(0).setDuration(150).start();
                }
                dragging = null;
                return true;
            default:
                return false;
        }
    }
}
