/*
 * Shows a list of images as swipeable pages and, in selection mode, lets the user tick images on
 * or off before passing the ticked ones on. A caller opens it through one of the start methods,
 * which pack the mode, an optional starting page and the image list into the intent. preInit must
 * unpack these before initViews and loadData read them. The ImageItem objects are shared with the
 * pager adapter, and their selected flags are changed in place, so the count label, the per-page
 * icon and the final result all read the same flags. Finishing hands the ticked items to the
 * upload screen or the chat screen and closes this one.
 */
package com.quavanor.app.chat.photo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.chat.mutiuserchat.ACT_MutiChat;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.activity.customer.UploadGuideIdentificationActivity;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片预览
 */
public class ImagePreviewActivity extends FddBaseActivity implements View.OnClickListener {

    public static final String EXTRA_FROM_WHERE = "extra_from_where";
    public static final String EXTRA_CURRENT_SELECTED_INDEX = "extra_current_selected_index";
    /**
     * A mode of -1 means plain preview and any other value means selection mode; exactly 1 sends
     * the result to the upload screen.
     */
    public static final int DEFAULT_FROM_WHERE = -1;

    @InjectView(R.id.vp_images)
    protected ViewPager vp_images;
    @InjectView(R.id.ll_bottom)
    protected LinearLayout ll_bottom;
    @InjectView(R.id.tv_pictures_num)
    protected TextView tv_pictures_num;
    @InjectView(R.id.tv_finish)
    protected TextView tv_finish;
    @InjectView(R.id.iv_right_select)
    protected ImageView iv_right_select;

    private int fromWhere;
    private int currentIndex;
    /**
     * Selection state of the page in view; it starts true to match the pressed icon that selection
     * mode shows first.
     */
    private boolean selected = true;
    private ArrayList<ImageItem> imageList;
    private ImagePreviewAdapter adapter;

    /**
     * The list follows the map's iteration order, and with no index extra the pager opens at page
     * 0.
     */
    public static void start(Activity activity, int fromWhere, HashMap<String, ImageItem> map) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        ArrayList<ImageItem> imageList = new ArrayList<>(map.values());
        intent.putExtra(IntentConstants.IMAGE_LIST, imageList);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int fromWhere, int currentIndex, ArrayList<ImageItem> imageList) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_CURRENT_SELECTED_INDEX, currentIndex);
        intent.putExtra(IntentConstants.IMAGE_LIST, imageList);
        activity.startActivity(intent);
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void preInit() {
        // Without an intent, fromWhere keeps 0 rather than -1, so the screen opens in selection
        // mode.
        if (getIntent() != null) {
            fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, DEFAULT_FROM_WHERE);
            currentIndex = getIntent().getIntExtra(EXTRA_CURRENT_SELECTED_INDEX, 0);
            imageList = (ArrayList<ImageItem>) getIntent().getSerializableExtra(IntentConstants.IMAGE_LIST);
        }
    }

    private int getImageCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Plain preview gives a title such as 3/5 for currentIndex 2 of five images, and no bottom
        // bar.
        if (fromWhere == DEFAULT_FROM_WHERE) {
            setTitle(currentIndex + 1 + "/" + getImageCount());
            ll_bottom.setVisibility(View.GONE);
            iv_right_select.setOnClickListener(this);
        } else {
            // Selection mode titles the screen count/count, for example 4/4 for four images, and
            // shows the icon pressed.
            iv_right_select.setVisibility(View.VISIBLE);
            setTitle(getImageCount() + "/" + getImageCount());
            setSelectState(true);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        tv_finish.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        vp_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentIndex in step lets a toggle in onClick change the page being
                // shown; the guard below stops get from failing on an empty list.
                currentIndex = position;
                setTitle(position + 1 + "/" + getImageCount());
                if (imageList == null || imageList.isEmpty()) {
                    return;
                }
                selected = imageList.get(position).selected;
                setSelectState(selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        refreshPreview();
    }

    private void setSelectState(boolean selected) {
        if (selected) {
            iv_right_select.setImageResource(R.drawable.icon_duoxuan_press);
        } else {
            iv_right_select.setImageResource(R.drawable.icon_duoxuan_normal);
        }
    }

    private void refreshPreview() {
        tv_pictures_num.setText("" + countSelected());
        // The first call builds the adapter and jumps to currentIndex; later calls only redraw the
        // pages, while the count label is updated every time.
        if (adapter == null) {
            adapter = new ImagePreviewAdapter(this, imageList);
            vp_images.setAdapter(adapter);
            vp_images.setCurrentItem(currentIndex);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs a non-null imageList; flags true, false, true give 2.
     */
    private int countSelected() {
        int imgCount = imageList.size();
        int counter = 0;
        for (int i = 0; i < imgCount; i++) {
            if (imageList.get(i).selected) {
                counter++;
            }
        }
        return counter;
    }

    private void submitSelected() {
        ArrayList<ImageItem> selectedData = new ArrayList<>();
        // The result keeps imageList's order, and if nothing is ticked an empty list is still
        // sent.
        if (imageList != null && !imageList.isEmpty()) {
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).selected) {
                    selectedData.add(imageList.get(i));
                }
            }
        }
        if (fromWhere == 1) {
            Intent intent = new Intent(this, UploadGuideIdentificationActivity.class);
            intent.putExtra(IntentConstants.IMAGE_LIST, selectedData);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ACT_MutiChat.class);
            intent.putExtra(IntentConstants.IMAGE_LIST, selectedData);
            startActivity(intent);
        }
        // Removes the preview, so going back from the next screen does not return to it.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                submitSelected();
                break;
            case R.id.llRight:
                // Writing the flag into the item keeps it when the user swipes away and back, and
                // refreshPreview updates the ticked count.
                selected = !selected;
                imageList.get(currentIndex).selected = selected;
                setSelectState(selected);
                refreshPreview();
                break;
            default:
                break;
        }
    }
}
