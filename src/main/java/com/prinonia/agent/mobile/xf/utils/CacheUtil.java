/*
 * Keeps serialized objects under string keys in two layers: a static map of soft references in
 * memory, and one file per key in the cache directory returned by StorageUtils.getCacheDirectory.
 * getRequestContent and saveContent turn a key into a file path with getPath. Reads try the soft
 * reference first, then deserialize the file and put the result back into memory. Writes delete
 * the old file and map entry, write a new file, then store the value in memory. The delete helpers
 * clear the memory map and remove files, and the size helper sums file lengths; all methods are
 * static and share the one map.
 */
package com.prinonia.agent.mobile.xf.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.prinonia.agent.mobile.xf.MyXfContext;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/**
 * 缓存工具类，主要缓存相关操作json数据
 * 读取数据通用流程： 从 软引用中获取 ， 如果软引用中没有 就从本地获取 ， 如果文件缓存  就自动 赋值给 软引用、
 * status:操作 3级缓存的方法
 */
public class CacheUtil {

    public static final String TAG = CacheUtil.class.getSimpleName();

    /**
     * Each key is used directly as a file name under the cache directory, so changing a key's
     * text, such as its version suffix, means files saved under the old text are no longer found
     * through the new key.
     */
    public static final String KEY_FLOOR = "floor_v5.7"; //楼盘信息
    public static final String KEY_AD = "ad_v5.7";  //广告信息
    public static final String KEY_CUSTOMER = "customer_v5.7"; // 客户信息
    public static final String KEY_USER_PROFILE = "user_profile_info"; // 用户信息
    public static final String KEY_CUST_TAB_INDEX_DATA = "cust_tab_index_datas"; //客户管理首页 ， 页签广告信息

    public static final String KEY_MY_COMMISSION = "commission_v6.3"; //我的业绩 ， 佣金返点


    public static final String KEY_SELECT_PROJECT_DATA = "select_project_data"; //搜索项目数据
    public static final String KEY_PROVINCE_LIST = "province_list_"; //省份列表.

    public static final String KEY_INDEX_FLOOR = "index_floor_v5.7";  //首页房源信息
    public static final String KEY_SELECT_SPJE_DATA = "select_spje"; //筛选项目～加盟

    public static final String KEY_H5_LINK_LIST = "h5_ling_list"; //h5 link 列表

    public static final String KEY_CHAT_CIRCLE_LIST = "chat_circle_List";  //圈子列表

    /**
     * status:用软引用包装的字符串缓存
     */
    private static LinkedHashMap<String, SoftReference<Object>> RequestCache = new LinkedHashMap(20);


    /**
     * status:拿到缓存数据
     */
    public static Object getRequestContent(Context context, String name) {
        // The context argument is not used; both the path and the lookup use the application
        // context from MyXfContext. Returns null when neither memory nor a readable file holds the
        // key.
        Object result = null;
        String requestUrl = getPath(MyXfContext.getMyInstance(), name);
        //从缓存里拿到字符串
        result = getCacheRequest(MyXfContext.getMyInstance(), requestUrl);

        return result;
    }

    /**
     * Joins the library cache directory and the key with "/", so a cache directory D and KEY_AD
     * give D/ad_v5.7; this full path is also the key of the memory map. The context argument is
     * not used.
     */
    private static String getPath(Context context, String name) {
        File file = StorageUtils.getCacheDirectory(MyXfContext.getMyInstance());
        return file.getAbsolutePath() + "/" + name;
    }


    /**
     * status:保持缓冲
     */
    public static void saveContent(Context context, String name, Object result) {
        // Errors while writing are logged inside the save chain rather than thrown, so callers get
        // no signal of failure.
        String requestUrl = getPath(MyXfContext.getMyInstance(), name);
        saveObject(MyXfContext.getMyInstance(), requestUrl, result);
    }


    /**
     * Builds a "request" folder path under the external cache directory. It falls back to
     * Android/data/<package>/cache/request/ under external storage when the platform returns null
     * or the API level is too low; the first branch has no trailing separator, the fallbacks have
     * one.
     */
    @SuppressLint("NewApi")
    private static String getExternalCacheDir(Context context) {
        String cacheRootPath = null;
        //8版本特性
        if (hasExternalCacheDir()) {
            File file = context.getExternalCacheDir();
            if (file != null)
                cacheRootPath = file.getPath() + File.separator + "request";
            else {
                cacheRootPath = Environment.getExternalStorageDirectory().getPath()
                        + "/Android/data/" + context.getPackageName() + "/cache/" + "request" + "/";
            }

        } else {
            //目录地址变更
            cacheRootPath = Environment.getExternalStorageDirectory().getPath()
                    + "/Android/data/" + context.getPackageName() + "/cache/" + "request" + "/";
        }
        return cacheRootPath;


    }

