/*
 * Extends PageInfo with searchKey, guideTime and guideStatus, so one object carries both paging
 * and these query fields.
 */
package com.prinonia.agent.xf.entity.option.request;

import com.prinonia.agent.xf.entity.PageInfo;

import java.io.Serializable;

public class CustomerPageRequest extends PageInfo implements Serializable {

    public String searchKey;
    public int guideTime;
    public int guideStatus;

}
