/*
 * Backs a screen that publishes an info-stream post tied to one house record read from
 * HouseSpUtils. The post is either a video clip or up to six pictures. init fills the bindable
 * fields and wires the bottom button to publish. publish then runs a staged chain whose steps each
 * store a URL, until publishInfoStream sends the request. For video the stages are the upload
 * token, the video URL handed in through setVideoPath, and the cover frame upload; for pictures it
 * is one batch upload of the chosen paths. Results and loading states reach the view only through
 * the SingleLiveEvent fields.
 */
package com.prinonia.agent.xf.video.viewmodel;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.request.InfoStreamAddRequest;
import com.prinonia.agent.xf.entity.option.respone.UploadTokenResponse;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.agent.xf.video.model.VideoModel;
import com.prinonia.agent.xf.video.utils.HouseSpUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PublishMediaVM extends BaseViewModel {
    public static final String TAG = PublishMediaVM.class.getSimpleName();

    /**
     * Placeholder entry kept at the end of imageItems as an add slot; init gives it imageId "-1",
     * and the list methods find it through contains and remove.
     */
    private ImageItem defaultImage;

    public int getDefaultId() {
        return R.drawable.icon_user_default;
    }

    public final ObservableField<Bitmap> videoPreviewBitmap = new ObservableField<>();
    public final ObservableField<String> videoPath = new ObservableField<>();
    public final ObservableField<String> videoDuration = new ObservableField<>();
    public final ObservableField<String> thumbnailUrl = new ObservableField<>();
    public final ObservableField<String> contnetTitle = new ObservableField<>();
    public final ObservableField<String> infoStreamContent = new ObservableField<>();
    public final ObservableField<Integer> contentType = new ObservableField<>(); //1: 新房  2：小区 3：二手房
    public final ObservableField<Integer> type = new ObservableField<>(); //1：图片；2：视频
    public final ObservableField<String> desc1 = new ObservableField<>(); // 价格
    public final ObservableField<String> desc2 = new ObservableField<>(); // 地址/户型面积
    public final ObservableField<String> desc3 = new ObservableField<>(); // 楼层
    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();



    // event
    protected final SingleLiveEvent<String> uploadTokenSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> publishInfoStreamErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Long> publishInfoStreamSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<List<ImageItem>> chooseImageSuccessEvent = new SingleLiveEvent<>();


    /**
     * 上传图片和上传视频时的loadingEvent
     */
    protected final SingleLiveEvent<Boolean> uploadCoverLoading = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Boolean> uploadPictureLoading = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Boolean> uploadTokenLoading = new SingleLiveEvent<>();

    private VideoModel videoModel = new VideoModel();
    private PLMediaFile mediaFile;
    private PLVideoFrame videoFrame;
    private String coverImageUrl;
    private String videoPathUrl;
    private HouseDetailVo esfHouseVo;
    private HouseListView xfHouseVo;
    private CellVo cellVo;




    /**
     * Must run before publish, since publish and publishInfoStream unbox type and contentType. For
     * type 2 it reads a 375x211 preview frame and the clip duration; for type 1 it seeds the
     * picture list with the placeholder. contentType then picks which stored house record fills
     * the title, thumbnail and desc fields; a value other than 1, 2 or 3 leaves them unset.
     */
    public void init(int type, int contentType, String videoPath) {
        this.type.set(type);
        this.contentType.set(contentType);
        if (type == 2) {
            mediaFile = new PLMediaFile(videoPath);
            int index = 0;
            // try up to five frames for a preview
            while (videoFrame == null) {
                videoFrame = mediaFile.getVideoFrameByIndex(index, true, 375, 211);
                index = index + 1;
                // index starts at 0 and is checked after the increment, so the loop stops after
                // index 4: at most five frames are read, and videoFrame may stay null.
                if (index == 5) {
                    break;
                }
            }
            if (videoFrame != null) {
                videoPreviewBitmap.set(videoFrame.toBitmap());
            }
            videoDuration.set(DateUtils.formatDateToString(mediaFile.getDurationMs(), "mm:ss"));
        } else if (type == 1) {
            defaultImage = new ImageItem();
            defaultImage.imageId = "-1";
            imageItems.add(defaultImage);
            chooseImageSuccessEvent.setValue(imageItems);
        }
        if (contentType == 1) {
            xfHouseVo = HouseSpUtils.getPublishXf();
            contnetTitle.set(xfHouseVo.getProjectName());
            thumbnailUrl.set(xfHouseVo.getPhoto());
            // An empty price shows the pending-price text; otherwise it is shown per square metre,
            // e.g. "12000" becomes "12000元/㎡".
            desc1.set(TextUtils.isEmpty(xfHouseVo.price)? "售价待定" : (xfHouseVo.price + "元/㎡"));
            desc2.set(xfHouseVo.addr);
        } else if (contentType == 3) {
            esfHouseVo = HouseSpUtils.getPublishEsf();
            contnetTitle.set(esfHouseVo.getHouseName());
            thumbnailUrl.set(esfHouseVo.getCoverPic());
            // A price of 0 counts as unpriced; e.g. 350 gives "350万".
            desc1.set(esfHouseVo.getPrice() == 0 ? "售价待定" : (esfHouseVo.getPrice() + "万"));
            desc2.set(esfHouseVo.getHuxing() + esfHouseVo.getArea() + "㎡");
            desc3.set(esfHouseVo.getLouceng());

        } else if (contentType == 2) {
            cellVo = HouseSpUtils.getPublishCell();
            contnetTitle.set(cellVo.getCellName());
            thumbnailUrl.set(cellVo.getCoverImage());
            // Only the float value is compared with zero, so a zero price in any numeric form
            // shows the pending text.
            desc1.set(cellVo.getCellPrice().floatValue() == 0.0 ? "售价待定" : (cellVo.getCellPrice() + "元/㎡"));
            String addr = cellVo.getDistrictName() + cellVo.getSectionName();
            desc2.set(TextUtils.isEmpty(addr)? "" : addr);
        }
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                publish();
            }
        });
    }

    /**
     * The only place videoPathUrl is written; until it is set, each video publish stops at the
     * token step.
     */
    public void setVideoPath(String url) {
        videoPathUrl = url;
    }


    //publish information stream logic
    public void publish() {
        // Content over 256 characters is refused before any upload starts; null or empty content
        // passes.
        if (!TextUtils.isEmpty(infoStreamContent.get()) && infoStreamContent.get().length() > 256) {
            ToastUtil.showMsg("描述最多256个字");
            return;
        }
        // Each video stage returns after starting its request, so one call makes at most one
        // network step. The token goes out through uploadTokenSuccessEvent and nothing here calls
        // publish again, while the cover upload publishes from its own callback. A stored URL
        // makes later calls skip its stage.
        if (type.get() == 2) {
            if (TextUtils.isEmpty(videoPathUrl)) {
                getUploadToken();
                return;
            }
            if (TextUtils.isEmpty(coverImageUrl)) {
                uploadCoverImage();
                return;
            }
            publishInfoStream();
        } else if (type.get() == 1) {
            uploadImageItems();
        }
    }

    /**
     * Collects the sourcePath of each item that has one, so entries without a path, such as an
     * unfilled placeholder, are skipped. Between one and six paths are required.
     */
    private void uploadImageItems() {

        filePaths = new ArrayList<>();
        for (ImageItem item:imageItems) {
            if (!TextUtils.isEmpty(item.sourcePath)) {
                filePaths.add(item.sourcePath);
            }
        }
        if (filePaths.size() <= 0) {
            ToastUtil.showMsg("请至少添加一张图片");
            return;
        }
        if (filePaths.size() > 6) {
            ToastUtil.showMsg("最多只能上传6张图片");
            return;
        }
        uploadPictureLoading.setValue(true);

        videoModel.uploadImageFiles(filePaths, 1080, 1920, 800)
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<String> list) {
                        // Publishes only when every path got a URL; e.g. three paths returning two
                        // URLs shows the failure toast and sends nothing.
                        if (list != null && filePaths.size() == list.size()) {
                            uploadImageUrls = list;
                            publishInfoStream();
                        } else {
                            ToastUtil.showMsg("上传图片失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMsg("上传图片失败");
                        // Loading is cleared in both onError and onComplete, since only one of the
                        // two ends the stream.
                        uploadPictureLoading.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        uploadPictureLoading.setValue(false);
                    }
                });
    }

    /**
     * Fetches an upload token and emits its uptoken field through uploadTokenSuccessEvent; no file
     * is uploaded here.
     */
    private void getUploadToken() {
        uploadTokenLoading.setValue(true);
        videoModel.getUploadToken(new Observer<UploadTokenResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UploadTokenResponse uploadTokenResponse) {
                uploadTokenSuccessEvent.setValue(uploadTokenResponse.uptoken);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showMsg("请求失败，请稍后重试");
                uploadTokenLoading.setValue(false);
            }

            @Override
            public void onComplete() {
                uploadTokenLoading.setValue(false);
            }
        });
    }

    /**
     * Encodes the preview frame chosen in init as a quality-100 JPEG and uploads the bytes. On
     * success the URL is kept in coverImageUrl, so a later publish skips this stage, and the post
     * is published at once.
     */
    public void uploadCoverImage() {
        if (videoFrame == null) { // no frame of the clip read (init): no cover, as PublishHouseActivity.uploadCoverImage
            ToastUtil.showMsg("上传封面图失败");
            return;
        }
        uploadCoverLoading.setValue(true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        videoFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG,100,baos);
        byte[] byts = baos.toByteArray();
        videoModel.uploadImageFile(byts)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        coverImageUrl = s;
                        publishInfoStream();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMsg("上传封面图失败");
                        uploadCoverLoading.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        uploadCoverLoading.setValue(false);
                    }
                });
    }

    /**
     * Builds the request from what earlier stages stored. Video posts use bizType 8 with the cover
     * as the only image URL; picture posts use bizType 7 with all uploaded URLs. The request type
     * does not equal contentType: contentType 1 gives type 1 with loupanId, 3 gives type 2 with
     * apHouseId, and 2 gives type 3 with cellId.
     */
    private void publishInfoStream() {
        InfoStreamAddRequest request = new InfoStreamAddRequest();
        request.imageUrls = new ArrayList<>();
        request.content = infoStreamContent.get();
        if (type.get() == 2) {
            request.videoUrl = videoPathUrl;
            request.bizType = 8;
            request.imageUrls.add(coverImageUrl);
        } else if (type.get() == 1) {
            request.bizType = 7;
            request.imageUrls.addAll(uploadImageUrls);
        }
        if (contentType.get() == 1) {
            request.loupanId = new Long(xfHouseVo.getProjectId());
            request.type = 1;
        } else if (contentType.get() == 3) {
            request.apHouseId = esfHouseVo.getHouseId();
            request.type = 2;
        } else if (contentType.get() == 2) {
            request.cellId = cellVo.getCellId();
            request.type = 3;
        }

        // The outcome arrives through publishInfoStreamObserver, not through a callback in this
        // method.
        videoModel.publishInfoStream(request, publishInfoStreamObserver);
    }

    @Override
    protected void onCleared() {
        // The null check covers picture posts, where init never opens a media file.
        if (mediaFile != null) {
            mediaFile.release();
            mediaFile = null;
        }
        super.onCleared();
    }

    /**
     * Set by uploadImageItems and read back in its callback for the count check.
     */
    private List<String> filePaths;
    /**
     * URLs from the last batch upload; publishInfoStream reads them for picture posts.
     */
    private List<String> uploadImageUrls;
    /**
     * Chosen pictures, followed by the placeholder while there is still room; the view receives
     * this same list through chooseImageSuccessEvent.
     */
    private final List<ImageItem> imageItems = new ArrayList<>();

    /**
     * Adds one picture by swapping it in for the placeholder; if the placeholder is absent, the
     * list is already full and only a toast is shown. Trace: [a, placeholder] becomes [a, item]
     * and then [a, item, placeholder]. Five pictures plus placeholder become six pictures with no
     * placeholder, because the final size check sees 6.
     */
    public void setImageItem(ImageItem item) {
        if (imageItems.size() > 0 && imageItems.size() <= 6) {
            if (imageItems.contains(defaultImage)) {
                imageItems.remove(defaultImage);
                imageItems.add(item);
            } else {
                ToastUtil.showMsg("最多只能上传6张图片");
            }
        } else if (imageItems.size() > 6) {
            ToastUtil.showMsg("最多只能上传6张图片");
        }

        if (imageItems.size() <= 5) {
            imageItems.add(defaultImage);
        }

        chooseImageSuccessEvent.setValue(imageItems);

    }

    /**
     * Adds several pictures, stopping once the list holds six; extras are dropped without a toast.
     * Trace: four pictures plus placeholder with three new items drops to four, reaches six after
     * two additions, skips the third, and appends no placeholder. A null list skips the additions.
     */
    public void setImageItems(List<ImageItem> imgItems) {
        if (imageItems.size() > 0 && imageItems.size() <= 6 && imgItems != null) {
            if (imageItems.contains(defaultImage)) {
                imageItems.remove(defaultImage);
            }
            for (ImageItem imageItem:imgItems) {
                if (imageItems.size() >= 6) {
                    break;
                } else {
                    imageItems.add(imageItem);
                }
            }
        } else if (imageItems.size() > 6) {
            ToastUtil.showMsg("最多只能上传6张图片");
        }

        if (imageItems.size() <= 5) {
            imageItems.add(defaultImage);
        }

        chooseImageSuccessEvent.setValue(imageItems);
    }

    /**
     * After any removal, the placeholder included, the placeholder is present again, at the end if
     * it had to be re-added, so the view keeps an add slot.
     */
    public void removeImageItem(ImageItem imageItem) {
        imageItems.remove(imageItem);
        if (!imageItems.contains(defaultImage)) {
            imageItems.add(defaultImage);
        }
        chooseImageSuccessEvent.setValue(imageItems);
    }

    /**
     * Returns the live list, so changes made by the caller affect what publish uploads.
     */
    public List<ImageItem> getImageItems() {
        return imageItems;
    }

    public SingleLiveEvent<String> getUploadTokenSuccessEvent() {
        return uploadTokenSuccessEvent;
    }

    public SingleLiveEvent<List<ImageItem>> getChooseImageSuccessEvent() {
        return chooseImageSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getPublishInfoStreamErrorEvent() {
        return publishInfoStreamErrorEvent;
    }

    public SingleLiveEvent<Long> getPublishInfoStreamSuccessEvent() {
        return publishInfoStreamSuccessEvent;
    }

    public SingleLiveEvent<Boolean> getUploadCoverLoading() {
        return uploadCoverLoading;
    }

    public SingleLiveEvent<Boolean> getUploadPictureLoading() {
        return uploadPictureLoading;
    }

    public SingleLiveEvent<Boolean> getUploadTokenLoading() {
        return uploadTokenLoading;
    }

    /**
     * mShowLoading comes from BaseViewModel; failures are delivered to
     * publishInfoStreamErrorEvent, and on success the returned id is emitted through
     * publishInfoStreamSuccessEvent.
     */
    private LoadingObserver<Long> publishInfoStreamObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<Long>() {
        @Override
        public void observerOnNext(Long returnInfoId) {
            publishInfoStreamSuccessEvent.setValue(returnInfoId);
        }
    }, mShowLoading, publishInfoStreamErrorEvent);


}
