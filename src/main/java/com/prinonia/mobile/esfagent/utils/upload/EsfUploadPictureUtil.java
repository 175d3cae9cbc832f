/*
 * Uploads a list of ImageVo entries one after another through a single EsfSingleFileUploadUtil,
 * reporting overall progress and a final split into succeeded and failed entries. upload() handles
 * the entry at index. Its completion callback, or skipUpload() for entries already on the web,
 * advances index and calls upload() again, until index reaches totalImageSize or a cancel is seen.
 * Successful entries have their uri rewritten to the uploaded address. reset() clears the per-run
 * state so the object can be reused.
 */
package com.prinonia.mobile.esfagent.utils.upload;

import com.quavanor.oceanstack.sdkandroid.UploadResult;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.EsfBitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现多图片上传
 *<br>
 * 使用方式：<br>
 * 1.构造<br>
 * 2.设置是否需要水印{@link #setNeedWatermark(boolean)}<br>
 * 3.设置是否需要剪裁压缩{@link #setNeedCropAndCompress(boolean)}<br>
 * 4.设置回调{@link #setCallback(Callback)}<br>
 * 5.开始上传数据{@link #startUpload()}<br>
 * 6.如果需要停止上传，直接执行 {@link #cancel()}
 */

public class EsfUploadPictureUtil {

        public static final String TAG = "EsfUploadPictureUtil";
        public static final int MAX_WIDTH = 1200;
        public static final int MAX_HEIGHT = 900;
        public static final int MAX_SIZE = 100;

        private List<ImageVo> data;
        /**
         * Cached size of data, taken in setData; index counts up to this value.
         */
        private int totalImageSize;
        private int index; //当前上传的位置
        private EsfSingleFileUploadUtil uploadUtil;
        private boolean isNeedWatermark;
        private boolean isNeedCropAndCompress;

        private Callback callback;
        /**
         * Starts true and flips to false on the first failed entry; only reset() sets it back.
         */
        private boolean isAllSuccess = true;

        private List<ImageVo> successData = new ArrayList<>();
        private List<ImageVo> failData = new ArrayList<>();
        private boolean isCancel;

        public EsfUploadPictureUtil() {
                uploadUtil = new EsfSingleFileUploadUtil();
        }

        public EsfUploadPictureUtil(List<ImageVo> data, boolean isNeedWatermark, boolean isNeedCropAndCompress) {
                this();
                setData(data);
                setNeedWatermark(isNeedWatermark);
                setNeedCropAndCompress(isNeedCropAndCompress);
        }

        /**
         * Setting new data does not rewind index or clear the result lists, so call reset() first
         * when reusing the object.
         */
        public void setData(List<ImageVo> data) {
                this.data = data;
                totalImageSize = data == null ? 0 : data.size();
        }

        public void setNeedWatermark(boolean needWatermark) {
                isNeedWatermark = needWatermark;
        }

        public void setNeedCropAndCompress(boolean needCropAndCompress) {
                isNeedCropAndCompress = needCropAndCompress;
        }

        public void setCallback(Callback callback) {
                this.callback = callback;
        }

        public void startUpload() {
                upload();
        }

        /**
         * Stops this chain and the current transfer. The single-file util then drops the pending
         * completion, so the chain does not advance and uploadResult is not reached through it.
         */
        public void cancel() {
                isCancel = true;
                uploadUtil.cancel();
        }

        /**
         * A fresh EsfSingleFileUploadUtil is built because the old one's cancel flag cannot be
         * cleared. The callback and the watermark and crop flags are kept.
         */
        public void reset() {
                isCancel = false;
                totalImageSize=0;
                index = 0;
                isAllSuccess = true;
                successData.clear();
                failData.clear();
                data = null;
                uploadUtil = new EsfSingleFileUploadUtil();
        }

        private void upload() {
                // This check comes before the cancel check, so a finished list still reaches
                // allDone; a null list reports 100 with empty results.
                if (data == null || totalImageSize == index) { // 异常情况 或者上传完毕
                        allDone();
                        return;
                }

                if (isCancel) return;

                //——————————————————————————————————————————————上传逻辑————————————————————————————————————————————————————
                updateUploadProgress((int) ((double) index / (double) totalImageSize * 100));
                // The progress reported just above is the share of entries already handled; for
                // example, index 2 of 5 gives (2/5)*100 = 40.
                final ImageVo vo = data.get(index);

                // An entry whose uri starts with http counts as a success unchanged and advances
                // at once, so a run of such entries recurses without waiting.
                if (vo.getUri().startsWith("http")) { // 网络地址不上传，但是要包含在结果中
                        successData.add(vo);
                        skipUpload();
                        return;
                }

                // The hook is set again on each pass and is not removed when the flag is false;
                // only reset() drops it, by replacing uploadUtil.
                if (isNeedCropAndCompress) { // 设置剪裁&压缩图片
                        uploadUtil.setCallback(new EsfSingleFileUploadUtil.Callback() {
                                @Override
                                public byte[] getImageBytes(String path) {
                                        // 图片处理
                                        return EsfBitmapUtil.cropAndCompress(path, MAX_WIDTH, MAX_HEIGHT, MAX_SIZE);
                                }
                        });
                }

                // vo.getUri() is a String here, so the path overload runs and the file is read off
                // the main thread.
                uploadUtil.uploadImage(vo.getUri(), isNeedWatermark, new UploadCallBack() {
                        @Override
                        public void uploading(String key, double percent) {
                                AgentLog.e(TAG, "上传中：" + key + "---" + percent);
                        }

                        @Override
                        public void complete(UploadResult result) {
                                AgentLog.e(TAG, "上传结果：" + result);
                                // Only a result string equal to "success", ignoring case, counts
                                // as success; a null result counts as a failure.
                                if (result != null && "success".equalsIgnoreCase(result.getResult())) { //上传成功

                                        // The entry's local uri is replaced by the domain string
                                        // joined directly with the key.
                                        vo.setUri(result.getDomain() + result.getKey());

                                        if (isNeedWatermark) vo.setNeedAddSuffix(true);

                                        successData.add(vo);
                                } else {
                                        isAllSuccess = false;
                                        failData.add(vo);
                                }

                                // On both success and failure the chain moves to the next entry,
                                // so one failed entry does not stop the rest.
                                skipUpload();
                        }
                });
        }

        private void skipUpload() {
                index++;
                upload();
        }

        private void updateUploadProgress(int progress) {
                AgentLog.e("updateUploadProgress", "progress:-------------"+progress);
                if (callback != null) {
                        callback.updateTotalProgress(progress);
                }
        }

        /**
         * Progress 100 is reported before the results. successData and failData are passed as the
         * live lists, which reset() later clears.
         */
        private void allDone() {
                updateUploadProgress(100);
                AgentLog.e(TAG, "上传完毕");
                if (callback != null) callback.uploadResult(isAllSuccess, successData, failData);
        }

        public interface Callback {
                /**
                 * 更新总的进度
                 */
                void updateTotalProgress(int progress);

                /**
                 * 更新当前进度
                 */
                void updateCurrentProgress(int index, int totalSize);

                /**
                 * 上传结果，result为true表示全部上传成功，
                 * successData表示上传成功的数据，
                 * failData表示上传失败的数据
                 */
                void uploadResult(boolean result, List<ImageVo> successData, List<ImageVo> failData);
        }
}
