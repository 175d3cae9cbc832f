package com.quavanor.app.activity.my;

import android.content.Context;

import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.vo.StoreStatusVo;
import com.quavanor.mobile.task.AsyncTaskBase;

/**
 * After a store was chosen on {@link Act_userInfo}: fetches the agent's store status; an approved change
 * becomes the bound store of the session, and the profile shows it.
 */
class BindStoreTask extends AsyncTaskBase {

    private final Act_userInfo activity;
    private final String token;
    private final Long userId;
    private StoreStatusVo status;

    BindStoreTask(Act_userInfo activity, Context context, String token, Long userId) {
        super(context);
        this.activity = activity;
        this.token = token;
        this.userId = userId;
    }

    @Override
    protected boolean doTask() throws Exception {
        status = DataRepository.getInstance(context).getStoreStatus(userId, token);
        return status != null;
    }

    @Override
    protected void onSuccess() {
        if (status.status && status.newStoreId > 0) {
            UserSpManager.getInstance(context).setStoreId(status.newStoreId);
            UserSpManager.getInstance(context).setStoreName(status.newStoreName);
        }
        activity.refreshUserInfo();
    }
}
