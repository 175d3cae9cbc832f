/*
 * Declares the flat (house-type) detail contract. The model loads a detail by subtype and flat id
 * and adds it to a store task. The view gets refresh, success and loading signals, not data
 * objects.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.pojo.house.flat.FlatDetailEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IFlatContract {
    interface Model extends IPubBaseMode {
        Flowable<CommonResponse<FlatDetailEntity>> loadHouseTypeDetail(int subtypeId, int flatId);

        Flowable<CommonResponse> addToWeStoreTask(int subtypeId,int flatId);

    }

    interface View extends PubView {

        void updateContentView();

        void loadIsSuccess(boolean isSuccess);

        void showPageLoading();
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {

        /**
         * Takes no arguments, so the presenter must already hold the subtype and flat ids it
         * passes to the model.
         */
        public abstract void loadHouseTypeDetail();

        public abstract void addToWeStoreTask();
    }
}
