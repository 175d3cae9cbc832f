/*
 * Sends a JSON log payload to a log server as a gzip-compressed HTTP POST and reports whether the
 * server accepted it. post checks connectivity with isNetworkAvailable, lazily builds one shared
 * HttpClient, compresses the UTF-8 bytes via compress, reads the whole reply with
 * convertStreamToString and parses its "code" field. The static mIsDebug flag is read on each call
 * to choose a test or a production endpoint. Any exception along the way is printed and turns into
 * false.
 */
package com.quavanor.analysis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONObject;

class NetworkManager {

    /**
     * Static and mutable; getUrl reads it on every post, so changing it redirects the next
     * request.
     */
    public static boolean mIsDebug;

    private static final String TEST_URL = "http://203.0.113.17:60017/api/v1/log";
    private static final String ONLINE_URL = "https://logserver.example/api/v1/log";

    /**
     * Milliseconds, so both limits are 20 seconds.
     */
    private static final int TIME_CONN_TIMEOUT = 20000;
    private static final int TIME_SOCKET_TIMEOUT = 20000;

    /**
     * Built on the first post and reused afterwards by every caller in the process.
     */
    private static HttpClient httpClient;

    private static String getUrl() {
        return mIsDebug ? TEST_URL : ONLINE_URL;
    }

    /**
     * Chunk size in bytes used when copying input into the gzip stream.
     */
    private static final int BUFFER = 1024;

    /**
     * Returns true only when a network is connected, the request completes and the reply JSON has
     * code "00000". Any other outcome returns false, including a body that is not JSON. The long
     * parameter is not read.
     */
    public static boolean post(Context context, String json, long l) {

        if (!isNetworkAvailable(context)) {
            return false;
        }

        // Timeouts are set only here, when the client is first created.
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, TIME_CONN_TIMEOUT);
            httpClient.getParams().setParameter(
                    CoreConnectionPNames.SO_TIMEOUT, TIME_SOCKET_TIMEOUT);
        }

        LogUtils.debug("post_url:" + getUrl());
        HttpPost httpPost = new HttpPost(getUrl());

        //构建压缩请求头
        httpPost.setHeader("Content-Encoding", "gzip");
        // Content-Encoding tells the server the body is gzip data, which matches what compress
        // produces below.
        httpPost.setHeader("Content-Type", "application/json");

        try {
            //压缩
            byte buffer[] = json.getBytes("UTF-8");
            // The JSON is encoded as UTF-8 before compression, so non-ASCII text keeps its bytes.
            byte[] result = compress(buffer);

            //构建实体
            ByteArrayEntity entity = new ByteArrayEntity(result);
            httpPost.setEntity(entity);


            HttpResponse resp = httpClient.execute(httpPost);


            // The status code is only logged; the result rests on the body's code field alone.
            int statusCode = resp.getStatusLine().getStatusCode();

            LogUtils.debug("post_StatusCode:" + statusCode);

            InputStream is = resp.getEntity().getContent();

            String s = convertStreamToString(is);
            LogUtils.debug("post_Entity_s:" + s);
            JSONObject jsonObject = new JSONObject(s);
            // getString throws when "code" is absent, and the catch below turns that into false.
            String retcode = jsonObject.getString("code");
            boolean isSend = false;
            if ("00000".equals(retcode)) {
                //上传成功

                isSend = true;
            }

            return isSend;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * gzip压缩
     *
     * @param bt 要压缩的字节数组
     */
    public static byte[] compress(byte[] bt) throws Exception {

        // Wraps the array in in-memory streams and delegates to the stream overload. The overload
        // calls finish, so the returned bytes are a complete gzip stream with its trailer.
        ByteArrayInputStream bais = new ByteArrayInputStream(bt);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compress(bais, baos);
        bt = baos.toByteArray();
        baos.flush();
        baos.close();
        bais.close();
        return bt;
    }

    /**
     * Copies is into a gzip stream over os in BUFFER-sized chunks until read returns -1. Closing
     * gos also closes os; is is left open for the caller.
     */
    public static void compress(InputStream is, OutputStream os)
            throws Exception {

        GZIPOutputStream gos = new GZIPOutputStream(os);

        int count;
        byte data[] = new byte[BUFFER];
        while ((count = is.read(data, 0, BUFFER)) != -1) {
            gos.write(data, 0, count);
        }

        // finish flushes the remaining deflated data and writes the gzip trailer.
        gos.finish();
        gos.close();
    }

    /**
     * Reads line by line in the platform default charset and appends "\n" after each line. For
     * example, "a\r\nb" becomes "a\nb\n". On a read error, whatever was read so far is returned,
     * and the stream is closed in every case.
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 检查网络,若网络异常返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true at the first network in CONNECTED state. It returns false when the service
        // is unavailable, no networks are listed, or none is connected.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if (netinfo != null && netinfo.length > 0) {
                for (int i = 0; i < netinfo.length; i++) {
                    if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        System.out.println("Success:----------------------------------------当前网络正常");
                        return true;
                    }
                }
            }
        }
        System.out.println("Error:----------------------------------------当前网络异常");
        return false;
    }


}
