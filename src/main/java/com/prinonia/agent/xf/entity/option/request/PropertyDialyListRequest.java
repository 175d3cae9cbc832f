/*
 * Serializable paged query by cityId, houseId, agentId and articleId, using pageNum and pageSize;
 * articleStatus defaults to -1, outside the listed 0, 1 and 2.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class PropertyDialyListRequest implements Serializable {
    /**
     * cityId
     */
    public int cityId;
    /**
     * houseId
     */
    public int houseId;
    /**
     * agentId
     */
    public long agentId;

    /**
     * articleId
     */
    public long articleId;

    /**
     * 状态(审核状态) 0未审核，1已审核， 2审核失败
     */
    public int articleStatus = -1;

    /**
     * 每页数量
     */
    public int pageSize;

    /**
     * 第几页
     */
    public int pageNum;
}
