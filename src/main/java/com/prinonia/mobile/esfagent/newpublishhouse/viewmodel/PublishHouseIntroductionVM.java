/*
 * Holds the house object and lock status given at construction and returns them through getters,
 * with no other logic.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;

public class PublishHouseIntroductionVM extends BaseViewModel{

    EsfAddHouseVo esfAddHouseVo;
    int lockStatus;

    public PublishHouseIntroductionVM(EsfAddHouseVo esfAddHouseVo,int lockStatus) {
        this.esfAddHouseVo = esfAddHouseVo;
        this.lockStatus = lockStatus;
    }

    public EsfAddHouseVo getEsfAddHouseVo() {
        return esfAddHouseVo;
    }

    public int getLockStatus() {
        return lockStatus;
    }
}
