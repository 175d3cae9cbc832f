/*
 * Builds an outgoing command frame whose payload is authenticated with a MAC derived from the key
 * given at construction. Callers set the header bytes, data and le, then call toBytes. It computes
 * the MAC over the data, fills in the private length and mac fields, and lays the frame out as
 * header, two-byte length, data, MAC and le. Parsing is not supported: fromBytes returns null.
 */
package com.landicorp.mpos.allinpay.reader.model;

import com.landicorp.mpos.reader.AbstractPacket;
import com.landicorp.mpos.util.DESedeCoder;

public class AIPRequestPacket extends AbstractPacket {

	private byte cla;
	private byte ins;
	private byte p1;
	private byte p2;
	private byte[] length;
	private byte[] data;
	private byte[] mac;
	private byte le;

	/**
	 * Key passed to DESedeCoder.calculateMac when toBytes signs the data; it is fixed for the
	 * packet's lifetime.
	 */
	private byte[] macKey;

	public AIPRequestPacket(byte[] macKey) {
		this.macKey = macKey;
	}

	public byte getCla() {
		return cla;
	}

	public void setCla(byte cla) {
		this.cla = cla;
	}

	public byte getIns() {
		return ins;
	}

	public void setIns(byte ins) {
		this.ins = ins;
	}

	public byte getP1() {
		return p1;
	}

	public void setP1(byte p1) {
		this.p1 = p1;
	}

	public byte getP2() {
		return p2;
	}

	public void setP2(byte p2) {
		this.p2 = p2;
	}

	private byte[] getLength() {
		return length;
	}

	private void setLength(byte[] length) {
		this.length = length;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	private byte[] getMac() {
		return mac;
	}

	private void setMac(byte[] mac) {
		this.mac = mac;
	}

	public byte getLe() {
		return le;
	}

	public void setLe(byte le) {
		this.le = le;
	}

	@Override
	public AbstractPacket fromBytes(byte[] package1) {
		return null;
	}

	@Override
	public byte[] toBytes() throws Exception {

		// Only the first 4 bytes of the computed MAC go on the wire. Data must be set before this
		// call, because later steps read data.length.
		byte[] mac = new byte[4];

		System.arraycopy(DESedeCoder.calculateMac(data, macKey), 0, mac, 0,
				mac.length);

		setMac(mac);

		int length = 0;

		if (data != null)
			length += data.length;

		if (mac != null)
			length += mac.length;

		// The length of data plus MAC is written big-endian in two bytes. For example, 10 data
		// bytes plus the 4-byte MAC give 14, written as 0x00, 0x0E.
		setLength(new byte[] { (byte) ((length >> 8) & 0xFF),
				(byte) (length & 0xFF) });
		// The 5 covers the four header bytes plus le, and the 2 covers the length field, so 10
		// data bytes give a 21-byte frame.
		int total = 5 + length + 2;

		byte[] buf = new byte[total];

		buf[0] = cla;
		buf[1] = ins;
		buf[2] = p1;
		buf[3] = p2;

		System.arraycopy(this.length, 0, buf, 4, this.length.length);

		System.arraycopy(this.data, 0, buf, 6, this.data.length);

		System.arraycopy(this.mac, 0, buf, 6 + this.data.length,
				this.mac.length);

		// Le ends the frame, directly after the MAC.
		buf[6 + this.data.length + this.mac.length] = this.le;

		return buf;
	}

}
