/*
 * Shows one bucket's images in a grid, lets the user toggle a selection up to a cap, and then
 * hands the picks to the chat screen or the upload guide screen, or opens a preview. preInit reads
 * the image list, bucket name, cap and caller code from the intent before initViews builds the
 * grid on that list. initListeners wires taps that flip each item's selected flag and keep
 * selectedImages in step. The finish button sends the selection onward and closes this screen.
 */
package com.quavanor.app.chat.photo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.chat.mutiuserchat.ACT_MutiChat;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.activity.customer.UploadGuideIdentificationActivity;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class shows specified bucket's images in a gridview.
 */
public class ImageChooseActivity extends FddBaseActivity implements View.OnClickListener {

    public static final String EXTRA_FROM_WHERE = "extra_from_where";
    public static final int FROM_CHAT = 0;
    /**
     * Values for EXTRA_FROM_WHERE; any value other than FROM_UPLOAD_GUIDE, including the default
     * 0, goes to chat.
     */
    public static final int FROM_UPLOAD_GUIDE = 1;

    private int maxImageCount = 0;
    private String bucketName;

    private List<ImageItem> images = new ArrayList<ImageItem>();
    private ImageGridAdapter gridAdapter;

    // 选中的图片列表
    private HashMap<String, ImageItem> selectedImages = new HashMap<String, ImageItem>();
    private GridView gridView;
    private TextView finishButton;
    private TextView previewButton;
    private TextView selectedCountView;
    private TextView titleText;
    private TextView subtitleText;
    private View titleBar;
    private int fromWhere;

    @Override
    protected int getLayoutId() {
        return R.layout.act_image_choose;
    }

    @Override
    protected void preInit() {
        super.preInit();
        // A missing list becomes an empty one, so the adapter and the click handler always have a
        // list to index.
        images = (List<ImageItem>) getIntent().getSerializableExtra("image_list");
        if (images == null) {
            images = new ArrayList<>();
        }
        bucketName = getIntent().getStringExtra("buck_name");
        maxImageCount = getIntent().getIntExtra("can_add_image_size", CustomConstants.MAX_IMAGE_COUNT);
        fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing or empty bucket name is replaced by a prompt asking the user to choose.
        if (TextUtils.isEmpty(bucketName)) {
            bucketName = "请选择";
        }
        setTitle(bucketName);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.bg_gallery_title));
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridAdapter = new ImageGridAdapter(ImageChooseActivity.this, images);
        gridView.setAdapter(gridAdapter);
        finishButton = (TextView) findViewById(R.id.tv_finish);
        previewButton = (TextView) findViewById(R.id.tv_preview);
        selectedCountView = (TextView) findViewById(R.id.tv_pictures_num);
        // Preview starts disabled because nothing is selected yet; the click handler enables it
        // once the map is non-empty.
        previewButton.setEnabled(false);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        finishButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view,
                                    int position, long id) {
                ImageItem item = images.get(position);
                // A selected item can always be deselected; the cap only blocks new picks. With a
                // cap of 9 and nine already chosen, a tenth tap shows a toast and changes nothing.
                if (item.selected) {
                    item.selected = false;
                    selectedImages.remove(item.imageId);
                } else {
                    if (selectedImages.size() >= maxImageCount) {
                        Toast.makeText(ImageChooseActivity.this, "最多选择" + maxImageCount + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    item.selected = true;
                    selectedImages.put(item.imageId, item);
                }
                // The grid is redrawn so the item's mark updates, then the counter and preview
                // button follow the map size: white and enabled above zero, gray and disabled at
                // zero.
                gridAdapter.notifyDataSetChanged();
                selectedCountView.setText(selectedImages.size() + "");
                if (selectedImages.size() > 0) {
                    previewButton.setEnabled(true);
                    previewButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    previewButton.setEnabled(false);
                    previewButton.setTextColor(getResources().getColor(R.color.color_888888));
                }
            }
        });
    }

    /**
     * The selection goes out as a new ArrayList built from the map values, so its order follows
     * HashMap iteration rather than tap order.
     */
    private void setupSystemUi() {
        if (fromWhere == FROM_UPLOAD_GUIDE) {
            Intent intent = new Intent(ImageChooseActivity.this, UploadGuideIdentificationActivity.class);
            intent.putExtra("image_list", new ArrayList<ImageItem>(selectedImages.values()));
            startActivity(intent);
        } else {
            //默认是聊天模块
            Intent intent = new Intent(ImageChooseActivity.this, ACT_MutiChat.class);
            intent.putExtra("image_list", new ArrayList<ImageItem>(selectedImages.values()));
            startActivity(intent);
        }
        // finish runs after startActivity in both branches, so this grid leaves the back stack.
        finish();
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the finish and preview buttons are handled; preview receives the selection map
        // itself together with the caller code.
        if (v.getId() == R.id.tv_finish) {
            setupSystemUi();
        } else if (v.getId() == R.id.tv_preview) {
            ImagePreviewActivity.start(ImageChooseActivity.this, fromWhere, selectedImages);
        }
    }
}
