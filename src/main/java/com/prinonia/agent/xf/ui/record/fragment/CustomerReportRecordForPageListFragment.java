/*
 * Shows four tabs of report-record list pages, each a NewCustomerReportRecordPageFragment given a
 * list type (6, 7, 3, 5 for the tabs in order), plus a search box that lays a
 * CustomerSearchFragment over the screen using the current tab's type. onResume calls initAdapter,
 * which rebuilds the adapter only when the page cache is empty or the current tab's page is
 * missing or detached. On a rebuild it restores a positive tab index kept by the host activity.
 * The fragmentList map, keyed by tab title, is shared: the adapter fills it, and the pager
 * listener reads it to set page visibility and start a first load. The indicator listener keeps
 * mCurrentTitle, custListType and the activity's currentItem in step with the chosen tab.
 */
package com.prinonia.agent.xf.ui.record.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.fragment.BaseStateFragment;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordForPageList;
import com.quavanor.house.tools.base.weight.pagerindicator.TabPageIndicator;
import com.quavanor.house.tools.base.weight.pagerindicator.ViewPager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户报备记录列表
 */
public class CustomerReportRecordForPageListFragment extends BaseStateFragment {

    TextView tvTitle;

    TextView right;

    private TabPageIndicator indicator;
    private ViewPager pager;
    /** 各标签页标题 */
    private static final String[] TITLE = new String[]{"已报备", "已带看", "已成交", "无效客户"};
    /**
     * Key into fragmentList that initAdapter checks to decide whether a rebuild is needed; it
     * starts at the first tab and is updated by the indicator listener.
     */
    private String mCurrentTitle = TITLE[0];
    private FragmentPagerAdapter adapter;

