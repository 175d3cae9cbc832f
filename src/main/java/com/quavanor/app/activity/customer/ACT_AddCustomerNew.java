/*
 * Shows a form that creates a customer or, when started with the "isEditCustomer" extra, edits the
 * customer whose phone arrives in the "phone" extra. In edit mode, initData fetches the stored
 * record into customerInfo, and fillCustomerInfo copies it into the widgets. In add mode, the
 * level label shows the "B" default. The shared customerInfo object also receives the
 * buy-intention page's result; on save it is refilled from the form and sent as JSON, by POST for
 * an edit or PUT for a new customer. A touch outside the focused text box hides the keyboard.
 */
package com.quavanor.app.activity.customer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.bean.HouseType;
import com.quavanor.app.constant.Constants;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.dialog.ChooseCustomerLevelDialogFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.google.gson.Gson;

import java.util.List;

public class ACT_AddCustomerNew extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ACT_AddCustomerNew.class.getSimpleName();
    /**
     * Request code for the contact-import screen; onActivityResult matches it to copy the picked
     * name and phone into the form.
     */
    public static final int REQUEST_CODE_IMPORT_CONTACT = 19;
    /**
     * Result code returned after a successful edit; a successful add returns RESULT_OK instead,
     * and both set "is_refresh" to true.
     */
    public static final int RESULT_EDIT_CUSTOMER = 4098;

    private boolean isEditMode;
    private Button saveButton;
    private TextView levelText;
    private LinearLayout levelLayout;
    private TextView buyIntentText;
    private LinearLayout buyIntentLayout;
    private EditText nameEdit;
    protected RadioButton girlRadio;
    protected RadioButton boyRadio;
    private EditText phoneEdit;
    private EditText remarkEdit;
    private View importLine;
    private TextView importContactText;
    /**
     * Name and phone from the launching intent; initData uses them only in edit mode, and the
     * phone also forms the lookup URL there.
     */
    private String initialName;
    private String initialPhone;
    /**
     * Level code sent on save. It starts as "B", takes the fetched level in edit mode, and
     * otherwise changes only through the level dialog.
     */
    private String customerLevel = "B";
    /**
     * Set only when a level is picked in the dialog; createCustomer reads it just to log an extra
     * analytics event.
     */
    private boolean levelChosen = false;


    /**
     * Starts with no extras, so the screen opens in add mode and not for a result.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context,ACT_AddCustomerNew.class);
        context.startActivity(intent);
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/customerAdd";
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_add_customer;
    }

    /**
     * Shared record for the form. Edit mode replaces it with the fetched record, and the
     * buy-intention page replaces it with its returned copy. saveCustomer then overwrites name,
     * gender, remark, level and mobile from the widgets before serializing it.
     */
    private CustomerInfoEntity customerInfo = new CustomerInfoEntity();

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null){
            initialPhone = intent.getStringExtra("phone");
            initialName = intent.getStringExtra("name");
            // A missing extra defaults to add mode.
            isEditMode = intent.getBooleanExtra("isEditCustomer",false);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        importContactText = (TextView) findViewById(R.id.tv_from_contact);
        importLine = findViewById(R.id.view_line_import);
        boyRadio = (RadioButton) findViewById(R.id.sex_boy);
        girlRadio = (RadioButton) findViewById(R.id.sex_girls);
        nameEdit = (EditText) findViewById(R.id.et_CustomerName);
        phoneEdit = (EditText) findViewById(R.id.et_CustomerPhone);
        buyIntentLayout = (LinearLayout) findViewById(R.id.ll_purchase_intent);
        buyIntentText = (TextView) findViewById(R.id.tv_buy_intention);
        levelLayout = (LinearLayout) findViewById(R.id.ll_customer_level);
        levelText = (TextView) findViewById(R.id.tv_customer_level);
        remarkEdit = (EditText) findViewById(R.id.tv_edit_remark_information);
        saveButton = (Button) findViewById(R.id.btnSave);

        importContactText.setOnClickListener(this);
        levelLayout.setOnClickListener(this);
        buyIntentLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Contact import and its divider line are shown only in add mode; in edit mode the phone
        // field is locked once the record loads.
        if (isEditMode) {
            setTitle("编辑客户");
            importContactText.setVisibility(View.GONE);
            importLine.setVisibility(View.GONE);
        } else {
            setTitle("添加客户");
            importContactText.setVisibility(View.VISIBLE);
            importLine.setVisibility(View.VISIBLE);
            nameEdit.requestFocus();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Male is checked by default; in edit mode fillCustomerInfo may change or clear it once
        // the record arrives.
        boyRadio.setChecked(true);
        if (isEditMode) {
            phoneEdit.setText(initialPhone);
            if (!TextUtils.isEmpty(initialName)) {
                nameEdit.setText(initialName);
            }

            // The phone goes through StringUtil.formatPhone before it is put in the path, the same
            // as in both save URLs.
            String url = "/agents/" + getAgentId() + "/custs/" + StringUtil.formatPhone(initialPhone) + "/base";
            NetJson.getInstance(getActivity()).get(url, "", new I_OnAttachJson() {
                @Override
                public void onStart() {

                }

                @Override
                public void onBody(String body) {
                    // A null result leaves the fields and customerInfo as they are.
                    CustomerInfoEntity info = new Gson().fromJson(body, CustomerInfoEntity.class);
                    if (info != null){
                        customerInfo = info;
                        fillCustomerInfo();
                    }
                }

                @Override
                public boolean handleError(int code, String error) {
                    return false;
                }

                @Override
                public void showLoading(boolean b) {

                }
            },true);
        }else {
            // Matches the "B" default held in customerLevel, so the label and the saved value
            // agree until the dialog changes them.
            levelText.setText(Constants.levelNames.get("B"));
        }

    }

    /**
     * Copies customerInfo into the widgets and disables the phone field, so the phone used in the
     * update URL stays the one that was loaded.
     */
    private void fillCustomerInfo(){
        nameEdit.setText(StringUtil.safeString(customerInfo.custName));
        phoneEdit.setText(StringUtil.safeString(customerInfo.custMobile));
        phoneEdit.setEnabled(false);
        // Gender 1 checks male and 0 checks female; any other value, such as -1, leaves both
        // buttons unchecked.
        if (customerInfo.custGender == 1){
            boyRadio.setChecked(true);
        }else if (customerInfo.custGender == 0) {
            girlRadio.setChecked(true);
        }else {
            boyRadio.setChecked(false);
            girlRadio.setChecked(false);
        }
        // A level that is empty or "E" shows the name for "D". Any other code is shown by its
        // mapped name.
        levelText.setText(!TextUtils.isEmpty(customerInfo.custLevel) && !"E".equals(customerInfo.custLevel) ? Constants.levelNames.get(customerInfo.custLevel) : Constants.levelNames.get("D"));
        // The raw fetched code is kept for saving, while the label above may show the "D" name in
        // its place.
        customerLevel = customerInfo.custLevel;
        // An empty intention shows a fixed placeholder text instead.
        if(TextUtils.isEmpty(customerInfo.customerBuyIntention)) {
            buyIntentText.setText("暂无购房意向");
        }else {
            buyIntentText.setText(customerInfo.customerBuyIntention);
        }
        remarkEdit.setText(customerInfo.custRemark);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case maps a clicked view id to its action; any other id is ignored.
            case R.id.tv_from_contact:
                pickContact();
                break;
            case R.id.ll_customer_level:
                showLevelDialog();
                break;
            case R.id.ll_purchase_intent:
                openBuyIntentPage();
                break;
            case R.id.btnSave:
                // Saving goes ahead only when both name and phone are non-empty.
                if (validateInput()){
                    saveCustomer();
                }
                break;
        }
    }

    /**
     * Requests contact and call-log permissions; only when the request is granted does it log an
     * event and open the import screen for a result. A denial does nothing.
     */
    protected void pickContact() {
        String[] permissions = new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CALL_LOG
        };
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(permissions)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        EventLog.trackEvent(getActivity(), "添加客户_通讯录导入");
                        Act_addCustomerByPhone.startForResult(getActivity(), REQUEST_CODE_IMPORT_CONTACT);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }



    /**
     * Each selection is read from the clicked view's tag. An empty tag leaves the level unchanged;
     * otherwise the code is stored, the flag set and its mapped name shown.
     */
    private void showLevelDialog() {
        ChooseCustomerLevelDialogFragment dialog = new ChooseCustomerLevelDialogFragment.Builder()
                .setCancelable(true)
                .setSelectListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String levelName = v.getTag().toString();
                        if (!TextUtils.isEmpty(levelName)) {
                            customerLevel = levelName;
                            levelChosen = true;
                            levelText.setText(Constants.levelNames.get(levelName));
                        }
                    }
                })
                .build();
        dialog.show(getSupportFragmentManager(), "");
    }

    private void openBuyIntentPage() {
        EventLog.trackEvent(getActivity(), "添加客户_购房意向");
        // Passes customerInfo to the buy-intention page with request code 546, which
        // onActivityResult matches to read the edited copy back.
        ACT_CustomerReportBuyHouseIntention.start(getActivity(),customerInfo,546);
    }

    /**
     * Name is checked before phone, so with both empty only the name message appears.
     * Whitespace-only text passes, since only emptiness is tested.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(nameEdit.getText().toString()) ) {
            Toast.makeText(getActivity(), "客户姓名不能为空", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            Toast.makeText(getActivity(), "客户电话不能为空", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }


    /**
     * Fills customerInfo from the form, with gender 1 for male, 0 for female and -1 when neither
     * is checked, then updates or creates depending on the mode. The phone is formatted before it
     * is stored.
     */
    private void saveCustomer() {
        customerInfo.custName = nameEdit.getText().toString();
        if (boyRadio.isChecked()){
            customerInfo.custGender = 1;
        }else if (girlRadio.isChecked()){
            customerInfo.custGender = 0;
        }else {
            customerInfo.custGender = -1;
        }
        customerInfo.custRemark = remarkEdit.getText().toString();
        customerInfo.custLevel = customerLevel;
        String phone = StringUtil.formatPhone(phoneEdit.getText().toString());
        customerInfo.custMobile = phone;

        if (isEditMode){
            updateCustomer();
        }else {
            createCustomer();
        }

    }

    /**
     * POSTs the whole record as JSON to the customer's path; on success it returns
     * RESULT_EDIT_CUSTOMER with "is_refresh" and closes the screen.
     */
    private void updateCustomer(){
        String url = "/agents/"+getAgentId()+"/custs/"+StringUtil.formatPhone(customerInfo.custMobile);
        NetJson.getInstance(getActivity()).post(url, JSON.toJSONString(customerInfo), new I_OnAttachJson() {
            @Override
            public void onStart() {
                showProgressDialogOnUi("处理中");
            }

            @Override
            public void onBody(String body) {
                Toast.makeText(getActivity(), "编辑客户成功", Toast.LENGTH_SHORT).show();
                Intent data = new Intent();
                data.putExtra("is_refresh", true);
                setResult(RESULT_EDIT_CUSTOMER,data);
                finish();
            }

            @Override
            public boolean handleError(int code, String error) {
                return false;
            }

            // Any showLoading call closes the dialog opened in onStart.
            @Override
            public void showLoading(boolean show) {
                dismissProgressDialogOnUi();
            }
        },true);
    }

    /**
     * Logs analytics events, then PUTs the record as JSON to the same path shape as an update.
     * agentId is set from getAgentId(), and gender and remark are read from the form again here.
     */
    private void createCustomer() {
        EventLog.trackEvent(getActivity(), "添加客户_保存");
        FddEvent.onEvent("添加客户_保存?customer=" + customerInfo.custMobile);

        if (levelChosen) {
            EventLog.trackEvent(getActivity(), "添加客户_选择等级");
        }

        String url = "/agents/" + getAgentId() + "/custs/"+StringUtil.formatPhone(customerInfo.custMobile);

        customerInfo.agentId = getAgentId().intValue();
        customerInfo.custLevel = customerLevel;

        if (girlRadio.isChecked()){
            customerInfo.custGender = 0;
        }else if(boyRadio.isChecked()){
            customerInfo.custGender = 1;
        } else {
            customerInfo.custGender = -1;
        }

        try {
            customerInfo.custRemark = remarkEdit.getText().toString();
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        // A remark only adds an analytics event; it is sent either way.
        if (!TextUtils.isEmpty(customerInfo.custRemark)) {
            EventLog.trackEvent(getActivity(), "添加客户_客户备注");
        }

        NetJson.getInstance(getActivity()).put(url, JSON.toJSONString(customerInfo), new I_OnAttachJson() {
            @Override
            public void onStart() {
                showProgressDialogOnUi("处理中");
            }

            @Override
            public void onBody(String body) {
                Intent data = new Intent();
                data.putExtra("is_refresh", true);
                // Uses RESULT_OK, unlike the edit path's RESULT_EDIT_CUSTOMER, so callers can tell
                // an add from an edit.
                setResult(RESULT_OK,data);
                finish();
                Toast.makeText(getActivity(), "添加客户成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean handleError(int code, String error) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {
                dismissProgressDialogOnUi();
            }
        },true);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is matched; a null intent leaves the form as it was.
        if (requestCode == REQUEST_CODE_IMPORT_CONTACT) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String phone = data.getStringExtra("phone");
                // Name and phone go both into customerInfo and into the fields, and saveCustomer
                // later reads them back from the fields.
                customerInfo.custName = name;
                customerInfo.custMobile = phone;
                nameEdit.setText(name);
                phoneEdit.setText(phone);
            }
        }else if(requestCode == 546){
            if (data != null){
                // The returned copy replaces customerInfo entirely. The summary below is built
                // from it, with a separator after each item.
                customerInfo = (CustomerInfoEntity) data.getSerializableExtra("cbie");
                StringBuffer buffer = new StringBuffer();
                // Prices are skipped when the range is 0 to 1000 or 0 to 0. For example, min 50
                // with max 1000 appends "50万-", then the fixed text and a comma, while min 50 with
                // max 200 appends "50万-200万,".
                if (customerInfo.custPriceMin != 0 || customerInfo.custPriceMax != 1000) {
                    if (customerInfo.custPriceMax != 0 || customerInfo.custPriceMin != 0) {
                        buffer.append(customerInfo.custPriceMin + "万-");
                        if (customerInfo.custPriceMax == 1000) {
                            buffer.append("不限,");
                        } else {
                            buffer.append(customerInfo.custPriceMax + "万,");
                        }
                    }
                }

                // Area follows the same rule with 300 as the upper bound: a range of 0 to 300 or 0
                // to 0 adds nothing.
                if (customerInfo.areaMin !=0 || customerInfo.areaMax != 300) {
                    if (customerInfo.areaMax != 0 || customerInfo.areaMin != 0) {
                        buffer.append(customerInfo.areaMin + "平米-");
                        if (customerInfo.areaMax == 300) {
                            buffer.append("不限,");
                        } else {
                            buffer.append(customerInfo.areaMax + "平米,");
                        }
                    }
                }

                if (customerInfo.cityAreaVos != null) {
                    for (CityAreaVo vo : customerInfo.cityAreaVos) {
                        buffer.append(vo.name + ",");
                    }
                }

                //户型
                if (customerInfo.houseRoomTypes != null) {
                    for (HouseRoomType str : customerInfo.houseRoomTypes) {
                        buffer.append(str.typeName + ",");
                    }
                }

                // House types end with "/" instead of ",", so a trailing "/" is what the trim
                // below removes when they come last.
                if (customerInfo.houseTypes != null) {
                    for (HouseType houseType : customerInfo.houseTypes) {
                        buffer.append(houseType.typeName + "/");
                    }
                }

                String str = buffer.toString();
                // With nothing appended, the placeholder is shown. Otherwise the final separator
                // is cut, so "X,Y," becomes "X,Y".
                if (TextUtils.isEmpty(str)){
                    buyIntentText.setText("暂无购房意向");
                }else {
                    buyIntentText.setText(buffer.toString().substring(0, buffer.toString().length() - 1));
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the touched
        // view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds;
     * a touch on an edge counts as outside because the comparisons are strict. A null or
     * non-EditText focus returns false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null window token skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
