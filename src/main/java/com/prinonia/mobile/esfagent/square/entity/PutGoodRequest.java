package com.prinonia.mobile.esfagent.square.entity;

/**
 * Body of the like and delete calls: the info stream they act on.
 */
public class PutGoodRequest {
    public long infoStreamId;

    public PutGoodRequest(long infoStreamId) {
        this.infoStreamId = infoStreamId;
    }
}
