// Stand-in for the Getui push SDK (not served by any registry): only the members this project calls; no network.
package com.igexin.sdk;

public class Tag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
