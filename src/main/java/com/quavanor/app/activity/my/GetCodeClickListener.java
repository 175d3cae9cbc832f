package com.quavanor.app.activity.my;

import android.view.View;
import android.widget.Toast;

import com.quavanor.mobile.util.ValidateUtils;

/** "Get code" of {@link Act_changePhone}: texts a code to the new phone once it is a mobile number. */
class GetCodeClickListener implements View.OnClickListener {

    private final Act_changePhone activity;

    GetCodeClickListener(Act_changePhone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ValidateUtils.isMobileNumber(activity.getPhone())) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.requestVerifyCode();
    }
}
