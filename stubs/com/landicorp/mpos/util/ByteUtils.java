// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.util;

public class ByteUtils {
    /** Upper-case hex, two digits a byte; null gives "". */
    public static String byte2hex(byte[] b) {
        return StringUtil.bytesToHexString(b, b == null ? 0 : b.length).toUpperCase();
    }
}
