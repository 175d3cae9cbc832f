package com.quavanor.app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The picture grid of a gallery picker over a MediaStore cursor (_ID, DISPLAY_NAME, DATA, SIZE). A tap
 * selects or unselects a picture, at most maxCount; the selection survives a change of album (cursor).
 */
public class PhotoPickerAdapter extends CursorAdapter {

    /** Told the number of selected pictures after each change. */
    public interface Callback {
        void onSelectionChanged(int count);
    }

    private final ImageLoader imageLoader;
    private final Callback callback;
    private final int maxCount;
    private final LinkedHashMap<Long, PhotoItem> selected = new LinkedHashMap<Long, PhotoItem>();

    public PhotoPickerAdapter(Context context, Cursor cursor, ImageLoader imageLoader, Callback callback, int maxCount) {
        super(context, cursor, false);
        this.imageLoader = imageLoader;
        this.callback = callback;
        this.maxCount = maxCount;
    }

    /** The selected pictures in the order they were picked. */
    public ArrayList<PhotoItem> getSelectedItems() {
        return new ArrayList<PhotoItem>(selected.values());
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        FrameLayout cell = new FrameLayout(context);
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView mark = new TextView(context);
        mark.setText("✓");
        mark.setTextColor(Color.WHITE);
        mark.setBackgroundColor(0xffdf4919);
        mark.setGravity(Gravity.CENTER);
        cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return cell;
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        final PhotoItem photo = new PhotoItem();
        photo.imageId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
        photo.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        photo.selected = selected.containsKey(photo.imageId);
        FrameLayout cell = (FrameLayout) view;
        imageLoader.displayImage(photo, (ImageView) cell.getChildAt(0), null);
        final View mark = cell.getChildAt(1);
        mark.setVisibility(photo.selected ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.remove(photo.imageId) == null) {
                    if (selected.size() >= maxCount) {
                        Toast.makeText(context, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    photo.selected = true;
                    selected.put(photo.imageId, photo);
                }
                mark.setVisibility(selected.containsKey(photo.imageId) ? View.VISIBLE : View.GONE);
                callback.onSelectionChanged(selected.size());
            }
        });
    }
}
