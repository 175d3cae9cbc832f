/*
 * Wraps the list of message tab entries as the response data.
 */
package com.quavanor.app.fddmvp.bean;

import java.util.List;

//消息导航列表实体
public class MessageTabListResponseEntity extends BaseResponse {
    public List<MessageTabListEntity> data;
}
