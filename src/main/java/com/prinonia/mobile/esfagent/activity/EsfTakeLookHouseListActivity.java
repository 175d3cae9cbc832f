/*
 * Shows the houses attached to one take-look order and lets the agent add or remove them before
 * saving. afterViews reads the order id from the intent, wires the add button and the list, then
 * loadData fetches the order detail, whose house list becomes the shared houseList shown by
 * mAdapter. Houses picked in EsfChooseHouseActivity arrive in onActivityResult, and long-press
 * deletions edit the adapter data; both set changed. Both back paths go through back(), which uses
 * status and list size to close, confirm deletion, refuse, or post the edited order. finish()
 * sends a local refresh broadcast before closing.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfTakeLookHouseAdapter;
import com.prinonia.mobile.esfagent.adapter.EsfTakeLookHouseSimpleAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.TakeLookDetailVo;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 带看房源列表 
 */
public class EsfTakeLookHouseListActivity extends BaseActivityWithTitle {


    //带看单号id
    public static String EXTRA_GUIDE_ID = "guideid";
    /**
     * Request code for EsfChooseHouseActivity; onActivityResult does not check it and reacts only
     * to RESOULT_CODE_ADD_HOUSE.
     */
    private static final int REQUEST_CODE_ADD_HOUSE = 10009;
    /**
     * Result code the chooser must return, with the picked houses in the "houselist" extra, for
     * them to be merged into houseList.
     */
    public static final int RESOULT_CODE_ADD_HOUSE = 10010;

    private EsfTakeLookHouseSimpleAdapter mAdapter = null;

