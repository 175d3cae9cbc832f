// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.util;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Map;

/** BER-TLV: parse a flat list of items into a table by upper-case hex tag, and write it back. */
public class TlvUtils {

    public static Hashtable<String, BERTLV> parseTLV(byte[] data) {
        Hashtable<String, BERTLV> table = new Hashtable<>();
        int i = 0;
        while (data != null && i < data.length) {
            int tagStart = i;
            if ((data[i++] & 0x1F) == 0x1F) {
                while (i < data.length && (data[i++] & 0x80) == 0x80) {
                    // more tag bytes
                }
            }
            String tag = ByteUtils.byte2hex(java.util.Arrays.copyOfRange(data, tagStart, i));
            if (i >= data.length) {
                break;
            }
            int len = data[i++] & 0xFF;
            if (len > 0x80) {
                int n = len & 0x7F;
                len = 0;
                for (int j = 0; j < n && i < data.length; j++) {
                    len = (len << 8) | (data[i++] & 0xFF);
                }
            }
            int end = Math.min(data.length, i + len);
            table.put(tag, new BERTLV(tag, java.util.Arrays.copyOfRange(data, i, end)));
            i = end;
        }
        return table;
    }

    public static byte[] makeTlvHex(Hashtable<String, BERTLV> table) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, BERTLV> e : table.entrySet()) {
            byte[] tag = StringUtil.hexStringToBytes(e.getKey());
            byte[] value = e.getValue().getValueBytes();
            out.write(tag, 0, tag.length);
            if (value.length < 0x80) {
                out.write(value.length);
            } else if (value.length < 0x100) {
                out.write(0x81);
                out.write(value.length);
            } else {
                out.write(0x82);
                out.write(value.length >> 8);
                out.write(value.length & 0xFF);
            }
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }
}
