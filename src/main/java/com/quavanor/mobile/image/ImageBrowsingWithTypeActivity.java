/*
 * Groups images by a type code and adds a bar of radio buttons, one per type. Tapping a button
 * jumps the pager to the first image of that type, and the bar follows the pager as it moves
 * between types. initExtras walks the list once to fill positionCache with each type's first
 * position and picks the shown type and the start index. initViewBrowsingTypeBar then builds the
 * buttons in the order the types first appear, and afterViews adds the bar to its container. Each
 * button's id and tag hold its type code, which is how the click handler and
 * toUpdateViewCurrentPage find it.
 */
package com.quavanor.mobile.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavanor.mobile.util.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 可以在类型间分区浏览的大图浏览
 */
public class ImageBrowsingWithTypeActivity extends ImageBrowsingWithPaginationActivity {

    /**
     * 要显示的类型
     */
    public static final String EXTRAS_TYPE = "type";

    /**
     * When type equals this value, the radio group is hidden. It is compared with the chosen type,
     * not with the image types.
     */
    public static final int NO_SHOW_TYPE_BAR = 284280;

    /**
     * 类型条目的容器
     */
    protected View vBrowsingTypeBar;
    /**
     * 类型切换的容器
     */
    protected RadioGroup rgTypeBar;
    /**
     * 横向滚动的容器 HorizontalScrollView
     */
    private HorizontalScrollView hsvBar;
    /**
     * Type to select at start. If the extra is null, it becomes the first type found in the list.
     */
    protected Integer type;
    /**
     * 位置缓存，类型 -> 该类型第一张图片在列表中的位置
     */
    protected LinkedHashMap<Integer, Integer> positionCache = new LinkedHashMap<Integer, Integer>();

    /**
     * Start index from the extras, where -1 means open at the first image of type.
     */
    private int position = -1;

    public static final String TAG = "ImageBrowsingWithTypeActivity";

    /**
     * 跳转到大图浏览页面
     *
     * @param what       调用者
     * @param cls        要跳转的类
     * @param objList    包含有地址字段的对象列表
     * @param showType   要显示的类型，为null时使用列表中第一种类型
     * @param searchType 初始显示的图片索引，为-1时定位到要显示的类型的第一张图片
     */
    public static void toHere(Activity what, Class<? extends ImageBrowsingWithTypeActivity> cls,
            ArrayList<ImageWithTypeVo> objList, Integer showType, int searchType) {

        // The index is sent as given; -1 asks initExtras to open at the first image of showType.
        Intent intent = new Intent();
        intent.setClass(what, cls);

        intent.putExtra(EXTRAS_IMAGE_VOS, objList);
        intent.putExtra(EXTRAS_TYPE, showType);
        intent.putExtra(EXTRAS_INDEX, searchType);

        if (what instanceof Context) {
            VdsAgent.startActivity((Context) what, intent);
        }else{
            what.startActivity(intent);
        }
    }

    /**
     * 跳转到大图浏览页面
     *
     * @param what       调用者
     * @param cls        要跳转的类
     * @param objList    包含有地址字段的对象列表
     * @param showType   要显示的类型，为null时使用列表中第一种类型
     * @param searchType 初始显示的图片索引，为-1时定位到要显示的类型的第一张图片
     */
    public static void toHere(Context what, Class<? extends ImageBrowsingWithTypeActivity> cls,
            ArrayList<ImageWithTypeVo> objList, Integer showType, int searchType) {

        Intent intent = new Intent();
        intent.setClass(what, cls);

        intent.putExtra(EXTRAS_IMAGE_VOS, objList);
        intent.putExtra(EXTRAS_TYPE, showType);
        intent.putExtra(EXTRAS_INDEX, searchType);

        if (what instanceof Context) {
            VdsAgent.startActivity(what, intent);
        }else{
            what.startActivity(intent);
        }
    }

    /**
     * 跳转到大图浏览页面
     *
     * @param what     调用者
     * @param cls      要跳转的类
     * @param objList  包含有地址字段的对象列表
     * @param showType 要显示的类型，为null时使用列表中第一种类型
     */
    public static void toHere(Activity what, Class<? extends ImageBrowsingWithTypeActivity> cls,
            ArrayList<ImageWithTypeVo> objList, Integer showType) {

        // No index extra is sent, so initExtras reads null and opens at the first image of
        // showType.
        Intent intent = new Intent();
        intent.setClass(what, cls);

        intent.putExtra(EXTRAS_IMAGE_VOS, objList);
        intent.putExtra(EXTRAS_TYPE, showType);

        if (what instanceof Context) {
            VdsAgent.startActivity((Context) what, intent);
        }else{
            what.startActivity(intent);
        }
    }

