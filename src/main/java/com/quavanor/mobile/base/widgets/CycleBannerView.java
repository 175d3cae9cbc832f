/*
 * Auto-rotating image banner built on a ViewPager with a row of indicator dots. CyclePagerAdapter
 * wraps the data with one extra page at each end: a copy of the last item in front and a copy of
 * the first at the back. When scrolling settles on either copy, it jumps without animation to the
 * matching real page, which gives an endless loop. A Runnable posted on the pager advances one
 * page every four seconds; dragging or pressing pauses it, and release or idle restarts it. update
 * hides the banner for empty data; otherwise it hands the list to the adapter, picks a start page
 * and resizes the dot row.
 */
package com.quavanor.mobile.base.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

/**
 * 循环播放轮播图{@link CycleBannerView}
 */
public class CycleBannerView extends FrameLayout {

    private ViewPager mViewPager = null;
    private LinearLayout mDotContainer = null;
    private CyclePagerAdapter mAdapter = null;
    /**
     * Screen density, set first in initView and used to turn dp margins into pixels for the dots.
     */
    private float density = 0;

    public CycleBannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CycleBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CycleBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public CycleBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        /**
         * 先清空View
         */
        removeAllViews();

        int autoGravity = Gravity.CENTER;
        mViewPager = new ViewPager(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = autoGravity;
        addView(mViewPager, layoutParams);

        mDotContainer = new LinearLayout(context);
        LayoutParams dotContainerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotContainerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Adds 0.5 before rounding; at density 3, 8*3+0.5=24.5 rounds to 25 px.
        dotContainerParams.bottomMargin = Math.round(8 * density + 0.5f);
        addView(mDotContainer, dotContainerParams);

        // The adapter forwards page selections, already shifted to real item indices, to this
        // listener, which keeps the dots in step.
        mAdapter = new CyclePagerAdapter(mViewPager, new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
        // Starts empty, which clears the adapter and hides the whole banner until update receives
        // data.
        update(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the view is disabled every touch is intercepted here, so the pager and its pages
        // receive no swipes or clicks.
        return !isEnabled() || super.onInterceptTouchEvent(ev);
    }

    public void setItemClickListener(OnClickListener itemClickListener) {
        if (mAdapter != null)
            mAdapter.setItemClickListener(itemClickListener);
    }

    public void update(final List<BannerEntity> data) {
        update(data, false);
    }

    /**
     * The boolean parameter picks a random starting item instead of the first.
     */
    public void update(final List<BannerEntity> data, boolean 随机索引) {
        if (data == null || data.isEmpty()) {
            mAdapter.clear();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mAdapter.update(data);
        int realPosition = 0;
        if (随机索引) {
            Random random = new Random();
            int index = random.nextInt(data.size());
            realPosition = index;
        }
        // With several items, real item i sits at page i+1 because page 0 is the wrap copy; for
        // example, 3 items with random index 2 open on page 3. This overrides the page 1 that
        // mAdapter.update already selected.
        if(data.size() > 1)
            mViewPager.setCurrentItem(realPosition + 1, false);
        else
            mViewPager.setCurrentItem(0, false);
        // The dots receive the real item index, not the pager page.
        updateDots(realPosition);
    }

    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getCount() == 0;
    }

    /**
     * 使小点数量与真实轮播数量一致
     * @param position 当前小点索引
     */
    private void updateDots(final int position) {
        if (mDotContainer == null || mAdapter == null)
            return;
        /**
         * 这样才是真正的轮播数量
         * count值是包含了cycle首尾个数
         */
        int realCount = mAdapter.getRealCount();
        // With fewer than two items, no dots are shown.
        if (realCount < 2) {
            mDotContainer.removeAllViews();
            return;
        }
        // Trims or appends ImageViews until there is exactly one per real item; each dot after the
        // first gets a left margin of round(5*density+0.5) px.
        while (mDotContainer.getChildCount() > realCount) {
            mDotContainer.removeViewAt(mDotContainer.getChildCount() - 1);
        }
        while (mDotContainer.getChildCount() < realCount) {
            int index = mDotContainer.getChildCount();
            ImageView dotView = new ImageView(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (index > 0) {
                dotParams.setMargins(Math.round(5 * density + 0.5f), 0, 0, 0);
            }
            mDotContainer.addView(dotView, dotParams);
        }
        int dotCount = mDotContainer.getChildCount();
        int loopTarget = Math.min(dotCount, realCount);
        for (int index = 0; index < loopTarget; ++index) {
            ImageView dotView = (mDotContainer.getChildAt(index) instanceof ImageView) ? (ImageView) mDotContainer.getChildAt(index) : null;
            if (dotView == null)
                continue;
        }
    }

    /**
     * Static helper that forwards the list to update(data) on the given view.
     */
    public static void bindBabberView(CycleBannerView view, List<BannerEntity> data){
        view.update(data);
    }

    /**
     * Makes the banner full screen width, with height = width / scale; for example, 1080 px and
     * scale 2.0 give 540 px. The view must already have layout params.
     */
    public static void scaleBabberView(CycleBannerView view, double scale){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        params.width = dm.widthPixels;
        params.height = (int) (dm.widthPixels/scale);
        view.setLayoutParams(params);
    }

    /**
     * Banner item; its fields are package-private, so the adapter reads them directly.
     */
    public static class BannerEntity implements Serializable {

        private static final long serialVersionUID = 0L;

        //图片地址
        String photoUrl;
        //跳转地址
        String redirectUrl;
        //埋点 所在页面
        String pointSource;
        //埋点 位置 在页面的位置
        int pointModule;
        //埋点 名称
        String pointName;
        //用来记录其他的属性，例如 简单数据或者其他，该字段不参与序列化
        transient Object refs;

        public BannerEntity() {
        }

        public BannerEntity(String photoUrl, String redirectUrl) {
            this.photoUrl = photoUrl;
            this.redirectUrl = redirectUrl;
        }

        public void setPointModule(int pointModule) {
            this.pointModule = pointModule;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public void setPointSource(String pointSource) {
            this.pointSource = pointSource;
        }

        public void setRefs(Object refs) {
            this.refs = refs;
        }

    }

    /**
     * Default page click listener; it only passes the click to VdsAgent.
     */
    private static class DefaultClickListener implements OnClickListener {

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
        }

        private FragmentActivity getFragmentActivity(Context context) {
            // Walks down the chain of wrapped base contexts until it finds a FragmentActivity,
            // returning null if the chain ends without one.
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity)
                    return (FragmentActivity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }

    public class CyclePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * Weak references to pages removed in destroyItem, so instantiateItem can reuse them
         * unless they have been garbage collected.
         */
        private Queue<WeakReference<View>> viewCache = new LinkedList<>();
        private ViewPager mViewPager = null;
        private ViewPager.OnPageChangeListener mListener = null;
        private List<BannerEntity> mData = null;
        /**
         * Auto-advance delay, also used to restart after a touch or after scrolling stops.
         */
        private long animDelayed = 4 * 1000L; //4000毫秒后，自动轮播
        private OnClickListener mItemClickListener = new DefaultClickListener();
        private Runnable nextPageAction = new Runnable() {
            @Override
            public void run() {
                if (mViewPager == null || getCount() <= 1)
                    return;
                // Removing its own pending posts before reposting leaves at most one queued copy,
                // even though onPageScrollStateChanged and the touch listener also post it.
                mViewPager.removeCallbacks(this);
                try {
                    // Advancing past the last real page lands on the trailing copy, which
                    // onPageScrolled then swaps for page 1.
                    int toIndex = mViewPager.getCurrentItem() + 1;
                    mViewPager.setCurrentItem(toIndex, true);
                } catch (Exception e) {
                    Log.d("DEBUG", "CATCH", e);
                }
                mViewPager.postDelayed(this, animDelayed);
            }
        };
        private Runnable firstPageAction = new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(getCount() - 2, false);
            }
        };
        /**
         * Returning false lets the ViewPager still handle every event; this listener only pauses
         * auto-advance on press and resumes it on release or cancel.
         */
        private OnTouchListener interceptMask = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mViewPager.removeCallbacks(nextPageAction);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mViewPager.postDelayed(nextPageAction, animDelayed);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
                return false;
            }
        };

