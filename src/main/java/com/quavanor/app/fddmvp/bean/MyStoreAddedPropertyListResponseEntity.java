/*
 * Unlike the sibling property list responses, the payload is a paged entity with a last-page flag
 * rather than a bare list.
 */
package com.quavanor.app.fddmvp.bean;

/**
 *  我的门店已添加房源列表返回实体
 */
public class MyStoreAddedPropertyListResponseEntity extends BaseResponse {

    public MyStorePropertyEntity data;

}
