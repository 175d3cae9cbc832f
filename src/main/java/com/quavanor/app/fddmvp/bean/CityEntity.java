/*
 * Holds a city id and name; getText turns a null name into an empty string so callers never
 * receive null.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

public class CityEntity implements Serializable {

    public String id;
    public String name;

    public String getText() {
        return name == null ? "" : name;
    }
}
