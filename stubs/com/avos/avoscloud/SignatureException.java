// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud;

public class SignatureException extends Exception {
    public SignatureException(String message) {
        super(message);
    }
}
