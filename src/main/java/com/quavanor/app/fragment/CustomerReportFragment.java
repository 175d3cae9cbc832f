/*
 * Shows the intent customers of one project, taken from the host CustomerReportActivity, and lets
 * the user pick several and report them. Each page comes from fetchPage → fetchCustomers, which
 * starts an asynchronous GET through loadPage and then sleeps in 100 ms steps until the network
 * callback sets dataLoaded. It then returns the customerList that onBody stored. Tapping a row
 * toggles its isSelect flag and updates selectedMobiles, sourceMobiles and recordCustomers
 * together, and updateSelectedCount shows the count. The confirm button builds a
 * CustomerInfoEntity from recordCustomers; the hide-number dialog can rewrite masked numbers
 * before fetchPreRecord. Search text goes into searchKey, and a silent refresh reloads the pages
 * with it.
 */
package com.quavanor.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.CustomerReportActivity;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.IntentCustomerBaseEntity;
import com.quavanor.app.bean.IntentCustomerEntity;
import com.quavanor.app.bean.RecordCustomerEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.BaseSearchWidget;
import com.quavanor.app.ui.widget.HintBaobeiDialog;
import com.quavanor.app.ui.widget.HintRecordCustomerEntity;
import com.quavanor.app.ui.widget.SearchWidgetNoButton;
import com.quavanor.app.utils.InputTools;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * List rows are IntentCustomerEntity items; onItemClick treats list position 0 as a header, so
 * adapter index = position - 1.
 */
public class CustomerReportFragment extends BaseListFragment<IntentCustomerEntity> {
    private static final String TAG = CustomerReportFragment.class.getSimpleName();

    /**
     * Inflated once in showFooter and reused; it is removed before being added again, so repeated
     * calls do not stack footers.
     */
    View footerView;

    protected static final int TYPE_HEADER = 0, TYPE_ITEM = 1;

    private View searchWidgetView;
    public SearchWidgetNoButton searchWidget;

    private TextView floorNameView; //楼盘名称
    private TextView selectNumView; //已选条数

    private LinearLayout saveLayout;
    private Button sureButton; //确定按钮

    protected LinearLayout contentLayout;
    private BaseAsyncTaskShowException asyncTask;
    private LinearLayout searchLayout;
    private View halfBlackView;

    private IntentCustomerBaseEntity intentCustomerBase;

    private HouseVo houseVo;
    /**
     * Holds the single project id added in initViews.
     */
    List<Integer> projectIdList = new ArrayList<>();
    ArrayList<Integer> selectedIds;
    /**
     * Mobiles of the selected rows in the order they were picked; its size drives the counter, and
     * bindHolder re-marks rows whose mobile appears here.
     */
    ArrayList<String> selectedMobiles = new ArrayList<>();
    /**
     * Subset of selected mobiles whose entity has from == 1; onActivityResult subtracts its size
     * from totalCount.
     */
    ArrayList<String> sourceMobiles = new ArrayList<>();
    /**
     * One RecordCustomerEntity per selected row, copied at click time; buildReportInfo and the
     * hide-number dialog read and rewrite the mobiles stored here.
     */
    ArrayList<RecordCustomerEntity> recordCustomers = new ArrayList<>();
    /**
     * True between startSearch and cancelSearch; handleBackPress uses it to decide whether back
     * only closes the search.
     */
    boolean searching = false;
    ArrayList<HintRecordCustomerEntity> hintList = new ArrayList<>();
    ArrayList<IntentCustomerEntity> intentCustomers;
    /**
     * Holds the most recently loaded page: fetchCustomers resets it and onBody replaces it with
     * the parsed list, so the selection helpers see only that page.
     */
    ArrayList<IntentCustomerEntity> customerList = new ArrayList<>();
    protected boolean loading;
    /**
     * Empty means no filter; loadPage URL-encodes it as UTF-8 into the request parameters.
     */
    private String searchKey = "";

    /**
     * Written by the network callback and polled by the thread in fetchCustomers; volatile makes
     * the write visible to that loop.
     */
    private volatile boolean dataLoaded = false;
    int pageCount, totalCount;
    private int count;

