package com.prinonia.agent.xf.ui.im.fragment;

import android.view.View;
import android.widget.TextView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.im.AgentQAEntity;
import com.prinonia.agent.xf.entity.pojo.im.ImMessage;
import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;
import com.prinonia.agent.xf.logic.im.IImContract;
import com.prinonia.agent.xf.logic.im.ImModel;
import com.prinonia.agent.xf.logic.im.ImPresenter;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment;
import com.prinonia.agent.xf.ui.im.adapter.TotalMessageAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab: header rows (message center and platform customers for ESF agents, else the
 * four message kinds, then the customer title row) above a paged list of conversations that the
 * subclass loads (getFirstPageData / getNextPageData). The headers come from ImPresenter
 * (GET /agents/messages/list/{cityId}). The subclass adds the headers in afterInitView; the first
 * load starts once the view is made.
 */
public abstract class NewTotalMessageTabFragment<T extends TotalMessageAdapter, Q extends Serializable, E extends MessageTabListEntity>
        extends BaseRecyclerFragment<ImPresenter, ImModel, T, Q> implements IImContract.View {

    /** Agents of type 2 or 3 with ESF messages enabled see the message-center headers. */
    protected boolean isMessageCenter;
    protected boolean isQAOpen;
    /** Whether the conversation list failed to load (its panel shows). */
    protected boolean isESFShowFaile;
    /** True until the first onResume, which the first load already covers. */
    protected boolean isFirstCreate = true;

    protected View loading;
    protected View loadFailed;
    protected View load_fail_esf_im;
    protected View load_noData_esf_im;
    protected TextView load_fail_esf_im_text;
    private final List<Integer> headerLayouts = new ArrayList<>();

    protected abstract T constructListAdapter();

    protected abstract void getFirstPageData();

    protected abstract void getNextPageData();

    /** A new chat message came in. */
    public abstract void refreshImItem(ImMessage imMessage);

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.xf_new_total_message_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // The type arguments of a subclass are its adapter and rows, so the presenter is made here.
        mPresenter = new ImPresenter();
        mModel = new ImModel();
        mPresenter.attachVM(this, mModel);
        mPresenter.initUserSpManager();
        UserSpManager sp = mPresenter.sp;
        isMessageCenter = (sp.getAgentType() == 2 || sp.getAgentType() == 3) && sp.isEsfMessageEnabled();
        isQAOpen = sp.getIsQAOpen();
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        loading = findViewById(R.id.loading);
        loadFailed = findViewById(R.id.loadFailed);
        load_fail_esf_im = findViewById(R.id.load_fail_esf_im);
        load_noData_esf_im = findViewById(R.id.load_noData_esf_im);
        load_fail_esf_im_text = (TextView) findViewById(R.id.load_fail_esf_im_text);
        ((TextView) findViewById(R.id.tvTitle)).setText("消息");
        findViewById(R.id.btnReLoad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    protected boolean isNeedToLoadRightNow() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /** Adds the header rows; the subclass calls it once, in afterInitView. */
    protected void addHeaders() {
        headerLayouts.clear();
        if (isMessageCenter) {
            headerLayouts.add(R.layout.item_message_tag_list_message_center);
            headerLayouts.add(R.layout.item_message_tab_list_esf_dispatch_customer);
        } else {
            for (int i = 0; i < 4; i++) {
                headerLayouts.add(R.layout.item_message_tab_list_new);
            }
        }
        headerLayouts.add(R.layout.item_message_tab_kehu_list);
        mAdapter.addHeaderView(headerLayouts);
        recyclerView.setHeaderAndFooterNumber(mAdapter.getHeadersCount() + mAdapter.getFootersCount());
    }

    /** Whether the store's city has ESF, so the conversation list loads. */
    protected boolean isStoreCitySupportEsf() {
        return mPresenter.isStoreSupportEsf;
    }

    @Override
    protected void toLoad(int page, int type) {
        if (page == 0) {
            mPresenter.getMessageTabList();
            if (isQAOpen) {
                mPresenter.getQADetail();
            }
        }
        if (!isStoreCitySupportEsf()) {
            notifyDataSetChanged(null);
        } else if (page == 0) {
            getFirstPageData();
        } else {
            getNextPageData();
        }
    }

    /** The Q&A (or platform customers) row was opened: its count is read. */
    public void onclickAnswer() {
        mAdapter.notifyHeaderDataSetChangedDelay();
    }

    @Override
    public void loadHeaderSuccess(List<MessageTabListEntity> data) {
        if (mAdapter.getHeaderList() != null) {
            mAdapter.getHeaderList().clear();
            mAdapter.addHeaderList(data);
        } else {
            mAdapter.setHeaderList(data);
        }
        mAdapter.notifyHeaderDataSetChangedDelay();
    }

    @Override
    public void loadDetailSuccess(AgentQAEntity data) {
        if (data != null) {
            mPresenter.sp.setQAUnread(data.unRead);
            mAdapter.notifyHeaderDataSetChangedDelay();
        }
    }

    @Override
    public void showPageLoadFailed() {
        showPanels(false, true, null);
    }

    @Override
    public void queryReddotResult(ReddoteInfo data) {
        // The tab does not ask for red dots.
    }

    protected void showContent() {
        showPanels(true, false, null);
    }

    /** No conversations: the headers stay, with the "no messages" panel below. */
    protected void showEsfPageEmpty() {
        showPanels(true, false, load_noData_esf_im);
    }

    /** The conversations failed to load: the headers stay, with the failure panel below. */
    protected void showEsfPageFailed() {
        showPanels(true, false, load_fail_esf_im);
    }

    /** Hides the loading view; shows the list, the page failure panel and the one esf panel given (or none) as asked. */
    private void showPanels(boolean list, boolean pageFailed, View esfPanel) {
        if (loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(list ? View.VISIBLE : View.GONE);
        loadFailed.setVisibility(pageFailed ? View.VISIBLE : View.GONE);
        load_fail_esf_im.setVisibility(esfPanel == load_fail_esf_im ? View.VISIBLE : View.GONE);
        load_noData_esf_im.setVisibility(esfPanel == load_noData_esf_im ? View.VISIBLE : View.GONE);
        closeLoadingAnim();
    }

    protected void closeLoadingAnim() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
