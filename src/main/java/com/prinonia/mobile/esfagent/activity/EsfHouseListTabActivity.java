/*
 * Hosts the house list screen. initViews configures the title bar with a back button, a search
 * icon and an add icon, then places an EsfHouseListFragment into fl_customer_list. The @Route path
 * lets ARouter open this activity by that string, and the add icon opens the publish-introduction
 * page through ARouter in the same way. afterViews has nothing to do, since all setup happens in
 * initViews.
 */
package com.prinonia.mobile.esfagent.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.fragment.EsfHouseListFragment;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 房客源选项卡第一层页面
 */
@Route(path = "/esf/page/esf_home")
public class EsfHouseListTabActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.esf_fragment_customer_tab;
    }

    @Override
    public void initViews() {
        EsfCommonTitleBar titleBar = (EsfCommonTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("二手房");
        titleBar.setLeftImage(R.mipmap.esf_icon_titlebar_back);
        titleBar.setRightVisible(true);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click handler first reports the click to the GrowingIO VdsAgent and only
                // then does its own work; here that work is closing the activity.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        titleBar.setRightVisible(true);
        titleBar.setRightImage1Visible(true);
        titleBar.setRightImage2Visible(true);
        // The search icon opens house search through NewHouseAPIImpl, passing this activity and
        // the value 3.
        titleBar.setRightImage2(R.mipmap.esf_icon_titlebar_search, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //搜房搜客
                NewHouseAPIImpl.gotoHouseSearch(EsfHouseListTabActivity.this, 3);
            }
        });

        titleBar.setRightImage1(R.mipmap.esf_icon_titlebar_add, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The target page is reached only by its route string, so this string must match
                // the path registered on that page.
                ARouter.getInstance().build("/esf/page/esf_publish_house_introduction").navigation();
            }
        });
        // Fragment管理器
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // A new EsfHouseListFragment is added, not replaced, under tag "1" into fl_customer_list
        // unless one with that tag already exists, for example after recreation.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("1") == null) {
            EsfHouseListFragment fragment = new EsfHouseListFragment();
            transaction.add(R.id.fl_customer_list, fragment, "1");
            transaction.commit();
        }
    }

    /**
     * Left empty because initViews already builds the title bar and adds the fragment.
     */
    @Override
    public void afterViews() {

    }
}
