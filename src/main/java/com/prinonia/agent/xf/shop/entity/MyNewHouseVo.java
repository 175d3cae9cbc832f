/*
 * Declares no members of its own; everything comes from BaseVo.
 */
package com.prinonia.agent.xf.shop.entity;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class MyNewHouseVo extends BaseVo{

}
