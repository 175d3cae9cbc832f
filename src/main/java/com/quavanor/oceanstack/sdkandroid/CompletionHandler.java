/*
 * Callback that receives the single UploadResult reporting how an upload attempt ended.
 */
package com.quavanor.oceanstack.sdkandroid;

public interface CompletionHandler
{
    void complete(UploadResult result);
}
