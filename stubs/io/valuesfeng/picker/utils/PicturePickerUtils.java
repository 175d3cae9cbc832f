// Stand-in for the io.valuesfeng.picker image picker (not served by any registry): only the members this
// project calls. It opens the system picker for images and reads back what was picked.
package io.valuesfeng.picker.utils;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** Reads the picked images from a picker result. */
public final class PicturePickerUtils {
    private PicturePickerUtils() {
    }

    /** The picked images as uris; empty when nothing was picked. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The picked images as file paths: the media store path where known, else the uri path. */
    public static List<String> obtainResult(ContentResolver resolver, Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = null;
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                Cursor c = null;
                try {
                    c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (c != null && c.moveToFirst()) {
                        path = c.getString(0);
                    }
                } catch (RuntimeException ignored) {
                    // a provider without a DATA column: fall back to the uri path
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }
            }
            paths.add(path != null ? path : uri.getPath());
        }
        return paths;
    }
}
