/*
 * Exposes one guide-and-report record to data binding as display strings: the vo passed to the
 * constructor or to setGuideVo backs every derived getter. records, houseItemVm and layoutId are
 * separate bindable slots that hold whatever the caller stores. Each setter stores its value and
 * notifies the matching BR id, but setGuideVo signals BR.customerGuideVM rather than the
 * individual derived properties.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripHouseItemVm;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带看报告带看视图view model
 */

public class ZfCustomerProfileGuideVm extends BaseObservable {
    /**
     * Starts as an empty list, so the getter returns a non-null list until setRecords stores
     * something else.
     */
    List<EsfTakeATripHouseItemVm> records = new ArrayList<>();
    private EsfGuideAndReportVo mGuideVo;

    EsfTakeATripHouseItemVm houseItemVm;
    int layoutId = R.layout.esf_guide_house_item_v2_view;

    public ZfCustomerProfileGuideVm(EsfGuideAndReportVo vo) {
        this.setGuideVo(vo);
    }

    public ZfCustomerProfileGuideVm() {
    }


    public int getBrId() {
        return BR.house;
    }

    @Bindable
    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        notifyPropertyChanged(BR.layoutId);
    }

    @Bindable
    public EsfTakeATripHouseItemVm getHouseItemVm() {
        return houseItemVm;
    }

    public void setHouseItemVm(EsfTakeATripHouseItemVm houseItemVm) {
        this.houseItemVm = houseItemVm;
        notifyPropertyChanged(BR.houseItemVm);
    }

    @Bindable
    public List<EsfTakeATripHouseItemVm> getRecords() {
        return records;
    }

    public void setRecords(List<EsfTakeATripHouseItemVm> records) {
        this.records = records;
        notifyPropertyChanged(BR.records);
    }

    public void setGuideVo(EsfGuideAndReportVo guideVo) {
        mGuideVo = guideVo;
        notifyPropertyChanged(BR.customerGuideVM);
    }

    @Bindable
    public String getTitle() {
        // Prefers the guide time with the guide suffix; when the guide time is empty it falls back
        // to the create time with the create suffix. A non-empty guide status replaces either
        // suffix, so guide time "T" and status "S" give "TS" with no separator added. mGuideVo is
        // read without a null check, so a vo must be set before binding.
        String suffix = " 带看";
        String prefix = mGuideVo.getGuideTimeString();
        if (TextUtils.isEmpty(mGuideVo.getGuideTimeString())) {
            suffix = " 创建";
            prefix = mGuideVo.getCreateTimeString();
        }
        return prefix + (TextUtils.isEmpty(mGuideVo.getGuideStatus()) ? suffix : mGuideVo.getGuideStatus());
    }

    @Bindable
    public String getStatus() {
        // Maps status 1, 2 and 3 to fixed labels; any other value, including 0, yields "--".
        int status = mGuideVo.getStatus();
        return status == 1 ? "带看录入"
                : status == 2 ? "带看成功"
                : status == 3 ? "带看取消"
                : "--";
    }

    @Bindable
    public String getGuideHouseCount() {
        // Unlike the title, status and remark getters, this one accepts a null vo or list and
        // returns an empty string; a list of three houses puts 3 in the label.
        if (mGuideVo != null && mGuideVo.getGuideHouseList() != null) {
            return "带看房源(" + mGuideVo.getGuideHouseList().size() + ")套";
        }
        return "";
    }

    @Bindable
    public EsfGuideHouseVo getGuideHouse() {
        // Only the first house is exposed; an empty or null list, or no vo, gives null.
        if (mGuideVo != null && !CollectionUtils.isEmpty(mGuideVo.getGuideHouseList())) {
            return mGuideVo.getGuideHouseList().get(0);
        } else {
            return null;
        }
    }

    @Bindable
    public String getRemark() {
        // A null remark comes back as an empty string.
        if (!TextUtils.isEmpty(mGuideVo.getRemark())) {
            return mGuideVo.getRemark();
        }
        return "";
    }

    @Bindable
    public boolean isActionBarVisiable() {
        // True only for status 0, the one value that getStatus renders as "--".
        return mGuideVo.getStatus() == 0;
    }

    @Bindable
    public String getModifyTimeText() {
        int status = mGuideVo.getStatus();
        return "联系公寓";
    }

    @Bindable
    public Object getTag() {
        // Returns the backing vo itself, unconverted, as the bound tag value.
        return mGuideVo;
    }

}
