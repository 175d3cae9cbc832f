/*
 * Holds one page of coin records along with the total count.
 */
package com.quavanor.app.vo;

import java.util.List;

public class CoinRecordListVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    public int total;

    public List<CoinRecordVo> mList;
}
