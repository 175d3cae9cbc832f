/*
 * Shows customer details with a footer that dials the customer's phone stored in the host
 * activity. Each refresh runs the superclass refresh and then posts a detail load to the UI
 * thread.
 */
package com.quavanor.app.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.utils.AppUtils;
import com.quavanor.mobile.agent.R;

public class CustomerDetailFragment extends BaseCustomerDetailFragment {

    protected View footerView;

    @Override
    public void initViews() {
        super.initViews();
        addFooter();
    }

    @SuppressLint("InflateParams")
    protected void addFooter() {
        footerView = getInflater().inflate(R.layout.customer_detail_fragment_footer, null);
        footerView.setOnClickListener(new ChatService(this));
        addListFooter(footerView);
    }

    protected void onFooterClick(View view) {
        String phone = getHostActivity().getCustomerPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Nothing happens when the host has no phone number; otherwise the dialer starts and
            // the footer stays visible.
            AppUtils.callPhone(getActivity(), phone);
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Runs after the superclass refresh, so the detail load follows whatever reset that
        // refresh does.
        loadData();
    }

    private void loadData() {
        runOnUi(new DetailLoadRunnable(this));
    }
}
