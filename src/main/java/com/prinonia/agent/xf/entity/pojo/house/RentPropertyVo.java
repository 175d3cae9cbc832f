/*
 * Chosen rental entry: an address id and name paired with a cell id and name.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

/**
 * 租房行盘选择出参数
 */
public class RentPropertyVo implements Serializable{
    public int addressId;
    public int cellId;
    public String addressName;
    public String cellName;
}
