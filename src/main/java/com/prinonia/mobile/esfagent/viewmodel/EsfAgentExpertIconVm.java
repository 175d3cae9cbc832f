/*
 * Shows one expert as an icon and a name. parseEntity copies the picture URL and name from an
 * ExpertVo into bindable fields. clickAgent opens the expert's profile page in a web view and logs
 * an analytics event. A default icon resource is set at construction for the bound view.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.ExpertVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;

public class EsfAgentExpertIconVm extends BaseObservable {
    String iconUrl;
    String agentName;
    int defaultIconRes;
    ExpertVo expertVo;
    public EsfAgentExpertIconVm() {
        setDefaultIconRes(R.mipmap.esf_icon_agent_expert);
    }
    public EsfAgentExpertIconVm parseEntity(ExpertVo expertVo){
        // expertVo must be non-null here, since its getters are called directly; it is kept for
        // clickAgent.
        this.expertVo = expertVo;
        setIconUrl(expertVo.getExpertUrl());
        setAgentName(expertVo.getExpertName());
        return this;
    }

    public void clickAgent(View view) {
        // Before parseEntity has run, a click does nothing and logs no event.
        if (expertVo == null) {
            return;
        }
        String url = expertVo.getProfileUrl();
        // An empty profile URL skips navigation, but the event below is still logged.
        if (!TextUtils.isEmpty(url)) {
            NewHouseAPIImpl.gotoWebviewPage(view.getContext(), url, expertVo.getExpertName(), true);
        }

        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_expert_Profile");
    }

    @Bindable
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        notifyPropertyChanged(BR.iconUrl);
    }

    @Bindable
    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
        notifyPropertyChanged(BR.agentName);
    }

    @Bindable
    public int getDefaultIconRes() {
        return defaultIconRes;
    }

    public void setDefaultIconRes(int defaultIconRes) {
        this.defaultIconRes = defaultIconRes;
        notifyPropertyChanged(BR.defaultIconRes);
    }
}
