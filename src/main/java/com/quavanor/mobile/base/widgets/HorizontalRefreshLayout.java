/*
 * Provides a horizontal container that lets the user pull past the left or right edge of one
 * content child to trigger a refresh, with a refresh view waiting just off-screen on each side.
 * The two touch handlers turn finger movement into a horizontal offset scaled by DRAG_RATE, and
 * setDragDistance writes that offset into the custom LayoutParams.x of the refresh views, and of
 * the content when dragging it is enabled. onLayout then places every child from its x value. On
 * release a shared ScrollerRunner animates the offset, and a drag longer than the side's
 * refresh-view width enters the refreshing state and asks the OnRefreshListener;
 * setRefreshComplete animates back. ensureTarget must run before the content is used: it moves the
 * refresh views to the end of the child list and picks the content child.
 */
package com.quavanor.mobile.base.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.quavanor.mobile.base.utils.ViewUtils;

public class HorizontalRefreshLayout extends ViewGroup
{

    //Constants
    private static final float DRAG_RATE = .32f;

    //the options
    private volatile boolean mCanDragContent = false;
    /**
     * Starts false, so both touch handlers return false at once until setRefreshLayoutEnable(true)
     * is called.
     */
    private volatile boolean mEnableRefresh = false;
    private OnRefreshListener mRefreshListener = null;
    /**
     * Distance a rightward drag must pass to start a left refresh: the unspecified-width measured
     * width of the left refresh view, set when that view is placed; -1 until then.
     */
    private float mLeftDragDistance = -1;
    /**
     * Same threshold for the right side, taken from the right refresh view's measured width.
     */
    private float mRightDragDistance = -1;
    private int mTouchSlop;
    private float mInitialX; //初始的位置
    private float mInitialMotionX;
    /**
     * -1 means no pointer is tracked; the intercept handler clears it on up and cancel.
     */
    private int mActivePointerId = -1;
    private boolean mIsBeingDragged;
    //status
    private volatile boolean mRefreshing = false;
    /**
     * 0 when idle, 1 after a left refresh starts, 2 after a right one; setRefreshComplete sets it
     * back to 0.
     */
    private volatile int refreshId = 0;
    /**
     * Kept apart from the View's own padding; the getPaddingLeft override returns this value and
     * onLayout shifts children by it.
     */
    private int paddingLeft;
    private int paddingRight;
    //view
    private View mTarget;
    /**
     * A default CustomizedRefreshView created in initLayout; it becomes a child through
     * ensureTarget or is swapped out by setLeftRefreshView.
     */
    private RefreshStatus leftView = null;
    private RefreshStatus rightView = null;
    // The scroller;
    private ScrollerRunner runner = new ScrollerRunner()
    {
        // The one runner feeds every animated position into setDragDistance; each update call
        // removes its pending post, so a new animation replaces a running one.
        @Override
        public void doing(int position, boolean updating)
        {
            setDragDistance(position, updating);
        }
    };
    /**
     * Copies of the padding fields taken at the start of each onLayout pass.
     */
    private int mPaddingLeft;
    private int mPaddingRight;

