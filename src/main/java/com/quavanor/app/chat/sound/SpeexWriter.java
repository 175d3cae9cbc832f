/*
 * Queues audio chunks from a producer thread and writes them in arrival order through a
 * SpeexWriteClient, on whatever thread runs this. The constructor opens the output file at 8000
 * Hz. The loop keeps going while running is true, then drains anything still queued before closing
 * the file, so setRunning(false) ends recording without losing queued chunks.
 */
package com.quavanor.app.chat.sound;

import android.util.Log;

import com.quavanor.app.utils.LogUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SpeexWriter implements Runnable {

	private static final String logTag = SpeexWriter.class.getSimpleName();
	private final Object lock = new Object();
	private SpeexWriteClient client = new SpeexWriteClient();
	private List<processedData> queue = Collections.synchronizedList(new LinkedList<processedData>());
	private static int bufferSize = 1024;
	private volatile boolean running;
	private processedData current;

	public SpeexWriter(String fileName) {
		client.setSampleRate(8000);
		client.start(fileName);
	}

	@Override
	public void run() {
		while (isRunning() || queue.size() > 0) {
			if (queue.size() > 0) {
				current = queue.remove(0);
				client.write(current.data, current.length);
			} else {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					LogUtils.d(logTag, Log.getStackTraceString(e));
				}
			}
		}
		close();
	}

	public void enqueue(byte[] data, int dataLen) {
		processedData pd = new processedData();
		pd.length = dataLen;
		// dataLen must be at most bufferSize (1024) or arraycopy throws; copying lets the caller
		// reuse its buffer at once.
		System.arraycopy(data, 0, pd.data, 0, dataLen);
		queue.add(pd);
	}

	public void close() {
		client.close();
	}

	public boolean isRunning() {
		synchronized (lock) {
			return running;
		}
	}

	public void setRunning(boolean isRunning) {
		synchronized (lock) {
			running = isRunning;
			if (running)
				lock.notify();
		}
	}

	class processedData {
		private byte[] data = new byte[bufferSize];
		private int length;
	}
}
