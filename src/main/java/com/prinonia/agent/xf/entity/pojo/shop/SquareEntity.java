package com.prinonia.agent.xf.entity.pojo.shop;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

/**
 * 广场广告实体类
 */

public class SquareEntity extends BaseVo {
}
