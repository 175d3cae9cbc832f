/*
 * Turns one local image into bytes and sends it through the upload SDK's FileManager, passing
 * progress and completion on to an UploadCallBack. The constructor picks the server address and
 * two upload parameter sets, one for the plain bucket and one for the watermark bucket, from the
 * stored environment type. Each upload then chooses one of the two sets by its watermark flag.
 * Image bytes come from an optional Callback if one is set, and otherwise from a scaled-down
 * bitmap. A path is read on a background AsyncTask, while a Uri is resolved to a file path and
 * read on the calling thread. After cancel(), both forwarding helpers stop passing events on.
 */
package com.prinonia.mobile.esfagent.utils.upload;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quavanor.oceanstack.sdkandroid.CompletionHandler;
import com.quavanor.oceanstack.sdkandroid.Config;
import com.quavanor.oceanstack.sdkandroid.FileManager;
import com.quavanor.oceanstack.sdkandroid.UploadFileParam;
import com.quavanor.oceanstack.sdkandroid.UploadResult;
import com.quavanor.oceanstack.sdkandroid.UploadingHandler;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.NetConfig;
import com.prinonia.mobile.esfagent.net.env.IpAddressSpUtil;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.Toolkit;

import java.io.ByteArrayOutputStream;

public class EsfSingleFileUploadUtil {
        public static final String TAG = "EsfSingleFileUploadUtil";

        // 服务端接口主机地址
        private static final String SERVER_ADDRESS_HOUSE_TEST = "http://10.0.4.103:10010";
        // 线上
        private static final String SERVER_ADDRESS_HOUSE_RELEASE = "https://files.example";

        // bucket（测试）
        private static final String BUCKET_NAME_WITHOUT_SHUI_YING_TEST = "testesf";
        private static final String BUCKET_NAME_WITH_SHUI_YING_TEST = "testprotect";

        // bucket（线上）
        private static final String BUCKET_NAME_RELEASE = "production";
        private static final String BUCKET_NAME_WITH_SHUI_YING_RELEASE = "fddesfprotect";

        // clientId
        private static final String CLIENT_ID = "YOUR_CLIENT_ID";

        /**
         * Parameter set used when no watermark is asked for; which bucket it names depends on the
         * environment chosen in initConfig.
         */
        private UploadFileParam uploadFileParam;
        /**
         * Same client id and numbers as uploadFileParam, but aimed at the watermark bucket of the
         * same environment.
         */
        private UploadFileParam uploadFileParamWithWatermark;
        /**
         * Set by cancel() and not cleared anywhere in this class, so once it is set the instance
         * stops forwarding progress and completion for the rest of its life.
         */
        boolean isCancel;

        Callback mCallback;

        /**
         * Optional hook that replaces the default scale-to-1200 decoding; whatever it returns,
         * including null, is used as the upload bytes.
         */
        public interface Callback {
                byte[] getImageBytes(String path);
        }

        public void setCallback(Callback callback) {
                this.mCallback = callback;
        }

        /**
         * initConfig runs first, so the parameter sets and the server address are in place before
         * any upload can start.
         */
        public EsfSingleFileUploadUtil() {
                initConfig();
                fileManager = new FileManager();
        }

