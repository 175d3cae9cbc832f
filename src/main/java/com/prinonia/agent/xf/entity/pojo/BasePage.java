package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class BasePage implements Serializable {

    /**
     * Both are primitive ints, so an unset page number or page size is 0.
     */
    public int pageNo; //是	页码
    public int pageSize; //是	页大小
}
