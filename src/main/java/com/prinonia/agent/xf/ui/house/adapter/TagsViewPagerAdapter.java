/*
 * Feeds a ViewPager from a list of prebuilt page views and keeps a row of dot indicators, in a
 * separate LinearLayout, in step with it. Each addView appends one page and one dot, so page i
 * matches dot i. switchItemTag marks one dot as the current one. Page clicks go to an optional
 * listener along with the page position.
 */
package com.prinonia.agent.xf.ui.house.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TagsViewPagerAdapter extends PagerAdapter {

    private List<View> mViewData = null;
    private LinearLayout tagGroup = null;

    public interface OnClickListenerViewPage{
        void itemViewClick(View view, int position);
    }

    private OnClickListenerViewPage listener;

    public TagsViewPagerAdapter(LinearLayout tagGroup) {
        this.tagGroup = tagGroup;
        mViewData = new ArrayList<View>();
    }

    public void addView(View view) {
        this.mViewData.add(view);
        Context context = this.tagGroup.getContext();
        View v = new View(context);
        // Each dot is 6dp square with 2dp margins on the left and right, so neighbouring dots sit
        // 4dp apart. New dots start with ic_huidian, the non-current look.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                CommonUtil.dip2px(context, 6),
                CommonUtil.dip2px(context, 6));
        int interval = CommonUtil.dip2px(context, 2);

        ((LinearLayout.LayoutParams) params).setMargins(interval, 0, interval, 0);
        v.setBackgroundResource(R.drawable.ic_huidian);

        this.tagGroup.addView(v, params);
    }


    @Override
    public int getCount() {
        if (mViewData != null) {
            return mViewData.size();
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are never rebuilt. The same stored view is removed here and added again by
        // instantiateItem.
        container.removeView(mViewData.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mViewData.get(position);
        // A fresh listener carrying this position is set each time the page is attached.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener != null){
                    listener.itemViewClick(v, position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Relies on tagGroup holding only the dots added here, in order. For 3 pages and position 1,
     * dot 1 gets ic_chengdian and dots 0 and 2 get ic_huidian.
     */
    public void switchItemTag(int position) {

        int count = this.getCount();
        for (int i = 0; i < count; i++) {
            View child = this.tagGroup.getChildAt(i);
            if (i == position) {
                child.setBackgroundResource(R.drawable.ic_chengdian);
            } else {
                child.setBackgroundResource(R.drawable.ic_huidian);
            }
        }
    }

    public void addViewPageOnClickListener(OnClickListenerViewPage listener) {
        // A null argument is ignored, so an earlier listener cannot be cleared through this
        // method.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == o;
    }
}
