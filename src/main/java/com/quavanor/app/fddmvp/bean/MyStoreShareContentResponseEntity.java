/*
 * Wraps a list of share content entries as the response data.
 */
package com.quavanor.app.fddmvp.bean;

import com.quavanor.app.bean.ShareContentEntity;

import java.util.List;

public class MyStoreShareContentResponseEntity extends BaseResponse {
    public List<ShareContentEntity> data;
}
