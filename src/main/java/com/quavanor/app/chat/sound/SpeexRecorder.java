package com.quavanor.app.chat.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * Records 8 kHz mono 16-bit audio from the microphone and hands it, one Speex frame at a time,
 * to a SpeexEncoder that writes an Ogg Speex file at the given path. Run it on its own thread;
 * it starts when setRecording(true) is called and ends when setRecording(false) is.
 */
public class SpeexRecorder implements Runnable {

    private static final String TAG = SpeexRecorder.class.getSimpleName();
    private static final int SAMPLE_RATE = 8000;
    /** Samples in one narrowband Speex frame. */
    private static final int FRAME_SIZE = 160;
    /** Loudness of the last recorded frame in dB (10 * log10 of its mean square), 0 when silent. */
    public static volatile int volume;

    private final Object lock = new Object();
    private final String fileName;
    /** 0 not yet started, 1 recording, 2 stopped. */
    private int state;
    private RecordListener recordListener;

    public SpeexRecorder(String fileName) {
        this.fileName = fileName;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * true starts a recorder that has not started yet; false stops it for good.
     */
    public void setRecording(boolean recording) {
        synchronized (lock) {
            if (!recording) {
                state = 2;
            } else if (state == 0) {
                state = 1;
            }
            lock.notifyAll();
        }
    }

    public boolean isRecording() {
        synchronized (lock) {
            return state == 1;
        }
    }

    @Override
    public void run() {
        synchronized (lock) {
            while (state == 0) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (state == 2) {
                return;
            }
        }
        SpeexEncoder encoder = new SpeexEncoder(fileName);
        Thread encodeThread = new Thread(encoder);
        encoder.setRunning(true);
        encodeThread.start();

        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(bufferSize, FRAME_SIZE * 2));
            record.startRecording();
            if (recordListener != null) {
                recordListener.onRecordStart();
            }
            short[] frame = new short[FRAME_SIZE];
            while (isRecording()) {
                int read = record.read(frame, 0, FRAME_SIZE);
                if (read > 0) {
                    long sum = 0;
                    for (int i = 0; i < read; i++) {
                        sum += frame[i] * frame[i];
                    }
                    volume = sum == 0 ? 0 : (int) (10 * Math.log10((double) sum / read));
                    encoder.enqueue(frame, read);
                } else if (read < 0) {
                    break;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, Log.getStackTraceString(e));
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (IllegalStateException ignored) {
                }
                record.release();
            }
            encoder.setRunning(false);
            if (recordListener != null) {
                recordListener.onRecordStop();
            }
        }
    }
}
