/*
 * Defines the contract for a customer report-record screen, covering record lists, record detail,
 * SMS resend, adding a customer to a project, and writing and reading follow-up records. Model
 * methods return Flowable network calls. The abstract Presenter is typed on Model and View through
 * PubBasePresenter. It takes screen-level arguments, builds requests, subscribes to the Model's
 * Flowables and delivers each outcome to a matching View callback, so a maintainer changing one
 * operation usually touches all three types.
 */
package com.prinonia.agent.xf.logic.record;

import com.prinonia.agent.xf.entity.option.request.AddSelfCustRequest;
import com.prinonia.agent.xf.entity.option.request.CustomerFllowerWriteRequest;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IReportContract {
    /**
     * Callbacks the presenter invokes with request results, on top of the shared PubView
     * operations such as toasts, progress dialogs and the agent id.
     */
    public interface View extends PubView {
        void loadSuccess(List<CustomerInfoEntity> list);

        void queryRecordDetail(CustomerInfoEntity custInfoDtoEntity);

        void resendMessageSuc(String custMobile);

        void queryCustsFollowsult(List<FollowRecord> rows);

        void addSelfCustResult(CrossCityProjectEntity crossCityProjectEntity);

        void toRefreshListViewFirst();
    }

    /**
     * Network-facing operations, each returning an unsubscribed Flowable that the presenter
     * subscribes to.
     */
    public interface Model extends IPubBaseMode {

        /**
         * Unlike the other Model methods, this one yields the raw response string rather than a
         * CommonResponse, so the caller must parse it itself.
         */
        Flowable<String> queryPeportRecord(int agentId, int saasCustId, HashMap<String, String> params);

        Flowable<CommonResponse<CustomerInfoEntity>> queryRecordDetail(String custMobile, int agentId, HashMap<String, String> params);

        Flowable<CommonResponse> customerRecommendDetail(int cusRecomId, String custMobile, CustomerInfoEntity custInfoDtoEntity);

        Flowable<CommonResponse<CrossCityProjectEntity>> addSelfCust(AddSelfCustRequest request);

        Flowable<CommonResponse> customerFllowerWrite(long agentId, String fullCustMobile, int saasCustId, CustomerFllowerWriteRequest customerFllowerWriteRequest);

        Flowable<CommonResponse<List<FollowRecord>>> queryCustsFollow(int agentId, String custMobile, int saasCustId, HashMap<String, String> params);
    }

    /**
     * Abstract so that a concrete presenter decides how each call turns into Model requests and
     * View callbacks.
     */
    abstract class Presenter extends PubBasePresenter<Model, View> {

        public abstract void queryPeportRecord(int pageNo, int saasCustId, String searchKey);

        public abstract void resendMessage(String custMobile, int saasCustId);

        public abstract void queryRecordDetail(int saasCustId, String custMobile, int cusRecomId, int isPlatformCust);

        public abstract void addSelfCust(String custMobile, String fullCustMobile, int projectId, int saasCustId);

        public abstract void queryCustsFollow(String custMobile, int saasCustId, int pageNo, int pageSize);

        public abstract void customerFllowerWrite(String customerMobile, String customerName, int customerGanger, String fullCustMobile, int saasCustId, String followType, String levelEvaluation, String followRemark);
    }
}
