/*
 * Request body holding only an info stream id. The field stays 0 until setInfoStreamId is called.
 */
package com.prinonia.mobile.esfagent.square.entity;

import com.prinonia.mobile.esfagent.entity.BaseVo;

public class SquareDetailRequestVo extends BaseVo {

    /**
     * 信息流ID
     */
    private long infoStreamId;

    public long getInfoStreamId() {
        return infoStreamId;
    }

    public void setInfoStreamId(long infoStreamId) {
        this.infoStreamId = infoStreamId;
    }
}
