/*
 * Turns one home-page shortcut config into bindable icon state and routes taps on the icon.
 * parseEntity copies the config's image, name and count into properties and chooses between a red
 * dot with an unread badge and a new tag. onClick then logs an analytics event and sends the user
 * on according to the config's action string. skipType and H5SkipUrl are set separately and are
 * used only on the rental-distribution route.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.manager.RouterPathManager;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.HomePageIconConfigVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

public class HomePageIconVm extends BaseObservable{

    /**
     * 图标地址
     */
    String imageUrl;
    /**
     * 描述
     */
    String label;
    /**
     * 图标右上角未读消息数
     */
    String unReadCount;
    /**
     * 显示红点
     */
    boolean redDotVisible;
    /**
     * 显示new标签
     */
    boolean newTagVisible;
    /**
     * Passed together with skipType to NewHouseAPIImpl.gotoFddRent; no other path in this class
     * reads it.
     */
    String H5SkipUrl;

    public Integer getSkipType() {
        return skipType;
    }

    public void setSkipType(Integer skipType) {
        this.skipType = skipType;
    }

    public String getH5SkipUrl() {
        return H5SkipUrl;
    }

    public void setH5SkipUrl(String h5SkipUrl) {
        H5SkipUrl = h5SkipUrl;
    }

    /**
     * Defaults to 0, so gotoFddRent receives 0 unless setSkipType was called.
     */
    Integer skipType = 0;

    @Instrumented
    public void onClick(View view){
        VdsAgent.onClick(this, view);
        // With no config or an empty action, the tap is a no-op and nothing is logged.
        if (configVo == null || TextUtils.isEmpty(configVo.getAction())) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("targeturl", configVo.getAction());
        map.put("title", configVo.getName() + "");
        // The event records the action under targeturl and the name under title, and it is sent
        // before any routing.
        AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_Home_Config_Click", map);

        // Both route checks use contains and run before the http test. An action holding either
        // route string is handled here even if it starts with http.
        if(configVo.getAction().contains("fdd-agent://esf/zf_fenxiao")){
            //多多租房
            NewHouseAPIImpl.gotoFddRent(AndroidUtils.getFragmentActivity(view.getContext()),skipType,H5SkipUrl);
            FddEvent.onEvent("点击多多经纪租房频道租房分销入口");
            return;
        }
        if(configVo.getAction().contains("fdd-agent://esf/esf_tuifang")){
            NewHouseAPIImpl.gotoHouseTools(AndroidUtils.getFragmentActivity(view.getContext()));
            return;
        }

        // For the remaining actions, anything starting with http opens in a web view, and
        // everything else goes to the router as a route string.
        if (configVo.getAction().startsWith("http")) {
            RouterPathManager.toWebView(configVo.getAction(), "", false);
        } else {
            RouterPathManager.filterRouter(configVo.getAction());
        }
    }

    HomePageIconConfigVo configVo;

    /**
     * A null config returns this unchanged, so any earlier state stays as it was.
     */
    public HomePageIconVm parseEntity(HomePageIconConfigVo vo) {
        if (vo == null) {
            return this;
        }
        configVo = vo;
        setImageUrl(vo.getImageUrl());
        setLabel(vo.getName() + "");
        // The count drives the badge: 150 shows "99+" and 7 shows "7". A null or zero count hides
        // the dot but leaves the previous unReadCount text in place.
        if (vo.getCount() != null && vo.getCount().intValue() > 0) {
            setUnReadCount(vo.getCount() > 99 ? "99+" : vo.getCount() + "");
            setRedDotVisible(true);
        } else {
            setRedDotVisible(false);
        }


        // For the rental-distribution action, the new tag replaces the red dot even when the count
        // was positive.
        if(vo.getAction() != null && vo.getAction().contains("fdd-agent://esf/zf_fenxiao")){
            setNewTagVisible(true);
            setRedDotVisible(false);
        }

        return this;
    }

    /**
     * Fills a placeholder icon with an empty image URL and a fixed label. No config is attached,
     * so taps on it do nothing.
     */
    public HomePageIconVm parseTextEntity(){
        setImageUrl("");
        setLabel("测试数据");
        return this;
    }

    /**
     * Returns a fixed mipmap resource id that does not depend on any config.
     */
    public int getDefaultId(){
        return R.mipmap.esf_icon_rent_home_opera_defalut;
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.label);
    }

    @Bindable
    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
        notifyPropertyChanged(BR.unReadCount);
    }

    @Bindable
    public boolean isRedDotVisible() {
        return redDotVisible;
    }

    public void setRedDotVisible(boolean redDotVisible) {
        this.redDotVisible = redDotVisible;
        notifyPropertyChanged(BR.redDotVisible);
    }

    @Bindable
    public boolean isNewTagVisible() {
        return newTagVisible;
    }

    public void setNewTagVisible(boolean newTagVisible) {
        this.newTagVisible = newTagVisible;
        notifyPropertyChanged(BR.newTagVisible);
    }

    public HomePageIconConfigVo getConfigVo() {
        return configVo;
    }

    public void setConfigVo(HomePageIconConfigVo configVo) {
        this.configVo = configVo;
    }
}
