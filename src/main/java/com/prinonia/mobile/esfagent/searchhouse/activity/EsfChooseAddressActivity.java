/*
 * Shows the addresses of one residential cell and sends a tapped address on to building selection
 * when searching, or into the sale or rent publishing flow. Three static starters pack the cell
 * and a mode number into the Intent. afterViews reads them back, finishes early when either is
 * missing, narrows the search conditions to this one cell id and fetches addresses when needed.
 * The adapter reads cellVo's address list directly, so the request callback stores the result
 * there and refreshes the list. EventBus registration in initViews and unregistration in onDestroy
 * let other screens close this one by posting any of three events.
 */
package com.prinonia.mobile.esfagent.searchhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.event.RecommendHouseEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.CellVo.CellAddress;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.event.JumpToHouseListEvent;
import com.prinonia.mobile.esfagent.house.helper.JumpHouseListHelper;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.publishhouse.EsfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ESF 选择小区地址
 * 搜索房源：地址=>楼栋选择
 * 发布房源：地址=>发布页
 */
public class EsfChooseAddressActivity extends BaseActivityWithTitle {

    /**
     * Mode values sent under EXTRA_SEARCH_TYPE. The mode decides whether the right title button
     * shows, which step hint appears, whether house counts appear, and where a tapped address
     * leads. afterViews treats -1 as a missing mode.
     */
    public static final int TYPE_COMMON_SEARCH = 0;
    public static final int TYPE_PUBLISH_HOUSE_FOR_SALE = 1;
    public static final int TYPE_PUBLISH_HOUSE_FOR_RENT = 2;

    /**
     * The search conditions and the chosen flag use the literal keys "extra_search_vo" and
     * "extra_choose_status", which must match the keys read in afterViews.
     */
    public static final String EXTRA_SEARCH_TYPE = "extra_search_type";
    public static final String EXTRA_CELL_VO = "extra_cell_vo";

    RecyclerView recyclerView;
    AddressAdapter addressAdapter;

    //搜索类型
    int searchType = TYPE_COMMON_SEARCH;

    // 搜索条件，未传入时新建
    EsfHouseListSearchVo searchVo;

    /**
     * HTML prefix holding the cell name, built by setStepsString and then extended with the steps
     * for the current mode.
     */
    String stepsString;

    /**
     * Shared with the adapter and the request callback: onSucceeded replaces its address list, and
     * the adapter reads that list for its row count and bindings.
     */
    CellVo cellVo;
    LoadingHelper loadingHelper;
    /**
     * Passed on unchanged to the cell list jump and to the building screen.
     */
    boolean isChosen = false;

