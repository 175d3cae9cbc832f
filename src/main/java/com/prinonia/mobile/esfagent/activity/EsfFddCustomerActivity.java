/*
 * Lists the agent's customers in a paged pull-to-refresh list with three filter tabs and an
 * empty-state view. Callers open it through one of the launch methods, and their boolean extras
 * become flags on one shared EsfCustomerSearchVo. afterViews builds that request, selects the
 * matching tab and loads the first page. Tab changes, refresh and load-more all reuse the same
 * searchVo and take the page number and size from refreshListVm. Each response becomes item view
 * models that call back into onItemClick, while failures go to refreshListVm and may replace the
 * empty-state image, text and button.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.databinding.EsfActivityFddCustomerBinding;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfFddCustomerActivityVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemFddCustomerVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm;
import com.prinonia.mobile.esfagent.widget.EsfFddCustomerTabView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 房多多客户列表页
 */
@Route(path = "/esf/page/esf_fdd_cust_list")
public class EsfFddCustomerActivity extends BaseActivity implements EsfItemFddCustomerVm.OnItemClickListener, EsfNormalRefreshListVm.OnRefreshListener, EsfFddCustomerTabView.OnTabSelectedListener {

    private EsfActivityFddCustomerBinding binding;
    EsfFddCustomerActivityVm activityVm;
    EsfNormalRefreshListVm<EsfItemFddCustomerVm> refreshListVm;

    /**
     * Empty-state views looked up by id. initViews gives them default content, and onFailed may
     * later replace it for specific error codes.
     */
    ImageView iv_image;
    TextView tv_message;
    Button bt_option;

    /**
     * Extras written by launchToCallable and launchToWaiting and read in initSearchVo. Both read
     * as false when missing, as with plain launch.
     */
    private static final String PARAMS_KEY_CALLABLE = "params_key_fdd_customer_callable";
    private static final String PARAMS_KEY_WAITING = "params_key_fdd_customer_waiting";

