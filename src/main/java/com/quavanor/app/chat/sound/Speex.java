/*
 * JNI wrapper around the native speex library, loaded once when the class initializes; openDefault
 * opens the codec with quality 8.
 */
package com.quavanor.app.chat.sound;

/**
 * Speex 本地编解码接口
 *
 */
class Speex{
	private static final int QUALITY = 8;
	static {
		System.loadLibrary("speex");
	}

	public Speex() { }
	
	public void openDefault() {
		open(QUALITY);
	}

	public native int open(int compression);
	public native int getFrameSize();
    public native int decode(byte encoded[], short lin[], int packetSize);
	public native int encode(short lin[], int offset, byte encoded[], int size);
	public native void close();
}
