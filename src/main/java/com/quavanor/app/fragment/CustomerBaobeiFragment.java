/*
 * Shows the customers already on record for one house project plus searchable customers, and lets
 * the user tick several of them for a submission. Pages come from loadCustomers: page 0 with no
 * keyword begins with the project's notice customers, and the search results are appended after
 * them. Taps toggle each CustomerVo's isSelect flag and keep the selectedMobiles and
 * selectedNewMobiles lists in step, while updateSelectCount turns the confirm button on or off.
 * Search mode moves the search bar into the host activity's container and shows a dimming overlay,
 * and handleBack and exitSearch undo this. Many UI updates are posted through runOnUi runnables.
 */
package com.quavanor.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.CustomerBaobeiActivity;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.manager.CustomerDataManager;
import com.quavanor.app.ui.widget.SearchBarView;
import com.quavanor.app.utils.KeyboardUtils;
import com.quavanor.app.vo.CustomerVo;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerBaobeiFragment extends BaseGenericListFragment<CustomerVo> {
    public SearchBarView searchBar;
    /**
     * Number of notice customers from the latest first-page, no-keyword load; 0 when that call
     * returned null or an empty list.
     */
    int totalCount;
    View footerView;
    /**
     * Search keyword sent to searchCustomers; when empty, page 0 also fetches the notice
     * customers.
     */
    String keyword;
    HouseVo house;
    View halfBlackView;
    View searchWidgetView;
    /**
     * True between enterSearch and exitSearch; handleBack uses it to decide whether a back press
     * only closes search.
     */
    boolean searching = false;
    List<Integer> projectIds = new ArrayList<Integer>();
    static final int REQUEST_CODE = 152;
    /**
     * Total reported under "cnt" by the latest searchCustomers call, kept apart from totalCount.
     */
    int count;
    ArrayList<CustomerVo> customers;
    /**
     * Mobiles of every customer ticked in this session, passed to searchCustomers on each page
     * load.
     */
    ArrayList<String> selectedMobiles = new ArrayList<String>();
    /**
     * Subset of selectedMobiles whose customers have from == 1; onActivityResult subtracts its
     * size from totalCount.
     */
    ArrayList<String> selectedNewMobiles = new ArrayList<String>();
    AsyncTaskBase asyncTask;
    protected LinearLayout contentLayout;
    private TextView floorNameText;
    private TextView selectNumText;
    private Button sureButton;

    @Override
    protected String getEmptyText() {
        return "暂无报备客户";
    }

    @Override
    protected void onLoadStart() {
        super.onLoadStart();
        runOnUi(new FooterTask(this));
    }

    @Override
    protected void refreshList() {
        super.refreshList();
        runOnUi(new RefreshDoneRunnable(this));
    }

    /**
     * An empty result calls refreshList; otherwise the loading page is committed as pageIndex and
     * the next page is fetched. showItems runs in both cases, even if that step throws.
     */
    @Override
    protected void onLoadResult() {
        try {
            if (loadedItems.size() == 0) {
                refreshList();
            } else {
                pageIndex = loadingPage;
                loadNextPage();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        showItems(loadedItems);
    }

    protected void onReload() {
        runOnUi(new ReloadRunnable(this));
    }

    protected CustomerBaobeiActivity getCustomerActivity() {
        return (CustomerBaobeiActivity) getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_baobei;
    }

    @Override
    public void initData() {
        // house must be non-null here, because its project id is read at once and projectIds keeps
        // it.
        super.initData();
        house = getCustomerActivity().getPotentialHouse();
        projectIds.add(house.getProjectId());
    }

    @Override
    public void initViews() {
        // Set before super.initViews() so it is already false while the superclass sets up the
        // list.
        autoRefresh = false;
        super.initViews();
        floorNameText = (TextView) findView(R.id.floor_name);
        selectNumText = (TextView) findView(R.id.select_num);
        contentLayout = (LinearLayout) findView(R.id.content);
        sureButton = (Button) findView(R.id.sure);

        findView(R.id.tail_click).setOnClickListener(new TailClickListener(this));
        sureButton.setOnClickListener(new SureClickListener(this));
        // initSearch must run after contentLayout is found, because it inserts the search widget
        // at index 0 of that layout.
        initSearch();
        addHeaderView();

    }

    public void initSearch() {
        halfBlackView = findView(R.id.half_black);
        halfBlackView.setOnTouchListener(new HalfBlackTouchListener(this));
        searchWidgetView = View.inflate(getActivity(), R.layout.search_widget_no_cannel, null);
        searchBar = SearchBarView.create(getActivity());
        searchBar.setSearchEnabled(true);
        searchBar.setTextListener(new SearchTextListener(this));
        searchBar.setModeListener(new SearchModeListener(this));
        // Index 0 puts the search widget above everything else in the content layout.
        contentLayout.addView(searchWidgetView, 0);
        // The inner search view and the whole widget share the same action, so a tap anywhere on
        // the widget starts search.
        searchWidgetView.findViewById(R.id.actv_search).setOnClickListener(new SearchActionClickListener(this));
        searchWidgetView.setOnClickListener(new SearchActionClickListener(this));
    }

    private void addHeaderView() {
        View header = View.inflate(getActivity(), R.layout.customer_header_baobei, null);
        header.setOnClickListener(new HeaderClickListener(this));
        addListHeader(header);
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        if (house != null) {
            floorNameText.setText(house.getProjectName());
        }
    }

    final void exitSearch() {
        getCustomerActivity().showTitleBar(true);
        searchBar.getEditText().setText("");
        searchWidgetView.setVisibility(View.VISIBLE);
        searching = false;
        halfBlackView.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(searchBar.getEditText());
    }

    final void enterSearch() {
        // The bar is moved into the activity's search container after the container is cleared, so
        // only one search bar is ever shown there.
        searching = true;
        halfBlackView.setVisibility(View.VISIBLE);
        getCustomerActivity().showTitleBar(false);
        searchWidgetView.setVisibility(View.GONE);
        getCustomerActivity().getSearchContainer().setVisibility(View.VISIBLE);
        getCustomerActivity().getSearchContainer().removeAllViews();
        getCustomerActivity().getSearchContainer().addView(searchBar.getView());
        runOnUi(new EnterSearchRunnable(this));
    }

    /** Returns false when the back press only leaves search mode. */
    public boolean handleBack() {
        if (searching) {
            searching = true;
            exitSearch();
            return false;
        }
        return true;
    }

    protected int getItemLayoutRes() {
        return R.layout.customer_baobei_item;
    }

    class ItemHolder {
        LinearLayout tagLayout;
        TextView titleText;
        TextView nameText;
        TextView phoneText;
        ImageView selectTag;
        View lineView;
        View lineView2;

        public ItemHolder(View rootView) {
            lineView = rootView.findViewById(R.id.line_view);
            lineView2 = rootView.findViewById(R.id.line_view2);
            titleText = (TextView) rootView.findViewById(R.id.customerTitle);
            nameText = (TextView) rootView.findViewById(R.id.c_name);
            phoneText = (TextView) rootView.findViewById(R.id.c_phone);
            tagLayout = (LinearLayout) rootView.findViewById(R.id.customerTitleTag);
            selectTag = (ImageView) rootView.findViewById(R.id.select_tag);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View item = view;
        ItemHolder holder = null;
        if (item == null) {
            item = getInflater().inflate(getItemLayoutRes(), null);
            holder = new ItemHolder(item);
            item.setTag(holder);
        } else {
            holder = (ItemHolder) item.getTag();
        }
        // Rows with no data item are returned without binding, so a recycled view keeps whatever
        // it showed before.
        CustomerVo customer = getDataItem(position);
        if (null != customer) {
            bindItem(holder, customer, position);
        }
        return item;
    }

    protected void bindItem(ItemHolder holder, CustomerVo customer, int position) {
        if (customer == null) {
            return;
        }
        // A section title shows on the first row and wherever tag differs from the previous row's,
        // e.g. tags A, A, B show titles on rows 0 and 2. tag must not be null, because equals is
        // called on it.
        String title = customer.tag;
        if (position == 0) {
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.titleText.setText(title);
        } else {
            CustomerVo preCustomer = getDataItem(position - 1);
            if (title.equals(preCustomer.tag)) {
                holder.tagLayout.setVisibility(View.GONE);
            } else {
                holder.tagLayout.setVisibility(View.VISIBLE);
                holder.titleText.setText(title);
            }
        }
        // A last customer with from == 1 hides both dividers; the final row of the list shows only
        // lineView2; every other row shows only lineView.
        if (customer.from == 1 && customer.isLast) {
            holder.lineView.setVisibility(View.GONE);
            holder.lineView2.setVisibility(View.GONE);
        } else if (position == getDataCount() - 1) {
            holder.lineView2.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.lineView2.setVisibility(View.GONE);
        }
        if (customer.isSelect == true) {
            holder.selectTag.setImageResource(R.drawable.cb_section_1_1);
        } else {
            holder.selectTag.setImageResource(R.drawable.cb_section_1_0);
        }

        holder.nameText.setText(customer.custName);
        holder.phoneText.setText(customer.custMobile);
    }

    /**
     * Built from the adapter's current isSelect flags rather than from selectedMobiles, so it
     * reflects only customers loaded into the list.
     */
    final List<String> getSelectedMobiles() {
        List<String> mobiles = new ArrayList<>();
        for (CustomerVo customer : listAdapter.getItems()) {
            if (customer.isSelect) {
                mobiles.add(customer.custMobile);
            }
        }
        return mobiles;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // Subtracting 2 treats two list rows ahead of the data as headers, one of them the header
        // from addHeaderView. Taps on those rows find no customer and are ignored.
        CustomerVo customer = getDataItem(position - 2);
        if (customer != null) {
            customer.isSelect = !customer.isSelect;
            if (customer.isSelect) {
                // The lists are updated by value: remove drops only the first matching mobile, so
                // two rows with the same number share entries.
                selectedMobiles.add(customer.custMobile);
                if (customer.from == 1) {
                    selectedNewMobiles.add(customer.custMobile);
                }
            } else {
                selectedMobiles.remove(customer.custMobile);
                if (customer.from == 1) {
                    selectedNewMobiles.remove(customer.custMobile);
                }
            }

            runOnUi(new ItemSelectTask(this));

        }
    }

    /**
     * 更新选中的客户数目
     */
    void updateSelectCount(int selectedInt) {
        // With 0 selected the confirm button is made unclickable and drawn disabled; any positive
        // count enables it.
        selectNumText.setText(selectedInt + "");
        if (selectedInt > 0) {
            sureButton.setClickable(true);
            sureButton.setBackgroundResource(R.drawable.btn_sure);
            sureButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            sureButton.setClickable(false);
            sureButton.setBackgroundResource(R.drawable.btn_kehu_disabled);
            sureButton.setTextColor(getResources().getColor(R.color.gray4));
        }
    }

    @Override
    protected void refreshData() {
        if (isNetworkAvailable()) {
            super.refreshData();
        } else {
            showNetworkError();
        }
    }

    @Override
    public List fetchPage(int page) {
        return loadCustomers(page);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<CustomerVo> loadCustomers(int page) {
        ArrayList<CustomerVo> customers = new ArrayList<>();
        // Notice customers are fetched only for the first page with no keyword, so later pages and
        // keyword searches never repeat them.
        if (page == 0 && TextUtils.isEmpty(keyword)) {
            this.customers = CustomerDataManager.getInstance(getActivity()).getNoticeCustomers(getUserId(), getUserToken(),
                    house.getProjectId(), house.getNoticeId());
            totalCount = this.customers == null ? 0 : this.customers.size();
            if (this.customers != null && !this.customers.isEmpty()) {
                customers.addAll(this.customers);
            }
        }
        // the result map holds the total under "cnt" and the page items under "liset"
        Map<String, Serializable> map = CustomerDataManager.getInstance(getActivity()).searchCustomers(getUserId(),
                getUserToken(), getPageSize(), page, keyword, customers, house.getProjectId(), selectedMobiles);
        // Assumes the map holds an Integer under "cnt" and a list under "liset"; the casts fail
        // otherwise.
        count = (Integer) map.get("cnt");
        customers.addAll((ArrayList<CustomerVo>) map.get("liset"));
        return customers;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (data != null && data.getExtras() != null
                        && data.getExtras().getSerializable("customervo") != null) {
                    // Example: with totalCount 5 and 2 newly selected customers, the activity is
                    // finished with 3. This runs only when the returned intent carries a
                    // "customervo" extra.
                    getCustomerActivity().setResultAndFinish(1, totalCount - selectedNewMobiles.size());
                }
                break;
            default:
                break;
        }
    }

    final void addFooterView() {
        if (footerView == null) {
            footerView = View.inflate(getActivity(), R.layout.customer_baobei_foort, null);
        }
        // Removing before adding keeps the footer attached at most once, however often this is
        // called.
        refreshListView.getRefreshableView().removeFooterView(footerView);
        addListFooter(footerView);
    }

}
