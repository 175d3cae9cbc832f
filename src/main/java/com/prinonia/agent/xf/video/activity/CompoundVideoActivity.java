package com.prinonia.agent.xf.video.activity;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.mobile.xf.event.VideoCompoundSuccessBusEvent;
import com.prinonia.agent.xf.video.constant.VideoConstants;
import com.prinonia.agent.xf.video.dialog.FddProgressDialog;
import com.prinonia.agent.xf.video.viewmodel.CompoundVideoVM;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 视频合成: the chosen video ("filePath") gets the background music (VideoConstants.AUDIO_FULL_NAME,
 * else its own sound) and is written to VIDEO_COMPOUND_PATH; VideoCompoundSuccessBusEvent tells the
 * publish home the result, which then opens the publish page with the merged file.
 */
@Route(path = "/xf/page/compound_video")
public class CompoundVideoActivity extends BaseMvvmActivity<CompoundVideoVM> {

    public static final String EXTRA_FILE_PATH = "filePath";

    @Override
    public Class<CompoundVideoVM> getViewModelType() {
        return CompoundVideoVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        final FddProgressDialog dialog = new FddProgressDialog(this).setMessage("视频合成中...");
        dialog.setCancelable(false);
        dialog.show();
        final String source = getIntent().getStringExtra(EXTRA_FILE_PATH);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String merged = compound(source, VideoConstants.AUDIO_FULL_NAME,
                        VideoConstants.VIDEO_COMPOUND_PATH + System.currentTimeMillis() + ".mp4");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        EventBus.getDefault().post(new VideoCompoundSuccessBusEvent(merged != null, merged));
                        finish();
                    }
                });
            }
        }).start();
    }

    /** Muxes the video track of video with the sound of music (or of video when music is missing) into out; out, or null when it fails. */
    static String compound(String video, String music, String out) {
        if (video == null || !new File(video).isFile()) {
            return null;
        }
        MediaMuxer muxer = null;
        MediaExtractor picture = null;
        MediaExtractor sound = null;
        try {
            new File(out).getParentFile().mkdirs();
            muxer = new MediaMuxer(out, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            picture = track(video, "video/");
            sound = track(new File(music).isFile() ? music : video, "audio/");
            int pictureTrack = muxer.addTrack(picture.getTrackFormat(picture.getSampleTrackIndex()));
            int soundTrack = sound == null ? -1 : muxer.addTrack(sound.getTrackFormat(sound.getSampleTrackIndex()));
            muxer.start();
            long end = copy(picture, muxer, pictureTrack, Long.MAX_VALUE);
            if (sound != null) {
                copy(sound, muxer, soundTrack, end); // the music is cut at the video's end
            }
            muxer.stop();
            return out;
        } catch (Exception e) {
            new File(out).delete();
            return null;
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            if (picture != null) {
                picture.release();
            }
            if (sound != null) {
                sound.release();
            }
        }
    }

    /** An extractor of path with its first track of the mime prefix selected, or null. */
    private static MediaExtractor track(String path, String mimePrefix) throws java.io.IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return extractor;
            }
        }
        extractor.release();
        return null;
    }

    /** Writes the samples up to until (µs) to the muxer's track; the last sample time. */
    private static long copy(MediaExtractor from, MediaMuxer to, int track, long until) {
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long last = 0;
        for (int size; (size = from.readSampleData(buffer, 0)) >= 0 && from.getSampleTime() <= until; from.advance()) {
            info.set(0, size, from.getSampleTime(), from.getSampleFlags());
            to.writeSampleData(track, buffer, info);
            last = info.presentationTimeUs;
        }
        from.release();
        return last;
    }
}
