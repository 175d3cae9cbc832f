/*
 * Backs a popularization agreement screen with bindable content text and agree-button visibility.
 * On agreement it logs an analytics event and opens ZfExtensionActivity with the listing given to
 * parseEntity.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfExtensionActivity;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.utils.Toolkit;

public class ZfPopularizationAgreementActivityVM extends BaseObservable {

    private ZfHouseVo zfHouseVo;

    /**
     * Must run before onComplete, or the launched activity receives a null listing.
     */
    public void parseEntity(ZfHouseVo zfHouseVo) {
        this.zfHouseVo = zfHouseVo;
    }

    private String content = "";

    /**
     * Starts hidden; only setAgreeButtonIsVisible changes it and notifies the binding.
     */
    private boolean agreeButtonIsVisible = false;

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public boolean isAgreeButtonIsVisible() {
        return agreeButtonIsVisible;
    }

    public void setAgreeButtonIsVisible(boolean agreeButtonIsVisible) {
        this.agreeButtonIsVisible = agreeButtonIsVisible;
        notifyPropertyChanged(BR.agreeButtonIsVisible);
    }

    public void onComplete(View v) {

        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHousePopularize_Protocol_Agree");

        // Resolves the hosting FragmentActivity from the view's context; when none is found
        // nothing is launched, though the event has already been logged.
        FragmentActivity activity = Toolkit.getActivity(v.getContext());
        if (activity != null) {
            ZfExtensionActivity.launch(activity, zfHouseVo);
        }
    }
}
