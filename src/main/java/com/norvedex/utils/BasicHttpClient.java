package com.norvedex.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP of the member and update servers. The system property "aip.member.server"
 * (scheme://host:port, by default the server stand-in on this machine, http://127.0.0.1:8090; empty
 * keeps the addresses as written) replaces the scheme, host and port of every address, so that the
 * fixed server addresses of the code reach the server stand-in.
 */
public class BasicHttpClient {
    private static final int TIMEOUT = 30000;

    public interface DownLoadingProgress {
        void onDownloadingStart(int totalByte);

        void onDownloadingProgress(int percent);

        void onDownloadingComplete();
    }

    static String redirect(String url) {
        String base = System.getProperty("aip.member.server", "http://127.0.0.1:8090");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        int pathStart = schemeEnd < 0 ? -1 : url.indexOf('/', schemeEnd + 3);
        return base + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(redirect(url)).openConnection();
        c.setConnectTimeout(TIMEOUT);
        c.setReadTimeout(TIMEOUT);
        return c;
    }

    private static String read(HttpURLConnection c) throws IOException {
        if (c.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + c.getResponseCode());
        }
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    public static String httpGet(String url) throws IOException {
        HttpURLConnection c = open(url);
        try {
            return read(c);
        } finally {
            c.disconnect();
        }
    }

    public static String httpPost(String url, String body) throws IOException {
        HttpURLConnection c = open(url);
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = c.getOutputStream();
            out.write((body == null ? "" : body).getBytes("UTF-8"));
            out.close();
            return read(c);
        } finally {
            c.disconnect();
        }
    }

    /** Downloads url into dir/fileName, telling progress in percent; returns the file. */
    public static File httpDownLoad(String url, String dir, String fileName, DownLoadingProgress progress) throws IOException {
        HttpURLConnection c = open(url);
        try {
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            int total = c.getContentLength();
            if (progress != null) {
                progress.onDownloadingStart(total);
            }
            File file = new File(dir, fileName);
            InputStream in = c.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            long done = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                if (progress != null && total > 0) {
                    progress.onDownloadingProgress((int) (done * 100 / total));
                }
            }
            out.close();
            in.close();
            if (progress != null) {
                progress.onDownloadingComplete();
            }
            return file;
        } finally {
            c.disconnect();
        }
    }
}
