/*
 * Shows an auto-rotating banner carousel whose height is fixed at 140/375 of its width, with a
 * ViewPager for the images and a row of dots below it. setData builds the pages and dots, then
 * calls startPlay; startPlay posts PlayRunnable, which sends message 1 to PlayHandler, which
 * advances mCurrentItem and calls startPlay again. SlideListener keeps mCurrentItem and the
 * highlighted dot in step with the page actually shown. Tapping a banner logs an analytics event
 * and may open an http or https URL in a web view page.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.BannerVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SlideView extends FrameLayout {

    /**
     * Delay between automatic page advances, in milliseconds; each advance schedules the next one.
     */
    private static final int DELAY_MILLIS = 3000;
    List<BannerVo> mList;
    int mSize;
    Context mContext;

    PlayHandler mHandler = new PlayHandler();
    /**
     * Raw ViewPager position, which can grow far beyond mSize; the banner index is always
     * mCurrentItem % mSize.
     */
    int mCurrentItem;

    ViewPager viewPager;
    LinearLayout mDotLayout;
    /**
     * True when setData received no banners and built a single placeholder, so instantiateItem
     * skips image loading.
     */
    private boolean mIsDefault;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int hmodel = MeasureSpec.getMode(heightMeasureSpec);
        int hsize = MeasureSpec.getSize(heightMeasureSpec);
        int wsize = MeasureSpec.getSize(widthMeasureSpec);

        // Ignores the incoming height and forces an exact height from the width, e.g. width 1080
        // gives 1080 * 140 / 375 = 403 pixels.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(wsize * 140 / 375, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    void initView() {
        viewPager = new ViewPager(mContext);
        viewPager.setOnPageChangeListener(new SlideListener());
        addView(viewPager);

        mDotLayout = new LinearLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.bottomMargin = AndroidUtils.dip2px(mContext, 8);
        mDotLayout.setLayoutParams(layoutParams);
        addView(mDotLayout);
    }

    /**
     * Stops playback first, so no pending advance from the old list can run against the new
     * adapter.
     */
    public void setData(List<BannerVo> list) {
        stopPlay();
        mCurrentItem = 0;
        mDotLayout.removeAllViews();

        mList = list;
        // A null or empty list becomes one placeholder banner, so mSize is at least 1 and the
        // modulo in the adapter never divides by zero.
        if (mList == null || mList.size() < 1) {
            BannerVo BannerVo = new BannerVo();
            BannerVo.setUrl("fdd-customer://webview");
            mList = new ArrayList<>();
            mList.add(BannerVo);
            mIsDefault = true;
        } else {
            mIsDefault = false;
        }

        mSize = mList.size();
        viewPager.setAdapter(new SlidePagerAdapter());

        // Dots and a random start page appear only with two or more banners; a single banner gets
        // no indicator and no autoplay.
        if (mSize > 1) {
            for (int i = 0; i < mSize; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0)
                {
                    imageParams.leftMargin = AndroidUtils.dip2px(mContext, 5);
                    imageView.setImageResource(R.drawable.dot_gray);
                }
                else
                    imageView.setImageResource(R.drawable.dot_focus);

                mDotLayout.addView(imageView, i, imageParams);
            }

            // The start page is in 0 to mSize - 1, so the pager begins near the low end of its
            // huge virtual range.
            Random random = new Random();
            int nextInt = random.nextInt(mSize);
            viewPager.setCurrentItem(nextInt, false);
        }
        startPlay();
    }

    /**
     * Clears any pending advance before posting a new one, so repeated calls never stack timers.
     */
    public void startPlay() {
        stopPlay();
        if (mSize > 1) {
            mHandler.postDelayed(new PlayRunnable(), DELAY_MILLIS);
        }
    }

    /**
     * Passing null removes every callback and message on this handler, covering both the queued
     * PlayRunnable and a pending message 1.
     */
    public void stopPlay() {
        if (mSize > 1) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs on the handler's looper; advancing mCurrentItem and rescheduling here keeps the loop
     * going until stopPlay is called.
     */
    class PlayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mCurrentItem += 1;
                viewPager.setCurrentItem(mCurrentItem);
                startPlay();
            }
        }
    }

    /**
     * Posted with a delay by startPlay; it hands off to PlayHandler by sending message 1 instead
     * of changing the page itself.
     */
    class PlayRunnable implements Runnable {
        PlayRunnable() {
        }

        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    }

    class SlidePagerAdapter extends PagerAdapter {

        // More than one banner pages endlessly
        @Override
        public int getCount() {
            // For 0 or 1 banner the real count is returned; for more, Integer.MAX_VALUE gives the
            // effect of endless forward paging.
            if (mSize <= 1) {
                return mSize;
            }
            return Integer.MAX_VALUE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = null;
            try {
                // Maps a virtual position onto the list, e.g. with 3 banners position 7 shows
                // banner 7 % 3 = 1.
                int pos = position % mSize;
                BannerVo BannerVo = mList.get(pos);
                imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                imageView.setLayoutParams(new ViewGroup.LayoutParams(widthPixels,widthPixels * 140/375));
                dumpMap("link_url", BannerVo.getUrl());
                imageView.setOnClickListener(new RedirectUriClickListener(BannerVo.getUrl(), BannerVo.getTitle(), BannerVo.getIsJump()));

                // Pauses autoplay while a finger is down and resumes it on release or cancel;
                // returning false leaves the event to the click listener.
                imageView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                startPlay();
                                return false;
                            case MotionEvent.ACTION_DOWN:
                                stopPlay();
                                return false;
                        }
                        return false;
                    }
                });
                // The placeholder banner has no picture, so its page stays an empty view with only
                // the click handling.
                if (!mIsDefault) {
                    FddImageLoader.loadeImage(imageView, BannerVo.getPic()).execute();
                }
                container.addView(imageView);
            } catch (Exception e) {
            }
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    class SlideListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Fires for both swipes and autoplay, so mCurrentItem always reflects the shown page and
         * the dot at position % mSize is highlighted.
         */
        @Override
        public void onPageSelected(int position) {
            mCurrentItem = position;
            for (int i = 0; i < mDotLayout.getChildCount(); i++) {
                View viewItem = mDotLayout.getChildAt(i);
                if (i == (position % mSize)) {
                    ((ImageView)viewItem).setImageResource(R.drawable.dot_focus);
                }
                else
                    ((ImageView)viewItem).setImageResource(R.drawable.dot_gray);
            }
            // Reaching the last virtual position jumps back to position 0 without animation, which
            // restarts the cycle.
            if (mCurrentItem == Integer.MAX_VALUE) {
                viewPager.setCurrentItem(0, false);
            }
        }
    }

    /**
     * Holds one banner's link, title and jump flag; title is stored but onClick does not read it.
     */
    public class RedirectUriClickListener implements View.OnClickListener {
        private Uri mUri;
        private int isJump;
        private String title;

        public RedirectUriClickListener(String uri, String title, int isJump) {
            this.title = title;
            this.isJump = isJump;
            mUri = parseUri(uri);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Map<String, String> map = new HashMap<>();
            map.put("targetUrl", mUri.toString());
            AnalysisUtil.onEvent("ESF_Event_HouseList_BannerClick",map);
            try {
                // Navigation needs a parsed, non-empty URI, a positive isJump and an http or https
                // scheme; otherwise only the analytics event is recorded.
                if (mUri != Uri.EMPTY) {
                    if (!TextUtils.isEmpty(mUri.toString())) {
                        if (isJump > 0) {
                            v.getContext();
                            String scheme = mUri.getScheme();
                            if ("http".equals(scheme) || "https".equals(scheme)) {
                                NewHouseAPIImpl.gotoWebviewPage(mContext, mUri.toString(), "", false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any parse failure yields Uri.EMPTY, which onClick compares by reference to skip navigation.
     */
    public Uri parseUri(String uri) {
        try {
            return Uri.parse(uri);
        } catch (Exception e) {
            return Uri.EMPTY;
        }
    }

    public Map<String, String> dumpMap(String... str) {
        Map<String, String> map = new HashMap<String, String>();
        if (str != null) {
            // Reads arguments as key/value pairs; an odd trailing argument is ignored, e.g. ("a",
            // "1", "b") gives {a=1}.
            for (int i = 2; i <= str.length; i += 2) {
                map.put(str[i - 2], str[i - 1]);
            }
        }
        return map;
    }
}
