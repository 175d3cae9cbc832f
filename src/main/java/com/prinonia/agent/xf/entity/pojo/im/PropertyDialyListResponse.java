/*
 * One page of PropertyDialyEntity results together with its paging info.
 */
package com.prinonia.agent.xf.entity.pojo.im;

import java.io.Serializable;
import java.util.List;

public class PropertyDialyListResponse implements Serializable {

    public List<PropertyDialyEntity> pageData;
    public PropertyDialyListPageEntity pageInfo;

}
