package com.prinonia.agent.xf.video.activity;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ItemVideoGridBinding;
import com.prinonia.agent.xf.entity.pojo.video.NativeVideoVo;
import com.prinonia.agent.xf.video.event.VideoGridItemEvent;
import com.prinonia.agent.xf.video.viewmodel.ChooseVideoVM;
import com.prinonia.agent.xf.video.viewmodel.VideoGridItemVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a video of the phone for publishing: the phone's videos in a grid of four; a tap opens
 * the compose page for it (VideoGridItemEvent). With no video the empty hint shows.
 */
@Route(path = "/xf/page/choose_video")
public class ChooseVideoActivity extends BaseMvvmActivity<ChooseVideoVM> {

    private final List<NativeVideoVo> videos = new ArrayList<>();
    private RecyclerView.Adapter<VideoHolder> adapter;
    private View emptyView;

    @Override
    public Class<ChooseVideoVM> getViewModelType() {
        return ChooseVideoVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_video);
        initTitleBar((BaseTitleBar) findViewById(R.id.title_bar), true);
        setTitleBarWithTitleAndDefaultLeft("选择视频", null);
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_videos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        final VideoGridItemEvent itemEvent = new VideoGridItemEvent(this);
        adapter = new RecyclerView.Adapter<VideoHolder>() {
            @Override
            public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemVideoGridBinding binding = ItemVideoGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                binding.setItemEvent(itemEvent);
                return new VideoHolder(binding);
            }

            @Override
            public void onBindViewHolder(VideoHolder holder, int position) {
                VideoGridItemVM vm = new VideoGridItemVM();
                vm.setData(position, videos.get(position));
                holder.binding.setItemViewModel(vm);
                holder.binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        };
        recyclerView.setAdapter(adapter);
        getViewModel().getLoadingSuccessEvent().observe(this, new Observer<List<NativeVideoVo>>() {
            @Override
            public void onChanged(@Nullable List<NativeVideoVo> list) {
                videos.clear();
                if (list != null) {
                    videos.addAll(list);
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        getViewModel().refreshShootCourseData();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final ItemVideoGridBinding binding;

        VideoHolder(ItemVideoGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
