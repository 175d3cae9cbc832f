/*
 * Runs one screen that creates a customer, edits one, or pulls one from the public pool into
 * private, chosen by the modifyType extra (1, 2 or 3). A data-binding view model holds the form
 * fields and calls back into this activity through EditCustomerInfoClickListener. The activity
 * opens sub-screens and the contact picker with customerInfo and a request code, then routes each
 * returned result into a matching view model setter. On save it checks the view model's values,
 * normalizes the phone number, and sends customerInfo through the RetrofitApiManager call that
 * fits the mode.
 */
package com.prinonia.mobile.esfagent.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContentResolverCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityEditCustomerInfoBinding;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerInfoEditActivityVM;
import com.prinonia.mobile.esfagent.widget.CommonDialog;

/**
 * 新建、编辑客户
 */
public class EsfCustomerInfoEditActivity extends BaseActivityWithTitle implements EsfCustomerInfoEditActivityVM.EditCustomerInfoClickListener{

    /**
     * EXTRA_CUSTOMER_DATA is the key both for the customer passed into sub-screens and for the
     * customer they hand back in their result intent.
     */
    public static final String EXTRA_MODIFY_TYPE = "extra_modify_type";
    public static final String EXTRA_CUSTOMER_DATA = "extra_customer_data";
    /**
     * Request codes tell the onActivityResult branches apart; CODE_REQUEST_READ_CONTACTS goes
     * through the permission callback instead, so it only has to differ from other permission
     * requests.
     */
    public static final short CODE_OPEN_CONTACT = 1;
    public static final short CODE_OPEN_MAIN_INTENTION = 2;
    public static final short CODE_OPEN_INTENTION_CELL = 3;
    public static final short CODE_OPEN_MORE_INFO = 4;
    public static final short CODE_REQUEST_READ_CONTACTS = 5;
    public static final short CODE_OPEN_INTENTION_PROJECT = 6;

    /**
     * 操作类型，默认为新建，1: 新建客户，2：编辑客户，3：公池拉私
     */
    private int modifyType = 1;
    /**
     * Read from the intent in modes 2 and 3 and created empty in mode 1. Stays null if a mode 2 or
     * 3 launch carried no customer.
     */
    private EsfNewCustomerInfoVo customerInfo;
    private EsfCustomerInfoEditActivityVM activityVM;

    /**
     * 启动本Activity
     *
     * @param activity
     * @param modifyType 1: 新建客户，2：编辑客户，3：公池拉私客户
     */
    public static void startCustomerInfoEditActivity(Activity activity, int modifyType,
                                                     EsfNewCustomerInfoVo infoVo) {
        // A request code of -1 means Android delivers no result to the caller, so this variant is
        // fire-and-forget.
        startCustomerInfoEditActivityForResult(activity, modifyType, infoVo, -1);
    }

    /**
     * 启动本Activity
     *
     * @param activity
     * @param modifyType 1: 新建客户，2：编辑客户，3：公池拉私客户
     */
    public static void startCustomerInfoEditActivityForResult(Activity activity, int modifyType,
                                                     EsfNewCustomerInfoVo infoVo, int requestCode) {
        Intent intent = new Intent(activity, EsfCustomerInfoEditActivity.class);
        intent.putExtra(EXTRA_MODIFY_TYPE, modifyType);

        // Only edit and pull-private carry a customer; mode 1 and any unknown mode send none, and
        // afterViews then builds an empty one.
        switch (modifyType) {
            case 2: // 编辑
            case 3: // 拉私
                intent.putExtra(EXTRA_CUSTOMER_DATA, infoVo);
                break;
            default:
                break;
        }

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_edit_customer_info;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The analytics event is logged on every open, whatever the mode.
        AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_AddCustomerPage");

        // afterViews and every click callback use activityVM, so it must be created and bound here
        // before they run.
        EsfActivityEditCustomerInfoBinding binding = DataBindingUtil.bind(getContentView());
        activityVM = new EsfCustomerInfoEditActivityVM(this);
        activityVM.setListeners(this);
        binding.setActivity(activityVM);
    }

