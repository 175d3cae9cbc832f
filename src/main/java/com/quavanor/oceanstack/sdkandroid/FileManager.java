/*
 * Uploads a file or a byte array to Qiniu storage in two asynchronous stages. First TokenClient
 * posts the client id and bucket to get an upload token. Only when the JSON reply has result
 * "success" is its uptoken handed to a Qiniu UploadManager built with the caller's timeouts.
 * Progress goes to the UploadingHandler. Each handled outcome ends in one CompletionHandler call
 * with an UploadResult: token HTTP failure, unreadable token JSON, a non-success result, an empty
 * or malformed upload response, or success. cancelUpload sets a volatile flag that the Qiniu
 * cancellation signal polls during the transfer.
 */
package com.quavanor.oceanstack.sdkandroid;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一文件管理器
 *
 */
public class FileManager
{
    private static final String LOG_TAG = "uploadFile";

    /**
     * Fallback timeouts that getQiniuUploadManager uses when the caller passes zero or a negative
     * value.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10;
    private static final int DEFAULT_RESPONSE_TIMEOUT = 60;


    private static AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Written by cancelUpload and read from the SDK's upload thread through the cancellation
     * signal; volatile makes the write visible there without locking.
     */
    private volatile boolean isUploadCancelled = false;

    public FileManager()
    {
    }

    /**
     * 上传一个文件
     * @param file  要上传的文件
     * @param uploadFileParam   上传文件参数
     * @param uploadingHandler  上传进度通知
     * @param completionHandler     上传结束通知
     */
    public void upload(final File file, final UploadFileParam uploadFileParam, final UploadingHandler uploadingHandler, final CompletionHandler completionHandler)
    {
        // The token request is asynchronous, so this method returns at once and all further work
        // happens in the response callbacks.
        TokenClient.getToken(uploadFileParam.getClientId(), uploadFileParam.getBucket(), new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                // The body is decoded with the platform default charset and parsed as JSON
                // carrying "result" and, on success, "uptoken".
                String responseString = new String(responseBody);
                String token = "";

                try
                {
                    JSONObject resultJson = new JSONObject(responseString);
                    String result = resultJson.getString("result");
                    // Any result other than "success" is reported with that result string and the
                    // raw body, and no upload starts; for example {"result":"denied"} yields
                    // UploadResult("denied", body).
                    if("success".equals(result))
                    {
                        token = resultJson.getString("uptoken");
                    }
                    else
                    {
                        completionHandler.complete(new UploadResult(result, responseString));
                        return;
                    }
                } catch (JSONException e)
                {
                    // A non-JSON body or a missing key ends up here, for example a reply with
                    // result "success" but no "uptoken".
                    completionHandler.complete(new UploadResult("get token fail", responseString));
                    return;
                }

                // Progress callbacks from the SDK, carrying the key and a completion value, are
                // passed straight through to the caller.
                UpProgressHandler progressHandler = new UpProgressHandler()
                {
                    @Override
                    public void progress(String s, double v)
                    {
                        uploadingHandler.uploading(s, v);
                    }
                };

                // The SDK polls this during the transfer; once cancelUpload has set the flag, it
                // reports cancelled and the SDK stops sending.
                UpCancellationSignal cancellationSignal = new UpCancellationSignal()
                {
                    @Override
                    public boolean isCancelled()
                    {
                        return isUploadCancelled;
                    }
                };

                // No custom params, no mime type and no CRC check; only the progress handler and
                // the cancellation signal are supplied.
                UploadOptions uploadOptions = new UploadOptions(null, null, false, progressHandler, cancellationSignal);

                // A new manager is built for each upload, so every call applies the timeouts from
                // its own UploadFileParam.
                UploadManager uploadManager = getQiniuUploadManager(uploadFileParam.getConnectTimeout(), uploadFileParam.getResponseTimeout());
                // No key is passed here; the stored key is read back from the response JSON in the
                // completion callback.
                uploadManager.put(file, null, token, new UpCompletionHandler()
                {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response)
                    {
                        // Without a JSON body, the ResponseInfo text is the only diagnostic, and
                        // it goes back as the description.
                        if(null == response)
                        {
                            completionHandler.complete(new UploadResult("no response from server ", info.toString()));
                            return;
                        }

                        try
                        {
                            // Success needs all of result, key and domain in the response; if any
                            // is missing, control drops to the catch and the outcome is reported
                            // as a parse failure.
                            UploadResult uploadResult = new UploadResult();
                            uploadResult.setResult(response.getString("result"));
                            uploadResult.setKey(response.getString("key"));
                            uploadResult.setDomain(response.getString("domain"));
                            completionHandler.complete(uploadResult);
                        } catch (JSONException e)
                        {
                            completionHandler.complete(new UploadResult("get json response from server fail", info.toString()));
                        }
                    }
                }, uploadOptions);
            }

