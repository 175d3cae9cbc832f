// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud;

import java.util.List;

/** Supplies the signatures the IM client asks for when it logs in or changes a conversation. */
public interface SignatureFactory {
    Signature createSignature(String peerId, List<String> watchIds) throws SignatureException;

    Signature createConversationSignature(String conversationId, String clientId, List<String> targetIds, String action)
            throws SignatureException;

    Signature createGroupSignature(String groupId, String clientId, List<String> targetIds, String action)
            throws SignatureException;

    /** Thrown by a factory that cannot sign; the client then gives up the action it was signing. */
    class SignatureException extends Exception {
        public SignatureException(String message) {
            super(message);
        }
    }
}
