/*
 * Hosts two child fragments in a ViewPager with a TabPageIndicator:
 * OwnerAttentionPropertyDetailFragment at index 0 and OwnerPropertyDetailFragment at index 1,
 * matching TYPE_ATTENTION and TYPE_TOTAL. Intent extras read in beforeInitView set the starting
 * tab and the badge counts that onStart draws on the two tabs. Selecting a page marks that child
 * visible, toggles the title search button, bolds its tab and clears its badge. fragmentList
 * caches the children by tab title so onPageSelected gets the live instances back from getItem,
 * and jump lets the attention child switch to the full list.
 */
package com.quavanor.house.tools.ui.property;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.dot.HMFddEvent;
import com.quavanor.house.tools.base.fragment.FddBaseFragment;
import com.quavanor.house.tools.base.weight.pagerindicator.TabPageIndicator;
import com.quavanor.house.tools.base.weight.pagerindicator.ViewPager;
import com.quavanor.house.tools.ui.house.SendHouseSearchActivity;

import java.util.HashMap;
import java.util.Map;

public class TotalOwnerPropertyDetailFragment extends FddBaseFragment implements OwnerAttentionPropertyDetailFragment.NoCellJumpListener {
    public static final int TYPE_ATTENTION = 0;
    public static final int TYPE_TOTAL = 1;
    /**
     * Titles by index; position 0 is the attention tab and 1 the full list, so indexes double as
     * TYPE_ATTENTION and TYPE_TOTAL.
     */
    private static final String[] TITLE = new String[]{
            "订阅", "全部"};
    TabPageIndicator indicator;
    ViewPager pager;
    TabPageIndicator.CustomizeTabView tab0;
    TabPageIndicator.CustomizeTabView tab1;
    private FragmentStatePagerAdapter adapter;
    /**
     * Badge counts from the intent; onPageSelected sets each to 0 when its tab is opened, so a
     * later onStart does not draw that badge again.
     */
    private int totalNum = 0;
    private int attentionNum = 0;
    private int selectTab = TYPE_ATTENTION;
    /**
     * Child fragments keyed by tab title, filled by both getItem and instantiateItem.
     */
    private Map<String, Fragment> fragmentList = new HashMap<>();

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.hm_fragment_total_owner_property;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        if (title_search != null) {
            title_search.setVisibility(View.VISIBLE);
            title_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This screen opens the search with 0, where PortPropertyDetailFragment passes
                    // 1.
                    SendHouseSearchActivity.toHere(getActivity(),0,"");
                }
            });
        }
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        if (getActivity() != null) {
            if (getActivity().getIntent() != null) {
                totalNum = getActivity().getIntent().getIntExtra("totalNum", 0);
                attentionNum = getActivity().getIntent().getIntExtra("attentionNum", 0);
                // Missing extras mean no badges and the attention tab.
                selectTab = getActivity().getIntent().getIntExtra("selectTab", TYPE_ATTENTION);
            }
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        pager = (ViewPager) findViewById(R.id.pager);
        // The attention tab starts with the search button hidden; onPageSelected keeps it in step
        // afterwards.
        if (selectTab == 0) {
            if (title_search != null) {
                title_search.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        initAdapter();
    }

    private void initAdapter() {
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int postion) {
                // getItem returns the cached child for this position, so the calls below reach the
                // fragment the pager shows; the instanceof checks skip the update if the cache
                // holds another type.
                Fragment fragment = adapter.getItem(postion);
                switch (postion) {
                    case TYPE_ATTENTION:
                        if (fragment instanceof OwnerAttentionPropertyDetailFragment) {
                            OwnerAttentionPropertyDetailFragment attentionPropertyDetailFragment = (OwnerAttentionPropertyDetailFragment) fragment;
                            attentionPropertyDetailFragment.setUserVisiable(true);
                            selectTab = TYPE_ATTENTION;
                            if (title_search != null) {
                                title_search.setVisibility(View.GONE);
                            }
                            if (tab0 != null) {
                                tab0.clearRedDot();
                                // Opening a tab clears its badge and zeroes its count, but only
                                // when that tab view has been found in onStart.
                                attentionNum = 0;
                                tab0.setTitleBoldText(true);
                            }
                            if (tab1 != null) {
                                tab1.setTitleBoldText(false);
                            }
                        }
                        break;
                    case TYPE_TOTAL:
                        if (fragment instanceof OwnerPropertyDetailFragment) {
                            OwnerPropertyDetailFragment propertyDetailFragment = (OwnerPropertyDetailFragment) fragment;
                            propertyDetailFragment.setUserVisiable(true);
                            selectTab = TYPE_TOTAL;
                            if (title_search != null) {
                                title_search.setVisibility(View.VISIBLE);
                            }
                            if (tab1 != null) {
                                tab1.clearRedDot();
                                totalNum = 0;
                                tab1.setTitleBoldText(true);
                            }
                            if (tab0 != null) {
                                tab0.setTitleBoldText(false);
                            }
                        }
                        break;
                }
            }
        });

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        // Clearing the cache before making a new adapter keeps children from an earlier view out
        // of the new pager.
        fragmentList.clear();
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        // Opens on the tab taken from the intent.
        indicator.setCurrentItem(selectTab);
    }

    class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag = null;
            // Reuses the cached child for this title, otherwise creates one by position and, for
            // the attention child, sets this fragment as its jump listener; with two titles,
            // position % TITLE.length is the position itself.
            if (fragmentList.get(TITLE[position % TITLE.length]) != null) {
                frag = fragmentList.get(TITLE[position % TITLE.length]);
            } else {
                switch (position) {
                    case TYPE_ATTENTION:
                        frag = new OwnerAttentionPropertyDetailFragment();
                        ((OwnerAttentionPropertyDetailFragment) frag).setNoCellJumpListener(TotalOwnerPropertyDetailFragment.this);
                        break;
                    case TYPE_TOTAL:
                        frag = new OwnerPropertyDetailFragment();
                        break;
                }
            }
            fragmentList.put(TITLE[position % TITLE.length], frag);
            return frag;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can return a fragment restored from saved state without
            // calling getItem, so the listener is set again here and the cache is updated with the
            // instance actually shown.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof OwnerAttentionPropertyDetailFragment) {
                ((OwnerAttentionPropertyDetailFragment) obj).setNoCellJumpListener(TotalOwnerPropertyDetailFragment.this);
            }
            fragmentList.put(TITLE[position % TITLE.length], (Fragment) obj);
            return obj;
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE[position % TITLE.length];

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tabs are the first two children of the indicator's tab layout; if either is missing, no
        // badge or bold is applied.
        tab0 = (TabPageIndicator.CustomizeTabView) indicator.getmTabLayout().getChildAt(0);
        tab1 = (TabPageIndicator.CustomizeTabView) indicator.getmTabLayout().getChildAt(1);
        if (tab0 != null && tab1 != null) {
            if (attentionNum > 0) {
                // The attention tab uses the numbered dot and the full-list tab the plain dot,
                // each then given its count.
                tab0.showRedDotWithNum();
                tab0.setRednum(attentionNum);
            }
            if (totalNum > 0) {
                tab1.showRedDot();
                tab1.setRednum(totalNum);
            }
            // Bold goes to the tab given by selectTab. onPageSelected moves it later.
            tab0.setTitleBoldText(selectTab == TYPE_ATTENTION);
            tab1.setTitleBoldText(selectTab == TYPE_TOTAL);
        }
        // Records an HMFddEvent named for this list page each time the fragment starts.
        HMFddEvent.allOnEvent("业主房源列表");
    }

    @Override
    public void jump() {
        indicator.setCurrentItem(1);
    }
}
