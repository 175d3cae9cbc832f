/*
 * Declares the MVP contract for the personal-profile screen. The Model loads and submits the
 * profile, detaches the agent from a store and uploads a portrait, each returning a Flowable of
 * CommonResponse. The Presenter's actions take no arguments, so implementations must read their
 * inputs from their own state and from the View. The View also supplies the displayed user name
 * through gettvUserName.
 */
package com.prinonia.agent.xf.logic.my;

import com.prinonia.agent.xf.entity.option.request.PortraitRequest;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

/**
 * Description: 个人信息Contract
 */
public interface IMyInfoContract {

    interface Model extends IPubBaseMode {
        Flowable<CommonResponse<UserProfileEntity>> getUserProfileInfo(long agentId);

        /**
         * 提交用户信息
         */
        Flowable<CommonResponse<Boolean>> submitUserProfileInfo(long agentId, UserProfileSubmitRequest request);

        /**
         * 离开门店
         */
        Flowable<CommonResponse> leaveStore();

        /**
         * Unlike leaveStore, this call and the profile calls are keyed by agentId.
         */
        Flowable<CommonResponse<String>> submitPortrait(long agentId, PortraitRequest request);
    }

    interface View extends PubView {
        void updateView(UserProfileEntity rsp);

        void updateStore();

        void updateAvatar();

        /**
         * Lets a presenter read the name currently shown on screen, for example as a fallback when
         * the edited profile has no name.
         */
        String gettvUserName();
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {
        public abstract void getUserProfileInfo();

        public abstract void submitUserProfileInfo();

        public abstract void leaveStore();

        public abstract void submitPortrait();
    }
}
