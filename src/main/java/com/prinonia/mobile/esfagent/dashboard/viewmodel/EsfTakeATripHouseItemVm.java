/*
 * Turns one house record of a given kind (second-hand, new or rental) into display strings for a
 * bound list item. Each parse method first calls setType, which also picks the placeholder text,
 * then copies entity fields through observable setters and returns this for chaining. The list
 * overloads read only the first element. A null or empty input stops right after setType and
 * leaves every other field as it was. All kinds share the same fields, so a field that one parser
 * does not set keeps whatever an earlier parse or setter put there.
 */
package com.prinonia.mobile.esfagent.dashboard.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;

import java.util.List;

public class EsfTakeATripHouseItemVm extends BaseObservable{

    /**
     * Type codes stored in type; setType maps each one to its placeholder label.
     */
    public static int TYPE_ESF = 0;
    public static int TYPE_XF = 1;
    public static int TYPE_ZF = 2;

    String url;
    String cellName;
    String priceString;
    String huxingString;
    String areaString;
    String imageUrl;
    String commission;//委佣
    String district;//行政区
    String section;//板块
    String imgText;//占位文字
    int type;//房源类型。0，二手房，1，新房……
    /**
     * Resource id that every parser reaching an entity sets to the same holder image; it stays 0
     * until one does.
     */
    int defaultId;

    /**
     * imgText is normally set through setType, so a later setType call overwrites any value set
     * here directly.
     */
    @Bindable
    public String getImgText() {
        return imgText;
    }

    public void setImgText(String imgText) {
        this.imgText = imgText;
        notifyPropertyChanged(BR.imgText);
    }

    public EsfTakeATripHouseItemVm parseEntity(List<EsfGuideHouseVo> entities){
        // Called before the null check, so the item shows the second-hand label even when there is
        // no data.
        setType(TYPE_ESF);
        // Only element 0 is used, and a null first element is treated like an empty list.
        if (entities==null || entities.size()==0 || entities.get(0)==null)
            return this;
        EsfGuideHouseVo entity=entities.get(0);

        setCellName(entity.getCellName());
        // For a fractional price the cast drops the fraction rather than rounding, so 325.8 shows
        // as ￥325万.
        setPriceString("￥"+(int)entity.getPrice()+"万");
        setHuxingString(entity.getShi()+"室"+entity.getTing()+"厅");
        setAreaString(entity.getArea()+"㎡");
        setImageUrl(entity.getCoverPic());
        setDefaultId(R.mipmap.esf_house_noimage_holder_1);
        return this;
    }

    /**
     * Same mapping as the list overload, for a single record.
     */
    public EsfTakeATripHouseItemVm parseEntity(EsfGuideHouseVo entity){
        setType(TYPE_ESF);
        if (entity==null)
            return this;

        setCellName(entity.getCellName());
        setPriceString("￥"+(int)entity.getPrice()+"万");
        setHuxingString(entity.getShi()+"室"+entity.getTing()+"厅");
        setAreaString(entity.getArea()+"㎡");
        setImageUrl(entity.getCoverPic());
        setDefaultId(R.mipmap.esf_house_noimage_holder_1);
        return this;
    }

    /**
     * New-house items get district and section but no area or layout string, so those keep their
     * earlier values.
     */
    public EsfTakeATripHouseItemVm parseNewHouseEntity(List<EsfGuideAndReportVo.NewHouseSimpleVo> entities){
        setType(TYPE_XF);
        if (entities==null || entities.size()==0 || entities.get(0)==null)
            return this;
        EsfGuideAndReportVo.NewHouseSimpleVo entity=entities.get(0);

        setCellName(entity.getHouseName());
        setDistrict(entity.getDistrictName());
        setSection(entity.getSectionName());
        // Price text ends in 元/㎡ here, where second-hand prices end in 万 and rentals in 元/月.
        setPriceString(entity.getHousePrice()+"元/㎡");
        setImageUrl(entity.getCoverImgUrl());
        setDefaultId(R.mipmap.esf_house_noimage_holder_1);
        return this;
    }

