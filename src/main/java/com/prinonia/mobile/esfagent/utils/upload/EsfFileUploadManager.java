/*
 * Uploads images and sound files to the oceanstack file server and forwards its progress and
 * completion events to an UploadCallBack. A static configuration step picks the server address and
 * two bucket settings from the environment type stored by IpAddressSpUtil. It runs on construction
 * and again through reset, and because those settings are static, every instance and every later
 * upload uses the latest choice. Image uploads first turn a path or Uri into a file path, scale
 * the bitmap into a byte array, then hand the bytes to a new FileManager. The list variants decode
 * in an AsyncTask and start one upload per image on the main thread.
 */
package com.prinonia.mobile.esfagent.utils.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.oceanstack.sdkandroid.CompletionHandler;
import com.quavanor.oceanstack.sdkandroid.Config;
import com.quavanor.oceanstack.sdkandroid.FileManager;
import com.quavanor.oceanstack.sdkandroid.UploadFileParam;
import com.quavanor.oceanstack.sdkandroid.UploadResult;
import com.quavanor.oceanstack.sdkandroid.UploadingHandler;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.NetConfig;
import com.prinonia.mobile.esfagent.net.env.IpAddressSpUtil;
import com.prinonia.mobile.esfagent.utils.ImageUtils;
import com.prinonia.mobile.esfagent.utils.Toolkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class EsfFileUploadManager {

    private final static String CLIENT_ID = "YOUR_CLIENT_ID";
    private final static String BUCKET_NAME_WITH_SHUI_YING_RELEASE = "fddesfprotect";
    private final static String BUCKET_NAME_WITHOUT_SHUI_YING_TEST = "testesf";
    private final static String BUCKET_NAME_WITH_SHUI_YING_TEST = "testprotect";
    private final static String BUCKET_NAME_RELEASE = "production";
    public final static String SERVER_ADDRESS_HOUSE_TEST = "http://10.0.4.103:10010";
    public final static String SERVER_ADDRESS_HOUSE_RELEASE = "https://upload-server.example";

    /**
     * Set by initConfig to the bucket chosen for the normal upload path; uploadImage, testCase and
     * uploadSound all upload with it.
     */
    private static UploadFileParam uploadFileParam = null;
    /**
     * Set by initConfig to the second bucket; only testCaseWithoutShuiYing uploads with it.
     */
    private static UploadFileParam uploadFileParamShuiYing = null;

    private Context mContext = null;
    private static EsfFileUploadManager instance_ = null;


    /**
     * Runs the static configuration each time, so building a new instance also overwrites the
     * settings every other instance shares.
     */
    public EsfFileUploadManager(){
        initConfig();
    }

    /**
     * Call after the stored environment type or upload URL changes, so later uploads go to the new
     * server and buckets.
     */
    public static void reset() {
        initConfig();
    }

    private static void initConfig() {
        IpAddressSpUtil ipAddressSp = IpAddressSpUtil.getInstance(AgentApplication.getAppContext());

        // 文件服务器上传地址
        String pathStr = NetConfig.getUrl("", NetConfig.NetType.NET_TYPE_PHOTO_UPLOAD);

        // 根据打包配置文件设置
        if (ipAddressSp.getIpAddressEnvironmentType() == 0) {
            Config.oceanstackServerAddress = TextUtils.isEmpty(pathStr) ? SERVER_ADDRESS_HOUSE_RELEASE : pathStr;
            uploadFileParam = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITH_SHUI_YING_RELEASE, 10, 60);
            uploadFileParamShuiYing = new UploadFileParam(CLIENT_ID, BUCKET_NAME_RELEASE, 10, 60);
        } else if (ipAddressSp.getIpAddressEnvironmentType() == 1) {
            Config.oceanstackServerAddress = TextUtils.isEmpty(pathStr) ? SERVER_ADDRESS_HOUSE_TEST : pathStr;
            uploadFileParam = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITH_SHUI_YING_TEST, 10, 60);
            uploadFileParamShuiYing = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITHOUT_SHUI_YING_TEST, 10, 60);
        } else if (ipAddressSp.getIpAddressEnvironmentType() == 2) {
            Config.oceanstackServerAddress = TextUtils.isEmpty(pathStr) ? SERVER_ADDRESS_HOUSE_TEST : pathStr;
            uploadFileParam = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITH_SHUI_YING_TEST, 10, 60);
            uploadFileParamShuiYing = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITHOUT_SHUI_YING_TEST, 10, 60);
        } else if (ipAddressSp.getIpAddressEnvironmentType() == 3) {
            Config.oceanstackServerAddress = TextUtils.isEmpty(pathStr) ? SERVER_ADDRESS_HOUSE_RELEASE : pathStr;
            uploadFileParam = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITH_SHUI_YING_RELEASE, 10, 60);
            uploadFileParamShuiYing = new UploadFileParam(CLIENT_ID, BUCKET_NAME_RELEASE, 10, 60);
        }
    }

    /**
     * Lazily created on first call, which also runs initConfig through the constructor.
     */
    public static EsfFileUploadManager getInstance() {
        if(instance_ == null) {
            instance_ = new EsfFileUploadManager();
        }
        return instance_;
    }

    /*
       这个方法耗时比较长, 大文件需要注意
     */
    public void uploadImage(final String path, final UploadCallBack uploadCallBack) {
        if (path != null) {
            // Scaling runs on the calling thread before the upload starts, and this is the slow
            // part for large images.
            byte[] data = getImageBytesNew(path);
            // When scaling yields no bytes, the method returns without invoking either callback
            // method.
            if (null == data) {
                return;
            }
            // Uses a new FileManager per upload; each handler checks for a null callback, so
            // passing null uploads with no notifications.
            new FileManager().upload(data, uploadFileParam,
                    new UploadingHandler() {
                        @Override
                        public void uploading(String url, double progress) {
                            if(uploadCallBack != null) {
                                uploadCallBack.uploading(url, progress);
                            }
                        }
                    }, new CompletionHandler() {
                        @Override
                        public void complete(UploadResult result) {
                            if(uploadCallBack != null) {
                                uploadCallBack.complete(result);
                            }
                        }
                    });
        }
    }
    /*
       这个方法耗时比较长, 大文件需要注意
     */
    public void uploadImage(final Uri path, final UploadCallBack uploadCallBack) {
        if (path != null) {
            // The Uri is first resolved to a file path, and the rest is handled like the String
            // overload, including the silent return when no bytes come back.
            byte[] data = getImageBytesNew(getRealFilePath(AgentApplication.getAppContext(), path));
            if (null == data)
                return;
            new FileManager().upload(data, uploadFileParam,
                    new UploadingHandler() {
                        @Override
                        public void uploading(String url, double progress) {
                            if(uploadCallBack != null) {
                                uploadCallBack.uploading(url, progress);
                            }
                        }
                    }, new CompletionHandler() {
                        @Override
                        public void complete(UploadResult result) {
                            if(uploadCallBack != null) {
                                uploadCallBack.complete(result);
                            }
                        }
                    });
        }
    }

    /**
     * 多图上传
     * @param imagePathArrayList
     */
    public void testCase(final List<Uri> imagePathArrayList,final UploadCallBack uploadCallBack) {
        // execute is called with no arguments, so params is empty; the Uri list is read from the
        // captured parameter instead.
        new AsyncTask<Uri,  byte[], String>(){

            @Override
            protected String doInBackground(Uri... params) {
                // Images are decoded one after another on the background thread; an exception for
                // one image is logged and the loop moves on to the next.
                for (Uri uri : imagePathArrayList){
                    try {
                        byte[] bytes = getImageBytesNew(getRealFilePath(AgentApplication.getAppContext(), uri));
                        // Each call posts one array to onProgressUpdate, so uploads start in list
                        // order while later images are still being decoded.
                        publishProgress(bytes);
                    } catch (Exception e) {
                        Log.e("DEBUG", "getBytes", e);
                    }
                }
                return null;
            }

            /**
             * @see AsyncTask#onProgressUpdate(Object...)
             * @param values
             */
            @Override
            protected void onProgressUpdate(byte[]... values) {
                // Runs on the main thread; each posted array starts its own upload, so the same
                // callback receives the events of every image in the list.
                if (values.length > 0){
                    byte[] data = values[0];
                    new FileManager().upload(data, uploadFileParam,
                            new UploadingHandler() {
                                @Override
                                public void uploading(String url, double progress) {
                                    if(uploadCallBack != null) {
                                        uploadCallBack.uploading(url, progress);
                                    }
                                }
                            }, new CompletionHandler() {
                                @Override
                                public void complete(UploadResult result) {
                                    if(uploadCallBack != null) {
                                        uploadCallBack.complete(result);
                                    }
                                }
                            });
                }
            }
        }.execute();
    }
    /**
     * 多图上传
     * @param imagePathArrayList
     */
    public void testCaseWithoutShuiYing(final List<Uri> imagePathArrayList,final UploadCallBack uploadCallBack) {
        // Same flow as testCase, but uploads go through uploadFileParamShuiYing.
        new AsyncTask<Uri,  byte[], String>(){

            @Override
            protected String doInBackground(Uri... params) {
                // Logs the server address currently configured, before any image is decoded.
                Log.e("upload",Config.oceanstackServerAddress);
                for (Uri uri : imagePathArrayList){
                    try {
                        byte[] bytes = getImageBytesNew(getRealFilePath(AgentApplication.getAppContext(), uri));
                        publishProgress(bytes);
                    } catch (Exception e) {
                        Log.e("DEBUG", "getBytes", e);
                    }
                }
                return null;
            }

            /**
             * @see AsyncTask#onProgressUpdate(Object...)
             * @param values
             */
            @Override
            protected void onProgressUpdate(byte[]... values) {
                if (values.length > 0){
                    byte[] data = values[0];
                    new FileManager().upload(data, uploadFileParamShuiYing,
                            new UploadingHandler() {
                                @Override
                                public void uploading(String url, double progress) {
                                    if(uploadCallBack != null) {
                                        uploadCallBack.uploading(url, progress);
                                    }
                                }
                            }, new CompletionHandler() {
                                @Override
                                public void complete(UploadResult result) {
                                    if(uploadCallBack != null) {
                                        uploadCallBack.complete(result);
                                    }
                                }
                            });
                }
            }
        }.execute();
    }

    /**
     * @param path
     * @param uploadCallBack
     * @throws Exception
     */
    public void uploadSound(String path, final UploadCallBack uploadCallBack) throws Exception {
        // Sends the file as is, with no scaling; a null path does nothing and no callback runs.
        if (path != null) {
            new FileManager().upload(new File(path),
                    uploadFileParam, new UploadingHandler() {
                        @Override
                        public void uploading(String url, double progress) {
                            if(uploadCallBack != null) {
                                uploadCallBack.uploading(url, progress);
                            }
                        }
                    }, new CompletionHandler() {
                        @Override
                        public void complete(UploadResult result) {
                            if(uploadCallBack != null) {
                                uploadCallBack.complete(result);
                            }
                        }
                    });
        }
    }

    /*
        如果文件比较大则比较耗时
     */
    private byte[] getImageBytes(String path, int SIZE) throws Exception {
        // Decodes the full-size bitmap into memory before compressing, which is why large files
        // are slow here.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return ImageUtils.compressImageByQualityToByte(bitmap, SIZE);
    }

    /*
        缩放图片并转为字节数组
     */
    private byte[] getImageBytesNew(String path){
        // Stays null if any step throws; the exception is printed, and the null return makes the
        // upload methods stop.
        byte[] data = null;
        try{
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Toolkit writes the scaled image into the in-memory stream, and its bytes are copied
            // out next.
            Toolkit.scaleBitmap(os, path, 0, 0, 720);
            data = os.toByteArray();
            // Flush and close on a ByteArrayOutputStream do no I/O and come after toByteArray, so
            // they cannot change the returned data.
            os.flush();
            os.close();
        } catch (Exception e){
            e.printStackTrace();
        }

        return data;
    }

    public String getRealFilePath( final Context context, final Uri contentUri) {
        if ( null == contentUri ) return null;
        final String scheme = contentUri.getScheme();
        String data = null;
        if ( scheme == null )
            data = contentUri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = contentUri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            // Asks only for the DATA column and reads the first row; a null cursor, an empty
            // result or a missing column all leave the result null.
            Cursor cursor = context.getContentResolver().query( contentUri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                // Closed whenever a cursor was returned, even when it had no rows.
                cursor.close();
            }
        }
        return data;
    }
}
