/*
 * Wraps each login-related endpoint of LoginService in a one-line method. Each method builds the
 * Retrofit call and hands it, with the caller's LoadingObserver, to the inherited makeSubscribe.
 * Results and errors reach the view models only through the observer they pass in. The model keeps
 * no state between calls.
 */
package com.prinonia.agent.xf.login.model;

import com.quavanor.mobile.mvvmcomponent.model.BaseHttpModel;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.network.RetrofitHolder;
import com.prinonia.agent.mobile.xf.iface.BaseRequestModel;
import com.prinonia.agent.xf.entity.option.request.FindPsRequest;
import com.prinonia.agent.xf.entity.option.request.ReLoginRequest;
import com.prinonia.agent.xf.entity.option.request.RegisterRequest;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.entity.pojo.update.FddGlobalConfigVo;
import com.prinonia.agent.xf.login.service.LoginService;

public class LoginModel extends BaseHttpModel {

    /**
     * Asks RetrofitHolder for a LoginService bound to the request prefix and header map. Every
     * model method calls this, so each request reads those values at the moment it is made.
     */
    public LoginService getService() {
        return RetrofitHolder.getInstance().getService(LoginService.class, BaseRequestModel.getRequestPrefix(), BaseRequestModel.getHeadMap());
    }

    /**
     * 更新配置
     *
     * @param observer
     */
    public void updateConfig(LoadingObserver<FddGlobalConfigVo> observer) {
        makeSubscribe(getService().updateConfig(), observer);
    }

    /**
     * 用户登录
     *
     * @param loginRequest
     * @param observer
     */
    public void login(String mobile, ReLoginRequest loginRequest, LoadingObserver<AgentOpeResponse> observer) {
        // The mobile number fills the {mobile} path segment, and the request object goes as the
        // PUT body.
        makeSubscribe(getService().login(mobile, loginRequest), observer);
    }

    /**
     * 注册
     *
     * @param registerRequest
     * @param observer
     */
    public void register(RegisterRequest registerRequest, LoadingObserver<AgentOpeResponse> observer) {
        makeSubscribe(getService().register(registerRequest), observer);
    }

    /**
     * 获取短信验证码
     *
     * @param phone    手机号
     * @param authCode 验证码类型 3找回密码
     * @param observer
     */
    public void requestVCode(String phone, int authCode, LoadingObserver<String> observer) {
        // authCode is sent as the {type} path segment, for example 3 in the password-recovery
        // flow.
        makeSubscribe(getService().requestVCode(phone, authCode), observer);
    }

    /**
     * 获取语音验证码
     */
    public void requestSoundVCode(String mobile, int type, LoadingObserver<String> observer) {
        makeSubscribe(getService().requestSoundVCode(mobile, type), observer);
    }

    /**
     * 验证短信验证码
     *
     * @param phone    手机号
     * @param vCode
     * @param authCode 验证码类型 3找回密码
     * @param observer
     */
    public void verifyVCode(String phone, String vCode, int authCode, LoadingObserver<Boolean> observer) {
        // vCode fills the {code} segment and authCode fills the {type} segment of the GET path.
        // The server answers with a Boolean.
        makeSubscribe(getService().verifyVCode(phone, vCode, authCode), observer);
    }

    /**
     * agent更新token
     *
     * @param agentId
     * @param tokenRequest
     * @param observer
     */
    public void updateToken(Long agentId, TokenRequest tokenRequest, LoadingObserver<String> observer) {
        // agentId fills the {userServerId} path segment, and the TokenRequest goes as the PUT
        // body.
        makeSubscribe(getService().updateToken(agentId, tokenRequest), observer);
    }

    /**
     * @param phone          手机号
     * @param findPsRequest
     * @param loadingObserver
     */
    public void updateNewPwd(String phone, FindPsRequest findPsRequest, LoadingObserver<String> loadingObserver) {
        makeSubscribe(getService().updateNewPwd(phone, findPsRequest), loadingObserver);
    }

    /**
     * 修改agent
     *
     * @param agentId
     * @param request
     */
    public void modifyAgentInfo(Long agentId, UserProfileSubmitRequest request, LoadingObserver<Boolean> observer) {
        // agentId fills the {agentId} path segment, and the profile request goes as the PUT body.
        makeSubscribe(getService().modifyAgentInfo(agentId, request), observer);
    }


}