    /**
     * Only this starter passes search conditions and the chosen flag. The publish starters leave
     * them out, so afterViews creates empty conditions and isChosen stays false.
     */
    public static void startActivityInSearch(FragmentActivity activity, CellVo cellVo,
                                             EsfHouseListSearchVo esfHouseListSearchVo, boolean isChosen) {
        Intent intent = new Intent(activity, EsfChooseAddressActivity.class)
                .putExtra(EXTRA_CELL_VO, cellVo)
                .putExtra(EXTRA_SEARCH_TYPE, TYPE_COMMON_SEARCH)
                .putExtra("extra_search_vo", esfHouseListSearchVo)
                .putExtra("extra_choose_status", isChosen);
        // Launches through the GrowingIO VdsAgent wrapper so the screen start is tracked.
        if (activity instanceof Context) {
            VdsAgent.startActivity((Context) activity, intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void startActivityInHousePublish(FragmentActivity activity, CellVo cellVo) {
        Intent intent = new Intent(activity, EsfChooseAddressActivity.class)
                .putExtra(EXTRA_CELL_VO, cellVo)
                .putExtra(EXTRA_SEARCH_TYPE, TYPE_PUBLISH_HOUSE_FOR_SALE);
        if (activity instanceof Context) {
            VdsAgent.startActivity((Context) activity, intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void startActivityInRentalHousePublish(FragmentActivity activity, CellVo cellVo) {
        Intent intent = new Intent(activity, EsfChooseAddressActivity.class)
                .putExtra(EXTRA_CELL_VO, cellVo)
                .putExtra(EXTRA_SEARCH_TYPE, TYPE_PUBLISH_HOUSE_FOR_RENT);
        if (activity instanceof Context) {
            VdsAgent.startActivity((Context) activity, intent);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_search_house_choose_addr;
    }

    @Override
    public void initViews() {
        super.initViews();
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_Obvious");
        // Paired with the unregister call in onDestroy, which still runs when afterViews finishes
        // early because of missing data.
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        addressAdapter = new AddressAdapter();
        recyclerView.setAdapter(addressAdapter);

        // The list button's visibility is set later in afterViews, once the mode is known.
        setRightText("列表展示");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRightTextView.setTextColor(getColor(R.color.esf_new_text_major));
        } else {
            mRightTextView.setTextColor(getResources().getColor(R.color.esf_new_text_major));
        }

        // reload is a field initializer, so it is already set when the constructor finishes,
        // before initViews hands it to LoadingHelper as the retry action.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_container, reload);
    }

    @Override
    public void afterViews() {
        super.afterViews();
        // -1 is the default that marks a missing mode.
        searchType = getIntent().getIntExtra(EXTRA_SEARCH_TYPE, -1);
        cellVo = (CellVo) getIntent().getSerializableExtra(EXTRA_CELL_VO);
        // A cell id must be positive; for example, id 0 shows a toast and finishes. The return
        // keeps later lines from dereferencing a null cellVo.
        if (cellVo == null || cellVo.getCellId() <= 0) {
            showToast("小区信息缺失");
            finish();
            return;
        } else if (searchType == -1) {
            showToast("类型信息缺失");
            finish();
            return;
        }

        searchVo = (EsfHouseListSearchVo) getIntent().getSerializableExtra("extra_search_vo");
        isChosen = getIntent().getBooleanExtra("extra_choose_status", false);
        if (searchType == TYPE_COMMON_SEARCH) {
            setRightVisible(View.VISIBLE);
        } else {
            setRightVisible(View.GONE);
        }


        // The publish starters never send conditions, so those modes always reach this line with a
        // new empty object.
        if (searchVo == null) {
            searchVo = new EsfHouseListSearchVo();
        }

        // Replaces any earlier cell selection; conditions holding cells [5, 9], opened for cell 7,
        // end up holding only [7].
        searchVo.setCellIds(Collections.singletonList(cellVo.getCellId()));

        setTitleText(cellVo.getCellName());

        setStepsString();
        // Search mode always fetches because it needs fresh house counts. Publish modes reuse the
        // passed address list and fetch only when it is null or empty.
        if (searchType == TYPE_COMMON_SEARCH ||
                cellVo.getAddressList() == null || cellVo.getAddressList().size() == 0) {
            requestData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onTitleRightLayoutClick(View v) {
        // The button is hidden in the other modes, and this check guards the click as well.
        if (searchType != TYPE_COMMON_SEARCH) {
            return;
        }

        // 链接到列表
        JumpHouseListHelper.jumpToCellListHouse(EsfHouseListSearchVo.convert(searchVo), cellVo.getCellName(), cellVo, isChosen);
        // Sent so that EventBus subscribers to this event react to the jump. That includes this
        // activity, whose own handler also calls finish.
        EventBus.getDefault().post(new JumpToHouseListEvent());
        finish();
    }

    private void setStepsString() {

        // The cell name in dark text plus a slash. For example, cell "A" in publish mode reads
        // "A/" followed by the grey steps address/building unit/room.
        stepsString = "<font color=\"#212121\">" + cellVo.getCellName() + "/</font>";

        switch (searchType) {
            case TYPE_PUBLISH_HOUSE_FOR_SALE:
            case TYPE_PUBLISH_HOUSE_FOR_RENT:
                ((TextView) findViewById(R.id.tv_following_steps)).setText(Html.fromHtml(stepsString +
                        "<font color=\"#666666\">地址/楼栋单元号/房间号</font>"));
                break;
            // Also covers TYPE_COMMON_SEARCH, whose remaining steps are only address and building.
            default:
                ((TextView) findViewById(R.id.tv_following_steps)).setText(Html.fromHtml(stepsString +
                        "<font color=\"#666666\">地址/楼栋号</font>"));
                break;
        }
    }

    @Override
    public void requestData(Object... objects) {
        super.requestData(objects);
        if (loadingHelper != null) {
            loadingHelper.showLoading();
        }

        // The request is filtered by searchVo, which holds only this cell's id as set in
        // afterViews.
        RetrofitApiManager.getCellAddressListWithOnSaleNumber(searchVo, new EsfNetworkResponseListener<List<CellAddress>>() {
            @Override
            protected void onSucceeded(List<CellAddress> cellAddresses, int code, String msg) {
                // Storing the list on cellVo is what makes the adapter see it;
                // notifyDataSetChanged then rebinds every row.
                cellVo.setAddressList(cellAddresses);
                addressAdapter.notifyDataSetChanged();
                if (loadingHelper != null) {
                    loadingHelper.hide();
                }
            }

            @Override
            protected void onFailed(int code, String msg) {
                showToast(msg);
                if (loadingHelper != null) {
                    // Shows the load-error state, whose retry runs reload and so calls requestData
                    // again.
                    loadingHelper.showLaderr();
                }
            }

            @Override
            protected void onFinished() {

            }
        });
    }


    /**
     * Three overloads share one name, and EventBus picks the handler by event class. The
     * isFinishing check skips a second finish when several events arrive.
     */
    @Subscribe
    public void onCellSelected(CellSelectedEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Subscribe
    public void onCellSelected(JumpToHouseListEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Subscribe
    public void onCellSelected(RecommendHouseEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvAddress;

        public ViewHolder(View view) {
            super(view);
            tvAddress = (TextView) view.findViewById(R.id.tv_content);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Rows whose tag is not a CellAddress are ignored. update sets the tag only
                    // for a non-null address.
                    if (!(v.getTag() instanceof CellAddress)) {
                        return;
                    }
                    CellAddress cellAddress = (CellAddress) v.getTag();
                    // Reads the activity's current mode when the row is tapped.
                    switch (searchType) {
                        case TYPE_PUBLISH_HOUSE_FOR_SALE:
                            //ESF 进入出售房源发布
                            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickAddr");
                            EsfPublishHouseHelper.enterPublishingWithAddress(getActivity(), cellVo, cellAddress, searchVo);
                            break;
                        case TYPE_PUBLISH_HOUSE_FOR_RENT:
                            //RENT 进入出租房源发布
                            ZfPublishHouseHelper.enterPublishingWithAddress(getActivity(), cellVo, cellAddress, searchVo);
                            break;
                        case TYPE_COMMON_SEARCH:
                        default:
                            //ESF 选择楼栋块
                            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickAddr");
                            // Search mode passes the mode, the conditions and the chosen flag on
                            // to the building screen.
                            EsfChooseBuildingActivity.startChooseBuildingActivity(getActivity(), searchType, cellVo, cellAddress, searchVo, isChosen);
                            break;
                    }
                }
            });
        }

        public void update(CellAddress cellAddress) {
            if (cellAddress == null) {
                return;
            }
            itemView.setTag(cellAddress);
            String address = cellAddress.getAddressName();
            // House counts appear only in search mode; an address named "X Road" with a count of
            // 12 shows as "X Road(12套)".
            if (searchType == TYPE_COMMON_SEARCH) {
                address = address + "(" + cellAddress.getHouseCount() + "套)";
            }
            tvAddress.setText(address);
        }
    }


    private class AddressAdapter extends RecyclerView.Adapter<ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.esf_item_search_house_choose, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Relies on getItemCount returning 0 while the list is null, so binding only happens
            // once a list exists.
            holder.update(cellVo.getAddressList().get(position));
        }

        @Override
        public int getItemCount() {
            // Shows zero rows until a list is either passed in or loaded.
            return cellVo != null && cellVo.getAddressList() != null ? cellVo.getAddressList().size() : 0;
        }
    }

    @Override
    public void onBackPressed() {
        // The analytics event is sent after the default back handling has run.
        super.onBackPressed();
        //返回
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_Return");
    }

    /**
     * Retry action for the load-error state, which simply repeats the address request.
     */
    Runnable reload = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };
}
