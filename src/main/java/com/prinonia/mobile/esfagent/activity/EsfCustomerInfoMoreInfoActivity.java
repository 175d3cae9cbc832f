/*
 * Shows and returns the customer's extra details for the edit screen. Unlike its sibling screens,
 * it binds the view model in afterViews rather than initViews. A missing customer extra is
 * replaced with an empty object, so the screen always has something to show. Saving returns the
 * object handed to the view model under EXTRA_CUSTOMER_DATA.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMoreInfoBinding;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoMoreInfoVM;

/**
 * 客户更多信息
 */
public class EsfCustomerInfoMoreInfoActivity extends BaseActivityWithTitle implements EsfCustomerInfoMoreInfoVM.OnMoreInfoListeners {

    EsfNewCustomerInfoVo customerInfoVo;
    EsfCustomerInfoMoreInfoVM activityVM;

    public static void startActivity(FragmentActivity activity, EsfNewCustomerInfoVo customerData, int requestCode) {
        Intent intent = new Intent(activity, EsfCustomerInfoMoreInfoActivity.class);
        intent.putExtra(EsfCustomerInfoEditActivity.EXTRA_CUSTOMER_DATA, customerData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_customer_info_more_info;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("更多信息");
    }

    @Override
    public void afterViews() {
        super.afterViews();

        // The binding and view model are created in afterViews, so the title set in initViews
        // comes before the binding exists.
        EsfActivityCustomerInfoMoreInfoBinding binding = DataBindingUtil.bind(getContentView());
        activityVM = new EsfCustomerInfoMoreInfoVM(this);
        binding.setActivity(activityVM);
        activityVM.setListeners(this);

        customerInfoVo = (EsfNewCustomerInfoVo) getIntent().getSerializableExtra(EsfCustomerInfoEditActivity
                .EXTRA_CUSTOMER_DATA);
        if (customerInfoVo == null) {
            customerInfoVo = new EsfNewCustomerInfoVo();
        }

        activityVM.parseData(customerInfoVo);
    }

    @Override
    public void onSaveClick() {
        // The result goes back to the edit screen's CODE_OPEN_MORE_INFO branch, which passes it to
        // setMoreInfo.
        setResult(RESULT_OK, new Intent().putExtra(EsfCustomerInfoEditActivity.EXTRA_CUSTOMER_DATA, customerInfoVo));
        finish();
    }
}
