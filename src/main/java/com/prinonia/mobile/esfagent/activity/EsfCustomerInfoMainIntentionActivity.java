/*
 * Edits a customer's core intention, including budget, area range and intention areas, for the
 * customer edit screen. The customer arrives in EXTRA_CUSTOMER_DATA and is loaded into a
 * data-binding view model. The view model sends clicks back here through
 * OnMainIntentionClickListener. An area picker returns its selection, which goes back to the view
 * model. On save the price and area ranges are completed or checked, and the customer is returned
 * under the same extra key.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMainIntentionVM;

import java.util.ArrayList;

/**
 * 编辑核心意向
 */
public class EsfCustomerInfoMainIntentionActivity extends BaseActivityWithTitle implements
        EsfCustomerInfoMainIntentionVM.OnMainIntentionClickListener {

    EsfCustomerInfoMainIntentionVM activityVM;

    private EsfNewCustomerInfoVo customerInfo;
    /**
     * Only needs to be unique among requests this activity starts itself, so it does not clash
     * with the edit screen's codes.
     */
    public static short CODE_SELECT_INTENTION_AREA = 1;

    public static void startMainIntentActivity(FragmentActivity activity,
                                               EsfNewCustomerInfoVo customerData, int requestCode) {
        Intent intent = new Intent(activity, EsfCustomerInfoMainIntentionActivity.class);
        intent.putExtra(EsfCustomerInfoEditActivity.EXTRA_CUSTOMER_DATA, customerData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_customer_info_main_intention;
    }

    @Override
    public void initViews() {
        super.initViews();

        EsfActivityCustomerInfoMainIntentionBinding binding = DataBindingUtil.bind(getContentView());
        activityVM = new EsfCustomerInfoMainIntentionVM(this);
        activityVM.setListeners(this);
        binding.setActivity(activityVM);
    }

    @Override
    public void afterViews() {
        super.afterViews();

        setTitleText("核心意向");

        customerInfo = (EsfNewCustomerInfoVo) getIntent().getSerializableExtra(
                EsfCustomerInfoEditActivity.EXTRA_CUSTOMER_DATA);
        // Without a customer there is nothing to edit or return, so the screen is closed.
        if (customerInfo == null) {
            showToast("客户信息缺失，不能保存，请返回重试");
            finish();
        }

        activityVM.parseData(customerInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_SELECT_INTENTION_AREA) {
            if (resultCode == RESULT_OK && data != null) {
                // The picker returns its selection under "extra_selected_area" as a raw list,
                // which goes straight to the view model.
                ArrayList sourceAreas = (ArrayList) data.getSerializableExtra("extra_selected_area");
                activityVM.setIntentionAreaString(sourceAreas);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 选择意向区域
     */
    @Override
    public void onEditIntentionAreaClick() {
        // The current areas are copied into a new ArrayList before being passed on, or null is
        // passed if there are none.
        if (customerInfo.getIntentionAreas() != null) {
            EsfCustomerInfoAreaIntentionActivity.startActivity(EsfCustomerInfoMainIntentionActivity.this,
                    new ArrayList<TableDistrict>(customerInfo.getIntentionAreas()), CODE_SELECT_INTENTION_AREA);
        } else {
            EsfCustomerInfoAreaIntentionActivity.startActivity(EsfCustomerInfoMainIntentionActivity.this,
                    null, CODE_SELECT_INTENTION_AREA);
        }
    }

    /**
     * 保存
     */
    @Override
    public void onSaveClick() {
        // Saving uses the view model's customer object, not the one read from the intent.
        customerInfo = activityVM.getCustomerInfo();

        if (customerInfo == null) {
            showToast("客户信息缺失，不能保存，请返回重试");
            return;
        }

        // A range with one end is completed rather than rejected: with only a max of 300 the min
        // becomes "0", and with only a min of 200 the max becomes 200. A min of 500 with a max of
        // 300 is rejected.
        if (customerInfo.getMinPrice() == null
                && customerInfo.getMaxPrice() != null) {
            activityVM.setMinPrice("0");
        } else if (customerInfo.getMinPrice() != null
                && customerInfo.getMaxPrice() == null) {
            activityVM.setMaxPrice(activityVM.getMinPrice());
        } else if (customerInfo.getMinPrice() != null
                && customerInfo.getMaxPrice() != null
                && customerInfo.getMinPrice() > customerInfo.getMaxPrice()) {
            showToast("最低预算不能大于最高预算");
            return;
        }

        // Area uses the same rules as price, so a lone max area gets a min of "0" and a lone min
        // is copied to the max.
        if (customerInfo.getMinArea() == null
                && customerInfo.getMaxArea() != null) {
            activityVM.setMinArea("0");
        } else if (customerInfo.getMinArea() != null
                && customerInfo.getMaxArea() == null) {
            activityVM.setMaxArea(activityVM.getMinArea());
        } else if (customerInfo.getMinArea() != null
                && customerInfo.getMaxArea() != null
                && customerInfo.getMinArea() > customerInfo.getMaxArea()) {
            showToast("最低面积不能大于最高面积");
            return;
        }

        // The edit screen reads this extra in its CODE_OPEN_MAIN_INTENTION branch.
        setResult(RESULT_OK,
                new Intent().putExtra(EsfCustomerInfoEditActivity.EXTRA_CUSTOMER_DATA, customerInfo));
        finish();
    }
}
