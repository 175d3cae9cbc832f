/*
 * Ties the password-reset screen to its presenter and model. The view exposes its phone, code and
 * new-password fields as TextViews for the presenter to read, and onRegisterSuccess is called once
 * the server accepts the change. The model sends the phone together with a FindPsRequest.
 */
package com.prinonia.agent.xf.logic.user;

import android.widget.TextView;

import com.prinonia.agent.xf.entity.option.request.FindPsRequest;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IFindPsContract {
    abstract class Presenter extends PubBasePresenter<Model, View> {
        /**
         * 修改密码
         */
        abstract void findPsword(String phoneNm);
    }

    public interface Model extends IPubBaseMode {

        /**
         *   修改密码
         */
        Flowable<CommonResponse<String >> findPsword(String phone, FindPsRequest request);
    }

    public interface View extends PubView {
        /**
         * 手机号
         */
        TextView getCellphone();

        /**
         * 验证码
         */
        TextView getIdentify();

        /**
         * 密码
         */
        TextView getNewPass();

        /**
         * 提交成功后回调
         */
        void onRegisterSuccess();
    }
}
