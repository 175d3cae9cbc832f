/*
 * Holds two customer-stat snapshots from the store record and shows one at a time: entry 0 as the
 * 30-day view and entry 1 as the all-time view, with checkData switching between them.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.entity.MyStoreCustStatVo;

import java.util.List;

public class ShopMainCustomerVM extends BaseAdapterViewModel<MyStoreAgentVo> {

    public ObservableField<MyStoreCustStatVo> myStoreAgentVo = new ObservableField<MyStoreCustStatVo>();

    public MyStoreCustStatVo datasFor30Day;
    public MyStoreCustStatVo datasForAll;

    /**
     * A null list, or one shorter than two, leaves the matching snapshot field from an earlier
     * call unchanged; the 30-day snapshot is shown first each time.
     */
    public void setData(int pos, MyStoreAgentVo detail) {
        List<MyStoreCustStatVo> myStoreCustStatDTOs = detail.getMyStoreCustStatDTOs();
        if (myStoreCustStatDTOs != null) {
            if (myStoreCustStatDTOs.size() > 0) {
                datasFor30Day = myStoreCustStatDTOs.get(0);
            }

            if (myStoreCustStatDTOs.size() > 1) {
                datasForAll = myStoreCustStatDTOs.get(1);
            }
        }
        myStoreAgentVo.set(datasFor30Day);
    }

    /**
     * Any selection other than 0 or 1 is ignored.
     */
    public void checkData(int selected) {
        switch (selected) {
            case 0:
                myStoreAgentVo.set(datasFor30Day);
                break;
            case 1:
                myStoreAgentVo.set(datasForAll);
                break;
        }
    }

}
