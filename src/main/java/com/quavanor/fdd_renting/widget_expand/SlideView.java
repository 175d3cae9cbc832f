package com.quavanor.fdd_renting.widget_expand;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavanor.nh.ddxf.center.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner strip of the rent list: one page per banner picture, turning to the next page every few
 * seconds while playing. Tapping a banner opens its link (web links only).
 */
public class SlideView extends FrameLayout {
    private static final long INTERVAL = 4000;
    private final ViewPager pager;
    private final List<Banner> banners = new ArrayList<>();
    private final GlideLoader loader = new GlideLoader();
    private boolean playing;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (playing && banners.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % banners.size());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<Banner> list) {
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Banner banner = banners.get(position);
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                loader.displayImage(getContext(), banner.getImageUrl(), iv);
                iv.setOnClickListener(new xf_Toolkit.RedirectUriClickListener(banner.getLinkUrl(), getContext(), "", banner.getId()));
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(next);
        if (playing) {
            postDelayed(next, INTERVAL);
        }
    }

    /** Starts turning the pages; does nothing while already playing. */
    public void startPlay() {
        if (!playing) {
            playing = true;
            postDelayed(next, INTERVAL);
        }
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(next);
    }
}
