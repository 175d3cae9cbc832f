// Stand-in for alibaba vlayout (com.alibaba.android.vlayout; not served by any registry): only the
// members this project calls.
package com.alibaba.android.vlayout.layout;

/** A single full-width row. */
public class SingleLayoutHelper extends LinearLayoutHelper {
}
