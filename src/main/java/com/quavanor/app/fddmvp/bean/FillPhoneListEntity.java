/*
 * Holds the list of fill-phone entries returned together as one payload.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.List;

//填号实体
public class FillPhoneListEntity implements Serializable {

    public List<FillPhoneEntity> completeHideMobileDtos;


}
