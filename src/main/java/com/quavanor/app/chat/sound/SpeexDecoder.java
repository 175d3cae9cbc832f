package com.quavanor.app.chat.sound;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays an Ogg Speex voice file as written by OggSpeexWriter: reads the Ogg pages, skips the
 * Speex and comment header packets, decodes each audio packet and writes the samples to an
 * 8 kHz mono AudioTrack.
 */
public class SpeexDecoder {

    /** Thrown when the voice file cannot be used. */
    public static class MyException extends Exception {
        public MyException(String message) {
            super(message);
        }
    }

    private static final int SAMPLE_RATE = 8000;

    private final Object lock = new Object();
    private File file;
    private PlayListener playListener;
    private volatile boolean stopped = true;
    private volatile boolean stopRequested;

    public SpeexDecoder(File file) throws MyException {
        if (file == null) {
            throw new MyException("no voice file");
        }
        this.file = file;
    }

    public void setFile(File file) {
        synchronized (lock) {
            this.file = file;
        }
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopRequested = true;
    }

    /**
     * Plays the file to its end or until stop(); blocks the calling thread meanwhile. The
     * listener hears onStart before the first sample and onStop after the last.
     */
    public void decode() throws Exception {
        File source;
        synchronized (lock) {
            source = file;
        }
        stopRequested = false;
        stopped = false;
        Speex speex = null;
        AudioTrack track = null;
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(source));
            speex = new Speex();
            speex.openDefault();
            short[] pcm = new short[Math.max(speex.getFrameSize(), 160) * 4];
            int minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(minBuffer, pcm.length * 2), AudioTrack.MODE_STREAM);
            track.play();
            if (playListener != null) {
                playListener.onStart();
            }
            byte[] header = new byte[27];
            byte[] lacing = new byte[255];
            byte[] packet = new byte[255 * 255];
            int packetLength = 0;
            int packetNo = 0;
            while (!stopRequested) {
                try {
                    in.readFully(header);
                } catch (EOFException end) {
                    break;
                }
                if (header[0] != 'O' || header[1] != 'g' || header[2] != 'g' || header[3] != 'S') {
                    throw new MyException("not an Ogg file");
                }
                int segments = header[26] & 0xff;
                in.readFully(lacing, 0, segments);
                for (int i = 0; i < segments && !stopRequested; i++) {
                    int size = lacing[i] & 0xff;
                    in.readFully(packet, packetLength, size);
                    packetLength += size;
                    if (size == 255) {
                        continue; // the packet goes on in the next segment
                    }
                    // Packets 0 and 1 are the Speex header and the comment.
                    if (packetNo++ >= 2 && packetLength > 0) {
                        int samples = speex.decode(packet, pcm, packetLength);
                        if (samples > 0) {
                            track.write(pcm, 0, samples);
                        }
                    }
                    packetLength = 0;
                }
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (track != null) {
                track.stop();
                track.release();
            }
            if (speex != null) {
                speex.close();
            }
            stopped = true;
            if (playListener != null) {
                playListener.onStop();
            }
        }
    }
}
