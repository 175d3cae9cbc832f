/*
 * Wraps the agent app's video-related back-end calls and local media work for callers that
 * subscribe with RxJava observers. Network requests go through one of three Retrofit-backed
 * VideoService instances: a shared one for the xf prefix, a shared one for the ESF host, and one
 * this model builds itself for the ESF upload host. Local work covers listing device videos from
 * MediaStore, copying a bundled audio asset to storage, and uploading images. Each local pipeline
 * does its work on the io scheduler and delivers results on the Android main thread. Search
 * requests fill city and location fields from stored preferences.
 */
package com.prinonia.agent.xf.video.model;

import android.arch.lifecycle.ViewModel;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.util.FLog;
import com.quavanor.mobile.manager.uploadfile.UploadFileManager;
import com.quavanor.mobile.mvvmcomponent.model.BaseHttpModel;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.network.RetrofitHolder;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.mobile.xf.iface.BaseRequestModel;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.InfoStreamAddRequest;
import com.prinonia.agent.xf.entity.option.request.SearchPropertyRequest;
import com.prinonia.agent.xf.entity.option.respone.LoupanSimpleResponse;
import com.prinonia.agent.xf.entity.option.respone.UploadTokenResponse;
import com.prinonia.agent.xf.entity.pojo.InfoStreamShareVo;
import com.prinonia.agent.xf.entity.pojo.house.CellSearchSimpleRequest;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseListVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.video.NativeVideoVo;
import com.prinonia.agent.xf.entity.pojo.video.VideoSimpleVo;
import com.prinonia.agent.xf.video.constant.VideoConstants;
import com.prinonia.agent.xf.video.service.VideoService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoModel extends BaseHttpModel {

    /**
     * Resolves to the simple name of the lifecycle ViewModel class, so every log line from this
     * model is tagged with that name rather than this class's.
     */
    public static final String TAG = ViewModel.class.getSimpleName();
    //用于上传文件
    private Retrofit retrofit;
    private Gson gson;

    /**
     * Both fields start out null for a new instance, so both checks pass and every VideoModel
     * builds its own lenient Gson and its own upload Retrofit.
     */
    public VideoModel() {
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }
        if (retrofit == null) {
            // The base URL is read once, here, so the upload service keeps the ESF upload host
            // that was current when this model was created.
            retrofit = new Retrofit.Builder()
                    .baseUrl(EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfUploadUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }


    /**
     * Obtained from RetrofitHolder on every call, using the xf request prefix and the shared
     * header map.
     */
    public VideoService getXfService() {
        return RetrofitHolder.getInstance().getService(VideoService.class,
                BaseRequestModel.getRequestPrefix(), BaseRequestModel.getHeadMap());
    }


    /**
     * Same as the xf service, but with the ESF base URL and ESF headers supplied by EsfHouseImpi.
     */
    public VideoService getEsfService() {
        return RetrofitHolder.getInstance().getService(VideoService.class,
                EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfUrl(),
                EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfHeader());
    }

    /**
     * Uses this instance's own Retrofit rather than RetrofitHolder, so requests carry no headers
     * from RetrofitHolder and resolve against the upload base URL.
     */
    public VideoService getUploadService() {
        return retrofit.create(VideoService.class);
    }

    /**
     * Keywords, page and location are packed into a SearchPropertyRequest, serialised to JSON with
     * fastjson, and sent as the single "body" entry of a map. For example, page 2 of size 20
     * yields a body whose page object holds pageNo 2 and pageSize 20.
     */
    public void getSearchProjects(int pageNo, int pageSize, String keyWords, LoadingObserver<HouseListPageResult> observer) {
        Context app = ApplicationDelegate.getApplicationContext();
        // Latitude and longitude are the last values stored by LocateSpManager, not a fresh
        // location fix.
        float lat = LocateSpManager.getInstance(app).getLatitude();
        float lng = LocateSpManager.getInstance(app).getLongitude();

        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNo(pageNo);
        pageInfo.setPageSize(pageSize);

        SearchPropertyRequest request = new SearchPropertyRequest();
        // City id and name each use their own fallback chain below, so in principle the id and
        // name sent could come from different sources.
        request.setCityId(getCityId(app));
        request.setCityName(getCityName(app));
        request.setLat(lat);
        request.setLng(lng);
        request.setPage(pageInfo);
        request.keyWord = keyWords;

        String body = JSON.toJSONString(request);
        HashMap<String, String> map = new HashMap<>();
        map.put("body", body);

        makeSubscribe(getXfService().getSearchProjects(map), observer);
    }

    public void getSearchCells(CellSearchSimpleRequest request, LoadingObserver<List<CellVo>> observer) {
        makeSubscribe(getEsfService().getSearchCells(request), observer);
    }

    public void publishInfoStream(InfoStreamAddRequest request, LoadingObserver<Long> observer) {
        makeSubscribe(getEsfService().publishInfoStream(request), observer);
    }

    public void getInfoStreamTutorial(LoadingObserver<List<VideoSimpleVo>> observer) {
        makeSubscribe(getEsfService().getInfoStreamTutorial(), observer);
    }

    public void getMyHolderLoupanList(LoadingObserver<LoupanSimpleResponse> observer) {
        // The literal 1 is passed through unchanged as the service's argument.
        makeSubscribe(getEsfService().getMyHolderLoupanList(1), observer);
    }

    public void loadEsfHouseList(int point, EsfHouseSearchRequest request, LoadingObserver<EsfHouseListVo> observer) {
        makeSubscribe(getEsfService().loadEsfHouseList(point, request), observer);
    }

    public void getShareInfoStream(long id, LoadingObserver<InfoStreamShareVo> observer) {
        makeSubscribe(getEsfService().shareInfoStream(id), observer);
    }

    /**
     * Runs the MediaStore queries on the io scheduler so the cursor work stays off the main
     * thread, then hands the filtered list to the observer on the main thread.
     */
    public void getNativeVideo(Observer<List<NativeVideoVo>> observer) {
        getNativeVideoListObservable(ApplicationDelegate.getApplicationContext())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getUploadToken(Observer<UploadTokenResponse> observer) {
        // The token request goes through the upload service, with a fixed first argument and the
        // bucket taken from BaseRequestModel.
        getUploadService().getUploadToken("ddjj", BaseRequestModel.getBucket())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Emits the path of the bundled audio file, copying it from assets first if it is not already
     * on storage.
     */
    public void saveAudio(Observer<String> observer) {
        saveMixAudioToSDCard()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Observable.just is only a trigger: the emitted item is ignored, and map does the blocking
     * upload on the io scheduler before results are delivered on the main thread.
     */
    public static Observable<List<String>> uploadImageFiles(final List<String> dataList, final int width, final int height, final int kb) {
        return Observable.just("").subscribeOn(Schedulers.io())
                .map(new Function<String, List<String>>() {
                    @Override
                    public List<String> apply(@NonNull String s) throws Exception {
                        List<String> urls = new ArrayList<>();
                        // The upload endpoint comes from the current IP config. When that is
                        // empty, the endpoint stored for environment type 0 is used instead.
                        String url = FddGlobalConfigManager.getInstance(MyXfContext.getMyInstance()).
                                getCurrentIpInfo().imageUpload;
                        if (TextUtils.isEmpty(url)) {
                            url = GraySpUtil.getInstance(MyXfContext.getMyInstance()).
                                    getFddIpAddressByEnvironmentType(0).imageUpload;
                        }
                        // The width, height and kb limits are passed straight to
                        // UploadFileManager, and whatever URLs it returns are copied into a new
                        // list.
                        urls.addAll(UploadFileManager.getInstance(MyXfContext.getMyInstance()).uploadFile(url, dataList, width, height, kb));
                        return urls;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Single-image variant of the above: it uploads the raw bytes and emits only the URL from the
     * upload result.
     */
    public static Observable<String> uploadImageFile(final byte[] data) {
        return Observable.just("").subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(@NonNull String s) throws Exception {
                        String uploadUrl = FddGlobalConfigManager.getInstance(MyXfContext.getMyInstance()).getCurrentIpInfo().imageUpload;
                        if (TextUtils.isEmpty(uploadUrl)) {
                            uploadUrl = GraySpUtil.getInstance(MyXfContext.getMyInstance()).getFddIpAddressByEnvironmentType(0).imageUpload;
                        }
                        return UploadFileManager.getInstance(MyXfContext.getMyInstance()).uploadFile(uploadUrl, data).getUrl();
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The query step collects rows first and the map step filters them, so one list is built and
     * then pruned in place.
     */
    private static Observable<List<NativeVideoVo>> getNativeVideoListObservable(final Context context) {
        return Observable.create(new ObservableOnSubscribe<List<NativeVideoVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NativeVideoVo>> emitter) throws Exception {
                List<NativeVideoVo> nativeVideoVoList = new ArrayList<>();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                // External storage rows are added before internal ones, and each group keeps the
                // date-modified order of its own query.
                nativeVideoVoList.addAll(getNativeVideoVo(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
                nativeVideoVoList.addAll(getNativeVideoVo(context, MediaStore.Video.Media.INTERNAL_CONTENT_URI));
                emitter.onNext(nativeVideoVoList);
                emitter.onComplete();
            }
        }).map(new Function<List<NativeVideoVo>, List<NativeVideoVo>>() {
            @Override
            public List<NativeVideoVo> apply(List<NativeVideoVo> videoVoList) throws Exception {
                // Removal goes through the iterator so it can happen while walking the list.
                // Entries are dropped if they are null, have an empty path, do not end with
                // ".mp4", or point to a file that no longer exists. The check is case-sensitive,
                // so "clip.MP4" is dropped too.
                if (videoVoList != null && videoVoList.size() > 0) {
                    Iterator<NativeVideoVo> it = videoVoList.iterator();
                    while (it.hasNext()) {
                        NativeVideoVo nativeVideoVo = it.next();
                        if (nativeVideoVo == null || TextUtils.isEmpty(nativeVideoVo.path) || !nativeVideoVo.path.endsWith(".mp4") ||
                                !new File(nativeVideoVo.path).exists()) {
                            it.remove();
                        }
                    }
                }
                return videoVoList;
            }
        });
    }

    /**
     * Only an IOException is caught and passed to onError. The file path is emitted either way,
     * followed by onComplete.
     */
    private static Observable<String> saveMixAudioToSDCard() {
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    String path = VideoConstants.AUDIO_FULL_NAME;
                    File file = new File(path);
                    // If the file already exists it is reused as is, with no size or content
                    // check. That branch emits the constant path, while a fresh copy emits the
                    // absolute path of the file.
                    if (!file.exists()) {
                        e.onNext(writeFileToSDCard());
                    } else {
                        e.onNext(path);
                    }
                    e.onComplete();
                } catch (IOException e2) {
                    e.onError(e2);
                }
            }
        });
    }

    /**
     * Copies the bundled mp3 asset into the audio directory and returns the absolute path of the
     * copy. If opening the asset fails, the exception propagates before any stream needs closing.
     */
    private static String writeFileToSDCard() throws IOException {
        String fullPath = VideoConstants.AUDIO_FILE_PATH;
        AssetManager assetManager = ApplicationDelegate.getApplicationContext().getAssets();
        InputStream in = assetManager.open("audios/PaperWings.mp3");
        FileOutputStream out = null;
        try {
            File cacheDir = new File(fullPath);
            if (!cacheDir.exists()) {
                // mkdir creates only the last directory level, so the parent of AUDIO_FILE_PATH
                // must already exist or the file creation below fails.
                cacheDir.mkdir();
            }
            File file = new File(VideoConstants.AUDIO_FULL_NAME);
            // The return value is not checked. If the file cannot be created, the FileOutputStream
            // constructor throws instead.
            file.createNewFile();
            out = new FileOutputStream(file);
            // Data is copied in 1024-byte chunks until read returns -1. For example, a 2500-byte
            // asset takes three writes of 1024, 1024 and 452 bytes.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                // 写入到sd卡
                out.write(buf, 0, len);
            }
            out.flush();
            return file.getAbsolutePath();
        } finally {
            // The nested finally still closes the output stream even if closing the input stream
            // throws.
            try {
                in.close();
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    /**
     * Tries each source in turn and stops at the first non-empty name: the global city name, then
     * the user's store city, then the located city, and finally the literal default.
     */
    private String getCityName(Context context) {
        String cityName = UserSpManager.getInstance(context).getGlobalCityName();

        if (TextUtils.isEmpty(cityName)) {
            cityName = UserSpManager.getInstance(context).getUserStoreCityName();
            if (TextUtils.isEmpty(cityName)) {
                cityName = LocateSpManager.getInstance(context).getCityName();

                if (TextUtils.isEmpty(cityName)) {
                    cityName = "上海";
                }
            }
        }
        return cityName;
    }

    public Integer getCityId(Context context) {

        // The stored global id is cast to int before the comparisons below.
        int cityId = (int) UserSpManager.getInstance(context).getGlobalCityId();


        // A stored value of Integer.MAX_VALUE is mapped to 0 and does not fall back to the user.
        if (cityId == Integer.MAX_VALUE) {
            cityId = 0;
        } else if (cityId == 0) {
            try {
                if (AppXfContext.getInstance() != null && AppXfContext.getInstance().getCurrentUser() != null) {
                    cityId = (int) AppXfContext.getInstance().getCurrentUser().cityId;
                } else {
                    cityId = 0;
                }
            } catch (Exception e) {
                FLog.e(TAG, Log.getStackTraceString(e));
                cityId = 121;
            }
        }

        return cityId;
    }

    //查询手机所有视频的数据
    private static List<NativeVideoVo> getNativeVideoVo(Context context, Uri uri) {
        List<NativeVideoVo> nativeVideoVoList = new ArrayList<>();
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            // Duration is in milliseconds and size in bytes: 15000 ms is 15 s, 600000 ms is 10
            // min, and 157286400 is 150 × 1024 × 1024. Both bounds are strict, so a video exactly
            // 15 s long is excluded.
            String select = "duration > 15000 and duration < 600000 and _size < 157286400"; //不查询小于15秒，大于10分钟，大于150M的视频
            // No direction is given, so rows come back in ascending modified-date order, oldest
            // first.
            String order = MediaStore.Video.Media.DATE_MODIFIED;
            Cursor cursor = resolver.query(uri, null, select, null, order);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                    int videoId = cursor.getInt(index);
                    index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
                    String videoTitle = cursor.getString(index);
                    index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM);
                    String videoAuthor = cursor.getString(index);
                    index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST);
                    String artist = cursor.getString(index);
                    index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                    String albumName = cursor.getString(index);
                    index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);
                    String mimeType = cursor.getString(index);
                    index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    String videoPath = cursor.getString(index);
                    index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                    // The duration column is read as an int and widened to long.
                    long videoDuration = cursor.getInt(index);
                    index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    long videoSize = cursor.getLong(index);


                    // The values are passed in the constructor's parameter order, so the ALBUM
                    // value goes into videoAuthor and DISPLAY_NAME into albumName.
                    NativeVideoVo mp4 = new NativeVideoVo(videoId, videoTitle, videoAuthor, artist, albumName, mimeType, videoPath, videoSize, videoDuration);
                    nativeVideoVoList.add(mp4);
                    FLog.i(TAG, mp4.toString());
                }
                // The cursor is closed only after the loop has read every row.
                cursor.close();
            }
        }
        return nativeVideoVoList;
    }


}
