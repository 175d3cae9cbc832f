/*
 * Shows a dialog-styled update prompt built from a FddUpdateVo that toHere passes in the intent.
 * If a companion app package is installed, the positive button opens that app; otherwise it asks
 * for storage permissions and then starts DownloadAgentApkService with the APK URL and version
 * name. A forced update hides the negative button and blocks back presses and outside touches, so
 * the dialog stays until the download starts or the other app opens. The positive and negative
 * choices write opposite update flags through AppSpManager and UserSpManager.
 */
package com.prinonia.agent.xf.update;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.update.FddUpdateVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 检查版本更新
 */
@Route(path = "/agent/updateact")
public class AppUpdateActivity extends Activity implements View.OnClickListener {
    /**
     * toHere writes this extra key, and onCreate reads it back as a Serializable FddUpdateVo.
     */
    public static final String INTENT_KEY_UPDATE_RESPONSE = "intent_key_update_response";

    public static final String ACTION_ENABLE_DOWNLOAD_MANAGER = "com.quavanor.mobile.agent.enableDownloadManager";
    public static final String ACTION_INTENT_DOWNLOAD_SERVICE = "com.quavanor.app.update.DownloadApkService";
    static String GROWINGIONAME = "com/prinonia/agent/xf/update/AppUpdateActivity";

    private TextView mContent;
    private TextView mPosBtn;
    private TextView mNegBtn;

    /**
     * Stays null when the intent lacks the extra; then the labels keep their layout text, clicks
     * return early and back closes the dialog.
     */
    private FddUpdateVo mUpdateResp;

