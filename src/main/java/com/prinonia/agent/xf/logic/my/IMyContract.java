/*
 * Declares the Model-View-Presenter contract for the "my" page. The Model returns RxJava Flowables
 * wrapping CommonResponse for credit info, cooperation applications, number binding, password
 * change, logout and phone change. The Presenter is bound to a Model and a View through
 * PubBasePresenter and exposes matching actions that take plain UI values. The View receives
 * results through queryMyInfoResult, the two loadSuccess overloads and loadFailed.
 */
package com.prinonia.agent.xf.logic.my;

import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.ApplyCooperateRequest;
import com.prinonia.agent.xf.entity.option.request.BindAxbTelRequest;
import com.prinonia.agent.xf.entity.option.request.ChangePhoneRequest;
import com.prinonia.agent.xf.entity.option.request.ModifyPwdRequest;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * 我的页面
 */
public interface IMyContract {

    /**
     * Each call wraps its payload in CommonResponse, and the calls that take agentId address the
     * current agent's data.
     */
    interface Model extends IPubBaseMode {
        Flowable<CommonResponse<CreditListEntity>> getCreditInfo(HashMap<String, String> param);

        Flowable<CommonResponse<String>> applyCooperate(ApplyCooperateRequest request);

        Flowable<CommonResponse<Boolean>> bindAxbTel(long agentId, BindAxbTelRequest request);

        /**
         * confirmPwd is passed separately from the ModifyPwdRequest, so the Model receives the
         * confirmation alongside the request object.
         */
        Flowable<CommonResponse<String>> modifyLoginPwd(String confirmPwd, ModifyPwdRequest modifyPwdRequest);

        Flowable<CommonResponse<String>> logOutApp(long agentId);

        Flowable<CommonResponse<String>> changePhone(long agentId, String securityCodeId, ChangePhoneRequest request);
    }

    interface View extends PubView {

        void queryMyInfoResult(AgentInfoEntity agentEntryinfoEntity);

        /**
         * This overload and the String overload below differ only in their second parameter type,
         * so a call written as loadSuccess(flag, null) would be ambiguous at compile time.
         */
        void loadSuccess(boolean forceLoad, CreditListEntity creditListEntity);

        void loadFailed(boolean pullToRefresh, String message);

        void loadSuccess(boolean isLoadMore, String s);
    }

    /**
     * The abstract actions are package-private, so only subclasses declared in this package can
     * implement them.
     */
    abstract class Presenter extends PubBasePresenter<Model, View> {

        abstract void getCreditInfo(PageInfo pageInfo);

        abstract void applyCooperate(String bossName, String phone, String city, String requirtdetail);

        abstract void bindAxbTel(String phone);

        /**
         * The new password is taken twice, matching the separate confirmPwd argument of the Model
         * call.
         */
        abstract void modifyLoginPwd(String oldPwd, String newPwd, String confirmPwd);

        abstract void logOutApp();

        abstract void changePhone(String phone, String code, String securityCodeId);
    }
}
