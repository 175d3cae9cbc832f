package com.quavanor.media;

import com.quavanor.media.crop.impl.FddCrop;

/**
 * What the picker offers: mode 1 picks one image, 2 several (up to maxCount), 3 a video.
 */
public class FddMediaConfig {

    public static final int MODE_SINGLE_CHOICE = 1;
    public static final int MODE_MULTI_CHOICE = 2;
    public static final int MODE_VIDEO = 3;

    private int mode = MODE_SINGLE_CHOICE;
    private int maxCount = 1;
    private FddCrop.FddCropOptions cropOptions;

    public FddMediaConfig(int mode) {
        this.mode = mode;
    }

    public int getMaxCount() {
        return mode == MODE_MULTI_CHOICE ? maxCount : 1;
    }

    /**
     * The grid always offers the camera as its first tile (not in video mode).
     */
    public boolean isNeedCamera() {
        return mode != MODE_VIDEO;
    }

    public boolean isModeVideo() {
        return mode == MODE_VIDEO;
    }

    public boolean isModeMultiChoice() {
        return mode == MODE_MULTI_CHOICE;
    }

    /**
     * With crop options a single picked image is cropped before it is returned.
     */
    public boolean isNeedCrop() {
        return cropOptions != null && mode == MODE_SINGLE_CHOICE;
    }

    public FddCrop.FddCropOptions getCropOptions() {
        return cropOptions;
    }

    public static class Builder {
        private final FddMediaConfig config = new FddMediaConfig(MODE_SINGLE_CHOICE);

        public Builder mode(int mode) {
            config.mode = mode;
            return this;
        }

        public Builder maxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public Builder withOptions(FddCrop.FddCropOptions options) {
            config.cropOptions = options;
            return this;
        }

        public FddMediaConfig build() {
            return config;
        }
    }
}
