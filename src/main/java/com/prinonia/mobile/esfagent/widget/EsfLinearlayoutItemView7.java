/*
 * Shows a three-column grid of house media: layout images first, then videos, then indoor images,
 * followed by three add buttons for those sections while fewer than the maximum number of items
 * are held. The view keeps per-section counts in layoutNum, videoNum and indoorNum, and the
 * adapter uses them to insert and remove items, so the list order and the counts must stay in
 * step. Clicking an add button records actionType first. The later picker result, permission
 * result, video upload or layout selection is then appended into the section that actionType
 * names. The host must pass its onActivityResult and onRequestPermissionsResult calls to this
 * view, which matches them against request codes it generated itself, and count changes are
 * reported through OnPhotoChangedListener.
 */
package com.prinonia.mobile.esfagent.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.widget.UploadPicDialogFragment;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.utils.Toolkit;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class EsfLinearlayoutItemView7 extends RecyclerView {
    /**
     * Created by initView, which every constructor calls, so it is never null afterwards.
     */
    PhotoAdapter adapter;
    OnPhotoChangedListener listener;
    /**
     * Request code given to the picker; onActivityResult accepts only a result with this code and
     * resets it to 0 after use.
     */
    int randomSelectImageRequestCode = 0;
    /**
     * Request code for the camera and storage permission prompt; addPhotos regenerates it, and it
     * is reset to 0 once a matching result arrives.
     */
    int randomPermissionRequestCode = 10001;

    private UploadPicDialogFragment dialogFragment;

    OnLayoutGalleryClickListener onLayoutGalleryClickListener;

    /**
     * Records which add button was pressed last; append and onActivityResult read it to choose the
     * section and type of new items, so it must be set before the picker, dialog or video page
     * opens.
     */
    int actionType = 0;
    public static final int ACTION_ADD_LAYOUT = 0;
    public static final int ACTION_ADD_VIDEO = 1;
    public static final int ACTION_ADD_INDOOR = 2;

    // 户型,视频,室内照片的个数
    int layoutNum = 0;
    /**
     * Together with layoutNum these mark the section boundaries in the adapter list: indexes from
     * 0 up to layoutNum hold layouts, then videoNum videos, then indoorNum indoor images.
     */
    int videoNum = 0;
    int indoorNum = 0;
    /**
     * Column count for the grid; the adapter's cell width divides by a fixed 3, not by this value.
     */
    int gridColumn = 3;
    
    public EsfLinearlayoutItemView7(Context context) {
        super(context);
        initView();
    }

    public EsfLinearlayoutItemView7(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EsfLinearlayoutItemView7(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds the grid and wires up the adapter callbacks. Add buttons set actionType and start a
     * selection flow, and delete goes back to the adapter. Add and delete results forward the new
     * count to listener when one is set.
     */
    private void initView() {
        setLayoutManager(new GridLayoutManager(getContext(), gridColumn));
        adapter = new PhotoAdapter(getContext());
        adapter.setCallback(new Callback() {
            @Override
            public void onClickAddLayout() {
                actionType = ACTION_ADD_LAYOUT;
                showChooseDialog();
            }

            @Override
            public void onClickAddVideo() {
                actionType = ACTION_ADD_VIDEO;
                // All four permissions are requested together; the video page is opened from
                // onGranted, and onDenied only shows a toast.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Acp.getInstance(getContext()).request(new AcpOptions.Builder()
                                .setPermissions(perms)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                ARouter.getInstance().build("/xf/page/choose_video").navigation();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtil.showMsg("您需要开启相机, 麦克风和读写权限");
                            }
                        });
            }

            @Override
            public void onClickAddIndoor() {
                actionType = ACTION_ADD_INDOOR;
                addPhotos();
            }

            @Override
            public void onClickDelete(int position) {
                // Removes the item and adjusts the section counts; the adapter then calls
                // onDeleted below, which reports the new size.
                adapter.deleteItem(position);
            }

            @Override
            public void onAdded() {
                if (listener != null) {
                    listener.onCountChanged(adapter.getDataCount());
                }
            }

            @Override
            public void onDeleted(int position) {
                if (listener != null) {
                    listener.onCountChanged(adapter.getDataCount());
                }
            }
        });
        setAdapter(adapter);
    }

    public void setOnLayoutGalleryClickListener(OnLayoutGalleryClickListener onLayoutGalleryClickListener) {
        this.onLayoutGalleryClickListener = onLayoutGalleryClickListener;
    }

    /**
     * Replaces the list and the section counts in one step. The data must already be ordered as
     * layouts, videos, then indoor images, with sizes matching the three counts, or later inserts
     * and deletes land in the wrong section. The adapter keeps this list object, so later appends
     * and deletes change it.
     */
    public void updateData(List<MixedVideoAndImageVo> data, int _layoutNUm, int _videoNum, int _indoorNum) {
        layoutNum = _layoutNUm;
        videoNum = _videoNum;
        indoorNum = _indoorNum;
        adapter.update(data);
    }

    /**
     * Inserts at the end of the section chosen by the current actionType.
     */
    public void appendData(List<MixedVideoAndImageVo> data) {
        adapter.append(data);
    }
    /**
     * One grid entry that wraps either an ImageVo or a VideoInfo, with the other field left null.
     * Image accessors may be used only on image entries, and video accessors only on video
     * entries. The type defaults to TYPE_LAYOUT and is not taken from the constructor, so callers
     * must set it.
     */
    public static class MixedVideoAndImageVo {
        public static final int TYPE_LAYOUT = 0;
        public static final int TYPE_VIDEO = 1;
        public static final int TYPE_INDOOR = 2;

        private int type = TYPE_LAYOUT;
        private ImageVo imageVo;
        private HouseDetailVo.VideoInfo videoInfo;

        public MixedVideoAndImageVo(ImageVo imageVo) {
            this.imageVo = imageVo;
        }

        public MixedVideoAndImageVo(HouseDetailVo.VideoInfo info) {
            this.videoInfo = info;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUri(String uri) {
            imageVo.setUri(uri);
        }

        public String getUri() {
            return imageVo.getUri();
        }

        public void setImageType(int type) {
            imageVo.setImageType(type);
        }

        public String getVideoUrl() {
            return videoInfo.getUrl();
        }

        public void setVideoUrl(String url) {
            videoInfo.setUrl(url);
        }

        public String getCoverImageUrl() {
            return videoInfo.getCoverImageUrl();
        }

        public void setCoverImageUrl(String _url) {
            videoInfo.setCoverImageUrl(_url);
        }

        public ImageVo getImageVo() {
            return imageVo;
        }

        public HouseDetailVo.VideoInfo getVideoInfo() {
            return videoInfo;
        }
    }
    /**
     * Holder for view types outside the four known ones; it wraps an empty View, and
     * onBindViewHolder skips it.
     */
    class UnknownViewHolder extends ViewHolder {
        public UnknownViewHolder(View itemView) {
            super(itemView);
        }
    }
    class ImageViewHolder extends ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;
        private ImageView previewView;

        /**
         * All four view types share this layout, so the same holder class shows both real items
         * and add buttons.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
            previewView = (ImageView) itemView.findViewById(R.id.iv_preview);
        }

        public void setOnClickListener(OnClickListener listener) {
            imageView.setOnClickListener(listener);
        }

        public void setDeleteClickListener(OnClickListener listener) {
            deleteView.setOnClickListener(listener);
        }

        // 更新为添加按钮
        public void update(int badgeType) {
            // badgeType takes the adapter's button types: 1 is the layout button, 2 the video
            // button, and any other value (the adapter passes 3) the indoor button. The delete and
            // preview icons are hidden because a button cannot be removed.
            if (badgeType == 1) {
                imageView.setImageResource(R.mipmap.icon_add_layout_button);
            } else if (badgeType == 2) {
                imageView.setImageResource(R.mipmap.icon_add_video_button);
            } else {
                imageView.setImageResource(R.mipmap.icon_add_indoor_button);
            }
            deleteView.setVisibility(GONE);
            previewView.setVisibility(GONE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // 更新为图片或视频封面
        public void update(MixedVideoAndImageVo data, int position) {
            // Videos show their cover image with the preview overlay; every other type loads its
            // uri with no overlay.
            if (data.getType() == MixedVideoAndImageVo.TYPE_VIDEO) {
                FddImageLoader.loadeImage(imageView, data.getCoverImageUrl()).execute();
                previewView.setVisibility(VISIBLE);
            } else {
                FddImageLoader.loadeImage(imageView, data.getUri()).execute();
                previewView.setVisibility(GONE);
            }

            deleteView.setVisibility(VISIBLE);
            // The delete icon carries the adapter position. Every change calls
            // notifyDataSetChanged, which rebinds all cells, so this tag is refreshed after each
            // insert or removal.
            deleteView.setTag(R.raw.tag_0, position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

    }


    /**
     * onClickDelete asks for a removal, while onAdded and onDeleted fire after the adapter list
     * has already changed.
     */
    public interface Callback {
        // 点击添加按钮
        void onClickAddLayout();
        void onClickAddVideo();
        void onClickAddIndoor();

        // 点击删除按钮
        void onClickDelete(int position);

        void onAdded();
        void onDeleted(int position);
    }

    /**
     * Positions below mData.size() are real items. The next three positions are the layout, video
     * and indoor add buttons, present only while mData holds fewer than maxCount items.
     */
    public class PhotoAdapter extends Adapter {
        public static final int TYPE_REAL_PHOTO = 0;
        public static final int TYPE_ADD_LAYOUT_BUTTON = 1;//户型和效果图
        public static final int TYPE_ADD_VIDEO_BUTTON = 2;//视频
        public static final int TYPE_ADD_INDOOR_BUTTON = 3;//效果图

        private static final int DEFAULT_MAX_COUNT = 50;

        private List<MixedVideoAndImageVo> mData = new ArrayList<>();
        private int itemWidth = 0;
        private Callback callback;
        private final int maxCount;

        public PhotoAdapter(Context context, int maxCount) {
            this.maxCount = maxCount;
            DisplayMetrics disp = context.getResources().getDisplayMetrics();
            // Cell width is a third of the screen width after 48dp of spacing. For example, a
            // 1080px screen where 48dp is 144px gives 312px cells, 234px tall at the 0.75 ratio
            // used in onCreateViewHolder.
            itemWidth = (disp.widthPixels - AndroidUtils.dip2px(context, 48.f)) / 3;
        }

        public PhotoAdapter(Context _context) {
            this(_context, DEFAULT_MAX_COUNT);
        }

        public void setCallback(Callback _callback) {
            callback = _callback;
        }

        /**
         * A null list is ignored and keeps the current data; otherwise the given list is used
         * directly, not copied.
         */
        public void update(List<MixedVideoAndImageVo> photos) {
            if (photos == null) {
                return;
            }
            mData = photos;
            notifyDataSetChanged();
        }

        /**
         * Finds the insert index as the end of the section named by actionType and grows that
         * section's count. Example: with layoutNum 2, videoNum 1, indoorNum 3 and
         * ACTION_ADD_VIDEO, one item goes in at index 3 and videoNum becomes 2. Any actionType
         * other than layout or video goes to the indoor section.
         */
        public void append(List<MixedVideoAndImageVo> photos) {
            int position = 0;
            if (actionType == ACTION_ADD_LAYOUT) {
                position = layoutNum;
                layoutNum = layoutNum + photos.size();
            } else if (actionType == ACTION_ADD_VIDEO) {
                position = layoutNum + videoNum;
                videoNum = videoNum + photos.size();
            } else {
                position = layoutNum + videoNum + indoorNum;
                indoorNum = indoorNum + photos.size();
            }
            mData.addAll(position, photos);
            notifyDataSetChanged();
            if (callback != null) {
                callback.onAdded();
            }
        }

        /**
         * Read-only view of the live list, so it reflects later changes.
         */
        public List<MixedVideoAndImageVo> getData() {
            return Collections.unmodifiableList(mData);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_REAL_PHOTO:
                case TYPE_ADD_LAYOUT_BUTTON:
                case TYPE_ADD_VIDEO_BUTTON:
                case TYPE_ADD_INDOOR_BUTTON:
                    View itemView = View.inflate(parent.getContext(), R.layout.esf_item_select_photo, null);
                    // Cells get the precomputed width and a height of three quarters of it.
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, (int)(itemWidth * 0.75)));
                    ImageViewHolder holder = new ImageViewHolder(itemView);
                    holder.setDeleteClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks without an integer tag are ignored; the tag is set only when
                            // a real item is bound.
                            if (!(v.getTag(R.raw.tag_0) instanceof Integer)) {
                                return;
                            }

                            int position = (int)v.getTag(R.raw.tag_0);
                            if (callback != null) {
                                callback.onClickDelete(position);
                            }
                        }
                    });
                    return holder;
                default:
                    itemView = new View(parent.getContext());

                    return new UnknownViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof ImageViewHolder)) {
                return;
            }

            ImageViewHolder imageHolder = (ImageViewHolder)holder;
            switch (getItemViewType(position)) {
                case TYPE_REAL_PHOTO: {
                    imageHolder.update(getItem(position), position);
                    // Real items get no whole-cell click handler; only their delete icon reacts.
                    imageHolder.itemView.setOnClickListener(null);
                    break;
                }
                case TYPE_ADD_LAYOUT_BUTTON: {
                    imageHolder.update(TYPE_ADD_LAYOUT_BUTTON);
                    imageHolder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callback != null) {
                                callback.onClickAddLayout();
                            }
                        }
                    });
                    break;
                }
                case TYPE_ADD_VIDEO_BUTTON: {
                    imageHolder.update(TYPE_ADD_VIDEO_BUTTON);
                    imageHolder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callback != null) {
                                callback.onClickAddVideo();
                            }
                        }
                    });
                    break;
                }
                case TYPE_ADD_INDOOR_BUTTON: {
                    imageHolder.update(TYPE_ADD_INDOOR_BUTTON);
                    imageHolder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callback != null) {
                                callback.onClickAddIndoor();
                            }
                        }
                    });
                    break;
                }
                default:
                    break;
            };
        }

        /**
         * Example with 4 items: positions 0 to 3 are real, 4 is the layout button, 5 the video
         * button and 6 the indoor button.
         */
        @Override
        public int getItemViewType(int position) {
            if (position < mData.size()) {
                return TYPE_REAL_PHOTO;
            }
            if (position == mData.size()) {
                return TYPE_ADD_LAYOUT_BUTTON;
            }
            if (position == mData.size() + 1) {
                return TYPE_ADD_VIDEO_BUTTON;
            }
            return TYPE_ADD_INDOOR_BUTTON;
        }

        @Override
        public int getItemCount() {
            int count = 0;
            count += mData.size();
            // The three add buttons disappear together once the list reaches maxCount; for
            // example, 49 items give a count of 52, while 50 items give 50.
            count += mData.size() < maxCount ? 3 : 0;
            return count;
        }

        public int getDataCount() {
            return mData != null ? mData.size() : 0;
        }

        /**
         * Returns null for button positions.
         */
        public MixedVideoAndImageVo getItem(int position) {
            if (position < mData.size()) {
                return mData.get(position);
            }
            return null;
        }

        /**
         * The section is found from the position before the counts change. Example: with layoutNum
         * 2 and videoNum 1, deleting position 2 is not below 2 but is below 3, so videoNum drops
         * to 0. The position must be inside the list, since remove throws otherwise.
         */
        public void deleteItem(int position) {
            mData.remove(position);
            if (position < layoutNum) {
                layoutNum = layoutNum - 1;
            } else if (position < layoutNum + videoNum) {
                videoNum = videoNum - 1;
            } else {
                indoorNum = indoorNum - 1;
            }
            notifyDataSetChanged();
            if (callback != null) {
                callback.onDeleted(position);
            }
        }
    };

    public interface OnPhotoChangedListener {
        void onCountChanged(int count);
    }
    public interface OnLayoutGalleryClickListener {
        void onLayoutGalleryClick();
    }

    /**
     * Opens the picker with a new request code from 0 to 9999. It may select at most 10 images, or
     * fewer as the list nears maxCount: with 45 items the limit is 5. Any failure while opening is
     * logged and shown as a toast, and nothing happens when no activity is found for the context.
     */
    private void selectImageFromStorage() {
        FragmentActivity activity = Toolkit.getActivity(getContext());
        if (activity != null) {
            try {
                // 使用picker库
                Random random = new Random();
                randomSelectImageRequestCode = (short)random.nextInt(10000);
                Picker.from(activity)
                        .enableCamera(true)
                        .count(Math.min(10, adapter.maxCount - adapter.getDataCount()))
                        .setEngine(new GlideEngine())
                        .forResult(randomSelectImageRequestCode);
            } catch (Exception e) {
                Logger.e(e, true);
                Toast.makeText(getContext(), "打开图片选择器出错，请确认是否已允许相机和读写权限", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Shown for the layout button. The dialog object is made once and then reused, and the cast
     * needs the view's context to be a FragmentActivity itself.
     */
    public void showChooseDialog(){
        if (dialogFragment==null){
            dialogFragment = new UploadPicDialogFragment();
            dialogFragment.setOnDialogItemClickListener(new UploadPicDialogFragment.OnDialogItemClickListener() {
                @Override
                public void onLayoutGallery() {
                    // The layout gallery choice is handed to the host, which can feed a chosen
                    // image back through updateLayout.
                    if (onLayoutGalleryClickListener != null) {
                        onLayoutGalleryClickListener.onLayoutGalleryClick();
                    }
                }

                @Override
                public void onGallery() {
                    // Gallery and camera open the same picker, which has its camera enabled.
                    addPhotos();
                }

                @Override
                public void onTake() {
                    addPhotos();
                }
            });

        }
        dialogFragment.show(((FragmentActivity)getContext()).getSupportFragmentManager(),"dialog");
    }

    /**
     * 添加照片
     */
    public void addPhotos() {
        int permissionCamera;
        // Starts at 0, the value of PERMISSION_GRANTED, so before API 16 the read permission
        // counts as granted without a check.
        int permissionRead = 0;
        int permissionWrite;
        permissionCamera = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissionRead = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        permissionWrite = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If any permission is missing, all of them are requested and the picker waits for
        // onRequestPermissionsResult; otherwise it opens at once.
        if (permissionCamera != PackageManager.PERMISSION_GRANTED ||
                permissionWrite != PackageManager.PERMISSION_GRANTED ||
                permissionRead != PackageManager.PERMISSION_GRANTED) {
            List<String> list = new ArrayList<>();
            list.add(Manifest.permission.CAMERA);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            Toast.makeText(getContext(), "请设置允许相机和读写权限", Toast.LENGTH_SHORT).show();

            FragmentActivity activity = Toolkit.getActivity(getContext());
            if (activity != null) {
                // This Random has a fixed seed, so every call yields the same code, somewhere from
                // 10000 to 19999.
                Random random = new Random(100);
                randomPermissionRequestCode = random.nextInt(10000) + 10000;
                ActivityCompat.requestPermissions(activity, list.toArray(new String[list.size()]), randomPermissionRequestCode);
            }
        } else {
            selectImageFromStorage();
        }
    }

    // 视频上传成功
    public void uploadVideoSuccess(String videoUrl, String coverImgUrl) {
        // Ignored when either URL is null. The new video entry goes into the section named by
        // actionType, which the video button sets to ACTION_ADD_VIDEO.
        if (videoUrl == null || coverImgUrl == null) {
            return;
        }

        MixedVideoAndImageVo data = new MixedVideoAndImageVo(new HouseDetailVo.VideoInfo());
        data.setType(MixedVideoAndImageVo.TYPE_VIDEO);
        data.setVideoUrl(videoUrl);
        data.setCoverImageUrl(coverImgUrl);
        List<MixedVideoAndImageVo> videoList = new ArrayList<>();
        videoList.add(data);
        appendData(videoList);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, no data or a code other than RESULT_OK are ignored.
        // Resetting the code afterwards stops a second delivery of the same result from adding the
        // images again.
        if (randomSelectImageRequestCode != requestCode || data == null) {
            return;
        }

        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        randomSelectImageRequestCode = 0;

        List<String> uris = PicturePickerUtils.obtainResult(getContext().getContentResolver(), data);
        if (!CollectionUtils.isEmpty(uris)) {
            List<MixedVideoAndImageVo> imageList = new ArrayList<>();

            for (String uri : uris) {
                MixedVideoAndImageVo image = null;
                image = new MixedVideoAndImageVo(new ImageVo());
                // Layout picks get image type 1, matching updateLayout; every other actionType is
                // stored as an indoor image.
                if (actionType == ACTION_ADD_LAYOUT) {
                    image.setType(MixedVideoAndImageVo.TYPE_LAYOUT);
                    image.setUri(uri);
                    image.setImageType(1);
                } else {
                    // 添加效果图
                    image.setType(MixedVideoAndImageVo.TYPE_INDOOR);
                    image.setUri(uri);
                }

                imageList.add(image);
            }
            appendData(imageList);
        }
    }

    public void updateLayout(ImageVo _imageVo) {
        // Marks the caller's own image object as type 1, then appends it to the section named by
        // actionType, which the layout button sets before the dialog opens.
        _imageVo.setImageType(1);
        MixedVideoAndImageVo data = new MixedVideoAndImageVo(_imageVo);
        data.setType(MixedVideoAndImageVo.TYPE_LAYOUT);
        List<MixedVideoAndImageVo> datas = new ArrayList<>();
        datas.add(data);
        appendData(datas);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the code from addPhotos with a non-empty result is handled, and the code is then
        // reset so a repeat is ignored.
        if (randomPermissionRequestCode != requestCode || grantResults == null || grantResults.length <= 0) {
            return;
        }
        randomPermissionRequestCode = 0;
        boolean isAgree = true;
        // The picker opens only if every permission was granted; a denial does nothing further
        // here.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isAgree = false;
                break;
            }
        }

        if (isAgree) {
            selectImageFromStorage();
        }
    }

    public List<MixedVideoAndImageVo> getPhotos(){
        // Returns the read-only live list; the null branch is not reached after construction,
        // because every constructor sets adapter.
        if (adapter!=null){
            return adapter.getData();
        }
        return null;
    }


    public void setListener(OnPhotoChangedListener listener) {
        this.listener = listener;
    }
}
