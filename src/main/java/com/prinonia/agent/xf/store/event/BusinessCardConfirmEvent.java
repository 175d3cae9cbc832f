package com.prinonia.agent.xf.store.event;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.utils.ContextUtil;
import com.prinonia.agent.xf.store.viewmodel.BusinessCardConfirmVM;

import java.io.File;

/**
 * Clicks of the business card screen. upload picks the card image (camera request 1 into saveName,
 * gallery request 2); onClick confirms: the picked card path ("fdd_business_card_path") and the
 * company name ("company_name") go back to the caller, which uploads them.
 */
public class BusinessCardConfirmEvent extends BaseEvent<BusinessCardConfirmVM> {

    public static final String RESULT_PATH = "fdd_business_card_path";
    public static final String RESULT_COMPANY_NAME = "company_name";

    public String saveName = "fdd_business_card.jpg";

    @Override
    public void onClick(View view, BusinessCardConfirmVM vm) {
        Activity activity = ContextUtil.getActivity(view.getContext());
        if (activity == null) {
            return;
        }
        File file = vm.imageFile.get();
        if (file == null && !Boolean.TRUE.equals(vm.hasCardUploaded.get())) {
            ToastUtil.showMsg("请上传名片");
            return;
        }
        if (TextUtils.isEmpty(vm.companyName.get())) {
            ToastUtil.showMsg("请填写公司名称");
            return;
        }
        Intent data = new Intent();
        if (file != null) {
            data.putExtra(RESULT_PATH, file.getAbsolutePath());
        }
        data.putExtra(RESULT_COMPANY_NAME, vm.companyName.get());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public void upload(View view, BusinessCardConfirmVM vm) {
        UploadQRCodeEvent.pickImage(ContextUtil.getActivity(view.getContext()), saveName);
    }

    /** The company name can be filled in only while no name was submitted before. */
    public void fillIn(View view, BusinessCardConfirmVM vm) {
        if (!Boolean.TRUE.equals(vm.editable.get())) {
            ToastUtil.showMsg("公司名称已提交，不可修改");
        }
    }
}
