/*
 * Wraps a list of hot activity entries as the response data.
 */
package com.quavanor.app.fddmvp.bean;

import java.util.List;

//热门活动返回列表
public class HotHuoDongListResponseEntity extends BaseResponse {
    public List<HotHuoDongEntity> data;
}
