package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

/**
 * A residential estate (cell) with its addresses (JSON names as the fields); cellLockStatus 1 means locked.
 */
public class CellVo implements Serializable {

    private long cellId;
    private String cellName;
    private String districtName;
    private String sectionName;
    private String cellAddress;
    private int cellLockStatus;
    private Double cellPrice;
    private String coverImage;
    private int houseCount;
    private Integer rentStatus;
    private List<CellAddress> addressList;

    public long getCellId() {
        return cellId;
    }

    public void setCellId(long cellId) {
        this.cellId = cellId;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getCellAddress() {
        return cellAddress;
    }

    public void setCellAddress(String cellAddress) {
        this.cellAddress = cellAddress;
    }

    public int getCellLockStatus() {
        return cellLockStatus;
    }

    public void setCellLockStatus(int cellLockStatus) {
        this.cellLockStatus = cellLockStatus;
    }

    public Double getCellPrice() {
        return cellPrice;
    }

    public void setCellPrice(Double cellPrice) {
        this.cellPrice = cellPrice;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public Integer getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(Integer rentStatus) {
        this.rentStatus = rentStatus;
    }

    public List<CellAddress> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<CellAddress> addressList) {
        this.addressList = addressList;
    }

    /** The address names joined with "、", e.g. "1号、3号"; the cell's address when there are none. */
    public String getAddressString() {
        if (addressList == null || addressList.isEmpty()) {
            return cellAddress == null ? "" : cellAddress;
        }
        StringBuilder sb = new StringBuilder();
        for (CellAddress address : addressList) {
            if (address == null || address.getAddressName() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(address.getAddressName());
        }
        return sb.toString();
    }

    /** One address (street number) of the cell. */
    public static class CellAddress implements Serializable {
        private long addressId;
        private String addressName;
        private int houseCount;

        public long getAddressId() {
            return addressId;
        }

        public void setAddressId(long addressId) {
            this.addressId = addressId;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public int getHouseCount() {
            return houseCount;
        }

        public void setHouseCount(int houseCount) {
            this.houseCount = houseCount;
        }
    }

}
