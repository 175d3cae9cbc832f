/*
 * Loads a house type's detail and lets the agent add it to the store. loadHouseTypeDetail keeps
 * the result in mFlatDetailVo and reports success to the view. addToWeStoreTask then relies on
 * that field, so it must run only after a successful load. On a successful add, the presenter
 * shows a dialog, marks the detail as added and asks the view to redraw.
 */
package com.prinonia.agent.xf.logic.house;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.pojo.house.flat.FlatDetailEntity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.prinonia.net.api.CommonResponse;
import com.growingio.android.sdk.agent.VdsAgent;

public class FlatPresenter extends IFlatContract.Presenter {

    public FlatDetailEntity mFlatDetailVo;
    /**
     * Must be set before either request, since both send it together with the agent id.
     */
    public int flatId;

    @Override
    public void loadHouseTypeDetail() {
        addNewFlowable(mModel.loadHouseTypeDetail(mView.getAgentId().intValue(), flatId), new IRequestResult<FlatDetailEntity>() {
            @Override
            public void onSuccess(FlatDetailEntity t) {
                if (mView != null) {
                    if (t != null) {
                        mFlatDetailVo = t;
                        mView.loadIsSuccess(true);
                    } else {
                        mView.loadIsSuccess(false);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.loadIsSuccess(false);
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addToWeStoreTask() {
        // addNewFlowableT is given the raw CommonResponse type, so onSuccess receives the response
        // object itself rather than a typed payload.
        addNewFlowableT(mModel.addToWeStoreTask(mView.getAgentId().intValue(), flatId), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse t) {
                if (mView != null) {
                    // Any non-null response counts as success. mFlatDetailVo is written here, so
                    // it must already hold a loaded detail.
                    if (t != null) {
                        showShop();
                        mFlatDetailVo.addedToWeStore = true;
                        mView.updateContentView();
                    } else {
                        mView.showToast("添加失败");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void showShop() {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(mView.getMyContext())
                .setMessage("您已添加过该户型")
                .setNegativeButton("返回", null)
                .setPositiveButton("进入我的微店", new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {

                    }
                })
                .create();
        // The context must be a FragmentActivity for this cast, because the dialog needs its
        // support fragment manager.
        FragmentActivity activity = (FragmentActivity) mView.getMyContext();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Both branches show the dialog under the tag "alert_dialog". When it is a DialogFragment,
        // the call goes through VdsAgent.showDialogFragment instead of show.
        if (!((Object) alertDialogFragment instanceof DialogFragment)) {
            alertDialogFragment.show(fragmentManager, "alert_dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fragmentManager, "alert_dialog");
        }
    }
}
