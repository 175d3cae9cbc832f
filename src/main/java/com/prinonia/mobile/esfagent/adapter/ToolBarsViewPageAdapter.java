package com.prinonia.mobile.esfagent.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages the prepared views of the chat tool bar, one view per page.
 */
public class ToolBarsViewPageAdapter extends PagerAdapter {

    private final List<? extends View> pageList;

    public ToolBarsViewPageAdapter(List<? extends View> pageList) {
        this.pageList = pageList;
    }

    @Override
    public int getCount() {
        return pageList == null ? 0 : pageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageList.get(position);
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