    /**
     * One request object kept across calls, so filters set by tabs persist through refresh and
     * load-more. It exists only after afterViews has run initSearchVo.
     */
    private EsfCustomerSearchVo searchVo;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_fdd_customer;
    }

    @Override
    public void initViews() {
        // binding must be set before the init helpers run, since each of them reads or writes it.
        binding = DataBindingUtil.bind(getContentView());
        initTitleBar();
        initActivityVm();
        initListVm();
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_message = (TextView) findViewById(R.id.tv_message);
        bt_option = (Button) findViewById(R.id.bt_option);


        iv_image.setImageResource(R.mipmap.esf_icon_customer_no_data);
        tv_message.setText("暂无客户");
        bt_option.setVisibility(View.GONE);

    }

    @Override
    public void afterViews() {
        // This runs before any tab is selected, so the tab is already hidden when the default
        // selection is made.
        if (NewHouseAPIImpl.getVirtualStore()) {
            // 虚拟门店时隐藏部分tab
            binding.customerTabView.hideTab2();
        }

        binding.customerTabView.setDefaultTab(0);

        initSearchVo();
        initFilterView();
        loadData();
    }

    private void initSearchVo() {
        boolean filterCallable = getIntent().getBooleanExtra(PARAMS_KEY_CALLABLE, false);
        boolean filterWaiting = getIntent().getBooleanExtra(PARAMS_KEY_WAITING, false);

        searchVo = new EsfCustomerSearchVo();
        searchVo.setType(5);
        searchVo.setAgentId(NewHouseAPIImpl.getAgentId());

        // If both extras are true, the callable flag wins because of the else-if. With neither,
        // both flags stay unset and no filter is sent.
        if (filterCallable) {
            searchVo.setConnectFlag(true);
        } else if (filterWaiting) {
            searchVo.setUnconfirmed(true);
        }
    }

    private void initFilterView() {
        // The flags are Boolean and may be null, hence the null checks before unboxing. The tab
        // indexes mirror onTabSeleted (connectFlag is tab 2, unconfirmed is tab 1), so changing
        // one mapping means changing the other.
        if (searchVo.getConnectFlag() != null && searchVo.getConnectFlag()) {
            binding.customerTabView.setDefaultTab(2);
        } else if (searchVo.getUnconfirmed() != null && searchVo.getUnconfirmed()) {
            binding.customerTabView.setDefaultTab(1);
        } else {
            binding.customerTabView.setDefaultTab(0);
        }
    }


    @Override
    public void onItemClick(View itemView, EsfCustomerDetailVo customerDetailVo) {
        // A null detail is ignored. Otherwise the profile page receives both getFddCustId and
        // getApCustId from the clicked row.
        if (customerDetailVo != null) {
            EsfCustomerProfileActivityV2.startActivity(this, customerDetailVo.getFddCustId(), customerDetailVo.getApCustId());
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onTabSeleted(int tabIndex) {
        // Both flags are cleared first so the previous tab's filter does not carry over, and tab 0
        // or any other index sends no filter. For example, switching from tab 2 to tab 1 leaves
        // only unconfirmed set to true.
        searchVo.setConnectFlag(null);
        searchVo.setUnconfirmed(null);
        if (tabIndex == 1) {
            searchVo.setUnconfirmed(true);
        } else if (tabIndex == 2) {
            searchVo.setConnectFlag(true);
        }

        loadData();
    }

    private void initActivityVm() {
        activityVm = new EsfFddCustomerActivityVm();
        activityVm.setOnTabSelectedListener(this);
        binding.setActivity(activityVm);
    }

    private void initTitleBar() {
        EsfCommonTitleBar titleBar = binding.titleBar;
        titleBar.setTitle("房多多客户");
        titleBar.setLeftImage(R.mipmap.esf_icon_titlebar_back);
        titleBar.setLeftVisible(true);
        titleBar.setLeftClickListener(v -> {
            finish();
        });
    }

    private void initListVm() {
        // Each row is inflated from esf_item_fdd_customer and bound through BR.customer, so the
        // item layout must declare that variable.
        refreshListVm = new EsfNormalRefreshListVm<>(this, getLayoutHelper(),
                R.layout.esf_item_fdd_customer, BR.customer);
        refreshListVm.setNoDataImageRes(R.mipmap.esf_icon_customer_no_data);
        refreshListVm.setOnRefreshListener(this);
        binding.setList(refreshListVm);
    }

    public LayoutHelper getLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // Rows are separated by an 8 dp gap, converted with AndroidUtils.dip2px.
        helper.setDividerHeight(AndroidUtils.dip2px(this, 8));
        return helper;
    }

    /**
     * Used for reloads started in code (first load and tab change): it turns on the refreshing
     * indicator, then loads with isRefresh true.
     */
    private void loadData() {
        refreshListVm.setRefreshing(true);
        loadData(true);
    }

    private void loadData(final boolean isRefresh) {
        // Paging state lives in refreshListVm. searchVo only copies the current index and maximum
        // size before each request.
        searchVo.setPageNo(refreshListVm.getPageIndex());
        searchVo.setPageSize(refreshListVm.getPageMaxSize());

        // The customer type passed first comes from searchVo, where initSearchVo fixed it at 5.
        RetrofitApiManager.getCustomerList(searchVo.getType(), searchVo, new EsfNetworkResponseListener<EsfCustomerSearchResultVo>() {
            @Override
            protected void onSucceeded(EsfCustomerSearchResultVo searchResultVo, int code, String message) {
                if (searchResultVo != null) {
                    List<EsfCustomerProfileVo> customerProfileVoList = searchResultVo.getResults();
                    List<EsfItemFddCustomerVm> itemCustomerFddVmList = new ArrayList<>();
                    // A null results list still counts as success: an empty list goes to
                    // loadSuccess and the count label still appears.
                    if (customerProfileVoList != null) {
                        for (EsfCustomerProfileVo customerProfileVo : customerProfileVoList) {
                            EsfItemFddCustomerVm vm = new EsfItemFddCustomerVm().parseEntity(customerProfileVo.getCustomerDetailVo());
                            vm.setOnItemClickListener(EsfFddCustomerActivity.this);
                            itemCustomerFddVmList.add(vm);
                        }
                    }
                    refreshListVm.loadSuccess(itemCustomerFddVmList, isRefresh);
                    binding.tvCustomerNumber.setVisibility(View.VISIBLE);
                    // The label shows the server's total record count, not the size of this page.
                    // For example, a total of 12 gives "为您找到了12个客户".
                    int number = searchResultVo.getTotalRecord();
                    binding.tvCustomerNumber.setText("为您找到了" + number + "个客户");

                } else {
                    // A null response body is handled like a failure.
                    refreshListVm.loadFailure(isRefresh);
                    binding.tvCustomerNumber.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFailed(int code, String message) {
                refreshListVm.loadFailure(isRefresh);

                // The empty state changes only when the server sent a message. The button is
                // hidden first and shown again only for code 13213, where a click opens
                // certification. Codes other than 13041 and 13213 keep the current image and text.
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                    bt_option.setVisibility(View.GONE);
                    bt_option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NewHouseAPIImpl.gotoCertification(view.getContext());

                        }
                    });
                    if (code == 13041) {
                        iv_image.setImageResource(R.mipmap.esf_icon_new_empty_5);
                        tv_message.setText("实名认证正在审核中，请等待1个工作日");


                    } else if (code == 13213) {
                        bt_option.setVisibility(View.VISIBLE);

                        iv_image.setImageResource(R.mipmap.esf_icon_new_empty_4);
                        tv_message.setText("未实名认证");
                    }
                }

                // After a failed load-more the count label stays, since the earlier pages are
                // still on screen.
                if (isRefresh) {
                    binding.tvCustomerNumber.setVisibility(View.GONE);
                }

            }

            @Override
            protected void onFinished() {

            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs first. The list is then told the load failed, as in onFailed
                // but with no toast or empty-state change.
                super.onError(throwable);
                refreshListVm.loadFailure(isRefresh);
                if (isRefresh) {
                    binding.tvCustomerNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 打开房多多客户列表页
     *
     * @param context
     */
    public static void launch(Context context) {
        // Same start logic as the explain screen: a non-Activity context gets
        // FLAG_ACTIVITY_NEW_TASK. No extras are set, so the list opens unfiltered on tab 0.
        Intent i = new Intent(context, EsfFddCustomerActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context instanceof Context) {
            VdsAgent.startActivity(context, i);
        } else {
            context.startActivity(i);
        }
    }

    /**
     * 打开房多多客户列表页，定位到可联系客户的tab
     *
     * @param context
     */
    public static void launchToCallable(Context context) {
        Intent i = new Intent(context, EsfFddCustomerActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Both extras are set explicitly, so initSearchVo picks the callable filter and
        // initFilterView selects tab 2.
        i.putExtra(PARAMS_KEY_CALLABLE, true);
        i.putExtra(PARAMS_KEY_WAITING, false);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, i);
        } else {
            context.startActivity(i);
        }
    }

    /**
     * 打开房多多客户列表页，定位到待确认tab
     *
     * @param context
     */
    public static void launchToWaiting(Context context) {
        Intent i = new Intent(context, EsfFddCustomerActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only the waiting extra is true, so initSearchVo sets unconfirmed and initFilterView
        // selects tab 1.
        i.putExtra(PARAMS_KEY_CALLABLE, false);
        i.putExtra(PARAMS_KEY_WAITING, true);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, i);
        } else {
            context.startActivity(i);
        }
    }
}
