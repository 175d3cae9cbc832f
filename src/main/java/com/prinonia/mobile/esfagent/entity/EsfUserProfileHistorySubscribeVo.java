package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfUserProfileHistorySubscribeVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfUserProfileHistorySubscribeVo implements Serializable {

    private EsfUserProfileSimpleHouseVo houseSimpleDTO;

    public EsfUserProfileSimpleHouseVo getHouseSimpleDTO() {
        return houseSimpleDTO;
    }

    public void setHouseSimpleDTO(EsfUserProfileSimpleHouseVo houseSimpleDTO) {
        this.houseSimpleDTO = houseSimpleDTO;
    }
}
