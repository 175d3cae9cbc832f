package com.quavanor.app.fddmvp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.adapter.MessageNotifyListAdapter;
import com.quavanor.app.fddmvp.bean.MessageListEntity;
import com.quavanor.app.fddmvp.bean.MessageNotifyEntity;
import com.quavanor.app.fddmvp.presenter.MessageNotifyPresenter;
import com.quavanor.app.fddmvp.presenter.PushClickCountPresenter;
import com.quavanor.app.fddmvp.request.MessageRequest;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.CommitLoadView;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.ui.widget.pagerindicator.TabPageIndicatorWithDot;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：系统通知
 *
 */
public class SystemMessageFragment extends FddBaseListFragment implements CommitLoadView<Object>, ListLoadView<MessageListEntity>
{

    public static final String MY_MESSAGE_TAG = "myMessage";
    private MessageNotifyListAdapter messageNotifyListAdapter;
    private TabPageIndicatorWithDot tabPageIndicator;
    private int agentId;


    private PushClickCountPresenter pushClickCountPresenter;
    private SharedPreferences preferences;
    @InjectView(R.id.noData)
    protected FrameLayout noData;
    public void setTabPageIndicator(TabPageIndicatorWithDot tabPageIndicator)
    {
        this.tabPageIndicator = tabPageIndicator;
    }

    @Override
    public void showData2(Object data) {
        Log.d("MyMessage" ,"push click success");
    }

    @Override
    public void onError2(int errCode, String message) {

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * 未读项目通知数
     */
    public int unreadProjectCount;
    /**
     * 未读客户通知数
     */
    public int unreadCustomerCount;
    /**
     * 未读公告数
     */
    public int unreadNoticeCount;
    private int currentPage = 0;
    public MessageNotifyPresenter messageNotifyPresenter;

    @Override
    protected FddBaseAdapter createAdapter()
    {
        messageNotifyListAdapter = new MessageNotifyListAdapter(getActivity() , agentId , preferences);
        messageNotifyListAdapter.setOnMyItemClickListener(new MessageNotifyListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, MessageNotifyEntity messageNotifyEntity) {
                pushClickCountPresenter.recordPushClicks(agentId ,
                        TextUtils.isEmpty(messageNotifyEntity.messageId) ? 0 :Integer.parseInt(messageNotifyEntity.messageId));
            }
        });
        return messageNotifyListAdapter;
    }

    @Override
    protected void initViews()
    {
        super.initViews();
    }

    @Override
    protected void loadPage(int initPageNo)
    {
        currentPage = initPageNo;
        MessageRequest messageRequest = new MessageRequest();
        messageRequest.agentId = agentId;
        messageRequest.type = 2;
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageNo = initPageNo;
        pageInfo.pageSize = getPageSize();
        messageRequest.pageInfo = pageInfo;
        messageNotifyPresenter.loadMessages(agentId, messageRequest);
    }

    @Override
    protected String getEmptyText() {
        return "整个世界都安静了~";
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_list_my_message;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        showEmptyView = false;
        agentId = getAgentId();
        pushClickCountPresenter = new PushClickCountPresenter(this);
        messageNotifyPresenter = new MessageNotifyPresenter(this);
        preferences = getActivity().getSharedPreferences(MY_MESSAGE_TAG+"2", Context.MODE_APPEND);
        if(preferences.getAll()!=null&&preferences.getAll().size() > 10000) {
            preferences.edit().clear().commit();
        }
    }

    @Override
    public void setupSystemUi() {

    }

    @Override
    public void showList(List<MessageListEntity> data )
    {
        List<MessageNotifyEntity> notifyEntities = new ArrayList<>();
        if(data!=null) {
            MessageListEntity messageListEntity = data.get(0);
            if(messageListEntity != null) {
                if(currentPage == 0) {
                    unreadProjectCount = messageListEntity.unreadProject;
                    unreadCustomerCount = messageListEntity.unreadCustomer;
                    unreadNoticeCount = messageListEntity.unreadNotice;
                    if(tabPageIndicator!=null) {
                        tabPageIndicator.setUnreadCounts(unreadProjectCount, unreadCustomerCount, unreadNoticeCount);
                    }
                }
                notifyEntities = messageListEntity.entitys;
                if((notifyEntities == null || notifyEntities.isEmpty())) {
                    hideLoading();
                }
            } else {
                hideLoading();
            }
        } else
            hideLoading();
        ptrListView.setBackgroundColor(getResources().getColor(R.color.quavanor_red));
        showContent();
        showData(notifyEntities);
    }

    protected void hideLoading() {
        ptrListView.getRefreshableView().setEmptyView(noData);
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError5(int errCode ,String message)
    {
        showLoadFailed();
    }
    @Override
    public void dismissLoading2() {

    }

}
