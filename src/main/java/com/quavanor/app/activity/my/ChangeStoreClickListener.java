package com.quavanor.app.activity.my;

import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.xf.entity.option.request.BindStoreRequest;
import com.prinonia.agent.xf.logic.RequestModel;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.utils.ClickListener;

/**
 * The commit button of {@link Act_changeStore}: asks the server to move the agent to the store number
 * entered, with the uploaded card picture; the change then waits for review.
 */
class ChangeStoreClickListener extends ClickListener {

    private final Act_changeStore activity;

    ChangeStoreClickListener(Act_changeStore activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        final String storeNum = activity.storeNumInput.getText().toString().trim();
        if (!TextUtils.isDigitsOnly(storeNum) || storeNum.isEmpty()) {
            activity.showFailure("请输入正确的门店编号");
            return;
        }
        if (activity.imagePath == null) {
            activity.showFailure("请上传名片");
            return;
        }
        v.setClickable(false);
        activity.chooseImageView.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BindStoreRequest request = new BindStoreRequest();
                request.card = activity.imagePath;
                try {
                    // PUT /agents/{agentId}/store/{storeId} (ServiceApi.bindStore)
                    DataRepository.await((io.reactivex.Flowable) RequestModel.getCommonApi().bindStore(activity.getAgentId().intValue(), storeNum, request));
                    activity.showSuccess("提交成功，请等待审核");
                } catch (RuntimeException e) {
                    activity.showFailure("提交失败：" + e.getMessage());
                }
            }
        }).start();
    }
}
