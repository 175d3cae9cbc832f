/*
 * Shows customer report records in four tabs, each a CustomerReportRecordPageFragment given its
 * own status type by the adapter. pageFragments caches those pages by tab title; the adapter fills
 * it, and the pager listener uses it to mark only the selected page visible and load its list. The
 * indicator listener keeps currentTab, the activity's currentItem and reportType in step with the
 * selected tab, and the search box hands reportType to the search overlay. pager and indicator are
 * found in applyStatusBarPadding and must exist before onResume calls refreshPagesIfNeeded, which
 * builds the adapter and restores the activity's saved tab.
 */
package com.quavanor.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.activity.customer.ACT_CustomerReportRecordForPageList;
import com.quavanor.app.fragment.base.BaseStateFragment;
import com.quavanor.app.ui.widget.CustomerSearchFragment;
import com.quavanor.app.ui.widget.pagerindicator.TabPageIndicator;
import com.quavanor.app.ui.widget.pagerindicator.ViewPager;
import com.quavanor.mobile.agent.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户报备
 */
public class CustomerReportRecordForPageListFragment extends BaseStateFragment  {

    /**
     * Tab order fixes the mapping from position to status type used in three places: 0 to 6, 1 to
     * 7, 2 to 3 and 3 to 5; positions are always reduced modulo the length before indexing.
     */
    private static final String[ ] tabTitles = { "已报备", "已带看","已成交","无效客户" };
    TextView firstTextView;
    TextView secondTextView;
    /**
     * Title of the selected tab; refreshPagesIfNeeded rebuilds the adapter when pageFragments has
     * no attached page under this key.
     */
    private String currentTab = tabTitles[0];

    private ViewPager pager;
    private FragmentPagerAdapter pagerAdapter;
    private TabPageIndicator indicator;

    /**
     * Keyed by tab title, so there is at most one page per tab; filled by getItem and
     * instantiateItem and emptied whenever the adapter is rebuilt.
     */
    private Map<String, CustomerReportRecordPageFragment> pageFragments=new HashMap<String, CustomerReportRecordPageFragment>();

