/*
 * Holds one page of commission items along with the total count.
 */
package com.quavanor.app.vo;

import com.quavanor.app.bean.CommissionItem;

import java.util.List;

public class CommissionListVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    public int total;

    public List<CommissionItem> mList;
}
