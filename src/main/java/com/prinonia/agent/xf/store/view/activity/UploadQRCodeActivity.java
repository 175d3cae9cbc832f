/*
 * Screen for showing and replacing a WeChat QR code image, started for a result through launch()
 * with the current image URL as an extra. onCreate binds UploadQRCodeVM and an UploadQRCodeEvent
 * click handler to the layout. Gallery or camera results come back through onActivityResult,
 * become a File, and go to the view model via loadImage. The title-bar back button and the system
 * back key both go through gotoExit, which asks for confirmation only once a local image has been
 * picked.
 */
package com.prinonia.agent.xf.store.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityUploadQrCodeBinding;
import com.prinonia.agent.xf.store.event.UploadQRCodeEvent;
import com.prinonia.agent.xf.store.viewmodel.UploadQRCodeVM;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

public class UploadQRCodeActivity extends BaseMvvmActivity<UploadQRCodeVM> {

    static String GROWINGIONAME = "com/prinonia/agent/xf/store/view/activity/UploadQRCodeActivity";

    private ActivityUploadQrCodeBinding binding;
    private UploadQRCodeVM uploadQRCodeVM;
    private UploadQRCodeEvent clickEvent;

    public static final String WE_CHAT_URL = "we_chat_url";

    @Override
    public Class<UploadQRCodeVM> getViewModelType() {
        return UploadQRCodeVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_qr_code);
        // A missing extra gives a null URL, which the view model treats as nothing uploaded yet.
        uploadQRCodeVM = new UploadQRCodeVM(getIntent().getStringExtra(WE_CHAT_URL));
        binding.setViewModel(uploadQRCodeVM);

        // This must exist before any picker result arrives, because the camera branch reads its
        // saveName.
        clickEvent = new UploadQRCodeEvent();
        binding.setClickEvent(clickEvent);
        initTitle();
    }

    private void initTitle() {
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndLeft("微信二维码名片", null, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoExit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: picked from gallery, 1: taken with camera
        if (requestCode == 2 && data != null) {
            // The gallery branch checks only that data is present, not resultCode, so it needs
            // this extra check for a missing Uri. With no Uri it returns and leaves the current
            // image as it is.
            if (data.getData() == null) {
                return;
            }
            // Turns the content Uri into a file-system path so the view model gets a File, not a
            // Uri.
            String path = CommonUtil.getPath(UploadQRCodeActivity.this, data.getData());
            loadImage(new File(path));

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // The camera photo is expected at saveName under the external storage root, so
            // saveName must name the file the camera wrote.
            loadImage(new File(Environment.getExternalStorageDirectory(), clickEvent.saveName));
        }
    }

    @Override
    public void onBackPressed() {
        gotoExit();
    }

    public void loadImage(File file) {
        uploadQRCodeVM.loadImage(file);
    }

    /**
     * The caller gets this screen's result under its own requestCode; weChatUrl becomes the view
     * model's starting imageUrl.
     */
    public static void launch(Activity activity, String weChatUrl, int requestCode) {
        Intent intent = new Intent(activity, UploadQRCodeActivity.class);
        intent.putExtra(WE_CHAT_URL, weChatUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    public void gotoExit() {
        // Only loadImage sets imageFile, so a screen opened with an existing URL and left
        // unchanged closes without a prompt.
        if (uploadQRCodeVM.imageFile.get() == null) {
            finish();
        } else {
            confirmToExit();
        }
    }

    public void confirmToExit() {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(this)
                .setMessage("微信二维码未保存，是否确认退出？")
                .setPositiveButton("确认", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Only the confirm button finishes the activity; the cancel button has no
                        // listener, so the dialog just closes.
                        UploadQRCodeActivity.this.finish();
                    }
                })
                .setNegativeButton("取消", 0xff808080, null)
                .create();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // When the dialog is a DialogFragment it is shown through VdsAgent so the analytics SDK
        // records it; otherwise it is shown directly with an empty tag.
        if (!((Object) alertDialogFragment instanceof DialogFragment)) {
            alertDialogFragment.show(fragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fragmentManager, "");
        }
    }
}
