/*
 * Supplies three progress rings for the month's figures: performance, orders opened and receipts.
 * Each ring has a progress, a maximum, a colour, a unit and a caption. The constructor fixes the
 * colours, units and captions. parseData then fills progress and maximum from one
 * AgentCalTradeAchivevementDtoBean. Every setter notifies its own BR id, so bound ring views
 * update field by field.
 */
package com.prinonia.mobile.esfagent.newagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.newagent.entity.XjjAgentDetailVo;

@SuppressWarnings("All")
public class XjjHomePageTaskVM extends BaseObservable {

    /**
     * Holds the last bean given to parseData, and is null before the first call.
     */
    private XjjAgentDetailVo.AgentCalTradeAchivevementDtoBean agentCalTradeAchivevementDtoBean;
    /**
     * The yeji fields back the 本月业绩 ring, daikan the 本月开单 ring and shishou the 本月实收 ring, as the
     * constructor's captions set.
     */
    private double yeji_progress;
    private double yeji_maxProgress;
    private int yeji_roundProgressColor;
    private String yeji_bottomtext;
    private String yeji_unit;
    private double daikan_progress;
    private double daikan_maxProgress;
    private int daikan_roundProgressColor;
    private String daikan_bottomtext;
    private String daikan_unit;
    private double shishou_progress;
    private double shishou_maxProgress;
    private int shishou_roundProgressColor;
    private String shishou_bottomtext;
    private String shishou_unit;

    /**
     * Only the fixed look is set here. Every progress and maximum stays 0.0 until parseData runs.
     */
    public XjjHomePageTaskVM() {

        // Color.parseColor turns each #RRGGBB string into an ARGB int with full alpha, and it
        // throws IllegalArgumentException on a malformed string.
        this.setYeji_roundProgressColor(Color.parseColor("#FC596B"));
        this.setYeji_unit("万");
        this.setYeji_bottomtext("本月业绩");

        this.setDaikan_roundProgressColor(Color.parseColor("#FFA54C"));
        this.setDaikan_unit("单");
        this.setDaikan_bottomtext("本月开单");

        this.setShishou_roundProgressColor(Color.parseColor("#6F9DFD"));
        this.setShishou_unit("万");
        this.setShishou_bottomtext("本月实收");
    }

    /**
     * bean must not be null, because its getters are called at once. Each ring's progress is set
     * before its maximum, so a bound view gets two separate notifications per ring.
     */
    public void parseData(XjjAgentDetailVo.AgentCalTradeAchivevementDtoBean bean) {
        this.agentCalTradeAchivevementDtoBean = bean;
        // Receivable is divided by 10000 to fit the 万 unit, for example 125000 gives 12.5. The
        // target is passed through unchanged.
        this.setYeji_progress(bean.getReceivable() / 10000d);
        this.setYeji_maxProgress(bean.getReceivableTarget());

        // Receipts are scaled the same way, for example 30000 gives 3.0, and the receipts target
        // is again left as it is.
        this.setShishou_progress(bean.getReceipts() / 10000d);
        this.setShishou_maxProgress(bean.getReceiptsTarget());

        // The order count and its target stay unscaled, in line with the 单 unit.
        this.setDaikan_progress(bean.getOrderNum());
        this.setDaikan_maxProgress(bean.getOrderNumTarget());
    }


    @Bindable
    public String getYeji_bottomtext() {
        return yeji_bottomtext;
    }

    public void setYeji_bottomtext(String yeji_bottomtext) {
        this.yeji_bottomtext = yeji_bottomtext;
        this.notifyPropertyChanged(BR.yeji_bottomtext);
    }

    @Bindable
    public double getYeji_maxProgress() {
        return yeji_maxProgress;
    }

    /**
     * The maximum is stored as given, with no check against the current progress.
     */
    public void setYeji_maxProgress(double yeji_maxProgress) {
        this.yeji_maxProgress = yeji_maxProgress;
        this.notifyPropertyChanged(BR.yeji_maxProgress);
    }

