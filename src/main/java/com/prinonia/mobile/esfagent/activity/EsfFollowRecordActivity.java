package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseRecyclerViewListActivity;
import com.prinonia.mobile.esfagent.holder.EsfBaseViewHolder;
import com.prinonia.mobile.esfagent.holder.EsfFollowRecordHolder;
import com.prinonia.mobile.esfagent.mvp.followrecord.IFollowRecord;
import com.prinonia.mobile.esfagent.mvp.followrecord.presenter.EsfFollowRecordPresenterFactory;
import com.prinonia.mobile.esfagent.widget.EsfEmptyPageView;

import java.util.List;

/**
 * A record list page: an appointment's follow records (with an add button) or a house's indoor photo
 * check log, as EsfFollowRecordPresenterFactory picks by the "presenterType" extra.
 */
public class EsfFollowRecordActivity extends BaseRecyclerViewListActivity implements IFollowRecord.IView {

    TextView tvOption;
    EsfEmptyPageView emptyView;
    IFollowRecord.IPresenter mPresenter;

    public static Intent createAppointFollowIntent(Context context, long appointId) {
        Intent intent = new Intent(context, EsfFollowRecordActivity.class);
        intent.putExtra("presenterType", EsfFollowRecordPresenterFactory.PRESENTER_TYPE_APPOINT);
        intent.putExtra("appointId", appointId);
        return intent;
    }

    public static Intent createCheckRealLogIntent(Context context, long houseId) {
        Intent intent = new Intent(context, EsfFollowRecordActivity.class);
        intent.putExtra("presenterType", EsfFollowRecordPresenterFactory.PRESENTER_TYPE_CHECK_REAL);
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
        setEmptyView(emptyView);
        mPresenter = EsfFollowRecordPresenterFactory.getPresenter(this, getIntent().getIntExtra("presenterType", 0));
    }

    @Override
    public void afterViews() {
        super.afterViews();
        mPresenter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A follow record added on the child page shows after the reload.
        if (resultCode == RESULT_OK) {
            refreshViewNormal();
        }
    }

    @Override
    public EsfBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EsfFollowRecordHolder(parent);
    }

    @Override
    public void requestData(Object... params) {
        super.requestData(params);
        mPresenter.requestData();
    }

    @Override
    public void onBindViewHolder(EsfBaseViewHolder holder, int position) {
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

    @Override
    public void setOptionBtnListener(View.OnClickListener listener) {
        tvOption.setOnClickListener(listener);
    }

    @Override
    public void setOptionBtnVisible(boolean visible) {
        tvOption.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOptionBtnText(String btnText) {
        tvOption.setText(btnText);
    }
}
