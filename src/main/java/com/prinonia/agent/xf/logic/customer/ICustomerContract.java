/*
 * Declares the model, view and presenter roles for the customer screens, which CustomerModel and
 * CustomerPresenter fill in. The presenter reaches into the view for its agent id, context, save
 * button and description field, and answers through the result callbacks; the model only turns
 * arguments into Flowables.
 */
package com.prinonia.agent.xf.logic.customer;

import android.widget.Button;
import android.widget.EditText;

import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.RecordCustomerRequest;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;
import com.prinonia.agent.xf.entity.pojo.customer.BrokerScoreEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerBaseInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.RecommendPropertyEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface ICustomerContract {
    interface Model extends IPubBaseMode {
        Flowable<CommonResponse<CustomerInfoEntity>> recordHouse(int agentId, String custMobile, RecordCustomerRequest recordCustomerRequest);

        Flowable<CommonResponse<CustomerInfoEntity>> setCustomerInfo(int agentId, String mobile);

        Flowable<CommonResponse> gradeBroker(int projectId, int id, BrokerScoreEntity brokerScoreEntity);

        Flowable<CommonResponse<List<CustomerEntity>>> getCusotmerListByKey(int agentId, int isRecommand, HashMap<String, String> body);

        Flowable<CommonResponse<RecommendPropertyEntity>> fetchRecommendPropertyList(int agentId, String custMobile, int custType);

        Flowable<CommonResponse> customerRecommend(int agentId, String custMobile, CustomerBaseInfoEntity customerBaseInfoEntity);
    }

    interface View extends PubView {
        /**
         * Exposed so the presenter can disable the save button while a report is being sent and
         * re-enable it afterwards.
         */
        Button getBtnSave();

        /**
         * The presenter reads this field's text as the report's remark.
         */
        EditText getEtCustomerDesc();

        void recordHouseSuc(CustomerInfoEntity cbie);

        /**
         * Carries no data: the presenter has already stored the fetched record in its cbie field
         * before calling this.
         */
        void initCustomerInfo();


        void gradeBrokerSuc();

        /**
         * suc is false and the list null when the request failed.
         */
        void getCusotmerListByKeyResult(boolean suc, List<CustomerEntity> customerEntities);

        void fetchRecommendPropertyListResult(boolean suc, RecommendPropertyEntity data);

        void toRefreshListViewFirst();
    }

    /**
     * gradeBroker is not declared here; CustomerPresenter adds it as an ordinary public method.
     */
    abstract class Presenter extends PubBasePresenter<Model, View> {
        public abstract void recordHouse(CustomerInfoEntity cbie);

        public abstract void setCustomerInfo();

        public abstract void getCusotmerListByKey(int isRecommand, PageInfo pageInfo, String searchKey,
                                                  int firstMark, int secondMark);

        public abstract void fetchRecommendPropertyList(String custMobile, int custType);

        public abstract void customerRecommend(String custMobile, CustomerBaseInfoEntity customerBaseInfoEntity);
    }
}
