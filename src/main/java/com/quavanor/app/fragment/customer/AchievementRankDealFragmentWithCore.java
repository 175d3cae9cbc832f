/*
 * Hosts a two-tab pager of deal rankings, with the current month on the first tab and the previous
 * month on the second, each tab an AchievementRankFragment. onResume calls setupTabs, which builds
 * a new adapter only when the fragment cached for the visible tab title is missing or detached.
 * setupTabs uses the indicator and pager that applyStatusBarPadding looks up, so it relies on that
 * method having run first. The host and its adapter share fragmentCache, keyed by tab title:
 * getItem creates and configures fragments, and instantiateItem overwrites entries with whatever
 * the fragment manager returns. setSelectedPeriod chooses the tab that a rebuild opens on.
 */
package com.quavanor.app.fragment.customer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fragment.base.BaseFragment;
import com.quavanor.app.ui.widget.pagerindicator.TabPageIndicator;
import com.quavanor.app.ui.widget.pagerindicator.ViewPager;
import com.quavanor.mobile.agent.R;

import java.util.HashMap;
import java.util.Map;

public class AchievementRankDealFragmentWithCore extends BaseFragment {
    /**
     * Titles double as fragmentCache keys; position % length maps a pager position to a title,
     * e.g. 3 % 2 = 1 gives the second title.
     */
    private static final String[] TAB_TITLES = new String[] { "本月", "上月" };
    /**
     * Period codes are handed to AchievementRankFragment.setPeriod, which puts them in its request
     * URL.
     */
    private static final int PERIOD_PREVIOUS = 1; // previous
    private static final int PERIOD_CURRENT = 2; // current
    private TabPageIndicator indicator;
    private ViewPager pager;
    private TabPageIndicatorAdapter adapter;

    /**
     * Holds 2, the value AchievementRankFragment compares against TYPE_DEAL, so both tabs show
     * deal counts.
     */
    private int rankType = PERIOD_CURRENT;
    /**
     * Read only when setupTabs rebuilds the adapter, so changing it alone does not switch the
     * visible tab.
     */
    private int selectedPeriod = PERIOD_CURRENT;
    /**
     * Title of the visible tab, kept current by the page listener; setupTabs checks whether this
     * tab's fragment is still cached and attached.
     */
    private String currentTitle = TAB_TITLES[0];
    private Map<String, AchievementRankFragment> fragmentCache = new HashMap<>();

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the adapter is rebuilt only when the visible tab's fragment is
        // gone or detached.
        setupTabs();
    }

    public void setSelectedPeriod(int period) {
        this.selectedPeriod = period;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achievement_rank_with_core;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        indicator = (TabPageIndicator) findView(com.quavanor.feedback.api.R.id.indicator);
        pager = (ViewPager) findView(R.id.pager);
        // Only onPageSelected does any work; the other callbacks are left empty.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTitle = TAB_TITLES[position % TAB_TITLES.length];
            }

        });
    }

    private void setupTabs() {
        // Example: on returning with the second tab visible and its fragment still attached,
        // nothing is rebuilt; if that fragment was detached, a new adapter is built and the tab is
        // reset from selectedPeriod.
        if (fragmentCache.size() > 0 && fragmentCache.get(currentTitle) != null
                && !fragmentCache.get(currentTitle).isDetached()) {
            // do nothing
        } else {
            // Cleared before the new adapter exists, so instantiateItem refills it with the pager's fragments.
            fragmentCache.clear();
            adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);
            // Called after setViewPager so the indicator already has pages to select.
            selectTab(selectedPeriod);
        }
    }

    /**
     * Any period other than PERIOD_CURRENT selects the second tab; getItem returns the cached
     * fragment when there is one, and setPeriod only stores the value for that fragment's next
     * fetch.
     */
    public void selectTab(int period) {
        // A null adapter means setupTabs has not built one yet, and the call does nothing.
        if (adapter != null) {
            if (period == PERIOD_CURRENT) {
                indicator.setCurrentItem(0);
                ((AchievementRankFragment) adapter.getItem(0)).setPeriod(2);
            } else {
                indicator.setCurrentItem(1);
                ((AchievementRankFragment) adapter.getItem(1)).setPeriod(1);
            }
        }
    }

    /**
     * Same as selectTab(PERIOD_CURRENT), without consulting selectedPeriod.
     */
    public void selectFirstTab() {
        if (adapter != null) {
            indicator.setCurrentItem(0);
            ((AchievementRankFragment) adapter.getItem(0)).setPeriod(2);
        }
    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            AchievementRankFragment fragment;
            // A cached fragment is reused so that its rank type, period and loaded list are kept.
            if (fragmentCache.get(TAB_TITLES[position % TAB_TITLES.length]) != null) {
                fragment = fragmentCache.get(TAB_TITLES[position % TAB_TITLES.length]);
            } else {
                fragment = new AchievementRankFragment();
                // getCount returns 2, so only positions 0 and 1 reach this switch; each new
                // fragment logs one analytics event.
                switch (position) {
                    case 0:
                        EventLog.trackEvent(getActivity(), "业绩榜_成交_本月");
                        fragment.setRankType(rankType);
                        fragment.setPeriod(PERIOD_CURRENT);
                        break;
                    case 1:
                        EventLog.trackEvent(getActivity(), "业绩榜_成交_上月");
                        fragment.setRankType(rankType);
                        fragment.setPeriod(PERIOD_PREVIOUS);
                        break;
                }
                fragmentCache.put(TAB_TITLES[position % TAB_TITLES.length], fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment the fragment manager already holds for this position
            // instead of calling getItem; recording it keeps the cache pointing at the fragment
            // actually shown.
            AchievementRankFragment fragment = (AchievementRankFragment) super.instantiateItem(container, position);
            fragmentCache.put(TAB_TITLES[position % TAB_TITLES.length], fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position % TAB_TITLES.length];
        }

        @Override
        public int getCount() {
            // Two tabs, matching the two titles.
            return TAB_TITLES.length;
        }

    }
}
