/*
 * A grid where the user ticks pictures from one album, up to a limit, and then either returns them
 * to the caller or passes them on to the upload-guide screen. There are two entry points: one
 * passes the picture list and album name directly, and the other passes an album index. In the
 * second case beforeInitView reloads the album list and takes the pictures and name from it. The
 * picks are kept in a map keyed by image id and mirrored in each item's isSelected flag. A click
 * on an item updates the map, the counter and the preview button together, and chooseFinish turns
 * the map's values into the result.
 */
package com.prinonia.agent.xf.ui.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ImageBucket;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.customer.UploadGuideIdentificationActivity;
import com.prinonia.agent.xf.ui.img.adapter.ImageGridAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：多选图片
 */
public class ImageChooseActivity extends FddBaseActivity implements View.OnClickListener{
    public static final String TYPE = "type";
    public static final String REQUESTCODE = "requestCode";
    public static final String EXTRA_FROM_WHERE = "extra_from_where";
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_UPLOAD_GUIDE = 1;
    public static final int FROM_MUTI_CHAT = 0;
    public static final int FROM_UPLOAD_GUIDE_IDENTIFICATION = 1;
    public int type = TYPE_NORMAL;
    private int availableSize;
    /**
     * Stays -1 when the caller used the entry point that passes the pictures directly; any other
     * value is an index into the album list.
     */
    private int position;
    public int requestCode;
    private ImageFetcher mHelper;
    private View title_bar;

    private List<ImageBucket> mBucketList = new ArrayList<>();
    private List<ImageItem> mDataList = new ArrayList<>();
    /**
     * Keyed by imageId, so two items with the same id count as one pick and the second replaces
     * the first.
     */
    private HashMap<String, ImageItem> selectedImgs = new HashMap<>();//已选图片

    private GridView mGridView;
    private ImageGridAdapter mAdapter;
    private TextView mFinishBtn;
    private TextView mPreviewTv;
    private TextView mPicturesNumTv;
    private TextView mBucketNameTv;
    private TextView cancelTv;
    private String mBucketName;

