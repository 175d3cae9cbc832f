/*
 * Event carrying one EsfHouseListSearchVo, with a getter and setter so a receiver can read or
 * replace the search object.
 */
package com.prinonia.mobile.esfagent.event;

import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;

public class RecommendHouseSuccessEvent {

    EsfHouseListSearchVo searchVo;

    public RecommendHouseSuccessEvent(EsfHouseListSearchVo searchVo) {
        this.searchVo = searchVo;
    }

    public EsfHouseListSearchVo getSearchVo() {
        return searchVo;
    }

    public void setSearchVo(EsfHouseListSearchVo searchVo) {
        this.searchVo = searchVo;
    }
}
