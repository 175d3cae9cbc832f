package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * 申请加入店铺绑定店铺请求参数
 */
public class BindStoreRequest implements Serializable {

    /**
     * card : 122121209Dfsfafasdfsdaf
     */
    public String card;
}
