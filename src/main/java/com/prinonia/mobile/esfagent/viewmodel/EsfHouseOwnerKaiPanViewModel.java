/*
 * Holds the text, ids, picture and click handlers for one kai pan row, bound through
 * item_house_owner_kaipan by EsfHouseOwnerInfoViewModel. Instead of the inherited listener
 * storage, it keeps its own PropertyChangeRegistry. addOnPropertyChangedCallback registers
 * callbacks into that registry, and every setter notifies through the private notifyChange(int).
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

public class EsfHouseOwnerKaiPanViewModel extends BaseObservable {
    String name;
    String storeName;
    long kaiPanAgentId;
    long dianZhangAgentId;
    String picture;
    View.OnClickListener onCallKaiPanRenClicklisterner;
    View.OnClickListener onCallDianZhangClicklisterner;

    /**
     * Returns the same mipmap resource id for every instance; it is not backed by a stored field.
     */
    public int getDefaultId(){
        return R.mipmap.esf_icon_chat_member_default_head;
    }
    @Bindable
    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
        notifyChange(BR.picture);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    @Bindable
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
        notifyChange(BR.storeName);
    }

    @Bindable
    public long getKaiPanAgentId() {
        return kaiPanAgentId;
    }

    public void setKaiPanAgentId(long kaiPanAgentId) {
        this.kaiPanAgentId = kaiPanAgentId;
        notifyChange(BR.kaiPanAgentId);
    }

    @Bindable
    public long getDianZhangAgentId() {
        return dianZhangAgentId;
    }

    public void setDianZhangAgentId(long dianZhangAgentId) {
        this.dianZhangAgentId = dianZhangAgentId;
        notifyChange(BR.dianZhangAgentId);
    }

    @Bindable
    public View.OnClickListener getOnCallKaiPanRenClicklisterner() {
        return onCallKaiPanRenClicklisterner;
    }

    public void setOnCallKaiPanRenClicklisterner(View.OnClickListener onCallKaiPanRenClicklisterner) {
        this.onCallKaiPanRenClicklisterner = onCallKaiPanRenClicklisterner;
        notifyChange(BR.onCallKaiPanRenClicklisterner);
    }

    @Bindable
    public View.OnClickListener getOnCallDianZhangClicklisterner() {
        return onCallDianZhangClicklisterner;
    }

    public void setOnCallDianZhangClicklisterner(View.OnClickListener onCallDianZhangClicklisterner) {
        this.onCallDianZhangClicklisterner = onCallDianZhangClicklisterner;
        notifyChange(BR.onCallDianZhangClicklisterner);
    }

    /**
     * Because the field is transient, Java serialization skips it and it may be null afterwards.
     * For that reason notifyChange and add create it on demand, and remove does nothing when it is
     * null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Takes a BR property id, so it overloads the inherited no-argument notifyChange rather than
     * overriding it.
     */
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

    /**
     * EsfHouseOwnerInfoViewModel sets this to "店长" alone, or to "店长" followed by the dianzhang
     * name.
     */
    String storeManagerName;

    @Bindable
    public String getStoreManagerName() {
        return storeManagerName;
    }

    public void setStoreManagerName(String storeManagerName) {
        this.storeManagerName = storeManagerName;
        notifyChange(BR.storeManagerName);
    }
}
