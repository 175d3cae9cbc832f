/*
 * Gets an upload token by posting clientId and bucket as form parameters to the token path under
 * Config's base address, and delivers the reply to the caller's handler.
 */
package com.quavanor.oceanstack.sdkandroid;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 从oceanstack取得上传token的client
 *
 */
public class TokenClient
{
    private static final String TOKEN_URL = "/token/uploadToken.do";

    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    public static void getToken(String clientId, String bucket, AsyncHttpResponseHandler handler)
    {
        //请求参数
        RequestParams requestParams = new RequestParams();

        requestParams.put("clientId", clientId);
        requestParams.put("bucket", bucket);

        //拼请求URL
        String url = Config.oceanstackServerAddress + TOKEN_URL;

        // The shared static client sends asynchronously, so getToken returns before any response
        // arrives.
        httpClient.post(url, requestParams, handler);
    }
}
