/*
 * Gson maps the JSON key "results" onto the result list of CellVo entries for a rent property
 * query.
 */
package com.quavanor.app.entity;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RentPropertyResultVo implements Serializable {

    @SerializedName(value = "results")
    public List<CellVo> result;
}
