// Stand-in for the Baidu location SDK (not served by any registry): only the members this project calls.
package com.baidu.location;

/** How the client locates: mode, coordinate type, interval in ms, address wanted. */
public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public LocationMode mode = LocationMode.Hight_Accuracy;
    public String coorType = "gcj02";
    public String addrType;
    public String prodName;
    public int scanSpan;
    public boolean needAddress;
    public boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) { this.mode = mode; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setAddrType(String addrType) { this.addrType = addrType; }
    public void setProdName(String prodName) { this.prodName = prodName; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public void setNeedDeviceDirect(boolean needDeviceDirect) { this.needDeviceDirect = needDeviceDirect; }
}
