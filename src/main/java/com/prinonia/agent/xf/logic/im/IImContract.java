/*
 * Defines the message-center contract between model, view and presenter. The Model returns network
 * calls as Flowable streams of CommonResponse, and the View receives the parsed results. The
 * abstract Presenter, typed by PubBasePresenter<Model, View>, connects the two. Several Presenter
 * methods take fewer arguments than their Model counterparts, so the concrete presenter supplies
 * the rest, such as the city id for the tab list or the agent id for putAgentPush.
 */
package com.prinonia.agent.xf.logic.im;

import com.prinonia.agent.xf.entity.pojo.im.AgentQAEntity;
import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;
import com.prinonia.agent.xf.entity.pojo.im.SystemMessageItemEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IImContract{

    interface Model extends IPubBaseMode{

        Flowable<CommonResponse<List<MessageTabListEntity>>> getMessageTabList(long cityId);
        Flowable<CommonResponse<AgentQAEntity>> getQADetail();
        Flowable<CommonResponse<String>> clickQADetail();
        Flowable<CommonResponse<List<SystemMessageItemEntity>>> querySystemMessage(long cityId, HashMap<String, String> params);
        Flowable<CommonResponse<String>> putAgentPush(long id, long pushId);
        Flowable<CommonResponse<ReddoteInfo>> queryReddot();
    }

    interface View extends PubView {
        void loadHeaderSuccess(List<MessageTabListEntity> data);

        void loadDetailSuccess(AgentQAEntity data);

        /**
         * Called when the tab list request fails, together with the error toast.
         */
        void showPageLoadFailed();

        void querySystemMessageResult(List<SystemMessageItemEntity> data);

        void queryReddotResult(ReddoteInfo data);
    }

    abstract class Presenter extends PubBasePresenter<Model, View>{

        public abstract void getMessageTabList();
        public abstract void getQADetail();
        public abstract void clickQADetail();
        public abstract void querySystemMessage(long cityId, int pageNo);
        public abstract void putAgentPush(long pushId);
        public abstract void queryReddot();
    }
}
