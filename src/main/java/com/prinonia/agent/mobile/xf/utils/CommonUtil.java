package com.prinonia.agent.mobile.xf.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Files, pictures and clipboard of the new-house module.
 */
public class CommonUtil {

    /** The app's FileProvider authority, the one its other screens use. */
    public static final String FILE_PROVIDER = "com.quavanor.mobile.agent.fileprovider";

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    public static boolean sdCardIsAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** A content:// uri through the FileProvider from API 24 on, a file:// uri before. */
    public static Uri getImageUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(), FILE_PROVIDER, file);
        }
        return Uri.fromFile(file);
    }

    /** The file path of a picked uri (file, media or document uri); null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri content = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryData(context, content, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri content = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) {
                    content = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    content = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryData(context, content, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            LogUtils.e("CommonUtil", String.valueOf(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, content == null ? "" : content.trim()));
        }
    }

    /** Saves a poster as &lt;pictures&gt;/fdd/poster/name.jpg and tells the gallery; answers the path, null on failure. */
    public static String savePosterImage(Context context, String name, Bitmap bitmap) {
        return saveImage(context, "poster", name, bitmap);
    }

    public static String saveMyStoreImage(Context context, String name, Bitmap bitmap) {
        return saveImage(context, "store", name, bitmap);
    }

    public static String saveHoseImage(Context context, String name, Bitmap bitmap) {
        return saveImage(context, "house", name, bitmap);
    }

    private static String saveImage(Context context, String folder, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File root = sdCardIsAvailable() ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : context.getFilesDir();
        File dir = new File(root, "fdd/" + folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name.endsWith(".jpg") ? name : name + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            LogUtils.e("CommonUtil", String.valueOf(e));
            return null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
                // closed already
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /** The session key encrypted for the web pages, as AppUtils.desString. */
    public static String desString(String text) {
        return AppUtils.desString(text);
    }
}
