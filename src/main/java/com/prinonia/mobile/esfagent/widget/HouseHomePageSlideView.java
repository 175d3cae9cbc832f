/*
 * Shows a banner carousel whose height is fixed at 170/375 of its width, with a row of page dots
 * along the bottom. setData stores the banners, or one placeholder banner when the list is null or
 * empty, then builds the dots and adapter, jumps to a random banner and starts auto-play.
 * Auto-play is a loop: a delayed PlayRunnable sends message 1, then PlayHandler advances
 * mCurrentItem and calls startPlay again, which clears pending work and reposts. With more than
 * one banner, the adapter reports Integer.MAX_VALUE pages and maps each position modulo mSize.
 * Touching a banner pauses the loop and releasing it resumes it.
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

public class HouseHomePageSlideView extends FrameLayout {
    /**
     * Interval in milliseconds between automatic page advances.
     */
    private static final int DELAY_MILLIS = 3000;
    /**
     * Set when setData substitutes the placeholder banner; pages then get no image load.
     */
    private boolean mIsDefault;

    public HouseHomePageSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public HouseHomePageSlideView(Context context) {
        this(context, null);

    }

    public HouseHomePageSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    ViewPager viewPager;

    Context mContext;

    List<BannerVo> mList;

    LinearLayout mDotLayout;

    /**
     * Real banner count, at least 1 after setData; it gates the dots, auto-play and the virtual
     * page count.
     */
    int mSize;

    /**
     * Pager position of the page on screen, kept in step by SlideListener and advanced by
     * PlayHandler.
     */
    int mCurrentItem;

    /**
     * Bound to the looper of the thread that constructs the view, so every auto-play step runs on
     * that thread.
     */
    PlayHandler mHandler = new PlayHandler();


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        // height is fixed at a 375:170 ratio of the width
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 170 / 375, MeasureSpec.EXACTLY));
    }

    /**
     * Builds the children in code. The pager fills the frame, and the dot row is added after it,
     * so it draws on top, centred 8 dp above the bottom edge.
     */
    void initView() {

        viewPager = new ViewPager(mContext);
        viewPager.setOnPageChangeListener(new SlideListener());
        addView(viewPager);

        mDotLayout = new LinearLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.bottomMargin = AndroidUtils.dip2px(mContext, 8);
        mDotLayout.setLayoutParams(layoutParams);
        addView(mDotLayout);

    }


    public void setData(List<BannerVo> list) {

        // Cancels pending auto-play before the list and count change.
        stopPlay();

        mCurrentItem = 0;
        mDotLayout.removeAllViews();

        mList = list;

        // The placeholder banner keeps the view at one page. Its URL scheme is neither http nor
        // https, so tapping it never opens a web page.
        if (mList == null || mList.size() < 1) {
            BannerVo vo = new BannerVo();

            vo.setUrl("fdd-customer://webview");
            mList = new ArrayList<>();
            mList.add(vo);

            mIsDefault = true;
        } else {
            mIsDefault = false;
        }


        mSize = mList.size();

        viewPager.setAdapter(new SlidePagerAdapter());

        // Dots and a random start apply only to two or more banners. The first dot starts focused,
        // and SlideListener moves the focus when the page changes.
        if (mSize > 1) {
            for (int i = 0; i < mSize; i++) {
                ImageView dot = new ImageView(mContext);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    params.leftMargin = AndroidUtils.dip2px(mContext, 5);
                    dot.setImageResource(R.drawable.dot_gray);
                } else {
                    dot.setImageResource(R.drawable.dot_focus);
                }
                mDotLayout.addView(dot, i, params);

            }

            // Random start in [0, mSize): with mSize 4 this may give 2, and later pages keep
            // counting up from there.
            int pos = new Random().nextInt(mSize);

            viewPager.setCurrentItem(pos, false);
        }

        startPlay();
    }

    /**
     * Clearing first keeps at most one pending advance, since PlayHandler calls this after every
     * step; nothing is posted for a single banner.
     */
    public void startPlay() {

        stopPlay();

        if (mSize > 1) {
            mHandler.postDelayed(new PlayRunnable(), DELAY_MILLIS);
        }


    }

    /**
     * Removes every pending runnable and message on the handler, which halts the loop.
     */
    public void stopPlay() {
        if (mSize > 1) {
            mHandler.removeCallbacksAndMessages(null);

        }
    }


    /**
     * Pairs consecutive arguments as key and value and drops a trailing unpaired key: (a, 1, b)
     * gives {a=1}.
     */
    public Map<String, String> dumpMap(String... kv) {
        Map<String, String> map = new HashMap<>();
        if (kv != null) {
            for (int i = 2; i <= kv.length; i += 2) {
                map.put(kv[i - 2], kv[i - 1]);
            }
        }
        return map;
    }

    /**
     * Falls back to Uri.EMPTY when parsing throws, so the click listener can test for it by
     * identity.
     */
    public Uri parseUri(String uriString) {
        try {
            return Uri.parse(uriString);
        } catch (Exception ex) {
            return Uri.EMPTY;
        }
    }


    /**
     * Handles a banner tap by logging the target URL as an analytics event. It then opens the URL
     * in a web view only when isJump is positive and the scheme is http or https.
     */
    public class RedirectUriClickListener implements View.OnClickListener {
        private Uri mUri;

        private String title;

        private int isJump;

        public RedirectUriClickListener(String uriString , String title , int isJump) {
            this.title = title;
            this.isJump = isJump;
            mUri = parseUri(uriString);

        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);

            final HashMap<String , String> prams = new HashMap<>();
            // Logged before the empty check, so taps on banners with no usable URL are still
            // counted.
            prams.put("targetUrl" , mUri.toString());
            AnalysisUtil.onEvent("ESF_Event_HouseList_BannerClick" , prams);

            try {
                if (mUri == Uri.EMPTY || TextUtils.isEmpty(mUri.toString())) {
                    return;
                }

                if (isJump > 0) {
                    Context context = v.getContext();
                    String scheme = mUri.getScheme();
                    // Any other scheme is ignored.
                    if ("http".equals(scheme) || "https".equals(scheme)) {
                        NewHouseAPIImpl.gotoWebviewPage(mContext, mUri.toString(), "",false);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }
    }

    class PlayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            // Message 1 is the only one sent, always by PlayRunnable; advancing and then reposting
            // keeps the loop running every DELAY_MILLIS.
            if (msg.what == 1) {
                mCurrentItem++;
                viewPager.setCurrentItem(mCurrentItem);

                startPlay();
            }


        }

    }

    class PlayRunnable implements Runnable {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }

    }

    class SlidePagerAdapter extends PagerAdapter {

        /**
         * One banner gives a non-scrolling pager, while more banners give a practically endless
         * one: with 3 banners, position 7 shows banner 7 % 3 = 1.
         */
        @Override
        public int getCount() {
            if (mSize <= 1) {
                return mSize;
            } else {
                return Integer.MAX_VALUE;
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = null;

            try {

                final BannerVo vo = mList.get(position % mSize);

                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Page size mirrors the 375:170 ratio of onMeasure using the screen width: 1080 px
                // gives 1080 * 170 / 375 = 489 px.
                int displayWidth = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(displayWidth,displayWidth * 170 / 375);
                imageView.setLayoutParams(params);

                Map<String, String> map = dumpMap("link_url", vo.getUrl());

                imageView.setOnClickListener(new RedirectUriClickListener(vo.getUrl(), vo.getTitle(), vo.getIsJump()));


                // Pauses auto-play while a finger is down and restarts it on release or cancel;
                // returning false lets the click listener still fire.
                imageView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                stopPlay();
                                break;

                            case MotionEvent.ACTION_MOVE:

                                break;

                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                startPlay();

                                break;
                        }

                        return false;
                    }
                });


                view = imageView;

                // The placeholder page stays without an image.
                if (!mIsDefault) {
                    FddImageLoader.loadeImage(imageView, vo.getPic()).execute();
                }
                container.addView(view);
            } catch (Exception ex) {

            }

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    class SlideListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Lets auto-play continue from the page the user swiped to.
            mCurrentItem = position;

            for (int i = 0; i < mDotLayout.getChildCount(); i++) {
                ImageView dot = (ImageView) mDotLayout.getChildAt(i);

                // The dot index is the banner index: position 5 with 3 banners focuses dot 2.
                if (i == position % mSize) {
                    dot.setImageResource(R.drawable.dot_focus);
                } else {

                    dot.setImageResource(R.drawable.dot_gray);
                }
            }

            if (mCurrentItem == Integer.MAX_VALUE) {
                viewPager.setCurrentItem(0, false);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

}
