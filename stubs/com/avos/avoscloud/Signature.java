// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud;

/** A login signature handed to the IM client. */
public class Signature {
    private String signature;
    private String nonce;
    private long timestamp;
    private java.util.List<String> signedPeerIds;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public java.util.List<String> getSignedPeerIds() {
        return signedPeerIds;
    }

    public void setSignedPeerIds(java.util.List<String> signedPeerIds) {
        this.signedPeerIds = signedPeerIds;
    }
}
