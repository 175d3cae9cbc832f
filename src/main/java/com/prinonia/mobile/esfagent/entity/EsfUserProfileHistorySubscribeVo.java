package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EsfUserProfileHistorySubscribeVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfUserProfileHistorySubscribeVo implements Serializable {

    private EsfUserProfileSimpleHouseVo houseSimpleDTO;
    /** The customer's comments on the viewing; the profile shows the first. */
    private List<EsfUserProfileCommentVo> commentList;

    public List<EsfUserProfileCommentVo> getCommentList() {
        return commentList;
    }

    public EsfUserProfileSimpleHouseVo getHouseSimpleDTO() {
        return houseSimpleDTO;
    }

    public void setHouseSimpleDTO(EsfUserProfileSimpleHouseVo houseSimpleDTO) {
        this.houseSimpleDTO = houseSimpleDTO;
    }
}
