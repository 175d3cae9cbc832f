package com.quavanor.app.activity.my;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.prinonia.agent.xf.logic.RequestModel;
import com.quavanor.app.data.DataRepository;
import com.quavanor.mobile.task.AsyncTaskBase;

/** Asks the server to text a code to {@link Act_changePhone}'s new phone; "get code" then counts down 60 s. */
class VerifyCodeTask extends AsyncTaskBase {

    private final Act_changePhone activity;
    private final String phone;

    VerifyCodeTask(Act_changePhone activity) {
        super(activity);
        this.activity = activity;
        this.phone = activity.getPhone();
    }

    @Override
    protected boolean doTask() throws Exception {
        // type 2: the code of a phone change, as the new-house Act_changePhone asks for it (ServiceApi.queryAuthcode)
        DataRepository.await(RequestModel.getCommonApi().queryAuthcode(phone, 2));
        return true;
    }

    @Override
    protected void onSuccess() {
        activity.codeSent = true;
        activity.getCodeView.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                activity.getCodeView.setText(left / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                activity.getCodeView.setEnabled(true);
                activity.getCodeView.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onFailure() {
        Toast.makeText(context, exception == null ? "验证码发送失败" : exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
