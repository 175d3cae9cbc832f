/*
 * Shows the agent's new-house customers in a paged, pull-to-refresh list with a search box, and
 * can also act as a picker that returns one customer to the calling activity. Each load asks the
 * presenter for one page of list type 1, filtered by the current search text. The presenter
 * reports back through getCusotmerListByKeyResult, which ends the refresh and shows the content,
 * empty or failed page. Typing in the search box and every resume after the first trigger a
 * refresh. Picking works only after setFromWhere was given FROM_ADD_NEW_RECORD, and the
 * hidden-number rule set through the other two setters can block a pick.
 */
package com.prinonia.agent.xf.ui.customer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.RecommendPropertyEntity;
import com.prinonia.agent.xf.logic.customer.CustomerModel;
import com.prinonia.agent.xf.logic.customer.CustomerPresenter;
import com.prinonia.agent.xf.logic.customer.ICustomerContract;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseAdapter;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseListFragment;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.customer.adapter.CustomerAdapter;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.customizeSelectTab.CustomizeSelectTab;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ShowTipDialogFragment;

import java.util.List;

/**
 * Desc 新房客户
 */
@Deprecated
public class NewHouseCustomerFragment extends FddBaseListFragment<CustomerPresenter, CustomerModel, FddBaseAdapter, CustomerEntity> implements ICustomerContract.View {
    int agentId;
    /**
     * Stays false until the first onResume, so that resume does not reload; every later resume
     * sets it again and reloads.
     */
    boolean firstCreate = false;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.img_search_center)
    ImageView img_search_center;

    @BindView(R.id.ctm_select_tab)
    protected CustomizeSelectTab ctm_select_tab;

    @BindView(R.id.img_search_left)
    ImageView img_search_left;

    CustomerAdapter adapter;
    /**
     * Passed both to the adapter and to every presenter query, so the rows and the requests use
     * the same list type.
     */
    int NEW_HOUSE_CUSTOMER_LIST_TYPE = 1;

    @BindView(R.id.tv_baobei)
    protected TextView tv_baobei;

    /**
     * Compared with FROM_ADD_NEW_RECORD on each row click; any other value, including the default
     * 0, makes row clicks do nothing.
     */
    private int fromWhere;
    /**
     * When true, any customer can be picked, whether or not the mobile is masked.
     */
    private boolean isHouseSupportHintRecord;
    /**
     * When null or empty, a masked-number customer can still be picked, because the blocking
     * dialog needs a project name to show.
     */
    private String projectName;
    public static final int FROM_ADD_NEW_RECORD = 1;

    /**
     * 设置跳转标记
     *
     * @param fromWhere
     */
    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    /**
     * 设置楼盘是否支持隐号报备
     *
     * @param houseSupportHintRecord
     */
    public void setHouseSupportHintRecord(boolean houseSupportHintRecord) {
        isHouseSupportHintRecord = houseSupportHintRecord;
    }

    /**
     * 设置楼盘名
     *
     * @param projectName
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // Runs before the views are set up, after the base class's own step.
        agentId = getAgentId().intValue();
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        ptrListView.setRefreshLabel("下拉刷新", "释放刷新", "正在刷新", getResources().getColor(R.color.head_button_text));
        // Swaps the centred search label and icon for the editable box and its left icon, then
        // focuses the box and toggles the soft keyboard.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.onEvent(getActivity(), "新房客户列表_搜索");
                tv_search.setVisibility(View.GONE);
                img_search_center.setVisibility(View.GONE);
                et_search.setVisibility(View.VISIBLE);
                img_search_left.setVisibility(View.VISIBLE);
                et_search.requestFocus();
                et_search.setFocusable(true);//这句就是设置可编辑
                et_search.setFocusableInTouchMode(true);
                InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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
            public void afterTextChanged(Editable s) {
                // Clearing the box hides the keyboard. In every case the list shows the loading
                // page and refreshes with the new text, so each edit sends a request.
                if (TextUtils.isEmpty(s.toString())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                }
                toShowPageLoading();
                onRefresh(ptrListView);
            }
        });
        // The tab strip is bound but is kept hidden in this list.
        ctm_select_tab.setVisibility(View.GONE);
    }

    /**
     * After trimming, a mobile counts as masked in two forms: 1, a digit from 3 to 9, seven digits
     * and two asterisks; or 1, a digit from 3 to 9, one digit, four asterisks and four digits. For
     * example, 138****1234 matches the second form. Null or empty returns false.
     */
    private boolean isCustomerSupportHintRecord(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        if (phone.trim().matches("^[1][3-9]\\d{7}\\*{2}$") ||
                phone.trim().matches("^[1][3-9][0-9]\\*{4}\\d{4}$")) {
            return true;
        }

        return false;
    }

    @Override
    protected String getEmptyText() {
        return "暂无客户\n快去报备客户赚取佣金吧";
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_list_new_house_customer;
    }

    @Override
    protected FddBaseAdapter constructListAdapter() {
        adapter = new CustomerAdapter(getActivity(), NEW_HOUSE_CUSTOMER_LIST_TYPE);
        adapter.setOnItemClickListener(new CustomerAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClickListener(int position, CustomerEntity customerEntity) {
                if (fromWhere == FROM_ADD_NEW_RECORD) {
                    // The pick goes through if the project supports hidden numbers, the mobile is
                    // not masked, or no project name is set. For example, 138****1234 under a
                    // named project without support shows the tip dialog instead.
                    if (isHouseSupportHintRecord || (!isCustomerSupportHintRecord(customerEntity.mobile)) || TextUtils.isEmpty(projectName)) {
                        Intent intent = new Intent();
                        intent.putExtra("cust_name", customerEntity.truename);
                        intent.putExtra("cust_mobile", customerEntity.mobile);
                        intent.putExtra("cust_gender", customerEntity.gender);
                        // Name, mobile and gender go back to the caller with RESULT_OK, and the
                        // host activity then closes.
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        showUnSupportHintRecordDialog(projectName);
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        FddEvent.onEvent("全部客户_新房");
        // The first resume follows creation and only sets the flag; later resumes show the loading
        // page and refresh the list.
        if (!firstCreate) {
            firstCreate = true;
        } else {
            firstCreate = true;
            toShowPageLoading();
            onRefresh(ptrListView);
        }
    }

    @Override
    protected void toShowPageNoData() {
        super.toShowPageNoData();
        if (tv_baobei != null) {
            tv_baobei.setText("报备客户");
            tv_baobei.setVisibility(View.VISIBLE);
            // The report button opens the store check or the report screen through
            // toRecordNewCustomer.
            tv_baobei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toRecordNewCustomer();
                }
            });
        }

        if (noData_text != null) {
            // With a search term present, the empty page reads as no match and hides the report
            // button that the block above has just shown.
            if (!TextUtils.isEmpty(et_search.getText().toString())) {
                noData_text.setText("暂无匹配客户");
                tv_baobei.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getPageSize() {
        // Sent as the page size with every request.
        return 10;
    }

    @Override
    protected void toLoad(final int pageIndex) {
        PageInfo info = new PageInfo();
        info.pageNo = pageIndex;
        info.pageSize = getPageSize();
        // Each page query carries the current search text; the last two arguments are always 0
        // here.
        mPresenter.getCusotmerListByKey(NEW_HOUSE_CUSTOMER_LIST_TYPE, info, et_search.getText().toString(), 0, 0);
    }

    @Override
    public void toRefreshListViewFirst() {

    }


    /**
     * 报备带看
     */
    private void toRecordNewCustomer() {
        EventLog.onEvent(getActivity(), "客户_报备带看");

        EventLog.onEvent(getActivity(), "客户_报备客户");

        // An agent without a store id gets the store-binding path instead of the report screen.
        if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
            showApplyCooperationDialog();
        } else {
            ACT_ReportCustomerNew.toHere(getActivity(), null);
        }
    }

    private void showApplyCooperationDialog() {

        // A store status of 0 only shows a toast and returns, so no binding dialog appears.
        if (UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0) {
            Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setButtonTxtSize(18)
                .setPositiveButton("绑定门店", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The binding button starts store registration with the fixed arguments 1
                        // and 2.
                        RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                    }
                }).setNegativeButton("下次再说", 0xff808080, null).setCancelable(true).create();
        alertDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    private void showUnSupportHintRecordDialog(String projectName){
        BaseDialogFragment fragment = new ShowTipDialogFragment.Builder(getActivity())
                .setContent(projectName + "暂不支持隐号报备，\n请选择非隐号客户")
                .setBtnOnClickListener("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setCancelable(true)
                .create();
        // Shown on the child fragment manager, so the dialog belongs to this fragment; its button
        // listener adds no action of its own.
        fragment.show(getChildFragmentManager(), "dialog_unsupport_hint_record");
    }

    /**
     * This list does not need these contract methods, so they return null or do nothing.
     */
    @Override
    public EditText getEtCustomerDesc() {
        return null;
    }

    @Override
    public void recordHouseSuc(CustomerInfoEntity object) {

    }

    @Override
    public void gradeBrokerSuc() {

    }

    @Override
    public void initCustomerInfo() {

    }

    @Override
    public void fetchRecommendPropertyListResult(boolean isSuc, RecommendPropertyEntity result) {

    }

    @Override
    public void getCusotmerListByKeyResult(boolean isSuc, List<CustomerEntity> result) {
        // While a search term is present, focus goes back to the box after each result so typing
        // can continue.
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            et_search.requestFocus();
            et_search.setFocusable(true);//这句就是设置可编辑
            et_search.setFocusableInTouchMode(true);//这句就是设置可编辑
        }
        if (ptrListView != null) {
            // Ends the pull-to-refresh animation whether the load succeeded or not.
            ptrListView.onRefreshComplete();
        }
        if (isSuc) {
            toShowPageContent();
            if (result != null) {
                // Only an empty first page (pageIndex 0, a field of the base class) shows the
                // empty state. An empty later page still goes to notifyDataSetChanged, and a null
                // result only shows the content page.
                if (result.size() == 0 && pageIndex == 0) {
                    toShowPageNoData();
                } else {
                    notifyDataSetChanged(result);
                }
            }
        } else {
            toShowPageLoadFailed();
        }
    }

    @Override
    public Button getBtnSave() {
        return null;
    }

}
