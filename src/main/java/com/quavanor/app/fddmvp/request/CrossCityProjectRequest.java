/*
 * Serializable paged request carrying two city ids, crossCityId and cityId.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;

/**
 * 异地客源
 */
public class CrossCityProjectRequest implements Serializable {
    public PageInfo page;
    public int crossCityId;
    public int cityId;
}
