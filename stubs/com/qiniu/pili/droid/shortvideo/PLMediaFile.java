// Stand-in for the qiniu PLDroid short-video SDK (com.qiniu.pili; not served by any registry): only
// the members this project calls.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** A local video file: its length and its frames, read with the platform's MediaMetadataRetriever. */
public class PLMediaFile {

    /** Frames per second assumed when a frame is asked for by its index. */
    private static final int FRAME_RATE = 30;

    private final String path;

    public PLMediaFile(String path) {
        this.path = path;
    }

    public long getDurationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * The frame at index (at FRAME_RATE), the nearest key frame when isKeyFrame, scaled to
     * width x height; null when the file cannot be read.
     */
    public PLVideoFrame getVideoFrameByIndex(int index, boolean isKeyFrame, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            long timeUs = index * 1000000L / FRAME_RATE;
            Bitmap frame = retriever.getFrameAtTime(timeUs, isKeyFrame
                    ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
            if (frame == null) {
                return null;
            }
            if (width > 0 && height > 0) {
                frame = Bitmap.createScaledBitmap(frame, width, height, true);
            }
            return new PLVideoFrame(frame);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** Each read above opens and releases its own retriever: nothing is held between calls. */
    public void release() {
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // already released
        }
    }
}
