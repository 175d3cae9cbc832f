package com.zenbevio.utils;

/** The newer screens' name for com.zenbevio.util.DialogUtil. */
public class DialogUtil extends com.zenbevio.util.DialogUtil {
    /** Amount as the reader takes it: digits only, in fen. */
    public static String normalize(String s) { return formatData(s); }
}
