/*
 * Finishes a login from the agent data the server returned. loginSuccess stores the agent, clears
 * the request header map, and saves the phone and optional password through UserInfoUtils. It then
 * copies the token, ids, city, broker, profile and skill fields into UserSpManager and the
 * user_mobile preferences. If AppXfContext then has a current user, onLoginSuccess sets the
 * refresh flags, may update the push token type, and fires mSaveLoginInfoSuccessEvent with the
 * session token. updateConfig is a separate call whose result arrives through
 * mUpdateConfigSuccessEvent.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.manager.UserInfoUtils;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.util.FLog;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.quavanor.mobile.permission.MiuiOs;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.utils.OSUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.entity.pojo.update.FddGlobalConfigVo;
import com.prinonia.agent.xf.logic.RequestModel;
import com.prinonia.agent.xf.login.model.LoginModel;

public class ReLoginVM extends BaseViewModel {
    public static final String TAG = ReLoginVM.class.getSimpleName();

    protected final SingleLiveEvent<FddGlobalConfigVo> mUpdateConfigSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<String> mSaveLoginInfoSuccessEvent = new SingleLiveEvent<>();

    /**
     * Must be set before saveUserAfterLogin runs, because that method reads the skill lists from
     * here rather than from its agentInfo argument.
     */
    private AgentOpeResponse agent;

    private Context context = ApplicationDelegate.getApplicationContext();
    private LoginModel mModel = new LoginModel();

    private String token;
    /**
     * One User instance shared by saveUserInfo and saveUserAfterLogin, so the second save carries
     * the phone and password from the first.
     */
    private User user = new User();
    private UserSpManager userSpManager = UserSpManager.getInstance(context);
    private SharedPreferences mySharedPre = context.getSharedPreferences("user_mobile", Context.MODE_PRIVATE);

    /**
     * Passes null for the listener, the loading flag and the error event, so nothing from the
     * token update reaches the view.
     */
    private LoadingObserver<String> updateTokenObserver = new LoadingObserver<String>(null, null, null);

    /**
     * Only success is forwarded; the loading and error arguments are null.
     */
    private LoadingObserver<FddGlobalConfigVo> updateConfigObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<FddGlobalConfigVo>() {
        @Override public void observerOnNext(FddGlobalConfigVo config) {
            mUpdateConfigSuccessEvent.setValue(config);
        }
    }, null, null);


    @Override protected void onCleared() {
        super.onCleared();
    }

    public void loginSuccess(AgentOpeResponse agentInfo, String passWord) {
        // Has to come first, since saveUserAfterLogin reads agent.
        setAgent(agentInfo);
        RequestModel.clearHeadMap();
        //保存用户信息
        saveUserInfo(agentInfo.getMobile(), passWord);
        //保存一些登录信息
        saveUserAfterLogin(user, agentInfo);

        // Post-login work runs only if the saved data produced a current user; otherwise no
        // success event fires.
        if (AppXfContext.getInstance().getCurrentUser() != null) {
            onLoginSuccess();
        }
    }

    private void saveUserInfo(String loginName, String pwd) {
        user.phone = loginName;
        // The password is kept only when remember-password is on; otherwise any earlier password
        // on the shared user is cleared.
        if (userSpManager.isRememberPassword()) {
            user.password = pwd;
        } else {
            user.password = null;
        }
        UserInfoUtils.saveUser(user, context);
    }

    /**
     * The per-user fields are written only for a non-null user. The broker, profile, city and
     * skill fields below are written either way.
     */
    public void saveUserAfterLogin(User user, AgentOpeResponse agentInfo) {
        String token = agentInfo.getSessionKey();
        long userServerId = agentInfo.getAgentId();
        int cityId = agentInfo.getCityId();
        if (user != null) {
            user.serverId = userServerId;
            user.token = token;
            this.token = token;
            user.storeCode = agentInfo.getStoreId();
            user.cityId = cityId;//设置用户cityId
            try {
                UserInfoUtils.saveUser(user, context);
            }catch (Exception e){
                FLog.e(TAG,e.getMessage(),e);
            }

            // user.id must be non-null by now, since intValue is called on it.
            userSpManager.setUserId(user.id.intValue());
            userSpManager.setAgentId(user.serverId);
            userSpManager.setServerToken(user.token);

            SharedPreferences.Editor mySharedPreEdit = mySharedPre.edit();
            mySharedPreEdit.putString("_mobile", agentInfo.getMobile());
            // commit writes synchronously, before the method goes on.
            mySharedPreEdit.commit();
        }
        userSpManager.setServePhone(agentInfo.getBrokerMobile());
        userSpManager.setServerName(agentInfo.getBrokerName());
        userSpManager.setRealName(agentInfo.getTrueName());
        // agentGender 1 maps to true; any other value maps to false.
        userSpManager.setGender(agentInfo.getAgentGender() == 1 ? true : false);
        userSpManager.setSignature(agentInfo.getPersonality());
        userSpManager.setUserServiceDate(agentInfo.getCateerTime());

        userSpManager.setHasRequestedNewStore(agentInfo.isHasRequestedNewStore());
        if (!TextUtils.isEmpty(agentInfo.getMobile())) {
            userSpManager.setPhone(agentInfo.getMobile());
        }
        userSpManager.setUserStoreCityId(agentInfo.getCityId());
        userSpManager.setUserStoreCityName(agentInfo.getCityName());
        // A null or empty portrait is stored as an empty string.
        userSpManager.setAvatarUrl(TextUtils.isEmpty(agentInfo.getPortrait()) ? "" : agentInfo.getPortrait());
        userSpManager.setEsfAxbTel(userServerId, agentInfo.getCallNumber());

        userSpManager.setSkillTag(agent.getSkillList());
        userSpManager.setAllSkillTag(agent.getAllSkillList());
    }

    protected void onLoginSuccess() {
        userSpManager.setIsFromLogin(true);
        userSpManager.setMyFragmentAdpterFresh(true);
        userSpManager.setIsFresh2(true);
        userSpManager.setIsFresh(true);

        //更新token
        updateToken();
        // token is the session key captured in saveUserAfterLogin. The event fires whether or not
        // updateToken sent a request.
        mSaveLoginInfoSuccessEvent.setValue(token);
    }

    private void updateToken() {
        // Sends nothing when the network is down or the user id is 0 or less.
        if (AndroidUtils.isNetworkValid(context)) {
            Long userServerId = getUserServerId();
            if (userServerId != null && userServerId > 0) {
                updateUserToken();
            }
        }
    }

    public void updateConfig(){
        mModel.updateConfig(updateConfigObserver);
    }

    private void updateUserToken() {
        TokenRequest request = new TokenRequest();
        // Picks the type: 4 if OSUtils.isEMUI() holds and getHuaWeiPushId is not empty, else 3 if
        // MiuiOs.isMIUI(), else 1. For example, an EMUI device with no stored id falls through to
        // the next check.
        if (OSUtils.isEMUI() && !StringUtil.isNull(PushSpManager.getInstance(context).getHuaWeiPushId())) {
            request.setType(4);
        } else if (MiuiOs.isMIUI()) {
            request.setType(3);
        } else {
            request.setType(1);
        }
        mModel.updateToken(getUserServerId(), request, updateTokenObserver);
    }

    /**
     * Returns 0 instead of null when AppXfContext has no user id, so updateToken's > 0 test also
     * covers that case.
     */
    public Long getUserServerId() {
        //处理userId==null的情况
        return null != AppXfContext.getInstance().getUserId() ?
                AppXfContext.getInstance().getUserId() : 0;
    }

    public SingleLiveEvent<String> getSaveLoginInfoSuccessEvent() {
        return mSaveLoginInfoSuccessEvent;
    }

    public SingleLiveEvent<FddGlobalConfigVo> getUpdateConfigSuccessEvent() {
        return mUpdateConfigSuccessEvent;
    }

    public AgentOpeResponse getAgent() {
        return agent;
    }

    public void setAgent(AgentOpeResponse agent) {
        this.agent = agent;
    }

}
