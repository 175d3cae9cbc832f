package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.mobile.manager.uploadfile.UploadFileManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.vo.CommissionVo;
import com.quavanor.mobile.task.AsyncTaskBase;

/** Uploads {@link Act_authentication}'s chosen picture and sends the form with its url; on success the screen returns the stored verification. */
class SubmitIdcardTask extends AsyncTaskBase {

    private final Act_authentication activity;
    private final String name;
    private final String idNumber;
    private CommissionVo.Idcard idcard;

    SubmitIdcardTask(Act_authentication activity, Context context, String name, String idNumber) {
        super(context);
        this.activity = activity;
        this.name = name;
        this.idNumber = idNumber;
    }

    @Override
    protected boolean doTask() throws Exception {
        // the picture goes to the app's image upload address first; the server gets its url (as xf Act_authentication sends it)
        String host = FddGlobalConfigManager.getInstance(context).getCurrentIpInfo().imageUpload;
        host = TextUtils.isEmpty(host) ? GraySpUtil.getInstance(context).getFddIpAddressByEnvironmentType(0).imageUpload : host;
        String url = UploadFileManager.getInstance(context).uploadFile(host, activity.croppedUri.getPath(), 512, 512, 80);
        idcard = url == null ? null : ApiClient.getInstance(context).submitIdcard(name, idNumber, url);
        return idcard != null;
    }

    @Override
    protected void onSuccess() {
        // kept where Act_userInfo re-reads it
        UserSpManager.getInstance(context).setIdcardData(AppUtils.serializeToBase64(idcard));
        Toast.makeText(context, "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("idcard", idcard));
        activity.finish();
    }

    @Override
    protected void onFailure() {
        Toast.makeText(context, "提交失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
