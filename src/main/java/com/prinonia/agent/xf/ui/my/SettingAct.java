/*
 * Settings screen for the agent app: it shows the agent's phone, the outbound-call number, cache
 * size, version status, a customer service number and a one-key bug report switch, and routes each
 * tap to a sub-screen, a dialog or the presenter. initViewValue reads agentInfoEntity, so it
 * relies on initExtra having filled it from the launch intent first; if it is null, the
 * outbound-call row stays hidden. updateView refreshes every dynamic value and runs both at setup
 * and on each onResume, so changes made in screens opened from here show up on return. The bug
 * switch state lives in UserSpManager and is mirrored in isOpenOneKeyBugs. Results of the
 * sub-screens and of the overlay permission page come back through onActivityResult, keyed by the
 * request codes below.
 */
package com.prinonia.agent.xf.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.gray.CheckFinish;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.prinonia.agent.xf.logic.my.IMyContract;
import com.prinonia.agent.xf.logic.my.MyModel;
import com.prinonia.agent.xf.logic.my.MyPresenter;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.BottomSlideDialogFragment;
import com.prinonia.agent.xf.utils.ApiUtils;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Locale;

public class SettingAct extends FddBaseActivity<MyPresenter, MyModel> implements IMyContract.View {
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/my/SettingAct";
    private static final String TAG = "AboutUsActivity_V7.6";
    /**
     * Request codes must stay distinct, because onActivityResult tells the three launched screens
     * apart only by these values.
     */
    private static final int REQUEST_UPDATE_TEL = 16;
    private static final int REQUEST_UPDATE_PASWORD = 17;
    private static final int REQUEST_OVERLAY_PERMISSION = 18;   //一键上报弹窗权限请求

    /**
     * Number dialled by the customer service row; updateView resets it on every refresh, and the
     * call appends ",6" to reach the extension shown in mPhone.
     */
    private String phone = "400-123-4567";
    private TextView tv_tel;
    private TextView tv_cache_size;

    private TextView tv_other_phone;
    private TextView mPhone;
    AgentInfoEntity agentInfoEntity;