    /**
     * API level 8 is where Context.getExternalCacheDir appears; below it the manually built path
     * is used.
     */
    private static boolean hasExternalCacheDir() {
        //根据版本2.2 to 2.1这样变动
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }


    /**
     * status:从软引用拿到数据 ， 如果没有就从本地文件取出
     */
    private static Object getCacheRequest(Context context, String requestUrl) {
        // A non-null soft-referenced value is returned without touching the disk; on a miss the
        // file is read and, if it yields an object, re-cached so the next read stays in memory.
        Object result = null;
        /**
         * LinkedHashMap -- 就是  Linked + HashMap ，  linked 双向链表、
         */
        result = getStringFromSoftReference(requestUrl);
        if (null != result) {
            return result;
        } else {
            result = getFileFromLocal(requestUrl);
            if (null != result) {
                //把值放入到 一个  软引用里面 ， 缓存等待调用
                putStringForSoftReference(requestUrl, result);
                return result;
            }
        }
        return result;
    }


    /**
     * status:把数据放入到 sofeReference 里面 ～
     */
    private static void putStringForSoftReference(String requestUrl, Object result) {
        // The shared RequestCache map (initial capacity 20, no size limit) holds only soft
        // references, so the garbage collector may clear values under memory pressure; put
        // replaces any earlier entry for the same path.
        SoftReference<Object> softReference = new SoftReference<Object>(result);
        RequestCache.put(requestUrl, softReference);
    }


