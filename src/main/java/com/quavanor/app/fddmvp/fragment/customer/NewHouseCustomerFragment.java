/*
 * Shows a paged, searchable customer list and either opens a customer's detail screen or, in pick
 * mode, returns the chosen customer to the calling activity. initPresenter creates the presenter,
 * and every load goes through loadPage, which sends the current search text. The presenter answers
 * through showList, onError5 and dismissLoading2. Typing in the search box, and every resume after
 * the first, restart the list through onRefresh. Callers set pickMode, hideMobile and
 * pendingMobile before an item is tapped, because the click handler reads them at tap time.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.RegisterActivity;
import com.quavanor.app.activity.customer.ACT_CustomerDetail;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.adapter.CustomerAdapter;
import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.bean.CustomerEntity;
import com.quavanor.app.fddmvp.fragment.FddBaseListFragment;
import com.quavanor.app.fddmvp.presenter.customer.CustomerPresenter;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.fragment.dialog.ShowTipDialogFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.widget.customizeSelectTab.CustomizeSelectTab;
import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * 新房客源
 */
public class NewHouseCustomerFragment extends FddBaseListFragment implements ListLoadView<CustomerEntity> {

    /**
     * setPickMode must receive this value for item taps to return a result; any other value,
     * including the default 0, opens the detail screen instead.
     */
    public static final int PICK_MODE = 1;

    @InjectView(R.id.ctm_select_tab)
    protected CustomizeSelectTab ctm_select_tab;
    @InjectView(R.id.tv_search)
    TextView tv_search;
    @InjectView(R.id.et_search)
    EditText et_search;
    @InjectView(R.id.img_search_center)
    ImageView img_search_center;
    @InjectView(R.id.img_search_left)
    ImageView img_search_left;
    @InjectView(R.id.tv_baobei)
    protected TextView tv_baobei;

    CustomerPresenter presenter;
    CustomerAdapter adapter;

    /**
     * Set from getAgentId in initPresenter and passed as the first argument of every customer
     * load.
     */
    int customerType;

    /**
     * False until the first onResume, so the first resume does not reload; only later resumes do.
     */
    boolean resumeInitialized = false;

    int listType = 1;

    private int pickMode;
    private boolean hideMobile;
    /**
     * Number shown in the hint dialog when a masked customer is picked; if it is empty, masked
     * customers are returned like any other.
     */
    private String pendingMobile;

    public void setPickMode(int pickMode) {
        this.pickMode = pickMode;
    }

    public void setHideMobile(boolean hideMobile) {
        this.hideMobile = hideMobile;
    }

