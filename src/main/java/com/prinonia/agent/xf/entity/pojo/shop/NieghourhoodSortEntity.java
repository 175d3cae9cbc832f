/*
 * Holds one row of a neighbourhood ranking: a cell's id and name, its district id and name, an
 * agent count, an online count and a 30-day pv figure. Each field has a plain getter and setter
 * with no validation.
 */
package com.prinonia.agent.xf.entity.pojo.shop;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class NieghourhoodSortEntity extends BaseVo {

    /**
     * Numeric fields start at 0 and strings at null until a setter runs, so an id that was never
     * set reads as 0.
     */
    private long cellId;
    private String cellName;
    private long countAgent;
    private long districtId;
    private String districtName;
    private long onlineCount;
    /**
     * This is declared int while the other counts are long, so it cannot hold values above
     * Integer.MAX_VALUE.
     */
    private int pv30d;

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getPv30d() {
        return pv30d;
    }

    public void setPv30d(int pv30d) {
        this.pv30d = pv30d;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public long getCellId() {
        return cellId;
    }

    public void setCellId(long cellId) {
        this.cellId = cellId;
    }

    public long getCountAgent() {
        return countAgent;
    }

    public void setCountAgent(long countAgent) {
        this.countAgent = countAgent;
    }

    public long getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(long onlineCount) {
        this.onlineCount = onlineCount;
    }
}
