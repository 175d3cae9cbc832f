/*
 * Bindable form state for publishing a house: price, area, room counts, heading and property year,
 * each -1 until chosen. It keeps its listeners in its own PropertyChangeRegistry by overriding add
 * and remove. Every setter notifies through the private notifyChange, so the callbacks registered
 * on this object are the ones that hear changes. Each of the three room setters rebuilds the
 * houseType label from all three counts.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.prinonia.mobile.esfagent.BR;

public class EsfPublishHouseViewModel extends BaseObservable {

    double price = -1;
    double area = -1;
    int shi = -1;
    String houseType;
    String formatHeading;
    String formatProprityYear;
    int ting = -1;
    int wei = -1;
    int heading = -1;
    int proprityYear = -1;

    public enum ClickType {
        HUXING,//户型
        CHAOXIANG,//朝向
        CHANZHENG,//产证
        FANGWULEIXING,//房屋类型
        CHANGQUAN,//产权
        BUILDINGYEAR//建筑年代
    }

    @Bindable
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
        notifyChange(BR.price);
    }

    @Bindable
    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
        notifyChange(BR.area);
    }

    @Bindable
    public int getShi() {
        return shi;
    }

    public void setShi(int shi) {
        this.shi = shi;
        notifyChange(BR.shi);
        // houseType shows shi plus one, with ting and wei as stored. Example: shi 1, ting 2 and
        // wei 1 give "2室2厅1卫". A count not yet set still reads -1, so shi 2 alone gives
        // "3室-1厅-1卫".
        houseType = (getShi() + 1) + "室" + getTing() + "厅" + getWei() + "卫";
        notifyChange(BR.houseType);
    }

    @Bindable
    public int getTing() {
        return ting;
    }

    public void setTing(int ting) {
        this.ting = ting;
        notifyChange(BR.ting);
        houseType = (getShi() + 1) + "室" + getTing() + "厅" + getWei() + "卫";
        notifyChange(BR.houseType);
    }

    @Bindable
    public int getWei() {
        return wei;
    }

    public void setWei(int wei) {
        this.wei = wei;
        houseType = (getShi() + 1) + "室" + getTing() + "厅" + getWei() + "卫";
        notifyChange(BR.wei);
        notifyChange(BR.houseType);
    }


    @Bindable
    public int getHeading() {
        return heading;
    }

    public void setHeading(int heading) {
        this.heading = heading;
        notifyChange(BR.heading);
    }

    @Bindable
    public int getProprityYear() {
        return proprityYear;
    }

    public void setProprityYear(int proprityYear) {

        this.proprityYear = proprityYear;
        notifyChange(BR.proprityYear);
    }

    /**
     * transient keeps it out of Java serialization. notifyChange and addOnPropertyChangedCallback
     * recreate it whenever it is null, and removing a callback does nothing while it is null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public String getHouseType() {
        return houseType;
    }

    @Bindable
    public String getFormatHeading() {
        return formatHeading;
    }

}
