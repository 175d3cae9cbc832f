/*
 * Shows a paged customer list without search, using page type 3 for both the adapter rows and the
 * presenter requests. Loads go through loadPage with 15 rows per page and an empty search text.
 * The presenter replies through showList, onError5 and dismissLoading2, and every resume after the
 * first refreshes the list.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.fddmvp.adapter.CustomerAdapter;
import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.bean.CustomerEntity;
import com.quavanor.app.fddmvp.fragment.FddBaseListFragment;
import com.quavanor.app.fddmvp.presenter.customer.CustomerPresenter;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class UnlockCustomerListFragment extends FddBaseListFragment implements ListLoadView<CustomerEntity> {

    @InjectView(R.id.tv_baobei)
    protected TextView tv_baobei;

    CustomerPresenter presenter;

    CustomerAdapter adapter;

    int customerType;

    /**
     * False until the first onResume, so only later resumes call onRefresh, without showing a
     * loader first.
     */
    boolean resumeInitialized = false;

    int pageType = 3;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // customerType comes from getAgentId and is sent with every load.
        presenter = new CustomerPresenter(this);
        customerType = getAgentId();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ptrListView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", getResources().getColor(R.color.head_button_text));
    }

    @Override
    protected String getEmptyText() {
        return "暂无客户";
    }


    @Override
    protected FddBaseAdapter createAdapter() {
        adapter = new CustomerAdapter(getActivity(), pageType);
        adapter.setOnMyItemClickListener(new CustomerAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, CustomerEntity customerEntity) {
            }
        });
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumeInitialized) {
            resumeInitialized = true;
        } else {
            resumeInitialized = true;
            onRefresh(ptrListView);
        }
    }

    @Override
    protected int getPageSize() {
        return 15;
    }

    @Override
    protected void loadPage(int pageNo) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageNo = pageNo;
        pageInfo.pageSize = getPageSize();
        // The search text is always empty here, and the two trailing zeros are fixed arguments.
        presenter.loadCustomers(customerType, pageType, pageInfo, "", 0, 0);
    }

    @Override
    protected void showEmpty() {
        // The report button stays hidden whenever the list is empty.
        super.showEmpty();
        if (tv_baobei != null) {
            tv_baobei.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_unlock_customer;
    }

    @Override
    public void dismissLoading2() {
        if (ptrListView != null) {
            ptrListView.onRefreshComplete();
        }
    }

    /**
     * An empty list counts as empty only on page 0; a null list only switches to the content view.
     */
    @Override
    public void showList(List<CustomerEntity> list) {
        showContent();
        if (list != null) {
            if (list.size() == 0 && pageNo == 0) {
                showEmpty();
            } else {
                showData(list);
            }
        }
    }

    @Override
    public void onError5(int errorCode, String message) {
        showLoadFailed();
    }
}
