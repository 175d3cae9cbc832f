package com.quavanor.app.chat.sound;

import android.util.Log;

import com.quavanor.app.utils.LogUtils;

import java.io.File;

/**
 * 播放语音
 *
 */

public class SpeexPlayer {
	private static final String TAG = SpeexPlayer.class.getSimpleName();
	private String path = null;
	private SpeexDecoder decoder = null;
	private Thread playThread;
	private PlayListener listener;

	public SpeexPlayer(String path) {
		this.path = path;
		try {
			decoder = new SpeexDecoder(new File(path));
		} catch (SpeexDecoder.MyException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
	}

	/**
	 * Reuses the decoder built in the constructor.
	 */
	public void setSource(String path) {
		this.decoder.setFile(new File(path));
	}

	public void setListener(PlayListener listener) {
		this.listener = listener;
		this.decoder.setPlayListener(listener);
	}

	public void start() {
		// On later starts, the new play thread waits until the previous one ends before decoding, so
		// the calling thread is not blocked and two threads never decode at the same time.
		final Thread previous = playThread;
		playThread = new Thread(new Runnable() {
			@Override
			public void run() {
				if (previous != null) {//不是第一次则等待上一次播放结束后再播放
					try {
						previous.join();
					} catch (InterruptedException e) {
						return;
					}
				}
				new RecordPlayTask().run();
			}
		});
		playThread.start();
	}

	/**
	 * The listener hears onStop straight away, without waiting for the decode thread to finish.
	 */
	public void stop() {
		decoder.stop();
		if(listener != null){
			listener.onStop();
		}
	}



	class RecordPlayTask implements Runnable {
		@Override
		public void run() {
			try {
				// Decoding runs on its own thread. Its exceptions are only logged.
				if (decoder != null) {
					decoder.decode();
				}
			} catch (Exception e) {
				LogUtils.d(TAG, Log.getStackTraceString(e));
			}
		}
	}

}
