/*
 * Shows a pager of typed images with a horizontal bar of radio buttons, one per image type, and
 * keeps the bar and the pager in step. initData reads the starting type and index from the intent.
 * It fills typeToPosition with the first list position of each type, in the order types first
 * appear, and picks the starting page. initTypeBar then builds one button per map entry, using the
 * type as both view id and tag. A button click moves the pager to that type's first image, and
 * each page change checks the current image's type and scrolls the bar to it.
 */
package com.quavanor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.ImageBrowsingWithPaginationActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Act_ImageBrowsingWithType extends ImageBrowsingWithPaginationActivity {
    // 选中类型为此值时隐藏类型栏
    public static final int HIDE_TYPE_ID = 284280;
    private static final String                 LOG_TAG                    = Act_ImageBrowsingWithType.class.getSimpleName();
    public final static String TYPE_KEY = "type";
    protected Integer                          selectedType;

    // 类型 -> 该类型第一张图片的位置
    protected LinkedHashMap<Integer, Integer> typeToPosition = new LinkedHashMap<Integer, Integer>();

    protected View typeBarView;
    protected RadioGroup typeRadioGroup;

    /**
     * Stays -1 when the intent has no "index" extra; that case makes initData start at the
     * selected type's first image.
     */
    private int initialIndex = -1;
    private HorizontalScrollView typeBarScroll;

    /**
     * The index is used as the starting page as is, overriding the selected type's first position;
     * selectedType still decides which button starts checked.
     */
    public static void startAtIndex(Activity ctx, Class<? extends Act_ImageBrowsingWithType> clz, ArrayList<ImageWithTypeVo> imageVos, Integer type, int index) {
        Intent i = new Intent();
        i.setClass(ctx, clz);
        i.putExtra("imageVos", imageVos);
        i.putExtra(TYPE_KEY, type);
        i.putExtra("index", index);
        ctx.startActivity(i);
    }

    /**
     * With no index, the viewer opens at the first image of the given type, or at page 0 if no
     * image has that type.
     */
    public static void start(Activity ctx, Class<? extends Act_ImageBrowsingWithType> clz, ArrayList<ImageWithTypeVo> imageVos, Integer type) {
        Intent i = new Intent();
        i.setClass(ctx, clz);
        i.putExtra("imageVos", imageVos);
        i.putExtra(TYPE_KEY, type);
        ctx.startActivity(i);
    }

    /**
     * The button is inflated without a parent. Its click handler reads the Integer tag set in
     * initTypeBar and looks up that type's first position, so the tag must be set before any
     * click.
     */
    protected RadioButton createTypeButton() {
        RadioButton rb = (RadioButton) getLayoutInflater().inflate(getItemLayoutId(), null);
        setButtonPadding(rb);
        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View focusedChildView = typeBarScroll.getFocusedChild();
                // Passing the clicked button to the scroll view makes it scroll the bar so the
                // button is in view.
                typeBarScroll.requestChildFocus(focusedChildView, v);

                int type = (Integer) v.getTag();
                viewPager.setCurrentItem(typeToPosition.get(type));
            }
        });

        return rb;
    }

    protected void setButtonPadding(RadioButton rb) {
        rb.setPadding(getButtonPaddingPx(), 0, getButtonPaddingPx(), 0);
    }

    protected int getBarLayoutId() {
        return R.layout.image_browsing_type_bar;
    }

    protected int getItemLayoutId() {
        return R.layout.image_browsing_type_bar_item;
    }

    /**
     * 获取类型按钮的Padding值
     */
    private int getButtonPaddingPx() {
        return getResources().getDimensionPixelSize(R.dimen.padding_normal);
    }

    @Override
    public void initData() {
        // The loop below reads imageList after the parent's initData has run.
        super.initData();
        selectedType = (Integer) getExtra(TYPE_KEY);
        Integer index = (Integer) getExtra("index");
        // A missing index becomes the -1 marker.
        this.initialIndex = index == null ? -1 : index;

        int imageCount = imageList.size();
        // Only the first image of each type is recorded. With no type passed, selectedType becomes
        // the first image's type. For example, types [102, 102, 101, 102] give {102: 0, 101: 2}
        // and selectedType 102.
        for (int i = 0; i < imageCount; i++) {
            ImageWithTypeVo img = (ImageWithTypeVo) imageList.get(i);
            int type = img.type;
            if (typeToPosition.get(type) == null) {
                if (selectedType == null) {
                    selectedType = type;
                }
                typeToPosition.put(type, i);
            }
        }

        // In that example, a selected type of 101 starts at page 2, and a type not in the list
        // starts at page 0.
        if(this.initialIndex == -1) {
            Integer position = typeToPosition.get(selectedType);
            currentIndex = position == null ? 0 : position;
        } else {
            currentIndex = this.initialIndex;
        }
    }

    protected void initTypeBar() {
        typeBarView = getLayoutInflater().inflate(getBarLayoutId(), null);
        typeBarScroll = (HorizontalScrollView) typeBarView.findViewById(R.id.hsvBar);
        typeRadioGroup = (RadioGroup) typeBarView.findViewById(R.id.rgTypeBar);

        int typeCount = typeToPosition.size();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // With four or more types, each button is at least a quarter of the screen, so the bar
        // scrolls. With fewer types, the buttons share the width: a 1080 px screen with 3 types
        // gives 360 px.
        int miniButtonWidth = typeCount >= 4 ? screenWidth / 4 : screenWidth / typeCount;

        Iterator<Integer> it = typeToPosition.keySet().iterator();
        while (it.hasNext()) {
            Integer type = it.next();
            RadioButton rb = createTypeButton();

            // Using the type as the view id lets check(selectedType) and findViewById(image.type)
            // find this button.
            rb.setId(type);
            int position = typeToPosition.get(type);

            ImageWithTypeVo siv = (ImageWithTypeVo) imageList.get(position);
            String name = "";
            // Types with no case here keep an empty label.
            switch (siv.type) {
                case 101:
                    name = "效果图";
                    break;
                case 102:
                    name = "实景图";
                    break;
                case 103:
                    name = "规划图";
                    break;
                case 104:
                    name = "户型图";
                    break;
                case 105:
                    name = "配套图";
                    break;
                case 107:
                    name = "户型样板间图";
                    break;
            }

            rb.setText(name);
            rb.setMinWidth(miniButtonWidth);
            rb.setTag(siv.type);
            typeRadioGroup.addView(rb, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        }

        // Only the radio group is hidden; typeBarView is still added to the layout.
        if(selectedType.intValue() == HIDE_TYPE_ID) {
            typeRadioGroup.setVisibility(View.GONE);
        } else {
            typeRadioGroup.setVisibility(View.VISIBLE);
        }
        typeRadioGroup.check(selectedType);
    }

    @Override
    public void initViews() {
        super.initViews();
        // typeBarView is null until initTypeBar runs, and addBarToLayout adds it to the layout.
        initTypeBar();
    }

    @Override
    public void assembleLayout() {
        super.assembleLayout();
        addBarToLayout();
    }

    protected void addBarToLayout() {
        // The bar is added to contentLayout after whatever the parent's assembleLayout put there.
        contentLayout.addView(typeBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onImageSelected(int position) {
        super.onImageSelected(position);
        // Any exception here, such as a position outside imageList, is logged at debug level and
        // swallowed, so paging goes on.
        try {
            ImageWithTypeVo image = (ImageWithTypeVo) imageList.get(position);

            View focusedChildView = typeBarScroll.getFocusedChild();
            this.typeRadioGroup.check(image.type);
            // Checking the button whose id is the image type, then passing it to the scroll view,
            // brings the new type's button into view.
            typeBarScroll.requestChildFocus(focusedChildView, typeRadioGroup.findViewById(image.type));
        } catch (Exception e) {
            LogUtils.d(LOG_TAG, Log.getStackTraceString(e));
        }
    }
}
