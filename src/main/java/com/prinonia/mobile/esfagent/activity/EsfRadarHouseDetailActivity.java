/*
 * Fetches one house by the id from the launching intent and shows it as a vertical stack of
 * single-view sections in a virtual-layout list. requestData loads the record, stores it in
 * esfFinalHouseDetailVo, then clears adapterList and refills it by calling the section builders in
 * a fixed order before handing the list to delegateAdapter. Pull-to-refresh, EventBus events and
 * results from the follow-record route all lead back into requestData. The bottom button, the
 * report dialogs and the benefit-section clicks read the last fetched record, so they depend on a
 * fetch having succeeded, while the title-bar menu works from houseId alone.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.mobile.router.RouterManager;
import com.quavanor.mobile.router.RouterTask;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.EsfHouseClueAgents;
import com.prinonia.agent.xf.entity.pojo.EsfRadarFeed;
import com.prinonia.agent.xf.entity.pojo.HouseServiceAgents;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.entity.HouseEditVo;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.cache.EsfCache;
import com.prinonia.mobile.esfagent.databinding.EsfHouseDetailBenefitInfoBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailAgendBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailCommentItemNewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailDynamicItemBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailItemHeadBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarhouseDetailBinding;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.CommonImageVo;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.event.AgentCommentRefreshEvent;
import com.prinonia.mobile.esfagent.event.UpdataHouseInfoEvent;
import com.prinonia.mobile.esfagent.helper.PublicHouseClaimHelper;
import com.prinonia.mobile.esfagent.house.activity.EsfHouseAgentListActivity;
import com.prinonia.mobile.esfagent.house.helper.ClaimCallbackHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseIntroductionActivity;
import com.prinonia.mobile.esfagent.sdk.EsfRouterManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.DateUtil;
import com.prinonia.mobile.esfagent.utils.ViewUtils;
import com.prinonia.mobile.esfagent.viewmodel.CommentListNewViewModel;
import com.prinonia.mobile.esfagent.viewmodel.DynamicListViewModel;
import com.prinonia.mobile.esfagent.viewmodel.DynamicViewModel;
import com.prinonia.mobile.esfagent.viewmodel.ESFHouseDetailCommentListItemVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseBenefitInfoVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfNetworkVMListener;
import com.prinonia.mobile.esfagent.viewmodel.EsfRadarHouseDetailsViewModel;
import com.prinonia.mobile.esfagent.viewmodel.EsfRadarHouseInfoViewModel;
import com.prinonia.mobile.esfagent.viewmodel.HouseImageViewModel;
import com.prinonia.mobile.esfagent.viewmodel.HouseRadarAgendListViewModel;
import com.prinonia.mobile.esfagent.viewmodel.HouseRadarAgendViewModel;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.EsfLabelTextView;
import com.prinonia.mobile.esfagent.widget.FloatLayout;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the refresh callback type; onRefresh reloads the page, and afterViews also
 * installs its own listener on the refresh layout that calls the same requestData.
 */
public class EsfRadarHouseDetailActivity extends BaseActivityWithTitle implements SwipeRefreshLayout.OnRefreshListener {
    private EsfRadarhouseDetailBinding binding;
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/activity/EsfRadarHouseDetailActivity";

    /**
     * Ordered list of sections given to delegateAdapter. It is created empty by initAdapter and
     * cleared and refilled on each successful fetch, so a builder that skips its add drops that
     * section from the page until the next fetch.
     */
    List<DelegateAdapter.Adapter> adapterList;

    DelegateAdapter delegateAdapter;
    /**
     * Each section adapter field is replaced by a fresh anonymous SingleViewAdapter whenever its
     * builder runs, which is once per successful fetch.
     */
    SingleViewAdapter houseBaseInfoAdapter;
    SingleViewAdapter houseCommentAdapter;
    SingleViewAdapter houseAgentAdapter;
    SingleViewAdapter houseDynamicAdapter;
    SingleViewAdapter houseHeadAdapter;
    SingleViewAdapter houseBenefitInfoAdapter;
    /**
     * Read from the "houseId" extra with 0 when absent; used as the fetch key, the push key in the
     * title menu and the argument for several routes.
     */
    long houseId;
    /**
     * Report reason code chosen in reportDialog; it is rewritten on each submit just before the
     * report request is sent.
     */
    int type;
    /**
     * Page-level view model bound to the root layout; only initViews assigns it, and onCreate,
     * initAdapter and requestData all dereference it.
     */
    private EsfRadarHouseDetailsViewModel viewMode;
    /**
     * These binding fields are reassigned each time their section binds a row view, so they hold
     * the most recently bound row, not one fixed row.
     */
    EsfRadarDetailItemHeadBinding esfRadarDetailItemHeadBinding;
    EsfRadarDetailCommentItemNewBinding esfRadarDetailCommentItemBinding;
    EsfRadarDetailDynamicItemBinding esfRadarDetailDynamicItemBinding;
    EsfHouseDetailBenefitInfoBinding esfHouseDetailBenefitInfoBinding;
    EsfRadarDetailAgendBinding esfRadarDetailAgendBinding;

    EsfRadarHouseInfoViewModel esfRadarHouseInfoViewModel;
    HouseRadarAgendListViewModel houseRadarAgendListViewModel;
    DynamicListViewModel dynamicListViewModel;
    CommentListNewViewModel commentListViewModel;
    EsfHouseBenefitInfoVM esfHouseBenefitInfoVM;

    /**
     * Null until the first successful fetch, and replaced on every later success; button-type-3
     * responses never reach it because that path leaves the page first.
     */
    private EsfFinalHouseDetailVo esfFinalHouseDetailVo;
    /**
     * Fixed web page opened, with an empty title, by the header's HTML5 click listener.
     */
    private String htmlUrl = "http://v.xiumi.us/board/v5/2A7lM/63720153";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything after this call dereferences viewMode, which is only assigned in initViews,
        // so initViews must have run by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Created before the fetch so the claim path of the bottom button has a helper as soon as
        // a record is loaded.
        claimHelper = new PublicHouseClaimHelper(this);
        houseId = getIntent().getLongExtra("houseId", 0);
        // Starts the asynchronous fetch; the sections appear only after its success callback
        // rebuilds adapterList.
        requestData();

