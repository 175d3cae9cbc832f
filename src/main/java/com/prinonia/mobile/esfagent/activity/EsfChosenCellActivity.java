/*
 * Shows a paged list of residential cells, filtered by a search keyword, and returns the one the
 * user picks to the calling screen. Results come from RestfulNetworkManager.requestCellList, one
 * page of 20 at a time. pageNo is set to 1 by a refresh or by typing, and showCells advances it
 * after each reply it displays, so the next load-more fetches the following page. Every request
 * gets its own listener, and only the newest listener may display a success. Tapping a cell either
 * returns it at once or, for a locked cell, opens EsfChooseBuildingActivity and passes that
 * screen's result code and house object back up.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfCellAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.CellVo;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.ClearEditText;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.List;

public class EsfChosenCellActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EsfCellAdapter adapter = null;
    private LoadingHelper loadingHelper = null;
    private FrameLayout emptyLayout;
    /**
     * Starts as an empty object so it is never null. A non-null "sellerHouseVo" extra replaces it,
     * and the chosen cell's id and name are written into it before it is returned.
     */
    private EsfAddHouseVo houseVo = new EsfAddHouseVo();
    private final String extraKey = "sellerHouseVo";
    /**
     * Request code for the building chooser, matched in onActivityResult.
     */
    public static int chooseBuildingRequest = 30001;
    /**
     * When the "isAddOwnHouse" extra is true, a tap returns plain cellId, cellName and
     * districtName extras instead of the house object.
     */
    private boolean addOwnHouse = false;

    private ClearEditText searchEditText;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_my_feild;
    }

    @Override
    protected void onBackClick(View v) {
        super.onBackClick(v);
        finish();
    }

    @Override
    public void initViews() {
        if((EsfAddHouseVo)getIntent().getSerializableExtra(extraKey)!=null) {
            houseVo = (EsfAddHouseVo) getIntent().getSerializableExtra(extraKey);
        }
        addOwnHouse = getIntent().getBooleanExtra("isAddOwnHouse", false);
        loadingHelper = new LoadingHelper(getSupportFragmentManager(),R.id.container_layout,retryTask);
        emptyLayout = (FrameLayout) findViewById(R.id.layout_empty);
        emptyLayout.setTag("DRAG");

        searchEditText = (ClearEditText) findViewById(R.id.et_search);
        searchEditText.setSingleLine();
        searchEditText.requestFocus();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each keystroke resets to page 1 and sends a new request without waiting. Replies
                // to earlier keystrokes are dropped by the currentListener check.
                keyword = AndroidUtils.getText(searchEditText);
                onRefresh();

            }
        });


        setRightButtonVisible(true);
        setRightButtonText("取消");

        initRecyclerView();

        // First load runs with keyword still null, since no text has changed yet.
        requestData();
    }

    private void initRecyclerView() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        setupRefreshLayout(refreshLayout);
        // A one-column grid in which every item spans one column, so it lays out as a plain
        // vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        refreshLayout.setOnRefreshListListener(this);
        adapter = new EsfCellAdapter(refreshLayout);
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // Scrolling near the end calls onLoadMore through the RefreshLayout listener.
        recyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(adapter));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==chooseBuildingRequest){
            // Codes 0 to 2 are ignored, and so is -1 (RESULT_OK) because it is not above 2. Any
            // other code above 2 that is not one of the four listed returns 20481 with this
            // screen's current houseVo and never reads data.
            if (resultCode>2) {
                if(resultCode != 20481 && resultCode != 20483 && resultCode!= 1285 && resultCode != 1286){
                    setResult(20481, new Intent().putExtra(extraKey, houseVo));
                    finish();
                }else {
                    // For the four listed codes the chooser's updated house object replaces ours
                    // and is returned under the same code. For example, 1285 from the chooser
                    // makes this screen finish with 1285.
                    houseVo = (EsfAddHouseVo) data.getSerializableExtra(extraKey);
                    if (resultCode == 20481) {
                        setResult(20481, new Intent().putExtra(extraKey, houseVo));
                        finish();
                    } else if (resultCode == 20483) {
                        setResult(20483, new Intent().putExtra(extraKey, houseVo));
                        finish();
                    } else if (resultCode == 1285) {
                        setResult(1285, new Intent().putExtra(extraKey, houseVo));
                        finish();
                    } else if (resultCode == 1286) {
                        setResult(1286, new Intent().putExtra(extraKey, houseVo));
                        finish();
                    }
                }
            }
        }
    }

    protected void setupRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        refreshLayout.setRefreshLayoutEnable(true);
        refreshLayout.setLoadingMoreEnable(true);
        refreshLayout.setContentDragEnable(true);
    }

    @Override
    public void loadData(Object... params) {
        requestData();
    }

    @Override
    public boolean onRefresh() {
        // Setting page 1 makes showCells replace the list instead of appending to it.
        pageNo = 1;
        loadData();
        return true;
    }

    @Override
    public boolean onLoadMore() {
        // Requests the current pageNo, which showCells already moved past the last page shown.
        loadData();
        return true;
    }

    /**
     * Reruns the current page request; LoadingHelper calls it when the user retries after a
     * failure.
     */
    private Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    protected void showCells(List<CellVo> items) {

        try {


            if(adapter!=null) {

                adapter.setKeyword(keyword);

                // On page 1 the data is replaced, and on later pages it is appended. The flag is
                // true only for a full page, which means more may follow. For example, 20 items
                // gives true, while 7 items or a null list gives false.
                if(pageNo==1){
                    if(items!=null && items.size()>=getPageSize()) {
                        adapter.setData(items,true);
                    }else {
                        adapter.setData(items,false);
                    }
                }else {
                    if(items!=null && items.size()>=getPageSize()) {
                        adapter.addData(items,true);
                    } else {
                        adapter.addData(items,false);
                    }
                }

                // Checks the adapter's whole list, not just this page, so an empty later page does
                // not hide rows already shown.
                if(CollectionUtils.isEmpty(adapter.getData())) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // After page 1 is shown pageNo becomes 2, which is what the next onLoadMore
                // requests.
                nextPage();
            }
        }catch (Exception e){
            // Any exception while binding is logged and swallowed, so the screen stays open.
            Log.e("error","errpr",e);
        }
    }

    /**
     * Identifies the most recent request; handleSuccess compares against it.
     */
    private MyUiDataListener currentListener;

    private void requestData() {
        MyUiDataListener myUiDataListener = new MyUiDataListener();
        currentListener = myUiDataListener;
        // Sends the keyword, the 1-based page number and the fixed page size of 20.
        RestfulNetworkManager.getInstance().requestCellList(myUiDataListener, keyword, getCurrentPage(), getPageSize());
    }

    public class MyUiDataListener implements UIDataListener {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(Object tag,String errorNo,String errorMsg) {
            // The reply's tag is cast to the cell list, and the error fields are passed through
            // unchanged.
            handleSuccess((List<CellVo>)tag,errorNo,errorMsg);
        }

        @Override
        public boolean onFailure(Object tag, String errorNo, String errorMsg) {
           return handleFailure((List<CellVo>) tag,errorNo,errorMsg);
        }

        public void handleSuccess(List<CellVo> result,String errorNo,String errorMsg) {
            // Only the reply to the most recent request is shown.
            if (this != currentListener) {
                return;
            }
            // Switches the container from loading to content before the rows are bound.
            loadingHelper.showContent();
            showCells(result);
        }

        /**
         * Unlike success, failure is not checked against currentListener, so a stale request can
         * still show the failure view and its toast.
         */
        public boolean handleFailure(List<CellVo> tag,String errorNo,String errorMsg){
            loadingHelper.setRetryRunnable(retryTask);
            loadingHelper.showFailure();
            showToast(errorMsg);
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            // Stops the load-more footer and passes false to setLoadingComplete.
            refreshLayout.setLoadingComplete(false);
            return false;
        }

        @Override
        public void onFinish(boolean sc) {
            // Both indicators are stopped because the request may have come from either a
            // pull-to-refresh or a load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    public class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only views tagged with a CellVo under R.raw.tag_0 react to a tap.
            if(v.getTag(R.raw.tag_0) instanceof CellVo){
                if(addOwnHouse){
                    CellVo cell = (CellVo)v.getTag(R.raw.tag_0);
                    Intent intent = new Intent();
                    intent.putExtra("cellId", cell.getCellId());
                    intent.putExtra("cellName", cell.getCellName());
                    intent.putExtra("districtName", cell.getDistrictName());
                    setResult(20481,intent);
                    finish();
                }else {

                    CellVo cell = (CellVo) v.getTag(R.raw.tag_0);
                    // A locked cell stores its id and name in houseVo and opens the building
                    // chooser. That screen's outcome comes back through onActivityResult.
                    if(cell.getCellLockStatus()==1){//锁盘
                        Intent intent = new Intent(getActivity(),EsfChooseBuildingActivity.class);
                        houseVo.setCellId((cell.getCellId()));
                        houseVo.setCellName(cell.getCellName());
                        intent.putExtra(extraKey,houseVo);
                        startActivityForResult(intent,chooseBuildingRequest);
                    }else {
                        // An unlocked cell returns 20481 with the updated house object and closes
                        // the screen.
                        Intent intent = new Intent();
                        houseVo.setCellId((cell.getCellId()));
                        houseVo.setCellName(cell.getCellName());
                        intent.putExtra(extraKey,houseVo);
                        setResult(20481,intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Created when the activity is constructed, so it exists before initRecyclerView hands it to
     * the adapter.
     */
    private View.OnClickListener itemClickListener = new ItemClickListener();

    /**
     * Pages are 1-based and start at the first page.
     */
    private int pageNo = 1;

    protected int getCurrentPage() {
        return pageNo;
    }

    protected int getPageSize() {
        // Used both as the request size and as the full-page test in showCells.
        return 20;
    }

    protected int nextPage() {
        // Pre-increment, so it returns the new page number.
        return ++pageNo;
    }
}
