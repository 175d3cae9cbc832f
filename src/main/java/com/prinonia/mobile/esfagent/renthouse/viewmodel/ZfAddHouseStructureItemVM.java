/*
 * Backs the layout, area and orientation form item when adding a rental house. The constructor
 * wires two ChooseHousePropertyUtil pickers: clicking a field opens its picker seeded with the
 * current values, and the picker's callback writes the choice back. parseData loads a ZfHouseVo
 * and records lendType, and getData later writes the edited values into a ZfHouseVo, so parseData
 * must run first or lendType stays 0 and the base-info branch is used. Area and orientation come
 * from the room fields when lendType is 2 and from the base info otherwise.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.ZfItemAddHouseStructureBinding;
import com.prinonia.mobile.esfagent.publishhouse.EsfHouseConstants;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseBaseInfoVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.utils.ChooseHousePropertyUtil;
import com.prinonia.mobile.esfagent.utils.Toolkit;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 户型 面积 朝向
 */
public class ZfAddHouseStructureItemVM extends BaseObservable {

    private String titleForHuxing;
    private String titleForArea;
    private String titleForOrientation; // 朝向

    // 户型
    private int shi = 0;
    /**
     * Together with shi and wei, these counts raise no change notification; the view sees them
     * only through the formatted huxing string, so callers must call setHuxing after changing
     * them.
     */
    private int ting = 0;
    private int wei = 0;
    private String huxing;

    // 面积
    private String area;

    // 朝向
    private int orientation = 0;
    /**
     * The numeric orientation code raises no notification; this description is the bindable text,
     * and it is set together with the code.
     */
    private String orientationDescription;

    // 为 2 时面积和朝向取自房间，否则取自房源基本信息
    private int lendType;

    /**
     * Kept in fields so that every click hands the same callback to the picker.
     */
    private ChooseHousePropertyUtil.OnHuxingSelectedListener onHuxingSelectedListener;
    private View.OnClickListener onHouseHuxingClickListener;

    private View.OnClickListener onHouseOrientationClickListener;
    private ChooseHousePropertyUtil.OnSingleSeletetedListener onOrientationSelectedListener;