    private EsfWidgetRedPaddingButton finish;
    private RefreshLayout mRefreshLayout;
    private RecyclerView rv;
    private FrameLayout emptyView;
    /**
     * Order detail from the server. It stays null until a load returns a non-null result, and
     * while it is null back() closes without saving.
     */
    private TakeLookDetailVo takeLookDetailVo = null;
    /**
     * Order id from the intent. It is 0 when the extra is missing, and afterViews then stops
     * before any view or load is set up.
     */
    private long guideId;
    /**
     * Set by additions and long-press deletions. back() posts an edit for a list of 1 to 10 houses
     * only when this is true.
     */
    private boolean changed = false;
    /**
     * Starts as an empty list in initRefereshLayout and is replaced by the server's list only when
     * that list is non-empty. back() posts it as the order's houses.
     */
    private List<HouseDetailVo> houseList;
    private Runnable reloadAction = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_take_look_house_list;
    }

    @Override
    protected void onTitleLeftLayoutClick(View v) {
        back();
    }

    /**
     * 返回前根据带看状态提交房源变更
     */
    private void back() {
        // Without a loaded detail there is nothing to post, so the screen just closes.
        if (takeLookDetailVo == null) {
            getActivity().finish();
            return;
        } else  if ((takeLookDetailVo.getStatus() == 2) || (takeLookDetailVo.getStatus() == 0)) {
            getActivity().finish();
            return;
        } else if (CollectionUtils.isEmpty(houseList)) {
            final CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setTitle("确定移除全部房源，删除带看？");
            dialog.hideContentView();
            dialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            dialog.setRightBtn("确认", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();

                    toShowProgressMsg("数据获取中...");
                    takeLookDetailVo.setGuideEstate(houseList);
                    RetrofitApiManager.postTakeLookEdit(getActivity(), takeLookDetailVo, new EsfNetworkResponseListener<Boolean>()
                    {

                        @Override
                        protected void onFinished() {
                            toCloseProgressMsg();
                        }

                        @Override
                        protected void onSucceeded(Boolean result, int code, String message) {
                            // A false result leaves the screen open with no message, so the user
                            // can try again.
                            if (result) {
                                showToast("带看单删除成功！");
                                getActivity().finish();
                            }
                        }

                        @Override
                        protected void onFailed(int code, String message) {
                           showToast(message);
                        }
                    });

                }
            });
            dialog.show();
        } else if (houseList.size() > 10) {
            showToast("一次带看最多录入10套房源，请择优录入。");
        } else {
            // Only changes made on this screen trigger a save. An untouched list closes with no
            // network call.
            if (changed) {
                takeLookDetailVo.setGuideEstate(houseList);
                toShowProgressMsg("数据获取中...");
                RetrofitApiManager.postTakeLookEdit(getActivity(), takeLookDetailVo, new EsfNetworkResponseListener<Boolean>()
                {

                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();

                    }

                    @Override
                    protected void onSucceeded(Boolean result, int code, String message) {
                        if (result) {
                            toCloseProgressMsg();
                            showToast("带看单更新成功！");
                            getActivity().finish();
                        }
                    }

                    @Override
                    protected void onFailed(int code, String message) {
                        toCloseProgressMsg();
                        showToast(message);

                    }
                });

            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means holding the key triggers back() once. Returning true consumes
        // the key so back() alone decides whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void afterViews() {
        guideId = getIntent().getLongExtra(EXTRA_GUIDE_ID, 0);
        // Any non-positive id leaves the button, list and adapter unset, so nothing is loaded or
        // shown.
        if (guideId <= 0) {
            return;
        }
        finish = (EsfWidgetRedPaddingButton) findViewById(R.id.add_house);
        finish.setText("添加房源");
        finish.setEnabled(true);
        // Hidden until a loaded detail has status 1, the only status in which houses can be added.
        finish.setVisibility(View.GONE);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(EsfTakeLookHouseListActivity.this.getActivity(),
                        EsfChooseHouseActivity.class);
                startActivityForResult(intent,REQUEST_CODE_ADD_HOUSE);
            }
        });

        emptyView = (FrameLayout) findViewById(R.id.layout_empty);
        emptyView.setTag("DRAG");

        setTitleText("带看房源");
        initRefereshLayout();
        loadData();
    }


    /**
     * Pull-to-refresh is turned off, while load-more and content dragging stay on.
     */
    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        refreshLayout.setRefreshLayoutEnable(false);
        refreshLayout.setLoadingMoreEnable(true);
        refreshLayout.setContentDragEnable(true);

    }
    private void initRefereshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);

        pretreatRefreshLayout(mRefreshLayout);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EsfTakeLookHouseSimpleAdapter(this);
        mAdapter.setOnItemClickLitener(new EsfTakeLookHouseAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // The position is looked up in houseList, and houses with an id of 0 or less open
                // nothing.
                if (!CollectionUtils.isEmpty(houseList) && (houseList.get(position) != null) && (houseList.get(position).getHouseId() > 0)) {
                    Intent intent = new Intent(getActivity(), EsfFinalHouseDetailActivity.class);
                    intent.putExtra("houseId", houseList.get(position).getHouseId());
                    EsfTakeLookHouseListActivity activity = EsfTakeLookHouseListActivity.this;
                    // The activity is always a Context, so the VdsAgent branch is the one that
                    // runs.
                    if (!(activity instanceof Context)) {
                        activity.startActivity(intent);
                    } else {
                        VdsAgent.startActivity((Context) activity, intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // Deleting is allowed only when the detail's status is 1, the same status that
                // shows the add button.
                if (takeLookDetailVo.getStatus() != 1) {
                    return;
                }
                // 长按的处理
                final CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle("确认删除该房源？");
                dialog.hideContentView();
                dialog.setRightBtn("确认删除", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Removes the row from the adapter's data and hands that list back to the
                        // adapter to redraw. changed is set so back() posts the shorter list.
                        if (position >= 0) {
                            List<HouseDetailVo> dataList = mAdapter.getData();
                            if (!CollectionUtils.isEmpty(dataList)) {
                                dataList.remove(position);
                                mAdapter.setData(dataList);
                            }
                            dialog.dismiss();
                            changed = true;
                        }

                    }
                });
                dialog.show();

            }
        });

        // A non-null empty list exists before the first load, so picked houses and back() have a
        // list to work on even if the server returns none.
        houseList = new ArrayList<>();

        mAdapter.setData(houseList);
        rv.setAdapter(mAdapter);
    }

    @Override
    public void requestData(Object... params) {
        loadData();
    }

    /**
     * Appends the given houses to houseList, then shows either the empty view or the list,
     * depending on whether the adapter has data.
     */
    protected void onLoadDataSuccess(List<HouseDetailVo> houseList) {
        try {
            if (mAdapter == null) {
                return;
            }

            this.houseList.addAll(houseList);

            if (CollectionUtils.isEmpty(mAdapter.getData())) {
                emptyView.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("error", e.toString(), e);
        }
    }

    private void loadData() {
        toShowProgressMsg("数据获取中...");
        // Fetches the order detail for guideId. The progress message is closed both on success or
        // failure and again in onFinished.
        RetrofitApiManager.requestGetTakeLookDetails(guideId, new EsfNetworkResponseListener<TakeLookDetailVo>() {
            @Override
            protected void onFinished() {
                toCloseProgressMsg();
            }

            @Override
            protected void onSucceeded(TakeLookDetailVo result, int code, String message) {
                toCloseProgressMsg();
                // The add button depends only on status. The detail is kept whenever it loads, so
                // houses added to an empty list with status 1 are still saved by back().
                if (result != null && result.getStatus() == 1) {
                    finish.setVisibility(View.VISIBLE);
                }
                if (result != null) {
                    takeLookDetailVo =  result;
                }
                // The local list is replaced only when the server returns houses, so an empty
                // response keeps any houses already added on this screen.
                if ((result != null) && (!CollectionUtils.isEmpty(result.getGuideEstate()))) {
                    houseList = takeLookDetailVo.getGuideEstate();
                    mAdapter.setData(houseList);
                }

                // Shows the empty view when the adapter has no rows, and the list otherwise.
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    emptyView.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFailed(int code, String message) {
                toCloseProgressMsg();
                showToast(message);

            }
        });
    }

    @Override
    public void finish() {
        // Sent on every close, including every path through back(), so receivers registered for
        // this action can refresh.
        Intent broadcast = new Intent(
                "broadcast_action_refresh_customre_profile");
        LocalBroadcastManager.getInstance(AgentApplication.getAppContext()).sendBroadcast(broadcast);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESOULT_CODE_ADD_HOUSE == resultCode) {
            List<HouseDetailVo> redList = (List<HouseDetailVo>) data.getSerializableExtra("houselist");
            if (!CollectionUtils.isEmpty(redList)) {
                // Set as soon as any house comes back, even if all of them turn out to be
                // duplicates.
                changed = true;
                Log.e("houselist", redList.size() + "");
                List<HouseDetailVo> addList = new ArrayList<>();
                int i = 0;
                // A picked house with a positive id is skipped if houseList already holds that id.
                // Houses with an id of 0 or less, or any house when houseList is empty, are added
                // without a check. Example: houseList ids {5, 7} and picked ids {7, 9, 0} give an
                // addList of {9, 0}.
                while (i < redList.size()) {
                    HouseDetailVo house = redList.get(i);
                    if ((house.getHouseId() > 0) && !CollectionUtils.isEmpty(houseList)) {
                        boolean isExsit = false;
                        int j = 0;
                        for (j = 0; j < houseList.size(); j++) {
                            if (houseList.get(j).getHouseId() == house.getHouseId()) {
                                isExsit = true;
                                break;
                            }
                        }
                        if (!isExsit) {
                            addList.add(house);
                        }
                    } else {
                        addList.add(house);
                    }

                    i++;
                }
                if (!CollectionUtils.isEmpty(addList)) {
                    // Appends the new houses, then resets the adapter so they show at the end of
                    // the list.
                    this.houseList.addAll(addList);
                    mAdapter.setData(this.houseList);
                }
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    emptyView.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
