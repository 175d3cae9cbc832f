/*
 * Stores the house object and lock status passed to parseAddHouseVo, replacing any earlier pair;
 * it has no other logic.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;

public class PublishHouseVM extends BaseViewModel {

    EsfAddHouseVo addHouseVo;
    int lockStatus;


    public void parseAddHouseVo(EsfAddHouseVo esfAddHouseVo, int lockStatus) {
        this.addHouseVo = esfAddHouseVo;
        this.lockStatus = lockStatus;
    }
}
