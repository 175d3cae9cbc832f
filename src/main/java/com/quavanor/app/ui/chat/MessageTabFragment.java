/*
 * Shows the conversation message tab. A presenter created in `onAttach` loads pages and reports
 * back through the `IMessageListView` callbacks, which put lists into `MessageAdapter` and switch
 * between content, empty and failed views. Header rows open other screens, choosing by
 * `isMessageCenter` and `isQAOpen`, log events and reset unread counters kept in `mPresenter.sp`.
 * Tapping a conversation passes it to the presenter and clears its unread count. A long press asks
 * for confirmation before the row is removed. The presenter exists only between `onAttach` and
 * `onDetach`, so data calls depend on that window.
 */
package com.quavanor.app.ui.chat;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.im.ImMessage;
import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.entity.pojo.im.SystemMessageItemEntity;
import com.prinonia.agent.xf.ui.base.recyclerview.OnContentItemClickListener;
import com.prinonia.agent.xf.ui.base.recyclerview.OnContentItemLongClickListener;
import com.prinonia.agent.xf.ui.base.recyclerview.OnHeaderItemClickListener;
import com.prinonia.agent.xf.ui.im.ACT_PostsDynamic;
import com.prinonia.agent.xf.ui.im.MessageCenterActivity;
import com.prinonia.agent.xf.ui.im.SystemMessageActivity;
import com.prinonia.agent.xf.ui.im.fragment.NewTotalMessageTabFragment;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.quavanor.app.chat.mutiuserchat.ChatCircleActivity;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.prinonia.mobile.esfagent.im.EsfMessageListPresenter;
import com.prinonia.mobile.esfagent.im.IMessageListView;
import com.prinonia.mobile.esfagent.sdk.EsfAPI;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 消息列表Fragment
 */
public class MessageTabFragment extends NewTotalMessageTabFragment<MessageAdapter, EsfConversationData, MessageTabListEntity> implements OnHeaderItemClickListener, OnContentItemClickListener, OnContentItemLongClickListener, IMessageListView {
    /**
     * Built in `onAttach` and released in `onDetach`; every page load, click and delete in this
     * fragment goes through it.
     */
    EsfMessageListPresenter esfMessageListPresenter;
    private static final String TAG = NewTotalMessageTabFragment.class.getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The fragment is passed in as the view, so results return through `loadEsfDataFinish`,
        // `updateListUi` and `notifyDataSetChanged` below.
        esfMessageListPresenter = new EsfMessageListPresenter(this);
        esfMessageListPresenter.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        esfMessageListPresenter.onDetach();
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

