/*
 * Shows a level header: an avatar, a level progress bar, two alternative bubbles with score text,
 * a level badge and star ratings. The constructor inflates item_credit_header, caches every
 * widget, and precomputes the avatar size and screen width. setLevel uses those two values to
 * slide the avatar and a bubble along the bar. setScore writes the same text to both bubbles, and
 * loadAvatar fetches the image with Glide.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.BaseImageApplication;
import com.quavanor.mobile.agent.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class CreditView extends FrameLayout {

    private static final String TAG = CreditView.class.getSimpleName();
    private ImageView avatarView;
    private View avatarFrame;

    private TextView bubble1Credits;
    private TextView bubble2Credits;
    private TextView bubble1Level;
    private TextView bubble2Level;

    private RatingBar bubble1Rating;
    private RatingBar bubble1Rating1;
    private RatingBar bubble1Rating2;
    private RatingBar bubble1Rating3;

    private RatingBar bubble2Rating;
    private RatingBar bubble2Rating1;
    private RatingBar bubble2Rating2;
    private RatingBar bubble2Rating3;

    private ProgressBar levelProgress;

    private View bubble1Layout;
    private View bubble2Layout;

    /**
     * Both values are read once at construction, so setLevel keeps using them even if the display
     * width later changes.
     */
    private int avatarSize = 0;
    private int screenWidth = 0;

    public CreditView(Context context) {
        this(context, null);
    }

    public CreditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        avatarSize = CommonUtil.dip2px(getContext(), 56.0F);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        LayoutInflater.from(context).inflate(R.layout.item_credit_header, this, true);


        avatarView = (ImageView) findViewById(R.id.item_credit_header_avatar);
        avatarFrame = findViewById(R.id.item_credit_header_avatar_frame);

        bubble1Credits = (TextView) findViewById(R.id.item_credit_header_bubble1_credits);
        bubble2Credits = (TextView) findViewById(R.id.item_credit_header_bubble2_credits);

        bubble1Level = (TextView) findViewById(R.id.item_credit_header_bubble1_level);
        bubble2Level = (TextView) findViewById(R.id.item_credit_header_bubble2_level);

        bubble1Rating = (RatingBar) findViewById(R.id.item_credit_header_bubble1_progress);
        bubble1Rating1 = (RatingBar) findViewById(R.id.item_credit_header_bubble1_progress1);
        bubble1Rating2 = (RatingBar) findViewById(R.id.item_credit_header_bubble1_progress2);
        bubble1Rating3 = (RatingBar) findViewById(R.id.item_credit_header_bubble1_progress3);

        bubble2Rating = (RatingBar) findViewById(R.id.item_credit_header_bubble2_progress);
        bubble2Rating1 = (RatingBar) findViewById(R.id.item_credit_header_bubble2_progress1);
        bubble2Rating2 = (RatingBar) findViewById(R.id.item_credit_header_bubble2_progress2);
        bubble2Rating3 = (RatingBar) findViewById(R.id.item_credit_header_bubble2_progress3);

        levelProgress = (ProgressBar) findViewById(R.id.item_credit_header_progress);

        bubble1Layout = findViewById(R.id.item_credit_header_bubble1);
        bubble2Layout = findViewById(R.id.item_credit_header_bubble2);
    }

    /**
     * Moves the avatar along the usable width and chooses which bubble shows. It then sets the
     * level badge drawable and shows one pair of rating bars, using a value derived from level.
     */
    public void setLevel(int level) {
        levelProgress.setProgress(level);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarFrame.getLayoutParams();
        // Multiplies before dividing so truncation happens once. With 800 px left after two avatar
        // widths and level 5, the margin is 800 * 5 / 20 = 200; level 20 reaches the full 800.
        layoutParams.leftMargin = (screenWidth - avatarSize * 2) * level / 20;

        // Below level 10 only bubble2 shows and keeps its layout position. From 10 up, bubble1
        // shows and takes the avatar margin minus CommonUtil.dip2px(120), so it stays offset to
        // the avatar's left.
        if (level < 10) {
            bubble1Layout.setVisibility(GONE);
            bubble2Layout.setVisibility(VISIBLE);
        } else {
            bubble1Layout.setVisibility(VISIBLE);
            bubble2Layout.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bubble1Layout.getLayoutParams();
            layoutParams1.leftMargin = (screenWidth - avatarSize * 2) * level / 20 - CommonUtil.dip2px(getContext(), 120.0F);
        }
        try {
            // Looks up a drawable named icon_v followed by the level. getIdentifier returns 0 when
            // no such drawable exists, and getDrawable then throws; the catch logs it and leaves
            // both badges unchanged.
            int resId = getContext().getResources().getIdentifier("icon_v" + level, "drawable", getContext().getPackageName());
            Drawable drawable = getContext().getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bubble1Level.setCompoundDrawables(null, null, drawable, null);
            bubble2Level.setCompoundDrawables(null, null, drawable, null);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        // The rating is the level modulo 5, or the level itself when that remainder is 0. For
        // example, level 7 gives 2, level 12 gives 2 and level 10 gives 10.
        int rating = level % 5;
        rating = rating == 0 ? level / 5 * 5 : rating;

        // Level bands pick the bar pair: 6 to 10 uses the bars ending in 1, 11 to 15 those ending
        // in 2, and 16 and up those ending in 3. Anything else, including 0 and negative levels,
        // uses the unnumbered pair.
        if (level > 5 && level < 11) {
            bubble1Rating.setVisibility(GONE);
            bubble2Rating.setVisibility(GONE);
            bubble1Rating2.setVisibility(GONE);
            bubble1Rating3.setVisibility(GONE);
            bubble1Rating1.setVisibility(VISIBLE);
            bubble2Rating1.setVisibility(VISIBLE);
            bubble2Rating2.setVisibility(GONE);
            bubble2Rating3.setVisibility(GONE);
            bubble1Rating1.setRating(rating);
            bubble2Rating1.setRating(rating);
            bubble2Rating3.setRating(rating);
        } else if (level > 10 && level < 16) {
            bubble1Rating.setVisibility(GONE);
            bubble2Rating.setVisibility(GONE);
            bubble1Rating1.setVisibility(GONE);
            bubble2Rating1.setVisibility(GONE);
            bubble1Rating3.setVisibility(GONE);
            bubble2Rating3.setVisibility(GONE);
            bubble1Rating2.setVisibility(VISIBLE);
            bubble2Rating2.setVisibility(VISIBLE);
            bubble1Rating2.setRating(rating);
            bubble2Rating2.setRating(rating);
            bubble2Rating3.setRating(rating);
        } else if (level > 15) {
            bubble1Rating3.setVisibility(VISIBLE);
            bubble2Rating3.setVisibility(VISIBLE);
            bubble1Rating.setVisibility(GONE);
            bubble2Rating.setVisibility(GONE);
            bubble1Rating1.setVisibility(GONE);
            bubble2Rating1.setVisibility(GONE);
            bubble1Rating2.setVisibility(GONE);
            bubble2Rating2.setVisibility(GONE);
            bubble1Rating3.setRating(rating);
            bubble2Rating2.setRating(rating);
            bubble2Rating3.setRating(rating);
        } else {
            bubble1Rating.setVisibility(VISIBLE);
            bubble2Rating.setVisibility(VISIBLE);
            bubble1Rating1.setVisibility(GONE);
            bubble2Rating1.setVisibility(GONE);
            bubble1Rating2.setVisibility(GONE);
            bubble2Rating2.setVisibility(GONE);
            bubble1Rating3.setVisibility(GONE);
            bubble2Rating3.setVisibility(GONE);
            bubble1Rating.setRating(rating);
            bubble2Rating.setRating(rating);
        }
    }

    /**
     * Both bubbles get the same text, so whichever one setLevel leaves visible shows the current
     * score.
     */
    public void setScore(int score) {
        bubble1Credits.setText("积分:" + score);
        bubble2Credits.setText("积分:" + score);
    }

    public void loadAvatar(String url) {
        // Shows setting_head until the image arrives, with the request tied to this view's Context
        // through Glide.with.
        Glide.with(getContext()).load(url).placeholder(R.drawable.setting_head).into(avatarView);
    }


    /**
     * Universal Image Loader options that show setting_head while loading and on failure, and
     * cache in memory and on disk.
     */
    private DisplayImageOptions displayOptions = BaseImageApplication.getDefaultDisplayImageOptionsBuilder()
            .showImageOnLoading(R.drawable.setting_head)
            .showImageOnFail(R.drawable.setting_head)
            .showImageOnLoading(R.drawable.setting_head)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build()
            ;
}
