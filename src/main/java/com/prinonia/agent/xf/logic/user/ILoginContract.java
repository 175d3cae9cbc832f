/*
 * Contract for login. The presenter checks the credentials, calls the model's login, and calls
 * setToken after a non-null response. The view exposes the username field as a View whose content
 * description is stored as the last login.
 */
package com.prinonia.agent.xf.logic.user;

import com.prinonia.agent.xf.entity.option.request.LoginRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface ILoginContract {
    abstract class Presenter extends PubBasePresenter<Model, View> {
        /**
         * 登录
         */
        public abstract void login(String userName, String password);
    }

    public interface Model extends IPubBaseMode {
        /**
         * 登录
         */
        Flowable<CommonResponse<AgentOpeResponse>> login(String userName, LoginRequest request);
        void setToken();
    }

    public interface View extends PubView {
        /**
         * 用户名
         */
        android.view.View getEtUsernameTag();
    }
}
