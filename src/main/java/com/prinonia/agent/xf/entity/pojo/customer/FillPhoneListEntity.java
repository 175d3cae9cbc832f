/*
 * Serializable wrapper holding a list of FillPhoneEntity items in completeHideMobileDtos.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;
import java.util.List;

public class FillPhoneListEntity implements Serializable {
    public List<FillPhoneEntity> completeHideMobileDtos;
}
