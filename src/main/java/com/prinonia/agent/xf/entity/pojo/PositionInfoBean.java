package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
 * Coordinates are stored as float, which limits their precision.
 */
public class PositionInfoBean implements Serializable {
    public float latitude;
    public float longitude;
    public PositionInfoBean(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
