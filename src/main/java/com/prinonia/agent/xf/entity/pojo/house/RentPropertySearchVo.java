/*
 * Search input of a cell name, a page number and a page size that defaults to 50.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

/**
 * 行盘搜索入参vo
 */
public class RentPropertySearchVo implements Serializable{
    public String cellName;
    public int pageNo;
    public int pageSize = 50;
}
