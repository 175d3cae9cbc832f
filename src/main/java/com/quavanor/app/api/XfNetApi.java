/*
 * Sends a new customer guide request from the second-hand module and opens the guide application
 * form when it succeeds. The class acts as the presenter's view, with a null context and mostly
 * empty callbacks. Results are handled by the listener passed to newCustomerGuide, which captures
 * the caller's context.
 */
package com.quavanor.app.api;

import android.content.Context;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.logic.ModelPutListener;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.agent.xf.logic.PutView;
import com.prinonia.agent.xf.ui.customer.GuideApplicationFormActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class XfNetApi implements PubView {

    public void esfToGuidePage(final Context context, GuideIdentifyRequest par) {
        // A new presenter and model are created on each call and attached with this object as the
        // view.
        PubBasePresenter pre = new PubBasePresenter();

        pre.attachVM(this, new PubBaseMode());
        pre.newCustomerGuide(par, new ModelPutListener<ApplicationFormEntity>() {
            @Override
            public void putSuccess(ApplicationFormEntity ApplicationFormEntity) {
                // Without a context the form cannot be opened, so the app restarts instead.
                if (context == null) {
                    AppUtils.reStartApp();
                    return;
                }
                // A null entity on success opens nothing.
                if (ApplicationFormEntity != null)
                    GuideApplicationFormActivity.toHere(context, ApplicationFormEntity.getGuideId());

            }

            @Override
            public void putFailure(int errorCode, String errorMsg) {
                Toast toast = Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT);
                // toast is a Toast at this point, so VdsAgent.showToast shows it and the else
                // branch does not run.
                if(toast instanceof Toast){
                    VdsAgent.showToast(toast);
                } else{
                    toast.show();
                }
            }

            @Override
            public void putFinish() {

            }
        });

        new PutView<ApplicationFormEntity>() {
            @Override
            public void putSuccess(ApplicationFormEntity result, int errorCode, String errorMsg) {
            }


            @Override
            public void putFailure(int errorCode, String errorMsg) {
                Toast toast = Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT);
                if(toast instanceof Toast){
                    VdsAgent.showToast(toast);
                } else{
                    toast.show();
                }
            }

            @Override
            public void putFinish() {

            }
        };
    }

    @Override
    public Context getMyContext() {
        // Returns null; the caller's context is available only inside the listener in
        // esfToGuidePage.
        return null;
    }

    @Override
    public void onFail(int code, String msg) {

    }

    @Override
    public void showProgressMsg(String msg) {

    }

    @Override
    public void closeProgressMsg() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String toastMessage) {

    }


    @Override
    public Long getAgentId() {
        // The agent id is the user id held by AppXfContext.
        return AppXfContext.getInstance().getUserId();
    }
}
