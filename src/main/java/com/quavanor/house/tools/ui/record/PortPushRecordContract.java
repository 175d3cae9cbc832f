/*
 * Groups the view, model and presenter roles for the push-record list. The presenter turns a
 * PortPushRecordRequest into a model call, and the model returns a Flowable of a CommonResponse
 * wrapping the record list.
 */
package com.quavanor.house.tools.ui.record;

import com.quavanor.house.tools.base.net.BaseRequestModel;
import com.quavanor.house.tools.base.net.GlobalRequestPresenter;
import com.quavanor.house.tools.base.net.GlobalRequestView;
import com.quavanor.house.tools.bean.PortPushRecordEntity;
import com.quavanor.house.tools.bean.request.PortPushRecordRequest;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface PortPushRecordContract {
    interface View extends GlobalRequestView {

    }

    interface Model extends BaseRequestModel {
        /**
         * The user id is passed separately from the map of request parameters that the presenter
         * builds.
         */
        Flowable<CommonResponse<List<PortPushRecordEntity>>> getPortRecord(long userId, HashMap<String, String> sign);
    }

    abstract class Presenter extends GlobalRequestPresenter<Model, View> {

        public abstract void getPortRecord(PortPushRecordRequest request);
    }
}
