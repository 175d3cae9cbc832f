/*
 * Serializable record of an index page operation activity: its title, image, description and
 * redirect link, type, status, city scope, audit times and operator, paging fields and a display
 * order.
 */
package com.prinonia.agent.xf.entity.pojo.house.dynamic;

import java.io.Serializable;

public class IndexOperationPropertyEntity implements Serializable {
    public int id;
    //活动标题
    public String title;
    //活动图片
    public String imageUrl;
    public String desc;
    public String redirectUrl;
    //活动类型
    public int type = 1;
    //修改时间
    public String updateTime;
    //操作人
    public String operator;
    public int status;
    public int isAllCityStartOp;
    public int cityId = -1;
    public String cityName;

    public String createTime;
    public int isDeleted;

    public int pageNo;
    public int pageIndex;
    public int pageSize;
    //顺序
    public int displayIndex;

}