            // Called when the token request fails. The response body text is preferred; with a
            // null or empty body, the Throwable's message is reported instead.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                String responseString = "";

                if(null != responseBody && responseBody.length > 0)
                    responseString = new String(responseBody);
                else
                    responseString = error.getMessage();

                completionHandler.complete(new UploadResult("get upload token fail", responseString));
            }
        });
    }

    /**
     * 上传一个文件
     * @param fileData  要上传的文件的内容
     * @param uploadFileParam   上传文件参数
     * @param uploadingHandler  上传进度通知
     * @param completionHandler     上传结束通知
     */
    public void upload(final byte[] fileData, final UploadFileParam uploadFileParam, final UploadingHandler uploadingHandler, final CompletionHandler completionHandler)
    {
        // Follows the same token-then-upload flow as the File overload; only the upload source and
        // the way the result is built differ.
        TokenClient.getToken(uploadFileParam.getClientId(), uploadFileParam.getBucket(), new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                String responseString = new String(responseBody);
                String token = "";

                try
                {
                    JSONObject resultJson = new JSONObject(responseString);
                    String result = resultJson.getString("result");
                    if("success".equals(result))
                    {
                        token = resultJson.getString("uptoken");
                    }
                    else
                    {
                        completionHandler.complete(new UploadResult(result, responseString));
                        return;
                    }
                } catch (JSONException e)
                {
                    completionHandler.complete(new UploadResult("get token fail", responseString));
                    return;
                }

                UpProgressHandler progressHandler = new UpProgressHandler()
                {
                    @Override
                    public void progress(String s, double v)
                    {
                        uploadingHandler.uploading(s, v);
                    }
                };

                UpCancellationSignal cancellationSignal = new UpCancellationSignal()
                {
                    @Override
                    public boolean isCancelled()
                    {
                        return isUploadCancelled;
                    }
                };

                UploadOptions uploadOptions = new UploadOptions(null, null, false, progressHandler, cancellationSignal);

                UploadManager uploadManager = getQiniuUploadManager(uploadFileParam.getConnectTimeout(), uploadFileParam.getResponseTimeout());
                uploadManager.put(fileData, null, token, new UpCompletionHandler()
                {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response)
                    {
                        // Unlike the File overload, the ResponseInfo text is set as the error
                        // description on every outcome, success included, and each branch then
                        // fills in only the result string.
                        UploadResult uploadResult = new UploadResult();
                        uploadResult.setErrorDescription(info.toString());

                        if(null == response)
                        {
                            uploadResult.setResult("no response from server");
                            completionHandler.complete(uploadResult);
                            return;
                        }

                        try
                        {
                            uploadResult.setResult(response.getString("result"));
                            uploadResult.setKey(response.getString("key"));
                            uploadResult.setDomain(response.getString("domain"));
                            completionHandler.complete(uploadResult);
                        } catch (JSONException e)
                        {
                            uploadResult.setResult("get json response from server fail");
                            completionHandler.complete(uploadResult);
                        }
                    }
                }, uploadOptions);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                String responseString = "";

                if(null != responseBody && responseBody.length > 0)
                    responseString = new String(responseBody);
                else
                    responseString = error.getMessage();

                completionHandler.complete(new UploadResult("get upload token fail", new String(responseString)));
            }
        });
    }

    /**
     * 返回一个QiniuUploadManager对象
     * @param connectTimeout    连接超时时间
     * @param responseTimeout   响应超时时间
     * @return
     */
    private UploadManager getQiniuUploadManager(int connectTimeout, int responseTimeout)
    {
        int realConnectTimeout = 0;
        int realResponseTimeout = 0;

        // Values that are not positive fall back to the defaults: connectTimeout 0 gives 10 and
        // responseTimeout -5 gives 60, while a value of 30 stays 30.
        if(connectTimeout <= 0)
            realConnectTimeout = DEFAULT_CONNECT_TIMEOUT;
        else
            realConnectTimeout = connectTimeout;

        if(responseTimeout <= 0)
            realResponseTimeout = DEFAULT_RESPONSE_TIMEOUT;
        else
            realResponseTimeout = responseTimeout;

        // Data above the 512 KiB putThreshhold goes through the SDK's chunked upload in 256 KiB
        // chunks; smaller data is sent in one request.
        Configuration config = new Configuration.Builder()
                .chunkSize(256*1024)
                .putThreshhold(512*1024)
                .connectTimeout(realConnectTimeout)
                .responseTimeout(realResponseTimeout)
                .build();

        return new UploadManager(config);
    }

    /**
     * 取消当前文件上传
     */
    public void cancelUpload()
    {
        // Only sets the flag; the running transfer stops when the SDK next polls the cancellation
        // signal.
        isUploadCancelled = true;
    }
}
