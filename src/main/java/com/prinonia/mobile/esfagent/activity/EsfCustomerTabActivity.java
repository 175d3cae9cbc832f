/*
 * Hosts the customer list screen: a title bar with back, search and add actions above a
 * CustomerListFragment. Search opens EsfCustomerSearchActivity with the option selector shown and
 * index 0 preselected. It also turns add-customer mode off and makes row clicks open the customer
 * profile instead of returning a result. Add opens EsfCustomerInfoEditActivity with 1 and no
 * customer.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.fragment.CustomerListFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The ARouter path lets other code open this screen by path instead of by class.
 */
@Route(path = "/esf/page/esf_customer_tab")
public class EsfCustomerTabActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.esf_fragment_customer_tab;
    }

    @Override
    public void initViews() {
        EsfCommonTitleBar titleBar = (EsfCommonTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("客户");
        titleBar.setLeftImage(R.mipmap.esf_icon_titlebar_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        titleBar.setRightImage1Visible(true);
        titleBar.setRightImage2Visible(true);
        titleBar.setRightImage2(R.mipmap.esf_icon_titlebar_search, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                FragmentActivity activity = getActivity();
                Intent intent = EsfCustomerSearchActivity.toCustomerSearch(getActivity(),true,0,false,true);
                // A FragmentActivity is always a Context, so a non-null activity is started
                // through VdsAgent.startActivity.
                if (activity instanceof Context) {
                    VdsAgent.startActivity((Context) activity, intent);
                } else {
                    activity.startActivity(intent);

                }
            }
        });
        titleBar.setRightImage1(R.mipmap.esf_icon_titlebar_add, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(getActivity(),1, null);
            }
        });

        // The list fragment is added under tag "1" in fl_customer_list unless one was restored.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("1") == null) {
            // Without the tag check, a recreated activity would show two overlapping lists.
            FragmentTransaction mFTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            CustomerListFragment customerListFragment = new CustomerListFragment();
            mFTransaction.add(R.id.fl_customer_list, customerListFragment, "1");
            mFTransaction.commit();
        }
    }

    /**
     * Left empty because all setup happens in initViews.
     */
    @Override
    public void afterViews() {

    }
}
