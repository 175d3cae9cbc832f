package com.prinonia.agent.mobile.xf.event;

/**
 * Posted when a recorded video has been merged (compounded) into one file: whether it worked and
 * the merged file's path.
 */
public class VideoCompoundSuccessBusEvent {
    private boolean success;
    private String filePath;

    public VideoCompoundSuccessBusEvent(boolean success, String filePath) {
        this.success = success;
        this.filePath = filePath;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getFilePath() {
        return filePath;
    }
}
