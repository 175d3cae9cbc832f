package com.quavanor.app.bean;

/**
 * One way to send a recommendation to the customer, as the server answers it for
 * /agents/{agentId}/recommendcusts/ticket/{mobile}/send: the channel (sendType), the text and the
 * red-packet link to share.
 */
public class RecommendCustSendMsgResponse {
    private int sendType;
    private String content;
    private String packetUrl;

    public int getSendType() {
        return sendType;
    }

    public String getContent() {
        return content;
    }

    public String getPacketUrl() {
        return packetUrl;
    }
}
