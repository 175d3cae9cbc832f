/*
 * Wraps a flat list of notification messages as the response data.
 */
package com.quavanor.app.fddmvp.bean;

import java.util.List;

public class MessageNotifyListResponseEntity extends BaseResponse {
    public List<MessageNotifyEntity> data;
}
