/*
 * Wraps one credit list as the data payload of a base response.
 */
package com.quavanor.app.fddmvp.bean;

//积分流水返回实体
public class CreditListResponseEntity extends BaseResponse {
    public CreditListEntity data;
}
