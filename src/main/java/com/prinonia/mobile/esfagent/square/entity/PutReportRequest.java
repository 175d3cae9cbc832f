package com.prinonia.mobile.esfagent.square.entity;

/**
 * Body of the report call: the info stream, the reason (from 1) and the agent's words.
 */
public class PutReportRequest {
    public long infoStreamId;
    public String content;
    public int reason;

    public PutReportRequest(long infoStreamId, String content, int reason) {
        this.infoStreamId = infoStreamId;
        this.content = content;
        this.reason = reason;
    }
}
