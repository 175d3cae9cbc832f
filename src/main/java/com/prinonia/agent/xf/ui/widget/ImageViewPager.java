package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo strip at the top of the project detail: one page per photo (its large picture), with
 * "category index/total" in the corner; a tap on a page goes to the OnClickListenerViewPage.
 */
public class ImageViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private final TextView pageIndexInfo;
    private final List<HouseDetailResponse.Photo> photos = new ArrayList<>();
    private String houseName;
    private OnClickListenerViewPage clickListener;

    public ImageViewPager(Context context) {
        this(context, null);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics())));
        pageIndexInfo = new TextView(context);
        pageIndexInfo.setTextColor(Color.WHITE);
        pageIndexInfo.setBackgroundColor(0x66000000);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        pageIndexInfo.setPadding(pad, pad / 2, pad, pad / 2);
        pageIndexInfo.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_BOTTOM, viewPager.getId());
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.setMargins(pad, pad, pad, pad);
        addView(pageIndexInfo, lp);
        viewPager.addOnPageChangeListener(this);
    }

    /** Shows photos (none: an empty strip) from the first one. */
    public void notifyDataSetChange(List<HouseDetailResponse.Photo> newPhotos, String houseName) {
        this.houseName = houseName;
        photos.clear();
        if (newPhotos != null) {
            photos.addAll(newPhotos);
        }
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setCurrentItem(0);
        updateIndex(0);
    }

    public void addViewPageOnClickListener(OnClickListenerViewPage listener) {
        this.clickListener = listener;
    }

    public int getCount() {
        return photos.size();
    }

    public String getIndexText() {
        return pageIndexInfo.getText().toString();
    }

    private void updateIndex(int index) {
        if (photos.isEmpty()) {
            pageIndexInfo.setVisibility(GONE);
            return;
        }
        pageIndexInfo.setVisibility(VISIBLE);
        String cate = photos.get(index).getCateName();
        pageIndexInfo.setText((cate == null ? "" : cate + " ") + (index + 1) + "/" + photos.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setContentDescription(houseName);
            Glide.with(container.getContext()).load(photos.get(position).getLargeImgUrl()).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.itemViewClick(v, position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnClickListenerViewPage {
        void itemViewClick(View v, int position);
    }
}
