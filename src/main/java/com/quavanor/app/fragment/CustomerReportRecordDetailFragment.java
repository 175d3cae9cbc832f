/*
 * Subclass of the record-detail core fragment that calls its own setupViews right after the
 * inherited status-bar padding step; here setupViews is empty and openRegister only calls the
 * parent.
 */
package com.quavanor.app.fragment;

import android.annotation.SuppressLint;

public class CustomerReportRecordDetailFragment extends CustomerReportRecordDetailFragmentWithCore {

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        setupViews();
    }

    @SuppressLint("InflateParams")
    protected void setupViews() {
    }

    @Override
    protected void openRegister() {
        super.openRegister();
    }
}
