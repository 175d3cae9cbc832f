/*
 * Wraps one store entity; listing Serializable again repeats what BaseResponse already gives.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

//我的门店返回实体
public class MyStoreResponseEntity extends BaseResponse implements Serializable{
    public MyStoreEntity data;
}
