/*
 * Describes one home-page operation slot: content, link, status, city scope, display order and
 * paging fields.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class IndexOperationPropertyEntity implements Serializable {
    public int id;
    public String title;
    public String desc;
    public String imageUrl;
    public String redirectUrl;
    public String operator;
    public int type = 1;
    public int status; //规则状态（1待发布，2生效中，3已过期）
    public int isAllCityStartOp; //是否为全局运营位
    /**
     * Defaults to -1, which fits neither documented case until a value is assigned.
     */
    public int cityId = -1;// 0全国，大于0是具体的城市
    public int displayIndex;
    public String cityName;
    public int isDeleted;
    public String createTime;
    public String updateTime;
    public int pageIndex;
    public int pageNo;
    public int pageSize;
}
