package com.prinonia.agent.xf.entity.option.request;

import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyImageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 修改楼盘动态的request实体类
 */
public class ModifyPropertyDialyRequest implements Serializable {
    /**
     * 楼盘动态id
     */
    public long articleId;

    /**
     * 营销人员id
     */
    public long agentId;
    /**
     * 楼盘id
     */
    public int houseId;
    /**
     * 动态文本内容
     */
    public String content;
    /**
     * 动态图片
     */
    public List<PropertyDialyImageEntity> attachs;
    /**
     * 楼盘名称
     */
    public String houseName;
}
