/*
 * Binds one row of a district ranking list: setData copies the entity's district name, a 30-day
 * view-count label and a one-based rank into observable fields the row layout reads.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;

public class DistrictItemViewModel extends BaseAdapterViewModel<NieghourhoodSortEntity> {
    public final ObservableField<String> district = new ObservableField<>();
    public final ObservableField<String> browseNumStr = new ObservableField<>();
    public final ObservableField<String> sortNumStr = new ObservableField<>();
    public NieghourhoodSortEntity myStorePropertyEntity;

    public DistrictItemViewModel() {
    }

    @Override
    public void setData(int position, NieghourhoodSortEntity myStorePropertyEntity) {
        this.myStorePropertyEntity = myStorePropertyEntity;
        district.set(this.myStorePropertyEntity.getDistrictName());
        // A count of zero takes the else branch, which writes the same text the if branch would
        // give, so the label always ends in the number.
        if(this.myStorePropertyEntity.getPv30d()!=0){
            browseNumStr.set("30天浏览量"+ this.myStorePropertyEntity.getPv30d());
        }else{
            browseNumStr.set("30天浏览量0");
        }
        // Evaluation runs left to right, so position plus one is added before the empty string
        // turns it into text: position 4 shows "5".
        sortNumStr.set(position+1+"");
    }


}
