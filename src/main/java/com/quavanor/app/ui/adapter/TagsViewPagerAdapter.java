/*
 * Pages a list of views in a ViewPager and keeps a row of indicator dots in step with them.
 * addPage appends a page and its dot together, so dot i in dotContainer belongs to page i.
 * selectDot then restyles the dots for the current page. Page clicks are passed with their
 * position to an optional OnClickListenerViewPage.
 */
package com.quavanor.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavanor.app.utils.CommonUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class TagsViewPagerAdapter extends PagerAdapter {

    private List<View> views = null;
    private LinearLayout dotContainer = null;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page leaves the container but stays in views, so instantiateItem can add the same
        // view again later.
        container.removeView(views.get(position));
    }

    public TagsViewPagerAdapter(LinearLayout dotContainer) {
        this.dotContainer = dotContainer;
        views = new ArrayList<View>();
    }

    /**
     * Each page adds a 6 dp square dot with 2 dp left and right margins, starting with the
     * ic_huidian background.
     */
    public void addPage(View view) {
        views.add(view);
        Context context = dotContainer.getContext();
        View dot = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(context, 6),CommonUtil.dip2px(context, 6));
        int margin = CommonUtil.dip2px(context, 2);
        params.setMargins(margin, 0, margin, 0);
        dot.setBackgroundResource(R.drawable.ic_huidian);
        dotContainer.addView(dot, params);
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the object returned by instantiateItem, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = views.get(position);
        // The listener is set again each time the page is instantiated, and it captures this
        // page's position.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onPageClick(v, position);
                }
            }
        });
        container.addView(page);
        return page;
    }

    /**
     * Walks the first getCount children of dotContainer, giving ic_chengdian to position and
     * ic_huidian to the rest. This assumes the container holds only the dots that addPage added. A
     * position outside the range leaves every dot plain.
     */
    public void selectDot(int position) {
        int itemCount = getCount();
        for (int i = 0; i < itemCount; i++) {
            View dot = dotContainer.getChildAt(i);
            if (i == position) {
                dot.setBackgroundResource(R.drawable.ic_chengdian);
            } else {
                dot.setBackgroundResource(R.drawable.ic_huidian);
            }
        }
    }

    private OnClickListenerViewPage listener;

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared here.
     */
    public void setOnPageClickListener(OnClickListenerViewPage listener){
        if(listener!=null){
            this.listener  = listener;
        }
    }

    public interface OnClickListenerViewPage {
        public void onPageClick(View view, int position);
    }

}
