/*
 * Defines the contract for listing, creating, editing and deleting property diary entries. The
 * View reports every outcome through loadSuccess, loadFailed and loadFinish with an int type, so
 * one screen can tell the four operations apart. showLoadingPage marks a request in progress.
 * Presenter methods take only paging values or images; the identifiers and text come from state
 * held in the concrete presenter.
 */
package com.prinonia.agent.xf.logic.im;

import com.prinonia.agent.xf.entity.option.request.ModifyPropertyDialyRequest;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyImageEntity;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyListResponse;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IPropertyDiaryContract {

    interface Model extends IPubBaseMode {

        Flowable<CommonResponse<PropertyDialyListResponse>> getPropertyDialyList(long agentId, HashMap<String, String> params);

        Flowable<CommonResponse> modifyPropertyDialy(long id, int articleId, ModifyPropertyDialyRequest modifyPropertyDialyRequest);

        Flowable<CommonResponse> submitPropertyDialy(long id, int articleId, ModifyPropertyDialyRequest modifyPropertyDialyRequest);

        Flowable<CommonResponse> deletePropertyDialy(long agentId, int houseId, int articleId);
    }

    interface View extends PubView {
        /**
         * type is one of the presenter's REQUEST_PROPERTY_DIALY_* codes, and msg is the failure
         * message from the request.
         */
        void loadFailed(String msg , int type);

        void loadSuccess(Object data, int type);

        void loadFinish(int type);

        void showLoadingPage();
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {

        public abstract void getPropertyDialyList(int pageNum, int pageSize);

        public abstract void submitPropertyDialy(List<PropertyDialyImageEntity> images);

        public abstract void modifyPropertyDialy(List<PropertyDialyImageEntity> images);

        public abstract void deletePropertyDialy();
    }
}
