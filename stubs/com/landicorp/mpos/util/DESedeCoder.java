// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Triple-DES MAC of a reader packet: CBC with a zero IV over the data padded with zeros; the last block. */
public class DESedeCoder {
    public static byte[] calculateMac(byte[] data, byte[] key) throws Exception {
        byte[] k = new byte[24];
        System.arraycopy(key, 0, k, 0, Math.min(16, key.length));
        System.arraycopy(key, 0, k, 16, 8);
        int len = data == null ? 0 : data.length;
        byte[] padded = new byte[((len + 7) / 8) * 8 == 0 ? 8 : ((len + 7) / 8) * 8];
        if (len > 0) {
            System.arraycopy(data, 0, padded, 0, len);
        }
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"), new javax.crypto.spec.IvParameterSpec(new byte[8]));
        byte[] enc = cipher.doFinal(padded);
        byte[] mac = new byte[8];
        System.arraycopy(enc, enc.length - 8, mac, 0, 8);
        return mac;
    }
}
