/*
 * Shows an update prompt as a centred window covering 90% of the screen width and 70% of its
 * height, filled from a serialized FddUpdateVo in the launching intent. "Update now" asks for
 * READ_EXTERNAL_STORAGE through Acp. Only after that is granted does it start
 * DownloadAgentApkService with the APK URL and version and record the user's choice. "Later"
 * records a postponed choice and closes. In a forced update the "later" button is hidden and
 * outside touches and Back are ignored, so the window stays until a download starts. A missing
 * update object leaves the default texts and makes both buttons do nothing.
 */
package com.quavanor.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.bean.FddUpdateVo;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.update.DownloadAgentApkService;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;

import java.util.List;

/**
 * 升级对话框
 */
public class AppUpdateActivity extends Activity implements View.OnClickListener {
    /**
     * The extra must hold a Serializable FddUpdateVo, since onCreate reads it with
     * getSerializableExtra.
     */
    public static final String EXTRA_UPDATE_RESPONSE = "intent_key_update_response";
    public static final String DOWNLOAD_MANAGER_ENABLED_KEY = "com.quavanor.mobile.agent.enableDownloadManager";
    /**
     * Set as the action on the explicit service intent in startApkDownload.
     */
    public static final String DOWNLOAD_SERVICE_ACTION = "com.quavanor.app.update.DownloadApkService";
    private FddUpdateVo updateInfo;
    private TextView contentView;
    private TextView positiveButton;
    private TextView negativeButton;

    /**
     * The activity starts from the application context, which is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required. CLEAR_TOP clears any activities above an existing
     * instance of this screen.
     */
    public static void start(Context context, FddUpdateVo updateVo){
        Intent intent=new Intent(context, AppUpdateActivity.class);
        intent.putExtra(EXTRA_UPDATE_RESPONSE, updateVo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        setupWindowSize();

        // updateInfo can stay null. bindViews then leaves the texts as they are, and onClick
        // ignores both buttons.
        if (getIntent() != null) {
            updateInfo = (FddUpdateVo) getIntent().getSerializableExtra(EXTRA_UPDATE_RESPONSE);
        }
        bindViews();
    }

    /**
     * 设置窗口大小
     */
    private void setupWindowSize() {
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Copying the current attributes keeps the window's other settings and overrides only size
        // and gravity.
        windowParams.copyFrom(window.getAttributes());
        // On a 1080×1920 screen this gives a 972×1344 window, based on the sizes ViewUtil reports.
        windowParams.width = (int) (ViewUtil.getScreenWidth(this) * 0.9f);
        windowParams.height = (int) (ViewUtil.getScreenHeight(this) * 0.7f);
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
    }

    private void bindViews(){
        contentView = (TextView) findViewById(R.id.dialog_alert_content);
        positiveButton = (TextView) findViewById(R.id.dialog_alert_positive);
        negativeButton = (TextView) findViewById(R.id.dialog_alert_negative);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        if (updateInfo != null) {
            contentView.setText(updateInfo.updateLog);
            // A forced update leaves only the positive button. Together with onBackPressed, this
            // stops the user from dismissing the window.
            if (updateInfo.needForceUpdate){
                // 强制更新时需要屏蔽取消事件
                setFinishOnTouchOutside(false);
                negativeButton.setVisibility(View.GONE);
            }else{
                negativeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the window only when there is no update info or the update is not forced.
        if (updateInfo == null || !updateInfo.needForceUpdate) {
            super.onBackPressed();
        }
    }

    /**
     * The download starts only in onGranted. On denial nothing happens and the window stays open,
     * so the user can tap again.
     */
    protected void checkPermissionAndDownload(Activity activity) {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        AcpOptions.Builder builder = new AcpOptions.Builder();
        builder.setPermissions(permissions);
        AcpOptions options = builder.build();
        Acp.getInstance(activity).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                // A forced update keeps the window open after the download starts, showing the
                // changed button text.
                startApkDownload();
                if (!updateInfo.needForceUpdate) {
                    // 非强制升级，才关闭
                    finish();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    /**
     * 启动后台下载服务
     */
    private void startApkDownload() {

        Toast.makeText(this, "后台下载更新...", Toast.LENGTH_SHORT).show();
        positiveButton.setText("后台下载中...");
        Intent intent = new Intent(this, DownloadAgentApkService.class);
        intent.setAction(DOWNLOAD_SERVICE_ACTION);
        // The service reads the URL and version under these keys.
        intent.putExtra("apkurl", updateInfo.apkurl);
        intent.putExtra("apkversion", updateInfo.versionName);
        startService(intent);

        // 记录下载标志以及忽略升级的版本
        AppSpManager.getInstance(this).setAppHasUpdated(true);
        // Download path: marks the app as updated, clears the postponed flag for this version code
        // and saves choice 0, the opposite of the "later" branch in onClick.
        AppSpManager.getInstance(this).setAppUpdateAfter(false, updateInfo.versionCode);
        UserSpManager.getInstance(this).saveUpdateChoice(0);
    }

    @Override
    public void onClick(View v) {
        // All button handling is skipped when no update info arrived.
        if (updateInfo != null) {
            if(v.getId()==R.id.dialog_alert_positive){
                //立即更新
                checkPermissionAndDownload(this);
            } else if(v.getId()==R.id.dialog_alert_negative){
                // 以后再说
                AppSpManager.getInstance(this).setAppHasUpdated(false);
                // Postponed path: the updated flag is false, the postpone flag is true for this
                // version code, and choice 1 is saved.
                AppSpManager.getInstance(this).setAppUpdateAfter(true, updateInfo.versionCode);

                UserSpManager.getInstance(this).saveUpdateChoice(1);

                finish();
            }
        }
    }

    /**
     * 是否在系统设置中关闭了下载管理器
     */
    private boolean isDownloadManagerDisabled() {
        PackageManager pm = getPackageManager();
        int state = pm.getApplicationEnabledSetting("com.android.providers.downloads");
        if (Build.VERSION.SDK_INT <= 19) {
            return state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        }
        return false;
    }

    private void openDownloadManagerSettings() {
        Toast.makeText(this, "请到设置-应用程序-全部，启用您的系统下载管理器", Toast.LENGTH_LONG).show();
        try {
            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:com.android.providers.downloads"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
