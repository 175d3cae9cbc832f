package com.quavanor.mobile.manager.uploadfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads pictures to the image server (the environment's imageUpload address): each one shrunk to fit
 * the given width and height and compressed as JPEG under the given size in KB (0: no limit), sent as
 * the request body; the server answers {"url": ...}, the address of the stored picture. Blocking: call
 * it off the main thread.
 */
public class UploadFileManager {
    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    private static UploadFileManager instance;

    private final OkHttpClient client = new OkHttpClient();

    /** A stored picture. */
    public static class UploadedFile {
        private final String url;

        UploadedFile(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static synchronized UploadFileManager getInstance(Context context) {
        if (instance == null) {
            instance = new UploadFileManager();
        }
        return instance;
    }

    public UploadedFile uploadFile(String uploadUrl, byte[] data) throws IOException {
        Request request = new Request.Builder().url(uploadUrl).post(RequestBody.create(JPEG, data)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
            try {
                return new UploadedFile(new JSONObject(response.body().string()).getString("url"));
            } catch (JSONException e) {
                throw new IOException("upload failed: " + e.getMessage());
            }
        }
    }

    public String uploadFile(String uploadUrl, String path, int maxWidth, int maxHeight, int maxKb) throws IOException {
        return uploadFile(uploadUrl, shrink(path, maxWidth, maxHeight, maxKb)).getUrl();
    }

    public List<String> uploadFile(String uploadUrl, List<String> paths, int maxWidth, int maxHeight, int maxKb) throws IOException {
        ArrayList<String> urls = new ArrayList<>();
        for (String path : paths) {
            urls.add(uploadFile(uploadUrl, path, maxWidth, maxHeight, maxKb));
        }
        return urls;
    }

    public String uploadImage(String uploadUrl, String path, int maxWidth, int maxHeight, int maxKb) throws IOException {
        return uploadFile(uploadUrl, path, maxWidth, maxHeight, maxKb);
    }

    public ArrayList<String> uploadImages(String uploadUrl, List<String> paths, int maxWidth, int maxHeight, int maxKb) throws IOException {
        return new ArrayList<>(uploadFile(uploadUrl, paths, maxWidth, maxHeight, maxKb));
    }

    static byte[] shrink(String path, int maxWidth, int maxHeight, int maxKb) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0
                && (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight)) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        float scale = maxWidth > 0 && maxHeight > 0
                ? Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight())) : 1f;
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int quality = 90; ; quality -= 10) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (maxKb <= 0 || out.size() <= maxKb * 1024 || quality <= 10) {
                return out.toByteArray();
            }
        }
    }
}
