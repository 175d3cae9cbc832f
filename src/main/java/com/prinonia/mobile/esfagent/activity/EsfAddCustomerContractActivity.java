/*
 * A screen for adding a contact, given as a name and mobile number, to the customer whose id
 * arrives in the apCustId extra. initViews sets up a one-column RecyclerView whose adapter edits a
 * list seeded with one blank CustomerContractVo. The adapter's change callback runs check, which
 * enables the save button once any entry has both fields. Save sends only the first entry's mobile
 * and name to RetrofitApiManager.addNewContract. On success it sends a local refresh broadcast and
 * finishes; on failure it shows the server message.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.CustomerContractAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.CustomerContractVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加联系方式
 */

public class EsfAddCustomerContractActivity extends BaseActivityWithTitle {

    /**
     * Extra key shared by createIntent and afterViews; a missing extra reads as 0.
     */
    private static final String EXTRA_CUSTOMER_ID = "apCustId";

    RecyclerView rv;
    CustomerContractAdapter mAdapter;
    List<CustomerContractVo> list = new ArrayList<>();

    long apCustId;
    TextView save;

    public static Intent createIntent(Activity activity, long id) {
        return new Intent(activity, EsfAddCustomerContractActivity.class).putExtra(EXTRA_CUSTOMER_ID, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_add_customer_contract;
    }

    @Override
    public void initViews() {
        super.initViews();
        save = (TextView) findViewById(R.id.tv_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local list shadows the field. Only index 0 is sent, even if the adapter
                // holds more entries.
                final List<CustomerContractVo> list = mAdapter.getData();
                // With no entries the click does nothing, and no progress dialog is shown.
                if (!CollectionUtils.isEmpty(list)) {
                    toShowProgressMsg("数据获取中");
                    RetrofitApiManager.addNewContract(apCustId, list.get(0).getMobile(), list.get(0).getName(), new EsfNetworkResponseListener() {
                        @Override
                        protected void onFinished() {
                            toCloseProgressMsg();
                        }

                        @Override
                        protected void onSucceeded(Object result, int code, String message) {
                            // Sends the refresh action through LocalBroadcastManager before
                            // closing, so receivers in this process are told the customer data
                            // changed.
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("broadcast_action_refresh_customre_profile"));
                            getActivity().finish();
                        }

                        @Override
                        protected void onFailed(int returnCode, String msg) {
                            showToast(msg);
                        }
                    });
                }
            }
        });
        rv = (RecyclerView) findViewById(R.id.rv);
        // A staggered grid with a span count of 1 lays the rows out as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        mAdapter = new CustomerContractAdapter(getActivity());

        // The field list passed here is the same object the blank entry is appended to below.
        mAdapter.setData(list);
        mAdapter.setListener(new CustomerContractAdapter.infoChanged() {
            @Override
            public void change() {
                check();
            }
        });
        rv.setAdapter(mAdapter);
        // The blank entry is the single row the user fills in.
        list.add(new CustomerContractVo());
    }

    @Override
    public void afterViews() {
        super.afterViews();
        setTitleText("添加联系方式");
        // Read here, after initViews, but before any save click can use it; defaults to 0 when the
        // extra is absent.
        apCustId = getIntent().getLongExtra(EXTRA_CUSTOMER_ID, 0);
    }

    /**
     * Enables save if at least one entry has a non-empty mobile and name, and disables it
     * otherwise. An empty list leaves the button state unchanged.
     */
    private void check() {
        List<CustomerContractVo> list = mAdapter.getData();
        boolean b = false;
        if (!CollectionUtils.isEmpty(list)) {
            for (CustomerContractVo vo : list) {
                if (!TextUtils.isEmpty(vo.getMobile()) && !TextUtils.isEmpty(vo.getName())) {
                    b = true;
                }
            }
            if (b) {
                save.setEnabled(true);
            } else {
                save.setEnabled(false);
            }
        }
    }

}
