package com.quavanor.app.chat.sound;

import android.os.SystemClock;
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
	private boolean firstStart = true;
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
		// On later starts, the calling thread waits in 50 ms steps until the previous decode
		// stops, so two threads never decode at the same time.
		if(!firstStart){//不是第一次则等待当前解码器停止后再播放
			while(!this.decoder.isStopped()){// 等待解码器停止工作
				SystemClock.sleep(50);
			}
		}
		playThread = new Thread(new RecordPlayTask());
		playThread.start();
		firstStart = false;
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
