/*
 * Shows a two-tab ranking screen, weekly and monthly, whose pages are EsfGuideRankingFragment
 * instances. initViews finds the views and resolves the two colors. afterViews reads those colors,
 * so it relies on initViews having run first. afterViews binds the adapter to the ViewPager and
 * the TabLayout, then swaps each generated tab for a custom header: a title plus a small underline
 * bar. A selection listener recolors the title and toggles the bar on each header, and onDestroy
 * detaches that listener.
 */
package com.prinonia.mobile.esfagent.dashboard.activity;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.dashboard.fragment.EsfGuideRankingFragment;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

/**
 * 带看排行榜页面
 */
public class EsfGuideRankingActivity extends BaseActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    RankingFragmentPagerAdapter pagerAdapter;
    TabLayout.OnTabSelectedListener onTabSelectedListener;
    /**
     * Colors both the selected tab's title and every underline bar; defaultColorInt is used only
     * for unselected titles.
     */
    int selectedColorInt;
    int defaultColorInt;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_guide_ranking;
    }

    @Override
    public void initViews() {
        AnalysisUtil.onEvent("ESF_V9_5_ESF_Event_Enter_Work_Rank");
        EsfCommonTitleBar title = (EsfCommonTitleBar) findViewById(R.id.title);
        title.setTitle("带看榜单");
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Context.getColor(int) exists only from API 23, so older devices fall back to the
        // Resources lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            selectedColorInt = getColor(R.color.esf_new_main);
            defaultColorInt = getColor(R.color.esf_new_text_major);
        } else {
            selectedColorInt = getResources().getColor(R.color.esf_new_main);
            defaultColorInt = getResources().getColor(R.color.esf_new_text_major);
        }
    }

    @Override
    public void afterViews() {
        pagerAdapter = new RankingFragmentPagerAdapter(getActivity(), getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, titled from getPageTitle. Custom views can only be
        // attached after this, which is why the loop follows it.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Right after setup the selected position is 0, so tab 0 gets the highlighted
                // color and a visible bar, and tab 1 gets neither.
                tab.setCustomView(pagerAdapter.getTabView(i, i == tabLayout.getSelectedTabPosition()));
            }
        }
        //tab切换
        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast holds because every tab received a FrameLayout from getTabView before
                // this listener was added.
                changeTabView((FrameLayout) tab.getCustomView(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabView((FrameLayout) tab.getCustomView(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Walks the header's direct children. A TextView gets the selected or default color;
            // an ImageView is shown or hidden. Returns early for a tab with no custom view.
            private void changeTabView(FrameLayout header, boolean selected) {
                if (header == null) {
                    return;
                }
                for (int i = 0; i < header.getChildCount(); i++) {
                    View childView = header.getChildAt(i);
                    if (childView == null) {
                        continue;
                    }
                    if (childView instanceof TextView) {
                        if (selected) {
                            ((TextView) childView).setTextColor(selectedColorInt);
                        } else {
                            ((TextView) childView).setTextColor(defaultColorInt);
                        }
                    }
                    if (childView instanceof ImageView) {
                        if (selected) {
                            childView.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the bar's space, so the title does
                            // not shift when the selection changes.
                            childView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tabLayout != null) {
            // Detaches the same listener instance added in afterViews.
            tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        }
    }

    private class RankingFragmentPagerAdapter extends FragmentPagerAdapter {

        Context context;

        RankingFragmentPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Maps page position to the fragment's argument: position 0 passes 1 (weekly tab),
            // position 1 passes 2 (monthly tab).
            return EsfGuideRankingFragment.newInstance(position == 0 ? 1 : 2);
        }

        @Override
        public int getCount() {
            // Fixed at two pages; getPageTitle treats every position other than 0 as the monthly
            // tab.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "周榜";
            } else {
                return "月榜";
            }
        }

        /**
         * Builds a 40dp-high FrameLayout holding a centered 16sp title and a 16dp by 2dp bar at
         * bottom center. The initial color and visibility come from isCurrentTab. The bar is added
         * after the text, so it draws on top where they overlap.
         */
        public View getTabView(int position, boolean isCurrentTab) {
            FrameLayout frameLayout = new FrameLayout(context);
            ViewGroup.LayoutParams frameLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(context, 40));
            frameLayout.setLayoutParams(frameLayoutParams);
            TextView tv = new TextView(context);
            FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            tv.setLayoutParams(tvParams);
            if (isCurrentTab) {
                tv.setTextColor(selectedColorInt);
            } else {
                tv.setTextColor(defaultColorInt);
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText(getPageTitle(position));
            ImageView iv = new ImageView(context);
            FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(
                    AndroidUtils.dip2px(context, 16), AndroidUtils.dip2px(context, 2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            iv.setLayoutParams(ivParams);
            // The bar's color never changes; only its visibility marks the selected tab.
            iv.setBackgroundColor(selectedColorInt);
            if (isCurrentTab) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.INVISIBLE);
            }
            frameLayout.addView(tv);
            frameLayout.addView(iv);
            return frameLayout;
        }
    }

}
