/*
 * Turns one rental house entity into display-ready fields for a list row and relays row clicks.
 * The constructor sets the list type. parseEntity then reads that type to decide whether the row
 * shows a tags line or a dynamic line and which status tag image applies, so the type must be set
 * before parseEntity is called. Helper methods build the description, status text and dynamic text
 * from the entity, and every setter notifies data binding through its BR id. onItemClick hands the
 * parsed entity to the registered listener.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseTagVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfRelatedPersonVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;

import java.util.ArrayList;
import java.util.List;

public class ZfHouseItemNormalVM extends BaseObservable {

    /**
     * List types that select which fields parseEntity fills; the value comes from a constructor or
     * from setType.
     */
    public static final int ITEM_TYPE_LIST_RENTING = 1;
    public static final int ITEM_TYPE_LIST_WAITRENT = 2;
    public static final int ITEM_TYPE_LIST_RENTED = 3;
    public static final int ITEM_TYPE_LIST_POPULARIZED = 4; //已推广房源
    public static final int ITEM_TYPE_LIST_CANCEL_POPULARIZED = 5; //已取消推广房源

    /**
     * 1  出租中
     * 2  待出租
     * 3  已出租
     */
    public static final  int RENTING = 1; //出租中
    public static final int WAITRENT = 2; //待租
    public static final  int RENTED = 3; //已租

    String headline;
    String description;
    //2300元/月
    String price;
    // 来源： 你配置的标签

    List<String> tags;
    //动态（已出租、暂不租、取消推广）
    String dynamic;

    String houseImage;
    int houseDefaultRes;
    int tagImageRes;

    String status;

    /**
     * Defaults to the renting list type; parseEntity and getDynamicString both branch on it.
     */
    int type = 1;

    String date;

    boolean isTagImageVisible = false;

    /**
     * Sets only the type. Unlike the int constructor, it leaves houseDefaultRes and tagImageRes at
     * zero.
     */
    public ZfHouseItemNormalVM(){
        setType(1);
    }

    /**
     * Also sets the placeholder image and the renting tag icon. That icon stays in place when
     * setCancelPopularizedTagImage gets a status other than 1 to 3.
     */
    public ZfHouseItemNormalVM(int type){
        setType(type);
        setHouseDefaultRes(R.mipmap.esf_house_noimage_holder_1);
        setTagImageRes(R.mipmap.zf_icon_tag_renting);
    }

    ZfHouseVo houseVo;

    /**
     * Returns this so creation and parsing can be chained, and a null entity returns the item
     * unchanged without notifying. Renting rows get the tag line, while waiting, rented and
     * popularized rows get the dynamic line. Cancelled rows also get a status tag image from the
     * rent status. Image, status and date are set for every type, including values outside 1 to 5.
     */
    public ZfHouseItemNormalVM parseEntity(ZfHouseVo houseVo){
        if (houseVo == null){
            return this;
        }
        this.houseVo = houseVo;

        setHeadline(this.houseVo.getRentHouseTitleString());
        setDescription(getDescriptionString(this.houseVo));
        setPrice(this.houseVo.getHousePriceString());
        /**
         * 出租中：有标签
         */
        switch (type){
            case ITEM_TYPE_LIST_CANCEL_POPULARIZED:
                setDynamicVisible(true);
                setDynamic(getDynamicString(this.houseVo));
                setTagImageVisible(true);
                setCancelPopularizedTagImage(this.houseVo.getRentStatus());
                break;
            case ITEM_TYPE_LIST_WAITRENT:
            case ITEM_TYPE_LIST_RENTED:
            // For this type getDynamicString reaches its default branch and returns an empty
            // string.
            case ITEM_TYPE_LIST_POPULARIZED:
                setDynamicVisible(true);
                setDynamic(getDynamicString(this.houseVo));
                break;
            case ITEM_TYPE_LIST_RENTING:
                setTagVisible(true);
                setTags(getTagsStringList(this.houseVo.getRequireTags()));
                break;
        }
        setHouseImage(getHouseImageUrl(this.houseVo));
        setStatus(getStatusString(this.houseVo));
        setDate(this.houseVo.getNotSaleTimeString());
        return this;
    }

    /**
     * Uses the first image's URL, or an empty string when the list is null, empty or starts with a
     * null entry.
     */
    private String getHouseImageUrl(ZfHouseVo houseVo){
        if (houseVo.getImages() == null || houseVo.getImages().size() == 0 || houseVo.getImages().get(0) == null){
            return "";
        }
        return houseVo.getImages().get(0).getUrl();
    }

    /**
     * Only a sale status of 1 with a promoter yields text. When the promoter's agent id equals the
     * id from NewHouseAPIImpl, the text shows the promotion end time; otherwise it shows the
     * promoter's name in brackets. Every other case gives an empty string.
     */
    private String getStatusString(ZfHouseVo houseVo){
        String content = "";

        ZfRelatedPersonVo zfRelatedPersonVo = houseVo.getPromoter();

        if (zfRelatedPersonVo != null && houseVo.getSaleStatus() != null && houseVo.getSaleStatus() == 1){
            if (NewHouseAPIImpl.getAgentId() == zfRelatedPersonVo.getAgentId().longValue()) {
                content = "已推广 " + houseVo.getPromotionEndTimeString();
            } else {
                content = "已推广 （"+zfRelatedPersonVo.getAgentName()+"）";
            }
        }
        return content;
    }

    /**
     * Passes the entity from the last non-null parseEntity call, which is null if none has
     * happened. With no listener set, the click is ignored.
     */
    public void onItemClick(View view){
        if (onItemClickListener != null){
            onItemClickListener.onItemClick(view,houseVo);
        }
    }

    public interface OnItemClickListener{
        public void onItemClick(View view,ZfHouseVo houseVo);
    }

    OnItemClickListener onItemClickListener;

    /**
     * Joins the five parts, each kept part followed by two spaces, then trims the trailing pair.
     * For example, with only layout 2室, area 未知 and floor 5层 set, the result is 2室  5层.
     */
    private String getDescriptionString(ZfHouseVo houseVo){
        String des = removeUnknowString(houseVo.getHuxingSimpleString())
                + removeUnknowString(houseVo.getHouseAreaString())
                + removeUnknowString(houseVo.getFloorString())
                + removeUnknowString(houseVo.getRoomDirectionString2())
                + removeUnknowString(houseVo.getDecorationString());

        des = des.trim();
        return des;
    }
    /**
     * Collects the names of non-null tags. A null list yields an empty list rather than null, so
     * the bound view always gets a list.
     */
    private List<String> getTagsStringList(List<ZfHouseTagVo> tags){
        List<String> tagString = new ArrayList<>();
        if (tags == null){
            return tagString;
        }

        for (ZfHouseTagVo tagVo:tags){
            if (tagVo == null){
                continue;
            }
            tagString.add(tagVo.getName());
        }
        return tagString;
    }

    /**
     * Drops empty parts and the literal 未知, so the description shows no unknown fields.
     */
    private String removeUnknowString(String source){
        if (!TextUtils.isEmpty(source) && !TextUtils.equals(source,"未知")){
            return source+"  ";
        }
        return "";
    }

    /**
     * Chooses the text by the row type rather than the entity. Waiting rows show the not-rent
     * reason, rented rows the rent end date, cancelled rows the cancellation reason, and all other
     * types an empty string.
     */
    private String getDynamicString(ZfHouseVo houseVo){
        String str = "";
        switch (type){
            case ITEM_TYPE_LIST_RENTING:
                str = "";
                break;
            case ITEM_TYPE_LIST_WAITRENT:
                str = "暂不租：" + houseVo.getNotRentReasonString();
                break;
            case ITEM_TYPE_LIST_RENTED:
                str = "已出租：" + houseVo.getRentEndDateString();
                break;
            case ITEM_TYPE_LIST_CANCEL_POPULARIZED:
                str = getNotSaleReasion(houseVo);
                break;
            default:
                str = "";
        }
        return str;
    }

    /**
     * Maps rent status 1, 2 or 3 to the matching tag icon; any other value leaves the current
     * icon.
     */
    public void setCancelPopularizedTagImage(int rentStatus){
        switch (rentStatus){
            case RENTING:
                setTagImageRes(R.mipmap.zf_icon_tag_renting);
                break;
            case WAITRENT:
                setTagImageRes(R.mipmap.zf_icon_tag_wait_rent);
                break;
            case RENTED:
                setTagImageRes(R.mipmap.zf_icon_tag_rented);
                break;
        }

    }

    /**
     * Falls back to a dash placeholder after the prefix when the entity is null or its reason text
     * is empty, so the prefix never appears alone.
     */
    public String getNotSaleReasion(ZfHouseVo houseVo) {

        StringBuilder sbTagText = new StringBuilder();
        if (houseVo == null) {
            sbTagText.append("取消推广:- -");
            return sbTagText.toString();
        }
        if (TextUtils.isEmpty(houseVo.getNotSaleReasonText())) {
            sbTagText.append("取消推广:- -");
            return sbTagText.toString();
        } else {
            sbTagText.append("取消推广:");
        }
        sbTagText.append(houseVo.getNotSaleReasonText());


        return sbTagText.toString();
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }


    @Bindable
    public String getHouseImage() {
        return houseImage;
    }

    public void setHouseImage(String houseImage) {
        this.houseImage = houseImage;
        notifyPropertyChanged(BR.houseImage);
    }

    @Bindable
    public int getHouseDefaultRes() {
        return houseDefaultRes;
    }

    public void setHouseDefaultRes(int houseDefaultRes) {
        this.houseDefaultRes = houseDefaultRes;
        notifyPropertyChanged(BR.houseDefaultRes);
    }

    @Bindable
    public int getTagImageRes() {
        return tagImageRes;
    }

    public void setTagImageRes(int tagImageRes) {
        this.tagImageRes = tagImageRes;
        notifyPropertyChanged(BR.tagImageRes);
    }

    @Bindable
    public boolean isTagImageVisible() {
        return isTagImageVisible;
    }

    public void setTagImageVisible(boolean tagImageVisible) {
        isTagImageVisible = tagImageVisible;
        notifyPropertyChanged(BR.tagImageVisible);
    }

    /**
     * parseEntity sets this true only for the renting type; the dynamic flag below plays the same
     * role for the other types.
     */
    boolean isTagVisible = false;

    @Bindable
    public boolean isTagVisible() {
        return isTagVisible;
    }

    public void setTagVisible(boolean tagVisible) {
        isTagVisible = tagVisible;
        notifyPropertyChanged(BR.tagVisible);
    }

    boolean isDynamicVisible = false;
    @Bindable
    public boolean isDynamicVisible() {
        return isDynamicVisible;
    }

    public void setDynamicVisible(boolean dynamicVisible) {
        isDynamicVisible = dynamicVisible;
        notifyPropertyChanged(BR.dynamicVisible);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
        notifyPropertyChanged(BR.headline);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        notifyPropertyChanged(BR.tags);
    }

    @Bindable
    public String getDynamic() {
        return dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
        notifyPropertyChanged(BR.dynamic);
    }

    /**
     * Not bindable; it stores the listener that onItemClick invokes.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
