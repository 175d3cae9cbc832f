/*
 * Shows the device's photo albums as a list and hands the chosen album on to ImageChooseActivity
 * for picking pictures. toHere packs the type, request code and picture limit into the intent;
 * beforeInitView reads them back and initViewValue loads the album list before building the views.
 * Tapping an album highlights it and opens the grid with the album's index. In the normal flow the
 * grid returns its picks here through onActivityResult, and this screen forwards them to its own
 * caller under the same "image_list" key.
 */
package com.prinonia.agent.xf.ui.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ImageBucket;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.img.adapter.ImageBucketAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择图片相册列表手机本地相册图片时用到
 */
public class ImageBucketChooseActivity extends FddBaseActivity implements View.OnClickListener {
    public static final String TYPE = "type";
    public static final String REQUESTCODE = "requestCode";
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_UPLOAD_GUIDE = 1;
    private TextView tv_preview;
    private TextView tv_finish;
    private TextView tv_pictures_num;
    private int availableSize;
    public int type = TYPE_NORMAL;
    /**
     * Request code this screen was started with; it is reused to start the grid, so
     * onActivityResult recognises the grid's reply by comparing against it.
     */
    public int requestCode;

    private ImageFetcher mHelper;
    private List<ImageBucket> mDataList = new ArrayList<>();
    private ListView mListView;
    private ImageBucketAdapter mAdapter;
    private ArrayList<ImageItem> mImageItems = new ArrayList<>();

    //type取TYPE_NORMAL和TYPE_UPLOAD_GUIDE
    //不同业务需要采用不同的跳转方法
    public static void toHere(Activity act, int type, int requestCode, int availableSize) {
        Intent intent = new Intent();
        intent.setClass(act, ImageBucketChooseActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(REQUESTCODE, requestCode);
        intent.putExtra("can_add_image_size", availableSize);
        // Only the normal type waits for a result; the upload-guide type is started without one,
        // so act gets no image list back for that type.
        if (type == TYPE_NORMAL) {
            act.startActivityForResult(intent, requestCode);
        } else if (!(act instanceof Context)) {
            act.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) act, intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.act_image_bucket_choose;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        mHelper = ImageFetcher.getInstance(getApplicationContext());
        if(null != getIntent()) {
            type = getIntent().getIntExtra(TYPE, TYPE_NORMAL);
            // With no extras the limit falls back to 9 pictures and the request code to -1; a
            // negative code makes startActivityForResult deliver no result.
            availableSize = getIntent().getIntExtra("can_add_image_size", 9);
            requestCode = getIntent().getIntExtra(REQUESTCODE, -1);
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("相册");

        initData();
        initView();
    }

    private void initData()
    {
        mDataList = mHelper.getImagesBucketList(true);
    }

    /**
     * 初始化View
     */
    private void initView()
    {
        mListView = (ListView) findViewById(R.id.listview);
        tv_preview = (TextView) findViewById(R.id.tv_preview);
        tv_pictures_num = (TextView) findViewById(R.id.tv_pictures_num);
        tv_finish = (TextView) findViewById(R.id.tv_finish);

        tv_preview.setOnClickListener(this);
        tv_finish.setOnClickListener(this);

        // The adapter gets the same list object that selectOne edits, so flag changes show up once
        // notifyDataSetChanged runs.
        mAdapter = new ImageBucketAdapter(ImageBucketChooseActivity.this, mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                selectOne(position);
                // Only the album's index is passed; ImageChooseActivity looks it up in a bucket
                // list it loads itself.
                ImageChooseActivity.toHere(ImageBucketChooseActivity.this,
                        type , requestCode, availableSize, position);
            }

        });

    }

    /**
     * Keeps at most one album selected: the tapped index is set and every other entry is cleared.
     * For example, with three albums and position 1, the flags become false, true, false. An empty
     * list leaves the loop with nothing to do.
     */
    private void selectOne(int position){
        int size = mDataList.size();
        for(int i = 0; i != size; i++){
            if(i == position){
                mDataList.get(i).selected = true;
            } else {
                mDataList.get(i).selected = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed replies are ignored, so the user stays on the album list.
        if(resultCode != RESULT_OK) return;
        if(requestCode == this.requestCode){
            if(data == null) return;
            // A reply without the extra gives null here; submit turns that into an empty list.
            mImageItems = (ArrayList<ImageItem>)data.getSerializableExtra("image_list");
            submit();
        }
    }

    private void submit(){
        // The caller always receives a list under "image_list", even when the finish button is
        // tapped before any picture is chosen.
        if(mImageItems == null) mImageItems = new ArrayList<ImageItem>();

        Intent i = new Intent();
        i.putExtra("image_list", mImageItems);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(v.getId() == R.id.tv_preview){

        }else if(v.getId() == R.id.tv_finish) {
            // Finishing straight from the album list returns whatever mImageItems holds, which is
            // empty unless the grid has already replied.
            submit();
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "";
    }
}
