/*
 * Form for applying for cooperation. It collects the store owner's name, a phone number, the store
 * name and the store city. The city is prefilled from the located city name and can be changed
 * through a city picker. The name and phone can be filled from a contact picker, with both results
 * arriving in `onActivityResult` by request code. `submitApply` checks the fields in order, shows
 * a toast for the first failure, and otherwise runs ApplyCooperateTask with the trimmed values.
 */
package com.quavanor.app.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

import java.util.regex.Pattern;

public class Act_applyCooperate extends BaseActivity2 {
    
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText shopNameEdit;
    private TextView cityView;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.agent_app_open_register;
    }

    @Override
    protected void initViews() {
        super.initViews();
        super.setTitle("申请合作");
        titleExtraView.setVisibility(View.GONE);
        nameEdit = (EditText) findViewById(R.id.et_shopowner_name);
        phoneEdit = (EditText) findViewById(R.id.et_shopowner_phone);
        shopNameEdit = (EditText) findViewById(R.id.et_shop_name);
        cityView = (TextView) findViewById(R.id.et_shop_city);
        cityView.setOnClickListener(new CityClickListener(this));
        findViewById(R.id.from_mobile).setOnClickListener(new ContactPickClickListener(this));
        findViewById(R.id.commit).setOnClickListener(new ApplyCommitClickListener(this));

        String c = LocateSpManager.getInstance(getActivityContext()).getCityName();
        if(!TextUtils.isEmpty(c)){
            // Every "市" character is removed from the located name before it is shown.
            cityView.setText(c.replace("市",""));
        }
    }

    /**
     * These codes tell the two picker results apart in `onActivityResult`. Results with any other
     * code are passed to the superclass only.
     */
    static final int REQUEST_PICK_CONTACT = 0x3216;
    static final int REQUEST_PICK_CITY = 0x3217;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied, so a cancelled picker leaves the fields as they
        // were. `data` is read only inside this branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_CONTACT) {
                String name = data.getStringExtra("name");
                String phone = data.getStringExtra("phone");

                nameEdit.setText(name);
                if (phone != null) {
                    // Whitespace and hyphens are stripped so that a picked number can pass the
                    // 11-digit check, for example "139-1234 5678" becomes "13912345678". A null
                    // phone is set as is.
                    phone = phone.replaceAll("\\s+", "");
                    phone = phone.replaceAll("-", "");
                }
                phoneEdit.setText(phone);
            }else if(requestCode == REQUEST_PICK_CITY){
                String cityName = data.getStringExtra("cityName");
                cityView.setText(cityName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * 申请合作 request
     */
    final void submitApply () {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("店长姓名不能为空");
            return;
        }

        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("联系方式不能为空");
            return;
        }
        // Requires exactly 11 digits starting with 1. A number with a "+86" prefix or any
        // separators fails.
        if (!Pattern.matches("^1\\d{10}$", phone)) {
            showToast("联系方式不合法");
            return;
        }

        String shopName = shopNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            showToast("门店名称不能为空");
            return;
        }

        String cityStr = cityView.getText().toString().trim();

        if (TextUtils.isEmpty(cityStr)) {
            showToast("门店城市不能为空");
            return;
        }
        // The task gets the activity, its context and the four trimmed values.
        new ApplyCooperateTask(this,getActivityContext(), name, phone, shopName, cityStr).execute();
    }
}
