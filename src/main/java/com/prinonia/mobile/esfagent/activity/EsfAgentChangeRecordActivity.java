/*
 * List screen for changes of a house's responsible agent, built on BaseRecyclerViewListActivity
 * and driven by an EsfAgentChangeRecordPresenter in an MVP split. initViews sets up the
 * empty-state view and creates the presenter, afterViews starts it, and each list request from the
 * base class is forwarded to the presenter. The presenter calls back through the IView methods
 * here to toggle refresh and load-more, show or hide progress, set the title and push rows into
 * mAdapter.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseRecyclerViewListActivity;
import com.prinonia.mobile.esfagent.holder.EsfAgentChangeRecordHolder;
import com.prinonia.mobile.esfagent.holder.EsfBaseViewHolder;
import com.prinonia.mobile.esfagent.mvp.EsfAgentChangeRecordPresenter;
import com.prinonia.mobile.esfagent.mvp.IAgentChangeRecordPresenter;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.EsfEmptyPageView;

import java.util.List;

/**
 * 房源负责人变更
 */
public class EsfAgentChangeRecordActivity extends BaseRecyclerViewListActivity implements IAgentChangeRecordPresenter.IView {

    TextView tvOption;
    EsfEmptyPageView emptyView;
    IAgentChangeRecordPresenter.IPresenter mPresenter;

    /**
     * Callers launch the screen with this Intent. The id is stored as a long under the "houseId"
     * extra.
     */
    public static Intent createIntent(Context context, long houseId) {
        Intent intent = new Intent(context, EsfAgentChangeRecordActivity.class);
        intent.putExtra("houseId", houseId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_agent_change_record;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvOption = (TextView) getView(R.id.esf_tv_option);
        emptyView = (EsfEmptyPageView) getView(R.id.view_empty);
        emptyView.setTipImageView(true, R.mipmap.esf_icon_list_no_data);
        emptyView.setTipTextView(true, "暂无数据");
        // Registers the placeholder with the base list, which shows it when there are no rows.
        setEmptyView(emptyView);
        mPresenter = new EsfAgentChangeRecordPresenter(this);
    }

    @Override
    public void afterViews() {
        super.afterViews();
        mPresenter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of RESULT_OK reloads the list; other result codes, and the request code, are
        // ignored.
        if (resultCode == RESULT_OK) {
            refreshViewNormal();
        }
    }

    @Override
    public EsfBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EsfAgentChangeRecordHolder(parent);
    }

    @Override
    public void requestData(Object... params) {
        // The base class runs its own request handling first, then the presenter fetches the data.
        super.requestData(params);
        mPresenter.requestData();
    }

    @Override
    public void onBindViewHolder(EsfBaseViewHolder holder, int position) {
        // Only the first row gets 20dp top padding. Other rows are reset to zero because holders
        // are recycled and may still carry the first row's padding.
        if (position == 0) {
            holder.itemView.setPadding(0, AndroidUtils.dip2px(this, 20), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        holder.bindData(mAdapter.getItem(position));
    }

    @Override
    public void setRefreshLayout(boolean refreshEnable, boolean loadingMoreEnable, boolean contentDragEnable) {
        mRefreshLayout.setRefreshLayoutEnable(refreshEnable);
        mRefreshLayout.setLoadingMoreEnable(loadingMoreEnable);
        mRefreshLayout.setContentDragEnable(contentDragEnable);
    }

    @Override
    public void setRefreshComplete() {
        mRefreshLayout.setRefreshComplete();
    }

    @Override
    public void setLoadingFail() {
        mRefreshLayout.setLoadingFail();
    }

    @Override
    public void setTitle(String title) {
        setTitleText(title);
    }

    @Override
    public void updateData(List data) {
        // updateData goes through the base list's success path, while forceUpdateData below
        // replaces the adapter's rows directly.
        onLoadDataSuccess(data);
    }

    @Override
    public void forceUpdateData(List items) {
        mAdapter.updateData(items);
    }

    @Override
    public void showLoading(String content) {
        toShowProgressMsg(content);
    }

    @Override
    public void hideLoading() {
        toCloseProgressMsg();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
