// Stand-in for the Umeng feedback SDK's reply (not served by any registry): only the members this project
// calls. g: the text, j: "user_reply" or "dev_reply", k: when it was written (ms).
package com.umeng.fb.b;

public class i {
    public String g;
    public String j;
    public long k;

    public i(String content, String type) {
        g = content;
        j = type;
        k = System.currentTimeMillis();
    }
}
