package com.quavanor.oceanstack.sdkandroid;

/**
 * The outcome of an upload: the server's result, the stored file's key and domain (its address is the
 * domain with the key), and what went wrong, if anything.
 */
public class UploadResult {
    private String result;
    private String key;
    private String domain;
    private String errorDescription;

    public UploadResult() {
    }

    public UploadResult(String result, String errorDescription) {
        this.result = result;
        this.errorDescription = errorDescription;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /** The server's result under the name the chat screens read ("success" when stored). */
    public String getStatus() {
        return result;
    }

    /** The domain under the name the chat screens read; the file's address is host + key. */
    public String getHost() {
        return domain;
    }
}
