/*
 * Loads three kinds of store data (the store itself, its share contents and its recommended
 * properties) and passes each result to a listener given at construction. Each load builds an
 * FddOnResponseListener typed to the expected body, so the success callback receives an already
 * parsed MyStoreEntity, List<ShareContentEntity> or List<HouseListView> and forwards only that
 * data, dropping code and msg. Server business failures pass their own code, while transport
 * errors use -1. Every constructor sets one listener field, so only the matching load method can
 * be called on an instance.
 */
package com.quavanor.app.fddmvp.model.store;

import com.quavanor.app.AppContext;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.bean.ShareContentEntity;
import com.quavanor.app.fddmvp.bean.MyStoreEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.MyStorePropertyRecommendListListener;
import com.quavanor.app.fddmvp.model.listener.MyStoreShareContentListLoadListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;

import java.util.List;

public class MyStoreModel extends BaseModel {

    /**
     * Read only by loadStore and set only by the ModelLoadListener constructor.
     */
    private ModelLoadListener loadListener;
    /**
     * Read only by loadShareContents.
     */
    private MyStoreShareContentListLoadListener shareContentListener;
    /**
     * Read only by loadRecommendedProperties.
     */
    private MyStorePropertyRecommendListListener recommendListListener;

    public MyStoreModel(ModelLoadListener l) {
        this.loadListener = l;
    }
    public MyStoreModel(MyStorePropertyRecommendListListener l) {
        this.recommendListListener = l;
    }
    public MyStoreModel(MyStoreShareContentListLoadListener l) {
        this.shareContentListener = l;
    }

    /**
     * Fetches the store through queryStoreProjects. The listener receives the MyStoreEntity parsed
     * according to the generic type below.
     */
    public void loadStore(int storeId){

        FddOnResponseListener l = new FddOnResponseListener<MyStoreEntity>() {
            @Override
            protected void onFinish() {
                loadListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(MyStoreEntity data, int code, String msg) {
                // Only the data is forwarded; the code and msg of a successful response are
                // discarded here.
                loadListener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                loadListener.onFailure(code,  msg);
            }

            @Override
            public void onError(Throwable e) {
                // The throwable may be null, in which case the fixed fallback message is used;
                // either way the code is -1.
                String msg = e != null ? e.getMessage() : "请求失败";
                loadListener.onFailure(-1, msg);
            }
        };

        ApiManager.queryStoreProjects(AppContext.instance, storeId, l);
    }

    /**
     * Fetches share contents through queryStoreSharedProjects. The list reaches
     * shareContentListener without any check, so an empty list is delivered as a success.
     */
    public void loadShareContents(int storeId){

        FddOnResponseListener l = new FddOnResponseListener<List<ShareContentEntity>>() {

            @Override
            protected void onFinish() {
                shareContentListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<ShareContentEntity> data, int code, String msg) {
                shareContentListener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                shareContentListener.onFailure(code,  msg);
            }

            @Override
            public void onError(Throwable e) {
                String msg = e != null ? e.getMessage() : "请求失败";
                shareContentListener.onFailure(-1, msg);
            }
        };

        ApiManager.queryStoreSharedProjects(AppContext.instance, storeId, l);
    }

    /**
     * Fetches suggested properties through queryStoreSuggestedProjects and hands the HouseListView
     * list to recommendListListener without filtering it.
     */
    public void loadRecommendedProperties(int storeId){

        FddOnResponseListener l = new FddOnResponseListener<List<HouseListView>>() {
            @Override
            protected void onFinish() {
                recommendListListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<HouseListView> data, int code, String msg) {
                recommendListListener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                recommendListListener.onFailure(code,  msg);
            }

            @Override
            public void onError(Throwable e) {
                String msg = e != null ? e.getMessage() : "请求失败";
                recommendListListener.onFailure(-1, msg);
            }
        };

        ApiManager.queryStoreSuggestedProjects(AppContext.instance, storeId, l);
    }
}
