package com.prinonia.agent.xf.video.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityPublishMediaBinding;
import com.prinonia.agent.xf.databinding.ItemPictureGridBinding;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.ui.img.ImageBucketChooseActivity;
import com.prinonia.agent.xf.video.event.PictureGridItemEvent;
import com.prinonia.agent.xf.video.utils.HouseSpUtils;
import com.prinonia.agent.xf.video.viewmodel.PictureGridItemVM;
import com.prinonia.agent.xf.video.viewmodel.PublishMediaVM;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a post about a house to the info stream: pictures (type 1, up to six, the last cell
 * adds more) or the merged video (type 2, from "filePath"), a text, and the house chosen before
 * (contentType: 1 new house, 2 estate, 3 second-hand house). Once published the finish page opens.
 */
@Route(path = "/xf/page/publish_media")
public class PublishMediaActivity extends BaseMvvmActivity<PublishMediaVM> {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CONTENT_TYPE = "contentType";
    public static final String EXTRA_FILE_PATH = "filePath";
    public static final int REQUEST_CHOOSE_PHOTO = 0x31;

    private final List<ImageItem> images = new ArrayList<>();
    private RecyclerView.Adapter<PictureHolder> adapter;

    @Override
    public Class<PublishMediaVM> getViewModelType() {
        return PublishMediaVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPublishMediaBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_media);
        binding.setViewmodel(getViewModel());
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeft("发布", null);
        String filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        // the merged video comes with its path only; the house was chosen before recording
        int type = getIntent().getIntExtra(EXTRA_TYPE, TextUtils.isEmpty(filePath) ? 1 : 2);
        int contentType = getIntent().getIntExtra(EXTRA_CONTENT_TYPE, HouseSpUtils.getPublishType());
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        final PictureGridItemEvent itemEvent = new PictureGridItemEvent(this);
        adapter = new RecyclerView.Adapter<PictureHolder>() {
            @Override
            public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemPictureGridBinding item = ItemPictureGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                item.setItemEvent(itemEvent);
                return new PictureHolder(item);
            }

            @Override
            public void onBindViewHolder(PictureHolder holder, int position) {
                PictureGridItemVM vm = new PictureGridItemVM();
                vm.setData(position, images.get(position));
                holder.binding.setItemViewModel(vm);
                holder.binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        };
        binding.rvImages.setAdapter(adapter);
        getViewModel().getChooseImageSuccessEvent().observe(this, new Observer<List<ImageItem>>() {
            @Override
            public void onChanged(@Nullable List<ImageItem> list) {
                images.clear();
                if (list != null) {
                    images.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });
        getViewModel().getPublishInfoStreamSuccessEvent().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long infoId) {
                PublishMediaFinishActivity.launch(PublishMediaActivity.this, infoId);
                finish();
            }
        });
        getViewModel().getPublishInfoStreamErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion e) {
                if (e != null) {
                    ToastUtil.showMsg(e.getMessage());
                }
            }
        });
        getViewModel().init(type, contentType, filePath);
        // the video goes to the storage with the upload token (as PublishHouseActivity uploads its video); its
        // address there is the post's, and publish goes on to the cover
        final PLShortVideoUploader uploader = new PLShortVideoUploader(this, new PLUploadSetting());
        uploader.setUploadResultListener(new PLUploadResultListener() {
            @Override
            public void onUploadVideoSuccess(JSONObject jsonObject) {
                if ("success".equals(jsonObject.optString("result")) && !TextUtils.isEmpty(jsonObject.optString("url"))) {
                    getViewModel().setVideoPath(jsonObject.optString("url"));
                    getViewModel().publish();
                } else {
                    ToastUtil.showMsg("上传视频失败");
                }
            }

            @Override
            public void onUploadVideoFailed(int i, String s) {
                ToastUtil.showMsg("上传视频失败");
            }
        });
        getViewModel().getUploadTokenSuccessEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String uptoken) {
                if (!TextUtils.isEmpty(uptoken)) {
                    uploader.startUpload(filePath, uptoken);
                }
            }
        });
    }

    /** The add cell: picks more pictures, as many as still fit. */
    public void toChoosePhoto() {
        int held = 0;
        for (ImageItem item : images) {
            if (!TextUtils.equals(item.imageId, "-1")) {
                held++;
            }
        }
        ImageBucketChooseActivity.toHere(this, ImageBucketChooseActivity.TYPE_NORMAL, REQUEST_CHOOSE_PHOTO, 6 - held);
    }

    public void removeImageItem(ImageItem item) {
        getViewModel().removeImageItem(item);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_PHOTO && resultCode == RESULT_OK && data != null) {
            getViewModel().setImageItems((List<ImageItem>) data.getSerializableExtra("image_list"));
        }
    }

    static class PictureHolder extends RecyclerView.ViewHolder {
        final ItemPictureGridBinding binding;

        PictureHolder(ItemPictureGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
