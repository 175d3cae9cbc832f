/*
 * Screen for adding a customer from the phone. A radio group in the title bar switches between two
 * tabs of a TabHost: call log is tab 0 and contacts is tab 1. initViews builds the title area
 * first and the tab host second. The listener reads tabHost only when the checked button changes,
 * so it is not used before initViewTabHost assigns it.
 */
package com.prinonia.agent.xf.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseTabActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class Act_addCustomerByPhone extends BaseTabActivity {
    private View titleview;
    private RadioGroup rgContactGroup;
    private TabHost tabHost;

    public static void toHere(Activity from) {
        toHere(from, null);
    }

    /**
     * With a request code the screen is started for a result; without one it is started through
     * the VdsAgent wrapper and returns no result.
     */
    public static void toHere(Activity from, Integer reqcode) {
        final Intent i = new Intent();
        i.setClass(from, Act_addCustomerByPhone.class);
        if (reqcode != null) {
            from.startActivityForResult(i, reqcode);
        } else {
            if (!(from instanceof Context)) {
                from.startActivity(i);
            } else {
                VdsAgent.startActivity((Context) from, i);
            }
        }
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.curstomer_add_from_phone_activity;
    }

    /**
     * Hides the right title button and replaces the centre title with the contact-type radio
     * header. The call-log button starts selected to match the default tab 0.
     */
    private void initTitleArea() {
        right.setVisibility(View.GONE);
        titleview = View.inflate(this, R.layout.customeraddbycontact_header, null);
        this.replaceCenterView(titleview);
        rgContactGroup = (RadioGroup) titleview.findViewById(R.id.rgContactGroup);
        findViewById(R.id.rbCallLog).setSelected(true);

        rgContactGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                VdsAgent.onCheckedChanged(this, radioGroup, i);
                // Each radio id maps to a fixed tab index, 0 for rbCallLog and 1 for rbContact.
                // The selected state of both buttons is set by hand so that only one of them shows
                // as selected.
                if (i == R.id.rbCallLog) {
                    findViewById(R.id.rbCallLog).setSelected(true);
                    findViewById(R.id.rbContact).setSelected(false);
                    tabHost.setCurrentTab(0);
                } else if (i == R.id.rbContact) {
                    tabHost.setCurrentTab(1);
                    findViewById(R.id.rbCallLog).setSelected(false);
                    findViewById(R.id.rbContact).setSelected(true);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        initTitleArea();
        initViewTabHost();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
    }


    private void initViewTabHost() {
        //创建tabhost
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() is required before addTab when a TabHost is found by id rather than hosted by a
        // TabActivity.
        tabHost.setup();

        //创建标签页
        //第一个tab的标签页是布局文件
        tabHost.addTab(tabHost.newTabSpec("tab1")
                .setIndicator("tab1")
                .setContent(R.id.tab1));
        // Tabs are indexed in the order they are added, so tab2 is index 1, which the rbContact
        // branch selects.
        tabHost.addTab(tabHost.newTabSpec("tab2")
                .setIndicator("tab2")
                .setContent(R.id.tab2));


    }


    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/addCustomerByPhone";
    }
}
