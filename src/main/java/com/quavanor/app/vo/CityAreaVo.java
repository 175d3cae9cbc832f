/*
 * Represents a city area with its id, building count, name and a selection flag used by a picker.
 * Its constructors build it as blank, from a name alone, or from an area response entry.
 */
package com.quavanor.app.vo;

import com.quavanor.api.protocol.AreaResponse;
import com.quavanor.mobile.model.HasId;

public class CityAreaVo extends BaseVo implements HasId {

    private static final long serialVersionUID = 1L;
    public int cityId;

    public long id;// 编号
    public int houseCount;// 楼盘数量
    public String name;// 地区
    public boolean isSelect;// 是否选中

    /**
     * Starts as an unselected area with id 0 and no buildings.
     */
    public CityAreaVo() {
        this.id = 0L;
        this.houseCount = 0;
        this.isSelect = false;
    }

    /**
     * Sets only the name; the id stays 0.
     */
    public CityAreaVo(String param) {
        this.name = param;
    }

    @Override
    public Long getId() {
        // The long id is boxed to a Long.
        return id;
    }

    /**
     * 从接口返回实体转换过来的实体
     */
    public CityAreaVo(AreaResponse.Result.Area area) {
        super();
        // If any getter throws, the exception is printed, and fields already copied keep their
        // values while the rest stay at their defaults.
        try {
            this.name = area.getName();
            this.id = area.getId();
            this.houseCount = area.getHouseCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
