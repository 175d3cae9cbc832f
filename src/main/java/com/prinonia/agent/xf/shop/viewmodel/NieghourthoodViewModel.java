/*
 * Formats one row of the neighbourhood ranking list. The constructor feeds an empty entity at
 * index 0 through setData, so every bound field holds a value before an adapter supplies real
 * data. setData copies the name, turns three counters into labelled strings and derives the rank
 * from the list position.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;

public class NieghourthoodViewModel extends BaseAdapterViewModel<NieghourhoodSortEntity> {


    public final ObservableField<String> district = new ObservableField<String>();
    public final ObservableField<String> browseNumStr = new ObservableField<String>();
    public final ObservableField<String> onSaleNumStr = new ObservableField<String>();
    public final ObservableField<String> expertNumStr = new ObservableField<String>();
    public final ObservableField<String> sortNumStr = new ObservableField<String>();
    /**
     * Keeps the last entity given to setData, for binding or clicks.
     */
    public NieghourhoodSortEntity myStorePropertyEntity;

    public NieghourthoodViewModel() {
        setData(0, new NieghourhoodSortEntity());
    }


    @Override
    public void setData(int index, NieghourhoodSortEntity data) {
        myStorePropertyEntity = data;
        district.set(data.getCellName());
        // A zero count gives an empty string, so the row shows no "0" label; the same rule applies
        // to the on-sale and expert counts below.
        if(data.getPv30d()!=0){
            browseNumStr.set("30天浏览量" + data.getPv30d());
        }else{
            browseNumStr.set("");
        }
        if(data.getOnlineCount()!=0){
            onSaleNumStr.set("在架房源" + data.getOnlineCount());
        }else{
            onSaleNumStr.set("");
        }
        if(data.getCountAgent()!=0){
            expertNumStr.set("网商认证专家" + data.getCountAgent());
        }else{
            expertNumStr.set("");
        }
        // The rank is 1-based: for example, index 0 shows "1" and index 9 shows "10".
        sortNumStr.set(index + 1 + "");

    }
}
