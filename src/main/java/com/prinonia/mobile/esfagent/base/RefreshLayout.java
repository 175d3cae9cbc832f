/*
 * A pull-to-refresh container that also drives "load next page" paging for a list. It picks a
 * content child and parks a head indicator above its top edge. The two touch handlers turn a
 * downward drag into a scaled offset, and setDragDistance writes that offset into the head's
 * LayoutParams.y, and the content's too if enabled. Releasing past the head height starts a
 * refresh; otherwise a ScrollerRunner animates the offset back. Paging uses a footer view gated by
 * shared volatile flags, and the nested ListView and RecyclerView adapters reset those flags
 * through the completion methods.
 */
package com.prinonia.mobile.esfagent.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RefreshLayout extends ViewGroup {
    /**
     * Children whose tag equals this string move together with the content when content dragging
     * is on, and are never picked as the content view.
     */
    public final static String DRAG_FLAG = "DRAG";//拖拽时随内容一起移动的控件标记
    /**
     * Finger travel is multiplied by this before it becomes a drag offset: 500 px of finger
     * movement gives an offset of 160 px.
     */
    private final static float DRAG_RATE = 0.32f; //拉动距离的增值
    private static final int INVALID_POINTER = -1; //非正常触摸点Id
    private volatile boolean mRefreshing = false; //是否刷新中
    private volatile boolean mLoadMoring = false; //是否加载下一页数据中
    /**
     * Height of the head view in pixels, reset whenever the head is placed. It is both the offset
     * at which the head is fully shown and the release distance beyond which a refresh starts.
     * setDragDistance divides by it, so it must be non-zero before any drag.
     */
    private float mTotalDragDistance = -1.0f;
    private int mActivePointerId = INVALID_POINTER; //当前触摸点id
    private int mTouchSlop; //判断拖拽起点的阈值
    private float mInitialDownY; //实际移动距离的起始y坐标值
    /**
     * Lies one touch slop below the down point so the first drawn offset starts at zero instead of
     * jumping by the slop.
     */
    private float mInitialMotionY; //包含阈值的起始y坐标值
    private boolean mIsBeingDragged; //是否为拖拽状态
    private View mTarget; //列表内容控件
    private volatile boolean mCanDragContent = false; //是否连同内容区域一起拖拽
    private RefreshStatus mHeadView; //下拉刷新控件
    private volatile boolean mEnableRefresh = false; //是否支持下拉刷新
    private volatile boolean mEnableLoadMore = false; //是否支持加载下一页
    private volatile boolean mHasMoreData = false;//是否存在下一页数据
    /**
     * Set when a page load fails. While it is set, reaching the list end no longer starts a load,
     * and only a loading() call, such as a footer click, clears it.
     */
    private volatile boolean mLoadingFail =false;
    private OnRefreshListener mRefreshListener = null; //刷新回调事件
    private OnLoadMoreListener mLoadMoreListener = null; //加载回调事件
    private OnCheckScrollListener mCheckScrollListener = null; //重新定义对target控件的滚动判断
    /**
     * One shared animator. Each update() call cancels the pending run of the previous animation,
     * so a new retract or settle always replaces an older one. Every animation frame ends in
     * setDragDistance.
     */
    private ScrollerRunner runner = new ScrollerRunner() {
        @Override
        public void doing(int value, boolean auto) {
            setDragDistance(value, auto);
        }
    };//为下拉刷新动画提供动画效果

    //下拉刷新器  通过该类提供下拉刷新功能

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadMoring() {
        return mLoadMoring;
    }

    public boolean isHasMoreData() {
        return mHasMoreData;
    }

    public boolean isLoadingFail() {
        return mLoadingFail;
    }

    /**
     * Contract for the head and footer indicators. The layout pushes state through setup; getType
     * returns the last type set, which the RecyclerView footer holder reads to decide whether a
     * click retries.
     */
    public interface RefreshStatus {

        int NORMAL_REFRESH = 1; //拖拽中，未达刷新触发点
        int AUTO_REFRESH = 2; //拖拽中，已达刷新触发点
        int REFRESHING = 3; //刷新中
        int NORMAL_LOAD = 4; //加载下一页，待点击状态
        int LOADING = 5; //加载下一页，加载中
        int CANNOT_LOAD = 6; //没有更多页内容
        int FAIL_LOAD = 7;//加载失败，点击重试

        /**
         * For the head, offset is the drag distance divided by the head height, clamped at zero: 0
         * means hidden and 1 means fully shown. Footer calls pass 0. type is one of the constants
         * above.
         */
        void setup(float offset, int type);

        /**
         * The layout only sets this on the footer, to hide it when no more pages exist.
         */
        void setHide(boolean hide);

        int getType();
    }

    //数据刷新事件
    public interface OnRefreshListener {
        /**
         * Returning true means the listener will end the refresh itself later, through
         * setRefreshComplete or an adapter update. Returning false, or having no listener, makes
         * the layout retract the head at once.
         */
        boolean onRefresh();
    }

    //加载下一页事件
    public interface OnLoadMoreListener {
        /**
         * Returning true keeps the footer in its loading state until completion is reported.
         * Returning false, or having no listener, makes the layout post setLoadingComplete(false),
         * which marks the list as having no more pages.
         */
        boolean onLoading();
    }

    /**
     * Lets one object receive both refresh and load-more calls; setOnRefreshListListener stores it
     * in both slots.
     */
    public interface OnRefreshListListener extends OnRefreshListener, OnLoadMoreListener {

    }

    /**
     * Replaces only the upward-scroll test for the content; canChildScrollDown still asks the view
     * itself. direction is -1 for up.
     */
    public interface OnCheckScrollListener {
        boolean canScrollVertically(View target, int direction);
    }

    public RefreshLayout(Context context) {
        this(context, null, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends in initLayout, so the default head and footer exist before any child
     * from XML is added.
     */
    public RefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's own size comes from the specs alone. Children are measured only once a
        // content view has been found, with the same specs this layout received.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mTarget == null) {
            ensureTarget(); //查找内容控件
        }
        if (mTarget == null) {
            return; //没有内容控件时不测量子控件
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 获取该viewgroup的 layoutparams
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML children get this layout's params with y = 0, so they sit at the top edge.
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * 获取该viewgroup的 layoutparams
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Converts foreign params on addView, keeping width and height and setting y to 0.
        return new LayoutParams(layoutParams.width, layoutParams.height, 0);
    }

    /**
     * 判断该viewgroup layoutparams 类型
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other param types makes ViewGroup.addView convert them through
        // generateLayoutParams, which keeps the cast in onLayout valid.
        return p instanceof LayoutParams;
    }

    /**
     * 布局该控件
     *
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Each visible child is centred horizontally and placed with its top at its
        // LayoutParams.y. In a 1080 px wide layout, a 168 px wide head gets a left edge of 456. A
        // negative y puts a child above the visible area, which is how the head hides. A child
        // that fails is logged and skipped so the others are still laid out.
        final int childCount = getChildCount();
        int width = r - l;
        for (int i = 0; i < childCount; i++) {
            try {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                int x = (width - child.getMeasuredWidth()) / 2;
                child.layout(x, lp.y, x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());

            } catch (Exception e) {
                Log.d("DEBUG",e.getLocalizedMessage());
            }
        }
    }

    private void initLayout(Context context) {
        // Touch slop is the platform's minimum travel before a move counts as a drag.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();

        // The default head is measured at once so its height is known before layout. It is parked
        // at y = -height, fully above the top edge, and that height becomes the full drag
        // distance.
        View v = new RefreshHeadView(context);
        mHeadView = (RefreshStatus) v;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        lp.y = -getViewMeasuredHeight(v);

        // Index 0 puts the head first; ensureTarget later moves it to the end so it draws above
        // the content.
        addView(v, 0, lp);

        mTotalDragDistance = Math.abs(lp.y);

        // The footer is created but not added here. checkCanLoadMore attaches it to a ListView, or
        // FooterHolder puts it into a RecyclerView.
        v = new RefreshFootView(context);
        mFootView = (RefreshStatus) v;
        v.setOnClickListener(onFootClick);
    }

    /**
     * 判断列表是否可以向上滑动
     *
     * @return
     */
    public boolean canChildScrollUp() {
        // With a custom check installed, that check decides alone; otherwise the content view is
        // asked directly. Needs a content view, so callers run ensureTarget first.
        if (mCheckScrollListener != null) {
            return mCheckScrollListener.canScrollVertically(mTarget, -1);
        }
        return ViewCompat.canScrollVertically(mTarget, -1);
    }

    /**
     * 判断列表是否可以向下滑动
     *
     * @return
     */
    public boolean canChildScrollDown() {
        // Always asks the content view; the custom scroll check is not consulted here.
        return ViewCompat.canScrollVertically(mTarget, 1);
    }

    /**
     * Handles a finger lifting while others stay down. Tracking switches only when the lifted
     * finger is the tracked one: to index 1 if it was index 0, otherwise to index 0. The start Y
     * values are kept, so the new finger is measured against the old start.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

        if (pointerId == mActivePointerId) {
            // 当前释放的是活动触摸点时，切换到另一个触摸点
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mActivePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }

    /**
     * Returns -1 when the pointer id is not in this event; callers treat -1 as no usable position
     * and stop handling the event.
     */
    private float getMotionEventY(MotionEvent ev, int activePointerId) {
        final int index = ev.findPointerIndex(activePointerId);
        if (index < 0) {
            return -1;
        }

        return MotionEventCompat.getY(ev, index);
    }

    /**
     * Runs lazily from measuring, touch handling and most public methods. It does nothing once a
     * content view is cached, so children added later are not scanned again.
     */
    private void ensureTarget() {
        if (mTarget != null) {
            return;
        }

        int size = getChildCount();
        if (size > 0) {
            View view = getChildAt(size - 1);
            // Being last makes the head draw over the content. It is re-added with fresh params
            // whose y is minus its measured height, which also clears any drag offset, and the
            // full drag distance is recomputed from that height.
            if (this.mHeadView != view) {
                //如果下拉布局不在最后一个的话，将下拉布局放到最后一个
                View headView = (View) this.mHeadView;
                int height = getViewMeasuredHeight(headView);
                LayoutParams lp = null;

                ViewGroup.LayoutParams srclp = headView.getLayoutParams();
                if (srclp == null) {
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, -height);
                } else {
                    lp = new LayoutParams(srclp.width, srclp.height, -height);
                }

                removeView(headView);
                addView(headView, -1, lp);
                mTotalDragDistance = Math.abs(height);
            }
        }

        /**
         * 从后向前查找第一个既不是下拉布局、也没有拖拽标记的控件作为内容控件
         */
        size = getChildCount();
        // Children [list, head] give list, and [list, bar tagged DRAG, head] still give list. If
        // every child is the head or tagged, the content view stays null.
        for (int i = size; i > 0; i--) {
            View view = getChildAt(i - 1);

            if (view.equals(this.mHeadView) || DRAG_FLAG.equals(view.getTag())) {
                continue;
            }
            mTarget = view;
            break;
        }
        // Once a ListView is known, the footer can be attached if paging is on.
        checkCanLoadMore();
    }

    /**
     * Moves a child by rewriting its LayoutParams.y and requesting layout, and onLayout then
     * places it. A null view or one with foreign params is left alone.
     */
    private void setTargetY(View target, int y) {
        if (target != null && target.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) target.getLayoutParams();
            lp.y = y;//设置y 坐标
            target.setLayoutParams(lp);
            target.requestLayout();
        }
    }

    /**
     * 获取列表控件
     *
     * @return
     */
    public ListView getContentListView() {
        // Throws when the content is not a ListView, so RefreshAdapter fails at construction on a
        // layout without one.
        ensureTarget();
        if ((mTarget instanceof ListView)) {
            return (ListView) mTarget;
        } else {
            throw new IllegalArgumentException("not define contentview with ListView\u3000!");
        }
    }

    /**
     * 获取内容控件
     *
     * @param <T>
     * @return
     */
    public <T extends View> T getContentView() {
        // The cast is unchecked: asking for the wrong type fails with ClassCastException at the
        // caller's assignment, not here.
        ensureTarget();
        if (mTarget == null) {
            throw new IllegalArgumentException("not define contentview\u3000or not the type you want !");
        }
        return (T) mTarget;
    }

    /**
     * 设置刷新拖动控件
     *
     * @param refreshHeadView
     */
    public void setRefreshHeadView(RefreshStatus refreshHeadView) {
        // The new head takes the old head's index in the old head's parent, or is appended when
        // the old head is detached. Its y is minus its measured height so it starts hidden, and
        // that height becomes the drag distance. Custom width and height on the new view are kept.
        View oldView = (View) mHeadView;
        View newView = (View) refreshHeadView;

        LayoutParams lp = null;
        ViewGroup.LayoutParams customLp = newView.getLayoutParams();
        int height = getViewMeasuredHeight(newView);

        if (customLp == null) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, -height);
        } else {
            lp = new LayoutParams(customLp.width, customLp.height, -height);
        }

        if (oldView.getParent() != null) {
            ViewGroup vg = (ViewGroup) oldView.getParent();
            int index = vg.indexOfChild(oldView);
            vg.removeView(oldView);
            vg.addView(newView, index, lp);
        } else {
            addView(newView, -1, lp);
        }
        mTotalDragDistance = Math.abs(height);
        mHeadView = refreshHeadView;
    }

    /**
     * 设置加载下一页拖动控件
     *
     * @param refreshFootView
     */
    public void setRefreshFootView(RefreshStatus refreshFootView) {
        // An old footer inside an AdapterView, the ListView case, is not swapped here;
        // checkCanLoadMore handles it.
        View oldView = (View) mFootView;
        View newView = (View) refreshFootView;

        if (oldView.getParent() != null && !(oldView.getParent() instanceof AdapterView)) {
            ViewGroup vg = (ViewGroup) oldView.getParent();
            ViewGroup.LayoutParams customLp = oldView.getLayoutParams();
            int index = vg.indexOfChild(oldView);
            vg.removeView(oldView);
            vg.addView(newView, index, customLp);
        }
        // Recording the old footer makes pFootView differ from mFootView. That difference is what
        // lets checkCanLoadMore swap the ListView footer, here or on its next run.
        pFootView = mFootView;
        mFootView = refreshFootView;
        // The new footer gets the same click handler, so tapping it can start or retry a load.
        newView.setOnClickListener(onFootClick);
        checkCanLoadMore();
    }

    protected RefreshStatus getRefreshFootView() {
        return mFootView;
    }

    /**
     * 拖动列表内容控件时是否带上列表一起滚动
     *
     * @param dragEnble
     */
    public void setContentDragEnable(boolean dragEnble) {
        // When on, setDragDistance also moves the content and every child tagged DRAG by the drag
        // offset.
        mCanDragContent = dragEnble;
    }

    /**
     * 设置拖拽刷新控件开关
     *
     * @param enable true 开，false 关
     */
    public void setRefreshLayoutEnable(boolean enable) {
        mEnableRefresh = enable;
    }

    /**
     * 设置加载下一页开关
     *
     * @param enable true 开，false 关
     */
    public void setLoadingMoreEnable(boolean enable) {
        // Finding the content first lets checkCanLoadMore attach the footer right away when the
        // content is a ListView.
        ensureTarget();
        mEnableLoadMore = enable;
        checkCanLoadMore();
    }

    /**
     * 设置刷新监听事件
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    /**
     * 设置加载下一页监听事件
     */
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * 设置刷新以及加载下一页监听事件
     *
     * @param listener
     */
    public void setOnRefreshListListener(OnRefreshListListener listener) {
        // One implementation answers both onRefresh and onLoading.
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    /**
     * 设置用户自定义滚条滚动控制器
     */
    public void setOnCheckScrollListener(OnCheckScrollListener listener) {
        mCheckScrollListener = listener;
    }

    /**
     * 刷新结束，收回刷新动画
     */
    public void setRefreshComplete() {
        // mRefreshing is cleared before the animation starts so every frame reports AUTO_REFRESH
        // rather than REFRESHING, and the head shrinks while it slides back. distancey is the
        // current offset: with a 160 px drag distance, a head at y = -40 is 120 px out and
        // animates from 120 to 0.
        mRefreshing = false;
        ensureTarget();
        View headView = (View) mHeadView;
        if (headView.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) headView.getLayoutParams();
            float distancey = lp.y + mTotalDragDistance;
            post(runner.update(this, (int) distancey, (int) -distancey, 200, true));
        }
    }

    /**
     * 加载下一页结束，收回加载动画
     *
     * @param hasMoreData 当前页加载后，判断是否还有下一页数据，false 表示最后一页
     */
    public void setLoadingComplete(boolean hasMoreData) {
        // Called when a page load ends. With more data the footer shows its tappable state.
        // Without it, the footer shows the end state and is hidden, and mHasMoreData false stops
        // later scroll or click loads.
        mLoadMoring = false;
        mHasMoreData = hasMoreData;
        ensureTarget();
        if (hasMoreData) {
            mFootView.setup(0, RefreshStatus.NORMAL_LOAD);
            mFootView.setHide(false);
        } else {
            mFootView.setup(0, RefreshStatus.CANNOT_LOAD);
            mFootView.setHide(true);
        }
    }

    public void setLoadingFail(){
        // Puts the footer in its retry state. mLoadingFail blocks the automatic load at the list
        // end, so the next load comes from a footer click calling loading().
        mLoadMoring = false;
        mLoadingFail =true;
        ensureTarget();
        if (mFootView!=null){
            mFootView.setup(0,RefreshStatus.FAIL_LOAD);
        }
    }

    /**
     * 手动加载刷新
     */
    public void refresh() {
        // Slides the head from its current offset to its full height: at 40 of 160 px the
        // animation covers +120. The refresh callback starts only when no refresh is running, so a
        // repeated call just re-settles the head. Failures, such as head params of another type,
        // are logged.
        try {
            ensureTarget();
            View headView = (View) mHeadView;
            LayoutParams lp = (LayoutParams) headView.getLayoutParams();

            float distancey = lp.y + mTotalDragDistance;
            post(runner.update(this, (int) distancey, (int) -(distancey - mTotalDragDistance), 200, true));
            if (!mRefreshing) {
                mRefreshing = true;
                onRefresh();
            }
        } catch (Exception e) {
            Log.e("DEBUG", e.toString());
        }
    }

    /**
     * 手动进行下一页加载
     */
    public void loading() {
        // Starts a page load only when paging is on, more data exists and no refresh or load is
        // running. It clears the failure flag, switches the footer to its loading state, then
        // calls the listener.
        try {
            if (mEnableLoadMore && mHasMoreData && !mRefreshing && !mLoadMoring) {
                mLoadMoring = true;
                mLoadingFail = false;
                ensureTarget();

                if (mFootView != null) {
                    mFootView.setup(0, RefreshStatus.LOADING);
                }

                onLoading();
            }
        } catch (Exception e) {
            Log.e("DEBUG", e.getLocalizedMessage());
        }
    }

    /**
     * 重置加载栏状态
     */
    public void updateLoading() {
        // Clears the loading and failure flags and shows the tappable footer state. mHasMoreData
        // is left unchanged, so adapters follow this with setLoadingComplete.
        mLoadMoring = false;
        mLoadingFail = false;
        if (mFootView != null) {
            mFootView.setup(0, RefreshStatus.NORMAL_LOAD);
        }
    }

    /**
     * 查询是否还有下一页数据
     */
    public boolean hasMoreData() {
        return mHasMoreData;
    }

    private RefreshStatus mFootView;
    /**
     * The footer last attached to the ListView, null until the first attach. checkCanLoadMore
     * compares it with mFootView to know whether an attach or swap is still due.
     */
    private RefreshStatus pFootView;

    /***
     * 检查当前内容控件（ListView）是否需要添加底部加载栏
     **/
    private void checkCanLoadMore() {
        // Only ListView content is handled here; RecyclerView content shows the footer through
        // RefreshRecyclerAdapter. The body runs once per footer change: after adding, pFootView
        // equals mFootView, so later calls do nothing. Turning paging off does not remove an
        // attached footer.
        if (mTarget == null || !(mTarget instanceof ListView)) {
            return;
        }
        ListView listView = (ListView) mTarget;

        View v = (View) mFootView;
        if (mEnableLoadMore && pFootView != mFootView) {
            listView.removeFooterView((View) pFootView);
            // The footer is added as non-selectable. The layout's scroll listener replaces any
            // listener set on the ListView, so setTargetOnScrollListener is the way to keep
            // receiving scroll events.
            listView.addFooterView(v, null, false);
            listView.setOnScrollListener(scrollListener);
            pFootView = mFootView;
        }
    }

    /**
     * Applies one drag offset in pixels. The head's y becomes -height + distance and its fraction
     * distance / height: with a 160 px head, distance 80 puts the head at y = -80, half visible,
     * with fraction 0.5. The type is REFRESHING during a refresh, AUTO_REFRESH for animated
     * frames, and NORMAL_REFRESH while the finger drags.
     */
    private void setDragDistance(int distance, boolean isAnim) {
        ensureTarget();

        if (mCanDragContent) {  // 拉整个
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (DRAG_FLAG.equals(child.getTag())) {
                    setTargetY(child, distance);
                }
            }
            setTargetY(mTarget, distance);
        }

        float offset = distance / mTotalDragDistance;
        setTargetY((View) mHeadView, (int) (-mTotalDragDistance + distance));
        mHeadView.setup(Math.max(offset, 0), mRefreshing ? RefreshStatus.REFRESHING
                : (isAnim ? RefreshStatus.AUTO_REFRESH : RefreshStatus.NORMAL_REFRESH));
    }

    /**
     * A refresh the listener does not take over ends at once, so the head does not stay in its
     * refreshing state.
     */
    private void onRefresh() {
        if ((mRefreshListener == null) || !mRefreshListener.onRefresh()) {
            setRefreshComplete();
        }
    }

    /**
     * Completion is posted rather than run inline, so the LOADING state set by loading() is
     * replaced only after the current call returns.
     */
    private void onLoading() {
        if ((mLoadMoreListener == null) || !mLoadMoreListener.onLoading()) {
            post(new Runnable() {
                // 当没有设置加载监听回调时，隐藏加载栏
                @Override
                public void run() {
                    setLoadingComplete(false);
                }
            });
        }
    }

    /**
     * Decides whether to take the gesture from the content. Nothing is intercepted while refresh
     * is off, a refresh or load is running, or the content can scroll both ways. A move is claimed
     * once it goes more than the touch slop downward from the down point, and from then on events
     * go to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget(); // 确保已找到内容控件

        final int action = MotionEventCompat.getActionMasked(ev);
        if (!mEnableRefresh || mRefreshing || mLoadMoring || (canChildScrollUp() && canChildScrollDown())) {
            return false;
        }

        // With hidden content the drag flag is set but false is returned, so this layout's
        // onTouchEvent receives the events only if no child consumes them.
        if (mTarget.getVisibility() != View.VISIBLE) { // 内容控件不可见时不拦截事件
            mIsBeingDragged = true;
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                mIsBeingDragged = false;
                final float initialDownY = getMotionEventY(ev, mActivePointerId);
                if (initialDownY == -1) {
                    return false;
                }
                mInitialDownY = initialDownY;//实际移动距离的起始y坐标值
                break;

            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId == INVALID_POINTER) {
                    return false;
                }
                // 内容可以向上滚动且已滚到底部时不拦截
                if (canChildScrollUp() && !canChildScrollDown()) {
                    return false;
                }
                final float y = getMotionEventY(ev, mActivePointerId);
                if (y == -1) {
                    return false;
                }
                final float yDiff = y - mInitialDownY;
                // With slop 24 and a down point at 300, a move to 330 gives yDiff 30 > 24, so
                // dragging starts with mInitialMotionY at 324.
                if (yDiff > mTouchSlop && !mIsBeingDragged) {
                    mInitialMotionY = mInitialDownY + mTouchSlop;
                    mIsBeingDragged = true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                break;
        }
        return mIsBeingDragged;
    }

    /**
     * Turns finger movement into a drag offset and decides what happens on release. Events are
     * refused once the content can scroll up, so a drag only works when the content is at its top.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        if (!mEnableRefresh || mRefreshing || mLoadMoring || canChildScrollUp()) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                final float initialDownY = getMotionEventY(ev, mActivePointerId);
                if (initialDownY == -1) {
                    return false;
                }
                mInitialMotionY = initialDownY + mTouchSlop; // 防止移动距离过小时，出现跳出现象
                mIsBeingDragged = true;
                break;

            case MotionEvent.ACTION_MOVE: {
                if (mActivePointerId == INVALID_POINTER) {
                    return false;
                }
                final int y1 = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                if (y1 < 0) {
                    return false;
                }

                final float y = MotionEventCompat.getY(ev, y1);

                // The offset is the scaled distance past mInitialMotionY and is never negative:
                // 500 px past it gives 160 px, and moving above it gives 0.
                int pointerDistance = (int) Math.max((y - mInitialMotionY) * DRAG_RATE, 0);
                if (mIsBeingDragged) {
                    setDragDistance(pointerDistance, false);
                }
                break;
            }
            // A new finger takes over tracking, but the start values stay, so its offset is
            // measured from the first finger's start.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(ev);
                mActivePointerId = MotionEventCompat.getPointerId(ev, index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (mActivePointerId == INVALID_POINTER) {
                    return false;
                }
                final int index = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                final float y = MotionEventCompat.getY(ev, index);

                // On release, an offset above the head height animates back to exactly that height
                // and starts a refresh; any other offset animates to 0. With a 160 px head, 192
                // settles at 160 and refreshes, while 120 returns to 0.
                int pointerDistance = (int) Math.max((y - mInitialMotionY) * DRAG_RATE, 0);
                mIsBeingDragged = false;

                // 当下拉距离超过最大高度时，默认自动刷新
                if (pointerDistance > mTotalDragDistance) {
                    post(runner.update(this, pointerDistance, (int) -(pointerDistance - mTotalDragDistance), 200, true));
                    if (!mRefreshing) {
                        mRefreshing = true;
                        onRefresh();
                    }
                } else {
                    post(runner.update(this, pointerDistance, -pointerDistance, 200, false));
                }
                // Returns false after release, so the up event is not reported as consumed.
                return false;
            }
        }
        // Returning true keeps the rest of the gesture coming to this method.
        return true;
    }

    /**
     * Receives the ListView scroll events that the layout's own listener passes on.
     */
    private AbsListView.OnScrollListener onScrollProxyListener = null;

    /**
     * 设置一个代理滚动条监听器
     *
     * @param listener
     */
    public void setTargetOnScrollListener(AbsListView.OnScrollListener listener) {
        this.onScrollProxyListener = listener;
    }

    /**
     * 列表滚动监听事件，当滚到最底部的时候，触发下一页的加载
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (onScrollProxyListener != null) {
                onScrollProxyListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // A load starts when the last visible position is the last item, which counts the
            // attached footer, and no load, refresh or failure state blocks it. loading() then
            // rechecks the paging switch. Every event is passed on to the proxy listener
            // afterwards.
            if (view.getLastVisiblePosition() == totalItemCount - 1) {
                // 当滚到底部时允许进行加载
                if (!mLoadMoring && !mRefreshing && mHasMoreData && !mLoadingFail) {
                    RefreshLayout.this.loading();
                }
            }
            if (onScrollProxyListener != null) {
                onScrollProxyListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    };

    /**
     * Tapping the footer starts a load when none is running and more data exists. This is how a
     * failed load is retried, since loading() clears the failure flag.
     */
    private final OnClickListener onFootClick=new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if(!mLoadMoring && !mRefreshing && mHasMoreData){
                loading();
            }
        }
    };

    /**
     * Measures the view with an unconstrained width and a very large height cap, then reads its
     * height. It is used before layout to learn how far the head must hide.
     */
    public static int getViewMeasuredHeight(View view) {
        calcViewMeasure(view);
        return (view.getMeasuredHeight());
    }

    public static void calcViewMeasure(View view) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0x0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(
                        (1 << 29) - 1,
                        View.MeasureSpec.AT_MOST));
    }

    /**
     * Adds y, the child's top in pixels relative to this layout, which onLayout uses; negative
     * values place the child above the top edge.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int y;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            y = 0;
        }

        public LayoutParams(int width, int height, int y) {
            super(width, height);
            this.y = y;
        }
    }

    /**
     * Default head: a circular indicator whose ring and arrow grow with the drag fraction, which
     * scales in on animated frames and spins while refreshing.
     */
    public static class RefreshHeadView extends View implements RefreshStatus {

        /**
         * Side of the square head in dp; onMeasure ignores the given specs and always uses this
         * size.
         */
        private static final int MIN_SIZE = 64;

        private volatile int mType;

        private Paint mPaint = null;
        private float stroke = 1.0f;
        private float radius = 1.0f;

        private RectF mCircleRect = null;
        private float sweepAngle = 0;
        private Path arrow = new Path();
        private boolean animation = false;
        private int startAngle1 = 0, sweepAngle2 = 0;
        private float scale = 1.0f;
        private float alpha = 1.0f;

        public RefreshHeadView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_SIZE, getResources().getDisplayMetrics()));
            setMeasuredDimension(size, size);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Geometry follows the width. For w = 160, stroke is 3.2, the disc radius is 53.12 and
            // the arc box half-side is 53.12 - 27.52 = 25.6. The arrow is a small right-pointing
            // triangle, drawn later at the arc's end.
            super.onSizeChanged(w, h, oldw, oldh);
            stroke = w * 0.02f;
            radius = w * 0.332f;

            float marginSide = radius - stroke * 8.6f;

            mCircleRect = new RectF(-marginSide, -marginSide, marginSide, marginSide);
            arrow.moveTo(-1f, -stroke * 3.2f);//顶点
            arrow.lineTo(-1f, stroke * 3.2f);//下顶点
            arrow.lineTo(stroke * 3.2f, 0);//箭头所在的点
            arrow.close();

            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeCap(Paint.Cap.SQUARE);
        }

        @Override
        public void setup(float offset, int type) {
            // NORMAL_REFRESH maps the fraction to the arc: start = 120 * offset degrees and sweep
            // = offset clamped to [0.4, 1] times 290, so 0.5 gives start 60 and sweep 145.
            // AUTO_REFRESH scales and fades the head by (max(offset, 0.4) - 0.4) * 1.667 capped at
            // 1: 0.7 gives about 0.5, and 0.4 or less gives 0. Spinning starts only above 0.4. Any
            // other type just spins.
            mType = type;
            switch (type) {
                case RefreshStatus.NORMAL_REFRESH:
                    scale = 1.0f;
                    alpha = 1.0f;
                    animation = false;
                    startAngle1 = Math.round(360 / 3f * offset);
                    sweepAngle = Math.round(Math.min(1f, Math.max(0.4f, offset)) * 290f);
                    break;
                case RefreshStatus.AUTO_REFRESH:
                    animation = offset > 0.4f;
                    scale = Math.min(1f, (Math.max(0.4f, offset) - 0.4f) * 1.667f);
                    alpha = scale;
                    break;
                case RefreshStatus.REFRESHING:
                default:
                    animation = true;
                    break;
            }
            invalidate();
        }

        /**
         * Empty: the head is never hidden this way; it hides by being placed above the top edge.
         */
        @Override
        public void setHide(boolean hide) {

        }

        @Override
        public int getType() {
            return mType;
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Drawing is centred on the view, starting with a shadowed disc. While animating,
            // postInvalidate asks for the next frame, and each frame moves the arc start 3 degrees
            // and grows the sweep 6. Past a sweep of 300, the start jumps to the arc's end and the
            // sweep turns negative, so the arc shrinks before growing again. Speed depends on
            // frame rate. Otherwise a faint ring, the progress arc and the arrow are drawn.
            Paint mPaint = this.mPaint;
            int saveCount = canvas.save();
            mPaint.setStyle(Paint.Style.FILL);
            canvas.translate(getWidth() * 0.5f, getHeight() * 0.5f);
            canvas.scale(0.96f, 0.96f);
            canvas.scale(scale, scale, 0, 0);
            mPaint.setAlpha(Math.round(255 * alpha));

            mPaint.setColor(0xffffffff);
            mPaint.setShadowLayer(stroke * 3f, stroke, stroke, Color.GRAY);
            canvas.drawCircle(0, 0, radius, mPaint);

            int color1 = 0xff336699, color2 = 0x78fafafa;

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setShadowLayer(0, 0, 0, 0);
            if (animation) {
                postInvalidate();
                int tempSaveCount = canvas.getSaveCount();
                mPaint.setColor(0xff336699);
                mPaint.setStrokeWidth(stroke * 2.6f);

                canvas.drawArc(mCircleRect, startAngle1 - 90, sweepAngle2, false, mPaint);
                canvas.restoreToCount(tempSaveCount);
                if (sweepAngle2 > 300) {
                    startAngle1 += sweepAngle2;
                    sweepAngle2 *= -1;
                }
                startAngle1 += 3;
                sweepAngle2 += 6;
            } else {
                mPaint.setStrokeWidth(stroke * 2.5f - 1f);
                mPaint.setColor(color2);
                canvas.drawCircle(0, 0, radius - stroke * 1.5f, mPaint);

                mPaint.setStrokeWidth(stroke * 2.6f);
                mPaint.setColor(color1);
                canvas.drawArc(mCircleRect, startAngle1 - 90, sweepAngle, false, mPaint);

                int tempSaveCount = canvas.save();

                // Arcs begin at -90 degrees, the top, so rotating by start + sweep and moving up
                // to the arc box's top edge puts the arrow at the arc's tip.
                canvas.rotate(sweepAngle + startAngle1, 0, 0);
                canvas.translate(0, mCircleRect.top);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(arrow, mPaint);

                canvas.restoreToCount(tempSaveCount);
            }

            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Default footer: shows a status text, or a spinning arc while loading, and falls back to the
     * default View size when hidden.
     */
    public static class RefreshFootView extends View implements RefreshStatus {
        private static final String DEFAULT_MESSAGE = "加载更多";

        private static final int MIN_SIZE = 52;

        private volatile int mType;

        private Paint mPaint = null;
        private float stroke = 1.0f;

        private RectF rect = null;
        private boolean animation = false;
        private int startAngle1 = 0, sweepAngle2 = 0;
        private String message = DEFAULT_MESSAGE;
        private boolean hide = false;

        public RefreshFootView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            // When hidden, the view takes the default View size from the specs instead of its
            // fixed 52 dp height. When shown, it takes its width from the spec.
            if (hide) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_SIZE, getResources().getDisplayMetrics()));
                int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                setMeasuredDimension(width, size);
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Sizes follow the height. For h = 130, stroke is 2.6, the spinner box half-side is
            // 20.8 and the text size is 26.
            stroke = h * 0.02f;

            float marginSide = stroke * 8f;

            rect = new RectF(-marginSide, -marginSide, marginSide, marginSide);

            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeJoin(Paint.Join.ROUND);

            postInvalidate();
        }

        @Override
        public void setup(float offset, int type) {
            // The offset is ignored: the type alone picks the text or the spinner, and unknown
            // types fall back to the default text.
            mType = type;
            switch (type) {
                case RefreshStatus.NORMAL_LOAD:
                    animation = false;
                    message = DEFAULT_MESSAGE;
                    break;
                case RefreshStatus.LOADING:
                    animation = true;
                    message = "正在加载更多";
                    break;
                case RefreshStatus.CANNOT_LOAD:
                    animation = false;
                    message = "没有更多内容";
                    break;
                case RefreshStatus.FAIL_LOAD:
                    animation = false;
                    message="加载失败，点击重试";
                    break;
                default:
                    animation = false;
                    message = DEFAULT_MESSAGE;
                    break;
            }
            invalidate();
        }

        @Override
        public void setHide(boolean hide) {
            // Requests layout so onMeasure runs again with the new flag.
            this.hide = hide;
            requestLayout();
        }

        @Override
        public int getType() {
            return mType;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A view one pixel tall or less draws nothing. The spinner advances 3 degrees and
            // grows 5 per frame, flipping like the head's once past 348, and schedules the next
            // frame with postInvalidateOnAnimation. The text is centred horizontally with its
            // baseline on the vertical centre.
            super.onDraw(canvas);
            if (getHeight() <= 1) return;
            Paint mPaint = this.mPaint;

            int saveCount = canvas.save();
            canvas.translate(getWidth() * 0.5f, getHeight() * 0.5f);

            if (animation) {
                mPaint.setColor(0xCC336699);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(stroke * 2.6f);

                canvas.drawArc(rect, startAngle1, sweepAngle2, false, mPaint);
                if (sweepAngle2 > 348) {
                    startAngle1 += sweepAngle2;
                    sweepAngle2 *= -1;
                }
                startAngle1 += 3;
                sweepAngle2 += 5;
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                mPaint.setColor(0xFF535353);
                mPaint.setTextSize(stroke * 10f);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(message, 0, 0, mPaint);
            }

            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Paints the gaps around RecyclerView items white, using offsets each item view supplies
     * through a Divider tag.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private final Rect mBounds = new Rect();
        private Paint mPaint = new Paint();

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // For each child with non-zero offsets, it fills a full-width rectangle from the top
            // to the bottom of the child's decorated bounds with margins. The white therefore
            // covers the child's area as well as its gap.
            final RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm == null) {
                return;
            }
            c.save();
            final int childCount = parent.getChildCount();
            final Rect bounds = new Rect();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                bounds.setEmpty();
                getItemOffsets(bounds, child, parent, state);
                if (bounds.left + bounds.right > 0 || bounds.top + bounds.bottom > 0) {
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                    mPaint.setColor(Color.WHITE);
                    c.drawRect(0,mBounds.top,parent.getWidth(), mBounds.bottom,mPaint);
                }
            }
            c.restore();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets come from the view's tag when it implements Divider. Every other view gets
            // none, so onDraw does not paint it either.
            final Object tag = view.getTag();
            if (tag instanceof Divider) {
                ((Divider)tag).getViewOffsets(outRect);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /**
     * RecyclerView holder for the layout's footer view. A click retries a load only when the
     * footer shows the failure state, no load or refresh is running, and more data exists.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private RefreshStatus mFooterView;
        private RefreshLayout mRefreshLayout;

        /**
         * Throws ClassCastException unless the view implements RefreshStatus, which the holder
         * needs to read the footer state on click.
         */
        private FooterHolder(View itemView) {
            super(itemView);
            if (!(itemView instanceof RefreshStatus)) {
                throw new ClassCastException("target can cast RefreshLayout.RefreshStatus.");
            }
            mFooterView = (RefreshStatus)itemView;
            itemView.setOnClickListener(this);
        }

        /**
         * Wraps the footer the layout currently uses and gives it the RecyclerView params passed
         * in; null params leave the view's params as they are.
         */
        public FooterHolder(RefreshLayout refreshLayout, RecyclerView.LayoutParams lp) {
            this((View)refreshLayout.getRefreshFootView());
            this.mRefreshLayout = refreshLayout;
            if (mFooterView instanceof View && lp != null) {
                ((View)mFooterView).setLayoutParams(lp);
            }
        }

        /**
         * Only redraws; the footer's state is set by the layout's own calls.
         */
        public void update() {
            itemView.postInvalidate();
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (mFooterView.getType() == RefreshStatus.FAIL_LOAD) {
                if (mRefreshLayout != null && !mRefreshLayout.mLoadMoring
                        && !mRefreshLayout.mRefreshing && mRefreshLayout.mHasMoreData) {
                    mRefreshLayout.loading();
                }
            }
        }
    }

    /**
     * Scroll listener for RecyclerView paging. After each scroll it asks the status to load once
     * the list has items, scrolls vertically, and cannot scroll further down.
     */
    public static class RecyclerLoadMoreListener extends RecyclerView.OnScrollListener {
        private RecyclerLoadMoreStatus mStatus;

        public RecyclerLoadMoreListener(RecyclerLoadMoreStatus status) {
            this.mStatus = status;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // A missing status or an empty list stops here.
            if (mStatus == null || lm.getItemCount() == 0) {
                return;
            }
            if (lm.canScrollHorizontally() || ViewCompat.canScrollVertically(recyclerView, 1)) {
                return;
            }
            // Only a request: the status decides, and RefreshRecyclerAdapter's version checks the
            // layout's flags before calling loading().
            mStatus.updateLoading(RefreshStatus.LOADING);
        }
    }

    /**
     * Animates one integer from curValue to curValue + distance over time milliseconds on a
     * decelerating curve, reporting each value through doing. Scroller's X axis carries the
     * animated value.
     */
    public static class ScrollerRunner implements Runnable {
        private View target = null;
        private ScrollerCompat scroller = null;
        private Interpolator interpolator = null;
        private int curValue = 0;
        private int distance = 0;
        private int time = 0;
        private boolean auto = false;

        @Override
        public void run() {
            // The scroller is built on the first run after update, so the animation clock starts
            // when the posted runnable first runs. Each frame reposts itself while the scroller is
            // still moving, then reports the current value; the last report carries the final
            // value.
            if (target == null)
                return;
            if (scroller == null) {
                if (interpolator != null) {
                    scroller = ScrollerCompat.create(target.getContext(), interpolator);
                } else {
                    scroller = ScrollerCompat.create(target.getContext());
                }
                scroller.startScroll(curValue, 0, distance, 0, time);
            }
            if (scroller.computeScrollOffset())
                target.post(this);
            doing(scroller.getCurrX(), auto);
        }

        /**
         * Cancels any pending frame on the previous target, drops the old scroller and stores the
         * new values. It returns this so it can be passed straight to post. isAnim is handed to
         * doing on every frame.
         */
        public final ScrollerRunner update(View target, int curValue, int distance, int time, boolean isAnim) {
            if (this.target != null)
                this.target.removeCallbacks(this);
            this.scroller = null;
            this.target = target;
            this.curValue = curValue;
            this.distance = distance;
            this.time = time;
            this.auto = isAnim;
            this.interpolator = new DecelerateInterpolator(1.0f);
            return this;
        }

        /**
         * Called once per frame with the current value; the layout overrides it.
         */
        public void doing(int value, boolean isAnim) {

        }
    }

    /**
     * 通用下拉刷新列表控件的Adapter，主要通过 ViewAdapter 回调接口，进行控件的构建
     */
    public static class RefreshAdapter<T> extends BaseAdapter {

        /**
         * RefreshLayout
         */
        protected RefreshLayout mRefreshLayout = null;
        /**
         * 视图数据
         */
        protected List<T> mData = null;

        /**
         * 视图渲染回调
         **/
        private ViewAdapter mViewAdapter = null;

        /**
         * Row shown when there are no data and no offset rows; setEmptyView sets it together with
         * hasEmptyView.
         */
        private View emptyView = null;

        private boolean hasEmptyView = false;

        /**
         * Number of leading positions counted before the data, which getItem subtracts. With 2 and
         * three items the count is 5 and position 2 maps to the first item, while positions 0 and
         * 1 give null.
         */
        private int offsetStart = 0;

        /**
         * @param refreshLayout ：{@link RefreshLayout}
         * @param adapter ：{@link ViewAdapter}
         */
        public RefreshAdapter(RefreshLayout refreshLayout, ViewAdapter adapter) {
            // Registers the view adapter for both refresh and load-more calls and binds this
            // adapter to the content ListView, which throws if the content is not a ListView.
            this.mRefreshLayout = refreshLayout;
            this.mViewAdapter = adapter;
            mRefreshLayout.setOnRefreshListListener(adapter);
            mRefreshLayout.getContentListView().setAdapter(this);
        }

        public void setOffsetStart(int offsetStart) {
            this.offsetStart = offsetStart;
        }

        public int getOffsetStart() {
            return offsetStart;
        }

        public void setEmptyView(View emptyView) {
            if (emptyView != null) {
                this.emptyView = emptyView;
                hasEmptyView = true;
            } else {
                this.emptyView = null;
                this.hasEmptyView = false;
            }
        }

        public View getEmptyView() {
            return this.emptyView;
        }

        @Deprecated
        public List<T> getmData() {
            return mData;
        }

        /**
         * 设置数据，防止刷新列表的时候，出现偏差的现象，最好使用{@link #updateData(List)}来对数据进行更新
         * @Deprecated
         * @param appendData
         */
        @Deprecated
        public void setmData(List<T> appendData) {
            mData = appendData;
        }

        /**
         * 获取数据源，防止数据脏读的现象，不允许对返回的数据进行修改，下同
         * @return
         */
        public List<T> getData() {
            // Returns a read-only view over the list, or an empty list when no data are set.
            return mData != null ? Collections.unmodifiableList(mData) : Collections.<T>emptyList();
        }

        /**
         * 更新数据，并手动设置列表状态，同时将列表滚动到初始位置
         * 重要参数需要额外说明：hasMore  代表还有没有下一页，通过该参数值可以控制当前加载状态
         * 1.true 表示将加载栏显示出来，也将加载功能打开，可以进行下一页的加载操作
         * 2.false 表示不存在下一页数据，隐藏加载栏，不可以进行加载
         * @param dataList 新的数据源
         */
        public void updateData(List<T> dataList) {
            updateData(dataList, false);
        }

        /**
         * 清空数据源，不切换状态
         */
        public void clearDataNotChangeState() {
            mData = null;
            notifyDataSetChanged();
        }

        /**
         * 更新数据，并手动设置列表状态，同时将列表滚动到初始位置
         * 重要参数需要额外说明：hasMore  代表还有没有下一页，通过该参数值可以控制当前加载状态
         * 1.true 表示将加载栏显示出来，也将加载功能打开，可以进行下一页的加载操作
         * 2.false 表示不存在下一页数据，隐藏加载栏，不可以进行加载
         *
         * @param dataList 新的数据源
         * @param hasMore  true 表示加载栏显示，可以加载，默认为false
         */
        public void updateData(final List<T> dataList, boolean hasMore) {

            // A new list is always created, so null or empty input clears the data instead of
            // keeping the old rows.
            mData = new ArrayList<T>();

            if (dataList != null && !dataList.isEmpty()) {
                mData.addAll(dataList);
            }
            // The loading flags reset, the head retracts, the footer state follows hasMore, then
            // the list redraws and jumps to the first row. The footer state set by updateLoading
            // is at once replaced by setLoadingComplete.
            mRefreshLayout.updateLoading();
            mRefreshLayout.setRefreshComplete();
            mRefreshLayout.setLoadingComplete(hasMore);
            notifyDataSetChanged();
            mRefreshLayout.getContentListView().setSelection(0);
        }

        /**
         * 点击加载栏的加载按钮，进行数据的加载，并调用该方法，更新列表信息
         * 重要参数需要额外说明：hasMore  代表还有没有下一页，通过该参数值可以控制当前加载状态
         * 1.true 表示将加载栏显示出来，也将加载功能打开，可以进行下一页的加载操作
         * 2.false 表示不存在下一页数据，隐藏加载栏，不可以进行加载
         *
         * @param dataList 新的数据源
         */
        public void appendData(List<T> dataList, boolean hasMore) {
            // Adds to the current data; null input adds nothing, but the loading state still
            // updates. Unlike updateData, the head and scroll position are left alone.
            if (mData == null) {
                mData = new ArrayList<T>();
            }

            if (dataList != null) {
                mData.addAll(dataList);
            }

            mRefreshLayout.updateLoading();
            mRefreshLayout.setLoadingComplete(hasMore);
            notifyDataSetChanged();
        }

        public int getRealCount() {
            return mData != null ? offsetStart + mData.size() : offsetStart;
        }

        @Override
        public int getCount() {
            int count = getRealCount();
            // An empty adapter reports one row when an empty view is set, so the empty view shows
            // inside the list: count 0 becomes 1 with it and stays 0 without it.
            return count == 0 ? hasEmptyView ? 1 : 0 : count;
        }

        @Override
        public T getItem(int position) {
            // Positions outside the data, the offset rows included, return null through the caught
            // exception.
            try {
                return mData != null ? mData.get(position - offsetStart) : null;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The empty view is returned as is, without convertView reuse. Every other row is
            // built by the view adapter, when one is set, with the raw position, offset rows
            // included.
            if (position == 0 && getRealCount() == 0 && hasEmptyView) {
                return emptyView;
            }
            return mViewAdapter != null ? mViewAdapter.getView(position, convertView, parent) : null;
        }
    }

    /**
     * 视图渲染回调接口
     */
    public interface ViewAdapter extends OnRefreshListListener {
        /**
         * 视图渲染回调
         *
         * @param position
         * @param convertView
         * @param parent
         * @return
         */
        public abstract View getView(int position, View convertView, ViewGroup parent);
    }

    /**
     * 通用下拉刷新 RecyclerView 的Adapter，由子类完成控件的构建
     */
    public static abstract class RefreshRecyclerAdapter2<T> extends RefreshRecyclerAdapter {
        /**
         * 视图数据
         */
        protected List<T> mData = null;

        /**
         * @param refreshLayout ：{@link RefreshLayout}
         */
        public RefreshRecyclerAdapter2(RefreshLayout refreshLayout) {
            super(refreshLayout);
        }

        /**
         * 获取数据源
         *
         * @return
         */
        public List<T> getData() {
            return mData;
        }

        /**
         * 更新数据，并手动设置列表状态
         * 重要参数需要额外说明：hasMore  代表还有没有下一页，通过该参数值可以控制当前加载状态
         * 1.true 表示将加载栏显示出来，也将加载功能打开，可以进行下一页的加载操作
         * 2.false 表示不存在下一页数据，隐藏加载栏，不可以进行加载
         *
         * @param appendData 新的数据源
         */
        public void updateData(List<T> appendData) {
            this.updateData(appendData, false);
        }

        /**
         * 更新数据，并手动设置列表状态
         * 重要参数需要额外说明：hasMore  代表还有没有下一页，通过该参数值可以控制当前加载状态
         * 1.true 表示将加载栏显示出来，也将加载功能打开，可以进行下一页的加载操作
         * 2.false 表示不存在下一页数据，隐藏加载栏，不可以进行加载
         *
         * @param appendData 新的数据源
         * @param hasMore    true 表示加载栏显示，可以加载，默认为false
         */
        public void updateData(List<T> appendData, boolean hasMore) {
            // Copies the input, so later changes to the caller's list do not reach the adapter;
            // null clears the data. The same completion sequence as refreshAdapter follows.
            if (appendData != null) {
                mData = new ArrayList<T>(appendData);
            } else {
                mData = null;
            }
            mRefreshLayout.updateLoading();
            mRefreshLayout.setRefreshComplete();
            mRefreshLayout.setLoadingComplete(hasMore);
            notifyDataSetChanged();
        }

        /**
         * 点击加载栏的加载按钮，进行数据的加载，并调用该方法，更新列表信息
         *
         * @param appendData
         * @param hasMore
         */
        public void appendData(List<T> appendData, boolean hasMore) {
            // Null input adds nothing; the first non-null page is copied into a new list.
            if (appendData != null) {
                if (mData == null) {
                    mData = new ArrayList<T>(appendData);
                } else {
                    mData.addAll(appendData);
                }
            }
            mRefreshLayout.updateLoading();
            mRefreshLayout.setLoadingComplete(hasMore);
            notifyDataSetChanged();
        }

        /**
         * 废弃getProxyItemCount 方法，其实现内部被该方法所代替
         **/
        @Override
        public int getProxyItemCount() {
            // The footer row is added by the base class, so the count here is just the data size.
            return getRealCount();
        }

        /**
         * 真实的列表长度，需要不包含RecyclerLoad滚动栏
         *
         * @return
         */
        public int getRealCount() {
            return mData != null ? mData.size() : 0;
        }

        public final T getItem(int position) {
            // Returns null past the end of the data, which includes the footer's position.
            return mData != null && mData.size() > position ? mData.get(position) : null;
        }

        /**
         * 废弃 父类的此方法，因为无须关注的滚动条的增加，额外使用{@link #onProxyCreateViewHolder}
         */
        @Override
        public RecyclerView.ViewHolder onProxyCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
            // Each proxy call is routed to the matching overload with an empty payload array, and
            // subclasses override those overloads.
            return onCreateViewHolder(parent, viewType, new Object[0]);
        }

        /**
         * 不再需要使用该方法，使用{@link #onProxyCreateViewHolder}方法创建视图
         *
         * @param parent
         * @param viewType
         * @param payloads
         * @return
         */
        @Deprecated
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... payloads) {
            return null;
        }

        /**
         * 废弃 父类的此方法，因为无须关注的滚动条的增加，额外使用{@link #onProxyBindViewHolder}
         */
        @Override
        public void onProxyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new Object[0]);
        }

        /**
         * 不再需要使用该方法，使用{@link #onProxyBindViewHolder}方法进行数据的绑定
         *
         * @param holder
         * @param position
         * @param payloads
         */
        @SuppressWarnings("unused")
        @Deprecated
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object... payloads) {
        }

        /**
         * 废弃 父类的此方法，因为无须关注的滚动条的增加，额外使用{@link #getProxyItemViewType}
         */
        @Override
        public int getProxyItemViewType(int position) {
            return getItemViewType(position, new Object[0]);
        }

        /**
         * 不再需要使用该方法，使用getProxyItemViewType方法进行数据的绑定
         *
         * @param position
         * @param payloads
         */
        @SuppressWarnings("unused")
        @Deprecated
        public int getItemViewType(int position, Object... payloads) {
            return 0;
        }
    }

    /**
     * 带有加载下一页底部栏的 RecyclerView Adapter
     */
    public static abstract class RefreshRecyclerAdapter extends RecyclerView.Adapter
            implements RecyclerLoadMoreStatus {
        /**
         * View type reserved for the footer. Subclass view types must differ from it, or their
         * rows would get footer holders.
         */
        static final int RECYCLE_FOOTER_VIEW_TYPE = -1;

        protected RefreshLayout mRefreshLayout = null;

        public RefreshRecyclerAdapter(RefreshLayout refreshLayout) {
            this.mRefreshLayout = refreshLayout;
        }

        /**
         * Ends a refresh: resets the loading flags, retracts the head, sets the footer state from
         * hasMore and redraws all rows. Does nothing without a layout.
         */
        public final void refreshAdapter(boolean hasMore) {
            if (mRefreshLayout != null) {
                mRefreshLayout.updateLoading();
                mRefreshLayout.setRefreshComplete();
                mRefreshLayout.setLoadingComplete(hasMore);
                notifyDataSetChanged();
            }
        }

        /**
         * Ends a page load the same way but leaves the head alone.
         */
        public final void postLoadingAdapter(boolean hasMore) {
            if (mRefreshLayout != null) {
                mRefreshLayout.updateLoading();
                mRefreshLayout.setLoadingComplete(hasMore);
                notifyDataSetChanged();
            }
        }

        private final Runnable notifyDataSetChangedAction = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        };

        @Override
        public final void updateLoading(int status) {
            // Called by RecyclerLoadMoreListener at the list end. It loads only for a LOADING
            // request when more data exist, nothing is running and no failure is pending.
            if (status == RefreshStatus.LOADING && mRefreshLayout.mHasMoreData
                    && !mRefreshLayout.mLoadMoring && !mRefreshLayout.mRefreshing
                    && !mRefreshLayout.mLoadingFail) {
                // 当滚到底部时允许进行加载
                mRefreshLayout.loading();
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The footer matches the parent's width and gets full-span StaggeredGridLayoutManager
            // params, so in a staggered grid it covers every column.
            if (viewType == RECYCLE_FOOTER_VIEW_TYPE) {
                RecyclerView.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                        StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                ((StaggeredGridLayoutManager.LayoutParams)lp).setFullSpan(true);
                return new RefreshLayout.FooterHolder(mRefreshLayout, lp);
            }
            return onProxyCreateViewHolder(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer rows only redraw; every other row goes to the subclass.
            if (holder instanceof FooterHolder) {
                ((FooterHolder)holder).update();
            } else {
                onProxyBindViewHolder(holder, position);
            }
        }

        @Override
        public final int getItemViewType(int position) {
            // The last position is the footer only while paging is on; otherwise it belongs to the
            // subclass like every other position.
            if (position == (getItemCount() - 1)) {
                if (mRefreshLayout != null && mRefreshLayout.mEnableLoadMore) {
                    return RECYCLE_FOOTER_VIEW_TYPE;
                }
            }
            return getProxyItemViewType(position);
        }

        @Override
        public final int getItemCount() {
            // Adds one row for the footer while paging is on, so 10 data rows give 11.
            int count = getProxyItemCount();
            if (mRefreshLayout != null) {
                return count + (mRefreshLayout.mEnableLoadMore ? 1 : 0);
            }

            return count;
        }

        /**
         * 通过代理的方式重写所需要的方法,通过实现以下两个方法，来完成实际内容的数据填充；
         * 使用方式完全类似于 ListView 的 BaseAdapter;
         */
        public abstract RecyclerView.ViewHolder onProxyCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onProxyBindViewHolder(RecyclerView.ViewHolder holder, int position);

        /**
         * Defaults to 0, so a subclass must override it for any rows to show.
         */
        public int getProxyItemCount() {
            return 0;
        }

        public abstract int getProxyItemViewType(int position);
    }

    /**
     * Lets a scroll listener ask an adapter for a load without holding the layout.
     */
    public interface RecyclerLoadMoreStatus {
        void updateLoading(int type);
    }

    /**
     * Implemented by an object set as an item view's tag, to supply the gaps DividerItemDecoration
     * uses.
     */
    public interface Divider {
        void setViewOffsets(int l, int t, int r, int b);

        void getViewOffsets(Rect rect);
    }

    /**
     * Plain list adapter carrying a fixed view type, for subclasses to build and bind rows. Its
     * data methods do not notify the RecyclerView, so callers must.
     */
    public static abstract class RefreshRecyclerSubAdapter<T> extends RecyclerView.Adapter {
        private final int viewType;

        public RefreshRecyclerSubAdapter(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }

        protected List<T> mData = null;

        public List<T> getData() {
            return mData;
        }

        /**
         * Copies the input; null clears the data.
         */
        public void updateData(List<T> appendData) {
            if (appendData != null) {
                mData = new ArrayList<T>(appendData);
            } else {
                mData = null;
            }
        }

        public void appendData(List<T> appendData) {
            if (appendData != null) {
                if (mData == null) {
                    mData = new ArrayList<T>(appendData);
                } else {
                    mData.addAll(appendData);
                }
            }
        }

        /**
         * Null when there are no data or the position is past the end.
         */
        public final T getItem(int position) {
            return mData != null && mData.size() > position ? mData.get(position) : null;
        }

        @Override
        public int getItemCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Returns null and binds nothing; subclasses override both.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }
    }
}
