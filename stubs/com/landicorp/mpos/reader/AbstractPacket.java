// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.reader;

/** A reader command or reply that is read from and written to bytes. */
public abstract class AbstractPacket {
    public abstract AbstractPacket fromBytes(byte[] buffer);

    public abstract byte[] toBytes() throws Exception;
}
