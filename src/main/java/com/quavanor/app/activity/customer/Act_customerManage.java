/*
 * Shows the agent's customer phone book. Customers are synced from the server into a local
 * database and then displayed in a letter-indexed list with a search filter and a per-customer
 * action popup. initData either wipes the database through ClearDbTask, which then calls refresh,
 * or calls refresh directly. refresh fetches today's customers into netCustomers and pages the
 * incremental customer list into pendingItems; when a short page arrives, saveCustomers runs
 * DealWithDbTask, which starts FindDbTask to reload dbCustomers and finish with updateView(true).
 * loadingCount counts the list request and the counted database tasks still running, and
 * updateView only settles on a final screen state once it is back to zero.
 */
package com.quavanor.app.activity.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.adapter.CustomerManageAdapter;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.Customer;
import com.quavanor.app.bean.CustomerListResponse;
import com.quavanor.app.bean.SelectProjectEntity;
import com.quavanor.app.db.CustomerDatabase;
import com.quavanor.app.db.customer.CustomerEntity;
import com.quavanor.app.interfaces.I_baseUi;
import com.quavanor.app.interfaces.I_baseUiImp;
import com.quavanor.app.interfaces.I_laodDate;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.LettersIndexLv.LettersBladeView;
import com.quavanor.app.ui.widget.LettersIndexLv.LettersSectionIndexer;
import com.quavanor.app.ui.widget.LettersIndexLv.PinnedHeaderListView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类描述：客户管理页面
 */
