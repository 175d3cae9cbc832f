// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** Which tag list is being configured: the data sent online, or the data of the reply. */
public enum MPosAIPDOLType {
    ONLINE_DOL, RESPONSE_DOL
}
