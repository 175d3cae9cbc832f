/*
 * Hosts two customer lists in a tabbed pager, new homes at position 0 and second-hand homes at 1,
 * plus an add button that opens the add-customer screen. initViews reads the start tab and guide
 * values from the activity's intent, builds the pager and the tabs, then selects the start tab.
 * The pager listener tells the second-hand fragment when it is shown or left.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.quavanor.app.activity.customer.ACT_AddCustomerNew;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.adapter.BaseFragmentViewPagerAdapter;
import com.quavanor.app.fddmvp.bean.FragmentTab;
import com.quavanor.app.fddmvp.fragment.FddBaseFragment;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class TotalCustomerFragment extends FddBaseFragment {

    private static final String NEW_HOUSE_TAB_TITLE = "新房";
    private static final String ESF_TAB_TITLE = "二手房";

    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.add_customer)
    ImageView add_customer;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;

    List<FragmentTab> tabs;

    BaseFragmentViewPagerAdapter pagerAdapter;

    /**
     * Tab index from the intent extra "index"; 0 means the new-home tab.
     */
    private int initialTab = 0;
    /**
     * Number of page-selected events to ignore. It is set to 1 when starting on a non-zero tab, so
     * the switch made by selectTab(initialTab) is not handled as a user change. For example, index
     * 1 sets it to 1, the initial switch to page 1 brings it back to 0, and later swipes are
     * handled.
     */
    private int skipPageEvents = 0;

    private int guideStatus;
    private int guideTime;

    @Override
    protected void initFields() {
        super.initFields();
        add_customer.setVisibility(View.VISIBLE);
        add_customer.setImageResource(R.drawable.icon_add);
        add_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_AddCustomerNew.launch(getActivity());
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        tabs = new ArrayList<>();
        if (getActivity().getIntent() != null) {
            initialTab = getActivity().getIntent().getIntExtra("index", 0);
            guideStatus = getActivity().getIntent().getIntExtra("guideStatus", 0);
            guideTime = getActivity().getIntent().getIntExtra("guideTime", 0);
        }

        if (initialTab != 0) {
            skipPageEvents = 1;
        }

        Bundle bundle = new Bundle();
        // Only the second-hand tab receives the guide values; the new-home tab gets an empty
        // bundle.
        bundle.putInt("guideStatus", guideStatus);
        bundle.putInt("guideTime", guideTime);

        FragmentTab newHouseTab = new FragmentTab(NewHouseCustomerFragment.class, new Bundle(), NEW_HOUSE_TAB_TITLE);
        FragmentTab esfTab = new FragmentTab(EsfCustomerFragment.class, bundle, ESF_TAB_TITLE);

        tabs.add(newHouseTab);
        tabs.add(esfTab);

        pagerAdapter = new BaseFragmentViewPagerAdapter(getChildFragmentManager(), this.getActivity(), tabs);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (skipPageEvents > 0) {
                    skipPageEvents--;
                } else {
                    // Both casts rely on the second-hand fragment sitting at adapter position 1,
                    // matching the order the tabs were added.
                    if (position == 0) {
                        //离开二手房
                        ((EsfCustomerFragment) pagerAdapter.getFragment(1)).setUserVisible(false);
                    } else {
                        //选中二手房
                        EsfCustomerFragment fragment = (EsfCustomerFragment) pagerAdapter.getFragment(1);
                        fragment.setUserVisible(true);
                        fragment.setupSystemUi();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // After setupWithViewPager has created the tabs, each one gets a custom view from the
        // adapter, built with its selected state and size 14.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(pagerAdapter.createTabView(i, tabAt.isSelected(), 14));
            }
        }
        selectTab(initialTab);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_total_customer;
    }

    /**
     * Logs the new-home event for position 0 and the second-hand event otherwise, then selects the
     * tab; a position with no tab does nothing.
     */
    public void selectTab(int position) {
        if (position <= tabs.size() && tabLayout.getTabAt(position) != null) {
            if (position == 0) {
                FddEvent.onEvent("全部客户_新房");
            } else {
                FddEvent.onEvent("全部客户_二手房");
            }
            tabLayout.getTabAt(position).select();
        }
    }
}
