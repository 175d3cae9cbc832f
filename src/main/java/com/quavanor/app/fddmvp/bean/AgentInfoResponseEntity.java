package com.quavanor.app.fddmvp.bean;

//经纪人信息返回实体
public class AgentInfoResponseEntity extends BaseResponse {
    /**
     * Agent profile payload, added to the code and msg inherited from BaseResponse.
     */
    public AgentInfoEntity data;
}
