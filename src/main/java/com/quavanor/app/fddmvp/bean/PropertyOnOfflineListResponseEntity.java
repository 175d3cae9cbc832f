/*
 * Wraps a list of listed or delisted property entries as the response data.
 */
package com.quavanor.app.fddmvp.bean;

import java.util.List;

public class PropertyOnOfflineListResponseEntity extends BaseResponse {

    public List<PropertyOnOfflineEntity> data;
}
