/*
 * Full-screen pager over a list of ImageItem passed in the intent, with two modes chosen by the
 * fromWhere extra. In preview mode, FROM_WHERE_JUST_PREVIEW, which is also the default, the bottom
 * bar is hidden and the title follows the page. In any other mode each image carries an isSelected
 * flag that the right-hand control toggles. The bottom bar counts the selected items, and the
 * finish button posts them as a ChiosImgEvent and closes the screen. The isSelected field mirrors
 * the flag of the image on screen and is resynced on every page change.
 */
package com.quavanor.house.tools.ui.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.event.ChiosImgEvent;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.prinonia.agent.mobile.xf.base.BaseAct;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *@导览 : 房源相册页面
 *@类名 : HmImagePreviewActivity
*/
@SuppressWarnings("WeakerAccess")
public class HmImagePreviewActivity extends BaseAct implements View.OnClickListener {
    public static final int FROM_WHERE_JUST_PREVIEW = -1;      //当前界面用于预览图片
    public static final String EXTRA_FROM_WHERE = "extra_from_where";
    public static final String EXTRA_CURRENT_SELECT_INDEX = "extra_current_selected_index";
    @BindView(R.id.vp_images)
    protected ViewPager vp_images;
    @BindView(R.id.ll_bottom)
    protected LinearLayout ll_bottom;
    @BindView(R.id.tv_pictures_num)
    protected TextView tv_pictures_num;
    @BindView(R.id.tv_finish)
    protected TextView tv_finish;
    @BindView(R.id.iv_right_select)
    protected ImageView iv_right_select;
    @BindView(R.id.llRight)
    protected LinearLayout llRight;
    /**
     * The adapter is given this same list, so flag changes made here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<ImageItem> images;
    private int currentItem;
    /**
     * Mirrors images.get(currentItem).isSelected; onPageSelected and the llRight click keep the
     * two in step.
     */
    private boolean isSelected = true;
    private HmImagePreviewAdapter imagePagerAdapter;
    private int fromWhere;

    public static void toHere(Activity mContext, int fromWhere, HashMap<String, ImageItem> imageMap) {
        Intent intent = new Intent(mContext, HmImagePreviewActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        // The list follows the HashMap's iteration order, which is unspecified, and no start index
        // is sent, so the pager opens at 0.
        intent.putExtra("image_list", new ArrayList<>(imageMap.values()));
        // An Activity is always a Context, so the launch goes through VdsAgent.startActivity.
        if (!(mContext instanceof Context)) {
            mContext.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) mContext, intent);
        }
    }

    public static void toHere(Activity mContext, int fromWhere, int currentIndex, ArrayList<ImageItem> images) {
        Intent intent = new Intent(mContext, HmImagePreviewActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_CURRENT_SELECT_INDEX, currentIndex);
        intent.putExtra("image_list", images);
        if (!(mContext instanceof Context)) {
            mContext.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) mContext, intent);
        }
    }

    @Override
    public void initExtras() {
        if (null != getIntent()) {
            // Missing extras fall back to preview mode and the first page. images stays null
            // without the list extra, and getImageSize and the adapter both treat null as empty.
            fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, FROM_WHERE_JUST_PREVIEW);
            currentItem = getIntent().getIntExtra(EXTRA_CURRENT_SELECT_INDEX, 0);
            images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("image_list");
        }
    }

    private int getImageSize() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();
        if (fromWhere == FROM_WHERE_JUST_PREVIEW) {
            // The title is 1-based: the third of five images shows "3/5".
            setTitle((currentItem + 1) + "/" + getImageSize());
            ll_bottom.setVisibility(View.GONE);
            iv_right_select.setOnClickListener(this);
        } else {
            iv_right_select.setVisibility(View.VISIBLE);
            // Selection mode starts with the icon shown as selected and a title of total over
            // total, for example "5/5".
            setTitle(getImageSize() + "/" + getImageSize());
            //全部设为已经选择
            setRightSelected(true);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        tv_finish.setOnClickListener(this);
        llRight.setOnClickListener(this);
        vp_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                setTitle((position + 1) + "/" + getImageSize());
                if (images != null && !images.isEmpty()) {
                    // Resyncs the mirror and the icon with the newly shown image, so the next
                    // toggle flips that image's own flag.
                    isSelected = images.get(position).isSelected;
                    setRightSelected(isSelected);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getViewById() {
        return R.layout.hm_activity_image_preview;
    }

    @Override
    public void initViews() {
        super.initViews();
        toUpdatePagerView();
    }

    private void setRightSelected(boolean isSelected) {
        if (isSelected) {
            iv_right_select.setImageResource(R.drawable.icon_duoxuan_press);
        } else {
            iv_right_select.setImageResource(R.drawable.icon_duoxuan_normal);
        }
    }

    private void toUpdatePagerView() {
        // The count is recomputed from the flags on each call; 5 images with 3 flagged shows "3".
        tv_pictures_num.setText("" + getSelectedImageCount());
        // The adapter is built only once, and the start page is applied only then; later calls
        // just redraw the pages.
        if (imagePagerAdapter == null) {
            imagePagerAdapter = new HmImagePreviewAdapter(this, images);
            vp_images.setAdapter(imagePagerAdapter);
            vp_images.setCurrentItem(currentItem);
        } else {
            imagePagerAdapter.notifyDataSetChanged();
        }
    }

    private int getSelectedImageCount() {
        int count = 0;
        if (images == null || images.isEmpty()) {
            return count;
        }
        int size = images.size();
        for (int i = 0; i < size; i++) {
            if (images.get(i).isSelected) {
                count++;
            }
        }
        return count;
    }

    private void chooseFinish() {
        ArrayList<ImageItem> finalImages = new ArrayList<>();
        // Selected items keep their list order, and an empty list is still posted before finish
        // when nothing is selected.
        if (images != null && !images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).isSelected) {
                    finalImages.add(images.get(i));
                }
            }
        }
        EventHelper.postEvent(new ChiosImgEvent(finalImages));
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_finish:
                chooseFinish();
                break;

            case R.id.llRight:
                // The toggle flips the mirror, writes it back to the current image, then refreshes
                // the icon and the selected count.
                isSelected = !isSelected;
                images.get(currentItem).isSelected = isSelected;
                setRightSelected(isSelected);
                toUpdatePagerView();
                break;

            default:
                break;
        }
    }
}