    //type取TYPE_NORMAL和TYPE_UPLOAD_GUIDE
    //不同业务需要采用不同的跳转方法
    //跳转方法1
    public static void toHere(Activity act, int type , int requestCode, int availableSize
            , List<ImageItem> mImageItems, String bucketName) {
        Intent intent = new Intent();
        intent.setClass(act, ImageChooseActivity.class);
        intent.putExtra(ImageChooseActivity.TYPE, type);
        intent.putExtra(ImageChooseActivity.REQUESTCODE, requestCode);
        intent.putExtra("can_add_image_size", availableSize);
        intent.putExtra("image_list", (Serializable) mImageItems);
        intent.putExtra("buck_name", bucketName);
        // The type decides the launch style: only the normal type returns the picks to act through
        // onActivityResult.
        if(type == ImageChooseActivity.TYPE_NORMAL){
            act.startActivityForResult(intent, requestCode);
        } else if (!(act instanceof Context)) {
            act.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) act, intent);
        }
    }

    //跳转方法2
    public static void toHere(Activity act, int type , int requestCode, int availableSize
            , int position) {
        Intent intent = new Intent();
        intent.setClass(act, ImageChooseActivity.class);
        intent.putExtra(ImageChooseActivity.TYPE, type);
        intent.putExtra(ImageChooseActivity.REQUESTCODE, requestCode);
        intent.putExtra("can_add_image_size", availableSize);
        intent.putExtra("image_bucket_index", position);
        if(type == ImageChooseActivity.TYPE_NORMAL){
            act.startActivityForResult(intent, requestCode);
        } else if (!(act instanceof Context)) {
            act.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) act, intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.act_image_choose;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if(null != getIntent()) {
            type = getIntent().getIntExtra(TYPE, TYPE_NORMAL);
            availableSize = getIntent().getIntExtra("can_add_image_size", 9);
            requestCode = getIntent().getIntExtra(REQUESTCODE, -1);
            position = getIntent().getIntExtra("image_bucket_index", -1);
            // Null when the album-index entry point was used; beforeInitView then replaces or
            // defaults it.
            mDataList = (List<ImageItem>) getIntent().getSerializableExtra("image_list");
            mBucketName = getIntent().getStringExtra("buck_name");
            availableSize = getIntent().getIntExtra("can_add_image_size", 9);
        }
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        mHelper = ImageFetcher.getInstance(getApplicationContext());
        initData();
        // This relies on initExtra having already set position. The index must be valid in the
        // freshly loaded list, or get throws.
        if(position != -1){
            mDataList = mBucketList.get(position).imageList;
            mBucketName = mBucketList.get(position).bucketName;
        }
        // Guarantees a non-null list for the adapter and the click handler, even when neither an
        // index nor a list was supplied.
        if(mDataList == null) mDataList = new ArrayList<>();
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // An empty or missing album name falls back to a placeholder title.
        if(TextUtils.isEmpty(mBucketName)) mBucketName = "请选择";
        setTitle(mBucketName);
        title_bar = findViewById(R.id.title_bar);
        title_bar.setBackgroundColor(getResources().getColor(R.color.bg_gallery_title));

        mGridView = (GridView) findViewById(R.id.gridview);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new ImageGridAdapter(ImageChooseActivity.this, mDataList);
        mGridView.setAdapter(mAdapter);
        mFinishBtn = (TextView)findViewById(R.id.tv_finish);
        mPreviewTv = (TextView)findViewById(R.id.tv_preview);
        mPicturesNumTv = (TextView)findViewById(R.id.tv_pictures_num);
        // Preview starts disabled because nothing is picked yet; the click handler enables it once
        // the map is non-empty.
        mPreviewTv.setEnabled(false);

        mAdapter.notifyDataSetChanged();

    }

    //请求相册列表
    private void initData()
    {
        mBucketList = mHelper.getImagesBucketList(false);
    }

    @Override
    protected void initViewEvent() {
        mFinishBtn.setOnClickListener(this);
        mPreviewTv.setOnClickListener(this);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The grid position indexes mDataList directly, since the adapter was built on
                // that same list.
                ImageItem item = mDataList.get(position);
                // A tap on a picked item always unpicks it, so the limit is never checked when
                // removing.
                if(item.isSelected){
                    item.isSelected = false;
                    selectedImgs.remove(item.imageId);
                } else {
                    // The limit is checked before adding. For example, with availableSize 3 and
                    // three pictures picked, a fourth tap shows "最多选择3张图片" and returns, leaving
                    // the flags, the counter and the grid unchanged.
                    if(selectedImgs.size() >= availableSize) {
                        Toast toast = Toast.makeText(ImageChooseActivity.this,
                                "最多选择" + availableSize + "张图片", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                        return;
                    }
                    item.isSelected = true;
                    // The flag drives the grid's look and the map drives the count and the result,
                    // so both are changed together.
                    selectedImgs.put(item.imageId, item);
                }
                mAdapter.notifyDataSetChanged();
                // The counter shows the map's size, not the number of flagged items.
                mPicturesNumTv.setText(""+selectedImgs.size());
                // Preview is usable only while at least one picture is picked; its colour is
                // switched with the enabled state.
                if(selectedImgs.size()>0){
                    mPreviewTv.setEnabled(true);
                    mPreviewTv.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mPreviewTv.setEnabled(false);
                    mPreviewTv.setTextColor(getResources().getColor(R.color.color_888888));
                }
            }
        });
    }

    private void chooseFinish(){
        if(type == TYPE_UPLOAD_GUIDE){//上传导购身份证认证信息
            Intent i = new Intent(ImageChooseActivity.this, UploadGuideIdentificationActivity.class);
            // Built from HashMap values, so the list order follows the map, not the order of the
            // taps.
            ArrayList<ImageItem> selected = new ArrayList(selectedImgs.values());
            i.putExtra("image_list", selected);
            if (!(this instanceof Context)) {
                startActivity(i);
            } else {
                VdsAgent.startActivity((Context) this, i);
            }
        } else {//普通多选图片业务
            Intent i = new Intent();
            i.putExtra("image_list", new ArrayList(selectedImgs.values()));
            // In the normal flow the result goes to whoever started this screen with
            // startActivityForResult, which is ImageBucketChooseActivity when the album list
            // opened it.
            setResult(RESULT_OK, i);
        }
        // Both branches close the grid, so in the upload-guide flow the album list stays beneath
        // the new screen.
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The finish button is never disabled, so finishing with nothing picked returns an empty
        // list.
        if(v.getId() == R.id.tv_finish) {
            chooseFinish();
        } else {
            if(v.getId() == R.id.tv_preview){
                if(type == TYPE_UPLOAD_GUIDE){//上传导购身份证认证
                    // The upload-guide preview receives the map itself, while the other branch
                    // receives a fresh list of its values.
                    ImagePreviewActivity.toHere(ImageChooseActivity.this, TYPE_UPLOAD_GUIDE, selectedImgs);
                } else {
                    ImagePreviewActivity.toHere(ImageChooseActivity.this, -1, 0
                            , new ArrayList<ImageItem>(selectedImgs.values()));
                }
            }
        }
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