    /**
     * Page fragments keyed by tab title, filled by getItem and instantiateItem and cleared when
     * initAdapter rebuilds, so all code reaches each tab through the same instance.
     */
    private Map<String, NewCustomerReportRecordPageFragment> fragmentList = new HashMap<>();
    /**
     * Starts at 6, the first tab's type, and is handed to the search fragment so search runs
     * against the tab being shown.
     */
    private int custListType = 6;//查询客户类型

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but initAdapter does nothing while the cached current page is
        // still attached, so pages keep their loaded data.
        initAdapter();
    }

    @Override
    public void initInject() {
        super.initInject();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.et_search).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            EventLog.onEvent(getActivity(), "报备记录_搜索");
                // The search page is added over android.R.id.content rather than replacing this
                // screen, and commitAllowingStateLoss avoids the exception a plain commit throws
                // once state has been saved.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fade_in_anim_1, R.anim.fade_out_anim_1);
                CustomerSearchFragment customerSearchFragment = new CustomerSearchFragment();
                customerSearchFragment.setType(custListType);
                transaction.add(android.R.id.content, customerSearchFragment);
                transaction.commitAllowingStateLoss();
            }
        });
        pager = (ViewPager) findViewById(R.id.pager);
        // With four pages, a limit of 3 keeps every page within reach of any selected one, so
        // pages once created stay alive and their cached instances stay valid.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // getItem returns the cached instance when there is one and otherwise creates and
                // caches a new one.
                NewCustomerReportRecordPageFragment fragment = (NewCustomerReportRecordPageFragment) adapter.getItem(i);
                // Clears the visible flag on every cached page before setting it on the selected
                // one, so only one page counts as visible.
                for (String title : TITLE) {
                    if (fragmentList.get(title) != null)
                        fragmentList.get(title).setUserVisiable(false);
                }
                fragment.setUserVisiable(true);
                // Each page loads lazily on its first selection only. Later selections do not
                // refresh it. A page not added yet (the tab chosen before the pager's first layout)
                // loads itself once its views are set up, now that it is visible.
                if (!fragment.isAlreadLoad && fragment.isAdded()) {
                    fragment.showLoadingLayout();
                    fragment.setAlreadLoad(true);
                    fragment.onRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        // Maps the tab index to a list type (0→6, 1→7, 2→3, 3→5) and records the selection so the
        // search box and a later rebuild use the same tab.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The modulo keeps the index inside TITLE; with four titles, index 5 would give
                // TITLE[1].
                mCurrentTitle = TITLE[i % TITLE.length];
                ((ACT_CustomerReportRecordForPageList) getActivity()).currentItem = i;
                switch (i) {
                    case 0:
                        custListType = 6;
                        EventLog.onEvent(getActivity(), "已报备_点击客户");
                        FddEvent.onResume("app://agent.a.xf/customerDaiRecordReportList");
                        break;
                    case 1:
                        custListType = 7;
                        EventLog.onEvent(getActivity(), "已带看_点击客户");
                        FddEvent.onResume("app://agent.a.xf/customerDaiGuideReportList");
                        break;
                    case 2:
                        custListType = 3;
                        EventLog.onEvent(getActivity(), "已成交_点击客户");
                        FddEvent.onResume("app://agent.a.xf/customerHasDealtReportList");
                        break;
                    case 3:
                        custListType = 5;
                        EventLog.onEvent(getActivity(), "无效_点击客户");
                        FddEvent.onResume("app://agent.a.xf/customerInvalidReportList");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void notifiDataChanged(int currentItem) {
        if (adapter != null) {
            // Does nothing before the first initAdapter, since adapter is still null; the
            // indicator is moved before the adapter is notified.
            indicator.setCurrentItem(currentItem);
            // FragmentPagerAdapter keeps its existing fragments on notify, because getItemPosition
            // is not overridden here and so reports positions unchanged.
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {

        // On the first resume the map is empty, so the adapter is built; on a later resume with
        // the current page still attached, nothing is rebuilt.
        if (fragmentList.size() <= 0 || fragmentList.get(mCurrentTitle) == null || fragmentList.get(mCurrentTitle).isDetached()) {
            // Emptied first so getItem cannot hand back stale instances from the previous adapter.
            fragmentList.clear();
            adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);
            if (getActivity() instanceof ACT_CustomerReportRecordForPageList) {
                int currentItem;
                currentItem = ((ACT_CustomerReportRecordForPageList) getActivity()).currentItem;
                // Only positive indices are applied, since the pager starts on tab 0; the switch
                // repeats the indicator listener's index-to-type mapping.
                if (currentItem > 0){
                    indicator.setCurrentItem(currentItem);
                    switch (currentItem) {
                        case 0:
                            custListType = 6;
                            break;
                        case 1:
                            custListType = 7;
                            break;
                        case 2:
                            custListType = 3;
                            break;
                        case 3:
                            custListType = 5;
                            break;
                    }
                }
            }
        }

    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        @Override
        public Fragment getItem(int position) {
            NewCustomerReportRecordPageFragment pageFragment;
            // Reuses the page cached under this position's title; otherwise creates one with the
            // list type for that position and caches it.
            if (fragmentList.get(TITLE[position % TITLE.length]) != null) {
                pageFragment = fragmentList.get(TITLE[position % TITLE.length]);
            } else {
                pageFragment = new NewCustomerReportRecordPageFragment();
                switch (position) {
                    case 0:
                        pageFragment.setCustListType(6);
                        break;
                    case 1:
                        pageFragment.setCustListType(7);
                        break;
                    case 2:
                        pageFragment.setCustListType(3);
                        break;
                    case 3:
                        pageFragment.setCustListType(5);
                        break;
                }
                fragmentList.put(TITLE[position % TITLE.length], pageFragment);
            }
            return pageFragment;
        }

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base adapter may reuse a fragment already held by the child FragmentManager
            // without calling getItem; recording the returned item keeps the map pointing at the
            // page actually shown.
            Object item = super.instantiateItem(container, position);
            fragmentList.put(TITLE[position % TITLE.length], (NewCustomerReportRecordPageFragment) item);
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            // Always four pages, one per title.
            return TITLE.length;
        }

    }


}
