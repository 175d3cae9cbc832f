/*
 * Exposes one new-house report record to data binding: its house name and its list of report
 * nodes, both read from the record on each call. Replacing the record through setGuideAndReportVo
 * notifies both properties, so bound views refresh.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripHouseItemVm;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import com.prinonia.mobile.esfagent.entity.EsfNewHouseReportNodeVo;

import java.util.ArrayList;
import java.util.List;

public class EsfCustomerProfileNewHouseReportVM extends BaseObservable {

    private EsfGuideAndReportVo mGuideAndReportVo;
    List<EsfTakeATripHouseItemVm> records = new ArrayList<>();
    EsfTakeATripHouseItemVm houseItemVm;
    int layoutId = R.layout.esf_guide_house_item_v2_view;

    public int getBrId() {
        return BR.house;
    }

    public EsfCustomerProfileNewHouseReportVM(EsfGuideAndReportVo guideVo) {
        setGuideAndReportVo(guideVo);
    }

    @Bindable
    public int getLayoutId() {
        return layoutId;
    }

    @Bindable
    public List<EsfTakeATripHouseItemVm> getRecords() {
        return records;
    }

    /**
     * Notifies records so a bound list picks up the new list object.
     */
    public void setRecords(List<EsfTakeATripHouseItemVm> records) {
        this.records = records;
        notifyPropertyChanged(BR.records);
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        notifyPropertyChanged(BR.layoutId);
    }

    public void setGuideAndReportVo(EsfGuideAndReportVo guideAndReportVo) {
        this.mGuideAndReportVo = guideAndReportVo;
        notifyPropertyChanged(BR.nodes);
        notifyPropertyChanged(BR.houseName);
    }

    @Bindable
    public List<EsfNewHouseReportNodeVo> getNodes(){
        // Returns null, not an empty list, when no record is set, so bound consumers must accept
        // null.
        if(mGuideAndReportVo != null){
            return mGuideAndReportVo.getNodes();
        }
        return null;
    }

    @Bindable
    public String getHouseName() {
        // Empty string when no record is set.
        if (mGuideAndReportVo != null) {
            return mGuideAndReportVo.getHouseName();
        }
        return "";
    }

    @Bindable
    public Object getTag() {
        return mGuideAndReportVo;
    }

}
