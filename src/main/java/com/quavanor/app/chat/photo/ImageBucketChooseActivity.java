/*
 * Lists the image buckets as albums and opens ImageChooseActivity for the tapped one.
 * setupSystemUi uses imageFetcher, so initData must have run before initViews; initViews then
 * loads the buckets and intent extras before building the adapter on that list. The image cap and
 * caller code from the intent pass unchanged to the next screen.
 */
package com.quavanor.app.chat.photo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.mobile.agent.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表
 */
public class ImageBucketChooseActivity extends FddBaseActivity {
    public static final int REQUEST_CODE = 1;
    private ImageBucketAdapter adapter;// 自定义的适配器
    private ImageFetcher imageFetcher;
    /**
     * This list is replaced in setupSystemUi, so the adapter has to be built after that call to
     * see the fetched buckets.
     */
    private List<ImageBucket> buckets = new ArrayList<>();
    private ListView listView;

    private int maxImageCount;
    public static final String EXTRA_FROM_WHERE = "extra_from_where";
    private int fromWhere;

    @Override
    protected int getLayoutId() {
        return R.layout.act_image_bucket_choose;
    }

    @Override
    protected void initData() {
        super.initData();
        imageFetcher = ImageFetcher.getInstance(getApplicationContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("相册");
        setupSystemUi();
        dismissLoading2();
    }

    private void setupSystemUi() {
        // 获取图片列表
        buckets = imageFetcher.getBucketList(true);
        // Falls back to MAX_IMAGE_COUNT, nine, when the caller gives no cap.
        maxImageCount = getIntent().getIntExtra("can_add_image_size", CustomConstants.MAX_IMAGE_COUNT);
        // Defaults to 0, which ImageChooseActivity routes to the chat screen.
        fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, 0);
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    /**
     * 初始化相册列表
     */
    private void dismissLoading2() {
        // Despite its name, this method builds the album list and its click handling.
        listView = (ListView) findViewById(R.id.listview);
        adapter = new ImageBucketAdapter(ImageBucketChooseActivity.this, buckets);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int index,
                                    long id) {
                // The bucket is marked first, then the grid screen starts; these extra keys must
                // match the ones ImageChooseActivity reads in preInit.
                selectBucket(index);
                Intent intent = new Intent(ImageBucketChooseActivity.this, ImageChooseActivity.class);
                intent.putExtra("image_list", (Serializable) buckets.get(index).images);
                intent.putExtra("buck_name", buckets.get(index).bucketName);
                intent.putExtra("can_add_image_size", maxImageCount);
                intent.putExtra(ImageChooseActivity.EXTRA_FROM_WHERE, fromWhere);
                startActivity(intent);
            }
        });
    }

    private void selectBucket(int position) {
        int size = buckets.size();
        // Exactly one bucket ends up selected; an index outside the list leaves every bucket
        // cleared. The adapter is refreshed afterwards so rows can reflect the flags.
        for (int i = 0; i != size; i++) {
            if (i == position) {
                buckets.get(i).selected = true;
            } else {
                buckets.get(i).selected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

}