    private ImageView btn_open_bug;
    private ImageView iv_btn_circle;
    /**
     * In-memory copy of the persisted switch state; showOneKeyBugs and hideOneKeyBugs set it, and
     * toPermitOverlaysPage flips it to decide the next state.
     */
    private boolean isOpenOneKeyBugs = false;
    /**
     * Outbound-call row and its divider, shown only for the store types checked in initViewValue.
     */
    View fragment_my_other_phone;
    View view_line_other_phone;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if (getIntent() != null) {
            // The key must match the one toHere writes; the entity is only read here, once, before
            // the views are set up.
            agentInfoEntity = (AgentInfoEntity) getIntent().getExtras().getSerializable("agentInfoEntity");
        }
    }

    /**
     * Starts this screen with the agent entity packed as a Serializable extra under
     * "agentInfoEntity", the key initExtra reads back.
     */
    public static void toHere(Context context, AgentInfoEntity agentInfoEntity) {
        Intent intent = new Intent(context, SettingAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("agentInfoEntity", agentInfoEntity);
        intent.putExtras(bundle);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        SystemStatusManager.setStatusBarNoTransparent(getWindow());
        setTitle("设置");
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_other_phone = (TextView) findViewById(R.id.tv_other_phone);
        mPhone = (TextView) findViewById(R.id.tv_phone);
        btn_open_bug = findViewById(R.id.btn_open_bug);
        iv_btn_circle = findViewById(R.id.iv_btn_circle);
        tv_cache_size = findViewById(R.id.tv_cache_size);

        fragment_my_other_phone = findViewById(R.id.fragment_my_other_phone);
        view_line_other_phone = findViewById(R.id.view_line_other_phone);

        // Only storeSign 2 or 3 shows the outbound-call row and its divider, fills in the number and
        // attaches the click handler; otherwise both are hidden.
        if (agentInfoEntity != null && (agentInfoEntity.storeSign == 2 || agentInfoEntity.storeSign == 3)) {
            fragment_my_other_phone.setVisibility(View.VISIBLE);
            view_line_other_phone.setVisibility(View.VISIBLE);
            //外呼号码
            String esfAxbTel = UserSpManager.getInstance(this).getEsfAxbTel(getAgentId());
            // Falls back to the logged-in phone when no outbound number is stored for this agent;
            // this local phone shadows the field, so the customer service number is not touched.
            String phone = TextUtils.isEmpty(esfAxbTel) ? UserSpManager.getInstance(AppXfContext.get()).getPhone() : esfAxbTel;
            tv_other_phone.setText(phone);
            // Tapping the row logs an analytics event and opens the screen that binds the outbound
            // number.
            fragment_my_other_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    EventLog.onEvent(getMyContext(), "tab我_外呼号码");
                    BindAxbPhoneNumberActivity.toHere(getMyContext());
                }
            });
        }else{
            fragment_my_other_phone.setVisibility(View.GONE);
            view_line_other_phone.setVisibility(View.GONE);
        }

        // All these rows share one listener, which tells them apart by view id in onClickEvent.
        findViewById(R.id.fragment_more_update).setOnClickListener(onClickEvent);
        findViewById(R.id.fragment_more_request).setOnClickListener(onClickEvent);
        findViewById(R.id.fragment_more_raiders).setOnClickListener(onClickEvent);
        findViewById(R.id.fragment_more_call_customer_service).setOnClickListener(onClickEvent);
        findViewById(R.id.ll_update_tel).setOnClickListener(onClickEvent);
        findViewById(R.id.ll_update_password).setOnClickListener(onClickEvent);
        findViewById(R.id.ll_clear_cache).setOnClickListener(onClickEvent);
        findViewById(R.id.fl_open_bug).setOnClickListener(onClickEvent);
        findViewById(R.id.btn_logout).setOnClickListener(onClickEvent);

        findViewById(R.id.ll_one_key_upload_bugs).setOnClickListener(onClickEvent);
        // Long-pressing the logo shows a diagnostic toast; returning true consumes the press so no
        // further handling follows.
        findViewById(R.id.agent_logo).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showAppDetailInfo();
                return true;
            }
        });
        // Fills the dynamic values now; onResume calls it again each time the screen comes back.
        updateView();
    }

    /**
     * 长按 agent_logo 弹出版本号、渠道名及当前ip信息
     */
    private void showAppDetailInfo() {
        // Builds one toast with version name, numeric version code, the channel from the
        // application meta-data and the current IP info, separated by %n line breaks. Any failure,
        // including a missing meta-data bundle or IP info, is caught and logged, so no toast
        // appears.
        try {
            FddIpVo currentIpInfo = FddGlobalConfigManager.getInstance(AppXfContext.get()).getCurrentIpInfo();
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String umengChannel = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
            // Turns a missing channel into an empty string, so the toast does not print "null".
            umengChannel = TextUtils.isEmpty(umengChannel) ? "" : umengChannel;
            toShowToast(String.format(Locale.getDefault(), "当前版本号:%s%n内部版本号:%d%n当前渠道名:%s%n%s",
                    pi.versionName, pi.versionCode, umengChannel, currentIpInfo.jsonIp));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh on each resume so a phone change, an update check or a permission change made
        // elsewhere is reflected.
        updateView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateView() {
        // Concatenation with an empty string turns the stored value into text for the view.
        tv_tel.setText(UserSpManager.getInstance(this).getPhone() + "");
        tv_cache_size.setText(ApiUtils.getExternalCacheSize());
        // Reapplies the persisted switch state; show and hide also rewrite the flag and start or
        // stop the screenshot observer, so every refresh brings the observer in line with it.
        if (UserSpManager.getInstance(this).isShowOneKeyBugs()) {
            showOneKeyBugs();
        } else {
            hideOneKeyBugs();
        }
        //设置TextView先显示应用名和版本号
        TextView tv = (TextView) findViewById(R.id.activity_about_name);
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            // Shows the app name followed by "V" and the version name; for a version name of 7.6
            // the label ends in "V7.6".
            tv.setText(getString(R.string.app_name) + "V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }

        //设置联系方式
        mPhone.setText(Html.fromHtml("<font color='#586c94'>" + "400-123-4567转6" + "</font>"));
        // Resets the dialled number each refresh, matching the text set on mPhone just above.
        phone = "400-123-4567";
        updateVersion();
    }

    /**
     * 根据是否已更新显示版本状态或新版本标记
     */
    private void updateVersion() {
        TextView tv = (TextView) findViewById(R.id.version_text);
        TextView setting_version_tag = (TextView) findViewById(R.id.setting_version_tag);
        //已检测过更新且更新成功
        if (AppSpManager.getInstance(this).getAppHasUpdated() && AppUtils.isInstallSuccess(this)) {
            tv.setText("已是最新版本");
            setting_version_tag.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_new);
            //drawable.getMinimumWidth()是图片的宽，drawable.getMinimumHeight()是图片的高
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //画在右边 参数依次是左上右下（这里给右设置了图片，其他设置null）
            setting_version_tag.setCompoundDrawables(null, null, drawable, null);
            tv.setText("");
        }
    }


    /**
     * 点击事件
     */
    private OnClickEventCompat onClickEvent = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            // Ids not matched below fall through the chain with no action.
            int id = v.getId();
            if (id == R.id.fragment_more_update) {//版本更新,直接更新
                checkVersion();
            } else if (id == R.id.fragment_more_request) {//用户协议
                JsBridgeWebViewActivity.toHere(getMyContext(),
                        "http://agent-site.example/page/actives/agent-protocol.html", "用户协议", false);
            } else if (id == R.id.fragment_more_raiders) {//新手攻略
                EventLog.onEvent(getMyContext(), "我_新手攻略");
                JsBridgeWebViewActivity.toHere(getMyContext(), "http://agent-site.example/page/actives/guide/html/home.html?share_id=98", "新手攻略", false);
            } else if (id == R.id.fragment_more_call_customer_service) {// 拨打客服电话
                EventLog.onEvent(getMyContext(), "我_关于我们_拨打电话");
                // The dialled string is the base number plus ",6", where the comma is a dialer
                // pause before extension 6.
                AppUtils.callWithName(getMyContext(), getResources().getString(R.string.call_label_customer_service), phone + ",6");
            } else if (id == R.id.ll_update_tel) {  //修改手机号
                updateTel();
            } else if (id == R.id.ll_update_password) {  //修改密码
                updatePassword();
            } else if (id == R.id.ll_one_key_upload_bugs) {  //一键bug开关
                EventLog.onEvent(getMyContext(), "我_Bug开关");
                FddEvent.onEvent("一键报bug");
                toPermitOverlaysPage();
            } else if (id == R.id.ll_clear_cache) {  //清除缓存
                showClearDialog();
            } else if (id == R.id.btn_logout) {  //退出登录
                clickLogout();
            }
        }
    };

    /**
     * 检查更新
     */
    public void checkVersion() {
        // The progress message stays up until the presenter reports through CheckFinish that the
        // update check is done.
        toShowProgressMsg("正在检查更新");
        mPresenter.updateConfig(FddGlobalConfigManager.getInstance(this), true, new CheckFinish() {
            @Override
            public void checkFinish() {
                toCloseProgressMsg();
            }
        });
    }

    private void updateTel() {
        EventLog.onEvent(this, "个人资料_修改手机");
        Intent intent = new Intent(this, Act_changePhone.class);
        // On RESULT_OK, onActivityResult reloads the phone number from UserSpManager into tv_tel.
        startActivityForResult(intent, REQUEST_UPDATE_TEL);
    }

    private void updatePassword() {
        EventLog.onEvent(this, "个人资料_修改密码");
        Intent intent = new Intent(this, Act_modifyLoginPwd.class);
        // On RESULT_OK after a password change, onActivityResult closes this settings screen.
        startActivityForResult(intent, REQUEST_UPDATE_PASWORD);
    }

    /**
     * Turns the switch on: it persists the flag, starts the screenshot observer and slides the
     * knob right.
     */
    private void showOneKeyBugs() {
        UserSpManager.getInstance(this).setShowOneKeyBugs(true);
        isOpenOneKeyBugs = true;
        FloatBallMg.getInstance(this).startScreenshotObserver();
        btn_open_bug.setSelected(true);
        iv_btn_circle.setBackgroundResource(R.drawable.bg_one_key_bug_circle_selected);
        // The existing layout params are copied into FrameLayout params so width and height stay
        // the same and only gravity changes.
        final FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(iv_btn_circle.getLayoutParams());
        flp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        iv_btn_circle.setLayoutParams(flp);
    }

    /**
     * Mirror of showOneKeyBugs: it persists false, stops the screenshot observer and slides the
     * knob left.
     */
    private void hideOneKeyBugs() {
        UserSpManager.getInstance(this).setShowOneKeyBugs(false);
        isOpenOneKeyBugs = false;
        FloatBallMg.getInstance(this).stopScreenshotObserver();
        btn_open_bug.setSelected(false);
        iv_btn_circle.setBackgroundResource(R.drawable.bg_one_key_bug_circle_unselected);
        final FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(iv_btn_circle.getLayoutParams());
        flp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        iv_btn_circle.setLayoutParams(flp);
    }

    /**
     * 切换一键报bug开关
     */
    private void toPermitOverlaysPage() {
        // Flips the switch first. If that turns it on while, on API 23 or later, overlay
        // permission is missing, the flip is undone and the system overlay settings page opens for
        // this package. For example, off → tap → true → no permission → back to false; the final
        // state is then decided in onActivityResult.
        isOpenOneKeyBugs = !isOpenOneKeyBugs;
        if (isOpenOneKeyBugs && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AndroidUtils.isPermitOverlays(this)) {
            isOpenOneKeyBugs = false;
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_OVERLAY_PERMISSION);
            return;
        }
        if (isOpenOneKeyBugs) {
            showOneKeyBugs();
        } else {
            hideOneKeyBugs();
        }
    }

    /**
     * 清除缓存确认dialog
     */
    private void showClearDialog() {
        // Confirmation sheet; only the "确定" button clears the cache, and the cancel button has no
        // listener, so it just dismisses.
        EventLog.onEvent(this, "设置_清除缓存");
        BottomSlideDialogFragment bottomSlideDialogFragment = new BottomSlideDialogFragment.Builder(this)
                .setTopButton("确定删除所有缓存？离线图片均会被清除", 16, 0xffd0d0d0, false, null)
                .setCenterButton("确定", 0xfff25824, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        clearCache();
                    }
                })
                .setBottomButton("取消", 0xfff25824, null).create();
        FragmentManager myManager = getSupportFragmentManager();
        if (!(bottomSlideDialogFragment instanceof DialogFragment)) {
            bottomSlideDialogFragment.show(myManager, "clearCacheDialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) bottomSlideDialogFragment, myManager, "clearCacheDialog");
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        showProgressMsg("正在清理");
        // The clear runs one second later on the UI thread through the view's handler, so the
        // progress message is visible first. The finally block always closes it and re-reads the
        // cache size, whether clearing succeeded or threw.
        tv_cache_size.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiUtils.clearExternalCache();
                    Toast toast = Toast.makeText(SettingAct.this, "清除缓存成功", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }

                } catch (Throwable e) {
                    if (e != null) {
                        LogUtils.e(TAG, Log.getStackTraceString(e));
                    }
                    Toast toast = Toast.makeText(SettingAct.this, "清除缓存失败", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } finally {
                    toCloseProgressMsg();
                    tv_cache_size.setText(ApiUtils.getExternalCacheSize());
                }
            }
        }, 1000L);
    }

    /**
     * 点击退出登录
     */
    private void clickLogout() {
        // Logs the tap, then asks for confirmation; only the positive button calls the presenter's
        // logout.
        EventLog.onEvent(this, "个人资料_退出登录");

        AlertDialogFragment agreeDialogFragment = new AlertDialogFragment.Builder(this)
                .setMessage("是否确认退出登录？")
                .setPositiveButton("确认", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);

                        mPresenter.logOutApp();
                    }
                }
                ).setNegativeButton("取消", 0xff808080, null)
                .create();
        FragmentManager myManager = getSupportFragmentManager();
        if (!(agreeDialogFragment instanceof DialogFragment)) {
            agreeDialogFragment.show(myManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) agreeDialogFragment, myManager, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled before the RESULT_OK check because the outcome is read from the permission
        // itself, not from resultCode. Granted turns the switch on, and anything else turns it
        // off.
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            if (AndroidUtils.isPermitOverlays(this)) {
                showOneKeyBugs();
            } else {
                hideOneKeyBugs();
            }
            return;
        }

        // The remaining requests only matter when the launched screen reports success.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_UPDATE_PASWORD:
                finish();
                break;
            case REQUEST_UPDATE_TEL:
                tv_tel.setText(UserSpManager.getInstance(this).getPhone() + "");
                break;
            default:
                // Request codes not launched here are passed on to the base class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public String getCurrentPageURL() {
        // Fixed page identifier reported for this screen.
        return "app://agent.a.xf/accountSettings";
    }

    @Override
    public void loadSuccess(boolean isRefresh, CreditListEntity creditListEntity) {

    }

    @Override
    public void loadFailed(boolean isRefresh, String errorMsg) {

    }

    @Override
    public void loadSuccess(boolean isRefresh, String message) {

    }

    @Override
    public void queryMyInfoResult(AgentInfoEntity agentInfoEntity) {

    }
}