    public HorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors reach initLayout through this(...) chains ending here.
        initLayout(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init Layout
     */
    private void initLayout(Context context) {
        // Both defaults exist before any child is added, so ensureTarget can compare children
        // against them from the first measure.
        leftView = new CustomizedRefreshView(getContext());
        rightView = new CustomizedRefreshView(getContext());

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Raw pixel distance the intercept handler waits for before it claims a drag.
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Set Whether you can drag contentView;
     */
    public void setContentDragEnable(boolean enable) {
        mCanDragContent = enable;
    }

    /**
     * Set Whether you can use refresh Function;
     */
    public void setRefreshLayoutEnable(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public int getPaddingLeft() {
        // Returns the layout's own field, not the padding set through setPadding.
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        // The new value only takes effect in onLayout, hence the layout request.
        requestLayout();
    }

    public int getRefreshId() {
        return refreshId;
    }

    public void setRefreshId(int id) {
        // The touch handler and setRefreshComplete also overwrite this value.
        refreshId = id;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets this layout's own size from the specs; the children are measured afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTarget == null) {
            // The first measure finds the content child and reorders the refresh views behind it.
            ensureTarget();
        }
        if (mTarget == null)
            return;

        // Passes the full specs to each non-GONE child; a CustomizedRefreshView that is not hidden
        // ignores them and uses its fixed size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        int pointerIndex;
        // Touch is ignored while refresh is off, while a refresh is running, or while the content
        // can still scroll both ways, so the content keeps its own scrolling.
        if (!mEnableRefresh || mRefreshing || (canChildScrollLeft() && canChildScrollRight())) {
            return false;
        }
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                float originalDragPosition = getMotionEventX(ev, mActivePointerId);
                // -1 from getMotionEventX means the pointer id was not found in the event.
                if (originalDragPosition == -1)
                    return false;
                // The baseline is the down position, so a touch that does not move gives no drag.
                mInitialX = originalDragPosition;
                // Marks a drag so later moves update the offset even when the intercept handler
                // did not claim one.
                mIsBeingDragged = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId == -1)
                {
                    return false;
                }
                pointerIndex = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                if (pointerIndex < 0)
                {
                    return false;
                }
                final float x = MotionEventCompat.getX(ev, pointerIndex);
                // Down at 100 and now at 350 gives (350 - 100) * 0.32 = 80.
                final float drag = (x - mInitialX) * DRAG_RATE;
                // A positive drag pulls the left refresh view in and is only allowed once the
                // content cannot scroll further left; a negative drag needs the content unable to
                // scroll right.
                if (drag > 0 && canChildScrollLeft())
                {
                    return false;
                } else if (drag < 0 && canChildScrollRight())
                {
                    return false;
                }
                if (mIsBeingDragged)
                {
                    // Passes false, so the refresh views get NORMAL_REFRESH unless a refresh is
                    // running.
                    setDragDistance((int) drag, false);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mActivePointerId == -1)
                {
                    return false;
                }

                pointerIndex = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                final float endX = MotionEventCompat.getX(ev, pointerIndex);
                // Scaled the same way as during move, so the release offset matches the last drawn
                // one.
                final int overScroll = (int) ((endX - mInitialX) * DRAG_RATE);
                mIsBeingDragged = false;
                // A positive offset belongs to the left refresh view, zero or negative to the
                // right one.
                if (overScroll > 0)
                {
                    // With an 80 px left view, an offset of 120 animates from 120 by -40 to 80 so
                    // the view stays fully shown and a left refresh starts; an offset of 50
                    // animates from 50 by -50 back to 0.
                    if (overScroll > mLeftDragDistance)
                    {
                        post(runner.update(this, overScroll, (int) (-overScroll + mLeftDragDistance), 200, true));
                        if (!mRefreshing)
                        {
                            // State is set before the listener runs, so a setRefreshComplete
                            // called from inside onLeftRefresh resets it.
                            refreshId = 1;
                            mRefreshing = true;
                            onLeftRefresh();
                        }
                    } else
                    {

                        post(runner.update(this, overScroll, -overScroll, 200, false));
                    }
                } else
                {
                    // c is the leftward distance as a positive number.
                    float c = -overScroll;
                    if (c > mRightDragDistance){
                        // With an 80 px right view, an offset of -120 gives c = 120 and animates
                        // from -120 by +40 to -80; an offset of -50 animates from -50 by +50 back
                        // to 0.
                        post(runner.update(this, overScroll, (int) (c - mRightDragDistance), 200, true));
                        if (!mRefreshing){
                            refreshId = 2;
                            mRefreshing = true;
                            onRightRefresh();
                        }
                    } else {
                        post(runner.update(this, overScroll, (int) (c), 200, false));
                    }

                }
                // Up and cancel return false; every other handled action returns true.
                return false;
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // The newly pressed pointer becomes the one that is tracked. The baseline moves
                // with it so the current drag distance is kept.
                pointerIndex = MotionEventCompat.getActionIndex(ev);
                // With the tracked pointer at 300, a baseline of 100 and the new pointer at 500,
                // the baseline becomes 300, so the raw distance stays 200.
                final float oldX = getMotionEventX(ev, mActivePointerId);
                if (oldX != -1)
                {
                    mInitialX += MotionEventCompat.getX(ev, pointerIndex) - oldX;
                }
                mActivePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                break;

            case MotionEventCompat.ACTION_POINTER_UP:
                // Switches tracking to another pointer when the tracked one lifts.
                onSecondaryPointerUp(ev);
                break;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Run first because mTarget is read through canChildScrollLeft and canChildScrollRight
        // below.
        ensureTarget();

        final int action = MotionEventCompat.getActionMasked(ev);
        if (!mEnableRefresh || mRefreshing || (canChildScrollLeft() && canChildScrollRight())) {
            return false;
        }
        // With the content not visible a drag is marked, but the event is not intercepted.
        if (mTarget.getVisibility() != View.VISIBLE) {
            mIsBeingDragged = true;
            return false;
        }
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                // Each new gesture starts unclaimed until it passes the touch slop.
                mIsBeingDragged = false;
                final float initialDownY = getMotionEventX(ev, mActivePointerId);
                if (initialDownY == -1)
                {
                    return false;
                }
                mInitialX = initialDownY;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId == -1)
                {
                    return false;
                }

                final float x = getMotionEventX(ev, mActivePointerId);
                if (x == -1)
                {
                    return false;
                }
                // Unscaled here, because it is compared with the pixel touch slop.
                final float drag = x - mInitialX;
                if (drag > 0 && canChildScrollLeft())
                {
                    return false;
                } else if (drag < 0 && canChildScrollRight())
                {
                    return false;
                }
                // Once past the slop the baseline moves toward the finger by the slop; with slop
                // 16, down at 100 and a move to 120, the baseline becomes 116, so the scaled
                // offset starts near zero.
                if (Math.abs(drag) > mTouchSlop && !mIsBeingDragged)
                {
                    if (drag > 0)
                    {
                        mInitialX += mTouchSlop;
                    } else
                        mInitialX -= mTouchSlop;
                    mIsBeingDragged = true;
                }
                break;

            case MotionEventCompat.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mActivePointerId = -1;
                break;
        }

