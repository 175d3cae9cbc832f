package com.quavanor.fddpay.common.network.interfaces;

import java.util.Map;

/**
 *  请求参数基础接口
 */
public interface IParams {

    /**
     * 将请求参数类转换为Map
     */
    Map<String, Object> toMapParams();
}