    /**
     * Each button is inflated from getImageBrowsingTypeBarItem. Its click moves the pager to the
     * first position stored for the button's tag.
     */
    protected RadioButton buildBarItem() {

        RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(getImageBrowsingTypeBarItem(), null);
        setRadioButtonPaddingAfterInflate(radioButton);
        radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Passes the tapped button to the scroll view as the newly focused child, so the
                // bar scrolls toward it.
                View currentFocus = hsvBar.getFocusedChild();
                hsvBar.requestChildFocus(currentFocus, v);

                Integer typeTag = (Integer) v.getTag();
                Integer index = positionCache.get(typeTag);
                vpImage.setCurrentItem(index);
            }
        });
        return radioButton;
    }

    /**
     * 用于动态生成RadioButton后处理Padding属性
     *
     * @param radioButton
     */
    protected void setRadioButtonPaddingAfterInflate(RadioButton radioButton) {

        radioButton.setPadding(getPaddingNormal(), 0, getPaddingNormal(), 0);
    }

    /**
     * 类型切换框
     *
     * @return
     */
    protected int getImageBrowsingTypeBar() {

        return R.layout.image_browsing_type_bar;
    }

    /**
     * 类型切换框Item
     *
     * @return
     */
    protected int getImageBrowsingTypeBarItem() {

        return R.layout.image_browsing_type_bar_item;
    }

    private int getPaddingNormal() {

        return getResources().getDimensionPixelSize(R.dimen.padding_normal);
    }

    @Override
    public void initExtras() {

        super.initExtras();
        type = (Integer) getExtras(EXTRAS_TYPE);
        Integer extraIndex = (Integer) getExtras(EXTRAS_INDEX);
        // super.initExtras already set index; it is overwritten below.
        position = extraIndex == null ? -1 : extraIndex;

        // Records only the first position of each type, and LinkedHashMap keeps the types in order
        // of first appearance. Example: types [102, 101, 102] give {102: 0, 101: 1}, and with no
        // type given, type becomes 102.
        int total = imageVos.size();
        for (int i = 0; i < total; i++) {
            ImageWithTypeVo item = (ImageWithTypeVo) imageVos.get(i);
            int tempType = item.type;
            Integer position = positionCache.get(tempType);
            if (position == null) {
                if (type == null) {
                    type = tempType;
                }
                positionCache.put(tempType, i);
            }
        }

        // After the loop, position means the field again. A value of -1 opens at the first image
        // of type; any other value is used as the page index unchanged.
        if (position == -1) {
            index = positionCache.get(type);
        } else {
            index = position;
        }
    }

    protected void initViewBrowsingTypeBar() {

        vBrowsingTypeBar = getLayoutInflater().inflate(getImageBrowsingTypeBar(), null);
        hsvBar = (HorizontalScrollView) vBrowsingTypeBar.findViewById(R.id.hsvBar);
        rgTypeBar = (RadioGroup) vBrowsingTypeBar.findViewById(R.id.rgTypeBar);

        int size = positionCache.size();
        // 屏幕宽度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int itemWidth = 0;
        // With four or more types, each button gets a quarter of the screen as its minimum width,
        // so the bar scrolls. With fewer, the width is split evenly, e.g. 1080 px and 3 types give
        // 360 px each.
        if (size >= 4) {
            itemWidth = screenWidth / 4;
        } else {
            itemWidth = screenWidth / size;
        }

        for (Integer key : positionCache.keySet()) {
            RadioButton radioButton = buildBarItem();
            // Id and tag both hold the type code, so rgTypeBar.check and findViewById can address
            // the button by its type.
            radioButton.setId(key);
            Integer position = positionCache.get(key);
            ImageWithTypeVo item = (ImageWithTypeVo) imageVos.get(position);
            String typeName = "";
            // Known type codes map to fixed labels; any other code leaves the label empty.
            switch (item.type) {
                case 101:
                    typeName = "效果图";
                    break;
                case 102:
                    typeName = "实景图";
                    break;
                case 103:
                    typeName = "规划图";
                    break;
                case 104:
                    typeName = "户型图";
                    break;
                case 105:
                    typeName = "配套图";
                    break;
                case 202:
                    typeName = "沙盘图";
                    break;
                case 107:
                    typeName = "样板图";
                    break;
            }
            radioButton.setText(typeName);
            radioButton.setMinWidth(itemWidth);
            radioButton.setTag(item.type);
            rgTypeBar.addView(radioButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        //类型为NO_SHOW_TYPE_BAR时隐藏类型条
        if(type == NO_SHOW_TYPE_BAR) {
            rgTypeBar.setVisibility(View.GONE);
        } else {
            rgTypeBar.setVisibility(View.VISIBLE);
        }
        // Selects the button whose id equals the shown type.
        rgTypeBar.check(type);
    }

    @Override
    public void initViews() {

        super.initViews();
        initViewBrowsingTypeBar();
    }

    @Override
    public void afterViews() {

        super.afterViews();
        // Added after super.afterViews, so the pager and the counter are updated before the bar
        // joins the container.
        addBrowsingTypeBarToContainer();
    }

    protected void addBrowsingTypeBarToContainer() {

        llImagePagerContainer.addView(vBrowsingTypeBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void toUpdateViewCurrentPage(int index) {

        // Keeps the parent's counter update, then checks the button for this page's type and
        // scrolls the bar to it.
        super.toUpdateViewCurrentPage(index);
        // Any failure here, such as a failed cast or a bad index, is only logged, so paging
        // continues.
        try {
            ImageWithTypeVo item = (ImageWithTypeVo) imageVos.get(index);
            // The null checks cover calls made before initViewBrowsingTypeBar has run. The page
            // listener is attached in the parent's initViews, ahead of it.
            if (rgTypeBar != null) {
                rgTypeBar.check(item.type);
                if (hsvBar != null) {
                    View currentFocus = hsvBar.getFocusedChild();
                    hsvBar.requestChildFocus(currentFocus, rgTypeBar.findViewById(item.type));
                }
            }
        } catch (Exception e) {
            LogUtils.error(TAG, Log.getStackTraceString(e));
        }
    }
}
