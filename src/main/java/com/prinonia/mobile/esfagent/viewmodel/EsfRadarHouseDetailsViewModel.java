/*
 * Holds the state a radar house detail screen binds to: bottom button text, the RecyclerView's
 * DelegateAdapter and layout manager, and the report and bottom-button click listeners. Each of
 * these is pushed to the layout through notifyPropertyChanged. Alongside them it keeps section
 * adapters and child list view models that callers set and read without any notification. The
 * constructor only stores the activity and binding, and every other reference field stays null
 * until a setter or same-package code assigns it.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.EsfRadarhouseDetailBinding;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;

import java.util.List;

/**
 * 雷达房详情
 */

public class EsfRadarHouseDetailsViewModel extends BaseObservable {
    /**
     * The fields are package-private, so code in this package can assign them directly, skipping
     * the notifications the setters send.
     */
    EsfRadarhouseDetailBinding binding;
    FragmentActivity activity;
    SingleViewAdapter houseHeadAdapter;//头部
    DynamicListViewModel dynamicListViewModel;//带看动态
    SingleViewAdapter houseDynamicAdapter;
    SingleViewAdapter houseAgentAdapter;//代理人
    SingleViewAdapter houseCommentAdapter;
    SingleViewAdapter houseBaseInfoAdapter;//基础信息
    HouseRadarAgendListViewModel houseRadarAgendListViewModel;//代理人
    CommentListViewModel commentListViewModel;//评论列表
    EsfRadarHouseInfoViewModel esfRadarHouseInfoViewModel;
    List<DelegateAdapter.Adapter> adapterList;
    String bottomButtonText;//底部按钮文字
    DelegateAdapter delegateAdapter;
    RecyclerView.LayoutManager layoutManager;
    View.OnClickListener reportClickListerner;//举报点击
    View.OnClickListener bottomClickListerner;//底部按钮点击

    /**
     * Only stores the two references. No adapter, listener or layout manager is created here, so
     * bound getters return null until they are set.
     */
    public EsfRadarHouseDetailsViewModel(FragmentActivity activity, EsfRadarhouseDetailBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    @Bindable
    public String getBottomButtonText() {
        return bottomButtonText;
    }

    public void setBottomButtonText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
        notifyPropertyChanged(BR.bottomButtonText);
    }

    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
        notifyPropertyChanged(BR.delegateAdapter);
    }

    @Bindable
    public DelegateAdapter getDelegateAdapter() {
        return delegateAdapter;
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(BR.layoutManager);
    }

    @Bindable
    public View.OnClickListener getReportClickListerner() {
        return reportClickListerner;
    }

    public void setReportClickListerner(View.OnClickListener reportClickListerner) {
        this.reportClickListerner = reportClickListerner;
        notifyPropertyChanged(BR.reportClickListerner);
    }

    @Bindable
    public View.OnClickListener getBottomClickListerner() {
        return bottomClickListerner;
    }

    public void setBottomClickListerner(View.OnClickListener bottomClickListerner) {
        this.bottomClickListerner = bottomClickListerner;
        notifyPropertyChanged(BR.bottomClickListerner);
    }

    /**
     * Passes the model straight to houseHeadAdapter, which must already be assigned or this throws
     * NullPointerException. The model is not kept in the esfRadarHouseInfoViewModel field, and no
     * property change is notified.
     */
    public void setEsfRadarHouseInfoViewModel(EsfRadarHouseInfoViewModel houseInfoViewModel) {
        houseHeadAdapter.setData(houseInfoViewModel);
    }

    /**
     * The child list view models are plain holders. Their setters send no notification, so layout
     * expressions reading them are not refreshed by these calls.
     */
    public HouseRadarAgendListViewModel getHouseRadarAgendListViewModel() {
        return houseRadarAgendListViewModel;
    }

    public void setHouseRadarAgendListViewModel(HouseRadarAgendListViewModel houseRadarAgendListViewModel) {
        this.houseRadarAgendListViewModel = houseRadarAgendListViewModel;
    }

    public DynamicListViewModel getDynamicListViewModel() {
        return dynamicListViewModel;
    }

    public void setDynamicListViewModel(DynamicListViewModel dynamicListViewModel) {
        this.dynamicListViewModel = dynamicListViewModel;
    }

    public CommentListViewModel getCommentListViewModel() {
        return commentListViewModel;
    }

    public void setCommentListViewModel(CommentListViewModel commentListViewModel) {
        this.commentListViewModel = commentListViewModel;
    }
}
