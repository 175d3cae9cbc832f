/*
 * Extends the shared customer panel with a layout that adds four tiles: platform customers, a
 * seven-day acquisition tile, customers awaiting lock and unguided customers. Construction
 * inflates customer_fragment_tab_esf through the base class, looks up the extra tiles and styles
 * the record link. Clicks on the extra tiles go to the same callback as the base tiles.
 * setCustomerCounts and setCustomerData each run the base version first and then fill the extra
 * tiles; setCustomerData also sets the seven-day rating and a red dot for pending customers.
 */
package com.quavanor.app.ui.widget.customer;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

import com.quavanor.app.fddmvp.fragment.customer.CustomerViewData;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

/**
 * Desc : 二手房报表
 */
public class CustomerEsfLinearLayout extends CommonCustomerLinearLayout {

    // 全部平台客户
    private CustomerDataView allPlatformView;
    // 近7天获客效果
    private CustomerDataView weekView;
    // 待锁定客户
    private CustomerDataView lockView;
    // 未带看客户
    private CustomerDataView reserveView;

    public CustomerEsfLinearLayout(Context context) {
        super(context);
    }

    public CustomerEsfLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerEsfLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomerEsfLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.customer_fragment_tab_esf;
    }

    @Override
    protected void initViews(Context context) {
        // super must come first because it inflates the layout and assigns rootView and
        // recordText, which are used below. These fields have no initializer, so values set here
        // during the base constructor are kept.
        super.initViews(context);

        allPlatformView = (CustomerDataView) rootView.findViewById(R.id.dv_esf_all_platform_customer_num);
        weekView = (CustomerDataView) rootView.findViewById(R.id.dv_esf_cust_level_for_week_num);
        lockView = (CustomerDataView) rootView.findViewById(R.id.dv_esf_cust_to_lock_num);
        reserveView = (CustomerDataView) rootView.findViewById(R.id.dv_esf_reserve_cust_num);

        // recordText is used without a null check, so this layout must contain tv_record. The
        // padding is 40dp left and right and 5dp top and bottom, converted to pixels for the
        // screen density.
        ViewUtil.setBackground(recordText, ViewUtil.createBackgroundDrawable(6, 2, "#f25824", "#ffffff"));
        recordText.setPadding(DensityUtil.dip2px(context, 40.0F), DensityUtil.dip2px(context, 5.0F),
                DensityUtil.dip2px(context, 40.0F), DensityUtil.dip2px(context, 5.0F));
    }

    @Override
    public void bindClickListeners() {
        // The base tiles are bound first; the added tiles also go through the null check in
        // setViewOnClickListener.
        super.bindClickListeners();
        setViewOnClickListener(allPlatformView);
        setViewOnClickListener(weekView);
        setViewOnClickListener(lockView);
        setViewOnClickListener(reserveView);
    }

    private void setDataView(CustomerDataView view, String label, String content, int mipmap) {
        if (view != null) {
            view.setData(label, content, mipmap);
        }
    }

    private void setViewContent(CustomerDataView view, String content) {
        if (view != null) {
            view.setContentText(content);
        }
    }

    private void setEsfView(CustomerViewData counts) {
        setDataView(allPlatformView, "全部平台客", String.valueOf(counts.getPlatformNumber()),
                R.drawable.icon_quanbupingtaike);

        // The seven-day tile always gets "0" as text; setEsfData supplies its real value through
        // setRatingNum.
        setDataView(weekView, "近7天获客效果", "0",
                R.drawable.icon_qitianhuoke);

        setDataView(lockView, "待锁定客户", String.valueOf(counts.getPendingNumber()),
                R.drawable.icon_shouyedaisuoding);

        setDataView(reserveView, "未带看客户", String.valueOf(counts.getUnGuideNumber()),
                R.drawable.icon_yuekankehu);
    }

    private void setEsfData(CustomerViewData viewData) {
        setViewContent(allPlatformView, String.valueOf(viewData.getPlatformNumber()));
        setViewContent(weekView, "0");
        setViewContent(lockView, String.valueOf(viewData.getPendingNumber()));
        setViewContent(reserveView, String.valueOf(viewData.getUnGuideNumber()));

        if (weekView != null) {
            // The acquisition ability sets the rating bar, which is visible only if this tile was
            // inflated in rating mode.
            weekView.setRatingNum(viewData.getAcquireAbility());
        }
        if (lockView != null) {
            // The dot is recomputed on every refresh: 3 pending customers add it and a later 0
            // removes it, so a stale dot does not remain.
            if (viewData.getPendingNumber() > 0) {
                lockView.setLabelDrawableLeft(R.drawable.point_red);
            } else {
                lockView.clearLabelDrawable();
            }
        }
    }

    @Override
    public void setCustomerCounts(CustomerViewData counts) {
        // Base tiles are filled first, then the added ones, both from the same counts object.
        super.setCustomerCounts(counts);
        setEsfView(counts);
    }

    @Override
    public void setCustomerData(CustomerViewData viewData) {
        super.setCustomerData(viewData);
        setEsfData(viewData);
    }

}
