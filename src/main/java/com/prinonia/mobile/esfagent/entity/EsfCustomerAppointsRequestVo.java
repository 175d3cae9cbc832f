/*
 * Models a payload that lists appointment details alongside summary statistics. appointCellList
 * fills a list of EsfAppointDetailVo, and appointStatistics fills the nested EsfAppointStatistics.
 * It does not extend BaseVo. Both getters return null when their key is absent. The list getter
 * returns the stored ArrayList itself, so changes a caller makes to it show up in this object.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EsfCustomerAppointsRequestVo {

    @SerializedName("appointCellList")
    private ArrayList<EsfAppointDetailVo> mAppointDetailVos;
    @SerializedName("appointStatistics")
    private EsfAppointStatistics mAppointStatistics;

    public ArrayList<EsfAppointDetailVo> getAppointDetailVos() {
        return mAppointDetailVos;
    }

    public void setAppointDetailVos(ArrayList<EsfAppointDetailVo> mAppointDetailVos) {
        this.mAppointDetailVos = mAppointDetailVos;
    }

    public EsfAppointStatistics getAppointStatistics() {
        return mAppointStatistics;
    }

    public void setAppointStatistics(EsfAppointStatistics mAppointStatistics) {
        this.mAppointStatistics = mAppointStatistics;
    }

    /**
     * Declared static so that Gson can create it without an enclosing instance, which a non-static
     * inner class would need. Each of its three counts is 0 when its key is missing.
     */
    public static class EsfAppointStatistics {
        @SerializedName("bannerText")
        private String bannerText;
        @SerializedName("appointCnt")
        private int appointCnt;
        @SerializedName("cellCnt")
        private int cellCnt;
        @SerializedName("houseCnt")
        private int houseCnt;

        public String getBannerText() {
            return bannerText;
        }

        public void setBannerText(String bannerText) {
            this.bannerText = bannerText;
        }

        public int getAppointCnt() {
            return appointCnt;
        }

        public void setAppointCnt(int appointCnt) {
            this.appointCnt = appointCnt;
        }

        public int getCellCnt() {
            return cellCnt;
        }

        public void setCellCnt(int cellCnt) {
            this.cellCnt = cellCnt;
        }

        public int getHouseCnt() {
            return houseCnt;
        }

        public void setHouseCnt(int houseCnt) {
            this.houseCnt = houseCnt;
        }
    }
}
