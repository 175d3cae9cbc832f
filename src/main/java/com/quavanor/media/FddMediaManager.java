package com.quavanor.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quavanor.media.model.Album;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.media.task.IAlbumCallback;
import com.quavanor.media.task.IMediaCallback;
import com.quavanor.media.util.FddMediaExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads images and albums (buckets) from MediaStore on FddMediaExecutor and delivers them on the
 * main thread. Images come newest first; files that no longer exist are skipped.
 */
public class FddMediaManager {

    private static final String[] COLUMNS = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private FddMediaManager() {
    }

    private static class SingletonHolder {
        private static final FddMediaManager S_MANAGER = new FddMediaManager();
    }

    public static FddMediaManager getInstance() {
        return SingletonHolder.S_MANAGER;
    }

    /**
     * All images of bucket bucketId; an empty bucketId (Album.DEFAULT_BUCKET_ID) means every image.
     */
    public void loadMedia(final ContentResolver cr, final String bucketId, final IMediaCallback<ImageMedia> callback) {
        FddMediaExecutor.getInstance().runTask(new Runnable() {
            @Override
            public void run() {
                final List<ImageMedia> list = new ArrayList<>();
                for (Row row : query(cr, bucketId)) {
                    list.add(row.media);
                }
                FddMediaExecutor.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.deliverMedias(list);
                    }
                });
            }
        });
    }

    /**
     * The default album (all images, selected) followed by one album per bucket, each with its
     * images and count.
     */
    public void loadAlbum(final ContentResolver cr, final IAlbumCallback<Album> callback) {
        FddMediaExecutor.getInstance().runTask(new Runnable() {
            @Override
            public void run() {
                Album all = Album.getDefaultAlbum();
                Map<String, Album> buckets = new LinkedHashMap<>();
                for (Row row : query(cr, null)) {
                    all.imageList.add(row.media);
                    Album album = buckets.get(row.bucketId);
                    if (album == null) {
                        String name = TextUtils.isEmpty(row.bucketName) ? Album.UNKNOWN_ALBUM_NAME : row.bucketName;
                        album = new Album(row.bucketId, name);
                        buckets.put(row.bucketId, album);
                    }
                    album.imageList.add(row.media);
                    album.count++;
                }
                all.count = all.imageList.size();
                final List<Album> albums = new ArrayList<>();
                albums.add(all);
                albums.addAll(buckets.values());
                FddMediaExecutor.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.deliverAlbum(albums);
                    }
                });
            }
        });
    }

    private static class Row {
        ImageMedia media;
        String bucketId;
        String bucketName;
    }

    private List<Row> query(ContentResolver cr, String bucketId) {
        List<Row> rows = new ArrayList<>();
        String selection = null;
        String[] args = null;
        if (!TextUtils.isEmpty(bucketId)) {
            selection = MediaStore.Images.Media.BUCKET_ID + "=?";
            args = new String[]{bucketId};
        }
        Cursor c = null;
        try {
            c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS, selection, args,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                Row row = new Row();
                row.media = new ImageMedia(c.getString(0), path, null, c.getString(2), c.getString(3), c.getInt(4), c.getInt(5));
                row.bucketId = c.getString(6);
                row.bucketName = c.getString(7);
                rows.add(row);
            }
        } catch (RuntimeException e) {
            // no permission to read storage: nothing to show
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return rows;
    }
}