    public ZfAddHouseStructureItemVM(String titleForHuxing, String titleForArea,
                                     String titleForOrientation,
                                     ZfItemAddHouseStructureBinding binding) {
        setTitleForHuxing(titleForHuxing);
        setTitleForArea(titleForArea);
        setTitleForOrientation(titleForOrientation);

        /** 设定户型/朝向 */
        onHuxingSelectedListener = new ChooseHousePropertyUtil.OnHuxingSelectedListener() {
            @Override
            public void onSelected(int shi, int ting, int wei, String huxing) {
                setShi(shi);
                setTing(ting);
                setWei(wei);
                setHuxing(huxing);
            }
        };
        setOnHouseHuxingClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick reports the click before the picker opens.
                VdsAgent.onClick(this, v);
                // The picker opens with the current counts, so a second click starts from the last
                // choice.
                ChooseHousePropertyUtil.chooseHouseHuxing(v.getContext(), getShi(),
                        getTing(), getWei(),
                        onHuxingSelectedListener);
            }
        });

        onOrientationSelectedListener = new ChooseHousePropertyUtil.OnSingleSeletetedListener() {
            @Override
            public void onSelected(int orientation, String orientDescrption) {
                // The code and its text are set together, since only the text notifies the view.
                setOrientation(orientation);
                setOrientationDescription(orientDescrption);
            }
        };
        setOnHouseOrientationClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ChooseHousePropertyUtil.chooseHouseOrientation(v.getContext(),
                        getOrientation(), onOrientationSelectedListener);
            }
        });

        // The binding is used only here, to install Toolkit's decimal input rule on the area
        // field; nothing reads it after construction.
        Toolkit.setDecimalRulesInput(binding.editArea, 7, 2);
    }

    public void parseData(ZfHouseVo data, int lendType) {
        this.lendType = lendType;
        if (data != null) {
            ZfHouseBaseInfoVo baseInfo = data.getBaseInfo();
            if (baseInfo != null) {
                // The layout is loaded only when shi is positive; a null ting or wei then counts
                // as 0, and setHuxing() rebuilds the displayed string from the three counts.
                if (baseInfo.getShi() != null && baseInfo.getShi() > 0) {
                    setShi(baseInfo.getShi());
                    setTing(baseInfo.getTing() != null ? baseInfo.getTing() : 0);
                    setWei(baseInfo.getWei() != null ? baseInfo.getWei() : 0);
                    setHuxing();
                }

                if (lendType == 2) {
                    // 房间面积 + 朝向
                    if (data.getRoomArea() != null && data.getRoomArea() > 0) {
                        setArea(String.valueOf(data.getRoomArea()));
                    }
                    if (data.getRoomDirection() != null && data.getRoomDirection() > 0) {
                        setOrientation(data.getRoomDirection());
                        // Direction codes are 1-based, so code 3 reads ORIENTATION_GROUP[2]. A
                        // zero or null code skips both setters and leaves the previous orientation
                        // in place.
                        setOrientationDescription(EsfHouseConstants.ORIENTATION_GROUP[data.getRoomDirection()
                                - 1]);
                    }
                } else {
                    // 房源面积 + 朝向
                    if (baseInfo.getArea() != null && baseInfo.getArea() > 0) {
                        setArea(String.valueOf(baseInfo.getArea()));
                    }
                    if (baseInfo.getDirection() != null && baseInfo.getDirection() > 0) {
                        setOrientation(baseInfo.getDirection());
                        setOrientationDescription(EsfHouseConstants.ORIENTATION_GROUP[baseInfo
                                .getDirection() - 1]);
                    }
                }
            }
        }
    }

    /**
     * Writes the form back into the given record and returns that same object, and a null argument
     * returns null. The layout counts are written every time, and a missing base info is created
     * and attached at the end.
     */
    public ZfHouseVo getData(ZfHouseVo data) {
        if (data != null) {
            ZfHouseBaseInfoVo baseInfo = data.getBaseInfo();
            if (baseInfo == null) {
                baseInfo = new ZfHouseBaseInfoVo();
            }
            baseInfo.setShi(getShi() >= 0 ? getShi() : null);
            baseInfo.setTing(getTing() >= 0 ? getTing() : null);
            baseInfo.setWei(getWei() >= 0 ? getWei() : null);

            // The lendType recorded by parseData decides whether area and direction go to the room
            // fields or to the base info; the other pair is left untouched.
            if (lendType == 2) {
                // Empty area text becomes null, while non-numeric text makes Double.parseDouble
                // throw NumberFormatException. An orientation of 0, its initial value, is stored
                // as null.
                data.setRoomArea(!TextUtils.isEmpty(getArea()) ? Double.parseDouble(getArea()) : null);
                data.setRoomDirection(getOrientation() > 0 ? getOrientation() : null);
            } else {
                baseInfo.setArea(!TextUtils.isEmpty(getArea()) ? Double.parseDouble(getArea()) : null);
                baseInfo.setDirection(getOrientation() > 0 ? getOrientation() : null);
            }
            // Set even when baseInfo came from the record, so that a newly created one is
            // attached.
            data.setBaseInfo(baseInfo);
        }
        return data;
    }

    // =================getter setter===================

    @Bindable
    public String getTitleForHuxing() {
        return titleForHuxing;
    }

    public void setTitleForHuxing(String titleForHuxing) {
        this.titleForHuxing = titleForHuxing;
        notifyPropertyChanged(BR.titleForHuxing);
    }

    @Bindable
    public String getTitleForArea() {
        return titleForArea;
    }

    public void setTitleForArea(String titleForArea) {
        this.titleForArea = titleForArea;
        notifyPropertyChanged(BR.titleForArea);
    }

    @Bindable
    public String getTitleForOrientation() {
        return titleForOrientation;
    }

    public void setTitleForOrientation(String titleForOrientation) {
        this.titleForOrientation = titleForOrientation;
        notifyPropertyChanged(BR.titleForOrientation);
    }

    public int getShi() {
        return shi;
    }

    public void setShi(int shi) {
        this.shi = shi;
    }

    public int getTing() {
        return ting;
    }

    public void setTing(int ting) {
        this.ting = ting;
    }

    public int getWei() {
        return wei;
    }

    public void setWei(int wei) {
        this.wei = wei;
    }

    @Bindable
    public String getHuxing() {
        return huxing;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
        notifyPropertyChanged(BR.huxing);
    }

    /**
     * Formats shi, ting and wei through ZfPublishHouseHelper.getHuxingStr and publishes the text;
     * call it after changing the counts directly.
     */
    public void setHuxing() {
        setHuxing(ZfPublishHouseHelper.getHuxingStr(getShi(), getTing(), getWei()));
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Stores the code only; pair it with setOrientationDescription so the view changes.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Bindable
    public String getOrientationDescription() {
        return orientationDescription;
    }

    public void setOrientationDescription(String orientationDescription) {
        this.orientationDescription = orientationDescription;
        notifyPropertyChanged(BR.orientationDescription);
    }

    @Bindable
    public View.OnClickListener getOnHouseHuxingClickListener() {
        return onHouseHuxingClickListener;
    }

    public void setOnHouseHuxingClickListener(View.OnClickListener onHouseHuxingClickListener) {
        this.onHouseHuxingClickListener = onHouseHuxingClickListener;
        notifyPropertyChanged(BR.onHouseHuxingClickListener);
    }

    @Bindable
    public View.OnClickListener getOnHouseOrientationClickListener() {
        return onHouseOrientationClickListener;
    }

    public void setOnHouseOrientationClickListener(View.OnClickListener onHouseOrientationClickListener) {
        this.onHouseOrientationClickListener = onHouseOrientationClickListener;
        notifyPropertyChanged(BR.onHouseOrientationClickListener);
    }
}
