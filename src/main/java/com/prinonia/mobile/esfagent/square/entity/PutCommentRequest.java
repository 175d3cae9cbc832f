package com.prinonia.mobile.esfagent.square.entity;

/**
 * Body of the add-comment call.
 */
public class PutCommentRequest {
    public long infoStreamId;
    public String content;

    public PutCommentRequest(long infoStreamId, String content) {
        this.infoStreamId = infoStreamId;
        this.content = content;
    }
}
