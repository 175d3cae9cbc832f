/*
 * Stores a newly registered agent's session from the AgentOpeResponse. registerSuccess clears the
 * request header map and builds a User with name, phone, token, ids, store and city. It saves that
 * User through UserInfoUtils and copies the same fields into UserSpManager and the user_mobile
 * preferences. It then shows a toast, fires mRegisterSuccessEvent with the response and sets the
 * two refresh flags.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavanor.app.manager.UserInfoUtils;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.util.FLog;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.logic.RequestModel;

public class ReRegisterVM extends BaseViewModel {
    public static final String TAG = ReRegisterVM.class.getSimpleName();

    protected final SingleLiveEvent<AgentOpeResponse> mRegisterSuccessEvent = new SingleLiveEvent<>();

    String token;
    Context context = ApplicationDelegate.getApplicationContext();
    @Override protected void onCleared() {
        super.onCleared();
    }


    public void registerSuccess(AgentOpeResponse data){
        RequestModel.clearHeadMap();
        UserSpManager userSpManager = UserSpManager.getInstance(context);
        // With null data nothing is saved, yet the toast, the success event (carrying null) and
        // the refresh flags still happen.
        if (data != null) {
            User user = new User();
            // username stays unset when the true name is empty.
            if (!TextUtils.isEmpty(data.getTrueName())) {
                user.username = data.getTrueName();
            }
            user.phone = data.getMobile();

            SharedPreferences mySharedPre = context.getSharedPreferences("user_mobile", Context.MODE_PRIVATE);
            SharedPreferences.Editor mySharedPreEdit = mySharedPre.edit();
            mySharedPreEdit.putString("_mobile", user.phone);
            // commit writes the phone synchronously.
            mySharedPreEdit.commit();


            UserSpManager userSpManagerAccessToken = UserSpManager.getInstance(context);
            String token = data.getSessionKey();
            long userServerId = data.getAgentId();
            int cityId = data.getCityId();

            user.serverId = userServerId;
            user.token = token;
            user.storeCode = data.getStoreId();
            user.cityId = cityId;//设置用户cityId
            try {
                UserInfoUtils.saveUser(user, context);
            }catch (Exception e){
                FLog.e(TAG,e.getMessage(),e);
            }

            // user.id is read after saveUser and must be non-null for intValue.
            userSpManagerAccessToken.setUserId(user.id.intValue());
            userSpManager.setRealName(data.getTrueName());
            // agentGender 1 means true; any other value means false.
            if (data.getAgentGender() == 1) {
                userSpManager.setGender(true);
            } else {
                userSpManager.setGender(false);
            }
            userSpManager.setStrore(data.getStoreId());
            userSpManager.setStoreName(data.getStoreName());
            // The fallback user.phone holds the same getMobile() value, so both branches store
            // that value.
            if (!TextUtils.isEmpty(data.getMobile())) {
                userSpManager.setPhone(data.getMobile());
            } else {
                userSpManager.setPhone(user.phone);
            }

            userSpManager.setAgentId(user.serverId);
            userSpManager.setUserStoreCityId(data.getCityId());
            userSpManager.setUserStoreCityName(data.getCityName());
            userSpManager.setSkillTag(data.getSkillList());
            userSpManager.setAllSkillTag(data.getAllSkillList());

            // A null or empty portrait is stored as an empty string.
            userSpManager.setAvatarUrl(TextUtils.isEmpty(data.getPortrait()) ? "" : data.getPortrait());
        }
        ToastUtil.showMsg("注册成功");
        mRegisterSuccessEvent.setValue(data);
        userSpManager.setIsFresh2(true);
        userSpManager.setIsFresh(true);
    }


    public SingleLiveEvent<AgentOpeResponse> getRegisterSuccessEvent() {
        return mRegisterSuccessEvent;
    }

}
