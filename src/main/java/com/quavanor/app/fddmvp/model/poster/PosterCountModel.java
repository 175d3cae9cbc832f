/*
 * Produces poster entries that pair a poster index with a background resource from
 * PosterConstants.backgroundIds, either built locally or from server data. It also requests the
 * click count for a single poster id. buildPosterCounts and loadPosterCounts report to the
 * ModelListLoadListener, and fetchPosterCount reports to the CommitNetListener. Each constructor
 * sets only one of these fields, so an instance should be used only for the methods that match its
 * listener. Request errors reach either listener with ERROR_CODE.
 */
package com.quavanor.app.fddmvp.model.poster;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.activity.poster.PosterConstants;
import com.quavanor.app.fddmvp.bean.PosterCountEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.CommitNetListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;

import java.util.ArrayList;
import java.util.List;

public class PosterCountModel extends BaseModel {

    private CommitNetListener commitListener;
    private ModelListLoadListener listLoadListener;

    public PosterCountModel(CommitNetListener commitListener){
        this.commitListener = commitListener;
    }

    public PosterCountModel(ModelListLoadListener listener){
        this.listLoadListener = listener;
    }

    private static final int ERROR_CODE = -1;

    /**
     * Runs synchronously, with no network call and no onStart. Index i becomes posterId and
     * backgroundIds[i] becomes its image, so with three backgrounds the listener gets posterIds 0,
     * 1 and 2.
     */
    public void buildPosterCounts(){
        List<PosterCountEntity> posterCountEntities = new ArrayList<>();

        int length = PosterConstants.backgroundIds.length;
        for(int i=0;i<length;i++){
            PosterCountEntity entity = new PosterCountEntity();
            entity.posterId = i;
            entity.resImgId = PosterConstants.backgroundIds[i];
            posterCountEntities.add(entity);
        }
        listLoadListener.onSuccess(posterCountEntities);
    }

    public void loadPosterCounts(){
        FddOnResponseListener<List<PosterCountEntity>> onResponseListener = new FddOnResponseListener<List<PosterCountEntity>>() {
            @Override
            protected void onFinish() {
                listLoadListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<PosterCountEntity> data, int code, String message) {
                // Each posterId from the server is used as an index into backgroundIds, so it must
                // lie between 0 and length-1 or the lookup throws; for example, posterId 2 takes
                // backgroundIds[2]. The loop needs non-null data. The server's entities are
                // changed in place and collected into a new list.
                List<PosterCountEntity> postCountEntities = new ArrayList<>();
                for(PosterCountEntity entity : data){
                    entity.resImgId = PosterConstants.backgroundIds[entity.posterId];
                    postCountEntities.add(entity);
                }
                listLoadListener.onSuccess(postCountEntities);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listLoadListener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                String message = error != null ? error.getMessage() : "请求失败";
                listLoadListener.onFailure(ERROR_CODE, message);
            }
        };
        ApiManager.queryPosterCount(AppContext.context, onResponseListener);
    }

    /**
     * Asks the server for the click count of posterId and passes the raw Object result to
     * commitListener.onSuccess without any conversion.
     */
    public void fetchPosterCount(int posterId){
        FddOnResponseListener<Object> onResponseListener = new FddOnResponseListener<Object>() {
            @Override
            protected void onFinish() {
                commitListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object data, int code, String message) {
                commitListener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                commitListener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                String message = error != null ? error.getMessage() : "请求失败";
                commitListener.onFailure(ERROR_CODE, message);
            }
        };
        ApiManager.queryPosterClickCount(AppContext.context, posterId, onResponseListener);
    }
}
