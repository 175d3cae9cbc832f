/*
 * City area entry for a selectable list, holding id, name, house count, city and a selection flag,
 * with getId exposing the id through IAdapterData.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class CityAreaVo extends BaseVo implements IAdapterData {
    private static final long serialVersionUID = 1L;

    public long id = 0;
    public String name;
    public int houseCount = 0;
    public int cityId;
    public boolean isSelect = false;

    public CityAreaVo(){}

    public CityAreaVo(String name) {
        this.name = name;
    }

    @Override
    public Long getId() {
        // Autoboxes the primitive id into a Long, so the result is never null and is 0 when unset.
        return id;
    }
}
