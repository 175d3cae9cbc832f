package com.quavanor.app.chat.sound;

import android.util.Log;

import com.quavanor.app.utils.LogUtils;

import java.io.File;
import java.io.IOException;

public class SpeexWriteClient {

	private static final String logTag = SpeexWriteClient.class.getSimpleName();
	protected int sampleRate = 8000;
	protected int channelCount = 1;
	protected int frameSize = 1;
	protected boolean vbrEnabled = false;
	OggSpeexWriter writer = null;
	private int quality = 0;

	public void start(String fileName) {
		open(fileName);
	}

	/**
	 * Always resets quality to 0, sampleRate to 8000 and VBR on before building the writer, so a
	 * rate passed to setSampleRate is replaced here.
	 */
	private void open(String fileName) {
		quality = 0;
		sampleRate = 8000;
		vbrEnabled = true;
		writer = new OggSpeexWriter(quality, sampleRate, channelCount, frameSize, vbrEnabled);
		try {
			writer.openPath(fileName);
			writer.writeHeaders("Encoded with:" + "test" + " by jdoe ");
		} catch (IOException e) {
			LogUtils.d(logTag, Log.getStackTraceString(e));
			// No writer and no file are kept, so nothing more is written and the voice message's
			// upload fails instead of sending a broken file.
			writer = null;
			new File(fileName).delete();
		}
	}

	public void close() {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				LogUtils.d(logTag, Log.getStackTraceString(e));
			}
			// Clearing the writer makes a second close call do nothing.
			writer = null;
		}

	}

	/**
	 * Does nothing after close, or when start could not open the file.
	 */
	public void write(byte[] data, int dataLen) {
		if (writer == null) {
			return;
		}
		try {
			writer.writeAudio(data, 0, dataLen);
		} catch (IOException e) {
			LogUtils.d(logTag, Log.getStackTraceString(e));
		}
	}

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}
}
