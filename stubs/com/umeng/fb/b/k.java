// Stand-in for the Umeng feedback SDK's user info (not served by any registry): only the members this
// project calls.
package com.umeng.fb.b;

import java.util.HashMap;
import java.util.Map;

public class k {
    public final Map<String, String> contact = new HashMap<String, String>();

    /** Sets the contact fields. */
    public void a(Map<String, String> contact) {
        this.contact.clear();
        if (contact != null) {
            this.contact.putAll(contact);
        }
    }
}
