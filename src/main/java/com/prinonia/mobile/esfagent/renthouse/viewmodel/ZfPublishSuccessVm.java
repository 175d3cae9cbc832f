/*
 * Fills the screen shown after a rental listing is published. parseVo copies display strings from
 * a house object into bindable fields, builds one address line from the base info, and picks a
 * promotion state from the permission data. setType turns that state into button text, and parseVo
 * then derives the rule link's visibility and text from it. Bindable setters fire their BR id so
 * the layout refreshes when a value changes.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;

public class ZfPublishSuccessVm extends BaseObservable {
    /**
     * 1:可推广   2：推广位已用完   3:不可推广
     */
    private int type;
    /**
     * 小区名称
     */
    private String cellName;
    private String mHuXing;
    private String mChaoXiang;
    private String area;
    private String allFloor;
    private String onFloor;
    private String roomNo;
    private String price;
    private String payment;
    private String linkman;
    private String linkmanPhone;
    private String buttonText;
    private String buttonBottomText;
    private String surplus;
    private String hostName;
    private String hostPhont;
    private String ruleText;
    /**
     * False only when the type is 3; set at the end of parseVo.
     */
    boolean tvRuleVisivle;

    @Bindable
    public int getType() {
        return type;
    }

    /**
     * Values other than 1, 2 or 3 store the type but leave the button texts as they were. Case 1
     * reads surplus, so surplus must be set first: a surplus of "3" gives the bottom text 剩余3个推广位.
     * Cases 2 and 3 do not touch the bottom text, so any value left by an earlier type 1 call
     * stays.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 1:
                setButtonText("推广到房多多平台");
                setButtonBottomText("剩余" + getSurplus() + "个推广位");
                break;
            case 2:
                setButtonText("剩余0个推广位 不可再推广");
                break;
            case 3:
                setButtonText("查看详情");
                break;
        }
        notifyPropertyChanged(BR.type);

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
    public String getmHuXing() {
        return mHuXing;
    }

    public void setmHuXing(String mHuXing) {
        this.mHuXing = mHuXing;
        notifyPropertyChanged(BR.mHuXing);
    }

    @Bindable
    public String getmChaoXiang() {
        return mChaoXiang;
    }

    public void setmChaoXiang(String mChaoXiang) {
        this.mChaoXiang = mChaoXiang;
        notifyPropertyChanged(BR.mChaoXiang);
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
    public String getAllFloor() {
        return allFloor;
    }

    public void setAllFloor(String allFloor) {
        this.allFloor = allFloor;
        notifyPropertyChanged(BR.allFloor);
    }

    @Bindable
    public String getOnFloor() {
        return onFloor;
    }

    public void setOnFloor(String onFloor) {
        this.onFloor = onFloor;
        notifyPropertyChanged(BR.onFloor);
    }

    @Bindable
    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
        notifyPropertyChanged(BR.roomNo);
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
    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
        notifyPropertyChanged(BR.linkman);
    }

    @Bindable
    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
        notifyPropertyChanged(BR.linkmanPhone);
    }

    @Bindable
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        notifyPropertyChanged(BR.buttonText);
    }

    @Bindable
    public String getButtonBottomText() {
        return buttonBottomText;
    }

    public void setButtonBottomText(String buttonBottomText) {
        this.buttonBottomText = buttonBottomText;
        notifyPropertyChanged(BR.buttonBottomText);
    }

    @Bindable
    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
        notifyPropertyChanged(BR.surplus);
    }

    @Bindable
    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
        notifyPropertyChanged(BR.hostName);
    }

    @Bindable
    public String getHostPhont() {
        return hostPhont;
    }

    public void setHostPhont(String hostPhont) {
        this.hostPhont = hostPhont;
        notifyPropertyChanged(BR.hostPhont);
    }

    @Bindable
    public View.OnClickListener getOnBackClickListener() {
        return onBackClickListener;
    }

    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
        notifyPropertyChanged(BR.onBackClickListener);
    }

    /**
     * Click handler that the layout reads through the bindable getter above.
     */
    private View.OnClickListener onBackClickListener;

    @Bindable
    public boolean isTvRuleVisivle() {
        return tvRuleVisivle;
    }

    public void setTvRuleVisivle(boolean tvRuleVisivle) {
        this.tvRuleVisivle = tvRuleVisivle;
        notifyPropertyChanged(BR.tvRuleVisivle);
    }

    @Bindable
    public String getRuleText() {
        return ruleText;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
        notifyPropertyChanged(BR.ruleText);
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * vo and vo.getBaseInfo() are used without null checks; only the permission data may be null.
     */
    public void parseVo(ZfHouseVo vo) {
        setmHuXing(vo.getHuxingString());
        setArea(vo.getHouseAreaString());
        setOnFloor(vo.getFloorString());
        setmChaoXiang(vo.getRoomDirectionString());
        setPrice(vo.getHousePriceString());
        setPayment(vo.getPaymodeString());
        // Only the first host is read, and an empty name or phone leaves the previous value in
        // place.
        if (vo.getHosts() != null && vo.getHosts().size() > 0) {
            if (!TextUtils.isEmpty(vo.getHosts().get(0).getName())) {
                setHostName(vo.getHosts().get(0).getName());
            }
            if (!TextUtils.isEmpty(vo.getHosts().get(0).getPhone())) {
                setHostPhont(vo.getHosts().get(0).getPhone());
            }
        }
        // The parts are joined with no separators, and empty parts are skipped: cell "A", building
        // "3", empty unit and room "201" give "A3栋201".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(vo.getBaseInfo().getCellName())) {
            builder.append(vo.getBaseInfo().getCellName());
        }
        if (!TextUtils.isEmpty(vo.getBaseInfo().getBuildingNo())) {
            builder.append(vo.getBaseInfo().getBuildingNo() + "栋");
        }
        if (!TextUtils.isEmpty(vo.getBaseInfo().getUnitNo())) {
            builder.append(vo.getBaseInfo().getUnitNo() + "单元");
        }
        if (!TextUtils.isEmpty(vo.getBaseInfo().getRoomNo())) {
            builder.append(vo.getBaseInfo().getRoomNo());
        }
        setCellName(builder.toString());
        // Null permission or a disallowed promotion gives type 3. An allowed promotion with a null
        // or non-positive count gives type 2, and a positive count gives type 1.
        if (vo.getPermission() != null) {
            // 是否允许推广
            if (vo.getPermission().getAllowPop()) {
                if (vo.getPermission().getPopUsableCount() == null || vo.getPermission().getPopUsableCount() <= 0) {
                    setType(2);
                } else {
                    // Surplus is set before setType(1) because setType builds the bottom text from
                    // it; a count of 5 gives 剩余5个推广位.
                    setSurplus(vo.getPermission().getPopUsableCount() + "");
                    setType(1);
                }
            } else {
                setType(3);
            }
        } else {
            setType(3);
        }
        // Shows the rule link for types 1 and 2.
        setTvRuleVisivle(getType() == 3 ? false : true);

        // Type 3 leaves ruleText unchanged, since the link is hidden for it anyway.
        if (getType() == 1) {
            setRuleText("房多多推广规则");
        } else if (getType() == 2) {
            setRuleText("查看已推广房源");
        }
    }
}
