/*
 * Groups the model, view and presenter types that the channel screens share. The model returns
 * RxJava Flowables of CommonResponse for listing channels, deleting a channel account, and adding
 * or updating an account. The presenter turns those results into calls on the view. loginResult is
 * the view's extra callback for the add-or-update reply, and the AddAccounRespone status it
 * carries decides the next step.
 */
package com.quavanor.house.tools.ui.channel;

import com.quavanor.house.tools.base.net.BaseRequestModel;
import com.quavanor.house.tools.base.net.GlobalRequestPresenter;
import com.quavanor.house.tools.base.net.GlobalRequestView;
import com.quavanor.house.tools.bean.AccountInfo;
import com.quavanor.house.tools.bean.ChannelList;
import com.quavanor.house.tools.bean.request.PostPortPropertyRequest;
import com.quavanor.house.tools.bean.respone.AddAccounRespone;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface ChannelContract {
    interface Model extends BaseRequestModel {

        Flowable<CommonResponse<List<ChannelList>>> getQueryChannel(long agentId, int isMain);

        Flowable<CommonResponse> deleteChannel(long agentId, long channelId, long deleteType);

        Flowable<CommonResponse<AddAccounRespone>> addOrUpdateAccount(long channelId, AccountInfo portChannelReq);
    }

    interface View extends GlobalRequestView {

        @Override
        void showLoadingPage();

        void loginResult(int code, String msg, int type, AddAccounRespone remark);
    }

    abstract class Presenter extends GlobalRequestPresenter<Model, View> {

        public abstract void getQueryChannel();

        public abstract void postPortProperty(PostPortPropertyRequest agentId);

        public abstract void deleteChannel(long agentId, long channelAccount);

        /**
         * Takes no arguments: both activities fill the presenter's accountInfo first and then call
         * this.
         */
        public abstract void addOrUpdateAccount();
    }
}