    /**
     * Starts at 6 to match tab 0, and is changed on tab selection and on restore so the search
     * overlay filters like the visible tab.
     */
    private int reportType=6;
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but only rebuilds the adapter when the current tab's cached page
        // is missing or detached.
        refreshPagesIfNeeded();
    }

    @Override
    public void initParams() {
        super.initParams();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer;
    }
    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();

        // Opens the search overlay over the whole content view, passing the reportType of the tab
        // shown at the time of the click.
        findView(R.id.et_search).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                com.quavanor.app.analytics.EventLog.trackEvent(getActivity(), "报备记录_搜索");
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.fade_in_anim_1, R.anim.fade_out_anim_1);

                CustomerSearchFragment customerSearchFragment = new CustomerSearchFragment();
                customerSearchFragment.setReportType(reportType);
                ft.add(android.R.id.content, customerSearchFragment);
                // commitAllowingStateLoss lets the overlay be added even after the activity state
                // was saved, where commit would throw.
                ft.commitAllowingStateLoss();


                // The static flag is reset right after the transaction is queued; the overlay
                // itself is attached later, because the commit runs asynchronously.
                CustomerSearchFragment.isSearched=false;
            }
        });

        pager = (ViewPager) findView(R.id.pager);
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getItem returns the cached page for this title when present, so selecting a tab
                // reuses its page instead of creating a second one.
                CustomerReportRecordPageFragment fragment = (CustomerReportRecordPageFragment) pagerAdapter.getItem(position);


                // Every cached page is hidden first, then only the selected one is shown;
                // selecting position 2 clears the flag on all four pages, then sets it on page 2
                // and calls its initListView.
                for(String t:tabTitles){
                    if(pageFragments.get(t)!=null){
                        pageFragments.get(t).setVisibleToUser(false);
                    }

                }
                fragment.setVisibleToUser(true);
                fragment.initListView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator = (TabPageIndicator) findView(com.quavanor.feedback.api.R.id.indicator);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {



            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Modulo keeps the index in range, e.g. a position of 5 maps to title 1; the cast
                // below requires the host activity to be ACT_CustomerReportRecordForPageList.
                currentTab = tabTitles[position % tabTitles.length];
                ((ACT_CustomerReportRecordForPageList)getActivity()).currentItem=position;
                // Must match the status types set in getItem; a position outside 0 to 3 leaves
                // reportType unchanged.
                switch (position){
                    case 0:
                        reportType = 6;
                        com.quavanor.app.analytics.EventLog.trackEvent(getActivity(), "已报备_点击客户");
                        com.quavanor.app.dot.FddEvent.trackPage("app://agent.a.xf/customerDaiRecordReportList");
                        break;

                    case 1:
                        reportType = 7;
                        com.quavanor.app.analytics.EventLog.trackEvent(getActivity(), "已带看_点击客户");
                        com.quavanor.app.dot.FddEvent.trackPage("app://agent.a.xf/customerDaiGuideReportList");
                        break;
                    case 2:
                        reportType = 3;
                        com.quavanor.app.analytics.EventLog.trackEvent(getActivity(), "已成交_点击客户");
                        com.quavanor.app.dot.FddEvent.trackPage("app://agent.a.xf/customerHasDealtReportList");
                        break;
                        case 3:
                            //无效用户报备 reportType=5
                            reportType = 5;
                            com.quavanor.app.analytics.EventLog.trackEvent(getActivity(), "无效_点击客户");
                            com.quavanor.app.dot.FddEvent.trackPage("app://agent.a.xf/customerInvalidReportList");
                            break;
                }



            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }




    /**
     * Does nothing until refreshPagesIfNeeded has created the adapter.
     */
    public void selectTab(int index) {
        if (pagerAdapter != null) {
            indicator.setCurrentItem(index);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one page per tab and records each page in pageFragments so the listeners can find it
     * by title.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
         public Fragment getItem(int position) {
            CustomerReportRecordPageFragment fragment=null;
            // A cached page is returned as is; only a missing one is created, given the status
            // type for its position and cached.
            if(pageFragments.get(tabTitles[position % tabTitles.length])!=null){
                fragment=pageFragments.get(tabTitles[position % tabTitles.length]);
            }else{
                fragment=new CustomerReportRecordPageFragment();
                switch (position){
                    case 0:
                        com.quavanor.app.analytics.EventLog.trackEvent(getActivity(), "已报备_点击客户");
                        fragment.setStatusType(6);
                        break;
                    case 1:
                        com.quavanor.app.analytics.EventLog.trackEvent(getActivity(), "已带看_点击客户");
                        fragment.setStatusType(7);
                        break;
                    case 2:
                        com.quavanor.app.analytics.EventLog.trackEvent(getActivity(), "已成交_点击客户");
                        fragment.setStatusType(3);
                        break;
                    //无效用户报备 reportType=5
                    case 3:
                        com.quavanor.app.analytics.EventLog.trackEvent(getActivity(), "无效_点击客户");
                        fragment.setStatusType(5);
                        break;
                }
                pageFragments.put(tabTitles[position % tabTitles.length], fragment);
            }

            return  fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment it already holds under its tag instead of
            // calling getItem, so the cache is overwritten here to point at the page actually
            // shown.
            CustomerReportRecordPageFragment fragment = (CustomerReportRecordPageFragment) super.instantiateItem(container, position);
            pageFragments.put(tabTitles[position % tabTitles.length], fragment);
            return fragment;
        }

        /**
         * 返回标签标题，供TabPageIndicator获取
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public int getCount() {
            // Fixed at four pages, one per title.
            return tabTitles.length;
        }
    }

    private void refreshPagesIfNeeded() {
        // Rebuild when nothing is cached, the current tab has no page, or its page is detached.
        // Cleared first, so instantiateItem refills it with the pager's pages for the new adapter.
        if(pageFragments.size()<=0||pageFragments.get(currentTab)==null||pageFragments.get(currentTab).isDetached()) {

            pageFragments.clear();
            // The child fragment manager makes the pages children of this fragment rather than of
            // the activity.
            pagerAdapter = new TabPageIndicatorAdapter(getChildFragmentManager());
            pager.setAdapter(pagerAdapter);
            indicator.setViewPager(pager);

            // Restores the tab saved in the activity; only an index above 0 moves the indicator,
            // so for 0 the first tab and the current reportType stay as they are. For a saved
            // index of 2 the indicator moves to tab 2 and reportType becomes 3.
            if(getActivity() instanceof ACT_CustomerReportRecordForPageList){
                int index=((ACT_CustomerReportRecordForPageList)getActivity()).currentItem;
                if(index>0){
                    indicator.setCurrentItem(index);
                    switch (index){
                        case 0:
                            reportType = 6;
                            break;
                        case 1:
                            reportType = 7;
                            break;
                        case 2:
                            reportType = 3;
                            break;
                        case 3:
                            //无效用户报备 reportType=5
                            reportType = 5;
                            break;
                    }

                }

            }
        }

    }

}
