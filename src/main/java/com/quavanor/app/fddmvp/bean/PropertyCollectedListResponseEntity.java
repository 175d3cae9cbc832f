/*
 * Wraps a list of collected property entries as the response data.
 */
package com.quavanor.app.fddmvp.bean;

import java.util.List;

public class PropertyCollectedListResponseEntity extends BaseResponse {
    public List<PropertyCollectedEntity> data;
}
