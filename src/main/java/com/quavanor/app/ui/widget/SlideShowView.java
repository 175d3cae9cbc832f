/*
 * A banner carousel built from a ViewPager over a caller-supplied list of views, a row of dot
 * indicators, a mask that swallows touches while the list is empty, and a timed auto-advance. With
 * four or more views, the first and last views act as twins of the real end pages, so there are
 * size minus 2 dots and the pager loops by jumping between twins. Callers set the list with
 * setShowViewList, then call init to build the pager and start playing, and later replace content
 * with updateViewList. pause and resume stop and restart the timer. The timer, the page listener
 * and the update methods share currentPosition, viewList and the handler.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class SlideShowView extends FrameLayout {


    /**
     * Five seconds, in milliseconds, from the pager going idle to the next automatic step.
     */
    private static final int AUTO_PLAY_DELAY = 5 * 1000;

    private ViewPager viewPager;

    private Context context;
    private ImageView[] indicators;
    private ViewGroup indicatorLayout;
    private PagerAdapter adapter;
    /**
     * Total number of views, counting any twin end pages.
     */
    private int pageCount;
    /**
     * Auto-advance runs only when both this flag and loopEnabled are true.
     */
    private boolean autoPlay = true;
    /**
     * True when more than one dot is shown. With one real page or none, the timer never starts.
     */
    private boolean loopEnabled;

    private List<View> viewList = new ArrayList<View>();

    /**
     * Pager position shared by the timer, the page listener and the indicator code. It indexes
     * viewList, twin pages included.
     */
    private int currentPosition = 0;
    /**
     * Created without a looper argument, so it posts to the thread that constructs the view. Both
     * the timed step and the page move run on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(viewPager != null){
                viewPager.setCurrentItem(currentPosition);
            }

            return true;
        }
    });

    /**
     * Advances one page, wraps to 0 past the end, and sends a message so the handler moves the
     * pager with animation. It is posted once per startAutoPlay call. The next step is scheduled
     * when the pager goes idle after the move. With 5 views, a step from position 3 lands on the
     * twin at 4.
     */
    Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            currentPosition += 1;
            if (currentPosition >= viewList.size()) {
                currentPosition = 0;
            }
            handler.obtainMessage().sendToTarget();
        }
    };

    public SlideShowView(Context context) {
        this(context,null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private View maskView;



    public SlideShowView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // Inflates into this view with attachToRoot true, so the returned view is this layout and
        // the lookups search it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
        maskView = view.findViewById(R.id.banner_mask);
        /*mask加一个onTouch事件，拦截触摸事件，不传到下层*/
        maskView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setMaskVisibility(int visibility){
        maskView.setVisibility(visibility);
    }

    /**
     * Replaces the list object, so it must be called before init(). The adapter created there
     * keeps the list it was given, and later changes go through updateViewList, which edits that
     * same list in place. Examples: 5 views give 3 dots and looping; 3 views also give 3 dots and
     * looping, with no twins; 1 view gives no dots and no looping.
     */
    public synchronized void setShowViewList(List<View> list){
        viewList = new ArrayList<View>();
        viewList.addAll(list);
        pageCount = viewList.size();
        indicatorCount = pageCount;
        if(pageCount >= 4) indicatorCount = pageCount - 2;
        if(indicatorCount <= 1) loopEnabled = false;
        else loopEnabled = true;
        // The mask covers the banner and blocks touches only while there is nothing to show.
        if(list.size() > 0){
            setMaskVisibility(View.GONE);
        } else {
            setMaskVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the timer before the list changes, then recounts, refreshes the adapter and dots, and
     * restarts the timer. Every item reports POSITION_NONE, so notifyDataSetChanged rebuilds all
     * pages from the edited list.
     */
    public synchronized void updateViewList(List<View> list) {
        stopAutoPlay();
        viewList.clear();
        viewList.addAll(list);
        pageCount = viewList.size();
        indicatorCount = pageCount;
        if(pageCount >= 4) indicatorCount = pageCount - 2;
        if(indicatorCount <= 1) loopEnabled = false;
        else loopEnabled = true;
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
            updateIndicators();
        startAutoPlay();
        if(list.size() > 0){
            setMaskVisibility(View.GONE);
        } else {
            setMaskVisibility(View.VISIBLE);
        }


    }

    /**
     * Call after setShowViewList. It builds the pager on the current list and starts the timer
     * when looping is enabled.
     */
    public void init() {
        setupViewPager(context);
        startAutoPlay();
    }

    public void pause(){
        stopAutoPlay();
    }

    public void resume(){
        startAutoPlay();
    }

    private void startAutoPlay(){
        // Removing first keeps at most one step pending, so repeated calls, such as one on every
        // idle state, never stack timers.
        stopAutoPlay();;
        if (autoPlay && loopEnabled){
            handler.postDelayed(autoPlayRunnable, AUTO_PLAY_DELAY);
        }
    }

    public void stopAutoPlay(){
        handler.removeCallbacks(autoPlayRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On every event, asks the ancestors not to intercept, so a scrolling parent does not take
        // over swipes on the banner.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Number of dots: size minus 2 when twin end pages exist, otherwise one per view.
     */
    private int indicatorCount = 0;
    /*
 * 初始化  viewpager
 */
    private void setupViewPager(Context context) {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        // Created only once; later calls reuse this adapter and its list.
        if(adapter == null)
            adapter = new MyPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        setupIndicators();

        currentPosition = 0;
        // With more than one dot, the pager opens on position 1, the first real page, without
        // animation. This leaves the twin at 0 to its left.
        if (indicatorCount > 1) {
            currentPosition = 1;
        }

        viewPager.setCurrentItem(currentPosition, false);
    }


    /**
     * Rebuilds the dots for the current count after updateViewList, and does nothing before init
     * has found the layout. The lit dot is at index currentPosition minus 1, so position 2 lights
     * the second dot, while position 0 leaves every dot unlit.
     */
    private void updateIndicators(){
        if (indicatorLayout != null){
            indicatorLayout.removeAllViews();
            if(indicatorCount > 1) {
                indicators = new ImageView[indicatorCount];
                indicatorLayout.setVisibility(VISIBLE);

                for (int i = 0; i < indicators.length; i++) {
                    ImageView view = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    if (i < indicators.length - 1) {
                        params.setMargins(0, 0, AndroidUtils.dpToPx(context, 5.0F), 0);
                    }

                    view.setLayoutParams(params);
                    indicators[i] = view;
                    indicators[i].setBackgroundResource(R.drawable.ic_huidian);

                    indicatorLayout.addView(indicators[i]);
                }
                int current = currentPosition;
                if (currentPosition > 0 && indicators.length > 0) {
                    for (int i = 0; i < indicatorCount; i++) {
                        if (i == current - 1) {
                            indicators[i].setBackgroundResource(R.drawable.ic_chengdian);
                        } else {
                            indicators[i].setBackgroundResource(R.drawable.ic_huidian);
                        }
                    }
                }
            } else{
                indicatorLayout.setVisibility(GONE);
            }
        }
    }
    /**
     * First build of the dots. The first dot is lit because setupViewPager then opens on position
     * 1. With one dot or none, the row is hidden.
     */
    private void setupIndicators(){
        indicatorLayout = (ViewGroup) findViewById(R.id.ll_indicator);

        if(indicatorCount > 1) {
            indicators = new ImageView[indicatorCount];
            indicatorLayout.setVisibility(VISIBLE);
            indicatorLayout.removeAllViews();

            for (int i = 0; i < indicators.length; i++) {
                ImageView view = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // Every dot except the last gets a 5 dp right margin, so gaps fall only between
                // dots.
                if (i < indicators.length - 1) {
                    params.setMargins(0, 0, AndroidUtils.dpToPx(context, 5.0F), 0);
                }

                view.setLayoutParams(params);
                indicators[i] = view;
                if (i == 0) {
                    indicators[i].setBackgroundResource(R.drawable.ic_chengdian);
                } else {
                    indicators[i].setBackgroundResource(R.drawable.ic_huidian);
                }

                indicatorLayout.addView(indicators[i]);
            }
        } else{
            indicatorLayout.setVisibility(GONE);
        }
    }

    public boolean getIsAutoPlay() {
        return autoPlay;
    }

    public void setIsAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
    }

    private class MyPagerAdapter extends PagerAdapter {
        private List<View> views;

        public MyPagerAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * Pages are never removed here, so they stay attached to the container. instantiateItem
         * detaches a view from any old parent before adding it again, so no view is added twice.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            View view = views.get(position);
            if (view.getParent() != null) {
                ((ViewGroup)(view.getParent())).removeView(view);
            }
            ((ViewGroup) container).addView(view);
            // The view itself is the page key, which is what isViewFromObject compares.
            return view;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as gone on notifyDataSetChanged, so the pager requests each page
            // again from the updated list.
            return PagerAdapter.POSITION_NONE;
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Restarts the timer whenever the pager comes to rest and stops it while the user
            // drags, so a manual swipe restarts the five-second wait.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    startAutoPlay();
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    stopAutoPlay();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset of 0 means the page has settled. Only then does it jump without animation
            // from a jump point to its twin: with 5 views, 0 goes to 3 and 4 goes to 1. Lists with
            // fewer than 4 views have no jump points.
            if (Float.compare(positionOffset, 0f) == 0 && viewList.size() >= 4) {
                if (currentPosition == 0) {
                    currentPosition = viewList.size() - 2;
                    viewPager.setCurrentItem(currentPosition, false);
                } else if (currentPosition == viewList.size() - 1) {
                    currentPosition = 1;
                    viewPager.setCurrentItem(currentPosition, false);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the shared position in step with manual swipes, so the timer advances from the
            // page on screen. Position 0 leaves the dots as they were, and position size minus 1
            // matches no dot. Each of these lights the right dot once onPageScrolled jumps to its
            // twin and selects it.
            currentPosition = position;

            int current = currentPosition;

            if (currentPosition > 0 && indicators != null && indicators.length > 0) {
                for (int i = 0; i < indicatorCount; i++) {
                    if(i == current - 1) {
                        indicators[i].setBackgroundResource(R.drawable.ic_chengdian);
                    } else {
                        indicators[i].setBackgroundResource(R.drawable.ic_huidian);
                    }
                }
            }
        }
    }

}
