/*
 * Supplies the login call and a setToken hook. Both call clearHeadMap, so it runs before every
 * login request and again through setToken after a successful one.
 */
package com.prinonia.agent.xf.logic.user;

import com.prinonia.agent.xf.entity.option.request.LoginRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class LoginModel extends PubBaseMode implements ILoginContract.Model {

    @Override
    public Flowable<CommonResponse<AgentOpeResponse>> login(String userName, LoginRequest request) {
        clearHeadMap();
        return getCommonApi().login(userName, request);
    }

    /**
     * 登录成功后清除请求头
     */
    @Override
    public void setToken() {
        clearHeadMap();
    }

}
