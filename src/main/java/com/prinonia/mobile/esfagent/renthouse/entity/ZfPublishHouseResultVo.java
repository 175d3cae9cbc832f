/*
 * Carries one nullable Long, rentId, read from the JSON key of the same name by Gson, on top of
 * BaseVo's fields.
 */
package com.prinonia.mobile.esfagent.renthouse.entity;

import com.prinonia.mobile.esfagent.entity.BaseVo;
import com.google.gson.annotations.SerializedName;

public class ZfPublishHouseResultVo extends BaseVo {
    @SerializedName("rentId")
    private Long rentId;

    public Long getRentId() {
        return rentId;
    }

    public void setRentId(Long rentId) {
        this.rentId = rentId;
    }
}
