package com.prinonia.agent.xf.shop.entity;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

/**
 * 我的二手房
 */
public class MySecondHandHouseVo extends BaseVo{

}
