/*
 * Encodes queued PCM blocks on its own thread and hands each encoded packet to a SpeexWriter
 * running on a second thread. Producers call enqueue, which copies samples into a synchronized
 * list; run sleeps 20 ms whenever the list is empty and keeps draining after setRunning(false)
 * until it is empty, then stops the writer. setRunning(true) must happen before run reaches its
 * loop, or run finds nothing and returns at once.
 */
package com.quavanor.app.chat.sound;

import android.util.Log;

import com.quavanor.app.utils.LogUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 实现压缩工作
 * 将录制的语音压缩为speex格式
 *
 */
public class SpeexEncoder implements Runnable {
	private static final String TAG = SpeexEncoder.class.getSimpleName();
	private final Object lock = new Object();
	private volatile boolean running;
	private String outputPath;
	private static final int BUFFER_SIZE = 1024;
	List<ReadData> pending = null;
	private Speex speex = new Speex();
	private byte encodedBuffer[] = new byte[BUFFER_SIZE];

	class ReadData{
		/**
		 * Each block holds at most BUFFER_SIZE samples; a larger length passed to enqueue makes
		 * arraycopy throw.
		 */
		private short[] samples = new short[BUFFER_SIZE];
		private int length;
	}

	public SpeexEncoder(String outputPath) {
		speex.openDefault();
		pending = Collections.synchronizedList(new LinkedList<ReadData>());
		this.outputPath = outputPath;
	}

	@Override
	public void run() {
		int size;
		SpeexWriter writer = new SpeexWriter(outputPath);
		Thread writerThread = new Thread(writer);
		writer.setRunning(true);
		writerThread.start();
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		while (isRunning() || pending.size() > 0) {
			if(pending.size() == 0){
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					LogUtils.d(TAG, Log.getStackTraceString(e));
				}
			}else if (pending.size() > 0) {
				synchronized (lock) {
					ReadData rawData = pending.remove(0);
					// Encoding happens under lock, so an enqueue call waits while a block is being
					// encoded.
					size = speex.encode(rawData.samples, 0, encodedBuffer, rawData.length);
				}
				if(size > 0){
					writer.enqueue(encodedBuffer, size);
					// A fresh array after each hand-off keeps the next encode from writing into
					// the array just passed to the writer.
					encodedBuffer = new byte[BUFFER_SIZE];
				}
			}
		}
		// Stops the writer once the loop ends. Blocks queued before stopping are encoded first.
		writer.setRunning(false);
	}

	public void enqueue(short[] rawData, int length){
		ReadData data = new ReadData();
		synchronized (lock) {
			data.length = length;
			System.arraycopy(rawData, 0, data.samples, 0, length);
			pending.add(data);
		}
	}

	public boolean isRunning(){
		synchronized(lock){
			return running;
		}
	}

	public void setRunning(boolean running){
		synchronized(lock){
			this.running = running;
		}
	}
}