    /**
     * status:保存在位置
     */
    private static void saveObject(Context context, String requestUrl, Object result) {
        // The file is written before the memory entry is set; saveFileForLocal already logs its
        // own IOExceptions, so a value that fails to serialize is still placed in memory.
        try {
            saveFileByRequestPath(requestUrl, result);
            putStringForSoftReference(requestUrl, result);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }


    /**
     * status:保存到本地
     */
    private static void saveFileByRequestPath(String requestPath, Object result) {
        // Deleting first is required because saveFileForLocal writes only when no file exists; it
        // also drops the stale memory entry before the new one is put.
        deleteFileFromLocal(requestPath);
        saveFileForLocal(requestPath, result);
    }

    /**
     * Writes result with Java serialization, so its class and fields must be Serializable; on an
     * IOException the newly created file may be left empty or partly written, and the error is
     * only logged.
     */
    private static void saveFileForLocal(String requestPath, Object result) {
        File requestFile = new File(requestPath);
        if (!requestFile.exists()) {
            FileOutputStream fos = null;
            try {
                File parentFile = requestFile.getParentFile();
                // mkdirs creates the whole missing folder chain; its result is not checked, so a
                // failure shows up as an IOException from createNewFile.
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                requestFile.createNewFile();
                fos = new FileOutputStream(requestFile);
                ObjectOutputStream objectOutputStream = null;
                objectOutputStream = new ObjectOutputStream(fos);
                objectOutputStream.writeObject(result);
                objectOutputStream.flush();
                objectOutputStream.close();
            } catch (FileNotFoundException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            } catch (IOException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            } finally {
                // Runs whether writing succeeded or failed; on failure it releases the file
                // handle, and after a successful close a second close of the FileOutputStream has
                // no effect.
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * status:获取软引用的字符串
     */
    private static Object getStringFromSoftReference(String requestPath) {
        // containsKey guards the get, so a missing key does not dereference a null SoftReference;
        // a present key whose referent was collected also yields null.
        if (RequestCache.containsKey(requestPath)) {
            Object cached = RequestCache.get(requestPath).get();
            if (cached != null) {
                return cached;
            }
        }
        return null;
    }

    /**
     * Returns null when the file is absent or cannot be opened or deserialized; every such
     * exception is only logged, so callers see a miss rather than an error.
     */
    private static Object getFileFromLocal(String requestPath) {
        File requestFile = new File(requestPath);
        FileInputStream fis = null;
        Object object = null;
        if (requestFile.exists()) {
            try {
                fis = new FileInputStream(requestFile);
                ObjectInputStream objectInputStream = null;
                objectInputStream = new ObjectInputStream(fis);
                object = objectInputStream.readObject();
                objectInputStream.close();
            } catch (StreamCorruptedException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            } catch (OptionalDataException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            } catch (FileNotFoundException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            } catch (IOException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            } catch (ClassNotFoundException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return object;
    }


    /**
     * status:删除本地文件
     */
    private static void deleteFileFromLocal(String requestPath) {
        // The memory entry is removed even when no file exists, so neither layer keeps the old
        // value.
        RequestCache.remove(requestPath);
        File requestFile = new File(requestPath);
        if (requestFile.exists()) {
            // delete also handles a directory at this path by removing its contents recursively.
            delete(requestFile);
        }
    }


    /*** 从本地删除数据**/
    public static void deleteFileFromLocal(Context context, String name) {
        // Uses the same path rule as getPath, so name is a key such as KEY_FLOOR.
        String requestPath = getPath(context, name);
        deleteFileFromLocal(requestPath);

    }


    /**
     * Chooses the internal cache directory when CommonUtil reports no SD card, otherwise the
     * "request" folder from getExternalCacheDir, in both cases ending in a separator.
     */
    private static String getRootPath(Context context) {
        String cacheRootPath = "";
        if (!CommonUtil.sdCardIsAvailable()) {
            cacheRootPath = MyXfContext.getMyInstance().getCacheDir().getAbsolutePath() + "/";
        } else {
            cacheRootPath = getExternalCacheDir(MyXfContext.getMyInstance()) + File.separator;
        }

        return cacheRootPath;
    }


    /**
     * status:全部删除
     */
    public static void deleteFileFromLocal(Context context) {
        // Memory is cleared first, then the saved entry files directly under the cache directory
        // used by getPath are removed; subfolders are kept.
        RequestCache.clear();
        File[] savedFiles = StorageUtils.getCacheDirectory(MyXfContext.getMyInstance()).listFiles();
        // listFiles returns null if the directory does not exist or cannot be read; in that case
        // only memory is cleared.
        if (savedFiles != null) {
            for (File savedFile : savedFiles) {
                if (savedFile.isFile()) {
                    savedFile.delete();
                }
            }
        }
    }

    /**
     * Returns the platform external cache directory when available; otherwise a File for
     * Android/data/<package>/cache/ under external storage, which may not exist yet. The context
     * argument is not used.
     */
    @SuppressLint("NewApi")
    public static File getExternalCacheDirectory(Context context) {
        File file = null;
        if (hasExternalCacheDir()) {
            file = MyXfContext.getMyInstance().getExternalCacheDir();
            if (file != null)
                return file;
            else
                file = new File(Environment.getExternalStorageDirectory().getPath()
                        + "/Android/data/" + MyXfContext.getMyInstance().getPackageName() + "/cache/");
        } else {
            file = new File(Environment.getExternalStorageDirectory().getPath()
                    + "/Android/data/" + MyXfContext.getMyInstance().getPackageName() + "/cache/");
        }
        return file;
    }

    //内存卡方式删除所有缓存文件
    public static void deleteExternalCacheFile(Context context) {
        // Memory is cleared first; deleteChildFiles then removes everything inside the external
        // cache directory but keeps the directory itself. This directory is computed separately
        // from the one getPath uses.
        RequestCache.clear();
        File file = getExternalCacheDirectory(context);
        deleteChildFiles(file);
    }

    /**
     * 统计内存卡上数据文件的大小～单位 字节
     */
    public static long getExternalCacheFileSize(Context context) {
        long size = 0;

        // A missing directory gives 0; the call reads sizes only and changes nothing.
        File file = getExternalCacheDirectory(context);
        if (file.exists()) {
            size = countFileSize(file);
        }
        return size;
    }


    /**
     * 文件的大小单位 字节
     */
    private static long countFileSize(File file) {
        // Sums file lengths recursively; a plain file passed in gives 0 because only directories
        // are walked. A folder with a 100-byte file and a subfolder holding a 50-byte file gives
        // 150.
        long size = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        size += countFileSize(child);
                    } else {
                        size += child.length();
                    }
                }
            }
        }

        return size;
    }


    /**
     * Works depth-first, removing children before their directory, because File.delete fails on a
     * non-empty directory; return values of delete are ignored, so a failed removal is silent.
     */
    public static void delete(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }
    }

    //删除所有文件下的~子层目录
    public static void deleteChildFiles(File file) {
        // Differs from delete only for directories: their contents are removed recursively, but
        // the directory itself stays, ready for new files.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                return;
            }
            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
        }
    }

}
