/*
 * Builds a vertical customer-summary panel whose inner layout comes from a subclass, finds the
 * shared count tiles, total-count text and record link in it, and routes their clicks to one
 * callback. Every constructor ends with initViews and then bindClickListeners, so subclasses
 * extend both by overriding them and calling super first. setCustomerCounts fills labels, icons
 * and numbers, while setCustomerData later refreshes only the numbers and the total. Clicks reach
 * the caller only after setOnCustomerViewClickListener is called; until then they are dropped.
 */
package com.quavanor.app.ui.widget.customer;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddmvp.fragment.customer.CustomerViewData;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.mobile.agent.R;

public abstract class CommonCustomerLinearLayout extends LinearLayout {

    protected CustomerDataView noGuideView;

    protected CustomerDataView noDealView;

    protected CustomerDataView allRecordView;

    protected TextView recordText;

    protected LinearLayout custNumLayout;

    protected TextView allCustNumText;

    protected View rootView;

    /**
     * One shared instance is attached to every clickable child. initViews creates it before
     * bindClickListeners attaches it, so a null listener is never bound.
     */
    protected CustomerClickListener customerClickListener;

    /**
     * Read at click time, so it may be set or replaced after construction; while it is null,
     * clicks do nothing.
     */
    protected OnCustomerViewClickListener clickListener;

    public CommonCustomerLinearLayout(Context context) {
        this(context, null);
    }

    public CommonCustomerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCustomerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews runs inside this constructor, before a subclass's own field initializers.
        // Subclass fields assigned there must have no initializer, or the initializer would
        // overwrite the assignment.
        initViews(context);
        bindClickListeners();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonCustomerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        bindClickListeners();
    }

    protected void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        customerClickListener = new CustomerClickListener();

        // getViewLayoutId is called during construction, so an override must return a constant and
        // must not depend on subclass fields. Any of the looked-up ids may be missing from the
        // layout, which is why the later setters check for null.
        rootView = LayoutInflater.from(context).inflate(getViewLayoutId(), this, true);
        noGuideView = (CustomerDataView) rootView.findViewById(R.id.dv_no_guide);
        noDealView = (CustomerDataView) rootView.findViewById(R.id.dv_no_deal);
        allRecordView = (CustomerDataView) rootView.findViewById(R.id.dv_all_record);
        recordText = (TextView) rootView.findViewById(R.id.tv_record);
        custNumLayout = (LinearLayout) rootView.findViewById(R.id.ll_all_cust_num_xf_and_esf);
        allCustNumText = (TextView) rootView.findViewById(R.id.tv_all_cust_num_xf_and_esf);
    }

    /**
     * setViewOnClickListener skips null views, so a layout may omit any of these ids without
     * failing here.
     */
    public void bindClickListeners() {
        setViewOnClickListener(noGuideView);
        setViewOnClickListener(noDealView);
        setViewOnClickListener(allRecordView);
        setViewOnClickListener(recordText);
        setViewOnClickListener(custNumLayout);
    }

    protected void setViewOnClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(customerClickListener);
        }
    }

    /**
     * counts must be non-null because its getters are called directly; each number becomes text
     * through String.valueOf, so a reported count of 12 shows as "12" beside its fixed label and
     * icon.
     */
    public void setCustomerCounts(CustomerViewData counts) {
        setNoGuideData("已报备", String.valueOf(counts.getReportedNumber()),
                R.drawable.icon_yibaobei);

        setNoDealData("已带看", String.valueOf(counts.getGuideNumber()),
                R.drawable.icon_yidaikan);

        setAllRecordData("已成交", String.valueOf(counts.getDealNumber()),
                R.drawable.icon_yichengjiao);
    }

    /**
     * Unlike setCustomerCounts, this touches only the number text, leaving labels and icons as
     * they were, and it also updates the total customer count.
     */
    public void setCustomerData(CustomerViewData viewData) {
        if (noGuideView != null) {
            noGuideView.setContentText(String.valueOf(viewData.getReportedNumber()));
        }

        if (noDealView != null) {
            noDealView.setContentText(String.valueOf(viewData.getGuideNumber()));
        }

        if (allRecordView != null) {
            allRecordView.setContentText(String.valueOf(viewData.getDealNumber()));
        }

        setAllCustNumText(String.valueOf(viewData.getTotalCustNumber()));
    }

    public abstract int getViewLayoutId();

    public void setNoGuideData(String label, String content, int image) {
        if (noGuideView != null) {
            noGuideView.setLabelText(StringUtil.formatText(label));
            noGuideView.setImageView(image);
            noGuideView.setContentText(StringUtil.formatText(content));
        }
    }

    public void setNoDealData(String label, String content, int image) {
        if (noDealView != null) {
            noDealView.setLabelText(StringUtil.formatText(label));
            noDealView.setImageView(image);
            noDealView.setContentText(StringUtil.formatText(content));
        }
    }

    public void setAllRecordData(String label, String content, int image) {
        if (allRecordView != null) {
            allRecordView.setLabelText(StringUtil.formatText(label));
            allRecordView.setImageView(image);
            allRecordView.setContentText(StringUtil.formatText(content));
        }
    }

    /**
     * Sets the text as given, without the StringUtil.formatText step that the tile setters apply.
     */
    public void setAllCustNumText(String custNum) {
        if (allCustNumText != null) {
            allCustNumText.setText(custNum);
        }
    }

    public void setOnCustomerViewClickListener(OnCustomerViewClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * It is an inner class so it can read the outer clickListener on every click. The clicked view
     * is passed on so the receiver can tell the tiles apart, for example by id.
     */
    class CustomerClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onViewClick(v);
            }
        }
    }
}
