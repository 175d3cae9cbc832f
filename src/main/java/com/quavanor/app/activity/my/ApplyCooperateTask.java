package com.quavanor.app.activity.my;

import android.content.Context;
import android.widget.Toast;

import com.prinonia.agent.xf.entity.option.request.ApplyCooperateRequest;
import com.prinonia.agent.xf.logic.RequestModel;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.task.AsyncTaskBase;

/**
 * Sends {@link Act_applyCooperate}'s application (store keeper, phone, store and its city). On success the
 * agent is marked as having applied and the screen closes.
 */
class ApplyCooperateTask extends AsyncTaskBase {

    private final Act_applyCooperate activity;
    private final ApplyCooperateRequest apply = new ApplyCooperateRequest();

    ApplyCooperateTask(Act_applyCooperate activity, Context context, String name, String phone, String shopName, String city) {
        super(context);
        this.activity = activity;
        apply.storeKeeperName = name;
        apply.storeKeeperPhone = phone;
        apply.storeName = shopName;
        apply.storeCity = city;
    }

    @Override
    protected void onPreExecute() {
        activity.showLoading();
    }

    @Override
    protected boolean doTask() throws Exception {
        DataRepository.await(RequestModel.getCommonApi().applyCooperate(apply));
        return true;
    }

    @Override
    protected void onFinish() {
        activity.hideLoading();
    }

    @Override
    protected void onSuccess() {
        UserSpManager.getInstance(context).setHasRequestedNewStore(true);
        Toast.makeText(context, "提交成功，工作人员会尽快与您联系", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    protected void onFailure() {
        Toast.makeText(context, exception == null ? "提交失败" : exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
