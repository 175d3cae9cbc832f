/*
 * Shows one customer's browsing history in a RecyclerView, fetched in a single request with no
 * paging. The customer id comes from the intent in initViews, and afterViews sets the title and
 * starts the request. On the first successful response the adapter and layout manager are created;
 * later responses only replace the list.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfCustomerProfileAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistoryVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;

import java.util.List;

/**
 * 客户历史浏览事件列表（客户资料）
 */

public class EsfCustomerHistoryEventListActivity extends BaseActivity {
    private EsfCommonTitleBar mTitleBar;

    private long mCustomerId;
    private RecyclerView mRecyclerView;

    private EsfCustomerProfileAdapter mAdapter;

    /**
     * The "customerId" key must match the one read in initViews; a missing extra yields 0.
     */
    public static void startActivity(Context context, long customerId) {
        Intent intent = new Intent(context, EsfCustomerHistoryEventListActivity.class);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_customer_history_event_list;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Read in initViews because afterViews, which runs later, passes it to loadHistory.
        mCustomerId = intent.getLongExtra("customerId", 0);

        mTitleBar = (EsfCommonTitleBar) findViewById(R.id.esf_customer_history_event_titlebar);
        mRecyclerView = (RecyclerView) findViewById(R.id.esf_customer_history_event_rv);
    }

    @Override
    public void afterViews() {
        mTitleBar.setTitle("浏览历史");

        loadHistory(mCustomerId);
    }

    private void loadHistory(long customerId) {
        // Every callback closes this dialog, onFinished included, so it closes whichever outcome
        // fires.
        toShowProgressMsg("加载数据");
        RestfulNetworkManager.getInstance().requestUserProfileEventList(customerId, new UIDataListener<List<EsfUserProfileHistoryVo>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onResponse(List<EsfUserProfileHistoryVo> data, String code, String msg) {
                // The RecyclerView gets its adapter and layout manager only once, on the first
                // response.
                if(mAdapter == null) {
                    mAdapter = new EsfCustomerProfileAdapter(EsfCustomerHistoryEventListActivity.this, null);
                    LinearLayoutManager lm = new LinearLayoutManager(EsfCustomerHistoryEventListActivity.this);
                    mRecyclerView.setLayoutManager(lm);
                    mRecyclerView.setAdapter(mAdapter);
                }
                // The response list is passed to the adapter as received, null included.
                mAdapter.setHistoryList(data);
                toCloseProgressMsg();
            }

            @Override
            public boolean onFail(List<EsfUserProfileHistoryVo> data, String code, String msg) {
                toCloseProgressMsg();
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                toCloseProgressMsg();
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                toCloseProgressMsg();
            }
        });
    }
}
