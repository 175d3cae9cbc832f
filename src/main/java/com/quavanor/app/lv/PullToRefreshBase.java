package com.quavanor.app.lv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.quavanor.mobile.agent.R;

/**
 * A view that holds a refreshable view (a list) and, when it is pulled past its start while
 * scrolled to the top, shows a loading header and tells its OnRefreshListener to refresh.
 * The pulled distance is half the finger's; releasing beyond the header's height refreshes.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    static final float FRICTION = 2.0f;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;
        public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

        public boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }
    }

    public enum AnimationStyle { ROTATE, FLIP }

    public enum Orientation { VERTICAL, HORIZONTAL }

    public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Told when a pull-down refresh starts, next to the OnRefreshListener (onPullDownToRefresh), and
     * when it is over and the header goes back up (onPullUpToRefresh); and (the new-house lists)
     * when a pull begins and when it ends.
     */
    public interface OnPullToRefreshListener {
        default void onPullDownToRefresh() {
        }

        default void onPullUpToRefresh() {
        }

        default void preparePullToRefresh() {
        }

        default void releasePullToRefresh() {
        }

        /** The same two events under the names some screens use: pull-down refresh, pull-up load. */
        default void onRefresh() {
        }

        default void onLoadMore() {
        }
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode;
    private State state = State.RESET;
    private final AnimationStyle animationStyle;
    private T refreshableView;
    private LoadingLayout headerLayout;
    private final LoadingLayoutProxy proxy = new LoadingLayoutProxy();
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private OnPullToRefreshListener onPullToRefreshListener;
    private int touchSlop;
    private float lastMotionY, initialMotionY;
    private boolean isBeingDragged;
    private boolean scrollingWhileRefreshingEnabled;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationStyle = AnimationStyle.ROTATE;
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, mode, AnimationStyle.ROTATE);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        this.mode = mode;
        this.animationStyle = animStyle;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
            mode = Mode.values()[a.getInteger(R.styleable.PullToRefresh_ptrMode, 1)];
        }
        scrollingWhileRefreshingEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled, false);
        refreshableView = createRefreshableView(context, attrs);
        headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
        a.recycle();
        proxy.addLayout(headerLayout);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
        updateUIForMode();
    }

    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        LoadingLayout layout = new RotateLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    /** Whether the refreshable view is scrolled to its start, so a pull may begin. */
    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
            updateUIForMode();
        }
    }

    public final State getState() {
        return state;
    }

    public final boolean isPullToRefreshEnabled() {
        return mode.permitsPullToRefresh();
    }

    public void setPullToRefreshEnabled(boolean enable) {
        setMode(enable ? Mode.PULL_FROM_START : Mode.DISABLED);
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshingEnabled = enabled;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public void setOnPullToRefreshListener(OnPullToRefreshListener listener) {
        onPullToRefreshListener = listener;
    }

    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return proxy;
    }

    public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return proxy;
    }

    /** Sets the header's pull, release and refreshing labels, drawn in the given colour. */
    public void setRefreshLabels(String pullLabel, String releaseLabel, String refreshingLabel, int labelColor) {
        proxy.setPullLabel(pullLabel);
        proxy.setReleaseLabel(releaseLabel);
        proxy.setRefreshingLabel(refreshingLabel);
        headerLayout.headerText.setTextColor(labelColor);
        headerLayout.subHeaderText.setTextColor(labelColor);
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** Shows the header refreshing; with doScroll the listener is told as for a pull. */
    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET, false);
        }
    }

    private void setState(State newState, boolean notify) {
        boolean wasPulling = state == State.PULL_TO_REFRESH || state == State.RELEASE_TO_REFRESH;
        boolean pulling = newState == State.PULL_TO_REFRESH || newState == State.RELEASE_TO_REFRESH;
        boolean refreshEnded = isRefreshing() && newState == State.RESET;
        state = newState;
        if (refreshEnded && onPullToRefreshListener != null) {
            onPullToRefreshListener.onPullUpToRefresh();
        }
        if (onPullToRefreshListener != null && wasPulling != pulling) {
            if (pulling) onPullToRefreshListener.preparePullToRefresh();
            else onPullToRefreshListener.releasePullToRefresh();
        }
        switch (state) {
            case RESET:
                isBeingDragged = false;
                headerLayout.reset();
                headerLayout.setVisibility(View.INVISIBLE);
                scrollTo(0, 0);
                break;
            case PULL_TO_REFRESH:
                headerLayout.pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                headerLayout.releaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                headerLayout.setVisibility(View.VISIBLE);
                headerLayout.refreshing();
                scrollTo(0, -headerLayout.getHeight());
                if (notify) {
                    callRefreshListener();
                }
                break;
            default:
                break;
        }
    }

    private void callRefreshListener() {
        boolean start = currentMode != Mode.PULL_FROM_END;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (start) onRefreshListener2.onPullDownToRefresh(this);
            else onRefreshListener2.onPullUpToRefresh(this);
        }
        if (onPullToRefreshListener != null) {
            if (start) {
                onPullToRefreshListener.onPullDownToRefresh();
                onPullToRefreshListener.onRefresh();
            } else {
                onPullToRefreshListener.onLoadMore();
            }
        }
    }

    /** The header sits above the refreshable view, pulled into sight by scrolling this view up. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int headerHeight = headerLayout.getMeasuredHeight();
        headerLayout.layout(0, -headerHeight, r - l, 0);
        refreshableView.layout(0, 0, r - l, b - t);
    }

    protected void updateUIForMode() {
        headerLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mode.showHeaderLoadingLayout()) {
            return false;
        }
        if (isRefreshing() && scrollingWhileRefreshingEnabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPullStart()) {
                    lastMotionY = initialMotionY = event.getY();
                    isBeingDragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRefreshing()) {
                    return true;
                }
                float diff = event.getY() - lastMotionY;
                if (diff > touchSlop && isReadyForPullStart()) {
                    lastMotionY = event.getY();
                    isBeingDragged = true;
                    currentMode = Mode.PULL_FROM_START;
                }
                break;
            default:
                isBeingDragged = false;
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mode.showHeaderLoadingLayout()) {
            return false;
        }
        if (isRefreshing() && scrollingWhileRefreshingEnabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPullStart()) {
                    lastMotionY = initialMotionY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    if (state == State.RELEASE_TO_REFRESH) {
                        setState(State.REFRESHING, true);
                    } else if (!isRefreshing()) {
                        setState(State.RESET, false);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        int scroll = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
        int size = headerLayout.getHeight();
        scrollTo(0, scroll);
        if (scroll != 0 && !isRefreshing()) {
            headerLayout.setVisibility(View.VISIBLE);
            headerLayout.onPullScale(size == 0 ? 0 : Math.abs(scroll) / (float) size);
            if (state != State.PULL_TO_REFRESH && size >= Math.abs(scroll)) {
                setState(State.PULL_TO_REFRESH, false);
            } else if (state == State.PULL_TO_REFRESH && size < Math.abs(scroll)) {
                setState(State.RELEASE_TO_REFRESH, false);
            }
        }
    }
}