    public void setPendingMobile(String pendingMobile) {
        this.pendingMobile = pendingMobile;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new CustomerPresenter(this);
        customerType = getAgentId();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ptrListView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", getResources().getColor(R.color.head_button_text));

        // Swaps the static label and centre icon for the editable box and left icon, then focuses
        // the box and toggles the soft keyboard.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(getActivity(), "新房客户列表_搜索");
                tv_search.setVisibility(View.GONE);
                img_search_center.setVisibility(View.GONE);
                et_search.setVisibility(View.VISIBLE);
                img_search_left.setVisibility(View.VISIBLE);
                et_search.requestFocus();
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
                final InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the box, starts a fresh load with the new text;
                // an empty box also hides the keyboard first.
                if (TextUtils.isEmpty(editable.toString())) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                }
                showLoading4();
                onRefresh(ptrListView);
            }
        });
        ctm_select_tab.setVisibility(View.GONE);
    }


    @Override
    protected String getEmptyText() {
        return "暂无客户\n快去报备客户赚取佣金吧";
    }

    /**
     * True for an 11-character number made of 1, a digit from 3 to 8 and seven digits followed by
     * two asterisks, such as "139123456**". Also true for 1, a digit from 3 to 8, one digit, four
     * asterisks and four digits, such as "139****1234". Surrounding spaces are ignored, and null
     * or empty gives false.
     */
    private boolean isMaskedMobile(String mobile) {
        return !TextUtils.isEmpty(mobile)
                && (mobile.trim().matches("^[1][3-8]\\d{7}\\*{2}$")
                || mobile.trim().matches("^[1][3-8][0-9]\\*{4}\\d{4}$"));
    }

    @Override
    protected FddBaseAdapter createAdapter() {
        adapter = new CustomerAdapter(getActivity(), listType);
        adapter.setOnMyItemClickListener(new CustomerAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, CustomerEntity customerEntity) {
                // A customer is returned unless three things all hold: hideMobile is false, the
                // number is masked and pendingMobile is set. With hideMobile false, pendingMobile
                // set and mobile "139****1234", the hint dialog opens and the activity stays. With
                // an unmasked number, the name, mobile and gender go back as RESULT_OK and the
                // activity finishes.
                if (pickMode == PICK_MODE) {
                    boolean isMaskedMobile = isMaskedMobile(customerEntity.mobile);
                    if (hideMobile || !isMaskedMobile || TextUtils.isEmpty(pendingMobile)) {
                        Intent data = new Intent();
                        data.putExtra("cust_name", customerEntity.truename);
                        data.putExtra("cust_mobile", customerEntity.mobile);
                        data.putExtra("cust_gender", customerEntity.gender);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    } else {
                        showUnsupportHintDialog(pendingMobile);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ACT_CustomerDetail.class);
                    intent.putExtra("phone", customerEntity.mobile);
                    intent.putExtra("saasCustId", customerEntity.saasCustId);
                    intent.putExtra("isPlatformCust", customerEntity.isPlatformCust);
                    startActivity(intent);
                }
            }
        });
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        FddEvent.onEvent("全部客户_新房");
        // The first resume only sets the flag; each later one shows the loader and refreshes.
        if (!resumeInitialized) {
            resumeInitialized = true;
        } else {
            resumeInitialized = true;
            showLoading4();
            onRefresh(ptrListView);
        }
    }

    /**
     * An empty list offers the report button. When a search term is present, the message changes
     * to the no-match text and the button is hidden again, since the empty result comes from the
     * filter.
     */
    @Override
    protected void showEmpty() {
        super.showEmpty();
        if (tv_baobei != null) {
            tv_baobei.setText("报备客户");
            tv_baobei.setVisibility(View.VISIBLE);
            tv_baobei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReport();
                }
            });
        }
        if (noData_text != null && !TextUtils.isEmpty(et_search.getText().toString())) {
            noData_text.setText("暂无匹配客户");
            tv_baobei.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected void loadPage(int pageNo) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageNo = pageNo;
        pageInfo.pageSize = getPageSize();
        // The search text is read at call time, so a refresh always uses whatever is in the box;
        // the two trailing zeros are fixed arguments.
        presenter.loadCustomers(customerType, listType, pageInfo, et_search.getText().toString(), 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_fragment_list_new_house_customer;
    }

    /**
     * Keeps focus in the search box while a query is present, so loads started by typing do not
     * pull focus away. It then ends the pull-to-refresh state if the list view exists.
     */
    @Override
    public void dismissLoading2() {
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            et_search.requestFocus();
            et_search.setFocusable(true);
            et_search.setFocusableInTouchMode(true);
        }
        if (ptrListView != null) {
            ptrListView.onRefreshComplete();
        }
    }

    /**
     * showContent runs even for a null list. An empty list counts as empty only on page 0; an
     * empty later page goes to showData.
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

    /**
     * Both analytics events are logged either way. If the user has no bound store, the bind-store
     * dialog opens instead of the report screen.
     */
    private void openReport() {
        EventLog.trackEvent(getActivity(), "客户_报备带看");
        EventLog.trackEvent(getActivity(), "客户_报备客户");
        if (!UserSpManager.getInstance(getActivity()).isStoreBound()) {
            showBindShopDialog();
        } else {
            ACT_ReportCustomerNew.startWithHouse(getActivity(), null);
        }
    }

    /**
     * The positive button opens registration with argument 1; the negative button has no action of
     * its own.
     */
    private void showBindShopDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getActivity());
        builder.setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setTextSize(18.0F)
                .setPositiveButton("绑定门店", -2143975, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.start(getActivity(), 1);
                    }
                })
                .setNegativeButton("下次再说", -8355712, null)
                .setCancelable(true)
                .create()
                .show(getActivity().getSupportFragmentManager(), "");
    }

    private void showUnsupportHintDialog(String mobile) {
        ShowTipDialogFragment.Builder tipDialogBuilder = new ShowTipDialogFragment.Builder(getActivity());
        tipDialogBuilder.setTitle(mobile + "暂不支持隐号报备，\n请选择非隐号客户")
                .setButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setCancelable(true)
                .build().show(getChildFragmentManager(), "dialog_unsupport_hint_record");
    }

}
