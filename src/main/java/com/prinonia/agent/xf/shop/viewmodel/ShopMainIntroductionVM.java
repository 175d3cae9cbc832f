/*
 * Prepares the agent introduction block: setData stores the record, then derives a combined
 * village tag list and a brokerage string from it.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.shop.entity.AgentProfileVo;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopMainIntroductionVM extends BaseAdapterViewModel<MyStoreAgentVo> {

    public ObservableField<MyStoreAgentVo> myStoreAgentVo = new ObservableField<MyStoreAgentVo>();
    public ObservableField<List<String>> villageTags = new ObservableField<>();
    public ObservableField<String> brokerage = new ObservableField<>();
    public ObservableBoolean brokerageVisible = new ObservableBoolean();

    /**
     * Needs a non-null record, as both derivation steps read it back from myStoreAgentVo.
     */
    public void setData(int pos, MyStoreAgentVo detail) {
        myStoreAgentVo.set(detail);
        setVillageTags();
        setBrokerage();
    }

    /**
     * A null or zero brokerage hides the label without clearing its text; otherwise the value is
     * scaled by 100 before formatting, e.g. 0.015 becomes 1.5 for NumberFormatUtil.
     */
    private void setBrokerage() {
        Double brokerageNum = myStoreAgentVo.get().getBrokerage();
        if (brokerageNum == null || brokerageNum == 0) {
            brokerageVisible.set(false);
        } else {
            String brokerageStr = NumberFormatUtil.reserveDecimalNotEndWithZero(brokerageNum*100);
            brokerage.set(brokerageStr);
            brokerageVisible.set(true);
        }
    }

    /**
     * New-house villages are listed before the other villages, duplicates kept; either list may be
     * null, and a missing profile leaves the previous tag list bound.
     */
    private void setVillageTags() {
        AgentProfileVo agentProfileVo = myStoreAgentVo.get().getAgentProfile();
        if(agentProfileVo!=null){
            List<String> tagList = new ArrayList<>();
            if(agentProfileVo.getXfVillageList()!=null){
                for(VillageInfoEntity entity : agentProfileVo.getXfVillageList()){
                    tagList.add(entity.villageName);
                }
            }
            if(agentProfileVo.getVillageList()!=null ){
                for(VillageInfoEntity entity : agentProfileVo.getVillageList()){
                    tagList.add(entity.villageName);
                }
            }
            villageTags.set(tagList);
        }
    }
}
