package com.prinonia.agent.xf.store.event;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.utils.ContextUtil;
import com.prinonia.agent.xf.store.viewmodel.UploadQRCodeVM;

import java.io.File;

/**
 * Clicks of the WeChat QR code screen. upload picks the image from the camera (request 1, written
 * to saveName on external storage) or the gallery (request 2); onClick saves: the picked file's
 * path goes back to the caller as "fdd_wechat_qr_code_path", which uploads it.
 */
public class UploadQRCodeEvent extends BaseEvent<UploadQRCodeVM> {

    public static final String RESULT_PATH = "fdd_wechat_qr_code_path";

    /** File name the camera writes to; read back by UploadQRCodeActivity.onActivityResult. */
    public String saveName = "fdd_wechat_qr_code.jpg";

    @Override
    public void onClick(View view, UploadQRCodeVM vm) {
        Activity activity = ContextUtil.getActivity(view.getContext());
        if (activity == null) {
            return;
        }
        File file = vm.imageFile.get();
        if (file == null) {
            if (vm.hasUploaded.get() != null && vm.hasUploaded.get()) {
                activity.finish();
            } else {
                ToastUtil.showMsg("请先上传微信二维码");
            }
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_PATH, file.getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public void upload(View view, UploadQRCodeVM vm) {
        pickImage(ContextUtil.getActivity(view.getContext()), saveName);
    }

    /** Camera (request 1) or gallery (request 2), chosen in a list dialog. */
    static void pickImage(final Activity activity, final String saveName) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory(), saveName)));
                    activity.startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 2);
                }
            }
        }).show();
    }
}
