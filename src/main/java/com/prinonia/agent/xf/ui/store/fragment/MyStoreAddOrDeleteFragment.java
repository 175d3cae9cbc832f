/*
 * Lets the user pick properties to add to or remove from their store, in one of four modes read
 * from the hosting activity's intent: even values add and odd values delete, 0–1 mean new-home
 * projects, and 2–3 mean second-hand listings. The mode sets the title, hints, search request
 * type, which presenter call loads the list and which call submits. Typing in the search box or
 * picking a city refreshes the list through toLoad and toSearchProperty. Tapping rows toggles them
 * in a selection list for the current category, and confirming the dialog sends those selections
 * through addProperty or deleteProperty. loadSuccess handles flag 1 as a page of properties and
 * any other flag as a finished submit, which closes the activity.
 */
package com.prinonia.agent.xf.ui.store.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.MyStoreRequest;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStoreEsfHouseId;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.logic.store.IStoreContract;
import com.prinonia.agent.xf.logic.store.StoreModel;
import com.prinonia.agent.xf.logic.store.StorePresenter;
import com.prinonia.agent.xf.store.event.ShopAddHouseEvent;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment;
import com.prinonia.agent.xf.ui.base.recyclerview.OnContentItemClickListener;
import com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity;
import com.prinonia.agent.xf.ui.store.NewStoreAddOrDeleteActivity;
import com.prinonia.agent.xf.ui.store.adapter.NewStoreAddOrDeleteAdapter;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:添加或删除新房和二手房
 */
public class MyStoreAddOrDeleteFragment extends BaseRecyclerFragment<StorePresenter, StoreModel, NewStoreAddOrDeleteAdapter, MyStorePropertyEntity> implements OnContentItemClickListener, IStoreContract.View {
    /**
     * Request code passed to the city picker and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 1;
    /**
     * City sent with every search; initViewValue sets it from the global city, and the picker
     * result replaces it.
     */
    private int cityId;
    private String cityName = "";
    private UserSpManager userSpManager;
    /**
     * From the CAN_CHECK_CITY extra; when true the city selector is shown and clickable, otherwise
     * it is made invisible.
     */
    private boolean canCheckCity = false;
    /**
     * Current search text, updated on every edit and sent as the request keyword; it starts empty,
     * so the first load has no filter.
     */
    private String searchKey = "";
    /**
     * Mode from the intent, 0 if absent. Parity picks the action and value / 2 picks the category:
     * for example, 3 gives 3 % 2 = 1 (delete) and 3 / 2 = 1 (second-hand).
     */
    private int action_type = 0;

    /**
     * Bound as optional, so it may be null; each show* method checks it before touching the
     * layout.
     */
    @Nullable
    @BindView(R.id.loading)
    FrameLayout loading;

    @BindView(R.id.pbLoading)
    View pbLoading;

    @BindView(R.id.loadFailed)
    View loadFailed;

    @BindView(R.id.noData)
    View loadEmpty;
    @BindView(R.id.left)
    RelativeLayout rl_left;

