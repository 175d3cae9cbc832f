package com.prinonia.agent.xf.entity.pojo.shop;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

/**
 * A second-hand house of the agent's shop as the share and poster screens read it: the same JSON as
 * HouseDetailVo (its pictures, tags and agents' comments included).
 */
public class EsfHouseDetailVo extends HouseDetailVo {
}
