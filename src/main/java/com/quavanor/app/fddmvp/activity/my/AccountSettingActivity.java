/*
 * Shows the account settings screen: the stored phone number, a new-version marker, rows that open
 * the phone change, password change and about pages, and a logout button. The base activity's init
 * hooks fill the views and register this activity as the one click listener, and onClick
 * dispatches by view id. Phone and password changes are started for a result, and onActivityResult
 * then either reloads the number or closes this screen. Logout asks for confirmation in a dialog,
 * sends a PUT to the agent's logout path and, when a body comes back, calls ApiUtils.logout.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.activity.my.Act_aboutQuavanor;
import com.quavanor.app.activity.my.Act_changePhone;
import com.quavanor.app.activity.my.Act_modifyLoginPwd;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.mobile.agent.R;

/**
 * Description：账户设定界面
 */

public class AccountSettingActivity extends FddBaseActivity implements View.OnClickListener {

    private static final String TAG = AccountSettingActivity.class.getSimpleName();

    @InjectView(R.id.ll_update_tel)
    protected LinearLayout ll_update_tel;
    @InjectView(R.id.ll_update_password)
    protected LinearLayout ll_update_password;
    @InjectView(R.id.ll_one_key_upload_bugs)
    protected LinearLayout ll_one_key_upload_bugs;
    @InjectView(R.id.ll_about_us)
    protected LinearLayout ll_about_us;
    @InjectView(R.id.tv_tel)
    protected TextView tv_tel;
    @InjectView(R.id.iv_new_version)
    protected ImageView iv_new_version;
    @InjectView(R.id.btn_logout)
    protected Button btn_logout;

    /**
     * These request codes let onActivityResult tell which child screen returned, so the two values
     * must stay distinct.
     */
    private static final int REQUEST_CODE_CHANGE_PHONE = 16;
    private static final int REQUEST_CODE_MODIFY_PASSWORD = 17;

    public static void start(Context context) {
        Intent starter = new Intent(context, AccountSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        setTitle("账户设置");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The stored phone is read each time the views are built; onActivityResult repeats this
        // read after a successful phone change.
        tv_tel.setText(UserSpManager.getInstance(this).getPhone() + "");
        boolean isUpdate = AppUtils.isUpgradeNeeded(this);
        // The marker is hidden only when both the stored updated flag and isUpgradeNeeded are
        // true. Any other combination leaves it visible; for example, true and false shows it.
        if (AppSpManager.getInstance(this).getAppHasUpdated() && isUpdate) {
            iv_new_version.setVisibility(View.GONE);
        } else {
            iv_new_version.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The four rows and the logout button all route to onClick below.
        ll_update_tel.setOnClickListener(this);
        ll_update_password.setOnClickListener(this);
        ll_one_key_upload_bugs.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        btn_logout.setOnClickListener(this);

    }

    /**
     * 修改手机号
     */
    private void openChangePhone() {
        EventLog.trackEvent(this, "个人资料_修改手机");
        // Started for a result so that onActivityResult can refresh tv_tel with the new number.
        startActivityForResult(new Intent(this, Act_changePhone.class), REQUEST_CODE_CHANGE_PHONE);
    }

    /**
     * 修改登录密码
     */
    private void openChangePassword() {
        EventLog.trackEvent(this, "个人资料_修改密码");
        // Started for a result; a RESULT_OK reply also closes this screen.
        startActivityForResult(new Intent(this, Act_modifyLoginPwd.class), REQUEST_CODE_MODIFY_PASSWORD);
    }

    /**
     * 一键上传日志
     */

    private void uploadBugs() {
    }

    private void openAboutUs() {
        EventLog.trackEvent(this, "我_关于我们");
        startActivity(new Intent(this, Act_aboutQuavanor.class));
    }

    /**
     * 退出登录
     */
    private void showLogoutDialog() {
        EventLog.trackEvent(this, "个人资料_退出登录");

        // Only the confirm button has a handler, and that handler calls logout. Cancel passes
        // null, so it triggers nothing beyond closing the dialog.
        new AlertDialogFragment.Builder(this)
                .setMessage("是否确认退出登录？")
                .setPositiveButton("确认", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logout();
                    }
                })
                .setNegativeButton("取消", 0xff808080, null)
                .create()
                .showDialog(getSupportFragmentManager(), "");
    }

    /**
     * 注销退出
     */
    private void logout() {

        // The request is posted to the UI thread. The URL is built from the current agent id, so
        // id 42 gives /agents/42/logout.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String url = "/agents/" + getAgentId() + "/logout";
                NetJson netJson = NetJson.getInstance(AccountSettingActivity.this);
                // Sends a PUT with an empty body. onStart and showLoading do nothing, and
                // handleError returns false.
                netJson.put(url, "", new I_OnAttachJson() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onBody(String result) {
                        // The local logout runs from here only, after the server returns a body.
                        setupSystemUi();
                    }

                    @Override
                    public boolean handleError(int errorCode, String errorMsg) {
                        return false;
                    }

                    @Override
                    public void showLoading(boolean isShow) {

                    }
                }, true);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids that are not listed fall to default and are ignored.
        switch (v.getId()) {
            case R.id.ll_update_tel:
                openChangePhone();
                break;
            case R.id.ll_update_password:
                openChangePassword();
                break;
            case R.id.ll_one_key_upload_bugs:
                uploadBugs();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.ll_about_us:
                openAboutUs();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled child screen, change nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_MODIFY_PASSWORD) {
                finish();
            } else if (requestCode == REQUEST_CODE_CHANGE_PHONE) {
                tv_tel.setText(UserSpManager.getInstance(this).getPhone() + "");
            }
        }
    }

    /**
     * Public hook called from the logout callback; it delegates to ApiUtils.logout.
     */
    public void setupSystemUi() {
        ApiUtils.logout();
    }
}