@Deprecated
public class Act_customerManage extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the add-customer screen; onActivityResult refreshes the list for this code
     * only when the returned intent carries is_refresh set to true.
     */
    public static final int REQUEST_ADD_CUSTOMER = 4098;
    private static final String TAG = Act_customerManage.class.getSimpleName();

    /**
     * Every start overload opens this activity and logs the same analytics event; they differ only
     * in whether is_add_mode and the selected project are passed and whether a result is expected.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, Act_customerManage.class));
        EventLog.trackEvent(activity, "客户_客户管理");
    }

    public static void start(Activity activity, boolean isAdd) {
        Intent intent = new Intent(activity, Act_customerManage.class);
        intent.putExtra("is_add_mode", isAdd);
        activity.startActivity(intent);
        EventLog.trackEvent(activity, "客户_客户管理");
    }

    public static void start(Activity activity, boolean isAdd, int requestCode) {
        Intent intent = new Intent(activity, Act_customerManage.class);
        intent.putExtra("is_add_mode", isAdd);
        activity.startActivityForResult(intent, requestCode);
        EventLog.trackEvent(activity, "客户_客户管理");
    }

    public static void start(Activity activity, boolean isAdd, SelectProjectEntity selectedProject, int requestCode) {
        Intent intent = new Intent(activity, Act_customerManage.class);
        intent.putExtra("is_add_mode", isAdd);
        // onCreate reads this back with getSerializableExtra under the same "spje" key, and it is
        // later handed to the adapter in setupAdapter.
        intent.putExtra("spje", selectedProject);
        activity.startActivityForResult(intent, requestCode);
        EventLog.trackEvent(activity, "客户_客户管理");
    }

    private SelectProjectEntity selectedProject;
    // 从选择项目进入客户管理公盘 传入的参数
    private int loadingCount;//标记多个网络任务的加载状态
    /**
     * Taken from the is_add_mode extra in onCreate and exposed only through isAddMode.
     */
    private boolean addMode = false;
    private FrameLayout contentLayout;
    private PinnedHeaderListView listView;
    private TextView recentButton;
    private EditText searchEdit;
    private ImageView searchCenterIcon;
    private ImageView searchLeftIcon;
    private ImageView addButton;
    private RelativeLayout noDataLayout;

    private PopupWindow popupWindow;

    private CustomerManageAdapter adapter;

    private CustomerDatabase database;

    private int screenWidth;
    private int screenHeight;

    private I_baseUi stateView;
    private UserSpManager userSp;
    /**
     * dbCustomers is filled from the local database by FindDbTask and netCustomers from the today
     * request; both go to the adapter together, and either being non-empty counts as having data.
     */
    private List<CustomerEntity> dbCustomers = new ArrayList<>();
    private List<CustomerEntity> netCustomers = new ArrayList<>();
    // 保存分页的客户
    private List<com.quavanor.app.bean.CustomerListResponse.CustomerItem> pendingItems = new ArrayList<>();


    /**
     * Starts at 0, becomes 1 when a customer-list body arrives and -1 on a request error;
     * updateView reads it only when both customer lists are empty.
     */
    private int loadStatus;
    /**
     * Text shown while loading; initData switches it to the long-sync message when there is no
     * sync time, and FindDbTask sets it back.
     */
    private String loadingText = "正在加载";

    public boolean isAddMode() {
        return addMode;
    }

    public void setLoadingCount(int loadingCount) {
        this.loadingCount = loadingCount;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_customer_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both extras are read before super.onCreate, so the fields are already set by the time
        // anything that call triggers runs.
        addMode = getIntent().getBooleanExtra("is_add_mode", false);
        selectedProject = (SelectProjectEntity) getIntent().getSerializableExtra("spje");

        super.onCreate(savedInstanceState);
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/customerManagerList";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The two switches are independent: the first looks at the request code, the second at the
        // result code, so a 4097 result is handled whichever request produced it.
        switch (requestCode) {
            case REQUEST_ADD_CUSTOMER:
                if (data != null && data.getBooleanExtra("is_refresh", false)) {
                    // 无论客户新旧，都需要刷新一下。
                    refresh();
                }
                break;

        }
        switch (resultCode) {
            // Result 4097 with is_customer_exit false removes that customer locally; a missing
            // flag defaults to true and removes nothing. When a last-guide phone is supplied, a
            // masked customer number is rebuilt from it with the same mask shape, e.g. last guide
            // 13912340000 turns a 3+4-star+4 number into 139****0000 and a 9-digit+"**" number
            // into 139123400**. Both substrings need the last-guide phone to have at least 11
            // characters.
            case 4097:
                if (data != null) {
                    boolean isRefresh = data.getBooleanExtra("is_refresh", false);
                    boolean isExit = data.getBooleanExtra("is_customer_exit", true);
                    String phoneOfLastGuide = data.getStringExtra("phone_of_last_guide");
                    String phoneOfCustomer = data.getStringExtra("phone");
                    if (!isExit) {
                        if (!TextUtils.isEmpty(phoneOfLastGuide)) {
                            if (phoneOfCustomer.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                                phoneOfCustomer = phoneOfLastGuide.substring(0, 3) + "****" + phoneOfLastGuide.substring(7, 11);
                            } else if (phoneOfCustomer.matches("^[1][3-8]\\d{7}\\*{2}$")) {
                                phoneOfCustomer = phoneOfLastGuide.substring(0, 9) + "**";
                            }
                        }
                        removeCustomer(phoneOfCustomer);
                    }
                    if (isRefresh) {
                        refresh();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("客户电话本");
        WindowManager windowManager = getWindowManager();
        // Screen width and height are kept only to place the customer popup in showCustomerPopup.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        setRightVisible(true);
        addButton = (ImageView) findViewById(R.id.title_search);
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.drawable.icon_add);
        // The title's right area opens the add-customer screen for REQUEST_ADD_CUSTOMER, whose
        // result can trigger a refresh.
        rightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(getSelf(), "客户管理_添加");
                Intent intent = new Intent(getSelf(), ACT_AddCustomerNew.class);
                startActivityForResult(intent, REQUEST_ADD_CUSTOMER);
            }
        });
        noDataLayout = (RelativeLayout) findViewById(R.id.rl_cust_manager_no_data);
        noDataLayout.setVisibility(View.GONE);
        contentLayout = (FrameLayout) findViewById(R.id.fl_cust_managet_content);
        contentLayout.setVisibility(View.VISIBLE);

        listView = (PinnedHeaderListView) findViewById(R.id.lv_pinned_header);
        // 将随着listView滑动刷新的分组列表头部View添加到ListView
        listView.addHeaderView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.ll_pinned_header, null, false));

        LettersBladeView letters = (LettersBladeView) findViewById(R.id.v_letters_blade);
        letters.setOnItemClickListener(new LettersBladeView.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                if (s != null) {
                    // The tapped letter's index in this 27-character string is shifted by one
                    // before asking for a section: "A" asks for section 1 and "#" for section 27,
                    // and an unlisted string gives -1 and so section 0. A position of -1 from the
                    // indexer leaves the list where it is.
                    int sectionPosition = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(s);
                    if (adapter != null && adapter.getIndexer() != null) {
                        LettersSectionIndexer sectionIndexer = adapter.getIndexer();
                        int position = sectionIndexer.getPositionForSection(sectionPosition + 1);
                        if (position != -1) {
                            listView.setSelection(position);
                        }
                    }
                }
            }
        });

        recentButton = (TextView) findViewById(R.id.tv_customer_recently);
        recentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_customerRecently.start(getSelf());
            }
        });

        searchEdit = (EditText) findViewById(R.id.et_search);
        searchLeftIcon = (ImageView) findViewById(R.id.img_search_left);
        searchCenterIcon = (ImageView) findViewById(R.id.img_search_center);
        // Focus, typing and clicking all switch the search box into search mode; only an empty
        // text after a change switches it back.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventLog.trackEvent(getSelf(), "客户管理_搜索");
                    enterSearchMode();
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterSearchMode();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every change, including the empty text that also ends search
                // mode.
                if (TextUtils.isEmpty(s))
                    exitSearchMode();
                // 列表尚未加载时没有适配器，加载完成后会按当前输入重新过滤
                if (adapter != null)
                    adapter.getFilter().filter(s);
            }
        });
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSearchMode();

            }
        });

        // Created only once; its retry callback reloads through refresh.
        if (stateView == null) {
            stateView = new I_baseUiImp(this, new I_laodDate() {
                @Override
                public void loadData() {
                    refresh();
                }
            });
        }

    }

    //进入搜索模式
    private void enterSearchMode() {
        // Left-aligns the text, swaps the centered icon for the left one and sets a 24dp left
        // margin; exitSearchMode reverts all three.
        searchEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        searchCenterIcon.setVisibility(View.GONE);
        searchLeftIcon.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchEdit.getLayoutParams();
        layoutParams.setMargins(DensityUtil.dip2px(this, 24), 0, 0, 0);
    }

    //退出搜索模式
    private void exitSearchMode() {
        searchEdit.setGravity(Gravity.CENTER);
        searchCenterIcon.setVisibility(View.VISIBLE);
        searchLeftIcon.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchEdit.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
    }

    @Override
    protected void initData() {
        super.initData();
        userSp = UserSpManager.getInstance(getSelf());

        database = new CustomerDatabase(getSelf());

        //没有同步时间时需要先清库并同步全部数据，耗时较长，给出“正在同步数据，请耐心等待”的提示
        long lastTime = userSp.getLastTime();
        // A last sync time of 0 means no sync has been recorded, so the loading text warns of a
        // long wait and the database is cleared before a full sync.
        if (lastTime == 0) {
            loadingText = "正在同步数据，请耐心等待！";
        } else {
            loadingText = "正在加载";
        }

        if (lastTime == 0) {
            // ClearDbTask calls refresh when it finishes, so the network load starts only after
            // the old rows are deleted.
            ClearDbTask deleteDb = new ClearDbTask();
            deleteDb.execute();
        } else {
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * With isFinish false the loading view is always shown. With isFinish true and nothing
     * pending, any customer in either list shows success and rebuilds the adapter; otherwise
     * loadStatus 1 shows the no-data layout, -1 shows failure, and 0 leaves the content layout
     * visible without changing the state view. While loadingCount is above zero, isFinish true
     * only resets the two layouts.
     */
    public void updateView(boolean isFinish) {
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        if (isFinish) {
            if (loadingCount == 0) {
                if (dbCustomers != null && dbCustomers.size() > 0 || netCustomers != null && netCustomers.size() > 0) {
                    stateView.showSuccess();
                    Log.d(TAG, "updateView ShowSuccess");
                    setupAdapter();
                } else if (loadStatus == 1) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    Log.d(TAG, "updateView no data");
                } else if (loadStatus == -1) {
                    stateView.showFail();
                    Log.d(TAG, "updateView ShowFail");
                }
            }
        } else {
            stateView.showLoading(loadingText);
            Log.d(TAG, "updateView ShowLoading");
        }
    }

    /**
     * A new adapter is built from the current lists on each call, and the current search text is
     * applied at once, so a reload keeps the user's filter; the adapter also acts as the scroll
     * listener that drives the pinned letter header.
     */
    public void setupAdapter() {
        adapter = new CustomerManageAdapter(netCustomers, dbCustomers, Act_customerManage.this);
        adapter.setProject(selectedProject);
        listView.setAdapter(adapter);
        adapter.getFilter().filter(searchEdit.getText());
        listView.setOnScrollListener(adapter);
        listView.setPinnedHeaderView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.tv_header_letters_blade, listView, false));
    }

    /**
     * Builds a 140dp-wide popup for one customer row, showing only the follow-up actions: writing
     * a follow-up opens the follow-up screen with the entity's phone, name, gender and level, and
     * calling dials the number.
     */
    public void showCustomerPopup
            (View view, final
            CustomerEntity
                    entity) {
        View popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.ll_custmer_popupwindow, null, false);
        popupWindow = new PopupWindow(popupView, DensityUtil.dip2px(getSelf(), 140), FrameLayout.LayoutParams.WRAP_CONTENT);
        View followUpTip = popupView.findViewById(R.id.tv_pw_customer_up_0);
        View followUpButton = popupView.findViewById(R.id.tv_pw_customer_up_1);
        View reportTip = popupView.findViewById(R.id.tv_pw_customer_down_0);
        View reportButton = popupView.findViewById(R.id.tv_pw_customer_down_1);
        View writeFollowUp = popupView.findViewById(R.id.tv_pw_customer_follow);
        View phone = popupView.findViewById(R.id.tv_pw_customer_call);
        writeFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getSelf(), ACT_CustomerReportWriteFollow.class);
                intent.putExtra("phone", entity.getMobile());
                intent.putExtra("name", entity.getName());
                intent.putExtra("sex", entity.getGender());
                intent.putExtra("level", entity.getLevel());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.getMobile())) {
                    // A number ending in "**" or masked as three digits, four stars and four
                    // digits cannot be dialed, so a tip is shown instead; other numbers need the
                    // CALL_PHONE permission, and a denial does nothing. The popup is dismissed in
                    // every branch.
                    if (entity.getMobile().endsWith("**") || entity.getMobile().matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                        showIncompleteNumberTip(entity.getMobile());
                    } else {
                        final String[] permissions = {Manifest.permission.CALL_PHONE};
                        Acp.getInstance(Act_customerManage.this).request(new AcpOptions.Builder().setPermissions(permissions).build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                AndroidUtils.callPhone(getSelf(), entity.getMobile());
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
                    }
                } else {
                    Toast.makeText(getSelf(), "客户号码暂无", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable and outside-touchable with a background drawable set, so a touch outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int location[] = new int[2];
        View view1 = view.findViewById(R.id.ll_customer_content);
        view1.getLocationOnScreen(location);
        followUpTip.setVisibility(View.VISIBLE);
        followUpButton.setVisibility(View.VISIBLE);
        reportTip.setVisibility(View.GONE);
        reportButton.setVisibility(View.GONE);
        view1.getLocationInWindow(location);
        // 以该view的左上角为起点的向左偏移，向上偏移
        popupWindow.showAtLocation(view1, Gravity.NO_GRAVITY, screenWidth - DensityUtil.dip2px(getSelf(), 160), location[1] - DensityUtil.dip2px(getSelf(), 90));
    }


    /**
     * Only a refresh passes true; the follow-up page requests pass false, so the today list is
     * fetched once per refresh while the paged list may be requested several times.
     */
    public void loadCustomers(boolean isToday) {
        if (isToday) {
            fetchTodayCustomers(getAgentId());
        }
        fetchCustomerList(getAgentId());
    }

    public void refresh() {
        loadCustomers(true);
    }

    private void fetchCustomerList(long agentId) {
        // Each request sends the stored last sync time, and each response stores the server's new
        // one before the next page is asked for, so paging advances by time. Example: a first page
        // of 5000 items is kept and a second request is sent; a second page of 1200 items then
        // saves all 6200 together.
        String customerListUrl = "/agents/" + agentId + "/custs/";
        long lastTime = userSp.getLastTime();
        JSONObject customerParam = new JSONObject();
        try {
            customerParam.put("pageSize", 5000);
            customerParam.put("lastTime", lastTime);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            Log.e("NetJson：", "Act_customerManage:[客户列表]接口数据打包错误");
        }

        NetJson.getInstance(getSelf()).get(customerListUrl, customerParam.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {
                Log.d(TAG, "start customerListRequest");
                // Counts this request as pending; onBody and handleError each release it before
                // doing anything else.
                setLoadingCount(loadingCount + 1);
                updateView(false);
            }

            @Override
            public void onBody(String jsonObject) {
                Log.d(TAG, "customerListRequest success");
                loadStatus = 1;
                setLoadingCount(loadingCount - 1);
                // The loading view stays up after the body arrives because the database save and
                // reload still follow.
                updateView(false);

                CustomerListResponse customerListResponse = null;
                try {
                    customerListResponse = new Gson().fromJson(jsonObject, CustomerListResponse.class);
                } catch (Exception e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
                if (customerListResponse != null) {
                    long lastTimeRes = customerListResponse.getLastTime();
                    userSp.setLastTime(lastTimeRes);
                    List<com.quavanor.app.bean.CustomerListResponse.CustomerItem> customers = customerListResponse.getCusts();
                    if (customers != null) {
                        if (!customers.isEmpty()) {
                            pendingItems.addAll(customers);
                        }
                        // A full page of 5000 means more may remain, so another page is requested;
                        // a shorter page ends paging and saves everything collected.
                        if (customers.size() >= 5000) {
                            loadCustomers(false);
                        } else {
                            saveCustomers(pendingItems);
                            pendingItems.clear();
                        }
                    } else {
                        // A missing list or an unparseable body ends loading right away with
                        // loadStatus already 1, so empty lists show the no-data layout.
                        updateView(true);
                    }
                } else {
                    updateView(true);
                }
            }

            @Override
            public boolean handleError(int code, String message) {
                Log.d(TAG, "customerListRequest fail");
                // On error the pages already collected are still saved and reloaded, and since
                // their sync times were already stored, the next request continues after them.
                loadStatus = -1;
                setLoadingCount(loadingCount - 1);
                updateView(false);
                //冒险把数据保存下
                saveCustomers(pendingItems);
                pendingItems.clear();
                return false;
            }

            @Override
            public void showLoading(boolean isVisible) {
            }
        }, true);
    }

    /**
     * 获取指定经纪人今天的客户列表
     *
     * @param agentId
     */
    private void fetchTodayCustomers(long agentId) {
        // Today's customers are always requested with a sync time of 0 and are not counted in
        // loadingCount. A parsed reply replaces netCustomers but does not call updateView, so the
        // new entries appear at the next adapter rebuild. Prefix letters and tags are not copied
        // here, unlike saveCustomers. A failed request leaves netCustomers unchanged.
        String customerListUrl = "/agents/" + agentId + "/custs/today";
        JSONObject customerParam = new JSONObject();
        try {
            customerParam.put("pageSize", 5000);
            customerParam.put("lastTime", 0);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            Log.e("NetJson：", "Act_customerManage:[客户列表]接口数据打包错误");
        }

        NetJson.getInstance(getSelf()).get(customerListUrl, customerParam.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String jsonObject) {
                List<Customer> customerList = null;
                try {
                    customerList = new Gson().fromJson(jsonObject, new TypeToken<List<Customer>>() {
                    }.getType());
                } catch (Exception e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
                if (customerList != null) {
                    netCustomers.clear();
                    if (!customerList.isEmpty()) {
                        int customerSize = customerList.size();
                        for (int i = 0; i < customerSize; i++) {
                            CustomerEntity entity = new CustomerEntity();
                            entity.setName(customerList.get(i).getCustName());
                            entity.setMobile(customerList.get(i).getCustMobile());
                            entity.setLevel(customerList.get(i).getCustLevel());
                            entity.setGender(customerList.get(i).getCustGender());
                            entity.setType(customerList.get(i).getCustType());
                            netCustomers.add(entity);
                        }
                    }
                }
            }

            @Override
            public boolean handleError(int code, String message) {
                return false;
            }

            @Override
            public void showLoading(boolean isloading) {
            }
        }, true);
    }

    /**
     * Converts the collected items to database entities, including prefix letters and tag. The
     * save task runs even for an empty or null list, so the reload through FindDbTask and the
     * final updateView still happen.
     */
    public void saveCustomers(List<com.quavanor.app.bean.CustomerListResponse.CustomerItem> customers) {
        List<CustomerEntity> entities = new ArrayList<>();
        if (customers != null && customers.size() > 0) {
            int customerSize = customers.size();
            for (int i = 0; i < customerSize; i++) {
                CustomerListResponse.CustomerItem customer = customers.get(i);
                CustomerEntity entity = new CustomerEntity();
                entity.setName(customer.getCustName());
                entity.setMobile(customer.getCustMobile());
                entity.setLevel(customer.getCustLevel());
                entity.setGender(customer.getCustGender());
                entity.setType(customer.getCustType());
                entity.setPreLetters(customer.getPrefixLetters());
                entity.setTag(customer.getTag());
                entities.add(entity);

            }
        }
        DealWithDbTask delete = new DealWithDbTask();
        delete.execute(entities);
    }

    /**
     * Removes at most one entry from each list, the first whose mobile contains the given text as
     * a substring, so a masked number matches only if stored in the same masked form. The view is
     * updated before the database delete runs in the background with the same text. An empty
     * mobile does nothing.
     */
    public void removeCustomer(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            int customerSize = dbCustomers.size();
            int netSize = netCustomers.size();

            for (int i = 0; i < customerSize; i++) {
                CustomerEntity customerEntity = dbCustomers.get(i);
                Log.e("manager dele", "" + customerSize);
                if (customerEntity != null && !TextUtils.isEmpty(customerEntity.getMobile())) {
                    Log.e("manager dele", "" + customerEntity.getMobile());
                    if (customerEntity.getMobile().contains(mobile)) {
                        dbCustomers.remove(customerEntity);
                        break;
                    }
                }
            }
            for (int i = 0; i < netSize; i++) {
                CustomerEntity customerEntity = netCustomers.get(i);
                if (customerEntity != null && !TextUtils.isEmpty(customerEntity.getMobile())
                        && customerEntity.getMobile().contains(mobile)) {
                    netCustomers.remove(customerEntity);
                    break;
                }
            }
            updateView(true);
            DeleteDbTask deleteDb = new DeleteDbTask();
            deleteDb.execute(mobile);
        }
    }

    /**
     * 后台删除数据
     */
    private class DeleteDbTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            return deleteCustomer(params);
        }

        protected Boolean deleteCustomer(String... params) {
            if (params.length > 0 && params[0] != null) {
                return database.deleteByMobile(params[0]);
            } else {
                return false;
            }
        }
    }

    /***
     * 后台导入数据
     */
    private class DealWithDbTask extends AsyncTask<List<CustomerEntity>, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "start DealWithDbTask");
            setLoadingCount(loadingCount + 1);
            updateView(false);
        }

        @Override
        protected Boolean doInBackground(List<CustomerEntity>... params) {
            return insertCustomers(params);
        }

        protected Boolean insertCustomers(List<CustomerEntity>... params) {
            if (params.length > 0 && params[0] != null) {
                return database.saveAll(params[0]);
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onSaveDone(result);
        }

        protected void onSaveDone(Boolean isSaved) {
            super.onPostExecute(isSaved);
            Log.d(TAG, "end DealWithDbTask");
            setLoadingCount(loadingCount - 1);
            // FindDbTask's onPreExecute runs during execute on this thread, so the count goes
            // straight back up after this decrement.
            updateView(false);
            //不管成功与否都会加载数据库中的数据
            FindDbTask findDb = new FindDbTask();
            findDb.execute();
        }

    }

    /**
     * Counted in loadingCount while all rows are deleted, then calls refresh; because the stored
     * sync time is still 0, that refresh requests the full customer list.
     */
    private class ClearDbTask extends AsyncTask<Integer, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoadingCount(loadingCount + 1);
            updateView(false);
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            return clearDatabase(params);
        }

        protected Boolean clearDatabase(Integer... params) {
            return database.deleteAll();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onClearDone(result);
        }

        protected void onClearDone(Boolean isCleared) {
            super.onPostExecute(isCleared);
            setLoadingCount(loadingCount - 1);
            updateView(false);
            refresh();
        }
    }

    /**
     * Reloads dbCustomers from the database and finishes the load with updateView(true).
     */
    private class FindDbTask extends AsyncTask<Integer, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingText = "正在加载";
            setLoadingCount(loadingCount + 1);
            updateView(false);
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            return queryCustomers(params);
        }

        protected Boolean queryCustomers(Integer... params) {
            // An empty or null query result keeps the previous dbCustomers contents instead of
            // clearing them.
            List<CustomerEntity> customers = database.queryAll();
            if (customers != null && customers.size() > 0) {
                dbCustomers.clear();
                dbCustomers.addAll(customers);
            }
            if (dbCustomers != null) {
                return true;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onQueryDone(result);
        }

        /**
         * This is the step that brings loadingCount back down at the end of a load, letting
         * updateView pick the success, empty or failure state.
         */
        protected void onQueryDone(Boolean state) {
            super.onPostExecute(state);
            setLoadingCount(loadingCount - 1);
            updateView(true);
        }
    }
}
