package com.quavanor.oceanstack.sdkandroid;

/** Where an upload goes (the client and its bucket) and its connect and response timeouts in seconds. */
public class UploadFileParam {
    private final String clientId;
    private final String bucket;
    private final int connectTimeout;
    private final int responseTimeout;

    public UploadFileParam(String clientId, String bucket, int connectTimeout, int responseTimeout) {
        this.clientId = clientId;
        this.bucket = bucket;
        this.connectTimeout = connectTimeout;
        this.responseTimeout = responseTimeout;
    }

    public String getClientId() {
        return clientId;
    }

    public String getBucket() {
        return bucket;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getResponseTimeout() {
        return responseTimeout;
    }
}
