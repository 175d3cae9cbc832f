// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.reader.model;

import com.landicorp.mpos.reader.AbstractPacket;

/** A plain reply: data followed by the status bytes SW1 SW2. */
public class BasicResponsePacket extends AbstractPacket {
    private byte[] data;
    private byte sw1;
    private byte sw2;

    public byte[] getData() {
        return data;
    }

    public byte getSw1() {
        return sw1;
    }

    public void setSw1(byte sw1) {
        this.sw1 = sw1;
    }

    public byte getSw2() {
        return sw2;
    }

    public void setSw2(byte sw2) {
        this.sw2 = sw2;
    }

    @Override
    public AbstractPacket fromBytes(byte[] buffer) {
        data = buffer == null ? new byte[0] : buffer.clone();
        sw1 = (byte) 0x90;
        sw2 = 0;
        return this;
    }

    @Override
    public byte[] toBytes() {
        byte[] d = data == null ? new byte[0] : data;
        byte[] out = new byte[d.length + 2];
        System.arraycopy(d, 0, out, 0, d.length);
        out[d.length] = sw1;
        out[d.length + 1] = sw2;
        return out;
    }
}