        // Replaces the empty placeholder listener that initViews set. Clicks before a record has
        // loaded are ignored by the null check; button type 1 opens the claim dialog, any other
        // type opens the prefilled publish form.
        viewMode.setBottomClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (esfFinalHouseDetailVo != null) {
                    if (esfFinalHouseDetailVo.getHouseDetail().getButtonType() == 1) {
                        if (claimHelper != null && esfFinalHouseDetailVo != null) {
                            HouseDetailVo houseDetail = esfFinalHouseDetailVo.getHouseDetail();
                            // The first runnable logs a cancel-claim event and the second a
                            // confirm-claim event; setButtonCallback receives them before the
                            // dialog is shown so the dialog's buttons can trigger them.
                            claimHelper.setButtonCallback(new Runnable() {
                                @Override
                                public void run() {
                                    AnalysisUtil.onEvent("多多公盘列表_取消认领");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    AnalysisUtil.onEvent("多多公盘列表_确认认领");
                                }
                            });
                            // mClaimCallback is handed this house by update; its run method opens
                            // the final detail page for getSassHouseId and then finishes this
                            // activity.
                            claimHelper.showClaimDialog(houseDetail, mClaimCallback.update(houseDetail));
                            HashMap<String,String > keyValue = new HashMap<>();
                            // Builds event parameters from the cached right info: type is "2" when
                            // the cached type is 20 and "1" otherwise. Because flag can only be 1
                            // or 2 here, free_count is added whenever the cached info exists.
                            if (EsfCache.getAgentMealRightInfo() != null) {
                                int flag = 1;
                                if (EsfCache.getAgentMealRightInfo().getType() == 20) {
                                    flag = 2;
                                }
                                keyValue.put("type", String.valueOf(flag));
                                if (flag != 20) {
                                    keyValue.put("free_count", String.valueOf(EsfCache.getAgentMealRightInfo().getFreeClaimLeftCnt()));
                                }
                            }
                        }
                    } else {
                        // Every button type other than 1 sends the agent to fill in missing
                        // details and publish.
                        toPublishHouse();
                    }
                }
            }
        });
        // Logs the page-entry event once per activity creation, not per refresh.
        AnalysisUtil.onEvent("ESF_V9_7_ESF_Event_RadarHouseDeatil_Enter");
        // Swaps the placeholder popup for the inflated menu so the title-bar handler set in
        // afterViews shows the real items.
        setTitleRight();
    }

    /**
     * Copies the current record's fields one by one into a new EsfAddHouseVo and opens the publish
     * introduction screen with it and the cell lock status. It dereferences esfFinalHouseDetailVo
     * directly, so it must only be reached after a successful fetch.
     */
    private void toPublishHouse() {
        AnalysisUtil.onEvent("ESF_V9_7_ESF_Event_RadarHouseDetail_Click_Supplement");
        EsfAddHouseVo esfAddHouseVo = new EsfAddHouseVo();
        esfAddHouseVo.setCellName(esfFinalHouseDetailVo.getHouseDetail().getCellName());
        esfAddHouseVo.setCellId(esfFinalHouseDetailVo.getHouseDetail().getCellId());
        esfAddHouseVo.setAddressId(esfFinalHouseDetailVo.getHouseDetail().getAddressId());
        esfAddHouseVo.setAddressName(esfFinalHouseDetailVo.getHouseDetail().getCellAddress());
        esfAddHouseVo.setDecoration(esfFinalHouseDetailVo.getHouseDetail().getDecoration());
        esfAddHouseVo.setHasElevator(esfFinalHouseDetailVo.getHouseDetail().getHasElevator());
        esfAddHouseVo.setHasHeating(esfFinalHouseDetailVo.getHouseDetail().getHasHeating());
        esfAddHouseVo.setHasParkingLot(esfFinalHouseDetailVo.getHouseDetail().getHasParkingLot());
        esfAddHouseVo.setHasTenant(esfFinalHouseDetailVo.getHouseDetail().getHasTenant());
        esfAddHouseVo.setHouseType(esfFinalHouseDetailVo.getHouseDetail().getHouseType());
        esfAddHouseVo.setInfoSource(esfFinalHouseDetailVo.getHouseDetail().getInfoSource());
        esfAddHouseVo.setIsOnlyHouse(esfFinalHouseDetailVo.getHouseDetail().getOnly());
        esfAddHouseVo.setPropertyType(esfFinalHouseDetailVo.getHouseDetail().getPropertyType());

        // The record's face value feeds the form's direction and its property right year feeds the
        // property year; the names differ between the two models.
        esfAddHouseVo.setDirection(esfFinalHouseDetailVo.getHouseDetail().getFaceValue());
        esfAddHouseVo.setPropertyYear(esfFinalHouseDetailVo.getHouseDetail().getPropertyRightYear());

        esfAddHouseVo.setNetworkEstateId(esfFinalHouseDetailVo.getHouseDetail().getNetworkEstateId());

        // Converts the years held into the form's code: 2 becomes 2, 5 becomes 3, and anything
        // else, such as 0 or 3, becomes 1. The same three buckets drive the text in geTearsString.
        if (esfFinalHouseDetailVo.getHouseDetail().getYears() == 2) {
            esfAddHouseVo.setPropertyYears(2);
        } else if (esfFinalHouseDetailVo.getHouseDetail().getYears() == 5) {
            esfAddHouseVo.setPropertyYears(3);
        } else {
            esfAddHouseVo.setPropertyYears(1);
        }

        esfAddHouseVo.setShi(esfFinalHouseDetailVo.getHouseDetail().getShi());
        esfAddHouseVo.setPrice(esfFinalHouseDetailVo.getHouseDetail().getPrice());
        esfAddHouseVo.setArea(esfFinalHouseDetailVo.getHouseDetail().getArea());
        esfAddHouseVo.setTing(esfFinalHouseDetailVo.getHouseDetail().getTing());
        esfAddHouseVo.setWei(esfFinalHouseDetailVo.getHouseDetail().getWei());
        // The build year is copied only when non-empty, with 年 appended to whatever text the
        // record holds; an empty value leaves the form's building year unset.
        if (!TextUtils.isEmpty(esfFinalHouseDetailVo.getHouseDetail().getBuildYearTime())) {
            esfAddHouseVo.setBuildingYear(esfFinalHouseDetailVo.getHouseDetail().getBuildYearTime() + "年");
        }

        if(esfAddHouseVo == null){
            Toast.makeText(getActivity(), "没有小区信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The lock status travels as a separate argument rather than inside the form object.
        PublishHouseIntroductionActivity.launch(getActivity(), esfAddHouseVo,esfFinalHouseDetailVo.getHouseDetail().getCellLockStatus());
    }

    /**
     * Registers this activity on the default EventBus before binding views; onDestroy unregisters
     * it, and both subscriber methods below rely on this registration.
     */
    @Override
    public void initViews() {

        EventBus.getDefault().register(this);

        // Binds the already-inflated content view instead of inflating again, so getContentView
        // must be the esf_radarhouse_detail layout that EsfRadarhouseDetailBinding is generated
        // from.
        binding = DataBindingUtil.bind(getContentView());
        viewMode = new EsfRadarHouseDetailsViewModel(this, binding);
        // The report dialog opens only when a record is loaded and its cpHouseId is positive; a
        // cpHouseId of 0 makes the tap do nothing.
        viewMode.setReportClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (esfFinalHouseDetailVo != null && esfFinalHouseDetailVo.getHouseDetail().getCpHouseId() > 0) {
                    reportDialog();
                }

            }
        });

        // Empty placeholder so the button has a listener before onCreate installs the real one.
        viewMode.setBottomClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Exposes viewMode to the layout's binding expressions under the name house.
        binding.setHouse(viewMode);
    }


    @Override
    public void afterViews() {
        // Must run before any fetch result arrives, because the success callback clears
        // adapterList and calls delegateAdapter, which are both null until initAdapter creates
        // them.
        initAdapter();
        binding.fddHouseDetailTopbar.findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Pull-to-refresh reloads the whole record; requestData's onFinished turns the spinner off
        // whether the call succeeded or failed.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                requestData();
            }
        });
        ((TextView) binding.fddHouseDetailTopbar.findViewById(R.id.tv_center_title)).setText("房源详情");
        ((ImageView) binding.fddHouseDetailTopbar.findViewById(R.id.iv_right_button)).setImageResource(R.mipmap.esf_house_more);
        binding.fddHouseDetailTopbar.findViewById(R.id.iv_right_button).setVisibility(View.VISIBLE);
        binding.fddHouseDetailTopbar.findViewById(R.id.ll_right).setVisibility(View.VISIBLE);
        // When the menu is already open a tap dismisses it; otherwise it is shown centred over the
        // tapped view's window.
        binding.fddHouseDetailTopbar.findViewById(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopwin.isShowing()) {
                    menuPopwin.dismiss();
                } else {
                    menuPopwin.showAtLocation(v, Gravity.CENTER, 0, 0);
                }
                menuPopwin.showAsDropDown(v, AndroidUtils.dip2px(EsfRadarHouseDetailActivity.this,57), 0);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // The data-binding class EsfRadarhouseDetailBinding used in initViews is generated from
        // this layout.
        return R.layout.esf_radarhouse_detail;
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    /**
     * Starts as an empty PopupWindow so the title-bar handler has a non-null object; setTitleRight
     * replaces it with the inflated menu.
     */
    PopupWindow menuPopwin = new PopupWindow();

    /**
     * Inflates the menu as a full-screen popup: tapping the background dismisses it, and the push
     * item first asks the server whether this house is already in the agent's list before pushing
     * it.
     */
    private void setTitleRight() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.view_whole_netword_house_menu, null);
        menuPopwin = new PopupWindow(menuView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        menuView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopwin.isShowing()) {
                    menuPopwin.dismiss();
                }
            }
        });
        menuView.findViewById(R.id.tv_tuifang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopwin.isShowing()) {
                    menuPopwin.dismiss();
                }
                // The id list holds only this page's houseId and is shared by the check call and
                // by addHouseToHouseMaster.
                List<Long> cpHouseIds = new ArrayList<>();
                cpHouseIds.add(houseId);
                toShowProgressMsg("正在添加");
                // The returned list names houses already added; a non-empty result asks the agent
                // to confirm a repeat push, a null or empty one pushes straight away. The same 4
                // is passed to pushHouse.
                RetrofitApiManager.isAddAgentHouseList(4, cpHouseIds, new EsfNetworkResponseListener<List<Long>>() {
                    @Override
                    protected void onSucceeded(List<Long> data, int originStatusCode, String message) {
                        toCloseProgressMsg();
                        if (data != null && data.size() != 0) {
                            long id = data.get(0);
                            final CommonDialog dialog = new CommonDialog(getActivity());
                            dialog.hideTitle();
                            dialog.setContentTxt("您已添加过此房源，是否重复添加？");
                            dialog.setLeftBtn("否", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setRightBtn("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addHouseToHouseMaster(cpHouseIds);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            addHouseToHouseMaster(cpHouseIds);
                        }
                    }

                    @Override
                    protected void onFailed(int originStatusCode, String errMsg) {
                        toCloseProgressMsg();
                        // A failure code of 17021 gets a fixed message saying the service is not
                        // enabled; any other failure shows the server's own message.
                        if (originStatusCode == 17021) {
                            showToast("您还未开通推房大师，暂不支持添加");
                        } else {
                            showToast(errMsg);
                        }
                    }

                    @Override
                    protected void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * Pushes only the first id in the list; a null or empty list returns without showing progress
     * or sending a request. With the list built in setTitleRight that id is houseId.
     */
    private void addHouseToHouseMaster(List<Long> cpHouseIds) {
        if (cpHouseIds == null || cpHouseIds.size() == 0) {
            return;
        }
        toShowProgressMsg("正在添加");
        // Success shows the fixed success toast without looking at the returned Boolean; any
        // failure shows a fixed retry message.
        RetrofitApiManager.pushHouse(4, cpHouseIds.get(0), new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onSucceeded(Boolean data, int originStatusCode, String message) {
                toCloseProgressMsg();
                showToast("添加成功");
            }

            @Override
            protected void onFailed(int originStatusCode, String errMsg) {
                toCloseProgressMsg();
                showToast("添加失败，请稍后再试");
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    /**
     * Shows progress, fetches the record by houseId as a string and, on success, rebuilds every
     * section. onFinished stops the refresh spinner and closes the progress dialog.
     */
    public void requestData() {
        toShowProgressMsg("正在加载");
        RetrofitApiManager.getRadarHouseDetail(houseId + "", new EsfNetworkResponseListener<EsfFinalHouseDetailVo>() {
            @Override
            protected void onFinished() {
                Log.e("gtt", "Finished");
                binding.refreshLayout.setRefreshing(false);
                toCloseProgressMsg();
            }

            @Override
            protected void onSucceeded(EsfFinalHouseDetailVo data, int originStatusCode, String message) {

                Log.e("gtt", "onSucceeded");
                // A null body leaves the current record and sections exactly as they were.
                if (data == null) {
                    return;
                }


                // Button type 3 hands over to the final detail page for the response's houseId and
                // closes this page before the record is stored or any section is built.
                if (data.getHouseDetail().getButtonType() == 3) {
                    startActivity(new Intent(getActivity(), EsfFinalHouseDetailActivity.class).putExtra("houseId",
                            data.getHouseDetail().getHouseId()));
                    finish();
                    return;
                }

                // Stored before the builders run because most of them read this field rather than
                // a parameter.
                esfFinalHouseDetailVo = data;

                // Clearing first keeps repeated refreshes from stacking duplicate sections; the
                // calls below set the on-screen order: head, benefit info, basic info, comments,
                // agents, dynamics.
                adapterList.clear();
                initHouseHead(esfFinalHouseDetailVo);
                initHouseBenfitInfoAdapter();
                initHouseBaseInfo(esfFinalHouseDetailVo.getHouseDetail());
                initHouseComment();
                initHouseAgent();
                initHouseDynamic();
                // setAdapters replaces the delegate's previous section set, and viewMode receives
                // the adapter again on each fetch.
                delegateAdapter.setAdapters(adapterList);
                viewMode.setDelegateAdapter(delegateAdapter);
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            protected void onFailed(int originStatusCode, String errMsg) {
                // Any failed fetch, including one started by pull-to-refresh, shows the error text
                // and closes the page.
                Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Opens a single-choice dialog with four house report reasons; submitting converts the chosen
     * index to a reason code and reports the loaded house's cpHouseId.
     */
    private void reportDialog() {

        final RadioGroupDialog radioGroupDialog = new RadioGroupDialog();
        radioGroupDialog.title("举报理由");
        radioGroupDialog.highlightOnRight(false);
        radioGroupDialog.checkLitContentArray(new String[]{"不存在此房源", "此房源暂时不卖了", "此房源已经卖掉了", "其他"});
        radioGroupDialog.leftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGroupDialog.dismiss();
            }
        });

        radioGroupDialog.sumbitBtn("确定", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog dialog, int selectedIndex, String content) {
                // Index to code: 0 gives 5, 1 gives 2, 2 gives 1, 3 gives 4, anything else gives
                // 0; for example choosing the third reason sends type 1.
                if (selectedIndex == 0) {
                    type = 5;
                } else if (selectedIndex == 1) {
                    type = 2;
                } else if (selectedIndex == 2) {
                    type = 1;
                } else if (selectedIndex == 3) {
                    type = 4;
                } else {
                    type = 0;
                }

                // Reports with category 1 and null for the other ids; the dialog closes only on
                // success, so after a network failure it stays open for another try.
                RetrofitApiManager.reportContent(esfFinalHouseDetailVo.getHouseDetail().getCpHouseId(), null, null,
                        null, 1, type, content, new EsfNetworkResponseListener<Boolean>() {
                            @Override
                            protected void onSucceeded(Boolean data, int originStatusCode, String message) {
                                showToast("举报成功");
                                radioGroupDialog.dismiss();
                            }

                            @Override
                            protected void onFailed(int originStatusCode, String errMsg) {
                                showToast("网络异常");
                            }

                            @Override
                            protected void onFinished() {

                            }
                        });
            }
        });
        radioGroupDialog.show(getSupportFragmentManager(), "radioGroupDialog");
    }

    /**
     * Same dialog pattern as reportDialog, but it reports a single comment by id with category 4
     * and its own reason list.
     */
    private void reoportCommentDialog(final long id) {

        final RadioGroupDialog radioGroupDialog = new RadioGroupDialog();
        radioGroupDialog.title("举报理由");
        radioGroupDialog.highlightOnRight(false);
        radioGroupDialog.setEditTextHint("");
        final String[] contents = {"点评内容与该房源无关", "点评内容严重失实", "点评内容复制盗用了此房源其他点评", "其他"};
        // This hint replaces the empty one set two lines above, so the edit field shows this text.
        radioGroupDialog.setEditTextHint("请简要指出描述不当之处点评内容与该房源无关");
        radioGroupDialog.checkLitContentArray(contents);
        radioGroupDialog.leftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGroupDialog.dismiss();
            }
        });

        radioGroupDialog.sumbitBtn("确定", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog dialog, int selectedIndex, String content) {
                // The index is mapped in place: 0 gives 10, 1 gives 8, 2 gives 9, 3 gives 4, other
                // values pass through unchanged; for example the second reason sends 8.
                if (selectedIndex == 0) {
                    selectedIndex = 10;
                } else if (selectedIndex == 1) {
                    selectedIndex = 8;
                } else if (selectedIndex == 2) {
                    selectedIndex = 9;
                } else if (selectedIndex == 3) {
                    selectedIndex = 4;
                }
                // The three house ids are sent as 0 and only the comment id identifies the
                // reported item.
                RetrofitApiManager.reportContent(0L, 0L, 0L, id, 4, selectedIndex, content, new EsfNetworkResponseListener<Boolean>() {
                    @Override
                    protected void onSucceeded(Boolean data, int originStatusCode, String message) {
                        showToast("举报成功");
                        radioGroupDialog.dismiss();
                    }

                    @Override
                    protected void onFailed(int originStatusCode, String errMsg) {
                        showToast("网络异常");
                    }

                    @Override
                    protected void onFinished() {

                    }
                });
            }
        });
        radioGroupDialog.show(getSupportFragmentManager(), "radioGroupDialog");
    }

    /**
     * Creates the empty section list and a DelegateAdapter over a VirtualLayoutManager that
     * viewMode also receives; called once from afterViews, and requestData depends on both objects
     * existing.
     */
    private void initAdapter() {
        adapterList = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new DelegateAdapter(layoutManager);
        viewMode.setLayoutManager(layoutManager);
        viewMode.setLayoutManager(layoutManager);
    }

    /**
     * Builds the header section from the record and also sets the bottom button label, so the
     * label follows the latest fetch.
     */
    private void initHouseHead(final EsfFinalHouseDetailVo esfFinalHouseDetailVo) {
        houseHeadAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.esf_radar_detail_item_head) {
            @Override
            public void bindData(View root, Object object, int pos) {
                // Binds on every bind pass and keeps the most recent binding in the field; objects
                // of any other type leave the row unbound.
                if (object != null && object instanceof EsfRadarHouseInfoViewModel) {
                    esfRadarDetailItemHeadBinding = DataBindingUtil.bind(root);
                    esfRadarDetailItemHeadBinding.setHouse((EsfRadarHouseInfoViewModel) object);
                }
            }
        };

        // Button type 1 labels the bottom button for a points claim, any other type for
        // supplementing details; this matches the branch taken by the bottom click listener.
        if (esfFinalHouseDetailVo.getHouseDetail().getButtonType() == 1) {
            viewMode.setBottomButtonText("积分认领");
        } else {
            viewMode.setBottomButtonText("补充信息 率先开盘");
        }

        esfRadarHouseInfoViewModel = new EsfRadarHouseInfoViewModel();
        final List<HouseDetailVo.EstateImageDto> mImageVos = esfFinalHouseDetailVo.getHouseDetail().getNewImageList();
        // Images are set only when the list is non-empty; with no images the header view model
        // keeps no image list at all.
        if (mImageVos != null && mImageVos.size() > 0) {
            List<HouseImageViewModel> imageList = new ArrayList<>();
            for (int i = 0; i < mImageVos.size(); i++) {
                HouseDetailVo.EstateImageDto mImageVo = mImageVos.get(i);
                HouseImageViewModel houseImageViewModel = new HouseImageViewModel();
                houseImageViewModel.parseFromEntity(mImageVo);
                // Each click handler captures its own index, so tapping the third image opens the
                // large-image screen with image_index 2 over the whole converted list.
                final int finalI = i;
                houseImageViewModel.setItemClickListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), EsfLargeImageActivity.class);
                        intent.putExtra("image_index", finalI);
                        intent.putExtra("image_array", CommonImageVo.parseImageVos(mImageVos));
                        intent.putExtra("cp_estate_id", esfFinalHouseDetailVo.getHouseDetail().getCpHouseId());
                        intent.putExtra("cp_astate_id", esfFinalHouseDetailVo.getHouseDetail().getHouseId());
                        getActivity().startActivity(intent);
                    }
                });
                imageList.add(houseImageViewModel);
            }
            esfRadarHouseInfoViewModel.setImages(imageList);
        }
        esfRadarHouseInfoViewModel.setAddress(esfFinalHouseDetailVo.getHouseDetail().getCellAddress());
        esfRadarHouseInfoViewModel.setTags(esfFinalHouseDetailVo.getHouseDetail().getTagList());
        // Area and price get their units appended to their string form, ㎡ for area and 万 for
        // price.
        esfRadarHouseInfoViewModel.setArea(esfFinalHouseDetailVo.getHouseDetail().getArea() + "㎡");
        esfRadarHouseInfoViewModel.setContext(getActivity());
        esfRadarHouseInfoViewModel.setHouseDes(esfFinalHouseDetailVo.getHouseDetail().getHuxing());
        esfRadarHouseInfoViewModel.setImageState(1);
        esfRadarHouseInfoViewModel.setPrice(esfFinalHouseDetailVo.getHouseDetail().getPrice() + "万");
        esfRadarHouseInfoViewModel.setTitle(esfFinalHouseDetailVo.getHouseDetail().getCellName());
        esfRadarHouseInfoViewModel.setAddressClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map page opens only when dituUrl is non-empty; otherwise the address tap
                // does nothing.
                if (!TextUtils.isEmpty(esfFinalHouseDetailVo.getDituUrl())) {
                    NewHouseAPIImpl.gotoWebviewPage(v.getContext(), esfFinalHouseDetailVo.getDituUrl(), esfFinalHouseDetailVo
                            .getHouseDetail().getCellName(), true);
                }
            }
        });
        esfRadarHouseInfoViewModel.setHtml5ClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewHouseAPIImpl.gotoWebviewPage(v.getContext(), htmlUrl, "", false);
            }
        });


        houseHeadAdapter.setData(esfRadarHouseInfoViewModel);
        adapterList.add(houseHeadAdapter);
    }

    /**
     * Builds the basic-info grid. The bound object is an empty HouseEditVo that only satisfies the
     * type check; every value shown comes from the captured houseDetailVo.
     */
    private void initHouseBaseInfo(final HouseDetailVo houseDetailVo) {
        houseBaseInfoAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.view_house_basic) {
            @Override
            public void bindData(View root, Object object, int pos) {
                if (object != null && object instanceof HouseEditVo) {
                    FloatLayout floatLayout = (FloatLayout) root.findViewById(R.id.fl_basic);
                    TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
                    tvTitle.setText("基本信息");
                    TextView tvRight = (TextView) root.findViewById(R.id.tv_right);
                    tvRight.setVisibility(View.GONE);
                    List<Pair<String, String>> pairs = new ArrayList<>();
                    {
                        // Each price is cast to int before the zero test, so any value whose int
                        // cast is 0 shows "--" instead of a price.
                        pairs.add(new Pair("单        价", ((int) houseDetailVo.getAreaPrice()) == 0 ? "--" : houseDetailVo.getAreaPrice() + "元/㎡"));
                        pairs.add(new Pair("小区均价", ((int) houseDetailVo.getCellPrice()) == 0 ? "--" : houseDetailVo.getCellPrice() + "元/㎡"));
                        pairs.add(new Pair("装修情况", getDecorationString(houseDetailVo.getDecoration())));
                        // For these Boolean fields, null and false display the same negative text,
                        // so a missing value reads as no.
                        pairs.add(new Pair("车位情况", houseDetailVo.getHasParkingLot() == null ? "无地面车位" :
                                (houseDetailVo.getHasParkingLot() ? "有地面车位" : "无地面车位")));
                        pairs.add(new Pair("建造年代", TextUtils.isEmpty(houseDetailVo.getBuildYearTime()) ? "--" : houseDetailVo.getBuildYearTime()));
                        // Held years go through geTearsString: 2 and 5 get their own text,
                        // everything else reads as under two years.
                        pairs.add(new Pair("产证年限", geTearsString(houseDetailVo.getYears())));
                        pairs.add(new Pair("房屋类型", TextUtils.isEmpty(houseDetailVo.getHouseType()) ? "--" : houseDetailVo.getHouseType()));
                        // Shown without a guard, so a right year of 70 shows 70年 and a missing
                        // year shows 0年.
                        pairs.add(new Pair("产权年限", houseDetailVo.getPropertyRightYear() + "年"));
                        pairs.add(new Pair("房屋用途", TextUtils.isEmpty(houseDetailVo.getPropertyType()) ? "--" : houseDetailVo.getPropertyType()));
                        pairs.add(new Pair("是否唯一", houseDetailVo.getOnly() == null ? "否" : (houseDetailVo.getOnly() ? "是" : "否")));
                        pairs.add(new Pair("有无租客", houseDetailVo.getHasTenant() == null ? "无" : (houseDetailVo.getHasTenant() ? "有" : "无")));
                        pairs.add(new Pair("有无暖气", houseDetailVo.getHasHeating() == null ? "无" : (houseDetailVo.getHasHeating() ? "有" : "无")));
                    }
                    // ViewUtils fills floatLayout with EsfLabelTextView children, each given 15dp
                    // left padding, and sets one label and value pair on each.
                    ViewUtils.recycleViewGroup(floatLayout, pairs, new ViewUtils.ViewGroupHandler<Pair<String, String>>() {
                        @Override
                        public View onViewCreate() {
                            EsfLabelTextView textView = new EsfLabelTextView(EsfRadarHouseDetailActivity.this.getActivity());
                            textView.setPadding(AndroidUtils.dip2px(EsfRadarHouseDetailActivity.this.getActivity(), 15), 0, 0, 0);
                            return textView;
                        }

                        @Override
                        public void bindData(View view, Pair<String, String> stringStringPair, int pos) {
                            if (view instanceof EsfLabelTextView) {
                                EsfLabelTextView labelTextView = (EsfLabelTextView) view;
                                labelTextView.setLabel(stringStringPair.first);
                                labelTextView.setContent(stringStringPair.second);
                            }
                        }
                    });
                }
            }
        };
        HouseEditVo houseEditVo = new HouseEditVo();
        houseBaseInfoAdapter.setData(houseEditVo);

        adapterList.add(houseBaseInfoAdapter);
    }

    /**
     * Builds the benefit section; when the record has no benefit info the adapter count is set to
     * 0, so the section still takes its slot in adapterList but shows no row.
     */
    private void initHouseBenfitInfoAdapter() {
        houseBenefitInfoAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.esf_house_detail_benefit_info) {
            @Override
            public void bindData(View root, Object object, int pos) {
                if (object != null && object instanceof EsfHouseBenefitInfoVM) {
                    esfHouseDetailBenefitInfoBinding = DataBindingUtil.bind(root);
                    esfHouseDetailBenefitInfoBinding.setBenefitInfoVM((EsfHouseBenefitInfoVM) object);
                    // Every benefit button is routed to viewOnClick, which dispatches by view id.
                    esfHouseDetailBenefitInfoBinding.setBenefitListener(viewOnClick);
                }
            }
        };
        esfHouseBenefitInfoVM = new EsfHouseBenefitInfoVM();

        if (esfFinalHouseDetailVo.getBenefitInfoVo() != null) {
            // Parses the benefit info with the record's house details, then overrides the view
            // model's house id with cpHouseId.
            esfHouseBenefitInfoVM.parseFromEntity(esfFinalHouseDetailVo.getBenefitInfoVo(),
                    esfFinalHouseDetailVo.getHouseId(), esfFinalHouseDetailVo.getHouseDetail().getCompanyHouse(),
                    esfFinalHouseDetailVo.getHouseDetail().getRaiseRankAction(), esfFinalHouseDetailVo.getHouseDetail().getRaiseRankDesc());
            esfHouseBenefitInfoVM.setmHouseId(esfFinalHouseDetailVo.getHouseDetail().getCpHouseId());
        }

        if (esfFinalHouseDetailVo.getBenefitInfoVo() != null) {
            houseBenefitInfoAdapter.setData(esfHouseBenefitInfoVM);
        } else {
            houseBenefitInfoAdapter.setCount(0);
        }

        adapterList.add(houseBenefitInfoAdapter);
    }

    /**
     * Chooses between two agent sources: when the button type is not 1 and the service agents are
     * null it shows clue agents, otherwise service agents. The section is added only when the
     * chosen list is non-empty.
     */
    private void initHouseAgent() {
        houseAgentAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.esf_radar_detail_agend) {
            @Override
            public void bindData(View root, Object object, int pos) {
                if (object != null && object instanceof HouseRadarAgendListViewModel) {
                    esfRadarDetailAgendBinding = DataBindingUtil.bind(root);
                    esfRadarDetailAgendBinding.setRelated((HouseRadarAgendListViewModel) object);
                    esfRadarDetailAgendBinding.tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), EsfRadarHouseAgentActivity.class);
                            intent.putExtra("houseId", houseId);
                            // Repeats the builder's condition, so the full list screen gets
                            // houseType 2 for clue agents and 1 for service agents.
                            if (esfFinalHouseDetailVo.getHouseDetail().getButtonType() != 1 &&
                                    esfFinalHouseDetailVo.getHouseDetail().getAgents() == null) {
                                // 补充信息跳过去的
                                intent.putExtra("houseType", 2);
                            } else {
                                intent.putExtra("houseType", 1);
                            }
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        houseRadarAgendListViewModel = new HouseRadarAgendListViewModel();
        List<HouseRadarAgendViewModel> houseRadarAgendViewModels = new ArrayList<>();

        if (esfFinalHouseDetailVo.getHouseDetail().getButtonType() != 1 &&
                esfFinalHouseDetailVo.getHouseDetail().getAgents() == null) {
            if (esfFinalHouseDetailVo.getHouseDetail().getClueAgents() != null && esfFinalHouseDetailVo.getHouseDetail().getClueAgents() != null
                    && esfFinalHouseDetailVo.getHouseDetail().getClueAgents().getClueAgents() != null
                    && esfFinalHouseDetailVo.getHouseDetail().getClueAgents().getClueAgents().size() > 0) {

                for (EsfHouseClueAgents esfHouseClueAgents : esfFinalHouseDetailVo.getHouseDetail().getClueAgents().getClueAgents()) {
                    HouseRadarAgendViewModel houseRadarAgendViewModel = new HouseRadarAgendViewModel();
                    // Title is name then company, each part skipped when empty; a missing name
                    // leaves just the company.
                    houseRadarAgendViewModel.setPrice(esfHouseClueAgents.getPrice() + "万");
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(esfHouseClueAgents.getName())) {
                        sb.append(esfHouseClueAgents.getName() + " ");
                    }
                    if (!TextUtils.isEmpty(esfHouseClueAgents.getCompanyName())) {
                        sb.append(esfHouseClueAgents.getCompanyName());
                    }
                    houseRadarAgendViewModel.setTitle(sb.toString());
                    houseRadarAgendViewModel.setPhone(esfHouseClueAgents.getPhone());
                    houseRadarAgendViewModel.setImageUrl(esfHouseClueAgents.getCompanyUrl());
                    houseRadarAgendViewModel.setShowLine(false);
                    houseRadarAgendViewModels.add(houseRadarAgendViewModel);
                }
                houseRadarAgendListViewModel.setItems(houseRadarAgendViewModels);

                // The more link shows only when fewer agents were returned than the server total;
                // for example 3 of 8 shows it, 8 of 8 hides it.
                if (esfFinalHouseDetailVo.getHouseDetail().getClueAgents().getClueAgents().size() <
                        esfFinalHouseDetailVo.getHouseDetail().getClueAgents().getTotalRecord()) {
                    houseRadarAgendListViewModel.setRightShow(true);
                } else {
                    houseRadarAgendListViewModel.setRightShow(false);
                }
                houseAgentAdapter.setData(houseRadarAgendListViewModel);
                adapterList.add(houseAgentAdapter);
            }

        } else {
            if (esfFinalHouseDetailVo.getHouseDetail().getAgents() != null && esfFinalHouseDetailVo
                    .getHouseDetail().getAgents().getAgents() != null && esfFinalHouseDetailVo.getHouseDetail()
                    .getAgents().getAgents().size() > 0) {
                for (HouseServiceAgents houseServiceAgents : esfFinalHouseDetailVo.getHouseDetail().getAgents().getAgents()) {
                    HouseRadarAgendViewModel houseRadarAgendViewModel = new HouseRadarAgendViewModel();
                    houseRadarAgendViewModel.setPrice(houseServiceAgents.getPrice() + "万");
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(houseServiceAgents.getAgentName())) {
                        sb.append(houseServiceAgents.getAgentName() + " ");
                    }
                    if (!TextUtils.isEmpty(houseServiceAgents.getCompanyName())) {
                        sb.append(houseServiceAgents.getCompanyName());
                    }
                    houseRadarAgendViewModel.setTitle(sb.toString());
                    houseRadarAgendViewModel.setPhone(houseServiceAgents.getPhone());
                    houseRadarAgendViewModel.setImageUrl(houseServiceAgents.getAgentUrl());
                    houseRadarAgendViewModel.setShowLine(false);
                    houseRadarAgendViewModels.add(houseRadarAgendViewModel);
                }
                houseRadarAgendListViewModel.setItems(houseRadarAgendViewModels);

                if (esfFinalHouseDetailVo.getHouseDetail().getAgents().getAgents().size() <
                        esfFinalHouseDetailVo.getHouseDetail().getAgents().getTotalRecord()) {
                    houseRadarAgendListViewModel.setRightShow(true);
                } else {
                    houseRadarAgendListViewModel.setRightShow(false);
                }
                houseAgentAdapter.setData(houseRadarAgendListViewModel);
                adapterList.add(houseAgentAdapter);
            }
        }

    }

    /**
     * Adds the feed section only when results are non-empty; its count shows the server's total
     * record count, not the size of the returned list.
     */
    private void initHouseDynamic() {
        houseDynamicAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.esf_radar_detail_dynamic_item) {
            @Override
            public void bindData(View root, Object object, int pos) {
                if (object != null && object instanceof DynamicListViewModel) {
                    esfRadarDetailDynamicItemBinding = DataBindingUtil.bind(root);
                    esfRadarDetailDynamicItemBinding.setRecords((DynamicListViewModel) object);
                }
            }
        };
        dynamicListViewModel = new DynamicListViewModel();
        List<DynamicViewModel> dynamicViewModels = new ArrayList<>();
        if (esfFinalHouseDetailVo.getHouseDetail().getEsfFeedListResponse() != null &&
                esfFinalHouseDetailVo.getHouseDetail().getEsfFeedListResponse().getResults() != null &&
                esfFinalHouseDetailVo.getHouseDetail().getEsfFeedListResponse().getResults().size() > 0) {
            for (EsfRadarFeed esfRadarFeed : esfFinalHouseDetailVo.getHouseDetail().getEsfFeedListResponse().getResults()) {
                DynamicViewModel dynamicViewModel = new DynamicViewModel();
                dynamicViewModel.setShowLine(true);
                dynamicViewModel.setContent(esfRadarFeed.getFeed());
                // Each feed's creation time is formatted to month and day by DateUtil.
                dynamicViewModel.setTime(DateUtil.getTimeForMMDD(esfRadarFeed.getCreateTime()));
                dynamicViewModels.add(dynamicViewModel);
            }
            dynamicListViewModel.setRecords(dynamicViewModels);
            dynamicListViewModel.setTitle("房源动态");
            dynamicListViewModel.setCount(esfFinalHouseDetailVo.getHouseDetail().getEsfFeedListResponse().getTotalRecord() + "");
            houseDynamicAdapter.setData(dynamicListViewModel);
            adapterList.add(houseDynamicAdapter);
        }


    }

    /**
     * Builds the comment section, which is added even with no comments; the title counts loaded
     * comments, so two give 房源点评(2), and the empty text is 暂无.
     */
    private void initHouseComment() {
        houseCommentAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(),
                R.layout.esf_radar_detail_comment_item_new) {
            @Override
            public void bindData(View root, Object object, int pos) {
                if (object != null && object instanceof CommentListNewViewModel) {
                    esfRadarDetailCommentItemBinding = DataBindingUtil.bind(root);
                    esfRadarDetailCommentItemBinding.setRecords((CommentListNewViewModel) object);
                    esfRadarDetailCommentItemBinding.addComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The add button opens the comment editor for houseId with empty
                            // content, so it starts a new comment.
                            ARouter.getInstance().build("/esf/page/esf_house_edit_agent_comment")
                                    .withLong("houseId", houseId)
                                    .withString("esf_param_house_agent_comment_content", "")
                                    .navigation();
                        }
                    });

                    esfRadarDetailCommentItemBinding.tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/esf/page/esf_house_agent_comment_list")
                                    .withBoolean("esf_house_agent_comment_list_add_visible", false)
                                    .withInt("type", 2)
                                    .withLong("houseId", esfFinalHouseDetailVo.getHouseDetail().getCpHouseId())
                                    .navigation();
                        }
                    });
                    // commentListViewModel is assigned further down in this method, before this
                    // adapter reaches delegateAdapter, so it is set when rows bind.
                    commentListViewModel.parseBinding(esfRadarDetailCommentItemBinding);
                }
            }
        };
        List<ESFHouseDetailCommentListItemVM> list = new ArrayList<>();


        if (esfFinalHouseDetailVo.getHouseDetail().getNewCommentList() != null) {
            for (final HouseDetailVo.AgentCommentDto agentCommentDto : esfFinalHouseDetailVo.getHouseDetail().getNewCommentList()) {
                ESFHouseDetailCommentListItemVM item = new ESFHouseDetailCommentListItemVM();
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(agentCommentDto.getSource())) {
                    sb.append(agentCommentDto.getSource());
                    sb.append(" ");
                }
                if (!TextUtils.isEmpty(agentCommentDto.getAgentName())) {
                    sb.append(agentCommentDto.getAgentName());
                }
                item.setName(sb.toString());
                final String content = agentCommentDto.getContent();
                item.setContent(content);
                final Long id = agentCommentDto.getId();
                // The agent's own comments get an edit action, others a report action, so each row
                // offers exactly one of the two.
                if (agentCommentDto.getOwner()) {
                    item.setOperation("编辑");
                    item.setOnOperationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The editor receives the comment id and its current text so it edits
                            // instead of creating.
                            ARouter.getInstance().build("/esf/page/esf_house_edit_agent_comment")
                                    .withLong("houseId", houseId)
                                    .withLong("esf_param_house_agent_comment_id", id)
                                    .withString("esf_param_house_agent_comment_content", content)
                                    .navigation();
                        }
                    });
                } else {
                    item.setOperation("举报");
                    item.setOnOperationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reoportCommentDialog(agentCommentDto.getId());
                        }
                    });
                }
                // Tapping a row opens the comment list for cpHouseId with this comment passed as a
                // serializable extra.
                item.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/esf/page/esf_house_agent_comment_list")
                                .withInt("type", 2)
                                .withLong("houseId", esfFinalHouseDetailVo.getHouseDetail().getCpHouseId())
                                .withSerializable("comment", agentCommentDto)
                                .navigation();
                    }
                });
                list.add(item);
            }
        }

        commentListViewModel = new CommentListNewViewModel();
        commentListViewModel.setTitle("房源点评(" + list.size() + ")");
        commentListViewModel.setEmptyString("暂无");
        commentListViewModel.setAddVisible(false);
        commentListViewModel.setRecords(list);
        houseCommentAdapter.setData(commentListViewModel);
        adapterList.add(houseCommentAdapter);
    }

    /**
     * After a claim it opens the final detail page for getSassHouseId with type_v2 set to 2 and
     * finishes this page.
     */
    private final ClaimCallbackHelper mClaimCallback = new ClaimCallbackHelper() {

        @Override
        public void run() {
            startActivity(new Intent(getApplication(), EsfFinalHouseDetailActivity.class).putExtra("houseId",
                    getSassHouseId()).putExtra("type_v2", 2));
            getActivity().finish();
        }
    };


    private final View.OnClickListener mClaimAllHouse = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestClainAllFreeHouse();
        }
    };

    /**
     * Shows a loading dialog before the request and dismisses it in onFinished. A positive count
     * toasts that count, zero or null toasts failure; onFail and onError return false.
     */
    private void requestClainAllFreeHouse() {
        final LoadingDataDialog dialog = new LoadingDataDialog(getActivity(), "处理中..");
        RestfulNetworkManager.getInstance().claimAllFreeHosue(new UIDataListener<Integer>() {
            @Override
            public void onPreExecute() {
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onResponse(Integer integer, String code, String msg) {
                // For example a count of 3 shows 成功认领3套 centred on screen.
                Toast toast = null;
                if (integer != null && integer.intValue() > 0) {
                    toast = Toast.makeText(getActivity(), "成功认领" + integer + "套", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(getActivity(), "认领失败", Toast.LENGTH_SHORT);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

            @Override
            public boolean onFail(Integer integer, String code, String msg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError volleyError) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Handles the result of the follow-record route: a null result is ignored, and
     * update_house_info true schedules a reload 200 ms later.
     */
    RouterTask routerTask = new RouterTask(RouterTask.Type.STRONG) {
        @Override
        public void exec(Intent result) {
            if (result == null) {
                return;
            }
            boolean isOp = result.getBooleanExtra("update_house_info", false);
            if (isOp) {
                new Handler().postDelayed(runnable, 200);
            }

        }
    };
    /**
     * Shared delayed reload used by routerTask and uploadHouseInfoSuccess.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            requestData();
        }
    };
    /**
     * Dispatches taps from the benefit section by view id; it reads the loaded record, which
     * exists whenever that section has a row.
     */
    View.OnClickListener viewOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_raiserank) {
                // A null raise-rank action does nothing. Action 1 opens the publish form, 2 the
                // image editor unless the indoor picture audit status is 0, 3 the comment editor,
                // and 4 the follow-record route whose result feeds routerTask.
                if (esfFinalHouseDetailVo.getHouseDetail().getRaiseRankAction() != null) {
                    if (esfFinalHouseDetailVo.getHouseDetail().getRaiseRankAction() == 1) {
                        toPublishHouse();
                    } else if (esfFinalHouseDetailVo.getHouseDetail().getRaiseRankAction() == 2) {
                        if(esfFinalHouseDetailVo.getHouseDetail().getIndoorPicAuditStatus() == 0){
                            showToast("审核中，您不可编辑");
                            return;
                        }

                        ARouter.getInstance().build("/esf/page/esf_house_image_edit").withLong("houseId", houseId).navigation();
                    } else if (esfFinalHouseDetailVo.getHouseDetail().getRaiseRankAction() == 3) {
                        ARouter.getInstance().build("/esf/page/esf_house_edit_agent_comment")
                                .withLong("houseId", houseId)
                                .withString("esf_param_house_agent_comment_content", "")
                                .navigation();
                    } else if (esfFinalHouseDetailVo.getHouseDetail().getRaiseRankAction() == 4) {
                        RouterManager
                                .obtain()
                                .launch(getActivity(), EsfRouterManager.buildUri("/esf_house_add_follow_record?houseId=" + houseId),
                                        routerTask);
                    }
                }
            } else if (id == R.id.esf_house_detail_benefit_doc) {
                EsfExplainActivity.launch(getActivity(), 2);
            } else if (id == R.id.esf_house_detail_benefit_head_rl) {
                // The agent list opens only when the benefit info holds at least one
                // obtained-customer agent.
                if (esfFinalHouseDetailVo.getBenefitInfoVo().getFddObtainCustAgents() != null && esfFinalHouseDetailVo.getBenefitInfoVo().getFddObtainCustAgents().size() != 0) {
                    EsfHouseAgentListActivity.startActivity(getActivity(), esfFinalHouseDetailVo.getHouseDetail().getCpHouseId());
                }
            } else if (id == R.id.esf_house_detail_benefit_garrison_btn) {
                // Toggles the garrison state through the view model, then shows the server's
                // message and reloads the page on success.
                esfHouseBenefitInfoVM.doSwitchGarrisonRardar(new EsfNetworkVMListener() {

                    @Override
                    public void onSucceeded(Object data, int originStatusCode, String message) {
                        showToast(message);
                        requestData();
                    }

                    @Override
                    public void onFailed(int originStatusCode, String errMsg) {
                        showToast(errMsg);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }
    };

    /**
     * Starts this page for a result with the house id in the extra that onCreate reads.
     */
    public static void startActivityForResult(FragmentActivity fragmentActivity, int reqCode, long houseId) {
        fragmentActivity.startActivityForResult(new Intent(fragmentActivity, EsfRadarHouseDetailActivity.class).putExtra("houseId", houseId), reqCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration made in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Declared with no thread mode, so EventBus's default posting mode delivers the event on the
     * poster's thread and reloads at once.
     */
    @Subscribe
    public void receiveEvent(AgentCommentRefreshEvent agentCommentRefreshEvent) {
        requestData();
    }

    /**
     * Delivered on the main thread; only a successful update schedules the shared reload, 200 ms
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadHouseInfoSuccess(UpdataHouseInfoEvent event) {
        if (event.isSuccess()) {
            new Handler().postDelayed(runnable, 200);
        }
    }

    /**
     * Maps years held to display text: 2 gives 满两年, 5 gives 满五年, any other value, such as 3, gives
     * 不满两年.
     */
    private String geTearsString(int tears) {
        if (tears == 2) {
            return "满两年";
        }
        if (tears == 5) {
            return "满五年";
        } else {
            return "不满两年";
        }
    }

    /**
     * Maps decoration codes 1, 2 and 3 to their labels; any other value, including 0, gives 未知.
     */
    private String getDecorationString(int decoration) {
        if (decoration == 1) {
            return "毛坯";
        } else if (decoration == 2) {
            return "普通装修";
        } else if (decoration == 3) {
            return "精装修";
        } else {
            return "未知";
        }
    }

    private PublicHouseClaimHelper claimHelper;

    /**
     * Maps numeric source codes 100 to 111 to display names; 101, 109 and any other unlisted code
     * give an empty string.
     */
    private String getSource(int statusCode) {
        String str = "";
        switch (statusCode) {
            case 100:
                str = "房多多";
                break;
            case 102:
                str = "链家";
                break;
            case 103:
                str = "中原";
                break;
            case 104:
                str = "搜房";
                break;
            case 105:
                str = "悟空找房";
                break;

            case 106:
                str = "爱屋及屋";
                break;
            case 107:
                str = "我爱我家";
                break;
            case 108:
                str = "Q房";
                break;
            case 110:
                str = "安居客";
                break;
            case 111:
                str = "房天下";
                break;
        }
        return str;
    }
}