        /**
         * Environment types 0 and 3 map to the release bucket pair and fall back to the release
         * address, while 1 and 2 map to the test pair and test address. In each case a non-empty
         * photo-upload URL from NetConfig overrides the fallback. The address is written to a
         * static field of the SDK Config, so it is shared by the whole process and the last
         * instance built sets it. For any other type, neither the address nor the parameter sets
         * are assigned here.
         */
        private void initConfig() {
                IpAddressSpUtil typeUtil = IpAddressSpUtil.getInstance(AgentApplication.getAppContext());
                String url = NetConfig.getUrl("", NetConfig.NetType.NET_TYPE_PHOTO_UPLOAD);

                // Example: type 0 with an empty url gives the release address, BUCKET_NAME_RELEASE
                // for plain uploads and BUCKET_NAME_WITH_SHUI_YING_RELEASE for watermarked ones.
                if (typeUtil.getIpAddressEnvironmentType() == 0) { // 正式环境
                        Config.oceanstackServerAddress = TextUtils.isEmpty(url) ? SERVER_ADDRESS_HOUSE_RELEASE : url;
                        uploadFileParam = new UploadFileParam(CLIENT_ID, BUCKET_NAME_RELEASE, 10, 60);
                        uploadFileParamWithWatermark = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITH_SHUI_YING_RELEASE, 10, 60);
                } else if (typeUtil.getIpAddressEnvironmentType() == 1) {
                        Config.oceanstackServerAddress = TextUtils.isEmpty(url) ? SERVER_ADDRESS_HOUSE_TEST : url;
                        uploadFileParam = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITHOUT_SHUI_YING_TEST, 10, 60);
                        uploadFileParamWithWatermark = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITH_SHUI_YING_TEST, 10, 60);
                } else if (typeUtil.getIpAddressEnvironmentType() == 2) {
                        Config.oceanstackServerAddress = TextUtils.isEmpty(url) ? SERVER_ADDRESS_HOUSE_TEST : url;
                        uploadFileParam = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITHOUT_SHUI_YING_TEST, 10, 60);
                        uploadFileParamWithWatermark = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITH_SHUI_YING_TEST, 10, 60);
                } else if (typeUtil.getIpAddressEnvironmentType() == 3) {
                        Config.oceanstackServerAddress = TextUtils.isEmpty(url) ? SERVER_ADDRESS_HOUSE_RELEASE : url;
                        uploadFileParam = new UploadFileParam(CLIENT_ID, BUCKET_NAME_RELEASE, 10, 60);
                        uploadFileParamWithWatermark = new UploadFileParam(CLIENT_ID, BUCKET_NAME_WITH_SHUI_YING_RELEASE, 10, 60);
                }
        }

        private FileManager fileManager;
        /**
         * 读取图片字节后上传<br>
         * 可以做一些图片的压缩，水印操作以后，数据直接上传
         *
         * @param imagePath       源文件路径
         * @param isNeedWatermark 是否使用水印bucket
         */
        public void uploadImage(final String imagePath, final boolean isNeedWatermark, final UploadCallBack uploadCallBack) {
                if (imagePath == null) {
                        return;
                }
                // Bytes are produced in doInBackground and handed over with publishProgress, so
                // onProgressUpdate, which AsyncTask runs on the main thread, starts the SDK upload
                // from there.
                new AsyncTask<Void, byte[], Void>() {
                        byte[] bytes;

                        @Override
                        protected Void doInBackground(Void... voids) {
                                bytes = getImageBytesNew(imagePath);
                                publishProgress(bytes);
                                return null;
                        }

                        @Override
                        protected void onProgressUpdate(byte[]... values) {
                                // A null result from getImageBytesNew ends the task quietly: no
                                // upload starts, and uploadCallBack gets neither progress nor
                                // completion.
                                if (values != null && values[0] != null) {
                                        fileManager.upload(values[0], isNeedWatermark ? uploadFileParamWithWatermark : uploadFileParam, new UploadingHandler() {
                                                @Override
                                                public void uploading(String s, double v) {
                                                        uploadingCallback(s, v, uploadCallBack);
                                                }
                                        }, new CompletionHandler() {
                                                @Override
                                                public void complete(UploadResult uploadResult) {
                                                        completeCallback(uploadResult, uploadCallBack);
                                                }
                                        });
                                }
                        }
                }.execute();
        }

        /**
         * 通过Uri读取图片字节后上传（在调用线程读取）
         * @param fileUri
         * @param isNeedWatermark
         * @param uploadCallBack
         */
        public void uploadImage(final Uri fileUri, final boolean isNeedWatermark, final UploadCallBack uploadCallBack) {
                if (fileUri == null) {
                        return;
                }
                // The Uri is resolved to a file path first. A null path or a failed read gives
                // null bytes, and the method then returns without ever calling uploadCallBack.
                byte[] bytes = getImageBytesNew(getRealFilePath(AgentApplication.getAppContext(), fileUri));
                if (bytes == null) {
                        return;
                }

                fileManager.upload(bytes, isNeedWatermark ? uploadFileParamWithWatermark : uploadFileParam, new UploadingHandler() {
                        @Override
                        public void uploading(String s, double v) {
                                uploadingCallback(s, v, uploadCallBack);
                        }
                }, new CompletionHandler() {
                        @Override
                        public void complete(UploadResult uploadResult) {
                                completeCallback(uploadResult, uploadCallBack);
                        }
                });
        }

        /**
         * The flag is set before the SDK transfer is cancelled, so any progress or completion the
         * SDK still delivers is dropped by the helpers below.
         */
        public void cancel() {
                isCancel = true;
                if (fileManager != null) {
                        fileManager.cancelUpload();
                }
        }

        /**
         * Both helpers drop the event once cancel() has been called, or when no callback was
         * passed in.
         */
        private void uploadingCallback(String key, double percent, UploadCallBack uploadCallBack) {
                if (!isCancel && uploadCallBack != null) {
                        uploadCallBack.uploading(key, percent);
                }
        }

        private void completeCallback(UploadResult uploadResult, UploadCallBack uploadCallBack) {
                if (!isCancel && uploadCallBack != null) {
                        uploadCallBack.complete(uploadResult);
                }
        }

        /**
         * 有回调时由回调处理，否则按最大边1200缩放
         */
        private byte[] getImageBytesNew(String path) {
                // A set Callback takes over completely, and the default scaling below is skipped.
                if (mCallback != null) {
                        return mCallback.getImageBytes(path);
                }
                byte[] bytes = null;
                try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int MAX_SIZE = 1200;
                        // Scales the file at path so its larger side is at most MAX_SIZE, 1200,
                        // and writes the encoded image into baos.
                        Toolkit.scaleBitmap(baos, path, 0, 0, MAX_SIZE);
                        bytes = baos.toByteArray();
                        baos.flush();
                        baos.close();
                } catch (Exception e) {
                        // Failures are only logged; if scaling threw, bytes stays null, which both
                        // upload methods treat as nothing to upload.
                        AgentLog.e(TAG, "getImageBytesNew", e);
                }
                return bytes;
        }

        /**
         * Maps a Uri to a filesystem path. No scheme or "file" yields the Uri's own path, and
         * "content" reads the DATA column of the first row from the content resolver. Any other
         * scheme, a null or empty cursor, or a missing column yields null.
         */
        private String getRealFilePath(final Context context, final Uri uri ) {
                if ( null == uri ) {
                        return null;
                }
                final String scheme = uri.getScheme();
                String data = null;
                if ( scheme == null )
                        data = uri.getPath();
                else if ( "file".equals(scheme)) {
                        data = uri.getPath();
                } else if ( "content".equals(scheme)) {
                        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null );
                        if ( null != cursor ) {
                                if ( cursor.moveToFirst() ) {
                                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA );
                                        if ( index > -1 ) {
                                                data = cursor.getString( index );
                                        }
                                }
                                // The cursor is closed whenever it was non-null, whether or not a
                                // row was found.
                                cursor.close();
                        }
                }
                return data;
        }

}
