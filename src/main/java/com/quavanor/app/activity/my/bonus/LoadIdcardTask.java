package com.quavanor.app.activity.my.bonus;

import android.content.Context;
import android.view.View;

import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.vo.CommissionVo;
import com.quavanor.mobile.task.AsyncTaskBase;

/** Fetches the agent's verification for {@link Act_authentication}: loading view while it runs, the failed view on error. */
class LoadIdcardTask extends AsyncTaskBase {

    private final Act_authentication activity;
    private CommissionVo.Idcard idcard;

    LoadIdcardTask(Act_authentication activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.loadFailedView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean doTask() throws Exception {
        idcard = ApiClient.getInstance(context).loadIdcard();
        return idcard != null;
    }

    @Override
    protected void onFinish() {
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onSuccess() {
        activity.idcard = idcard;
        UserSpManager.getInstance(context).setIdcardData(AppUtils.serializeToBase64(idcard));
        activity.fillIdcard();
    }

    @Override
    protected void onFailure() {
        activity.loadFailedView.setVisibility(View.VISIBLE);
    }
}
