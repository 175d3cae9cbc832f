// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

public class AVIMException extends AVException {
    public AVIMException(int code, String message) {
        super(code, message);
    }

    public AVIMException(int code, Throwable cause) {
        super(code, cause);
    }

    /** Wraps a plain AVException (or returns null for null). */
    public static AVIMException wrap(AVException e) {
        if (e == null || e instanceof AVIMException) {
            return (AVIMException) e;
        }
        return new AVIMException(e.getCode(), e.getMessage());
    }
}