    /**
     * Starts from the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK
     * is needed; CLEAR_TOP removes any activities above an existing instance of this activity.
     */
    public static void toHere(Context context, FddUpdateVo resp) {
        Intent intent = new Intent(context, AppUpdateActivity.class);
        intent.putExtra(INTENT_KEY_UPDATE_RESPONSE, resp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context mContext = context.getApplicationContext();
        if (mContext instanceof Context) {
            VdsAgent.startActivity(mContext, intent);
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_app_update);
        setWindowHeight();
        if (getIntent() != null) {
            mUpdateResp = (FddUpdateVo) getIntent().getSerializableExtra(INTENT_KEY_UPDATE_RESPONSE);
        }
        initView();
    }

    /**
     * Sizes the window to 90% of screen width and 70% of screen height, centred; on a 1080x1920
     * screen that gives 972x1344 pixels.
     */
    private void setWindowHeight() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = this.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = (int) (ViewUtil.getScreenWidth(this)*0.9f);
        params.height = (int) (0.7f * ViewUtil.getScreenHeight(this));
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private void initView() {
        mContent = findViewById(R.id.dialog_alert_content);
        mPosBtn = findViewById(R.id.dialog_alert_positive);
        mNegBtn = findViewById(R.id.dialog_alert_negative);
        mPosBtn.setOnClickListener(this);
        mNegBtn.setOnClickListener(this);
        // onClick checks the same package, so the label matches the click action unless the
        // install state changes in between.
        if (mUpdateResp != null) {
            if (isApplicationAvilible(this,"com.quavanor.mobile.realtor")){
                mContent.setText("您已安装多多卖房App，请使用多多卖房App体验全新功能。");
                mPosBtn.setText("立即打开");
            }else {
                mContent.setText(mUpdateResp.updateLog);
                mPosBtn.setText("立即下载");
            }
            if (mUpdateResp.needForceUpdate) {
                setFinishOnTouchOutside(false);//强制更新阻止点击外部关闭弹窗
                // Hiding the only dismiss button, while onBackPressed also ignores back, leaves no
                // in-dialog way to close a forced update.
                mNegBtn.setVisibility(View.GONE);
            } else {
                mNegBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog only when there is no response or the update is optional.
        if (mUpdateResp == null || !mUpdateResp.needForceUpdate) {
            super.onBackPressed();
        }
    }

    /**
     * Asks for both storage permissions before any download. On grant it starts the service and
     * closes an optional-update dialog, while a forced one stays open with its downloading label.
     * Denial does nothing, so the user can tap again.
     */
    protected void checkReadExternalStoragePermission(Activity activity) {
        String[] mPermissionList = new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WRITE_EXTERNAL_STORAGE };
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(mPermissionList)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        startDownloadService();
                        if (!mUpdateResp.needForceUpdate) {
                            AppUpdateActivity.this.finish();
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }

    private void startDownloadService() {
        Toast toast = Toast.makeText(AppUpdateActivity.this, "后台下载更新...", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
        // When a forced update leaves the dialog open, this label change is the only feedback that
        // stays on screen.
        mPosBtn.setText("后台下载中...");
        Intent intent = new Intent(this, DownloadAgentApkService.class);
        intent.setAction(ACTION_INTENT_DOWNLOAD_SERVICE);
        // These extra names must match the keys DownloadAgentApkService reads in onStartCommand.
        intent.putExtra("apkurl", mUpdateResp.apkurl);
        intent.putExtra("apkversion", mUpdateResp.versionName);
        startService(intent);
        // Records that the user accepted: hasUpdated true, update-after false with this
        // versionCode, and setVerionNew(0); the negative button writes the opposite values.
        AppSpManager.getInstance(AppUpdateActivity.this).setAppHasUpdated(true);
        AppSpManager.getInstance(AppUpdateActivity.this).setAppUpdateAfter(false, mUpdateResp.versionCode);
        UserSpManager.getInstance(AppUpdateActivity.this).setVerionNew(0);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Without a response neither button does anything, and the dialog stays open.
        if (mUpdateResp == null) return;
        if (v.getId() == R.id.dialog_alert_positive) {
            if (isApplicationAvilible(this,"com.quavanor.mobile.realtor")){
                jumpToRealtorApp();
            }else {
                checkReadExternalStoragePermission(this);
            }
        } else if (v.getId() == R.id.dialog_alert_negative){
            // Postponing stores the versionCode with the update-after flag set, then closes the
            // dialog.
            AppSpManager.getInstance(this).setAppHasUpdated(false);
            AppSpManager.getInstance(this).setAppUpdateAfter(true, mUpdateResp.versionCode);
            UserSpManager.getInstance(this).setVerionNew(1);
            finish();
        }
    }

    /**
     * Returns true only on API level 19 or lower when the system downloads provider is in one of
     * the three disabled states; on newer levels it returns false whatever the state.
     */
    private boolean isDisableDownloadManager() {
        int state = this.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT &&
                (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                        || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a hint toast, then opens the settings details page for the downloads provider. If no
     * activity handles that page, it falls back to the general application list; other exceptions
     * are only printed.
     */
    private void enableDownloadManagerAppDialog() {
        Toast toast = Toast.makeText(this, "请到设置-应用程序-全部，启用您的系统下载管理器", Toast.LENGTH_LONG);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri  uri = Uri.parse("package:" + "com.android.providers.downloads");
            intent.setData(uri);
            if (this instanceof Context) {
                VdsAgent.startActivity((Context) this, intent);
            } else {
                startActivity(intent);
            }
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            if (this instanceof Context) {
                VdsAgent.startActivity((Context) this, intent);
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every installed package for an exact name match; returns false when the list is null
     * or no entry matches.
     */
    public static boolean isApplicationAvilible(Context context, String appPackageName){
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

        if(pinfo != null){
            for(int i = 0 ; i < pinfo.size() ; i++){
                String pn = pinfo.get(i).packageName;
                if(TextUtils.equals(pn, appPackageName)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Launches a fixed splash activity of the other package from the application context, hence
     * NEW_TASK. If that activity cannot be found, a toast asks the user to install the app instead
     * of throwing.
     */
    public static void jumpToRealtorApp(){
        Context mContext = ApplicationDelegate.getApplicationContext();
        try{
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.quavanor.mobile.realtor","com.quavanor.mobile.realtor.common.splash.activity.FddSplashActivity");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            if (mContext instanceof Context) {
                VdsAgent.startActivity(mContext, intent);
            } else {
                mContext.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMsg("检查到您手机没有安装多多卖房，请先安装多多卖房");
        }
    }
}
