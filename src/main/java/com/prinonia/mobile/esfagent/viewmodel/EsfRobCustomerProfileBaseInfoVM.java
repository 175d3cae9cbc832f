/*
 * Builds the display strings for a customer profile header from an `EsfCustomerProfileVo`. The
 * constructor passes the customer detail to `setCustomerDetail` and takes the introduction from
 * the recommend reason. `setCustomerDetail` fills in the name (with a default), phone, avatar, two
 * count labels, a combined intention string, other needs and a formatted time. Each setter
 * notifies its BR id so bound views refresh. `setCustomerDetail` returns this and can be called
 * again with new detail.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.helper.CustomerListItemHelper;
import com.prinonia.mobile.esfagent.utils.DateUtil;

public class EsfRobCustomerProfileBaseInfoVM extends BaseObservable {

    String name;
    String phone;
    String intention;
    String introduce;
    String otherNeeds;
    String avatar;
    String customerTime;
    String lookHouseCountIn30Days;
    String consultAgentCount;
    /**
     * The last non-null detail passed to `setCustomerDetail`.
     */
    private EsfCustomerDetailVo mCustomerDetailVo;

    /**
     * `esfCustomerProfileVo` must be non-null because it is dereferenced directly. A null detail
     * inside it leaves every detail-based field null.
     */
    public EsfRobCustomerProfileBaseInfoVM(EsfCustomerProfileVo esfCustomerProfileVo) {
        setCustomerDetail(esfCustomerProfileVo.getCustomerDetailVo());
        setIntroduce(esfCustomerProfileVo.getRecommendReason());
    }

    /**
     * A null detail returns at once and changes nothing. On a repeat call, the count labels and
     * the time keep their previous text when the new detail has no value for them, because those
     * setters are skipped.
     */
    public EsfRobCustomerProfileBaseInfoVM setCustomerDetail(EsfCustomerDetailVo customerDetailVo) {
        if (customerDetailVo == null) {
            return this;
        }
        mCustomerDetailVo = customerDetailVo;
        // A null or empty name becomes the default buyer label. Otherwise the name is shown as
        // given.
        setName(TextUtils.isEmpty(mCustomerDetailVo.getName()) ? "买家" : mCustomerDetailVo.getName());
        setPhone(mCustomerDetailVo.getMobile());
        setAvatar(mCustomerDetailVo.getPhoto());
        // Null and zero counts are both skipped. A count of 5 gives the label text followed by "
        // 5". A count of 0 leaves the label unset, which is null on the first call.
        if (customerDetailVo.getBrowseConut() != null && customerDetailVo.getBrowseConut() != 0) {
            setLookHouseCountIn30Days("30天浏览房源 " + customerDetailVo.getBrowseConut());
        }
        // Follows the same rule as the browse count: the label is set only for a non-null,
        // non-zero count.
        if (customerDetailVo.getConsultCount() != null && customerDetailVo.getConsultCount() != 0) {
            setConsultAgentCount("咨询经纪人 " + customerDetailVo.getConsultCount());
        }
        String houseType = CustomerListItemHelper.getHouseTypeString(mCustomerDetailVo.getNeedHouseTypes());
        String areaAndPrice = CustomerListItemHelper.getIntentionString(mCustomerDetailVo.getIntentionBlockList(), mCustomerDetailVo.getIntentionDistrictList(),
                mCustomerDetailVo.getHouseTypes(), mCustomerDetailVo.getMaxArea(), mCustomerDetailVo.getMaxPrice());
        String houseTags = CustomerListItemHelper.getHouseDetectiveString(mCustomerDetailVo.getHouseDetectiveTags());
        String floorTags = CustomerListItemHelper.getHouseDetectiveString(mCustomerDetailVo.getHouseDetectiveFloors());
        String totalFloorTags = CustomerListItemHelper.getHouseDetectiveString(mCustomerDetailVo.getHouseDetectiveFloorTags());

        // The five helper results are joined with nothing between them, in this order, so any
        // spacing between parts must come from the helper strings.
        String intentionStr = houseType + areaAndPrice + houseTags + floorTags + totalFloorTags;
        setIntention(intentionStr);
        setOtherNeeds(customerDetailVo.getAdditionalNeed());
        // The time is formatted as "yyyy-MM-dd HH:mm" only when present. Otherwise `customerTime`
        // keeps its earlier value.
        if(customerDetailVo.getRobCustTime() != null){
            setCustomerTime(DateUtil.formatTime(customerDetailVo.getRobCustTime(), "yyyy-MM-dd HH:mm"));
        }
        return this;
    }


    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }
    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }
    @Bindable
    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
        notifyPropertyChanged(BR.intention);
    }
    @Bindable
    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        notifyPropertyChanged(BR.introduce);
    }
    @Bindable
    public String getOtherNeeds() {
        return otherNeeds;
    }

    public void setOtherNeeds(String otherNeeds) {
        this.otherNeeds = otherNeeds;
        notifyPropertyChanged(BR.otherNeeds);
    }
    @Bindable
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }
    @Bindable
    public String getCustomerTime() {
        return customerTime;
    }

    public void setCustomerTime(String customerTime) {
        this.customerTime = customerTime;
        notifyPropertyChanged(BR.customerTime);
    }
    @Bindable
    public String getLookHouseCountIn30Days() {
        return lookHouseCountIn30Days;
    }

    public void setLookHouseCountIn30Days(String lookHouseCountIn30Days) {
        this.lookHouseCountIn30Days = lookHouseCountIn30Days;
        notifyPropertyChanged(BR.lookHouseCountIn30Days);
    }
    @Bindable
    public String getConsultAgentCount() {
        return consultAgentCount;
    }

    public void setConsultAgentCount(String consultAgentCount) {
        this.consultAgentCount = consultAgentCount;
        notifyPropertyChanged(BR.consultAgentCount);
    }
}
