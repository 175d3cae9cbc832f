/*
 * A three-column photo grid that lists chosen ImageVo items and ends with an add cell while fewer
 * than 50 are held. Tapping the add cell runs addPhotos, which either opens the picker or asks for
 * camera and storage permissions. Both paths use request codes stored on the view, so the hosting
 * screen must forward onActivityResult and onRequestPermissionsResult to it. Picked paths become
 * ImageVo items appended to PhotoAdapter, and deletes use a position kept in each delete icon's
 * tag. The adapter reports adds and deletes through Callback, which the view turns into
 * onCountChanged calls carrying the new count.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.FddImageLoaderHelper;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.utils.Toolkit;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 选择图片的布局封装
 */
public class EsfLinearlayoutItemView6 extends RecyclerView {

    /**
     * Holder shared by photo cells and the add cell, which use the same layout.
     */
    class ImageViewHolder extends ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
            this.deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

        public void setOnClickListener(OnClickListener listener) {
            imageView.setOnClickListener(listener);
        }

        public void setDeleteClickListener(OnClickListener listener) {
            deleteView.setOnClickListener(listener);
        }

        /**
         * A null item draws the add cell: placeholder icon, no delete icon, and FIT_CENTER so the
         * icon is not cropped.
         */
        public void update(ImageVo data, int position) {
            if (data == null) {
                imageView.setImageResource(R.mipmap.esf_icon_add_house_image);
                deleteView.setVisibility(GONE);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return;
            }

            FddImageLoaderHelper.loadImage(imageView, data);
            deleteView.setVisibility(VISIBLE);
            // The adapter position is kept on the delete icon so its click handler, created once
            // per holder, reads the current position at click time.
            deleteView.setTag(R.raw.tag_0, position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Returned as an empty View for any view type other than the two the adapter defines.
     */
    class UnknownViewHolder extends ViewHolder {
        @SuppressWarnings("unused")
        public UnknownViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnPhotoChangedListener {
        void onCountChanged(int count);
    }

    /**
     * Receives the photo count after each append and delete; update does not report to it.
     */
    OnPhotoChangedListener listener;
    int gridColumn = 3;
    PhotoAdapter adapter;

    public EsfLinearlayoutItemView6(Context context) {
        super(context);
        initView();
    }

    public EsfLinearlayoutItemView6(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EsfLinearlayoutItemView6(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Three columns, matching the fixed divide by 3 used for itemWidth in PhotoAdapter.
        setLayoutManager(new GridLayoutManager(getContext(), gridColumn));
        adapter = new PhotoAdapter(getContext());
        adapter.setCallback(new Callback() {
            @Override
            public void onClickAdd() {
                addPhotos();
            }

            @Override
            public void onClickDelete(int position) {
                // Removal goes through the adapter, which then calls onDeleted below.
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

    public void updateData(List<ImageVo> imageVos) {
        adapter.update(imageVos);
    }

    public void appendData(List<ImageVo> imageVos) {
        adapter.append(imageVos);
    }

    /**
     * Zero until the picker opens; a picker result must carry this code for onActivityResult to
     * accept it.
     */
    int randomSelectImageRequestCode = 0;
    int randomPermissionRequestCode = 10001;

    private void selectImageFromStorage() {

        FragmentActivity activity = Toolkit.getActivity(getContext());
        if (activity != null) {
            try {
                // A code from 0 to 9999; the short cast leaves it unchanged.
                randomSelectImageRequestCode = (short) (new Random().nextInt(10000));

                // Asks for at most 10 images and never more than the free slots: with 45 of 50
                // held it allows 5, and with none held it allows 10.
                Picker.from(activity)
                        .enableCamera(true)
                        .count(Math.min(10, adapter.maxCount - adapter.getDataCount()))
                        .setEngine(new GlideEngine())
                        .forResult(randomSelectImageRequestCode);
            } catch (Exception e) {
                // If opening the picker fails, the error is logged and a toast asks the user to
                // allow camera and storage access.
                Logger.e(e, true);
                Toast.makeText(getContext(), "打开图片选择器出错，请确认是否已允许相机和读写权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void addPhotos() {

        int cameraPermissionCode = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        // Starts at 0, the value of PERMISSION_GRANTED, so below Android 4.1, where read access is
        // not checked, it counts as granted.
        int readPermissionCode = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { //Android 4.1以及更高版本
            readPermissionCode = ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        int writePermissionCode = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker opens only when all three permissions are held; otherwise all of them are
        // requested again together.
        if (cameraPermissionCode == PackageManager.PERMISSION_GRANTED
                && writePermissionCode == PackageManager.PERMISSION_GRANTED
                && readPermissionCode == PackageManager.PERMISSION_GRANTED) {

            selectImageFromStorage();
        } else {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { //Android 4.1以及更高版本
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            Toast.makeText(getContext(), "请设置允许相机和读写权限", Toast.LENGTH_SHORT).show();
            FragmentActivity activity = Toolkit.getActivity(getContext());
            if (activity != null) {
                // A code from 10000 to 19999, outside the picker's 0 to 9999 range so neither
                // callback accepts the other's request, and within the 16 bits FragmentActivity
                // accepts.
                randomPermissionRequestCode = (short) (10000 + (new Random(100)).nextInt(10000));

                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(
                                new String[permissions.size()]),
                        randomPermissionRequestCode);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with the stored code, non-null data and RESULT_OK is handled; a cancelled
        // pick is ignored.
        if (randomSelectImageRequestCode == requestCode && data != null && Activity.RESULT_OK == resultCode) {

            // The code is cleared so a later result carrying the same code is not applied again.
            randomSelectImageRequestCode = 0;

            // Each returned path becomes the uri of a new ImageVo appended after the existing
            // photos, which fires onAdded and so the count listener.
            List<String> paths = PicturePickerUtils.obtainResult(getContext().getContentResolver(), data);

            if (!CollectionUtils.isEmpty(paths)) {

                List<ImageVo> items = new ArrayList<>();
                for (String path : paths) {
                    ImageVo item = new ImageVo();
                    item.setUri(path);
                    items.add(item);
                }

                appendData(items);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Needs the stored permission code and at least one result; an empty result array is
        // ignored.
        if (randomPermissionRequestCode == requestCode && grantResults != null && grantResults.length > 0) {
            randomPermissionRequestCode = 0;
            //只要有没通过的权限，则认为是不通过的
            boolean pass = true;
            for (int code : grantResults) {
                if (code != PackageManager.PERMISSION_GRANTED) {
                    pass = false;
                    break;
                }
            }
            // On success the picker opens right away; a denial leaves the grid unchanged with no
            // further prompt.
            if (pass) {
                selectImageFromStorage();
            }
        }
    }

    public List<ImageVo> getPhotos() {
        // A read-only view over the adapter's list, so callers see later changes but cannot edit
        // it.
        if (adapter != null) {
            return adapter.getData();
        }
        return null;
    }

    public void setListener(OnPhotoChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Items 0 to size-1 are photos, and the one after them, when present, is the add cell.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {

        public static final int TYPE_REAL_PHOTO = 0;
        public static final int TYPE_ADD_BUTTON = 1;
        private static final int DEFAULT_MAX_COUNT = 50;
        private final int maxCount;
        private List<ImageVo> mData = new ArrayList<>();
        /**
         * Cell width in pixels, computed once from the screen width.
         */
        private int itemWidth = 0;
        private Callback callback;

        public PhotoAdapter(Context context) {
            this(context, DEFAULT_MAX_COUNT);
        }

        public PhotoAdapter(Context context, int maxCount) {
            this.maxCount = maxCount;
            // Subtracts 48dp of margins and splits the rest in three: if 48dp is 144px on a
            // 1080px-wide screen, cells are (1080 - 144) / 3 = 312px wide and, at the 0.75 ratio,
            // 234px tall.
            itemWidth = (context.getResources().getDisplayMetrics().widthPixels
                    - AndroidUtils.dip2px(context, 48)) / 3;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void update(List<ImageVo> images) {
            // A null list is ignored; otherwise the given list itself is kept, so later append and
            // deleteItem change the caller's list, which must allow adding and removing. No
            // callback fires here.
            if (images == null) return;
            this.mData = images;
            notifyDataSetChanged();
        }

        public void append(List<ImageVo> images) {
            this.mData.addAll(images);
            notifyDataSetChanged();

            if (this.callback != null) {
                this.callback.onAdded();
            }
        }

        public List<ImageVo> getData() {
            return Collections.unmodifiableList(mData);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_ADD_BUTTON:
                case TYPE_REAL_PHOTO: {
                    View view = View.inflate(parent.getContext(), R.layout.esf_item_select_photo, null);
                    // Both cell types share this layout and a 4:3 size derived from itemWidth.
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemWidth, (int) (itemWidth * 0.75));
                    view.setLayoutParams(lp);
                    ImageViewHolder holder = new ImageViewHolder(view);
                    // The delete handler is bound once per holder and reads the position from the
                    // tag set in update, so a recycled holder acts on its current item.
                    holder.setDeleteClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Object tag = view.getTag(R.raw.tag_0);
                            if (tag instanceof Integer) {
                                int position = (Integer) tag;
                                if (callback != null) {
                                    callback.onClickDelete(position);
                                }
                            }
                        }
                    });
                    return holder;
                }
                default: {
                    // 这段代码不应该运行
                    View view = new View(parent.getContext());
                    return new UnknownViewHolder(view);
                }
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof ImageViewHolder) {
                ImageViewHolder vh = (ImageViewHolder) holder;
                switch (getItemViewType(position)) {
                    case TYPE_REAL_PHOTO:
                        vh.update(getItem(position), position);
                        // Clears a click handler that a recycled add-cell holder may still carry,
                        // so tapping a photo does not open the picker.
                        vh.itemView.setOnClickListener(null);
                        break;
                    case TYPE_ADD_BUTTON:
                        // Position 0 is passed but never stored, since update returns before
                        // tagging when the data is null.
                        vh.update(null, 0);
                        vh.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (callback != null) {
                                    callback.onClickAdd();
                                }
                            }
                        });
                        break;
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mData.size()) return TYPE_REAL_PHOTO;
            return TYPE_ADD_BUTTON;
        }

        @Override
        public int getItemCount() {
            int size = mData.size();
            // Adds the add cell only below maxCount: 3 photos give 4 items, and 50 give 50 with no
            // add cell.
            return size + (size < maxCount ? 1 : 0);
        }

        public int getDataCount() {
            return mData != null ? mData.size() : 0;
        }

        /**
         * Returns null for the add-cell position, which update then draws as the add cell.
         */
        public ImageVo getItem(int position) {
            if (position < mData.size()) {
                return mData.get(position);
            }
            return null;
        }

        public void deleteItem(int position) {
            mData.remove(position);
            // A full refresh rebinds every cell so the position tags after the removed item are
            // rewritten; with photos at 0 to 4 and item 1 removed, the old item 2 is tagged 1.
            notifyDataSetChanged();

            if (callback != null) {
                callback.onDeleted(position);
            }
        }
    }

    /**
     * Links adapter events to the view: add and delete clicks go in, and completed adds and
     * deletes come out.
     */
    public interface Callback {
        void onClickAdd();

        void onClickDelete(int position);

        void onAdded();

        void onDeleted(int position);
    }
}
