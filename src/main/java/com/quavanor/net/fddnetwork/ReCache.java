/*
 * A two-level cache of serialized objects: a per-instance in-memory LruCache in front of a
 * DiskLruCache in the app cache directory that all instances share. Writes go to memory and then
 * to disk; reads try memory and then disk. Both levels use the key passed through urlToKey, and
 * all disk access is serialized on DISK_LOCK. If the disk cache cannot be opened, the instance
 * works from memory alone.
 */
package com.quavanor.net.fddnetwork;

import android.content.Context;
import android.util.Log;
import android.util.LruCache;

import com.quavanor.net.fddnetwork.utils.MD5;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class ReCache {

    /**
     * Upper bound in bytes handed to DiskLruCache.open: 50 × 1024 × 1024 = 52,428,800.
     */
    private static final long REASONABLE_DISK_SIZE = 50 * 1024 * 1024; //50 MBytes

    /**
     * LruCache counts each entry as size 1 by default, so this caps the memory cache at 100
     * objects.
     */
    private static final int REASONABLE_MEM_ENTRIES = 100; //Maximum of 100 entries

    private LruCache<String, Object> memoryCache;
    private DiskLruCache diskCache;

    private static final String TAG = "ReCache";

    /**
     * Every instance shares one disk cache on the same directory, so their disk work goes one at a time: two journals
     * written at once over the same files corrupt each other, and the cache is then dropped.
     */
    private static final Object DISK_LOCK = new Object();

    private static DiskLruCache sharedDiskCache;

    private ReCache(File diskCacheDirectory, long diskSize, int memoryEntries) {
        synchronized (DISK_LOCK) {
            // Reopens only when no cache exists or the directory differs, so instances on the same
            // directory share one DiskLruCache, and a failed open is retried by the next instance.
            if (sharedDiskCache == null || !sharedDiskCache.getDirectory().equals(diskCacheDirectory)) {
                try {
                    // App version 1 with one value per entry; value index 0 is used by every read
                    // and write below.
                    sharedDiskCache = DiskLruCache.open(diskCacheDirectory, 1, 1, diskSize);
                } catch (IOException e) {
                    Log.e(TAG, "", e);
                    sharedDiskCache = null;
                }
            }
            diskCache = sharedDiskCache;
        }
        memoryCache = new LruCache<>(memoryEntries);
    }

    public static ReCache getInstance(){
        Context context = FddNetworkApi.getContext();
        if(context == null) {
            throw new NullPointerException("FddNetwork must be init!");
        }
        // Every call builds a new instance, so the memory cache lives only as long as that
        // instance. Only the disk cache is shared between calls (see DISK_LOCK).
        return new ReCache(new File(context.getCacheDir(), "retrofit_rxcache"), REASONABLE_DISK_SIZE, REASONABLE_MEM_ENTRIES);
    }

    private String urlToKey(String url) {
        return MD5.getMD5(url);
    }

    public void addInCache(String key, Object value) {
        String stringKey = urlToKey(key);

        memoryCache.put(stringKey, value);

        if (diskCache == null) {
            return;
        }

        synchronized (DISK_LOCK) {
            DiskLruCache.Editor editor;
            try {
                // Serializes fully before opening an editor, so a value that cannot be serialized
                // fails before any disk edit starts. Values must be Serializable; a failure is
                // logged and the memory entry stays.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(value);
                byte[] byteArray = baos.toByteArray();

                oos.flush();
                oos.close();

                baos.close();

                editor = diskCache.edit(stringKey);
                OutputStream os = editor.newOutputStream(0);

                os.write(byteArray);
                os.close();

                // commit publishes the entry; until then, get does not see the new bytes.
                editor.commit();

            } catch (IOException e) {
                Log.e(TAG, "", e);
            }
        }
    }

    public Object getFromCache(String key) {
        String stringKey = urlToKey(key);

        // A disk hit is returned but not copied into memory.
        Object result = memoryCache.get(stringKey);
        if (result != null) {
            Log.d(TAG, "Memory hit!");
            return result;
        } else {
            if (diskCache == null) {
                return null;
            }
            synchronized (DISK_LOCK) {
                try {
                    DiskLruCache.Snapshot snapshot = diskCache.get(stringKey);
                    if (snapshot != null) {
                        try {
                            Log.d(TAG, "Disk hit!");

                            InputStream is = snapshot.getInputStream(0);
                            ObjectInputStream ois = new ObjectInputStream(is);
                            result = ois.readObject();

                            return result;
                        } finally {
                            // Released in finally, so the snapshot is also closed on the return
                            // path.
                            snapshot.close();
                        }
                    }
                } catch (IOException | ClassNotFoundException e) {
                    Log.e(TAG, "", e);
                }
            }
        }
        // Reached on a miss, or after a logged read or deserialization error.
        return null;
    }
}
