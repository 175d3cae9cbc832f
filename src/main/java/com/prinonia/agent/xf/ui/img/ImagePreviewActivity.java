/*
 * Shows the images passed in an Intent in a swipeable pager and lets the user toggle each image's
 * isSelected flag, then hands the selected ones on when finishing. Callers start it with one of
 * the two toHere helpers, which put the mode, an optional start page and the image list into the
 * Intent. initExtra reads these extras back, and the view hooks then set the title, the listeners
 * and the pager. The images list is the same object the ImagePreviewAdapter holds, so a flag
 * changed here is seen by both after toUpdatePagerView. currentItem and isSelected follow the
 * visible page and its flag.
 */
package com.prinonia.agent.xf.ui.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.customer.UploadGuideIdentificationActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;

public class ImagePreviewActivity extends FddBaseActivity implements View.OnClickListener {

    /**
     * 从哪个页面进入预览
     */
    public final static String EXTRA_FROM_WHERE = "extra_from_where";

    //仅预览
    public final static int FROM_WHERE_JUST_PREVIEW = -1;

    //跳转预览带默认选中的编号过去
    public final static String EXTRA_CURRENT_SELECT_INDEX = "extra_current_selected_index";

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

    /**
     * Index of the visible page. It starts from EXTRA_CURRENT_SELECT_INDEX (default 0),
     * onPageSelected updates it, and the toggle in onClick uses it to pick the image to flip.
     */
    private int currentItem;

    private ArrayList<ImageItem> images;

    private ImagePreviewAdapter imagePagerAdapter;
    private int fromWhere;

    /**
     * Mirrors the visible image's flag. It starts as true, is re-read from the item on each page
     * change, and is flipped by the toggle before being written back.
     */
    private boolean isSelected = true;

    /**
     * Sends the map's values as a list in the map's iteration order. No start index is passed, so
     * the pager opens at page 0.
     */
    public static void toHere(Activity activity, int choose, HashMap<String, ImageItem> mapSelected) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, choose);
        intent.putExtra("image_list", new ArrayList<ImageItem>(mapSelected.values()));
        // An Activity is always a Context, so the launch goes through VdsAgent.startActivity.
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }

    /**
     * Passes the list as given, together with the page to open first.
     */
    public static void toHere(Activity activity, int choose, int currentItem, ArrayList<ImageItem> imageItems) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, choose);
        intent.putExtra(EXTRA_CURRENT_SELECT_INDEX, currentItem);

        intent.putExtra("image_list", imageItems);
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initExtra() {
        if (getIntent() != null) {
            fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, -1);
            currentItem = getIntent().getIntExtra(EXTRA_CURRENT_SELECT_INDEX, 0);
            // Without the extra, images stays null, and getImageSize reports 0 for it.
            images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("image_list");
        }
    }

    private int getImageSize() {
        return images == null ? 0 : images.size();
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // Preview-only mode shows the position, for example currentItem 2 of 5 images gives "3/5",
        // and hides the bottom bar. Other modes show size over size, such as "5/5", with the
        // select icon pressed.
        if (fromWhere == FROM_WHERE_JUST_PREVIEW) {
            setTitle((currentItem + 1) + "/" + getImageSize());
            ll_bottom.setVisibility(View.GONE);
            iv_right_select.setOnClickListener(this);
        } else {
            //显示选中状态
            iv_right_select.setVisibility(View.VISIBLE);
            setTitle(getImageSize() + "/" + getImageSize());
            setRightSelected(true);
        }
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        tv_finish.setOnClickListener(this);
        // llRight is inherited from the base activity, and onClick treats a tap on it as the
        // select toggle for the current page.
        llRight.setOnClickListener(this);
        vp_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping currentItem in step here makes the toggle act on the page the user sees.
                // Position 0 of 4 images gives the title "1/4".
                currentItem = position;
                setTitle((position + 1) + "/" + getImageSize());

                // Stops before images.get when there is no list to index.
                if (images == null || images.isEmpty()) {
                    return;
                }

                isSelected = images.get(position).isSelected;
                setRightSelected(isSelected);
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
    protected void afterInitView() {
        super.afterInitView();
        // The adapter is created here, after the view hooks, so currentItem from the extras is
        // already known when the pager jumps to it.
        toUpdatePagerView();
    }

    private void setRightSelected(boolean isSelected) {
        if (isSelected) {
            iv_right_select.setImageResource(R.drawable.icon_duoxuan_press);
        } else {
            iv_right_select.setImageResource(R.drawable.icon_duoxuan_normal);
        }
    }

    /**
     * Refreshes the selected-count label every time. The first call builds the adapter over the
     * shared list and moves to currentItem; later calls only notify the adapter of changed data.
     */
    private void toUpdatePagerView() {

        tv_pictures_num.setText("" + getSelectedImageCount());

        if (imagePagerAdapter == null) {
            imagePagerAdapter = new ImagePreviewAdapter(this, images);
            vp_images.setAdapter(imagePagerAdapter);
            vp_images.setCurrentItem(currentItem);
        } else {
            imagePagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts the flagged items, for example flags true, false, true give 2.
     */
    private int getSelectedImageCount() {
        int count = 0;
        for (int i = 0, size = images.size(); i < size; i++) {
            if (images.get(i).isSelected) ++count;
        }
        return count;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_finish) {
            chooseFinish();
        } else if (id == R.id.llRight) {
            // The new flag is written into the item itself, so onPageSelected reads it back
            // correctly after the user swipes away and returns.
            isSelected = !isSelected;
            images.get(currentItem).isSelected = isSelected;
            setRightSelected(isSelected);
            toUpdatePagerView();
        }
    }

    /**
     * Collects the flagged images in list order and always closes the activity. Only mode 1
     * forwards them.
     */
    private void chooseFinish() {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        if (images != null && !images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).isSelected) {
                    imageItems.add(images.get(i));
                }
            }
        }

        // Any other mode closes without passing the selection anywhere.
        if (fromWhere == 1) {
            //导购认证
            Intent intent = new Intent(this, UploadGuideIdentificationActivity.class);
            intent.putExtra("image_list", imageItems);
            if (!(this instanceof Context)) {
                startActivity(intent);
            } else {
                VdsAgent.startActivity((Context) this, intent);
            }
        }

        finish();
    }

    @Override
    public String getCurrentPageURL() {
        // Reports an empty page URL.
        return "";
    }
}