        // Returning true sends the rest of the gesture to onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        //measure View
        mPaddingRight = paddingRight;
        mPaddingLeft = paddingLeft;
        int count = getChildCount();
        // Children are centered vertically in the layout's height.
        int mHeight = b - t;
        for (int i = 0; i < count; i++)
        {
            try
            {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE)
                {
                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // A height of 600 and a child of 160 give top = 220.
                    int top = (mHeight - child.getMeasuredHeight()) / 2;
                    if (params.direction == RefreshLayoutDirection.LEFT)
                    {
                        // A left view starts at x = -width, so it sits just off the left edge; the
                        // left padding shifts it right.
                        child.layout(params.x + mPaddingLeft, top, params.x + child.getMeasuredWidth() + mPaddingLeft, child.getMeasuredHeight() + top);
                    } else if (params.direction == RefreshLayoutDirection.RIGHT)
                    {
                        // A right view starts at x = the layout's measured width, so it sits just
                        // past the right edge; the right padding shifts it left.
                        child.layout(params.x - mPaddingRight, top, params.x + child.getMeasuredWidth() - mPaddingRight, child.getMeasuredHeight() + top);
                    } else
                    {
                        // Content and NONE children start at x + left padding and end at x + width
                        // - right padding, so both paddings narrow them.
                        child.layout(params.x + mPaddingLeft, top, params.x + child.getMeasuredWidth() - mPaddingRight, child.getMeasuredHeight() + top);
                    }
                }
            } catch (Exception ex)
            {
                // An exception for one child is logged and that child is skipped; the loop goes on
                // with the rest.
                Log.d("DEBUG", ex.getLocalizedMessage());
            }
        }

    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get direction NONE and x 0, so they are laid out as content.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Foreign params keep only width and height; x starts at 0 and direction at NONE.
        return new LayoutParams(p.width, p.height, 0);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // addView sends params that fail this check through generateLayoutParams(p) to convert
        // them.
        return p instanceof LayoutParams;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private void onLeftRefresh() {
        // With no listener, or a listener returning false, the refresh ends at once; returning
        // true keeps it running until setRefreshComplete is called.
        if (mRefreshListener == null || !mRefreshListener.onRefresh(RefreshLayoutDirection.LEFT))
        {
            setRefreshComplete();
        }
    }

    private void onRightRefresh() {
        if (mRefreshListener == null || !mRefreshListener.onRefresh(RefreshLayoutDirection.RIGHT))
        {
            setRefreshComplete();
        }
    }

    /**
     * Callers call this once their refresh work is done; it also runs for a refresh the listener
     * declined.
     */
    public void setRefreshComplete() {
        mRefreshing = false;
        refreshId = 0;
        ensureTarget();
        if (((View) rightView).getLayoutParams() instanceof LayoutParams)
        {
            LayoutParams params = (LayoutParams) ((View) rightView).getLayoutParams();
            // setDragDistance keeps the right view at width + position, so x equals -position;
            // with a left refresh held at 80 the right view's x is width + 80, x is -80, and the
            // animation runs from 80 by -80 to 0.
            float x = (getMeasuredWidth() - params.x);
            post(runner.update(this, (int) -x, (int) x, 200, true));
        }

    }

    public boolean canChildScrollLeft() {
        // Direction -1 asks whether the content can scroll back toward its left start; 1 asks
        // about its right end.
        return ViewCompat.canScrollHorizontally(mTarget, -1);
    }

    public boolean canChildScrollRight() {
        return ViewCompat.canScrollHorizontally(mTarget, 1);
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == mActivePointerId)
        {
            // With two pointers this picks the other one; a lifted index 0 gives 1, anything else
            // gives 0.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mActivePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }

    private float getMotionEventX(MotionEvent ev, int activePointerId) {
        final int index = ev.findPointerIndex(activePointerId);
        if (index < 0)
        {
            // -1 marks a missing pointer; callers compare the result with -1.
            return -1f;
        }
        return MotionEventCompat.getX(ev, index);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getContentView() {
        // Throws when no child other than the two refresh views exists.
        ensureTarget();
        if (mTarget == null)
            throw new IllegalArgumentException("not define contentview\u3000or not the type you want!");
        return (T) mTarget;
    }

    // Replaces the left refresh view.
    public void setLeftRefreshView(RefreshStatus view) {
        final View absView = (View) view;
        final View toolBar = (View) leftView;
        // Used as the addView index: 0 puts the view at the front before content is found, -1
        // appends it afterwards.
        final int childCount = mTarget == null ? 0 : -1;
        final ViewGroup.LayoutParams params = absView.getLayoutParams();
        // The unspecified-width measure gives both the starting x of -width and the left drag
        // threshold.
        final int width = getViewMeasuredWidth(absView);
        final LayoutParams layoutParams;
        if (params == null)
        {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, -width);
        } else
        {
            layoutParams = new LayoutParams(params.width, params.height, -width);
        }
        layoutParams.direction = RefreshLayoutDirection.LEFT;
        // An attached old view is replaced in place: the new view takes its index in the same
        // parent.
        if (toolBar != null && toolBar.getParent() != null)
        {
            final ViewGroup group = (ViewGroup) toolBar.getParent();
            int index = group.indexOfChild(toolBar);
            group.removeView(toolBar);
            group.addView(absView, index, layoutParams);
        } else
        {
            addView(absView, childCount, layoutParams);
        }
        mLeftDragDistance = Math.abs(width);
        leftView = view;
    }

    // Replaces the right refresh view.
    public void setRightRefreshView(RefreshStatus view) {
        final View absView = (View) view;
        final View toolBar = (View) rightView;
        final int childCount = mTarget == null ? 0 : -1;
        final ViewGroup.LayoutParams params = absView.getLayoutParams();
        final int width = getViewMeasuredWidth(absView);
        // The layout's own measured width, which is 0 before the first measure pass.
        final int left = getMeasuredWidth();
        final LayoutParams layoutParams;
        if (params == null)
        {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, left);
        } else
        {
            layoutParams = new LayoutParams(params.width, params.height, left);
        }
        layoutParams.direction = RefreshLayoutDirection.RIGHT;
        if (toolBar != null && toolBar.getParent() != null)
        {
            final ViewGroup group = (ViewGroup) toolBar.getParent();
            int index = group.indexOfChild(toolBar);
            group.removeView(toolBar);
            group.addView(absView, index, layoutParams);
        } else
        {
            addView(absView, childCount, layoutParams);
        }
        mRightDragDistance = Math.abs(width);
        rightView = view;
    }

    /**
     * Does nothing once content is known; otherwise it first makes the left refresh view second to
     * last and the right one last, re-adding each with a fresh LEFT or RIGHT LayoutParams only
     * when it is not already there, then takes the last remaining child as the content.
     */
    private void ensureTarget() {
        if (mTarget == null)
        {
            int count = getChildCount();
            // Moves the refresh views behind the content: left second to last, right last.
            if (count > 1)
            {
                {
                    final View view = getChildAt(count - 2);
                    // Only re-added when not already in place, so a second run leaves the order
                    // unchanged.
                    if (leftView != view)
                    {
                        final View child = (View) leftView;
                        final int width = getViewMeasuredWidth(child);
                        final ViewGroup.LayoutParams params = child.getLayoutParams();
                        final LayoutParams layoutParams;
                        if (params == null)
                        {
                            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, -width);
                        } else
                        {
                            layoutParams = new LayoutParams(params.width, params.height, -width);
                        }
                        layoutParams.direction = RefreshLayoutDirection.LEFT;
                        removeView(child);
                        // Appended at the end; the right view is appended after it, which leaves
                        // the left view second to last.
                        addView(child, -1, layoutParams);
                        mLeftDragDistance = Math.abs(width);
                    }
                }
                {
                    final View view = getChildAt(count - 1);
                    if (rightView != view)
                    {
                        final View child = (View) rightView;
                        final int width = getViewMeasuredWidth(child);
                        final int left = getMeasuredWidth();
                        final ViewGroup.LayoutParams params = child.getLayoutParams();
                        final LayoutParams layoutParams;
                        if (params == null)
                        {
                            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, left);
                        } else
                        {
                            layoutParams = new LayoutParams(params.width, params.height, left);
                        }
                        layoutParams.direction = RefreshLayoutDirection.RIGHT;
                        removeView(child);
                        addView(child, -1, layoutParams);
                        // Resets the right threshold from the view's fresh measure whenever it is
                        // re-added.
                        mRightDragDistance = Math.abs(width);
                    }
                }
            }
            // Searches from the last child backward; with no other child mTarget stays null and
            // the next call tries again.
            for (; count > 0; count--)
            {
                final View child = getChildAt(count - 1);
                if (child.equals(leftView) || child.equals(rightView))
                    continue;
                mTarget = child;
                break;
            }
        }
    }

    /**
     * A positive position pulls the left view in, a negative one pulls the right view in; the
     * touch handler and the runner both call this.
     */
    private void setDragDistance(int position, boolean updating) {
        ensureTarget();
        // The content follows the offset only when content dragging is enabled.
        if (mCanDragContent)
            setTargetX(mTarget, position);
        {
            // With an 80 px left view and position 40, progress is 0.5 and the view's x becomes
            // -40, so half of it shows.
            float move = position / mLeftDragDistance;
            setTargetX((View) leftView, (int) (-mLeftDragDistance + position));

            // Negative positions are clamped to progress 0; the type is REFRESHING while a refresh
            // runs, otherwise AUTO_REFRESH for an animated step and NORMAL_REFRESH for a finger
            // drag.
            leftView.setup(Math.max(move, 0f), mRefreshing ? RefreshStatus.REFRESHING : (updating ? RefreshStatus.AUTO_REFRESH : RefreshStatus.NORMAL_REFRESH));
        }

        {
            float move = position / mRightDragDistance;
            setTargetX((View) rightView, getMeasuredWidth() + position);
            // Positive positions come from rightward drags and are clamped to 0, so the right view
            // only sees progress from leftward drags.
            rightView.setup(Math.max(-move, 0f), mRefreshing ? RefreshStatus.REFRESHING : (updating ? RefreshStatus.AUTO_REFRESH : RefreshStatus.NORMAL_REFRESH));
        }
    }

    private void setTargetX(View target, int position) {

        if (target != null && target.getLayoutParams() instanceof LayoutParams)
        {
            LayoutParams layoutParams = (LayoutParams) target.getLayoutParams();
            // The params object is changed in place; setting it back and requesting layout makes
            // onLayout read the new x.
            layoutParams.x = position;
            target.setLayoutParams(layoutParams);
            target.requestLayout();
        }
    }

    public static void calcViewMeasure(View view) {
        // Width is unconstrained and height is capped by a large AT_MOST bound, so the result is
        // the view's own preferred size.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
    }

    public static int getViewMeasuredWidth(View view) {
        calcViewMeasure(view);
        return view.getMeasuredWidth();
    }

    public enum RefreshLayoutDirection
    {
        /**
         * Bit values, with BOTH as LEFT and RIGHT combined.
         */
        NONE(0x00), LEFT(0x01), RIGHT(0x02), BOTH(0x03);
        private int mValue = 0;

        RefreshLayoutDirection(int value) {
            mValue = value;
        }

        public static RefreshLayoutDirection getFromInt(int value) {
            for (RefreshLayoutDirection type : RefreshLayoutDirection.values())
            {
                if (type.mValue == value)
                {
                    return type;
                }
            }
            // Any value with no match, for example 5, gives BOTH.
            return RefreshLayoutDirection.BOTH;
        }
    }

    public interface OnRefreshListener
    {

        /**
         * 如果返回true 表示执行了刷新过程,否则没有执行刷新过程.
         *
         * @Param direction direction you call
         * @Return see top;
         */
        boolean onRefresh(RefreshLayoutDirection direction);

    }

    /**
     * x is the horizontal offset onLayout adds to each child, and direction chooses which padding
     * rule applies.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams
    {

        public RefreshLayoutDirection direction = RefreshLayoutDirection.NONE;
        public int x = 0;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * The third argument is stored as the offset x.
         */
        public LayoutParams(int width, int height, int marginLeftValue) {
            super(width, height);
            x = marginLeftValue;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

    }

    //--------------Customized Part-------------------------
    public interface OnRefreshValidChangeListener
    {
        void onRefreshValidChange(boolean valid);
    }

    public static class CustomizedRefreshView extends FrameLayout implements RefreshStatus
    {

        private View childView;
        private OnRefreshValidChangeListener refreshValidChangeListener;
        /**
         * When true, the fixed size is dropped and FrameLayout measuring is used instead.
         */
        private boolean hide = false;
        private boolean valid = false;
        private volatile int mType;

        public CustomizedRefreshView(@NonNull Context context) {
            super(context);
        }

        public CustomizedRefreshView(@NonNull Context context,
                                     @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomizedRefreshView(@NonNull Context context,
                                     @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * setChildView of the refreshView you want
         *
         * @param childView the view shown inside this refresh view
         */
        public void setChildView(View childView) {
            this.childView = childView;
            // The child is measured and laid out at the same fixed 80 by 160 dp as this view.
            this.addView(childView);
        }

        public void setRefreshValidChangeListener(OnRefreshValidChangeListener listener) {
            this.refreshValidChangeListener = listener;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (hide)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            else
            {
                // Not hidden, the view takes 80 by 160 dp whatever the specs say, so its width is
                // also the drag threshold.
                this.setMeasuredDimension(ViewUtils.dip2px(getContext(), 80), ViewUtils.dip2px(getContext(), 160));
                if (childView != null)
                    measureChild(childView, MeasureSpec.makeMeasureSpec(ViewUtils.dip2px(getContext(), 80), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ViewUtils.dip2px(getContext(), 160), MeasureSpec.EXACTLY));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (childView != null)
                childView.layout(0, 0, ViewUtils.dip2px(getContext(), 80), ViewUtils.dip2px(getContext(), 160));
        }

        /**
         * Toggle the state into valid or not valid;
         */
        private void toggleState(boolean valid) {
            // The listener hears only real changes, not every setup call.
            if (this.valid != valid)
            {
                this.valid = valid;
                if (refreshValidChangeListener != null)
                    refreshValidChangeListener.onRefreshValidChange(this.valid);
            }
        }

        @Override
        public void setup(float progress, int type) {
            mType = type;
            // Only progress strictly above 1 counts as valid; exactly 1 does not.
            if (progress > 1)
            {
                toggleState(true);
            } else
            {
                toggleState(false);
            }
            invalidate();
        }

        @Override
        public void setHide(boolean hide) {
            this.hide = hide;
            requestLayout();
        }

        @Override
        public int getType() {
            return mType;
        }
    }

    public interface RefreshStatus
    {
        /**
         * Setup the View,
         * you may use the params to achieve you effect what you want like a animation.
         *
         * @param progress drag distance relative to the refresh distance; above 1 the refresh is triggered
         * @param type     see Constant bellow
         */
        void setup(float progress, int type);

        void setHide(boolean hide);

        int getType();

        /**
         * setDragDistance passes one of the first three types.
         */
        int NORMAL_REFRESH = 0x001;
        int AUTO_REFRESH = 0x002;
        int REFRESHING = 0x003;
        int NORMAL_LOAD = 0x004;
        int LOADING = 0x005;
        int CANNOT_LOAD = 0x006;
        int FAIL_LOAD = 0x007;
    }

    //--------------Customized Part-END--------------------

    /**
     * A {@link Runnable} Class to Run a {@link ScrollerCompat} .
     */
    public static class ScrollerRunner implements Runnable
    {

        /**
         * The view used to post each step; it also supplies the context for the scroller.
         */
        private View target = null;
        private ScrollerCompat scroller = null;
        private Interpolator interpolator = null;
        private int curValue = 0;
        private int distance = 0;
        private int time = 0;
        private boolean auto = false;

        @Override
        public void run() {
            // Nothing runs before update has given a target.
            if (target == null)
                return;

            // The scroller is built on the first run after each update, starting at curValue and
            // moving by distance over time milliseconds.
            if (scroller == null)
            {
                if (interpolator != null)
                    scroller = ScrollerCompat.create(target.getContext(), interpolator);
                else
                    scroller = ScrollerCompat.create(target.getContext());
                scroller.startScroll(curValue, 0, distance, 0, time);
            }
            // Re-posts itself while the scroller is still moving; doing gets the current X every
            // run, including the final one.
            if (scroller.computeScrollOffset())
                target.post(this);
            doing(scroller.getCurrX(), auto);
        }

        /**
         * Begin  Run a scroller.
         *
         * @param target    view that posts the scroll steps
         * @param start     the start point
         * @param distance  the whole distance
         * @param time      animation time
         * @param scrolling flag passed on to {@link #doing(int, boolean)}
         * @return the runner for you make change for next scrolling
         */
        public final ScrollerRunner update(View target,
                                           int start, int distance, int time,
                                           boolean scrolling) {
            // Removes a pending step so the old animation stops before the fields are replaced.
            if (this.target != null)
                this.target.removeCallbacks(this);
            scroller = null;
            this.target = target;
            this.curValue = start;
            this.distance = distance;
            this.time = time;
            this.auto = scrolling;
            // A new decelerating interpolator is set on every update.
            interpolator = new DecelerateInterpolator(1);
            return this;
        }

        /**
         * Called when runner doing position moving.
         *
         * @param position NOW position
         * @param updating the flag given to {@link #update}
         */
        public void doing(int position, boolean updating) {
            //Override ME!
        }
    }

}