    @Bindable
    public double getYeji_progress() {
        return yeji_progress;
    }

    public void setYeji_progress(double yeji_progress) {
        this.yeji_progress = yeji_progress;
        this.notifyPropertyChanged(BR.yeji_progress);
    }

    @Bindable
    public int getYeji_roundProgressColor() {
        return yeji_roundProgressColor;
    }

    public void setYeji_roundProgressColor(int yeji_roundProgressColor) {
        this.yeji_roundProgressColor = yeji_roundProgressColor;
        this.notifyPropertyChanged(BR.yeji_roundProgressColor);
    }

    @Bindable
    public String getYeji_unit() {
        return yeji_unit;
    }

    public void setYeji_unit(String yeji_unit) {
        this.yeji_unit = yeji_unit;
        this.notifyPropertyChanged(BR.yeji_unit);
    }

    @Bindable
    public String getDaikan_bottomtext() {
        return daikan_bottomtext;
    }

    public void setDaikan_bottomtext(String daikan_bottomtext) {
        this.daikan_bottomtext = daikan_bottomtext;
        this.notifyPropertyChanged(BR.daikan_bottomtext);
    }

    @Bindable
    public double getDaikan_maxProgress() {
        return daikan_maxProgress;
    }

    public void setDaikan_maxProgress(double daikan_maxProgress) {
        this.daikan_maxProgress = daikan_maxProgress;
        this.notifyPropertyChanged(BR.daikan_maxProgress);
    }

    @Bindable
    public double getDaikan_progress() {
        return daikan_progress;
    }

    public void setDaikan_progress(double daikan_progress) {
        this.daikan_progress = daikan_progress;
        this.notifyPropertyChanged(BR.daikan_progress);
    }

    @Bindable
    public int getDaikan_roundProgressColor() {
        return daikan_roundProgressColor;
    }

    public void setDaikan_roundProgressColor(int daikan_roundProgressColor) {
        this.daikan_roundProgressColor = daikan_roundProgressColor;
        this.notifyPropertyChanged(BR.daikan_roundProgressColor);
    }

    @Bindable
    public String getDaikan_unit() {
        return daikan_unit;
    }

    public void setDaikan_unit(String daikan_unit) {
        this.daikan_unit = daikan_unit;
        this.notifyPropertyChanged(BR.daikan_unit);
    }

    @Bindable
    public String getShishou_bottomtext() {
        return shishou_bottomtext;
    }

    public void setShishou_bottomtext(String shishou_bottomtext) {
        this.shishou_bottomtext = shishou_bottomtext;
        this.notifyPropertyChanged(BR.shishou_bottomtext);
    }

    @Bindable
    public double getShishou_maxProgress() {
        return shishou_maxProgress;
    }

    public void setShishou_maxProgress(double shishou_maxProgress) {
        this.shishou_maxProgress = shishou_maxProgress;
        this.notifyPropertyChanged(BR.shishou_maxProgress);
    }

    @Bindable
    public double getShishou_progress() {
        return shishou_progress;
    }

    public void setShishou_progress(double shishou_progress) {
        this.shishou_progress = shishou_progress;
        this.notifyPropertyChanged(BR.shishou_progress);
    }

    @Bindable
    public int getShishou_roundProgressColor() {
        return shishou_roundProgressColor;
    }

    public void setShishou_roundProgressColor(int shishou_roundProgressColor) {
        this.shishou_roundProgressColor = shishou_roundProgressColor;

        this.notifyPropertyChanged(BR.shishou_roundProgressColor);

    }

    @Bindable
    public String getShishou_unit() {
        return shishou_unit;
    }

    public void setShishou_unit(String shishou_unit) {
        this.shishou_unit = shishou_unit;
        this.notifyPropertyChanged(BR.shishou_unit);
    }
}
