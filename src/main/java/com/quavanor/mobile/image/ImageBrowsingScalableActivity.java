/*
 * Moves the type bar into a bottom container and adds a caption giving the current image's type
 * name and its place within that type, such as "name 2/3". The caption is refreshed from
 * toUpdateViewCurrentPage. It uses the type's first position from positionCache and a per-type
 * image count.
 */
package com.quavanor.mobile.image;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

/**
 * 大图浏览支持多图的分区显示
 * 
 */
public class ImageBrowsingScalableActivity extends ImageBrowsingWithTypeActivity {

    /**
     * 底部的容器布局
     */
    protected LinearLayout llBottomContainer;
    private String currentTypeName;
    private int currentTypeCount;
    private int currentTypeIndex;

    private TextView tvTypePageDescription;

    /**
     * Keyed by the type code as a string; only read in getCountByTypeCache.
     */
    private HashMap<String, Integer> countCache = new HashMap<String, Integer>();

    @Override
    protected int getPagerItemRes() {

        return R.layout.item_pager_image_scalable;
    }

    @Override
    public int getLayoutId() {

        return R.layout.image_browsing_activity_scalable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addBrowsingTypeBarToContainer() {

        // Places the type bar in the bottom container instead of the pager container the parent
        // uses.
        llBottomContainer.addView(vBrowsingTypeBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected int getImageBrowsingTypeBarItem() {

        return super.getImageBrowsingTypeBarItem();
    }

    @Override
    public void initViews() {
        super.initViews();
        initViewBottomContainer();

        initViewTypePageDescription();
        //如果是无须显示TypeBar，则隐藏TypePageDescription
        if(tvTypePageDescription != null) {
            if (type != NO_SHOW_TYPE_BAR) {
                tvTypePageDescription.setVisibility(View.VISIBLE);
            } else {
                tvTypePageDescription.setVisibility(View.GONE);
            }
        }
    }

    protected void initViewBottomContainer() {

        llBottomContainer = (LinearLayout) findViewByIdExist(R.id.llBottomContainer);
    }

    protected void initViewTypePageDescription() {

        tvTypePageDescription = (TextView) findViewById(R.id.tvTypePageDescription);
    }

    public void toUpdateViewTypePageDescription() {

        // Shows the offset one-based. For example, offset 1 within a type of 3 images gives "2/3".
        tvTypePageDescription.setText(currentTypeName + " " + (currentTypeIndex + 1) + "/" + currentTypeCount);
    }

    @Override
    protected void toUpdateViewCurrentPage(int position) {

        super.toUpdateViewCurrentPage(position);
        // Example: types [101, 101, 102, 102, 102] at position 3 give start 2, offset 1 and count
        // 3. Only the first position of each type is stored, so the offset is correct only when
        // images of one type sit next to each other in the list.
        ImageWithTypeVo imageWithTypeVo =  (ImageWithTypeVo) imageVos.get(position);
        currentTypeName = imageWithTypeVo.typeName;
        currentTypeCount = getCountByTypeCache(imageWithTypeVo.type);
        // 获取当前类型的起始位置
        Integer startIndex = positionCache.get(imageWithTypeVo.type);
        currentTypeIndex = position - startIndex;
        toUpdateViewTypePageDescription();
    }

    public int getCountByTypeCache(int type) {

        // Falls back to a full scan whenever countCache has no entry for the type.
        Integer count = countCache.get(String.valueOf(type));
        if (count == null) {
            count = getCountByType(type);
        }
        return count;
    }

    public int getCountByType(int type) {

        // Linear count over the whole list. Every item must be an ImageWithTypeVo, or the cast
        // fails.
        int total = imageVos.size();
        int count = 0;
        for (int i = 0; i < total; i++) {
            ImageWithTypeVo imageVo = (ImageWithTypeVo) imageVos.get(i);
            if (imageVo.type == type) {
                count++;
            }
        }
        return count;
    }
}
