// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

import java.io.Serializable;

/** What the reader tells about itself. */
public class MPosAIPDeviceInfo implements Serializable {
    private String deviceSN;
    private String hardwareSN;
    private String productType;
    private String deviceSoftVer;
    private Capability capability = new Capability();

    public static class Capability implements Serializable {
        private boolean supportElecSign;

        public boolean isSupportElecSign() {
            return supportElecSign;
        }

        public void setSupportElecSign(boolean supportElecSign) {
            this.supportElecSign = supportElecSign;
        }
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getHardwareSN() {
        return hardwareSN;
    }

    public void setHardwareSN(String hardwareSN) {
        this.hardwareSN = hardwareSN;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getDeviceSoftVer() {
        return deviceSoftVer;
    }

    public void setDeviceSoftVer(String deviceSoftVer) {
        this.deviceSoftVer = deviceSoftVer;
    }

    public Capability getCapability() {
        return capability;
    }

    public void setCapability(Capability capability) {
        this.capability = capability;
    }
}