    public EsfTakeATripHouseItemVm parseZFHouseEntity(List<EsfGuideAndReportVo.ZfHouseSimpleVo> entities){
        setType(TYPE_ZF);
        if (entities==null || entities.size()==0 || entities.get(0)==null)
            return this;
        EsfGuideAndReportVo.ZfHouseSimpleVo entity=entities.get(0);

        // Builds the title from rent mode and house name. If both are non-empty they are joined by
        // "·"; otherwise whichever one is non-empty is used, or an empty string if neither is. For
        // example, mode A with name B gives "A·B", and an empty mode with name B gives "B".
        StringBuilder sb=new StringBuilder();
        if (!TextUtils.isEmpty(entity.getRentMode())){
            sb.append(entity.getRentMode());
            if (!TextUtils.isEmpty(entity.getHouseName())){
                sb.append("·"+entity.getHouseName());
            }
        }else {
            if (!TextUtils.isEmpty(entity.getHouseName())){
                sb.append(entity.getHouseName());
            }
        }

        setCellName(sb.toString());
        // The district field receives the same getHuxing() text that huxingString gets below;
        // section is not set for rentals.
        setDistrict(entity.getHuxing());
        setPriceString(entity.getHousePrice()+"元/月");
        setAreaString(entity.getArea()+"㎡");
        setImageUrl(entity.getCoverImgUrl());
        setDefaultId(R.mipmap.esf_house_noimage_holder_1);
        setHuxingString(entity.getHuxing());
        return this;
    }

    /**
     * Single-record form of the rental mapping.
     */
    public EsfTakeATripHouseItemVm parseZFHouseEntity(EsfGuideAndReportVo.ZfHouseSimpleVo entity){
        setType(TYPE_ZF);
        if (entity==null)
            return this;

        setImgText("公寓租房");
        // Like the list overload, this joins the two parts with "·" only when both are non-empty.
        setCellName(TextUtils.isEmpty(entity.getRentMode()) ? (TextUtils.isEmpty(entity.getHouseName()) ? "" : entity.getHouseName())
                : (TextUtils.isEmpty(entity.getHouseName()) ? entity.getRentMode() : entity.getRentMode()+"·"+entity.getHouseName()));
        setDistrict(entity.getHuxing());
        setPriceString(entity.getHousePrice()+"元/月");
        setAreaString(entity.getArea()+"㎡");
        setImageUrl(entity.getCoverImgUrl());
        setDefaultId(R.mipmap.esf_house_noimage_holder_1);
        setHuxingString(entity.getHuxing());
        return this;
    }

    /**
     * Single-record form of the new-house mapping, leaving the same fields untouched.
     */
    public EsfTakeATripHouseItemVm parseNewHouseEntity(EsfGuideAndReportVo.NewHouseSimpleVo entity){
        setType(TYPE_XF);
        if (entity==null)
            return this;

        setCellName(entity.getHouseName());
        setDistrict(entity.getDistrictName());
        setSection(entity.getSectionName());
        setPriceString(entity.getHousePrice()+"元/㎡");
        setImageUrl(entity.getCoverImgUrl());
        setDefaultId(R.mipmap.esf_house_noimage_holder_1);
        return this;
    }

    /**
     * No parser here sets url or commission; they change only through their own setters.
     */
    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }

    @Bindable
    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
        notifyPropertyChanged(BR.cellName);
    }

    @Bindable
    public String getPriceString() {
        return priceString;
    }

    public void setPriceString(String priceString) {
        this.priceString = priceString;
        notifyPropertyChanged(BR.priceString);
    }

    @Bindable
    public String getHuxingString() {
        return huxingString;
    }

    public void setHuxingString(String huxingString) {
        this.huxingString = huxingString;
        notifyPropertyChanged(BR.huxingString);
    }

    @Bindable
    public String getAreaString() {
        return areaString;
    }

    public void setAreaString(String areaString) {
        this.areaString = areaString;
        notifyPropertyChanged(BR.areaString);
    }

    @Bindable
    public int getType() {
        return type;
    }

    /**
     * Setting the type also sets imgText: 0 gives the second-hand label, 1 the new-house label and
     * 2 the rental label. Any other value leaves imgText as it was. imgText is notified before
     * type.
     */
    public void setType(int type) {
        this.type = type;
        if (type==EsfTakeATripHouseItemVm.TYPE_ESF){
            setImgText("二手房");
        }else if (type==EsfTakeATripHouseItemVm.TYPE_XF){
            setImgText("新房");
        }else if (type==EsfTakeATripHouseItemVm.TYPE_ZF){
            setImgText("公寓租房");
        }
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
        notifyPropertyChanged(BR.district);
    }

    @Bindable
    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
        notifyPropertyChanged(BR.section);
    }

    @Bindable
    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
        notifyPropertyChanged(BR.commission);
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
    public int getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(int defaultId) {
        this.defaultId = defaultId;
        notifyPropertyChanged(BR.defaultId);
    }
}
