/*
 * One page of LoupanSimpleVo results with its paging data: page number, size, total records and
 * pages, and a needTotal flag that may be null.
 */
package com.prinonia.agent.xf.entity.option.respone;

import com.prinonia.agent.xf.entity.pojo.house.LoupanSimpleVo;

import java.io.Serializable;
import java.util.List;

public class LoupanSimpleResponse implements Serializable {

    public int pageNo;//页码
    public int totalRecord;//总条数
    public int totalPage;//总页数
    public int pageSize;//页大小
    public Boolean needTotal;//是否需要总数
    public List<LoupanSimpleVo> results;//楼盘数据
}
