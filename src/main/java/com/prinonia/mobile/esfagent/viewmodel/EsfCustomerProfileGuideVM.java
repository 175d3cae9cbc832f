/*
 * Presents one guided-viewing record in the customer profile list as bindable text: a title built
 * from the guide or creation time plus a status label, the house count, the first house, the
 * remark, the guiding agent and a prompt to set or change the viewing time. The constructor sets
 * the record. Most getters read it without a null check, so it must not be null; only
 * getGuideHouseCount, getGuideHouse and getGuideStrBottom guard against null.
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
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class EsfCustomerProfileGuideVM extends BaseObservable {

    private EsfGuideAndReportVo mGuideVo;
    String guideStr;
    List<EsfTakeATripHouseItemVm> records = new ArrayList<>();
    EsfTakeATripHouseItemVm houseItemVm;
    int layoutId = R.layout.esf_guide_house_item_v2_view;

    /**
     * Binding variable id that pairs with getLayoutId; the layout defaults to the v2 guide house
     * item.
     */
    public int getBrId() {
        return BR.house;
    }

    public EsfCustomerProfileGuideVM(EsfGuideAndReportVo guideVo) {
        setGuideVo(guideVo);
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
    }

    /**
     * Notifies only BR.customerGuideVM, so bindings on the model as a whole refresh.
     */
    public void setGuideVo(EsfGuideAndReportVo guideVo) {
        mGuideVo = guideVo;
        notifyPropertyChanged(BR.customerGuideVM);
    }

    /**
     * Falls back to the creation time and the word for created when there is no guide time string;
     * a non-empty status replaces that word. For status 2 with a guide time, the result is that
     * time joined directly to the success label, with no space.
     */
    @Bindable
    public String getTitle() {
        String time = mGuideVo.getGuideTimeString();
        String create = " 带看";
        if (TextUtils.isEmpty(mGuideVo.getGuideTimeString())) {
            time = mGuideVo.getCreateTimeString();
            create = " 创建";
        }

        return time + (TextUtils.isEmpty(getStatus()) ? create : getStatus());
    }

    @Bindable
    public String getStatus() {

        // Only statuses 1, 2 and 3 have labels (entered, succeeded, cancelled); any other value
        // gives an empty string.
        int status = mGuideVo.getStatus();
        if (status == 1) {
            return "带看录入";
        } else if (status == 2) {
            return "带看成功";
        } else if (status == 3) {
            return "带看取消";
        }
        return "";
    }

    @Bindable
    public String getGuideHouseCount() {
        // Counts the whole house list; three houses give the text with 3 in parentheses.
        if (mGuideVo == null || mGuideVo.getGuideHouseList() == null) {
            return "";
        }
        return "带看房源(" + mGuideVo.getGuideHouseList().size() + ")套";
    }

    @Bindable
    public EsfGuideHouseVo getGuideHouse() {
        EsfGuideHouseVo guideHouseVo = null;
        // Returns the first house of the list, or null when there is no record or CollectionUtils
        // reports the list empty.
        if (mGuideVo != null && !CollectionUtils.isEmpty(mGuideVo.getGuideHouseList())) {
            guideHouseVo = mGuideVo.getGuideHouseList().get(0);
        }
        return guideHouseVo;
    }


    @Bindable
    public String getRemark() {
        if (!TextUtils.isEmpty(mGuideVo.getRemark())) {
            return mGuideVo.getRemark();
        }
        return "";
    }

    @Bindable
    public String getGuideStrBottom() {
        if (mGuideVo == null || mGuideVo.getUserBaseInfo() == null) {
            return "";
        }
        // Empty when the record's agent id equals NewHouseAPIImpl.getAgentId(). Otherwise the
        // label is followed by the company name, then a space and the name, each added only when
        // non-empty.
        if (mGuideVo.getUserBaseInfo().getAgentId() == NewHouseAPIImpl.getAgentId()) {

            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("带看人：");

        if (!TextUtils.isEmpty(mGuideVo.getUserBaseInfo().getCompanyName())) {
            sb.append(mGuideVo.getUserBaseInfo().getCompanyName());
        }

        if (!TextUtils.isEmpty(mGuideVo.getUserBaseInfo().getName())) {
            sb.append(" " + mGuideVo.getUserBaseInfo().getName());
        }

        return sb.toString();
    }


    @Bindable
    public String getGuideStr() {
        return guideStr;
    }

    public void setGuideStr(String guideStr) {
        this.guideStr = guideStr;
    }

    @Bindable
    public boolean isActionBarVisiable() {
        // The action bar appears only for status 1.
        return mGuideVo.getStatus() == 1;
    }

    @Bindable
    public String getModifyTimeText() {
        // Only status 1 gets a prompt. A guide time of zero or less asks to add a time; a set time
        // asks to change it only when BusinessUtils.compareTimeWithToday returns 1. Every other
        // case is empty.
        if (mGuideVo.getStatus() == 1) {
            if (mGuideVo.getGuideTime() <= 0) {
                return "补充看房时间";
            } else {
                if (BusinessUtils.compareTimeWithToday(mGuideVo.getGuideTime()) == 1) {
                    return "修改看房时间";
                }
            }
        }

        return "";
    }


    @Bindable
    public Object getTag() {
        return mGuideVo;
    }

}
