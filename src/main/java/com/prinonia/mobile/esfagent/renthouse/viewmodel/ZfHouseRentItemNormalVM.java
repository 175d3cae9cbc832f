/*
 * Holds the display fields of one rental listing row for data binding, filled from a
 * RentHouseBaseInfo by parseEntity. parseEntity copies or derives the thumbnail, area, a combined
 * remark line, distance, district text, title, commission and rent, and puts placeholder text in
 * place of empty values. Each bindable setter calls notifyPropertyChanged with its generated BR
 * id, so a bound layout refreshes when that field changes. The source object is kept in houseVo,
 * and a click listener can be registered for row taps.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.quavanor.nh.ddxf.center.RentHouseBaseInfo;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.StringUtils;

//房源List类型
public class ZfHouseRentItemNormalVM extends BaseObservable {

    /**
     * Receives the tapped view and the source listing through OnItemClickListener.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for row taps, carrying the tapped view and the listing behind it.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, RentHouseBaseInfo houseVo);
    }

    /**
     * The listing last passed to parseEntity; it stays null if parseEntity was never called or
     * only got null.
     */
    RentHouseBaseInfo houseVo;
    String houseImage;  //图片
    /**
     * Drawable resource id for the no-image case; the int constructor sets it to the no-image
     * placeholder.
     */
    int houseDefaultRes;
    private String housingEstateName;
    private String title;
    private Long itemId;
    private Integer rentMode;
    //租赁方式
    private String rentModeDesc;
    private String city;
    private String district;
    private String section;
    private String bedrooms;
    private String livingRooms;
    private String bathrooms;
    private String area;
    private String floorNum;
    private String inFloor;
    private String floorDesc;
    private String minMonthlyRentCash;
    private String maxMonthlyRentCash;
    private String face;
    private String minCommission;
    private String maxCommission;
    private String commissionDesc;
    private String houseStatus;
    private String distance;
    private String thumbnail;
    /**
     * Starts true, but parseEntity resets it to true only when a minimum rent is present and to
     * false otherwise.
     */
    boolean showUnit = true;

    @Bindable
    public String getHouseImage(){
        return houseImage;
    }

    public void setHouseImage(String houseImage){
        this.houseImage = houseImage;
        notifyPropertyChanged(BR.houseImage);
    }

    @Bindable
    public int getHouseDefaultRes(){
        return houseDefaultRes;
    }

    public void setHouseDefaultRes(int houseDefaultRes){
        this.houseDefaultRes = houseDefaultRes;
        notifyPropertyChanged(BR.houseDefaultRes);
    }

    /**
     * Bindable getter for the remark line; its backing field is declared further down and set
     * through setDetail_remark.
     */
    @Bindable
    public String getDetail_remark() {
        return detail_remark;
    }

    public ZfHouseRentItemNormalVM(){}
    /**
     * Presets the no-image placeholder resource through the notifying setter.
     */
    public ZfHouseRentItemNormalVM(int i){
        setHouseDefaultRes(R.mipmap.esf_house_noimage_holder_1);
    }

    @Bindable
    public boolean isShowUnit() {
        return showUnit;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
        notifyPropertyChanged(BR.showUnit);
    }

    public void setDetail_remark(String detail_remark) {
        this.detail_remark = detail_remark;
        notifyPropertyChanged(BR.detail_remark);
    }

    /**
     * Backs getDetail_remark; parseEntity fills it with area, floor description and face.
     */
    String detail_remark;

    /**
     * Returns this so calls can be chained; a null argument returns at once without touching any
     * field.
     */
    public ZfHouseRentItemNormalVM parseEntity(RentHouseBaseInfo houseVo) {
        if (houseVo == null)return this;
        this.houseVo = houseVo;
        this.setThumbnail(houseVo.getThumbnail());//缩略图
        this.setArea(houseVo.getArea());//面积
        // Parts are joined with two and then three spaces, and string concatenation turns a null
        // part into the text "null", e.g. area "80", floorDesc null and face "S" give "80  null
        // S".
        this.setDetail_remark(houseVo.getArea()+"  "+houseVo.getFloorDesc()+"   "+houseVo.getFace()); //面积 楼层 朝向
        this.setDistance(houseVo.getDistance()); //距离
        // An empty district leaves the section alone; otherwise district and section are joined,
        // with a null section treated as empty. For example, district "X" and section null give
        // "X", and district null with section "Y" gives "Y". The result goes into district, not
        // section.
        this.setDistrict(StringUtils.isNull(houseVo.getDistrict()) ? houseVo.getSection() : houseVo.getDistrict()+(houseVo.getSection() == null ? "" : houseVo.getSection())); //区
        this.setTitle(houseVo.getTitle());

        // An empty commission description is replaced by fixed placeholder text, so parseEntity
        // never leaves this field blank.
        if (StringUtil.isNull(houseVo.getCommissionDesc())){
            this.setCommissionDesc("佣金待定");
        }else {
            this.setCommissionDesc(houseVo.getCommissionDesc());
        }

        //租金
        String rentCash = "租金待定";
        // A local that shadows the field; only a non-empty minimum rent switches it to true and
        // replaces the placeholder rent text, while maxMonthlyRentCash is not consulted.
        boolean showUnit = false;

        if (!StringUtils.isNull(houseVo.getMinMonthlyRentCash())) {
            rentCash = houseVo.getMinMonthlyRentCash();
            showUnit = true;
        } 
        this.setShowUnit(showUnit);
        this.setMinMonthlyRentCash(rentCash); //租金
        this.setThumbnail(houseVo.getThumbnail());//缩略图

        return this;
    }

    @Bindable
    public String getCommissionDesc() {
        return commissionDesc;
    }

    public void setCommissionDesc(String commissionDesc) {
        this.commissionDesc = commissionDesc;
        notifyPropertyChanged(BR.commissionDesc);
    }


    public String getHousingEstateName() {
        return housingEstateName;
    }

    public void setHousingEstateName(String housingEstateName) {
        this.housingEstateName = housingEstateName;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    @Bindable
    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
        notifyPropertyChanged(BR.itemId);
    }

    @Bindable
    public Integer getRentMode() {
        return rentMode;
    }

    public void setRentMode(Integer rentMode) {
        this.rentMode = rentMode;
        notifyPropertyChanged(BR.rentMode);
    }

    @Bindable
    public String getRentModeDesc() {
        return rentModeDesc;
    }

    public void setRentModeDesc(String rentModeDesc) {
        this.rentModeDesc = rentModeDesc;
        notifyPropertyChanged(BR.rentModeDesc);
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
    public String getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(String bedrooms) {
        this.bedrooms = bedrooms;
        notifyPropertyChanged(BR.bedrooms);
    }

    @Bindable
    public String getLivingRooms() {
        return livingRooms;
    }

    public void setLivingRooms(String livingRooms) {
        this.livingRooms = livingRooms;
        notifyPropertyChanged(BR.livingRooms);
    }

    @Bindable
    public String getBathrooms() {
        return bathrooms;
    }

    public void setBathrooms(String bathrooms) {
        this.bathrooms = bathrooms;
        notifyPropertyChanged(BR.bathrooms);
    }

    @Bindable
    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
        notifyPropertyChanged(BR.face);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);
    }

    @Bindable
    public String getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
        notifyPropertyChanged(BR.floorNum);
    }

    @Bindable
    public String getInFloor() {
        return inFloor;
    }

    public void setInFloor(String inFloor) {
        this.inFloor = inFloor;
        notifyPropertyChanged(BR.inFloor);
    }

    @Bindable
    public String getFloorDesc() {
        return floorDesc;
    }

    public void setFloorDesc(String floorDesc) {
        this.floorDesc = floorDesc;
        notifyPropertyChanged(BR.floorDesc);
    }

    @Bindable
    public String getMinMonthlyRentCash() {
        return minMonthlyRentCash;
    }

    public void setMinMonthlyRentCash(String minMonthlyRentCash) {
        this.minMonthlyRentCash = minMonthlyRentCash;
        notifyPropertyChanged(BR.minMonthlyRentCash);
    }

    @Bindable
    public String getMaxMonthlyRentCash() {
        return maxMonthlyRentCash;
    }

    public void setMaxMonthlyRentCash(String maxMonthlyRentCash) {
        this.maxMonthlyRentCash = maxMonthlyRentCash;
        notifyPropertyChanged(BR.maxMonthlyRentCash);
    }

    @Bindable
    public String getMinCommission() {
        return minCommission;
    }

    public void setMinCommission(String minCommission) {
        this.minCommission = minCommission;
        notifyPropertyChanged(BR.minCommission);
    }

    @Bindable
    public String getMaxCommission() {
        return maxCommission;
    }

    public void setMaxCommission(String maxCommission) {
        this.maxCommission = maxCommission;
        notifyPropertyChanged(BR.maxCommission);
    }

    @Bindable
    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
        notifyPropertyChanged(BR.houseStatus);
    }

    @Bindable
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
        notifyPropertyChanged(BR.distance);
    }

    @Bindable
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        notifyPropertyChanged(BR.thumbnail);
    }
}