    @BindView(R.id.rooftop_view)
    View roofView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btn_submit)
    TextView btn_submit;

    @BindView(R.id.ll_header)
    LinearLayout ll_header;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.noData_text)
    TextView noData_text;

    @BindView(R.id.select_city)
    TextView select_city;
    /**
     * Selections made in new-home modes; onContentItemClick only fills it when action_type / 2 is
     * 0.
     */
    private List<MyStorePropertyEntity> selectNewHouse;
    /**
     * Selections made in second-hand modes (action_type 2 or 3).
     */
    private List<MyStorePropertyEntity> selectSecondHouse;
    /**
     * Ids handed to the adapter to mark selected rows, rebuilt from the current category's list
     * after every toggle.
     */
    private List<Integer> selectHouseIds;
    @Override
    protected void initTitle() {
        super.initTitle();
        // Placeholder; initViewValue overwrites the title with the mode-specific text.
        tvTitle.setText("标题");
        rl_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        if (getActivity().getIntent() != null) {
            action_type = getActivity().getIntent().getIntExtra(NewStoreAddOrDeleteActivity.ACTION_TYPE, 0);
            canCheckCity = getActivity().getIntent().getBooleanExtra(NewStoreAddOrDeleteActivity.CAN_CHECK_CITY, false);
        }
        selectNewHouse = new ArrayList<>();
        selectSecondHouse = new ArrayList<>();
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        SystemStatusManager.handleSystemStatus(getActivity(), roofView);
        SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());
        StringBuilder stringBuilder = new StringBuilder("");
        // Pull-to-refresh is off; loads come from search edits, city changes and the reload button
        // instead.
        swipeRefreshLayout.setEnabled(false);
        //0添加新房，1删除新房，2添加二手房，3删除二手房
        if (action_type % 2 == 0) {
            btn_submit.setText("确定添加");
            stringBuilder.append("添加");
        } else {
            btn_submit.setText("确定删除");
            stringBuilder.append("删除");
            ll_header.setVisibility(View.GONE);
        }
        // Only modes 2 and 3 give a quotient above 0, so they get second-hand wording and lose the
        // tip.
        if (action_type / 2 > 0) {
            stringBuilder.append("房源");
            et_search.setHint("请输入小区名或房源编号");
            tv_tip.setVisibility(View.GONE);
            noData_text.setText("暂无房源");
        } else {
            stringBuilder.append("楼盘");
            et_search.setHint("请输入楼盘名称");
            noData_text.setText("");
        }
        tvTitle.setText(stringBuilder.toString());
        // One analytics event per mode; a value outside 0–3 logs nothing here.
        switch (action_type) {
            case 0:
                FddEvent.onEvent("多多小店_添加新房");
                EventLog.onEvent(getActivity(), "多多小店_添加新房");
                break;
            case 1:
                FddEvent.onEvent("多多小店_删除新房");
                EventLog.onEvent(getActivity(), "多多小店_删除新房");

                break;
            case 2:
                FddEvent.onEvent("多多小店_添加二手房");
                EventLog.onEvent(getActivity(), "多多小店_添加二手房");

                break;
            case 3:
                FddEvent.onEvent("多多小店_删除二手房");
                EventLog.onEvent(getActivity(), "多多小店_删除二手房");

                break;
        }
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, stores the text and refreshes; the
                // search event is logged only for non-empty text.
                searchKey = s.toString();
                if (!TextUtils.isEmpty(s.toString())) {
                    if (action_type / 2 > 0) {
                        FddEvent.onEvent("添加二手房_搜索");
                        EventLog.onEvent(getActivity(), "添加二手房_搜索");
                    }else{
                        FddEvent.onEvent("添加新房_搜索");
                        EventLog.onEvent(getActivity(), "添加新房_搜索");
                    }
                }
                onRefresh();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String dialogTitle = "确认添加?";
                if (action_type % 2 != 0) {
                    dialogTitle = "确认删除?";
                }
                // Confirmation dialog whose positive button runs doSubmit; its text follows the
                // mode's parity.
                final AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(getActivity())
                        .setMessage(dialogTitle)
                        .setPositiveButton("确认", -2143975, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                doSubmit();
                            }
                        }).setNegativeButton("取消", -8355712, null).create();
                //show dialog
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Shows the dialog through VdsAgent when it is a DialogFragment, and otherwise
                // through its own show method.
                if (!((Object) alertDialogFragment instanceof DialogFragment)) {
                    alertDialogFragment.show(fm, "");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fm, "");
                }
            }
        });
        // userSpManager is set in onAttach, which must have run before this point; the stored long
        // city id is narrowed to int.
        cityId = (int) userSpManager.getGlobalCityId();
        cityName = userSpManager.getGlobalCityName();
        if (canCheckCity) {
            select_city.setVisibility(View.VISIBLE);
            select_city.setText(cityName);
            select_city.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ACT_SelectCityActivity.toHere(MyStoreAddOrDeleteFragment.this,REQUEST_CODE_SELECT_CITY);
                }
            });
        } else {
            select_city.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passes both selection lists, but only the list for the current category can be non-empty,
     * because taps fill one list per category. Parity then chooses between the add and delete
     * requests.
     */
    public void doSubmit() {
        if (action_type / 2 > 0) {
            FddEvent.onEvent("添加二手房_确认");
            EventLog.onEvent(getActivity(), "添加二手房_确认");
        } else {
            FddEvent.onEvent("添加新房_确认");
            EventLog.onEvent(getActivity(), "添加新房_确认");
        }

        if (action_type % 2 == 0) {
            addProperty(getHouseIdList(selectNewHouse), getSecondHouseIdList(selectSecondHouse));
        }else{
            deleteProperty(getHouseIdList(selectNewHouse), getSecondHouseIdList(selectSecondHouse));
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.new_store_add_fragment_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken from the application context so it is ready before initViewValue reads the global
        // city.
        userSpManager = UserSpManager.getInstance(AppXfContext.get());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null result data replaces the city; a missing
        // cityId extra becomes 0. The list then reloads for the new city.
        if (requestCode == REQUEST_CODE_SELECT_CITY && data != null) {
            cityId = (int) data.getLongExtra("cityId", 0);
            cityName = data.getStringExtra("cityName");
            select_city.setText(cityName);
            onRefresh();
        }

    }
    @Override
    protected NewStoreAddOrDeleteAdapter constructListAdapter() {
        mAdapter = new NewStoreAddOrDeleteAdapter(getActivity());
        mAdapter.setOnContentItemClickListener(this);
        // The adapter receives the category only: 0 for new homes, 1 for second-hand.
        mAdapter.setAction_type(action_type / 2);
        return mAdapter;
    }

    @Override
    protected void toLoad(int pageIndex, int flag) {
        // Stores the load type so notifyDataSetChanged knows whether to replace or append; a
        // refresh first shows the loading layout.
        this.loadType = flag;
        if (loadType == loadType_refresh) {
            showLoadingLayout();
        }
        toSearchProperty(pageIndex,searchKey);
    }
    private void toSearchProperty(int pageIndex,String keyWord) {
        MyStoreRequest request = new MyStoreRequest();
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageNo = pageIndex;
        pageInfo.pageSize = getPageSize();
        request.agentId = getAgentId().intValue();
        // Maps the category to the request type: modes 0–1 give 1 and modes 2–3 give 2 (for
        // example, 3 / 2 + 1 = 2). Add modes then call getMyStoreAddList and delete modes call
        // getMyStoreAttentionListOne.
        request.type = action_type / 2 + 1;
        request.pageInfo = pageInfo;
        request.cityId = cityId;
        request.keyword=keyWord;
        if (action_type % 2 == 0) {
            mPresenter.getMyStoreAddList(request);
        }else{

            mPresenter.getMyStoreAttentionListOne(request);
        }

    }
    @Override
    public void onContentItemClick(int pos) {
        MyStorePropertyEntity myStorePropertyEntity = mAdapter.getList().get(pos);
        // Rows with isAdd == 1 can't be selected. Tapping a selected row again removes it;
        // contains and remove rely on the entity's equality.
        if (myStorePropertyEntity.isAdd == 1)
            return;
        //选中楼盘
        if (action_type / 2 > 0) {
            if (selectSecondHouse.contains(myStorePropertyEntity)) {
                selectSecondHouse.remove(myStorePropertyEntity);
            } else {
                selectSecondHouse.add(myStorePropertyEntity);
            }
            selectHouseIds = getHouseIdList(selectSecondHouse);
        } else {
            if (selectNewHouse.contains(myStorePropertyEntity)) {
                selectNewHouse.remove(myStorePropertyEntity);
            } else {
                selectNewHouse.add(myStorePropertyEntity);
            }
            selectHouseIds = getHouseIdList(selectNewHouse);
        }
        // Pushes the refreshed id list so the adapter can mark the chosen rows.
        mAdapter.setSelectHouseIds(selectHouseIds);
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    public void loadStoreShareContentSuccess(List<ShareContentEntity> dataList) {

    }


    @Override
    public void loadSuccess(Object data, int flag) {
        // Any success first switches to the content layout. A first page (pageIndex 0) with null
        // or empty data shows the empty layout and clears the adapter instead.
        showContent();
        if (flag == 1) {
            if (data == null || !(data instanceof MyStorePropertyListEntity)) {
                return;
            }
            if (pageIndex == 0) {
                MyStorePropertyListEntity myStoreAttentionPropertyListEntity = (MyStorePropertyListEntity) data;
                if (myStoreAttentionPropertyListEntity.pageData == null || myStoreAttentionPropertyListEntity.pageData.size() == 0) {
                    showLoadEmptyLayout();
                    notifyDataSetChanged(null);
                    return;
                }
            }

            MyStorePropertyListEntity myStoreAttentionPropertyListEntity = (MyStorePropertyListEntity) data;
            // On later pages a null pageData is passed on as an empty list, so the adapter never
            // receives null there.
            notifyDataSetChanged(myStoreAttentionPropertyListEntity.pageData == null ? new ArrayList<MyStorePropertyEntity>() : myStoreAttentionPropertyListEntity.pageData);
        } else {
            // After a submit, only adding posts ShopAddHouseEvent for other subscribers; both
            // cases toast and then finish the activity if it is still attached.
            if (action_type % 2 == 0) {
                toShowToast("添加成功");
                EventBus.getDefault().post(new ShopAddHouseEvent());
            } else {
                toShowToast("删除成功");
            }
            if(getActivity()!=null){
                getActivity().finish();
            }
        }
    }

    @Override
    public void notifyDataSetChanged(List<MyStorePropertyEntity> dataList) {
        // Returns early once the views are gone. A null or short page (for example, 7 items with a
        // page size of 10) turns off further loading, and nothing here turns it back on.
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }
        if (dataList == null || dataList.size() < getPageSize()) {
            canLoadMore = false;
        }
        // A refresh replaces the list and stops the spinner; any other load type appends.
        if (loadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(dataList);
        } else {
            mAdapter.addList(dataList);
        }
        mAdapter.notifyDataSetChangedDelay();
    }

    /**
     * Narrows each houseId to int; null or empty input gives an empty list.
     */
    private List<Integer> getHouseIdList(List<MyStorePropertyEntity> houseList) {
        List<Integer> houseIds = new ArrayList<>();
        if (houseList != null && houseList.size() > 0) {
            for (MyStorePropertyEntity entity : houseList) {
                houseIds.add((int) entity.houseId);
            }
        }
        return houseIds;
    }

    /**
     * Keeps both ids of each second-hand listing, copying houseId into cpHouseId and saasHouseId
     * unchanged.
     */
    private List<MyStoreEsfHouseId> getSecondHouseIdList(List<MyStorePropertyEntity> houseList) {
        List<MyStoreEsfHouseId> houseIds = new ArrayList<>();
        if (houseList != null && houseList.size() > 0) {
            for (MyStorePropertyEntity entity : houseList) {
                MyStoreEsfHouseId ids = new MyStoreEsfHouseId();
                ids.cpHouseId = entity.houseId;
                ids.saasHouseId = entity.saasHouseId;
                houseIds.add(ids);
            }
        }
        return houseIds;
    }

    private void addProperty( List<Integer> houseIds,  List<MyStoreEsfHouseId> esfHouseIds) {
        MyStoreRequest request = new MyStoreRequest();
        request.agentId = getAgentId().intValue();
        request.newHouseIds = houseIds;
        request.esfHouseIds = esfHouseIds;

        // Sends only when at least one id is present; otherwise it toasts a prompt worded for the
        // current category.
        if ((houseIds!=null && houseIds.size()>0) || (esfHouseIds!=null && esfHouseIds.size()>0)) {
            mPresenter.getMyStoreAddProperty(request);
        }else{
            if (action_type / 2 > 0) {
                toShowToast("至少选择一个房源");
            } else {
                toShowToast("至少选择一个楼盘");
            }
        }
    }
    private void deleteProperty( List<Integer> houseIds,  List<MyStoreEsfHouseId> esfHouseIds) {
        MyStoreRequest request = new MyStoreRequest();
        request.agentId = getAgentId().intValue();
        request.newHouseIds = houseIds;
        request.esfHouseIds = esfHouseIds;

        // Same check as in addProperty, but it calls the delete request.
        if ((houseIds!=null && houseIds.size()>0) || (esfHouseIds!=null && esfHouseIds.size()>0)) {
            mPresenter.getMyStoreDeleteProperty(request);
        }else{
            if (action_type / 2 > 0) {
                toShowToast("至少选择一个房源");
            } else {
                toShowToast("至少选择一个楼盘");
            }
        }
    }

    /**
     * 显示加载为空
     */
    private void showLoadEmptyLayout() {
        if (loading == null || loadFailed == null)
            return;
        // The list stays visible alongside the empty view; loadEmpty itself is not null-checked.
        recyclerView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.VISIBLE);
        closeLoadingAnim();
    }

    /**
     * 显示加载布局
     */
    private void showLoadingLayout() {
        if (loading == null || loadFailed == null)
            return;
        // Hides the list while the spinner runs.
        recyclerView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        startLoadingAnim();
    }

    /**
     * 显示内容布局
     */
    private void showContent() {
        if (loading == null || loadFailed == null)
            return;
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
    }

    /**
     * 显示加载失败布局
     */
    private void showPageLoadFailed() {
        if (loading == null || loadFailed == null)
            return;
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.VISIBLE);
        loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
        // Attaches the reload handler each time the failure layout is shown.
        initViewLoadFailed();
    }

    /**
     * 加载失败界面
     */
    private void initViewLoadFailed() {
        if (loadFailed == null) {
            return;
        }
        View btnReLoad = loadFailed.findViewById(R.id.btnReLoad);
        if (btnReLoad != null) {
            btnReLoad.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    // Shows the loading layout before reloading the first page.
                    showLoadingLayout();
                    onRefresh();

                }
            });
        }
    }

    /**
     * 关闭加载动画
     */
    private void closeLoadingAnim() {
        if (pbLoading != null) {
            // pbLoading must be an ImageView here, or the cast throws ClassCastException.
            ImageView imageView = (ImageView) pbLoading;

            Drawable drawable = imageView.getDrawable();
            // Stops only frame animations; the view is hidden either way.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }

            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 开启加载动画
     */
    private void startLoadingAnim() {
        if (pbLoading != null) {
            // Sets the spinner image and starts the rotate animation loaded from resources.
            pbLoading.requestFocus();
            ImageView imageView = (ImageView) pbLoading;
            imageView.setImageResource(R.drawable.loadingbg2);
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
            imageView.startAnimation(operatingAnim);
            pbLoading.setVisibility(View.VISIBLE);
        }

    }
}
