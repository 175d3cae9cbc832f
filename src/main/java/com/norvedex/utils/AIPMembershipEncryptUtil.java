package com.norvedex.utils;

import android.util.Base64;
import android.util.Log;

import java.security.PublicKey;

import javax.crypto.Cipher;

/** Member-server signing: the text encrypted with the server's RSA public key, in Base64. */
public class AIPMembershipEncryptUtil {

    /** Null when there is no key or the text cannot be encrypted. */
    public static String Sign(String plain, PublicKey key) {
        if (plain == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("AIPMembershipEncrypt", "sign failed", e);
            return null;
        }
    }
}