    /**
     * 初始化搜索框
     */
    public void initSearchWidget() {
        // The touch listener returns true, so the dimming overlay swallows every touch while
        // search input is active and the list underneath gets none.
        halfBlackView = findView(R.id.half_black);
        halfBlackView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //补充搜索界面
        searchWidgetView = View.inflate(getActivity(), R.layout.search_widget_no_cannel, null);
        searchWidget = SearchWidgetNoButton.create(getActivity());
        searchWidget.setClearVisible(true);
        searchWidget.setOnTextChangeListener(new SearchWidgetNoButton.OnTextChangeListener() {
            @Override
            public void onTextChanged(final String key) {
                EventLog.trackEvent(getActivity(), "楼盘详情_报备客户_搜索");
                searchKey = key;
                halfBlackView.setVisibility(View.GONE);
                refreshSilently();
            }
        });
        searchWidget.setOnCancelListener(new BaseSearchWidget.OnCannelListener() {
            @Override
            public void onCancel() {
                EventLog.trackEvent(getActivity(), "楼盘详情_报备客户_搜索");

                // The list is reloaded only if the box held text, so cancelling an empty search
                // sends no request; searchKey is cleared first so that the reload is unfiltered.
                if (!TextUtils.isEmpty(searchWidget.initView().getText().toString())) {
                    searchKey = "";
                    refreshSilently();
                }
                cancelSearch();
            }
        });
        // Index 0 puts the placeholder at the top of searchLayout.
        searchLayout.addView(searchWidgetView, 0);
        /**
         * 执行搜索
         */
        searchWidgetView.findViewById(R.id.actv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearch();
            }
        });

        searchWidgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearch();
            }
        });

    }

    @Override
    public void initViews() {
        super.initViews();
        // getReportActivity casts the host, so this fragment must sit in a CustomerReportActivity.
        houseVo = getReportActivity().getPotentialHouse();
        projectIdList.add(houseVo.getProjectId());
    }

    @Override
    protected void createAdapter() {
        Log.e("BaobeiF", "toUpdateViewList" + selectedMobiles.size() + "," + customerList.size());
        super.createAdapter();

        // Runs after the base adapter is built. The footer appears when a page holds more than the
        // list shows, e.g. page size 20 with 7 items, meaning the data already ended.
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                updateSelectedCount(selectedMobiles.size());
                if (getPageSize() > getItemCount()) {
                    showFooter();
                }
            }
        });
    }

    @Override
    protected void setNoMoreData() {
        // Reaching the end always shows the footer as well.
        super.setNoMoreData();
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                showFooter();
            }
        });
    }

    @Override
    protected void onLoadMoreFinished() {
        try {
            // An empty page ends paging; otherwise pageIndex advances so the next fetch asks for
            // the following page. showItems runs even when this step throws.
            if (items.size() == 0) {
                setNoMoreData();
            } else {
                pageIndex++;
                finishLoadMore();
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        showItems(items);
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();

        // updateSelectedCount and initData dereference these views, so they depend on this lookup
        // having run.
        floorNameView = (TextView) findView(R.id.floor_name);
        selectNumView = (TextView) findView(R.id.select_num);
        contentLayout = (LinearLayout) findView(R.id.content);

        searchLayout = (LinearLayout) findView(R.id.ll_search);

        saveLayout = (LinearLayout) findView(R.id.ll_save);
        sureButton = (Button) findView(R.id.sure);

        // The empty listener makes the tail area consume clicks.
        findView(R.id.tail_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(getActivity(), "楼盘详情_报备客户_选择客户_报备");
                // With nothing selected the click does nothing; updateSelectedCount also makes the
                // button unclickable at zero.
                if (!selectedMobiles.isEmpty()) {
                    // The else binds to the inner if: fullNumberReport 0 gives hideMobiles false
                    // and any other value gives true. With no page loaded yet, intentCustomerBase
                    // is null and the flag keeps its earlier value.
                    if (intentCustomerBase != null)
                        if (intentCustomerBase.fullNumberReport == 0) {
                            hideMobiles = false;
                        } else
                            hideMobiles = true;
                    // Becomes true as soon as any selected record has isHideNumber == 1.
                    hideNumberEnabled = false;
                    for (RecordCustomerEntity recordCustomerEntity : recordCustomers) {
                        if (recordCustomerEntity.getIsHideNumber() == 1) {
                            hideNumberEnabled = true;
                            break;
                        }
                    }
                    CustomerInfoEntity entity = buildReportInfo();
                    showCustomerMobile(v, entity, 0);
                }
            }
        });
        initSearchWidget();

        bindAddButton();
    }

    /**
     * Formats each selected mobile and writes it back into recordCustomers, so later dialogs see
     * the formatted number; mobiles keeps the same order as recordCustomers.
     */
    private CustomerInfoEntity buildReportInfo() {
        List<Integer> projectIds = new ArrayList<>();
        projectIds.add(houseVo.getProjectId());
        List<String> mobiles = new ArrayList();
        String phone;
        for (int i = 0, len = recordCustomers.size(); i < len; i++) {
            phone = formatMobile(recordCustomers.get(i).getCustMobile());
            mobiles.add(phone);
            recordCustomers.get(i).setCustMobile(phone);
        }
        CustomerInfoEntity entity = new CustomerInfoEntity();
        entity.projectIds = projectIds;
        entity.mobiles = mobiles;
        entity.projectName = houseVo.getProjectName();
        return entity;
    }

    @Override
    public void showHideNumberDialog(final View v, final CustomerInfoEntity customerInfo, final int protocolType) {
        // Only masked records go into the dialog, and status stores each one's index in
        // recordCustomers. For example, records [A(0), B(1)] give a single hint with status 1, so
        // the confirm handler can write the edited phone back to B.
        ArrayList<HintRecordCustomerEntity> hintEntities = new ArrayList<>();
        for (int i = 0, len = recordCustomers.size(); i < len; i++) {
            if (recordCustomers.get(i).getIsHideNumber() == 1) {
                HintRecordCustomerEntity entity = new HintRecordCustomerEntity();
                entity.phone = recordCustomers.get(i).getCustMobile();
                entity.name = houseVo.getProjectName();
                entity.status = i;
                hintEntities.add(entity);
            }
        }
        final HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(getActivity());
        builder.setEntities(hintEntities);
        builder.setMode(protocolType);

        for (RecordCustomerEntity r : recordCustomers) {
            Log.e("before", String.valueOf(r.getCustMobile()));
        }

        builder.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View vc) {
                // Edited phones are written back by index and unmarked as hidden; the bounds check
                // skips indexes past the current list size. Then every record, edited or not, is
                // appended in order to the cleared mobiles list.
                ArrayList<HintRecordCustomerEntity> entities = builder.getEntities();
                if (customerInfo.mobiles == null){
                    customerInfo.mobiles = new ArrayList<>();
                }
                customerInfo.mobiles.clear();
                for (HintRecordCustomerEntity hintRecordCustomerEntity : entities) {
                    if (hintRecordCustomerEntity.status < recordCustomers.size()) {
                        recordCustomers.get(hintRecordCustomerEntity.status).setCustMobile(hintRecordCustomerEntity.phone);
                        recordCustomers.get(hintRecordCustomerEntity.status).setIsHideNumber(0);
                    }
                }
                for (RecordCustomerEntity r : recordCustomers) {
                    customerInfo.mobiles.add(r.getCustMobile());
                    Log.e("after", r.getCustMobile());
                }

                EventLog.trackEvent(getActivity(), "报备带看_隐号报备");
                fetchPreRecord(vc, customerInfo, protocolType);
            }
        });
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the dialog drops the whole selection.
                resetSelection();
            }
        });
        builder.create().showDialog(getFragmentManager(), "dialog");
    }

    private void bindAddButton() {
        LinearLayout layout = (LinearLayout) findView(R.id.ll_add);
        layout.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                EventLog.trackEvent(getActivity(), "楼盘详情_报备客户_新客户");
                // Reporting a new customer needs a bound store; without one, the user is offered
                // the bind flow instead.
                if (!UserSpManager.getInstance(getActivity()).isBindStore()) {
                    showBindStoreDialog();
                } else {
                    ACT_ReportCustomerNew.startWithHouse(getActivity(), houseVo);
                }
            }
        });
    }

    private void showBindStoreDialog() {
        new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setTextSize(18.0F)
                .setPositiveButton("绑定门店", Color.rgb(223, 73, 25), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.start((Context) getActivity(), 1, 2);
                    }
                })
                .setNegativeButton("下次再说", Color.rgb(128, 128, 128), null)
                .setCancelable(true)
                .create()
                .showDialog(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * The TimerTask runs on the Timer's own background thread 998 ms after scheduling and asks the
     * input method to show the keyboard for editText.
     */
    private void showKeyboardDelayed(final EditText editText) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 998);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_baobei;
    }

    protected int getItemLayout() {
        return R.layout.customer_baobei_item;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getInflater().inflate(getItemLayout(), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        IntentCustomerEntity entity = getItem(position);
        if (entity != null) {
            bindHolder(viewHolder, entity, position);
        }

        return convertView;
    }

    /**
     * Unselects rows in customerList whose mobile matches a selected record, calling dismissDialog
     * for each match. It then empties selectedMobiles and recordCustomers but leaves sourceMobiles
     * as it is.
     */
    private void clearSelectedRecords() {
        for (RecordCustomerEntity entity : recordCustomers) {
            for (int i = 0; i < customerList.size(); i++) {
                if (entity.getCustMobile().equals(customerList.get(i).custMobile)) {
                    customerList.get(i).isSelect = false;
                    dismissDialog();
                }
            }
        }
        selectedMobiles.clear();
        recordCustomers.clear();
    }

    /**
     * Unselects every row, calling createAdapter once per row. The counter is set from
     * getSelectedMobiles, which is 0 after the loop, before the selection lists are cleared.
     */
    private void resetSelection() {
        for (int i = 0; i < customerList.size(); i++) {
            customerList.get(i).isSelect = false;
            createAdapter();
        }
        updateSelectedCount(getSelectedMobiles().size());
        selectedMobiles.clear();
        recordCustomers.clear();
    }

    @Override
    public void initData() {
        super.initData();
        if (houseVo != null) {
            floorNameView.setText(houseVo.getProjectName());
        }
    }

    /**
     * Scans only the current customerList, so selections from earlier pages are not counted here.
     */
    private List<String> getSelectedMobiles() {
        List<String> mobiles = new ArrayList<>();
        List<IntentCustomerEntity> items = this.customerList;
        if (items != null && !items.isEmpty()) {
            for (IntentCustomerEntity entity : items) {
                if (entity.isSelect) {
                    mobiles.add(entity.custMobile);
                }
            }
        }
        Log.e("BaobeiF", "getSelectIds" + mobiles.size());
        return mobiles;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        EventLog.trackEvent(getActivity(), "楼盘详情_报备客户_选择客户");
        Log.e("pos", "" + position);
        // Position 0 is the header and is ignored. The record copy is taken before isSelect flips,
        // so it stores the row's values at click time.
        if (position >= 1) {
            final IntentCustomerEntity entity = getItem(position - 1);
            if (entity != null) {
                final RecordCustomerEntity entity1 = new RecordCustomerEntity();
                entity1.setCustMobile(entity.custMobile);
                entity1.setCustName(entity.custName);
                entity1.setIsHideNumber(entity.isHideNumber);

                // On deselect, only the first record whose trimmed mobile matches is removed. The
                // break is required: removing inside a for-each loop and then iterating on throws
                // ConcurrentModificationException.
                entity.isSelect = !entity.isSelect;
                if (entity.isSelect){
                    selectedMobiles.add(entity.custMobile);
                    if (entity.from == 1) {
                        sourceMobiles.add(entity.custMobile);
                    }
                    this.recordCustomers.add(entity1);
                }
                else {
                    selectedMobiles.remove(entity.custMobile);
                    if (entity.from == 1) {
                        sourceMobiles.remove(entity.custMobile);
                    }
                    //单项操作记录
                    if (!(recordCustomers == null || recordCustomers.isEmpty())){
                        for (RecordCustomerEntity recordCustomerEntity : recordCustomers) {
                            if (recordCustomerEntity.getCustMobile().trim().equals(entity.custMobile)) {
                                recordCustomers.remove(recordCustomerEntity);
                                break;
                            }
                        }
                    }
                }

                // The list refresh and counter update are posted to the UI thread.
                runOnUiThread2(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        updateSelectedCount(selectedMobiles.size());
                    }
                });
            }
        }
    }

    /**
     * At zero the confirm button is unclickable and both views are dimmed to 0.4 alpha; any
     * positive count restores full opacity.
     */
    private void updateSelectedCount(int size) {
        selectNumView.setText("" + size);
        if (size > 0) {
            sureButton.setClickable(true);
            saveLayout.setAlpha(1.0f);
            sureButton.setAlpha(1.0f);
        } else {
            sureButton.setClickable(false);
            saveLayout.setAlpha(0.4f);
            sureButton.setAlpha(0.4f);
        }
    }

    @Override
    public List fetchPage(int page) {
        return fetchCustomers(page);
    }

    @Override
    protected void openRegister() {
        // When offline, the failed-load state is shown instead of the base behaviour.
        if (isNetworkConnected()) {
            super.openRegister();
        } else
            showLoadFailedState();
    }

    private void loadPage(int page1, int size) {

        // The path is built from the agent cache key and the project id. The JSON body carries
        // PageInfo (pageNo, pageSize) and the encoded searchKey; if an exception occurs while
        // building it, it is logged and the request still goes out with whatever was put.
        String url = "/agents/" + getCacheKeyId() + "/project/" + houseVo.getProjectId() + "/intentcustsrecord";
        JSONObject param = new JSONObject();
        try {
            JSONObject clientPageInfo = new JSONObject();
            clientPageInfo.put("pageNo", page1);
            clientPageInfo.put("pageSize", size);

            param.put("PageInfo", clientPageInfo);
            param.put("searchKey", URLEncoder.encode(searchKey, "utf-8"));
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity())
                .get(url, param.toString(), new I_OnAttachJson() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onBody(String response) {
                        // An empty body clears the list. Otherwise the whole response is parsed
                        // into intentCustomerBase, which the confirm button later reads for
                        // fullNumberReport.
                        if (!TextUtils.isEmpty(response)) {
                            intentCustomerBase = new Gson().fromJson(response, IntentCustomerBaseEntity.class);
                            customerList = intentCustomerBase.intentCustomerList;
                        } else customerList.clear();
                    }

                    @Override
                    public boolean handleError(int code, String msg) {
                        return false;
                    }

                    @Override
                    public void showLoading(boolean show) {
                        // dataLoaded is set on every call, whether show is true or false, and this
                        // is what ends the wait loop in fetchCustomers.
                        dataLoaded = true;
                    }
                });
    }

    /**
     * 获取分页数据
     */
    public ArrayList<IntentCustomerEntity> fetchCustomers(int page) {
        // The flag and the list are reset before the request, then the loop polls every 100 ms
        // until the callback sets dataLoaded, and returns whatever customerList holds at that
        // point.
        dataLoaded = false;
        customerList = new ArrayList<>();
        loadPage(page, getPageSize());
        do {
            SystemClock.sleep(100);
        } while (!dataLoaded);
        return customerList;
    }

    static final int REQUEST_CODE_SELECT = 152;

    protected CustomerReportActivity getReportActivity() {
        return (CustomerReportActivity) getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                if (data != null && data.getExtras() != null && data.getExtras().getSerializable("IntentCustomerEntity") != null) {

                    // The activity finishes with result 1 and totalCount minus the number of
                    // selected from == 1 mobiles, e.g. 10 - 3 = 7.
                    getReportActivity().finishWithResult(1, totalCount - sourceMobiles.size());
                }
                break;
            default:
        }
    }

    /**
     * 取消搜索，回到主界面
     */
    private void cancelSearch() {
        // Restores the title, clears the input, shows the placeholder again, removes the overlay
        // and hides the keyboard.
        getReportActivity().showTitleContent(true);
        searchWidget.initView().setText("");
        searchWidgetView.setVisibility(View.VISIBLE);
        searching = false;
        halfBlackView.setVisibility(View.GONE);
        InputTools.hideKeyboard(searchWidget.initView());
    }

    /**
     * 开始搜索
     */
    private void startSearch() {
        // The activity's search layout is emptied and then given searchWidget's root view; focus
        // and the keyboard are posted so they run after that view is attached.
        searching = true;
        halfBlackView.setVisibility(View.VISIBLE);
        getReportActivity().showTitleContent(false);
        searchWidgetView.setVisibility(View.GONE);
        getReportActivity().getSearchViewLayout().setVisibility(View.VISIBLE);
        getReportActivity().getSearchViewLayout().removeAllViews();
        getReportActivity().getSearchViewLayout().addView(searchWidget.getRootView());
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                searchWidget.initView().requestFocus();
                InputTools.showKeyboard(searchWidget.initView());
            }
        });
    }

    /**
     * Returns false when back was used up by closing the search, and true when the caller should
     * handle back as usual.
     */
    public boolean handleBackPress() {
        if (searching) {
            searching = true;
            cancelSearch();
            return false;
        }
        return true;
    }

    @Override
    protected String getEmptyText() {
        return "暂无报备客户";
    }

    /**
     * Caches the views of one list row so recycled rows skip repeated findViewById lookups.
     */
    class ViewHolder {
        View lineView, lineView2;
        TextView nameView, phoneView, matchPercentView, supportHintView, titleView;
        LinearLayout titleTagLayout;
        View listLineView;
        ImageView selectTagView;

        public ViewHolder(View convertView) {
            lineView = convertView.findViewById(R.id.line_view);
            lineView2 = convertView.findViewById(R.id.line_view2);
            titleView = (TextView) convertView.findViewById(R.id.customerTitle);
            nameView = (TextView) convertView.findViewById(R.id.c_name);
            phoneView = (TextView) convertView.findViewById(R.id.c_phone);
            matchPercentView = (TextView) convertView.findViewById(R.id.c_match_percent);
            supportHintView = (TextView) convertView.findViewById(R.id.tv_support_hint);
            titleTagLayout = (LinearLayout) convertView.findViewById(R.id.customerTitleTag);
            listLineView = convertView.findViewById(R.id.list_line);
            selectTagView = (ImageView) convertView.findViewById(R.id.select_tag);
        }

    }

    protected void bindHolder(ViewHolder viewHolder, IntentCustomerEntity vo, int position) {
        if (vo != null) {
            // Only the first row shows the section title and its top divider.
            if (position == 0) {
                viewHolder.titleTagLayout.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText("推荐意向客户");
                viewHolder.listLineView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.titleTagLayout.setVisibility(View.GONE);
                viewHolder.listLineView.setVisibility(View.GONE);
            }
            // The last row of the from == 1 group gets no separator, the final list item gets
            // lineView2, and every other row gets lineView.
            if (vo.from == 1 && vo.isLast) {
                viewHolder.lineView2.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.GONE);
            } else if (position == getItemCount() - 1) {
                viewHolder.lineView2.setVisibility(View.VISIBLE);
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView2.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
            // Rows whose mobile is in selectedMobiles are re-marked, so selection survives a
            // reload; this step only ever sets isSelect to true and never clears it.
            if (selectedMobiles != null && !selectedMobiles.isEmpty()) {
                for (String s : selectedMobiles) {
                    if (s.equals(vo.custMobile)) {
                        vo.isSelect = true;
                    }
                }
            }

            if (vo.isSelect) {
                viewHolder.selectTagView.setImageResource(R.drawable.cb_section_1_1);
            } else {
                viewHolder.selectTagView.setImageResource(R.drawable.cb_section_1_0);
            }
            viewHolder.nameView.setText(vo.custName);
            viewHolder.phoneView.setText(vo.custMobile);
            // The match badge appears only when matchingRate parses to a value above 0;
            // Double.parseDouble throws NumberFormatException on non-numeric text.
            if (!TextUtils.isEmpty(vo.matchingRate)) {
                if (Double.parseDouble(vo.matchingRate) > 0) {
                    viewHolder.matchPercentView.setVisibility(View.VISIBLE);
                    viewHolder.matchPercentView.setText("匹配度" + vo.matchingRate + "%");
                } else
                    viewHolder.matchPercentView.setVisibility(View.GONE);
            } else {
                viewHolder.matchPercentView.setVisibility(View.GONE);
            }
            viewHolder.supportHintView.setVisibility(View.GONE);
        }
    }

    /**
     * The footer layout is inflated on first use and is removed before being added again.
     */
    private void showFooter() {
        if (footerView == null) {
            footerView = View.inflate(getActivity(), R.layout.customer_baobei_foort, null);
        }
        listView.getRefreshableView().removeFooterView(footerView);
        addFooter(footerView);
    }
}
