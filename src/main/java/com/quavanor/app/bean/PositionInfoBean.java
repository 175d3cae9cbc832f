/*
 * Holds a latitude and longitude pair as floats, both set once through the constructor.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class PositionInfoBean implements Serializable {

    public float latitude;
    public float longitude;

    public PositionInfoBean(float latitude, float longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
