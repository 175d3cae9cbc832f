package com.norvedex.core.model;

/** A firmware update entry of the update XML: vendor, device, version, download URL, notes. */
public class UpdateData {
    private String vendorName;
    private String deviceName;
    private String version;
    private String url;
    private String scription;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScription() {
        return scription;
    }

    public void setScription(String scription) {
        this.scription = scription;
    }
}
