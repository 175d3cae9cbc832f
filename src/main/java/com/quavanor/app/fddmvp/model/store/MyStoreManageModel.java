/*
 * Sends three store-property edits to the server (removing, moving and sticking a property) and
 * relays each response to a listener supplied at construction. Each method builds an anonymous
 * FddOnResponseListener that maps its callbacks onto that listener, then hands it to an ApiManager
 * call along with the app-wide AppContext.instance. Each constructor fills only one of the three
 * listener fields, so an instance can run only the operation that matches the listener it was
 * built with.
 */
package com.quavanor.app.fddmvp.model.store;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.MyStoreManagePropertyMoveListener;
import com.quavanor.app.fddmvp.model.listener.MyStoreManagePropertyStickListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelDeleteListener;

public class MyStoreManageModel extends BaseModel {

    /**
     * Set only by the ModelDeleteListener constructor and read only by deleteProperty, so
     * deleteProperty needs an instance built that way.
     */
    private ModelDeleteListener deleteListener;
    /**
     * Set only by the move constructor and read only by moveProperty; it stays null on instances
     * built with the other constructors.
     */
    private MyStoreManagePropertyMoveListener moveListener;
    /**
     * Set only by the stick constructor and read only by stickProperty.
     */
    private MyStoreManagePropertyStickListener stickListener;

    public MyStoreManageModel(ModelDeleteListener l) {
        this.deleteListener = l;
    }
    public MyStoreManageModel(MyStoreManagePropertyMoveListener l) {
        this.moveListener = l;
    }
    public MyStoreManageModel(MyStoreManagePropertyStickListener l) {
        this.stickListener = l;
    }

    /**
     * Asks ApiManager.deleteStoreProject to remove propertyId from storeId. The result does not
     * come back as a return value; it arrives later through deleteListener.
     */
    public void deleteProperty(int storeId, int propertyId){

        FddOnResponseListener l = new FddOnResponseListener<Object>() {
            @Override
            protected void onFinish() {
                deleteListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object bean, int code, String msg) {
                deleteListener.onSuccess(bean, code, msg);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                deleteListener.onFailure(code,  msg);
            }

            // A transport-level failure is reported with code -1, which keeps it apart from the
            // server business codes that onBusinessFail forwards. A null throwable gets a fixed
            // fallback message instead.
            @Override
            public void onError(Throwable e) {
                String msg = e != null ? e.getMessage() : "请求失败";
                deleteListener.onFailure(-1, msg);
            }
        };

        ApiManager.deleteStoreProject(AppContext.instance, storeId, propertyId, l);
    }

    /**
     * Passes both the old and new property ids to updateStoreProjectDetail. For example,
     * moveProperty(5, 10, 12) sends store 5 with ids 10 and 12 in that order, so swapping the
     * arguments changes the request.
     */
    public void moveProperty(int storeId, int oldPropertyId, int newPropertyId){

        FddOnResponseListener l = new FddOnResponseListener<Object>() {
            @Override
            protected void onFinish() {
                moveListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object bean, int code, String msg) {
                moveListener.onSuccess(bean, code, msg);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                moveListener.onFailure(code,  msg);
            }

            @Override
            public void onError(Throwable e) {
                String msg = e != null ? e.getMessage() : "请求失败";
                moveListener.onFailure(-1, msg);
            }
        };

        ApiManager.updateStoreProjectDetail(AppContext.instance, storeId, oldPropertyId, newPropertyId, l);
    }

    /**
     * Sends storeId and propertyId to updateStoreProject and reports the outcome through
     * stickListener in the same way as delete and move.
     */
    public void stickProperty(int storeId, int propertyId){

        FddOnResponseListener l = new FddOnResponseListener<Object>() {
            @Override
            protected void onFinish() {
                stickListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object bean, int code, String msg) {
                stickListener.onSuccess(bean, code, msg);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                stickListener.onFailure(code,  msg);
            }

            @Override
            public void onError(Throwable e) {
                String msg = e != null ? e.getMessage() : "请求失败";
                stickListener.onFailure(-1, msg);
            }
        };

        ApiManager.updateStoreProject(AppContext.instance, storeId, propertyId, l);
    }
}
