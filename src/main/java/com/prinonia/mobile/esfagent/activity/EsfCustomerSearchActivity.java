/*
 * Searches the agent's customers page by page and either opens a chosen customer's profile or
 * returns the choice to the caller. Launch flags from toCustomerSearch decide four things: whether
 * the option selector shows, which tab is preselected, whether the add-customer entry and an
 * initial unfiltered load appear, and what a row click does. Keyword changes, pull-to-refresh and
 * load-more all feed the shared searchVo into loadData. Its responses go to onLoadDataSuccess,
 * which fills the adapter, toggles the empty view and advances mPageIndex. A request sequence
 * number drops replies to superseded requests.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.TakeInputCusomerSearchAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.prinonia.mobile.esfagent.widget.SearchViewWithOption;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EsfCustomerSearchActivity extends BaseActivity implements RefreshLayout.OnRefreshListListener {
    SearchViewWithOption searchViewWithOption;
    TakeInputCusomerSearchAdapter mAdapter=null;
    private LoadingHelper loadingHelper=null;
    private  EsfCustomerSearchVo searchVo=new EsfCustomerSearchVo();
    private int optionIndex;
    private boolean isOptionOpen,isAddCustomer,isItemClickToDetail;
    private LinearLayout emptyView,add;
    private TextView emptyIcon;

    /**
     * Only builds the intent; the caller starts it, and picks made here come back through
     * setResult with result code 10008.
     */
    public static Intent toCustomerSearch(Activity activity,boolean isOptionOpen,int optionId,boolean isAddCustomer,boolean isItemClickToDetail) {
        Intent intent = new Intent(activity, EsfCustomerSearchActivity.class);
        intent.putExtra("isOptionOpen", isOptionOpen);
        intent.putExtra("optionIndex", optionId);
        intent.putExtra("isAddCustomer", isAddCustomer);
        intent.putExtra("isItemClickToDetail", isItemClickToDetail);
        return intent;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_choose_customer;
    }

    @Override
    public void initViews() {
        // Every flag defaults to false and optionIndex to 0 when the extra is absent.
        isOptionOpen=getIntent().getBooleanExtra("isOptionOpen",false);
        isAddCustomer=getIntent().getBooleanExtra("isAddCustomer",false);
        isItemClickToDetail=getIntent().getBooleanExtra("isItemClickToDetail",false);
        optionIndex=getIntent().getIntExtra("optionIndex",0);
        searchViewWithOption= (SearchViewWithOption) findViewById(R.id.search_option);
        if(isOptionOpen){
            searchViewWithOption.setOptionsVisiable();
        }
        // An optionIndex of 3 leaves the selector without a default index or its two labels.
        if(optionIndex!=3){
            searchViewWithOption.setDefaultIndex(optionIndex);
            searchViewWithOption.setData(new ArrayList<String>() {{
                add("私客");
                add("公客");
            }});
        }

        searchViewWithOption.setOnKeyWordsChanged(new SearchViewWithOption.OnKeyWordsChanged() {
            @Override
            public void changed(int label, String key) {
                if(!TextUtils.isEmpty(key)){
                  // A new keyword restarts at page 1 and clears the current rows before the
                  // request, so old results never sit under the new query.
                  mPageIndex=1;
                  mAdapter.updateData(null);
                  searchVo.setQueryString(key);
                    // Label 1 searches type 2; any other label, including 0, searches type 1.
                    if(label!=1){
                        searchVo.setType(1);
                    }else{
                        searchVo.setType(2);
                    }
                    searchVo.setPageSize(getPageSize());
                    searchVo.setPageNo(getPageIndex());
                    loadData();
                }else{
                    // With an empty keyword in add-customer mode, the unfiltered type 1 list
                    // reloads from page 1; otherwise the empty layout shows without its icon and
                    // the list hides. emptyView and rv are only assigned in afterViews, so they
                    // must exist before the selector reports a change.
                    if (isAddCustomer){
                        mPageIndex=1;
                        searchVo.setType(1);
                        searchVo.setPageSize(getPageSize());
                        searchVo.setPageNo(getPageIndex());
                        searchVo.setQueryString(null);
                        loadData();
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                        emptyIcon.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchViewWithOption.setOnCancleClicked(new SearchViewWithOption.OnCancleClicked() {
            @Override
            public void cancle() {
                getActivity().finish();
            }
        });
        add= (LinearLayout) findViewById(R.id.ll_add_customer_num);
        if(isAddCustomer){
            add.setVisibility(View.VISIBLE);
        }else{
            add.setVisibility(View.GONE);

        }
    }

    @Override
    public void afterViews() {
        // reloadAction is handed to LoadingHelper as its retry action.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);
        emptyView= (LinearLayout) findViewById(R.id.layout_empty);
        emptyIcon  = (TextView)this.findViewById(R.id.empty_view_text);
        emptyView.setTag("DRAG");
        initRefereshLayout();
        // optionIndex 3 only primes searchVo with type 1 and the current page and waits for a
        // keyword, while add-customer mode loads the first page at once.
        if(optionIndex==3){
                searchVo.setType(1);
                searchVo.setPageSize(getPageSize());
                searchVo.setPageNo(getPageIndex());
        }else if (isAddCustomer){
            searchVo.setType(1);
            searchVo.setPageSize(getPageSize());
            searchVo.setPageNo(getPageIndex());
            loadData();
        }
    }
    private RecyclerView rv;
    private RefreshLayout mRefreshLayout;
    private void initRefereshLayout() {
        mRefreshLayout= (RefreshLayout) findViewById(R.id.refresh_layout);
        rv= (RecyclerView) findViewById(R.id.rv);
        pretreatRefreshLayout(mRefreshLayout);
        // One span, with every item spanning 1, makes the grid a plain one-column list.
        GridLayoutManager manager=new GridLayoutManager(this,1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshListListener(this);
        mAdapter=new TakeInputCusomerSearchAdapter(mRefreshLayout,this);
        mAdapter.setOnItemClickListener(onItemClickListener);
        rv.setAdapter(mAdapter);
        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));

    }
    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        refreshLayout.setRefreshLayoutEnable(true);
        refreshLayout.setLoadingMoreEnable(true);
        refreshLayout.setContentDragEnable(true);
    }

    @Override
    public boolean onRefresh() {
        // Pull-to-refresh keeps the current query and type but resets to page 1, which makes
        // onLoadDataSuccess replace the rows instead of appending.
        mPageIndex=1;
        searchVo.setPageNo(getPageIndex());
        loadData();
        return true;
    }

    @Override
    public boolean onLoading() {
        // Load-more reuses searchVo as it is, because the last successful load already advanced
        // its page number.
        loadData();
        return true;
    }
    private void loadData(){
        // Captured per call and later compared with mRequestSeq, which any newer call has
        // incremented in the meantime.
        final int requestSeq=++mRequestSeq;
        RestfulNetworkManager.getInstance().getCustomerList(searchVo.getType(), searchVo, new UIDataListener<EsfCustomerSearchResultVo>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public boolean onError(VolleyError error) {
                // Errors and failures change nothing here, so the page number stays put and the
                // next load asks for the same page again.
                return false;
            }

            @Override
            public boolean onFail(EsfCustomerSearchResultVo esfCustomerSearchResultVo, String code, String message) {
                return false;
            }

            @Override
            public void onResponse(EsfCustomerSearchResultVo esfCustomerSearchResultVo, String code, String message) {
                // A null body, or a reply to a request that a newer one replaced, is ignored and
                // does not advance the page.
                if (esfCustomerSearchResultVo!=null&&requestSeq==mRequestSeq){
                    onLoadDataSuccess(esfCustomerSearchResultVo.getResults());
                }
            }

            @Override
            public void onFinished(boolean success) {

            }
        });
    }
    private class ItemClickListener implements View.OnClickListener{
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The clicked row carries its customer under the R.raw.tag_0 key; a row without one is
            // ignored.
            if (v.getTag(R.raw.tag_0) instanceof  EsfCustomerProfileVo){
                EsfCustomerProfileVo vo= (EsfCustomerProfileVo) v.getTag(R.raw.tag_0);
                Intent intent=new Intent();
                // Detail mode opens the profile by both customer ids and leaves this screen open.
                // Otherwise the pick returns with code 10008, carrying mobile, name and apCustId,
                // and the screen closes.
                if (isItemClickToDetail){
                    EsfCustomerProfileActivityV2.startActivity(getActivity(), vo.getCustomerDetailVo().getFddCustId().longValue(), vo.getCustomerDetailVo().getApCustId().longValue());
                }else{
                    intent.putExtra("cellNum",vo.getCustomerDetailVo().getMobile());
                    intent.putExtra("customerName",vo.getCustomerDetailVo().getName());
                    intent.putExtra("apCustId",vo.getCustomerDetailVo().getApCustId());
                    setResult(10008,intent);
                    getActivity().finish();
                }

            }
        }
    }
    private Call call;
    /**
     * Asks for a new customer's name and number in a dialog, and confirming with either field
     * empty does nothing and keeps the dialog open. A valid entry returns code 10008 with cellNum
     * and customerName; unlike a picked row, it carries no apCustId.
     */
    private void addCustomer(){
        final CommonDialog dialog=new CommonDialog(getActivity());
        dialog.hideRightButton();
        dialog.hideTitle();
        dialog.setCenterView(R.layout.esf_dialog_add_private_customer);
        final EditText etName= (EditText) dialog.getWindow().findViewById(R.id.et_customer_name);
        final EditText etNum= (EditText) dialog.getWindow().findViewById(R.id.et_cell_num);
        dialog.setLeftBtnText("取消");
        dialog.setRightBtn("确定", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(etName))||TextUtils.isEmpty(VdsAgent.trackEditTextSilent(etNum))){
                    return;
                }else{
                    dialog.dismiss();
                    Intent intent=new Intent();
                    intent.putExtra("cellNum",VdsAgent.trackEditTextSilent(etNum).toString());
                    intent.putExtra("customerName",VdsAgent.trackEditTextSilent(etName).toString());
                    setResult(10008,intent);
                    getActivity().finish();
                }
            }
        });
        dialog.show();

    }

    private Runnable reloadAction = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };

    private static final int PAGE_SIZE = 20;
    private int mPageIndex = 1;
    private int mRequestSeq = 0;

    /**
     * 当前搜索条件下的分页数,默认为1页
     */
    protected int getPageIndex() {
        return mPageIndex;
    }

    /**
     * 获取下一页的页数,只是用来简化代码的
     */
    protected int getNextPage() {
        // Pre-increments, so it both advances mPageIndex and returns the new value.
        return ++mPageIndex;
    }

    /**
     * Page 1 replaces the adapter's data and later pages append to it. The boolean is true only
     * when a full page of getPageSize() rows arrived, meaning more may follow. With 20 rows on
     * page 1 it calls updateData(data, true) and moves to page 2; 7 rows next then call
     * appendData(data, false) and move to page 3.
     */
    protected void onLoadDataSuccess(List<EsfCustomerProfileVo> data) {
        try {
            if (mAdapter == null) {
                return;
            }
            if (mPageIndex == 1) {
                if (data == null || data.size() < getPageSize()) {
                    //当前分页读取数据<设定的单页条目数时,最后一页为空的时候
                    mAdapter.updateData(data,false);
                } else {
                    //第一页,只有第一页能用这个方法,这个方法是直接设置数据
                    mAdapter.updateData(data,true);
                }
            } else {
                if (data == null || data.size() < getPageSize()) {
                    //当前分页读取数据<设定的单页条目数时,最后一页为空的时候
                    mAdapter.appendData(data,false);
                } else {
                    //不是第一页,追加到数据源中
                    mAdapter.appendData(data,true);
                }

            }

            // Emptiness is judged on all of the adapter's data, so an empty later page keeps
            // earlier rows visible.
            if(CollectionUtils.isEmpty(mAdapter.getData())){
                emptyView.setVisibility(View.VISIBLE);
                emptyIcon.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
            // The page advances after every handled response, even an empty one, and searchVo is
            // synced so the next onLoading asks for the new page.
            getNextPage();
            searchVo.setPageNo(getPageIndex());
        } catch (Exception e) {
            Log.e("error", "errpr", e);
        }
    }

    /**
     * 获取每页条目数
     */
    protected int getPageSize() {
        return PAGE_SIZE;
    }

    private View.OnClickListener onItemClickListener=new ItemClickListener();

    /**
     * The public overload taking a View has the shape an android:onClick handler needs, and it
     * opens the same dialog.
     */
    public void addCustomer(View view) {
        addCustomer();
    }
}
