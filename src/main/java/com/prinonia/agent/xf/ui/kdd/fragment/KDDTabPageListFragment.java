/*
 * Hosts three tabs in a pager with a title indicator. For each tab, one of three open flags from
 * UserSpManager decides whether it holds the full page fragment or the KddPageFragment intro.
 * Created fragments are cached by title in fragmentList, and the page listener reads that cache to
 * flag the selected fragment as visible. After a PaySucEvent the agent info is loaded again.
 * queryMyInfoResult then reads the flags again and calls initAdapter, which clears the cache and
 * builds a new adapter, so the tabs switch to the right variant. EventBus registration in
 * beforeInitView is paired with unregistration in onDetach.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.kdd.event.PaySucEvent;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.logic.my.IMyContract;
import com.prinonia.agent.xf.logic.my.MyModel;
import com.prinonia.agent.xf.logic.my.MyPresenter;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.prinonia.agent.xf.ui.kdd.KddPageListActivity;
import com.quavanor.house.tools.base.weight.pagerindicator.TabPageIndicator;
import com.quavanor.house.tools.base.weight.pagerindicator.ViewPager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客多多列表
 */
public class KDDTabPageListFragment extends FddBaseFragment {
    TabPageIndicator indicator;
    ViewPager pager;

    public static final int TYPE_NEW_HOUSE = 0;
    public static final int TYPE_SECOND_HOUSE = 1;
    public static final int TYPE_RENT_HOUSE = 2;

    /**
     * Used as tab labels and as the keys of fragmentList. The tab count is its length, 3.
     */
    private static final String[] TITLE = {"新房", "二手房", "租房"};

    private FragmentStatePagerAdapter adapter;

    /**
     * Index of the tab to open. It comes from the intent and is updated when a page is selected.
     */
    private int selectTab = 0;

    private String mCurrentTitle = TITLE[0];

    /**
     * Cache of tab fragments keyed by title. It is cleared in initAdapter so that new instances
     * follow the current flags.
     */
    private Map<String, Fragment> fragmentList = new HashMap<>();

    private UserSpManager userSpManager;
    private boolean newKddOpen;
    private boolean secKddOpen;
    private boolean rentKddOpen;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_kdd_page;
    }

    private MyPresenter myPresenter;
    private MyModel myModel;

    /**
     * Delivered on the main thread. It shows progress and asks for agent info, and the answer
     * comes back in queryMyInfoResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySucEvent event) {
        showProgressMsg("努力加载");
        myPresenter.getMyInfo();
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        EventBus.getDefault().register(this);
        if(getActivity().getIntent() != null) {
            // When the extra is absent, tab 0 is used.
            selectTab = getActivity().getIntent().getIntExtra(KddPageListActivity.NAME_SELETE_TAB,0);
        }

        userSpManager = UserSpManager.getInstance(AppXfContext.get());
        newKddOpen = userSpManager.getKeDuoDuoOPen();
        secKddOpen = userSpManager.getSecKeDuoDuoOPen();
        rentKddOpen = userSpManager.getRentKeDuoDuoOPen();

        myPresenter = new MyPresenter();
        myModel = new MyModel();

        // The id is captured once in a final local, so the view callback always returns the value
        // from this moment.
        final long agentId = getAgentId();
        myPresenter.attachVM(new IMyContract.View() {
            @Override
            public void loadSuccess(boolean save, CreditListEntity creditList) {

            }

            @Override
            public void queryMyInfoResult(AgentInfoEntity agentInfoEntity) {
                // The flags are read again after the info result, and initAdapter then rebuilds
                // the tabs with them.
                newKddOpen = userSpManager.getKeDuoDuoOPen();
                secKddOpen = userSpManager.getSecKeDuoDuoOPen();
                rentKddOpen = userSpManager.getRentKeDuoDuoOPen();
                closeProgressMsg();
                initAdapter();
            }

            @Override
            public void loadFailed(boolean save, String msg) {
                KDDTabPageListFragment.this.toShowToast(msg);
            }

            @Override
            public Long getAgentId() {
                return agentId;
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void loadSuccess(boolean save, String s) {

            }

            @Override
            public void onFail(int errorCode, String errMsg) {

            }

            @Override
            public void showToast(String text) {

            }

            @Override
            public void showProgressMsg(String msg) {

            }

            @Override
            public void closeProgressMsg() {
                // Forwards to the fragment's own method. The callback's showProgressMsg does
                // nothing.
                KDDTabPageListFragment.this.toCloseProgressMsg();
            }

            @Override
            public Context getMyContext() {
                return KDDTabPageListFragment.this.getActivity();
            }
        }, myModel);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        pager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        initAdapter();
    }

    private void initAdapter() {
        // A limit of 2 with three pages keeps every page alive once it has been created.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getItem returns the cached instance, so each cast matches the class that the
                // same flag chose when the fragment was created.
                Fragment fragment = adapter.getItem(position);
                switch (position) {
                    case 0:
                        if(newKddOpen) {
                            ((KDDNewHousePageFragment) fragment).setUserVisiable(true);
                        }else {
                            ((KddPageFragment) fragment).setUserVisiable(true);
                        }
                        selectTab = TYPE_NEW_HOUSE;
                        break;
                    case 1:
                        if(secKddOpen) {
                            ((KDDSecondHousePageFragment) fragment).setUserVisiable(true);
                        }else {
                            ((KddPageFragment) fragment).setUserVisiable(true);
                        }
                        selectTab = TYPE_SECOND_HOUSE;
                        break;
                    case 2:
                        if(rentKddOpen) {
                            ((KddRentHousePageFragment) fragment).setUserVisiable(true);
                        }else {
                            ((KddPageFragment) fragment).setUserVisiable(true);
                        }
                        selectTab = TYPE_RENT_HOUSE;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the index within the three titles.
                mCurrentTitle = TITLE[position % TITLE.length];
                switch (position) {
                    case 0:
                        break;
                    case 1:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Clearing the cache before making the new adapter forces getItem to build fragments again
        // from the current flags.
        fragmentList.clear();
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        // Opens the stored tab: the intent value on the first build, or the last selected tab on a
        // rebuild.
        indicator.setCurrentItem(selectTab);
    }

    class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // A cached fragment for this title is returned as it is. Otherwise one is built for
            // the position.
            if (fragmentList.get(TITLE[position % TITLE.length]) != null) {
                fragment = (fragmentList.get(TITLE[position % TITLE.length]));
            } else {
                switch (position) {
                    case 0:
                        if(newKddOpen) {
                            fragment = new KDDNewHousePageFragment();
                        }else {
                            // The intro fragment gets the same type number as the tab position: 0
                            // here, 1 and 2 in the cases below.
                            fragment = new KddPageFragment();
                            ((KddPageFragment)fragment).setKddType(0);
                        }
                        break;
                    case 1:
                        if(secKddOpen) {
                            fragment = new KDDSecondHousePageFragment();
                        }else {
                            fragment = new KddPageFragment();
                            ((KddPageFragment)fragment).setKddType(1);
                        }
                        break;
                    case 2:
                        if(rentKddOpen) {
                            fragment = new KddRentHousePageFragment();
                        }else {
                            fragment = new KddPageFragment();
                            ((KddPageFragment)fragment).setKddType(2);
                        }
                        break;
                }
            }
            // The result is stored even when it came from the cache. An out-of-range position
            // would store null.
            fragmentList.put(TITLE[position % TITLE.length], fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

    }
}
