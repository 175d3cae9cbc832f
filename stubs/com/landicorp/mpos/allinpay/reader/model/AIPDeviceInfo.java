// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

import java.io.Serializable;

/** A reader found by the search: its model name (which picks the reader factory) and address. */
public class AIPDeviceInfo implements Serializable {
    private String name;
    private String identifier;

    public AIPDeviceInfo() {
    }

    public AIPDeviceInfo(String name, String identifier) {
        this.name = name;
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
