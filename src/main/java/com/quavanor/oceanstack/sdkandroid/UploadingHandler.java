/*
 * Callback that receives progress updates for an upload, giving the file key and a completion
 * value.
 */
package com.quavanor.oceanstack.sdkandroid;

/**
 * 上传进度通知接口
 *
 */
public interface UploadingHandler
{
    void uploading(String key, double percent);
}