    @Override
    public void afterViews() {
        super.afterViews();

        // A launch without the extra falls back to 1, the create mode.
        modifyType = getIntent().getIntExtra(EXTRA_MODIFY_TYPE, 1);

        switch (modifyType) {
            case 2:
                setTitleText("编辑客户信息");
                customerInfo = (EsfNewCustomerInfoVo) getIntent()
                        .getSerializableExtra(EXTRA_CUSTOMER_DATA);
                break;
            case 3:
                setTitleText("拉私客户");
                customerInfo = (EsfNewCustomerInfoVo) getIntent()
                        .getSerializableExtra(EXTRA_CUSTOMER_DATA);
                break;
            default:
                setTitleText("录客户");
                customerInfo = new EsfNewCustomerInfoVo();
                break;
        }

        // Only reachable in modes 2 and 3 when the extra is missing. The screen stays open, but
        // the view model is never filled.
        if (customerInfo == null) {
            showToast("客户信息缺失，无法保存，请重试");
            return;
        }

        activityVM.parseExistedData(modifyType, customerInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch ignores cancelled results and null data. The returned customer goes to the
        // view model, not into the customerInfo field.
        if (requestCode == CODE_OPEN_MAIN_INTENTION) { // 核心意向
            if (resultCode == Activity.RESULT_OK && data != null) {
                EsfNewCustomerInfoVo infoVo = (EsfNewCustomerInfoVo) data
                        .getSerializableExtra(EXTRA_CUSTOMER_DATA);
                activityVM.setMainIntention(infoVo);
            }
        } else if (requestCode == CODE_OPEN_MORE_INFO) { // 更多信息
            if (resultCode == Activity.RESULT_OK && data != null) {
                EsfNewCustomerInfoVo infoVo = (EsfNewCustomerInfoVo) data
                        .getSerializableExtra(EXTRA_CUSTOMER_DATA);
                activityVM.setMoreInfo(infoVo);
            }
        } else if (requestCode == CODE_OPEN_INTENTION_CELL) { // 编辑意向楼盘
            if (resultCode == Activity.RESULT_OK && data != null) {
                EsfNewCustomerInfoVo infoVo = (EsfNewCustomerInfoVo) data
                        .getSerializableExtra(EXTRA_CUSTOMER_DATA);
                activityVM.setIntentCells(infoVo);
            }
        } else if (requestCode == CODE_OPEN_INTENTION_PROJECT) { // 编辑意向楼盘
            if (resultCode == Activity.RESULT_OK && data != null) {
                EsfNewCustomerInfoVo infoVo = (EsfNewCustomerInfoVo) data
                        .getSerializableExtra(EXTRA_CUSTOMER_DATA);
                activityVM.setIntentProjects(infoVo);
            }
        } else if (requestCode == CODE_OPEN_CONTACT) { // 通讯录
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picker returns the chosen contact's URI in getData(), which getPhoneContact
                // resolves to a name and number.
                getPhoneContact(data.getData());
            }
        } else {
            // Unknown codes go to the superclass, which may have launched screens of its own.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        if (requestCode == CODE_REQUEST_READ_CONTACTS) {
            // Only READ_CONTACTS was requested, so checking the first entry is enough. A denial
            // does nothing further.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openContacts();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Resolves a picked contact URI in two queries: first the contact's _ID and display name, then
     * the phone table filtered by that ID. Empty values leave the view model's fields untouched. A
     * SecurityException is logged and shown to the user, while any other exception is only logged.
     */
    private void getPhoneContact(Uri uri) {
        if (uri == null) {
            return;
        }

        Cursor cursor = null;
        try {
            cursor = ContentResolverCompat
                    .query(getContentResolver(), uri, new String[]{ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.DISPLAY_NAME}, null, null, null, null);
            // An empty or null cursor means the provider returned nothing readable, for example
            // when access is refused.
            if (cursor == null || cursor.getCount() <= 0) {
                showToast("无法读取联系人信息，请确保App拥有读取通讯录的权限。");
                return;
            }

            // Column indexes follow the projection order: 0 is _ID and 1 is DISPLAY_NAME.
            cursor.moveToFirst();// 游标移动到第一项
            // 取得联系人名字
            String name = cursor.getString(1);
            if (!TextUtils.isEmpty(name)) {
                activityVM.setName(name);
            }

            // 取得联系人ID
            String contactId = cursor.getString(0);
            // Without an ID there is no way to look up numbers, so the name alone is kept.
            if (!TextUtils.isEmpty(contactId)) {
                // Phone rows are matched by CONTACT_ID through a bound argument, so a contact with
                // several numbers yields several rows.
                Cursor phone = ContentResolverCompat
                        .query(getContentResolver(), ContactsContract.CommonDataKinds.Phone
                                        .CONTENT_URI,
                                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                new String[]{contactId}, null, null);
                // 取得电话号码
                String phoneNumber = "";
                if (phone != null && phone.getCount() > 0) {
                    phone.moveToFirst();
                    // Only the first row is used, so a contact with several numbers fills in
                    // whichever one the provider returns first.
                    phoneNumber = phone.getString(0);
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        activityVM.setPhoneNum(phoneNumber);
                    }
                }
                // The phone cursor is closed here, while the outer contact cursor is closed in
                // finally.
                if (phone != null) {
                    phone.close();
                }
            }
        } catch (SecurityException e) {
            // A SecurityException is caught before the general Exception, so a permission failure
            // gets its own message.
            Logger.e(e, true);
            showToast("无法读取通讯录，请确保App拥有读取通讯录的权限。");
        } catch (Exception e) {
            Logger.e(e, false);
        } finally {
            // Runs on every exit, including the early return for an empty cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 添加电话号码
     */
    @Override
    public void onAddFromContactClick(View view) {
        // With the permission already granted the picker opens at once; otherwise the request
        // resumes in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            openContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .READ_CONTACTS}, CODE_REQUEST_READ_CONTACTS);
        }
    }

    private void openContacts() {
        // 跳到联系人
        try {
            // Any exception while starting the picker, such as no app handling ACTION_PICK,
            // becomes a toast instead of a crash.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, CODE_OPEN_CONTACT);
        } catch (Exception e) {
            showToast("无法读取通讯录，请确保App拥有读取通讯录的权限。");
        }
    }

    /**
     * 选择核心意向
     */
    @Override
    public void onMainIntentionClick(View view) {
        // Each sub-screen gets the current customerInfo and a distinct request code; its answer
        // comes back through onActivityResult.
        EsfCustomerInfoMainIntentionActivity.startMainIntentActivity(this, customerInfo,
                CODE_OPEN_MAIN_INTENTION);
    }

    /**
     * 编辑意向楼盘
     */
    @Override
    public void onIntentionCellClick(View view) {
        EsfCustomerInfoCellIntentionActivity.startActivity(this, customerInfo,
                CODE_OPEN_INTENTION_CELL);
    }

    /**
     * 编辑意向楼盘
     */
    @Override
    public void onIntentionProjectClick(View view) {
        EsfCustomerInfoProjectIntentionActivity.startActivity(this, customerInfo,
                CODE_OPEN_INTENTION_PROJECT);
    }

    /**
     * 编辑更多信息
     */
    @Override
    public void onMoreInfoClick(View view) {
        EsfCustomerInfoMoreInfoActivity.startActivity(this, customerInfo, CODE_OPEN_MORE_INFO);
    }

    /**
     * 保存
     */
    @Override
    public void onSaveButtonClick(View view) {
        // The checks run in order: name, phone, level, then intention type. The first one that
        // fails shows its message and stops the save.
        AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_AddCustomerPage_Save");
        if (TextUtils.isEmpty(activityVM.getName())) {
            showToast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(activityVM.getPhoneNum())) {
            showToast("请输入电话");
            return;
        }

        if (TextUtils.isEmpty(activityVM.getLevelName())) {
            showToast("请选择等级");
            return;
        }

        if (!activityVM.checkIntentionSelection()) {
            showToast("请选择需求类型");
            return;
        }

        // Spaces and hyphens are removed, so "123-45 67" becomes "1234567". The cleaned value is
        // written back before the letter check, so even a rejected number stays in this form.
        String phoneNum = activityVM.getPhoneNum().replaceAll(" ", "").replaceAll("-", "");
        activityVM.setPhoneNum(phoneNum);

        // The number is rejected when either check reports a match.
        if (StringUtils.hasChinese(phoneNum)
                || StringUtils.hasEnglishLetter(phoneNum)) {
            showToast("电话号码格式不正确");
            return;
        }

        // Any value other than 2 or 3 takes the create path, matching the default in afterViews.
        switch (modifyType) {
            case 2: // 编辑
                modifyCustomer();
                break;
            case 3: // 拉私
                pullPrivateCustomer();
                break;
            default: // 新建
                createNewCustomer();
                break;
        }
    }

    // 创建新客户
    private void createNewCustomer() {
        // The progress message is closed in both onSucceeded and onFailed, since onFinished is
        // empty.
        toShowProgressMsg("保存中");
        RetrofitApiManager.addCustomerInfo(customerInfo, new EsfNetworkResponseListener<EsfNewCustomerInfoVo>() {
            @Override
            protected void onSucceeded(final EsfNewCustomerInfoVo data, int code, String msg) {
                toCloseProgressMsg();
                // The dialog lets the user either start a new blank entry or view the created
                // customer. Both choices set RESULT_OK and finish this screen.
                final CommonDialog commonDialog = new CommonDialog(getActivity());
                commonDialog.setTitle("录入客户成功");
                commonDialog.hideContentView();
                commonDialog.setLeftBtn("继续添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                        // Opens a fresh mode-1 instance with request code -1 before this one
                        // finishes, so the caller receives only this instance's RESULT_OK.
                        startCustomerInfoEditActivity(EsfCustomerInfoEditActivity.this, 1, null);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
                commonDialog.setRightBtn("查看详情", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                        // The profile is opened with the IDs from the server response, not from
                        // the local customerInfo.
                        EsfCustomerProfileActivityV2
                                .startActivity(getActivity(), data.getFddCustId(), data.getApCustId());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
                commonDialog.show();
            }

            @Override
            protected void onFailed(int code, String msg) {
                // The server's message is shown as it is, and the form stays open for another
                // attempt.
                toCloseProgressMsg();
                showToast(msg);
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    private void modifyCustomer() {
        toShowProgressMsg("修改中");
        RetrofitApiManager.editCustomerInfo(customerInfo, new EsfNetworkResponseListener() {
            @Override
            protected void onSucceeded(Object data, int code, String msg) {
                toCloseProgressMsg();
                // The local broadcast tells any open customer profile screen to reload before this
                // screen closes.
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent("broadcast_action_refresh_customre_profile"));

                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onFailed(int code, String msg) {
                toCloseProgressMsg();
                showToast(msg);
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    private void pullPrivateCustomer() {
        toShowProgressMsg("保存中");

        RetrofitApiManager.pullPrivateCustomer(customerInfo, new EsfNetworkResponseListener() {
            @Override
            protected void onSucceeded(Object data, int code, String msg) {
                toCloseProgressMsg();
                // Handled the same way as an edit: broadcast a refresh, report RESULT_OK, and
                // close.
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent("broadcast_action_refresh_customre_profile"));

                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onFailed(int code, String msg) {
                toCloseProgressMsg();
                showToast(msg);
            }

            @Override
            protected void onFinished() {

            }
        });
    }
}
