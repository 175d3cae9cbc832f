/*
 * Wraps a RecyclerView in a FrameLayout to show an image picker whose mode, style, grid column
 * count and maximum come from XML attributes and can be changed later by setters. Each setter
 * stores its value and then calls updateRecyclerView, which resets padding, layout manager, item
 * decoration and adapter settings together so they stay consistent. Media operations and the click
 * listener are forwarded to a single ImagePickerAdapter created on the first update. Without
 * attributes the picker is in view mode, linear style, with 5 grid columns and a maximum of
 * Integer.MAX_VALUE.
 */
package com.quavanor.rent.widget.imagepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.quavanor.media.model.ImageMedia;
import com.quavanor.media_impl.view.GridItemDecoration;
import com.quavanor.rent.R;

import java.util.List;

/**
 * 图片选择器（基于RecyclerView实现）
 */
public class ImagePickerLayout extends FrameLayout {

    public static final int MODE_EDIT = 0;// 编辑模式（可以添加）
    public static final int MODE_VIEW = 1;// 浏览模式（只读）

    public static final int STYLE_LINEAR = 0;// 线性布局（横向）
    public static final int STYLE_GRID = 1;// 表格布局

    /**
     * Column count used when ipl_span_count is absent; it is also passed to the grid decoration.
     */
    private static final int DEFAULT_SPAN_COUNT = 5;// 默认展示5格

    private int mMode;
    private int mStyle;
    private int mSpanCount;
    private int mMaxCount;

    private RecyclerView mRecyclerView;
    private ImagePickerAdapter mAdapter;
    private RecyclerView.ItemDecoration mItemDecoration;

    public ImagePickerLayout(@NonNull Context context) {
        this(context, null);
    }

    public ImagePickerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePickerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化参数
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImagePickerLayout);
        mMode = a.getInt(R.styleable.ImagePickerLayout_ipl_mode, MODE_VIEW);
        mStyle = a.getInt(R.styleable.ImagePickerLayout_ipl_style, STYLE_LINEAR);
        mSpanCount = a.getInt(R.styleable.ImagePickerLayout_ipl_span_count, DEFAULT_SPAN_COUNT);
        // With Integer.MAX_VALUE as the maximum, the add tile stays visible in edit mode for any
        // list size reachable in practice.
        mMaxCount = a.getInt(R.styleable.ImagePickerLayout_ipl_max_count, Integer.MAX_VALUE);
        a.recycle();
        // 初始化控件
        initView();
    }

    private void initView(){
        // Inflates into this view; the layout must contain a RecyclerView with id rv.
        inflate(getContext(), R.layout.common_image_picker, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        // The first update creates the adapter, so the media and listener methods below can use
        // mAdapter without a null check once construction finishes.
        updateRecyclerView();
    }

    private void updateRecyclerView() {
        if (mStyle == STYLE_LINEAR) {
            // The linear strip gets 15 dp of horizontal padding, while the grid runs edge to edge.
            int padding = dp2px(getContext(), 15);
            mRecyclerView.setPadding(padding, 0, padding, 0);
        } else {
            mRecyclerView.setPadding(0, 0, 0, 0);
        }
        // 布局管理器（风格）
        mRecyclerView.setLayoutManager(getLayoutManagerByStyle());
        // 间隔装饰
        if(mItemDecoration != null){
            // The previous decoration is removed before a new one is added; otherwise each update
            // would stack another decoration and add its spacing again.
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        // 适配器
        if(mAdapter != null){
            // reset keeps the same adapter and its media list, so changing mode, style or maximum
            // keeps the loaded images.
            mAdapter.reset(mMode, mStyle, mMaxCount);
        }else{
            mAdapter = new ImagePickerAdapter(getContext(), mMode, mStyle, mMaxCount);
        }
        // 间隔装饰
        mItemDecoration = getItemDecorationByStyle();
        mRecyclerView.addItemDecoration(mItemDecoration);
        // 适配RecyclerView
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        updateRecyclerView();
    }

    public void setMode(int mode) {
        mMode = mode;
        updateRecyclerView();
    }

    public int getMode() {
        return mMode;
    }

    public void setStyle(int style) {
        mStyle = style;
        updateRecyclerView();
    }

    public int getStyle() {
        return mStyle;
    }

    public void setModeAndStyle(int mode, int style) {
        mMode = mode;
        mStyle = style;
        updateRecyclerView();
    }

    /**
     * Counts only media; the add tile is not included.
     */
    public int getMediaCount() {
        return mAdapter.getMedias().size();
    }

    public void setMedias(List<ImageMedia> medias) {
        mAdapter.setDataList(medias);
    }

    public void addMedias(List<ImageMedia> medias) {
        if (medias == null)
            return;
        mAdapter.addToList(medias);
    }

    public void clearMedias() {
        mAdapter.clear();
    }

    public List<ImageMedia> getMedias() {
        return mAdapter.getMedias();
    }

    public void setOnImageItemClickListener(ImagePickerAdapter.OnImageItemClickListener listener) {
        mAdapter.setOnImageItemClickListener(listener);
    }

    /**
     * Styles other than the two constants yield null.
     */
    private RecyclerView.LayoutManager getLayoutManagerByStyle() {
        RecyclerView.LayoutManager layoutManager = null;
        if (mStyle == STYLE_LINEAR) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        } else if (mStyle == STYLE_GRID) {
            layoutManager = new GridLayoutManager(getContext(), mSpanCount);
        }
        return layoutManager;
    }

    private RecyclerView.ItemDecoration getItemDecorationByStyle(){
        RecyclerView.ItemDecoration itemDecoration = null;
        if (mStyle == STYLE_LINEAR) {
            itemDecoration = new LinearItemDecoration(getResources().getDimensionPixelOffset(R.dimen.common_image_item_divider));
        } else if (mStyle == STYLE_GRID) {
            // The grid decoration receives the divider size in pixels together with the column
            // count.
            itemDecoration = new GridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.common_image_item_divider), mSpanCount);
        }
        return itemDecoration;
    }

    /**
     * Truncates instead of rounding: 15 dp at density 1.5 is 22.5 and becomes 22 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }


}
