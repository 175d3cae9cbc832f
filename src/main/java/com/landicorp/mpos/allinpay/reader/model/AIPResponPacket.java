/*
 * Parses a reply frame that ends in two status bytes (SW1, SW2). On 90 00, it splits off a
 * trailing 4-byte MAC and checks it against a MAC recomputed over the data with the constructor
 * key. If they match, the data is handed to BasicResponsePacket. Status C2 01 to C2 03 yields a
 * status-only BasicResponsePacket. Any other status, a MAC mismatch, an exception or an input that
 * is too short gives null.
 */
package com.landicorp.mpos.allinpay.reader.model;

import android.util.Log;

import com.landicorp.mpos.reader.AbstractPacket;
import com.landicorp.mpos.reader.model.BasicResponsePacket;
import com.landicorp.mpos.util.ByteUtils;
import com.landicorp.mpos.util.DESedeCoder;

import java.util.Arrays;

public class AIPResponPacket extends AbstractPacket {

	private static String DEBUG_TAG = "AIPResponPacket";

	private byte[] data;
	private byte[] mac;
	private byte sw1;
	private byte sw2;

	/**
	 * Key used to recompute the MAC over the received data.
	 */
	private byte[] key;

	public AIPResponPacket(byte[] key) {
		this.key = key;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public byte[] getMac() {
		return mac;
	}

	public void setMac(byte[] mac) {
		this.mac = mac;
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

		if (buffer == null || buffer.length < 2) {
			return null;
		}

		// The status words always sit in the last two bytes, whatever the payload length.
		setSw2(buffer[buffer.length - 1]);
		setSw1(buffer[buffer.length - 2]);
		if (getSw1() == (byte) 0x90 && getSw2() == 0) {

			// A success reply must hold at least the 4-byte MAC and the 2 status bytes.
			if (buffer.length < 4 + 2) {
				return null;
			}

			byte[] mac = new byte[4];
			System.arraycopy(buffer, buffer.length - 2 - mac.length, mac, 0,
					mac.length);

			// For a 10-byte buffer, data is bytes 0 to 3, the MAC is bytes 4 to 7 and the status
			// is bytes 8 to 9.
			byte[] data = new byte[buffer.length - 4 - 2];
			System.arraycopy(buffer, 0, data, 0, data.length);

			Log.e(DEBUG_TAG, "原始返回值:" + ByteUtils.byte2hex(data));

			try {
				byte[] mac1 = DESedeCoder.calculateMac(data, key);
				byte[] mac2 = new byte[4];
				System.arraycopy(mac1, 0, mac2, 0, 4);
				// The truncated 4-byte MAC is compared, matching how the request side sends only 4
				// bytes.
				if (Arrays.equals(mac2, mac)) {
					Log.e(DEBUG_TAG, "MAC验证正确");
					setMac(mac2);
					setData(data);
					AbstractPacket abstractPacket = new BasicResponsePacket();
					abstractPacket.fromBytes(data);
					return abstractPacket;
				} else {
					Log.e(DEBUG_TAG, "MAC验证错误");
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		} else if ((getSw1() == (byte) 0xC2 && getSw2() == 0x01)
				|| (getSw1() == (byte) 0xC2 && getSw2() == 0x02)
				|| (getSw1() == (byte) 0xC2 && getSw2() == 0x03)) {
			// These error statuses carry no data or MAC, so only SW1 and SW2 are copied and no
			// check is done.
			BasicResponsePacket basicResponsePacket = new BasicResponsePacket();
			basicResponsePacket.setSw1(getSw1());
			basicResponsePacket.setSw2(getSw2());
			return basicResponsePacket;
		}
		return null;
	}

	@Override
	public byte[] toBytes() throws Exception {
		return null;
	}

}
