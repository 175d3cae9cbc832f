/*
 * Shows a history screen with two tabs, each paging to an EsfRobCustomerListFragment built with a
 * different int argument, inside a ViewPager linked to a TabLayout. initViews creates the
 * fragments and the adapter, binds the tabs to the pager, and then gives every tab a custom layout
 * whose TextView carries the selected state. A tab listener keeps that state, the pager page and
 * the analytics events in step. The title bar's back button finishes the activity, and launch
 * opens the screen.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfFragmentAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.fragment.EsfRobCustomerListFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 抢客户历史
 */
public class EsfRobCustomerHistoryListActivity extends BaseActivity {
    EsfCommonTitleBar esf_titlebar;
    /**
     * Tab titles, matched to fragments by index; their length also bounds the tab-decoration loop,
     * so it must not exceed the fragment count.
     */
    private String[] titles = {"已抢客户", "失效客户"};

    /**
     * One holder shared by the setup loop and both tab callbacks; each use overwrites it, so it
     * only ever wraps the tab view it was last given.
     */
    ViewHolder holder;
    List<Fragment> fragments = new ArrayList<>(2);
    EsfFragmentAdapter esfFragmentAdapter;

    private ViewPager viewpager;
    private TabLayout tabLayout;
    private EsfCommonTitleBar esf_edit_owner_titlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_rob_history;
    }

    @Override
    public void afterViews() {

    }

    @Override
    public void initViews() {
        esf_titlebar = (EsfCommonTitleBar) this.findViewById(R.id.esf_titlebar);
        initTitleBar();
        // The two fragments differ only in the int passed to newInstance; adding them in this
        // order pairs them with titles[0] and titles[1].
        EsfRobCustomerListFragment esfSelfFragment1 = EsfRobCustomerListFragment.newInstance(9);
        fragments.add(esfSelfFragment1);
        EsfRobCustomerListFragment esfSelfFragment2 = EsfRobCustomerListFragment.newInstance(10);
        fragments.add(esfSelfFragment2);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        esf_edit_owner_titlebar = (EsfCommonTitleBar) findViewById(R.id.esf_edit_owner_titlebar);
        esfFragmentAdapter = new EsfFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(esfFragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) in the loop below
        // returns a tab only while i stays under the fragment count (2 here).
        tabLayout.setupWithViewPager(viewpager);
        holder = null;
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tabTemp = tabLayout.getTabAt(i);
            // Replaces the default tab label, so the title text and size have to be set on the
            // custom TextView by hand.
            tabTemp.setCustomView(R.layout.item_self_tab);
            holder = new ViewHolder(tabTemp.getCustomView());
            holder.tvTabName.setText(titles[i]);
            holder.tvTabName.setTextSize(14);
            // The pager starts on page 0 and no selection callback has fired yet, so the first
            // tab's text is marked selected by hand.
            if (i == 0) {
                holder.tvTabName.setSelected(true);
            }
        }
        // Added after the custom views are set, so getCustomView() in these callbacks returns the
        // item_self_tab view that holds tv_tab_name.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextSize(14);
                // Keeps the pager on the tapped tab; when a swipe caused the selection, the pager
                // is already on that page.
                viewpager.setCurrentItem(tab.getPosition());

                //已抢客户 / 失效客户
                if (tab.getPosition() == 0) {
                    AnalysisUtil.onEvent("ESF_V10_1_ESF_Event_GrabGuest_Obtained");
                } else {
                    AnalysisUtil.onEvent("ESF_V10_1_ESF_Event_GrabGuest_Invalid");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the selected state on the tab being left, so only one tab text shows as
                // selected.
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(false);
                holder.tvTabName.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Relies on esf_titlebar having been looked up first, which initViews does before calling
     * this.
     */
    private void initTitleBar() {
        esf_titlebar.setTitle("抢客历史");
        esf_titlebar.setLeftImage(R.mipmap.esf_icon_titlebar_back);
        esf_titlebar.setLeftVisible(true);
        esf_titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        esf_titlebar.setRightImage1Visible(false);
    }

    class ViewHolder {
        TextView tvTabName;

        public ViewHolder(View itemView) {
            tvTabName = (TextView) itemView.findViewById(R.id.tv_tab_name);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, EsfRobCustomerHistoryListActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }
}