        // Headers are added only after the base class has finished setting up the view.
        addHeaders();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The visibility event is logged only while the fragment is shown and its activity is not
        // finishing.
        if (isVisible() && !getActivity().isFinishing()) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Msg_Obvious");
        }

        // The first resume only clears the flag. On later resumes, rows already held are redrawn,
        // for example to show updated unread counts. An empty list triggers a fresh first-page
        // load, but only when the store city supports this service.
        if (!isFirstCreate) {
            if (mAdapter.getList() != null && !mAdapter.getList().isEmpty()) {
                mAdapter.notifyDataSetChanged();
            } else {
                isFirstCreate = false;
                if (isStoreCitySupportEsf()) {
                    esfMessageListPresenter.getFirstPageData();
                }
            }
        } else {
            isFirstCreate = false;
        }
    }

    /**
     * 构造页面 Adapter
     */
    @Override
    protected MessageAdapter constructListAdapter() {
        // The flags are copied once here, so later changes to them on the fragment do not reach
        // this adapter unless the setters are called again.
        mAdapter = new MessageAdapter(getActivity());
        mAdapter.setOnContentItemClickListener(this);
        mAdapter.setOnHeaderItemClickListener(this);
        mAdapter.setOnContentItemLongClickListener(this);
        mAdapter.setMessageCenter(isMessageCenter);
        mAdapter.setQAOpen(isQAOpen);
        return mAdapter;
    }

    @Override
    protected void getFirstPageData() {
        esfMessageListPresenter.getFirstPageData();

    }

    @Override
    protected void getNextPageData() {
        esfMessageListPresenter.getNextPageData();
    }

    @Override
    public void onclickAnswer() {
        // Takes the same two paths as header position 1 in message-center mode, then lets the base
        // class run its own handling.
        if (!isQAOpen) {
            EventLog.onEvent(getContext(), "消息_平台派客");
            FddEvent.onEvent("消息_平台派客");
            ARouter.getInstance()
                    .build("/esf/page/esf_potential_customer")
                    .navigation();
            // The stored customer counter is set to 0 once the customer page has been opened.
            mPresenter.sp.setSecondHouseNewsCustomerNm(0);
        } else {
            EventLog.onEvent(getContext(), "消息_问答");
            FddEvent.onEvent("消息_问答");
            AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Msg_Q&A");
            mPresenter.clickQADetail();
            EsfAPI.gotoQAHome(getActivity());
        }
        super.onclickAnswer();
    }

    /**
     * 系统消息点击处理
     */
    @Override
    public void onHeaderItemClick(int position) {
        // In message-center mode there are two header positions: 0 opens the message center, and 1
        // opens either the customer page or Q&A depending on `isQAOpen`. Otherwise there are four:
        // 0 posts dynamic, 1 new-house customer progress, 2 system notices and 3 the circle. Any
        // other position does nothing.
        if (isMessageCenter) {
            switch (position) {
                case 0:
                    AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_SysMsg_Obvious");
                    EventLog.onEvent(getContext(), "tab消息_消息中心");
                    MessageCenterActivity.toHere(getContext());
                    break;

                case 1:
                    if (!isQAOpen) {
                        EventLog.onEvent(getContext(), "消息_平台派客");
                        FddEvent.onEvent("消息_平台派客");
                        ARouter.getInstance()
                                .build("/esf/page/esf_potential_customer")
                                .navigation();
                        mPresenter.sp.setSecondHouseNewsCustomerNm(0);
                    } else {
                        EventLog.onEvent(getContext(), "消息_问答");
                        FddEvent.onEvent("消息_问答");
                        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Msg_Q&A");
                        mPresenter.clickQADetail();
                        EsfAPI.gotoQAHome(getActivity());
                    }
                    break;

                default:
                    break;
            }
        } else {
            switch (position) {
                case 0://楼盘动态
                    EventLog.onEvent(getContext(), "消息_楼盘动态");
                    FddEvent.onEvent("消息项?id=1");
                    FddEvent.onEvent("消息中心_楼盘动态");
                    ACT_PostsDynamic.toHere(getContext());
                    // The stored post-news count is set equal to the stored reply count, not to 0
                    // as the other cases do.
                    mPresenter.sp.setPostNewsNm(mPresenter.sp.getPostReplyNewsNm());
                    break;

                case 1://新房客户进度
                    EventLog.onEvent(getContext(), "消息_新房客户进度");
                    FddEvent.onEvent("消息项?id=5");
                    // The same activity serves both this case and system notices; the second
                    // argument (5 here, 3 below) chooses which list it shows.
                    SystemMessageActivity.toHere(getContext(), 5);
                    mPresenter.sp.setNewCustProgressNewsNm(0);
                    break;

                case 2://系统通知
                    EventLog.onEvent(getContext(), "消息_系统通知");
                    FddEvent.onEvent("消息项?id=3");
                    AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_SysMsg_Notice");
                    SystemMessageActivity.toHere(getContext(), 3);
                    mPresenter.sp.setNoticeNewsNm(0);
                    break;

                case 3://圈子
                    EventLog.onEvent(getContext(), "消息_圈子");
                    FddEvent.onEvent("消息项?id=2");
                    // Unlike the other cases, no stored counter is reset here.
                    ChatCircleActivity.start(getContext());
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void querySystemMessageResult(List<SystemMessageItemEntity> list) {

    }

    @Override
    public void loadEsfDataFinish(boolean isOk, List<EsfConversationData> list, String errorMsg) {
        // The loading state ends first, whatever the result is.
        showContent();

        if (isOk) {
            isESFShowFaile = false;

            if (list != null && list.size() > 0) {
                notifyDataSetChanged(list);
            } else {
                // An empty successful result shows the empty page only if nothing is displayed
                // yet, so existing rows are not replaced by an empty screen.
                if (mAdapter == null || mAdapter.getList() == null || mAdapter.getList().size() == 0) {
                    showEsfPageEmpty();
                }
            }
        } else {
            // On failure the flag is set, and the presenter's message is kept if it is non-empty;
            // otherwise the default text is used.
            isESFShowFaile = true;

            if (!TextUtils.isEmpty(errorMsg)) {
                esfFaileMsg = errorMsg;
            } else {
                esfFaileMsg = "消息服务异常，再重新打开app进行重连";
            }

            showEsfPageFailed();
        }
    }

    @Override
    public void updateListUi(List<EsfConversationData> list) {
        notifyDataSetChanged(list);
    }

    @Override
    public void showToast(String toastMsg, int duration) {
        toShowToast(toastMsg);
    }

    @Override
    public void notifyDataSetChanged(List<EsfConversationData> list) {
        // The call does nothing until both the refresh layout and the recycler view exist.
        // `canLoadMore` is read from the presenter on every update.
        if (swipeRefreshLayout != null && recyclerView != null) {
            canLoadMore = esfMessageListPresenter.hasNextPage();
            // The refresh spinner is stopped only for pull-to-refresh loads, not for next-page
            // loads.
            if (loadType == loadType_refresh) {
                swipeRefreshLayout.setRefreshing(false);
            }
            mAdapter.setList(list);

            // The first time the list turns out empty, the last footer and the last header are
            // removed and the empty page is shown. For example, with four headers, index 3 goes.
            // `clearUselessItem` keeps this from happening more than once.
            if (mAdapter.getList() != null && mAdapter.getList().isEmpty() && !clearUselessItem) {
                mAdapter.removeFooterView(mAdapter.getFootersCount() - 1);
                mAdapter.removeHeaderView(mAdapter.getHeadersCount() - 1);
                clearUselessItem = true;
                showEsfPageEmpty();
            }

            if (!canLoadMore) {
                // When the presenter reports no next page, the footer is switched to state 2.
                notifyFooterState(2);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshImItem(ImMessage imMessage) {
        // 重新拉取第一页数据以刷新消息列表
        if (mAdapter != null) {
            // The received message itself is not used; the page index is reset and the first page
            // is fetched again to rebuild the list.
            pageIndex = 0;
            getFirstPageData();
        }
    }

    @Override
    public void onContentItemClick(int position) {
        if ((mAdapter.getList() != null) && mAdapter.getList().get(position) != null) {
            EsfConversationData conversationData = mAdapter.getList().get(position);
            // The presenter handles the conversation first. Then the unread count is cleared
            // locally, and the redraw removes its badge at once.
            esfMessageListPresenter.onItemClick(conversationData);
            conversationData.setUnreadCount(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onContentItemLongClick(final int position) {
        AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(getActivity())
                .setTitle("删除对话窗口")
                .setMessage("历史聊天记录不会删除")
                .setButtonTxtSize(18.0F)
                .setPositiveButton("确定", 0xFF212121, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The presenter is told about the item while it is still at this position.
                        // Removing it first would shift the list so that `get(position)` returns a
                        // different item.
                        esfMessageListPresenter.onItemLongClick(mAdapter.getList().get(position));
                        mAdapter.getList().remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", 0xFF212121, null)
                .setCancelable(true)
                .create();

        FragmentManager fm = getChildFragmentManager();
        // The cast through `Object` lets the `instanceof` check compile. A support
        // `DialogFragment` is shown through the agent so the display is tracked, and anything else
        // is shown directly.
        if (!((Object) dialogFragment instanceof DialogFragment)) {
            dialogFragment.show(fm, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) dialogFragment, fm, "");
        }
    }

    /**
     * The default failure text, which `loadEsfDataFinish` overwrites with the presenter's message
     * when one is given.
     */
    String esfFaileMsg = "消息服务异常，再重新打开app进行重连";

    @Override
    protected void showEsfPageFailed() {
        // Returns early if the state views are not bound yet.
        if (loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        // The list stays visible and the generic failure view stays hidden; only this service's
        // failure banner is shown, with `esfFaileMsg` as its text.
        recyclerView.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        load_fail_esf_im.setVisibility(View.VISIBLE);
        load_noData_esf_im.setVisibility(View.GONE);
        load_fail_esf_im_text.setText(esfFaileMsg);
        closeLoadingAnim();
    }
}