        CyclePagerAdapter(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
            mViewPager = viewPager;
            mListener = listener;
            // clearOnPageChangeListeners runs before this adapter is added, so the adapter is the
            // pager's only listener and the outer listener is reached only through the forwarding
            // below.
            mViewPager.setAdapter(this);
            mViewPager.clearOnPageChangeListeners();
            mViewPager.addOnPageChangeListener(this);
            mViewPager.setOnTouchListener(interceptMask);
        }

        public void setItemClickListener(OnClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
            notifyDataSetChanged();
        }

        /**
         * Cancels any pending auto-advance first and restarts it only for two or more items; the
         * list is copied into a new ArrayList, so later changes to the caller's list do not alter
         * the pages.
         */
        public void update(List<BannerEntity> data) {
            mViewPager.removeCallbacks(nextPageAction);
            mData = new ArrayList<>();
            mData.addAll(data);
            notifyDataSetChanged();
            // Keeps every page alive up to 16; for example, 3 items give getCount 5 and a limit of
            // 5.
            int pageLimit = Math.min(Math.max(getCount(), 1), 16);
            mViewPager.setOffscreenPageLimit(pageLimit);
            if(mData.size() > 1){
                // Page 1 is the first real item because page 0 is the copy of the last.
                mViewPager.setCurrentItem(1, false);
                mViewPager.postDelayed(nextPageAction, animDelayed);
            }else{
                mViewPager.setCurrentItem(0, false);
            }
        }

