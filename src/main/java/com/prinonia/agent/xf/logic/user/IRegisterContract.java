/*
 * Contract for agent registration and store binding. The view exposes its form fields as TextViews
 * for the presenter to read and receives results through onRegisterSuccess, verifyByStoreNameSuc
 * and toShowNext. The model returns one Flowable per server call.
 */
package com.prinonia.agent.xf.logic.user;

import android.widget.TextView;

import com.prinonia.agent.xf.entity.option.request.RegisterRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IRegisterContract {
    abstract class Presenter extends PubBasePresenter<Model, View> {
        /**
         * 注册
         */
        abstract void register();
        /**
         * The presenter takes an int agent id here, whereas the model method of the same name
         * takes a verification code and a store name as strings.
         */
        abstract void verifyByStoreName(int agentId);
        abstract void newBindStore();
    }

    public interface Model extends IPubBaseMode {
        /**
         * 注册
         */
        Flowable<CommonResponse<AgentOpeResponse>> register(RegisterRequest request);
        /**
         * The payload is a plain string; the store name reaches the view separately through
         * verifyByStoreNameSuc.
         */
        Flowable<CommonResponse<String>> verifyByStoreName(String verifyCode,String storeName);

        /**
         * 经纪人审核不通过后，重新提交绑定新店铺
         * @param storeCode
         * @return
         */
        Flowable<CommonResponse<AgentInfoEntity.StoreAuditRecord >> newBindStore(String storeCode);
    }

    public interface View extends PubView {
        /**
         * 用户名
         */
        TextView getEtName();
        /**
         * 经纪人编号
         */
        TextView getEtAgentNum();
        /**
         * 电话
         */
        TextView  getEtCellphone();
        /**
         * 密码
         */
        TextView getEtPassword();
        /**
         * 验证码
         */
        TextView  getIdentify();
        /**
         * 分销店编码
         */
        TextView getEtStoreCode();

        /**
         * 注册成功，返回登录页提示用户登录
         */
        void onRegisterSuccess();

        void verifyByStoreNameSuc(String storeName);
        void toShowNext();
    }
}
