/*
 * Logs an agent in and stores the session. login checks that both fields are filled, tags the
 * request with a push type on MIUI or EMUI devices, and calls the model. On a non-null response it
 * calls setToken, saves the typed credentials, and copies the server's agent, token, store and
 * profile fields into the User and UserSpManager. If AppXfContext then has a current user, it
 * refreshes the token and opens the main activity. The fields are set in saveUserInfo and read in
 * saveUserAfterLogin and onLoginSuccess, so that order must hold.
 */
package com.prinonia.agent.xf.logic.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.manager.UserInfoUtils;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.permission.MiuiOs;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.OSUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.request.LoginRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.growingio.android.sdk.agent.VdsAgent;

public class LoginPresenter extends ILoginContract.Presenter {

    /**
     * Created on the first saveUserInfo call and reused by later logins through this presenter.
     */
    private User user;
    /**
     * Stays null until saveUserInfo runs; saveUserAfterLogin and onLoginSuccess use it without a
     * null check.
     */
    private UserSpManager userSpManager;
    /**
     * Opens the "user_mobile" preferences in saveUserInfo; saveUserAfterLogin writes the "_mobile"
     * key into it.
     */
    private SharedPreferences mySharedPreferences;

    @Override
    public void login(final String userName, final String password) {
        if (TextUtils.isEmpty(userName)) {
            mView.showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showToast("密码不能为空");
            return;
        }
        mView.showProgressMsg("正在登录...");

        LoginRequest request=new LoginRequest();
        request.setLoginType(1);
        request.setPassword(password);

        // Type is "3" on MIUI, and "4" on EMUI only when a push id is stored; otherwise it is left
        // unset. MIUI wins when both apply.
        if (MiuiOs.isMIUI()) {
            request.setType("3");
        } else if(OSUtils.isEMUI()&&!StringUtil.isNull(PushSpManager.getInstance(mView.getMyContext()).getHuaWeiPushId())){
            request.setType("4");
        }
        addNewFlowable(mModel.login(userName, request),
                new IRequestResult<AgentOpeResponse>() {
                    @Override
                    public void onSuccess(AgentOpeResponse baseDataModel) {
                        if (mView != null) {
                            if (baseDataModel == null) {
                                // A null response goes through this callback's own onFail, so it
                                // gets the same toast and the progress message is closed.
                                onFail(-1, "登录失败");
                            } else {
                                mModel.setToken();
                                saveUserInfo(userName, password);
                                saveUserAfterLogin(user, baseDataModel);

                                // If AppXfContext has no current user after saving, the method
                                // ends here without navigating.
                                if (AppXfContext.getInstance().getCurrentUser() != null) {
                                    onLoginSuccess();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.showToast(msg);
                            mView.closeProgressMsg();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存用户信息
     */

    private void saveUserInfo(String userName, String password) {
        // Must run before saveUserAfterLogin, which relies on the preferences, manager and user
        // set up here.
        mySharedPreferences = this.mView.getMyContext().getSharedPreferences("user_mobile", Context.MODE_PRIVATE);
        if (userSpManager == null) {
            userSpManager = UserSpManager.getInstance(mView.getMyContext());
        }
        if (user == null) {
            user = new User();
            // Exactly 11 digits with a non-zero first digit count as a phone number; a 10-digit
            // value or any letter makes it a username. This runs only while user is new, so a
            // later login through this presenter keeps the first result.
            if (userName.matches("[1-9]\\d{10}")) { // 手机号登录
                user.phone = userName;
            }  else {
                user.username = userName;
            }
        }

        // The password is kept only when remember-password is on; otherwise it is set to null
        // before saving.
        if (userSpManager.isRememberPassword()) {
            user.password = password;
        }else{
            user.password = null;
        }

        // 保存用户信息
        UserInfoUtils.saveUser(user, mView.getMyContext().getApplicationContext());
    }


    /**
     * 登陆后的处理
     */
    public void saveUserAfterLogin(final User user, AgentOpeResponse validateCodeResponse) {
        // Fields tied to the User, including the ids and the "_mobile" key, are written only when
        // user is non-null. The broker, profile, city, avatar and call-number fields are stored
        // either way.
        String token = validateCodeResponse.getSessionKey();
        long userId = validateCodeResponse.getAgentId();
        int cityId = validateCodeResponse.getCityId();
        if (user != null) {
            //保存服务器端返回的信息
            user.serverId = userId;
            user.token = token;
            user.storeCode = validateCodeResponse.getStoreId();
            user.cityId = cityId;
            if (!TextUtils.isEmpty(validateCodeResponse.getMobile())) {
                user.phone = validateCodeResponse.getMobile(); // the bound phone, which the session keeps too (setPhone below)
            }
            // 保存用户信息
            UserInfoUtils.saveUser(user, mView.getMyContext().getApplicationContext());

            //保存用户的相关信息
            userSpManager.setUserId(user.id.intValue());
            userSpManager.setAgentId(user.serverId);
            userSpManager.setServerToken(user.token);

            SharedPreferences.Editor editor = mySharedPreferences.edit();
            // Unlike setPhone below, this key is written even when the response mobile is empty.
            editor.putString("_mobile", validateCodeResponse.getMobile());
            editor.commit();
        }


        userSpManager.setServePhone(validateCodeResponse.getBrokerMobile());
        userSpManager.setServerName(validateCodeResponse.getBrokerName());
        userSpManager.setRealName(validateCodeResponse.getTrueName());
        // Only agentGender 1 gives true; any other value, including 0, gives false.
        userSpManager.setGender(validateCodeResponse.getAgentGender() == 1);
        userSpManager.setSignature(validateCodeResponse.getPersonality());
        userSpManager.setUserServiceDate(validateCodeResponse.getCateerTime());
        userSpManager.setHasRequestedNewStore(validateCodeResponse.isHasRequestedNewStore());
        String codeMobil =validateCodeResponse.getMobile();
        if(!TextUtils.isEmpty(codeMobil)){
            userSpManager.setPhone(validateCodeResponse.getMobile());
        }

        userSpManager.setUserStoreCityId(validateCodeResponse.getCityId());
        userSpManager.setUserStoreCityName(validateCodeResponse.getCityName());
        userSpManager.setAvatarUrl(validateCodeResponse.getPortrait());

        // Keyed by the agent id taken from the response.
        userSpManager.setEsfAxbTel(userId, validateCodeResponse.getCallNumber());

    }

    /**
     * 登录成功
     */
    protected void onLoginSuccess() {
        // These flags are written before the screen changes, so the next screens see them when
        // they start.
        userSpManager.setIsFromLogin(true);
        // The username field's content description must be non-null, because toString is called on
        // it.
        userSpManager.setLastLogin(mView.getEtUsernameTag().getContentDescription().toString());
        userSpManager.setMyFragmentAdpterFresh(true);//刷新我的全部页面
        userSpManager.setIsFresh2(true);//刷新我的页面
        userSpManager.setIsFresh(true);//刷新首页
        // Runs before navigation, and only when the checks in updateToken pass.
        updateToken();
        if (mView != null) {
            mView.closeProgressMsg();
            ((Activity) mView.getMyContext()).setResult(Activity.RESULT_OK);
            Intent intent = new Intent();
            // The target activity class comes from the API held by EsfHouseImpi; getMyContext must
            // return an Activity for the casts around this.
            intent.setClass(mView.getMyContext(), EsfHouseImpi.getInstance().getIEsfHouseAPI().getMainAct());
            // If the main activity is already in the task, the activities above it are cleared,
            // and finish below closes this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          VdsAgent.startActivity(mView.getMyContext(),intent) ;
            ((Activity) mView.getMyContext()).finish();
        }
    }

    private void updateToken(){
        // Needs a usable network and a positive server id; a null user id comes back as 0, which
        // skips the update.
        if(AndroidUtils.isNetworkValid(mView.getMyContext())
                && getUserServerId() != null && getUserServerId() > 0){
           updateUserToken();
        }
    }


    public Long getUserServerId() {
        // userId为null时返回0，避免空指针
        if (AppXfContext.getInstance().getUserId() != null) {
            return AppXfContext.getInstance().getUserId();
        }
        return 0L;
    }

}
