package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
 * 公用的bean
 */
public class BaseResponse implements Serializable {

    //响应代码
    public int code;
    //响应信息
    public String msg;
}