        public void clear() {
            mViewPager.removeCallbacks(nextPageAction);
            mData = new ArrayList<>();
            notifyDataSetChanged();
        }

        /**
         * Returns the view of the first queued reference; if that view was collected it returns
         * null, and the caller builds a new ImageView.
         */
        public View getCache() {
            while (!viewCache.isEmpty()) {
                WeakReference<View> viewRef = viewCache.poll();
                if (viewRef != null)
                    return viewRef.get();
            }
            return null;
        }

        /**
         * Maps a pager position to data: with 3 items, position 0 gives item 2, positions 1 to 3
         * give items 0 to 2, and position 4 gives item 0. With one item no copies exist and the
         * position is used as is.
         */
        public BannerEntity getItem(int position) {
            if (mData != null) {
                int count = mData.size();
                if (count > 1) {
                    if (position == 0)
                        return mData.get(count - 1);
                    else if (position == count + 1)
                        return mData.get(0);
                    else
                        return mData.get(position - 1);
                } else
                    return mData.get(position);
            }
            return null;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
//            state Should be one of SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING, or SCROLL_STATE_IDLE.
            //页面滑动状态，如果是手动滑动：SCROLL_STATE_DRAGGING，如果是滑动停止：SCROLL_STATE_IDLE
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                mViewPager.removeCallbacks(nextPageAction);
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                mViewPager.postDelayed(nextPageAction, animDelayed);
            }
            // The state is forwarded unchanged, after the auto-advance timer has been paused on
            // drag or re-armed on idle.
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // positionOffsetPixels：当前选中页面滑动的像素 positionOffset：当前选中页面滑动的偏移量，0~1
            //positionOffset是前一页滑动像素百分比
            if (Math.round(positionOffset) == 0 && getCount() > 1) {
                // Once the offset rounds to 0 the pager rests on a page. On the leading copy (page
                // 0) it jumps to the last real page getCount()-2, and on the trailing copy to page
                // 1. Posting defers the jump until the current scroll callback has returned.
                if (position == 0) {
                    mViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(getCount() - 2, false);
                        }
                    });
                } else if (position == getCount() - 1) {
                    mViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(1, false);
                        }
                    });
                }
            }
            // Copy pages are hidden from the outer listener and real pages are shifted by one, so
            // it only sees indices 0 to realCount-1.
            if (mListener == null || position == 0 || position == getCount() - 1)
                return;
            mListener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Selecting a copy page is not reported; the later jump in onPageScrolled selects the
            // matching real page, which is.
            if (mListener == null || position == 0 || position == getCount() - 1)
                return;
            mListener.onPageSelected(position - 1);
        }

        public int getRealCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public int getCount() {
            final int count = getRealCount();
            // The two copy pages exist only with at least two items, so 3 items give 5 pages and 1
            // item gives 1.
            return count > 1 ? count + 2 : count;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                View view = (View) object;
                container.removeView(view);
                // Only a weak reference is kept, so the cache never holds a page alive by itself.
                viewCache.add(new WeakReference<>(view));
            }
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            View view = getCache();
            if (view == null) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view = imageView;
            }
            // The current click listener is set on every page, new or reused.
            view.setOnClickListener(mItemClickListener);
            if ((view instanceof ImageView)) {
                ImageView imageView = (ImageView) view;
                BannerEntity data = getItem(position);
                // String.valueOf turns a null photoUrl into the text "null", which just fails the
                // prefix check; only android.resource URIs are loaded into the image here.
                String photoUrl = String.valueOf(data.photoUrl);
                if (photoUrl.startsWith("android.resource://")) {
                    imageView.setImageURI(Uri.parse(photoUrl));
                }
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so new
            // data and click listeners reach pages already on screen.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key because instantiateItem returns the view itself.
            return view == object;
        }

    }
}
