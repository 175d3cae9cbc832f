/*
 * Feeds a ViewPager from a list of FragmentTab entries. Each page's fragment is created by
 * reflection from the tab's class and keyed by position in a map, so it can be looked up later.
 * The adapter also builds tab header views of equal width. To do this it measures every title once
 * and caches the widest measured width. The textSize that is current at the first createTabView
 * call fixes that cached width.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.quavanor.app.fddmvp.bean.FragmentTab;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;

import java.util.HashMap;
import java.util.List;

/**
 * 以FragmentTab为数据源的ViewPager适配器
 */
public class BaseFragmentViewPagerAdapter extends FragmentStatePagerAdapter {

    public static final String TAG = BaseFragmentViewPagerAdapter.class.getSimpleName();

    /**
     * 源数据
     */
    List<FragmentTab> mTabs;

    Context mContext;

    /**
     * 缓存的Fragments
     */
    HashMap<Integer, Fragment> mFragmentCache = new HashMap<Integer, Fragment>();

    /**
     * 最长的title字符
     */
    int maxTitleLength;

    /**
     * Zero means not yet measured. Once it is set, calcMaxTextWidth returns it without measuring
     * again.
     */
    int maxTextWidth;
    /**
     * Set by createTabView. A value of 0 or less makes measuring fall back to 16.
     */
    int textSize;

    public BaseFragmentViewPagerAdapter(FragmentManager fragmentManager, Context context,
            List<FragmentTab> tabs) {
        super(fragmentManager);
        mContext = context;
        mTabs = tabs;
        // Tells the pager that a data set is ready as soon as the adapter is built.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        try {
            FragmentTab tab = mTabs.get(position);
            // newInstance needs a public no-argument constructor. Each call creates a fresh
            // fragment rather than reusing the cached one.
            fragment = tab.tabClass.newInstance();
            Bundle args = tab.exBundle;
            // The tab's bundle is passed as is, so a null exBundle leaves the fragment without
            // arguments.
            fragment.setArguments(args);

            mFragmentCache.put(position, fragment);
        } catch (InstantiationException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        } catch (IllegalAccessException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        // Returns null when reflection fails. The exception is only logged.
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = getTab(position).tabTitle;
        if (!TextUtils.isEmpty(title)) {
            int titleLen = title.length();
            if (titleLen > maxTitleLength) {
                maxTitleLength = titleLen;
            }
        } else {
            // A null or empty title is shown as "No title" and does not count toward
            // maxTitleLength.
            title = "No title";
        }
        return title;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    /**
     * Returns null only when the list is null or empty. Otherwise index must be in range.
     */
    public FragmentTab getTab(int index) {
        if (mTabs != null && !mTabs.isEmpty()) {
            return mTabs.get(index);
        }
        return null;
    }

    /**
     * 计算最大的宽度
     *
     * @return
     */
    private int calcMaxTextWidth() {
        // Only the first call measures the titles. Later textSize changes do not affect the cached
        // width.
        if (maxTextWidth == 0) {
            for (int i = 0; i < getCount(); i++) {
                TextView view = new TextView(mContext);
                view.setTextSize(textSize > 0 ? textSize : 16);
                view.setGravity(Gravity.CENTER);
                view.setText(getPageTitle(i));
                view.setTextColor(mContext.getResources()
                        .getColorStateList(R.color.fdd_red_selected));
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT);

                view.setLayoutParams(params);
                // The width is taken from the paint after setTextSize, so it is in pixels at that
                // text size. The widest title across all tabs wins.
                if (view.getPaint().measureText(getPageTitle(i).toString()) > maxTextWidth) {
                    maxTextWidth = (int) view.getPaint().measureText(getPageTitle(i).toString());
                }
            }
        }
        return maxTextWidth;
    }

    /**
     * @param position
     * @param isFirst
     * @param textSize 当前title的文字大小, 不大于0时使用16
     * @return
     */
    public View createTabView(int position, boolean isFirst, int textSize) {

        // This is stored before calcMaxTextWidth runs, so the first call's size decides the shared
        // width.
        this.textSize = textSize;

        int smallPadding = (int) mContext.getResources()
                .getDimension(uk.co.senab.photoview.R.dimen.gap_small);

        int mediumPadding = (int) mContext.getResources().getDimension(R.dimen.gap_x3);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setGravity(Gravity.CENTER);

        TextView view = new TextView(mContext);

        layout.setSelected(isFirst);
        view.setSelected(isFirst);

        view.setTextSize(textSize > 0 ? textSize : 16);
        view.setGravity(Gravity.CENTER);

        // The first tab and the last tab get different backgrounds and middle tabs get none. With
        // a single tab, only the first-tab background is applied.
        if (position == 0) {
            view.setBackgroundDrawable(
                    mContext.getResources().getDrawable(R.drawable.new_house_customer_title)
            );
        } else if (position == getCount() - 1) {
            view.setBackgroundDrawable(
                    mContext.getResources().getDrawable(R.drawable.esf_house_customer_title)
            );
        }

        view.setText(getPageTitle(position));
        // 设置多个状态颜色
        view.setTextColor(mContext.getResources().getColorStateList(R.color.fdd_red_selected));

        // Every tab is as wide as the widest title plus horizontal padding on both sides, so tabs
        // line up evenly. For example, a widest title of 120 px with 24 px padding gives 168 px.
        LayoutParams params = new LayoutParams(calcMaxTextWidth() + 2 * mediumPadding,
                LayoutParams.MATCH_PARENT
        );

        view.setPadding(mediumPadding, smallPadding, mediumPadding, smallPadding);
        view.setLayoutParams(params);

        layout.addView(view);

        return layout;
    }

    public Fragment getFragment(int position) {
        // Returns null for any position whose fragment has not been created yet.
        if (mFragmentCache == null
                || mFragmentCache.size() == 0 || !mFragmentCache.containsKey(position)) {
            return null;
        }

        return mFragmentCache.get(position);
    }
}
