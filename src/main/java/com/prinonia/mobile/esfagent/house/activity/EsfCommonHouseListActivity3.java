/*
 * Displays one paged, filterable list of second-hand houses whose toolbar, empty text, adapter and
 * click behaviour depend on the routed `type` code. onCreate injects route extras, then afterViews
 * runs initParams, toolbar setup, per-type setup, adapter wiring and the first load, in that
 * order. The shared mutable searchRequest carries page number, page size, filter string, sale
 * status and maintained flag. The filter bar, pull-to-refresh, load-more and the toolbar radio
 * groups all change it and then call loadHouseList. Each response is turned into view models for
 * either the public-pool adapter or the normal adapter, and data observers on those adapters show
 * or hide a separate empty-state adapter.
 */
package com.prinonia.mobile.esfagent.house.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.router.RouterManager;
import com.prinonia.agent.mobile.xf.event.RecommendHouseEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseListVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfExplainActivity;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.activity.EsfRadarHouseDetailActivity;
import com.prinonia.mobile.esfagent.cache.EsfCache;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCommonHouseList3Binding;
import com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding;
import com.prinonia.mobile.esfagent.databinding.HouseListPublishHouseItemBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.entity.TradePriceDetailVo;
import com.prinonia.mobile.esfagent.event.AddGeoponicsCellEvent;
import com.prinonia.mobile.esfagent.event.JumpToHouseListEvent;
import com.prinonia.mobile.esfagent.event.RadarHouseOptionEvent;
import com.prinonia.mobile.esfagent.event.RecommendHouseSuccessEvent;
import com.prinonia.mobile.esfagent.helper.PublicHouseClaimHelper;
import com.prinonia.mobile.esfagent.house.helper.ClaimCallbackHelper;
import com.prinonia.mobile.esfagent.house.helper.HouseListToolbarHelper;
import com.prinonia.mobile.esfagent.house.helper.JumpHouseListHelper;
import com.prinonia.mobile.esfagent.house.helper.ListFilterCacheHelper;
import com.prinonia.mobile.esfagent.house.helper.RecommonHouseHelper;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseListEmptyVm;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseListPublishHousesVm;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfListFilterItemVm;
import com.prinonia.mobile.esfagent.im.EsfImMember;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseIntroductionActivity;
import com.prinonia.mobile.esfagent.sdk.EsfRouterManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseAddressActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchHouseActivity;
import com.prinonia.mobile.esfagent.utils.DateUtil;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.utils.upload.EsfFilterEntityHelper;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseItemPublicVM;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客源房源列表 公司房源 tab
 */
@Route(path = "/esf/page/esf_common_house_list")
public class EsfCommonHouseListActivity3 extends AppCompatActivity implements OnFddRefreshLoadMoreListener {
    /**
     * List type codes come in through the "houseType" route extra. setDataByType, isNeedFilter,
     * the analytics helpers and adapter selection all branch on them. Besides the listed values,
     * isNeedFilter and setDataByOther also match any code whose decimal text starts with 5 or 6,
     * such as 50 or 60.
     */
    public static final int TYPE_COMPANY = 10;//公司房源
    public static final int TYPE_CHOOSE = 11;//配盘
    public static final int TYPE_PUBLIC_TAPE = 20; //多多公盘
    public static final int TYPE_DEFEND = 31; //推广
    public static final int TYPE_CUSTOMER = 40;  // 获客房源
    public static final int TYPE_MAINTAIN = 50; // 维护房源列表
    public static final int TYPE_GEOPONICS = 60; // 精耕房源列表
    public static final int TYPE_RADAR = 70;//全网房源
    public static final int TYPE_ENTERING = 80; // 录入房源列表
    public static final int TYPE_CHECK_REAL = 90; // 实勘房源列表
    public static final int TYPE_FOLLOW_UP = 100; // 跟进房源列表
    public static final int TYPE_WAIT_DEFEND = 110; // 待推广房源列表

    /**
     * Cell lists show houses of one cell. For these two codes, requestType is not the list code
     * itself but the house search type carried in searchRequest, so a cell list can query any of
     * the list kinds above.
     */
    public static final int TYPE_CELL = 200; // 小区维护状态列表
    public static final int TYPE_CELL_HOUSE_NUM = 201; // 小区房号状态列表

    /**
     * Stored into searchRequest in initParams. After each page loads, the number of returned
     * results is compared with the page size from the response to decide whether load-more stays
     * enabled.
     */
    public static final int PAGE_SIZE = 20;

    EsfActivityCommonHouseList3Binding binding;
    HouseListToolbarHelper toolbarHelper;
    FddRefreshVLayoutManager vLayoutManager;
    /**
     * Only one of these two adapters is created, and initRecyclerView picks which one from type
     * and requestType; the other stays null. Code that touches houseItemPublicAdapter, such as
     * mClaimCallback, first checks for the public-pool type.
     */
    DataBindingSubAdapter<EsfHouseItemNormalVM> houseItemNormalAdapter;
    DataBindingSubAdapter<EsfHouseItemPublicVM> houseItemPublicAdapter;
    /**
     * Created only when showPublishHouse is true. While it is non-null, the two empty-state
     * observers do nothing, so the empty view is not shown in that mode.
     */
    SingleViewAdapter publishHouseAdapter;
    EsfHouseListPublishHousesVm publishHousesVm;
    SingleViewAdapter emptyAdapter;
    EsfHouseListEmptyVm emptyVm;
    DataBindingSubAdapter<EsfListFilterItemVm> searchFilterAdapter;
    List<String> filterStrings;
    EsfFilterBar filterBar;
    RecyclerView recyclerView;
    EsfCommonHouseListViewModel viewModel;
    PublicHouseClaimHelper claimHelper;
    LoadingHelper loadingHelper;
    LoadingDataDialog loadingDialog;
    /**
     * Tag returned for the house-list request in flight. loadHouseList cancels the request under
     * this tag before starting a new one, so a slow older page cannot arrive after a newer
     * refresh.
     */
    String requestHouseListTag;

    /**
     * Seeds the page number of searchRequest in initParams. Later paging advances the page number
     * inside searchRequest, not this field; reloadHouseListRunnable reads this field to decide
     * whether to show the full-screen loader.
     */
    int pageNo = 1;
    /**
     * List type sent to the server with each list request and given to each normal item view
     * model. It equals type, except for the two cell lists, where setDataByCell and
     * setDataByCellHouseNum replace it with the request's house search type, or 10 when that is
     * null.
     */
    int requestType = TYPE_COMPANY;
    /**
     * Remaining promotion slots from the last trade-price response. It is null until that response
     * arrives and is only added to the wait-list analytics event when set.
     */
    Long leftCount;
    /**
     * Optional title from the route. When it is empty, most per-type setups fall back to their own
     * default title.
     */
    @Autowired
    String title = "";

    /**
     * If this is still TYPE_COMPANY after injection, initParams replaces it with the type inside
     * searchRequest when one is present.
     */
    @Autowired(name = "houseType")
    int type = TYPE_COMPANY; // 默认是查看公司在售房源
    /**
     * Filled by route injection or by the intent extra of the same key. initParams guarantees it
     * is non-null before any other setup reads it.
     */
    @Autowired(name = "search_request")
    EsfHouseSearchRequest searchRequest;
    @Autowired(name = "cell")
    CellVo cellVo;
    @Autowired(name = "cell_address")
    String cellAddress;
    /**
     * In the two cell lists, true makes a house tap post a RecommendHouseEvent and close the
     * screen instead of opening details. It is also passed on when switching between the cell
     * views.
     */
    @Autowired(name = "choose_status")
    boolean chooseStatus = false;
    /**
     * Chat member and nickname handed to RecommonHouseHelper when a chosen house is recommended.
     */
    @Autowired(name = "im_member")
    EsfImMember imMemeber;
    @Autowired(name = "nickname")
    String nickName;
    /**
     * When true, a publish-house prompt item is added below the house list, and the empty-state
     * observers stop toggling the empty view.
     */
    @Autowired(name = "show_publish_house")
    boolean showPublishHouse = false;//多多公盘是否展示发房提示

    /**
     * The user's last chosen filters for this list type. They are loaded in initParams, preset
     * into the filter bar in setSearchFilterVo, and replaced on each confirmed filter change.
     */
    List<EsfSearchFilterVo> houseFilterCache;

    /**
     * 找房的点击
     */
    private final View.OnClickListener onSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The search screen receives the current request converted into a search value object
            // and tagged with requestType, so the search runs against the same list kind. The mode
            // argument is 1 for the public pool, 5 for radar and 0 for every other type.
            EsfHouseListSearchVo esfHouseListSearchVo = EsfHouseListSearchVo.convert(searchRequest);
            esfHouseListSearchVo.setHouseSearchType(requestType);
            if (type == TYPE_PUBLIC_TAPE) {
                EsfSearchHouseActivity.startActivity(EsfCommonHouseListActivity3.this, 1, esfHouseListSearchVo, false, null, null, null);
            } else if (type == TYPE_RADAR) {
                EsfSearchHouseActivity.startActivity(EsfCommonHouseListActivity3.this, 5, esfHouseListSearchVo, false, null, null, null);
            }else {
                EsfSearchHouseActivity.startActivity(EsfCommonHouseListActivity3.this, 0, esfHouseListSearchVo, false, null, null, null);
            }
            onEventSearch();
        }
    };

    /**
     * 选择房源点击找房
     */
    private final View.OnClickListener onChooseSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EsfHouseListSearchVo esfHouseListSearchVo = EsfHouseListSearchVo.convert(searchRequest);
            esfHouseListSearchVo.setHouseSearchType(requestType);
            // Works like the general search, but also passes true and a click listener. When a
            // house is picked in the search results, that listener reads the HouseDetailVo from
            // the clicked view's tag and recommends it to the current chat from this screen.
            EsfSearchHouseActivity.startActivity(EsfCommonHouseListActivity3.this, 0, esfHouseListSearchVo, false, null, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HouseDetailVo houseDetailVo = (HouseDetailVo) v.getTag(R.raw.tag_0);
                    recommendHouse(houseDetailVo);
                }
            }, null);
            onEventSearch();
        }
    };

    /**
     * 公盘的帮助按钮
     */
    private final View.OnClickListener onHelperClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final CommonDialog dialog = new CommonDialog(EsfCommonHouseListActivity3.this);
            dialog.hideLeftButton();
            dialog.setTitle("认领介绍");
            dialog.setContentTxtGravity(Gravity.START);
            // Help text only. The dialog has just the right-hand button, which dismisses it.
            String equity = "1. 多多公盘内所有房源，都是公司房源内没有的。" + "\n\n" +
                    "2. 认领后房源进入公司房源，可以查看楼栋号和业主电话，认领人成为开盘人" + "\n\n" +
                    "3. 推广账号自开通日起，每30天可以免积分认领50套房源";
            dialog.setContentTxt(equity);
            dialog.setRightBtn("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    /**
     * 选择房源的帮助按钮
     */
    private final View.OnClickListener onChooseHelperClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            explainChooseHouse();
        }
    };

    /**
     * 多多公盘的帮助按钮
     */
    private final View.OnClickListener onPublicTapeHelperClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EsfExplainActivity.launch(EsfCommonHouseListActivity3.this, 1);
            onEventIllustrate();
        }
    };

    /**
     * 推广房源的帮助
     */
    private final View.OnClickListener onPopularizeHouseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewHouseAPIImpl.gotoWebviewPage(v.getContext(), "http://docs.example/505105", "", false);
        }
    };

    /**
     * 公司列表 左右切换的点击事件
     */
    private final RadioGroup.OnCheckedChangeListener onTitleCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // The left radio sets sale status 1 and the right radio sets 2. The list then reloads
            // from page one behind the blocking loading dialog, which is hidden in onFinished of
            // the list request.
            if (checkedId == R.id.radio_left) {
                searchRequest.setApSaleStatus(1);
                AnalysisUtil.onEvent("公司房源列表_在售点击");
            } else if (checkedId == R.id.radio_right) {
                searchRequest.setApSaleStatus(2);
                AnalysisUtil.onEvent("公司房源列表_不在售点击");
            }
            loadingDialog.show();
            loadHouseList(true);
        }
    };

    /**
     * 待推广房源 全部和我维护切换
     * 左:全部 右:我维护
     */
    private final RadioGroup.OnCheckedChangeListener onWaitHolderTitleCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // The left radio clears the maintained flag, and the right radio sets it to 1. The
            // list then reloads from page one with the blocking dialog, and the chosen radio id is
            // logged.
            if (checkedId == R.id.radio_left) {
                searchRequest.setMaintained(null);
            } else if (checkedId == R.id.radio_right) {
                searchRequest.setMaintained(1);
            }
            loadingDialog.show();
            loadHouseList(true);
            onEventWatiHolderRadioClick(checkedId);
        }
    };

    /**
     * 去录房 点击事件
     */
    private final View.OnClickListener onToEnterHouseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ARouter.getInstance()
                    .build("/esf/page/esf_publish_house_introduction")
                    .navigation();
        }
    };

    /**
     * 去实勘 点击事件
     */
    private final View.OnClickListener onToCheckRealClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both the check-real and the follow-up buttons reopen this same route with the bundle
            // from JumpHouseListHelper.getToMyMaintainHouseBundle, so both lead to the same list.
            ARouter.getInstance()
                    .build("/esf/page/esf_common_house_list")
                    .with(JumpHouseListHelper.getToMyMaintainHouseBundle())
                    .navigation();
        }
    };

    /**
     * 去跟进 点击事件
     */
    private final View.OnClickListener onToFollowUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ARouter.getInstance()
                    .build("/esf/page/esf_common_house_list")
                    .with(JumpHouseListHelper.getToMyMaintainHouseBundle())
                    .navigation();
        }
    };
    /**
     * 楼栋号展示 点击事件
     */
    private final View.OnClickListener onHouseNumlickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The analytics event is sent before the null check, so it is logged even when no cell
            // was passed in, in which case nothing else happens.
            onEventHouseNumWatch();
            EsfHouseListSearchVo esfHouseListSearchVo = EsfHouseListSearchVo.convert(searchRequest);
            esfHouseListSearchVo.setHouseSearchType(requestType);
            if (null == cellVo) {
                return;
            }
            // A cell with more than one address opens the address chooser. Otherwise the building
            // chooser opens with the first address, or with null when the list is null or empty.
            // This screen then finishes, so the building view replaces the list instead of
            // stacking on it.
            if (cellVo.getAddressList() != null && cellVo.getAddressList().size() > 1) { // 小区版本，有多个地址渠道
                EsfChooseAddressActivity.startActivityInSearch(EsfCommonHouseListActivity3.this, cellVo, esfHouseListSearchVo, chooseStatus);
            } else { // 小区版本，只有一个地址渠道
                CellVo.CellAddress cellAddress1 = cellVo.getAddressList() != null && cellVo.getAddressList().size() > 0 ? cellVo.getAddressList().get(0) : null;
                EsfChooseBuildingActivity.startChooseBuildingActivity(EsfCommonHouseListActivity3.this, 0, cellVo, cellAddress1, esfHouseListSearchVo, chooseStatus);
            }
            finish();
        }
    };

    /**
     * 列表展示 点击事件
     */
    private final View.OnClickListener onListShowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEventListWatch();
            // Switches from the building-number view back to the plain cell list by opening it
            // through the helper. It then posts JumpToHouseListEvent and closes this screen.
            JumpHouseListHelper.jumpToCellListHouse(searchRequest, title, cellVo, chooseStatus);
            EventBus.getDefault().post(new JumpToHouseListEvent());
            EsfCommonHouseListActivity3.this.finish();
        }
    };

    /**
     * 房源点击事件
     */
    private final View.OnClickListener onChooseItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HouseDetailVo houseDetailVo = (HouseDetailVo) v.getTag(R.raw.tag_0);
            recommendHouse(houseDetailVo);

        }
    };

    /**
     * 房源点击事件
     */
    private final View.OnClickListener onNormalItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views whose tag is not a HouseDetailVo are ignored, so bound item views must carry
            // the house under this tag.
            if (v.getTag(R.raw.tag_0) instanceof HouseDetailVo) {
                HouseDetailVo houseDetailVo = (HouseDetailVo) v.getTag(R.raw.tag_0);
                // 是否是小区版本选择房源
                if (type == EsfCommonHouseListActivity3.TYPE_CELL
                        || type == EsfCommonHouseListActivity3.TYPE_CELL_HOUSE_NUM) {
                    // In choose mode the house is posted as a RecommendHouseEvent. With EventBus
                    // MAIN mode and a post from the main thread, registered subscribers, including
                    // this activity's onRecommonHouseEvent, receive it before finish runs.
                    if (chooseStatus) {
                        EventBus.getDefault().post(new RecommendHouseEvent(houseDetailVo));
                        finish();
                    } else {
                        if (type == TYPE_RADAR) {
                            EsfRadarHouseDetailActivity.startActivityForResult(EsfCommonHouseListActivity3.this, 100, houseDetailVo.getHouseId());
                        } else if (houseDetailVo.getCompanyHouse()) {
                            ARouter.getInstance().build("/esf/page/esf_house")
                                    .withLong("houseId", houseDetailVo.getHouseId())
                                    .navigation();
                        } else {
                            EsfRadarHouseDetailActivity.startActivityForResult(EsfCommonHouseListActivity3.this, 100, houseDetailVo.getHouseId());
                        }
                    }
                } else {

                    // Radar lists always open the radar detail screen with request code 100.
                    // Elsewhere, company houses open the company detail route by houseId, and all
                    // other houses open the radar detail screen.
                    if (type == TYPE_RADAR) {
                        EsfRadarHouseDetailActivity.startActivityForResult(EsfCommonHouseListActivity3.this, 100, houseDetailVo.getHouseId());
                    } else if (houseDetailVo.getCompanyHouse()) {
                        ARouter.getInstance().build("/esf/page/esf_house")
                                .withLong("houseId", houseDetailVo.getHouseId())
                                .navigation();
                    } else {
                        EsfRadarHouseDetailActivity.startActivityForResult(EsfCommonHouseListActivity3.this, 100, houseDetailVo.getHouseId());
                    }
                }
                onEventToDetail();
            }
        }
    };
    /**
     * 房源点击事件
     */
    private final View.OnClickListener onPublicItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.raw.tag_0) instanceof HouseDetailVo) {
            }
        }
    };

    /**
     * 小区维护 点击添加
     */
    private final View.OnClickListener onTopTextClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //跳转到设置页面
            NewHouseAPIImpl.gotoSetGeoponicsCell(EsfCommonHouseListActivity3.this);
        }
    };

    /**
     * 推广链接列表点击添加房源
     */
    private final View.OnClickListener onDefendBottomButtonClickLister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens this activity again as the waiting-promotion list, built from the current
            // request by JumpHouseListHelper, then logs the event with the remaining slot count
            // when it is known.
            ARouter.getInstance()
                    .build("/esf/page/esf_common_house_list")
                    .with(JumpHouseListHelper.getWaitDefendListHouseBundle(searchRequest))
                    .navigation();
            onEventWaitHolderList();
        }
    };

    /**
     * 获客房源 导航按钮  推广
     */
    private final View.OnClickListener onCustomerTopRightButtonClickLister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens a new instance of this activity as the promotion list.
            ARouter.getInstance()
                    .build("/esf/page/esf_common_house_list")
                    .withInt("houseType", TYPE_DEFEND)
                    .navigation();
        }
    };

    /**
     * 多多公盘 点击认领
     */
    private final View.OnClickListener onClaimClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks are ignored until initOtherView has created claimHelper, and when the view
            // carries no HouseDetailVo.
            if (null == claimHelper) {
                return;
            }
            if (!(v.getTag(R.raw.tag_0) instanceof HouseDetailVo)) {
                return;
            }
            HouseDetailVo vo = (HouseDetailVo) v.getTag(R.raw.tag_0);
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
            // The same mClaimCallback instance serves every claim. Its run method later reads
            // getHouse() to find which list item to remove after the claim.
            claimHelper.showClaimDialog(vo, mClaimCallback.update(vo));
            HashMap<String, String> parmas = new HashMap<String, String>();
            if (EsfCache.getAgentMealRightInfo() != null) {
                // Analytics parameter mapping: a right-info type of 20 is reported as "2" and any
                // other type as "1". The free-claim count is added only for "1". For example, type
                // 10 gives type=1 plus free_count, while type 20 gives only type=2.
                int meal_type = EsfCache.getAgentMealRightInfo().getType();
                if (meal_type == 20) {
                    meal_type = 2;
                } else {
                    meal_type = 1;
                }
                parmas.put("type", String.valueOf(meal_type));
                if (meal_type != 2) {
                    parmas.put("free_count", String.valueOf(EsfCache.getAgentMealRightInfo().getFreeClaimLeftCnt()));
                }

            }
            AnalysisUtil.onEvent("多多公盘列表_认领点击", parmas);
        }
    };

    /**
     * 全网房源空列表 去发房
     */
    private View.OnClickListener onOperaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The empty radar list's button opens the publish route with type set to 1.
            RouterManager.obtain().launch(EsfCommonHouseListActivity3.this,
                    EsfRouterManager.buildUri("/esf_publish_house_new", "type", String.valueOf(1)));
        }
    };

    /**
     * Each adapter change re-checks emptiness. When the public adapter has zero items the empty
     * view is shown, and otherwise it is hidden. Both observers are skipped while the publish
     * prompt adapter exists.
     */
    private final RecyclerView.AdapterDataObserver publicAdapterEmptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (publishHouseAdapter == null) {
                setEmptyListVisibility(houseItemPublicAdapter.getItemCount() == 0);
            }
        }
    };

    private final RecyclerView.AdapterDataObserver normalAdapterEmptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (publishHouseAdapter == null) {
                setEmptyListVisibility(houseItemNormalAdapter.getItemCount() == 0);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Route parameters are processed before super.onCreate. ARouter injection runs after
        // setContentView, and initViews must follow setContentView because it binds the view that
        // is already inflated.
        RouterManager.process(getIntent(), this);
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.esf_activity_common_house_list3);
        ARouter.getInstance().inject(this);
        initViews();
        afterViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initParams, so event callbacks stop once the screen is
        // gone.
        EventBus.getDefault().unregister(this);
        if (filterBar != null) {
            filterBar.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onEventEnter();
        // The public-pool banner is first redrawn from the cached right info.
        // requestFreeClaimCount then fetches fresh numbers, and its response redraws the public
        // banner or the promotion button text again.
        if (type == TYPE_PUBLIC_TAPE) {
            setPublicTapeTopText();
        }
        if (type == TYPE_PUBLIC_TAPE || type == TYPE_DEFEND) {
            requestFreeClaimCount();
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through exitActivity, so choose lists post their success event before
        // closing, just like the toolbar back button.
        exitActivity();
    }

    @Override
    public void onRefresh(FddRefreshLayout refreshLayout) {
        // Pull-to-refresh resets to page one and replaces the list, while load-more appends the
        // page number held in searchRequest.
        loadHouseList(true);
    }

    @Override
    public void onLoadMore(FddRefreshLayout refreshLayout) {
        loadHouseList(false);
    }

    public void initViews() {
        // Binds the view already inflated by setContentView instead of inflating a second copy.
        binding = DataBindingUtil.bind(getContentView());
        viewModel = new EsfCommonHouseListViewModel();
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
    }

    public void afterViews() {
        // The order matters. initParams creates emptyVm, filterBar and the loaders. Toolbar setup
        // comes before the per-type setup, which writes to toolbarHelper and emptyVm. The per-type
        // setup runs before initRecyclerView because the cell types change requestType, and
        // requestType decides which adapter is built.
        initParams();
        initToolBar();
        initOtherView();
        setDataByType();
        initRecyclerView();
        loadData();
    }

    private void initToolBar() {
        if (getSupportActionBar() != null && binding.toolbar != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            binding.toolbar.setNavigationIcon(R.mipmap.esf_icon_back_button);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitActivity();
                    onEventBack();
                }
            });

        }
        // These are defaults. Per-type setup may later replace the search, helper or radio
        // listeners, as the choose, promotion and waiting-promotion types do.
        toolbarHelper = new HouseListToolbarHelper(binding.toolbar);
        toolbarHelper.init();
        toolbarHelper.setSearchViewClickListener(onSearchClickListener);
        toolbarHelper.setHelperViewClickListener(onHelperClickListener);
        toolbarHelper.setRadioGroupCheckedChangedListener(onTitleCheckedChangedListener);

    }

    private void initParams() {

        // Fallback chain: use the injected request, else the intent extra, else a new empty
        // request. From here on searchRequest is never null.
        if (searchRequest == null) {
            searchRequest = (EsfHouseSearchRequest) getIntent().getSerializableExtra("search_request");
            if (searchRequest == null) {
                searchRequest = new EsfHouseSearchRequest();
            }
        }
        if (cellVo == null) {
            cellVo = (CellVo) getIntent().getSerializableExtra("cell");
        }
        if (imMemeber == null) {
            imMemeber = (EsfImMember) getIntent().getSerializableExtra("im_member");
        }
        // Only the default company type is overridden, so an explicit routed type always wins. For
        // example, with no houseType extra and a request whose type is 20, the screen becomes the
        // public-pool list.
        if (type == TYPE_COMPANY) {
            type = searchRequest.getType() != null ? searchRequest.getType() : TYPE_COMPANY;
        }
        requestType = type;
        searchRequest.setPageNo(pageNo);
        searchRequest.setPageSize(PAGE_SIZE);

        // Saved filter selections are written into the request before the first load. The two cell
        // lists skip the saved cache.
        if (isNeedFilter() && type != TYPE_CELL && type != TYPE_CELL_HOUSE_NUM){
            houseFilterCache = ListFilterCacheHelper.getHouseFilterCache(type);
            if (houseFilterCache != null){
                searchRequest.setFilter(EsfFilterEntityHelper.convertSelectedFilterToString(houseFilterCache));
            }
        }

        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);//加载数据
        loadingDialog = new LoadingDataDialog(this, "正在加载..");//简单加载提示

        filterBar = binding.filterBar;
        // Hidden until setSearchFilterVo receives filter data and calls showFullBar.
        filterBar.hideEverything();
        initEmptyAdapter();
        // createEmptyVm also assigns the emptyVm field that setDataByType later edits. A count of
        // 0 keeps the empty view hidden until an observer finds the list empty.
        emptyAdapter.setData(createEmptyVm());
        emptyAdapter.setCount(0);//默认隐藏

        if (showPublishHouse) {
            initPublishItemAdapter();
            publishHouseAdapter.setData(createPublishHouseItemVm());
        }
        // From this point EventBus events can reach the subscriber methods below. onDestroy
        // removes the registration.
        EventBus.getDefault().register(this);

    }

    private void initOtherView() {
        claimHelper = new PublicHouseClaimHelper(this);
    }

    private void setDataByType() {
        // Each branch sets title, toolbar buttons, empty text or request defaults for one list
        // type. Codes not listed go to setDataByOther.
        switch (type) {
            case TYPE_COMPANY://公司
                setDataByTypeCompany();
                break;
            case TYPE_PUBLIC_TAPE://公盘
                setDataByTypePublicTape();
                break;
            case TYPE_DEFEND://推广
                setDataByTypeDefend();
                break;
            case TYPE_CUSTOMER://获客
                setDataByCustomer();
                break;
            case TYPE_MAINTAIN://维护房源列表
                setDataByMaintain();
                break;
            case TYPE_GEOPONICS://精耕房源
                setDataByGeoponics();
                break;
            case TYPE_RADAR://全网房源
                setDataByTypeRadar();
                break;
            case TYPE_ENTERING://录入房源
                setDataByEntering();
                break;
            case TYPE_CHECK_REAL://实勘房源列表
                setDataByCheckReal();
                break;
            case TYPE_FOLLOW_UP://跟进房源
                setDataByFollowUp();
                break;
            case TYPE_WAIT_DEFEND://待推广房源列表
                setDataByWaitDefend();
                break;
            case TYPE_CELL_HOUSE_NUM://小区房号房源列表
                setDataByCellHouseNum();
                break;
            case TYPE_CELL://小区维护状态房源列表
                setDataByCell();
                break;
            case TYPE_CHOOSE://选择房源 配盘
                setDataByChoose();
                break;
            default:
                setDataByOther();
                break;
        }
    }

    private void initRecyclerView() {

        recyclerView = binding.refreshLayout.getRecyclerView();
        vLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        vLayoutManager.setOnFddRefreshLoadmoreListener(this);
        // Uses the public-pool adapter for the public pool itself and for cell lists whose
        // requestType is the public pool. loadHouseList uses the same condition to choose
        // notifyPublicData, so the two tests must stay identical or data would go to the adapter
        // that was never created.
        if (type == TYPE_PUBLIC_TAPE || ((type == TYPE_CELL || type == TYPE_CELL_HOUSE_NUM) && requestType == TYPE_PUBLIC_TAPE)) {//公盘房源
            initHousePublicAdapter();
            vLayoutManager.addAdapter(houseItemPublicAdapter);
            houseItemPublicAdapter.registerAdapterDataObserver(publicAdapterEmptyObserver);
        } else {
            initHouseNormalAdapter();
            vLayoutManager.addAdapter(houseItemNormalAdapter);
            houseItemNormalAdapter.registerAdapterDataObserver(normalAdapterEmptyObserver);
        }
        // Adapters stack in this order: houses, optional publish prompt, then the empty view.
        if (showPublishHouse) {
            vLayoutManager.addAdapter(publishHouseAdapter);
        }
        vLayoutManager.addAdapter(emptyAdapter);
        // Only filterable lists track scrolling, which expands the filter bar at the top and
        // collapses it elsewhere.
        if (isNeedFilter()) {
            recyclerView.addOnScrollListener(onScrollListener);
        }
        filterBar.setListener(onFilterDataChangedListener);
        if (type == TYPE_RADAR){
            onEventRadarHouseListClickFilter();
        }
    }

    private void loadData() {
        // The full-screen loader stays up until the first successful page or an error page
        // replaces it. Filterable non-cell lists also check the main-cell banner. Filterable lists
        // fetch filter definitions first and start the list from onRealFinished, while other lists
        // load at once.
        loadingHelper.showLoading();
        if (isNeedFilter() && type != TYPE_CELL && type != TYPE_CELL_HOUSE_NUM) {
            requestUserProfile();
        }

         if (isNeedFilter()) {
             requestFilterData(true);
         } else {
             loadHouseList(true);
         }

    }

    private void setDataByTypeCompany() {
        toolbarHelper.setRadioTitleVisibility(View.VISIBLE);
        toolbarHelper.setRadioLeftText("在售");
        toolbarHelper.setRadioRightText("不在售");
        toolbarHelper.setSearchViewVisibility(View.VISIBLE);
        // Defaults to 1, which matches the left radio, only when the incoming request did not set
        // a sale status.
        if (searchRequest.getApSaleStatus() == null) {
            searchRequest.setApSaleStatus(1);
        }
    }

    private void setDataByTypePublicTape() {
        // Uses the routed title when present, otherwise the default name. The empty view gets
        // public-pool text.
        toolbarHelper.setTitle(TextUtils.isEmpty(title) ? "多多公盘" : title);
        toolbarHelper.setSearchViewVisibility(View.VISIBLE);
        toolbarHelper.setHelperViewVisibility(View.VISIBLE);
        emptyVm.setText("您还没有可认领的房源哦~");
    }

    private void setDataByTypeRadar() {
        toolbarHelper.setTitle("全网房源");
        toolbarHelper.setSearchViewVisibility(View.VISIBLE);
        // The radar empty view shows an action button that opens the publish flow through
        // onOperaClickListener.
        emptyVm.setText("当前条件下还没有新房源，过会再来吧~");
        emptyVm.setOperaText("去发房");
        emptyVm.setOperateVisible(true);
        emptyVm.setOnOperaClickListener(onOperaClickListener);
    }

    private void setDataByTypeDefend() {
        toolbarHelper.setTitle("推广房源");
        toolbarHelper.setHelperViewVisibility(View.VISIBLE);
        // Replaces the default helper listener with the promotion help link.
        toolbarHelper.setHelperViewClickListener(onPopularizeHouseClickListener);
        emptyVm.setText("您还没有推广房源哦~");
        setMarqueeText("闲置1个推广位，等于每天浪费1个客户", false);
        setDefendBottomButton();


    }

    private void setDefendBottomButton() {
        binding.btnBottom.setVisibility(View.VISIBLE);
        viewModel.setBottomButtonMajorText("选择房源推广");
        // Starts with zero remaining slots. setDefendBottomButtonText overwrites this once the
        // trade-price request from onResume returns a count.
        viewModel.setBottomButtonMinorText("剩余0推广位");
        viewModel.setOnBottomButtonClickListener(onDefendBottomButtonClickLister);
    }

    private void setDataByCustomer() {
        toolbarHelper.setTitle("获客房源");
        toolbarHelper.setRightTitle("推广房源", onCustomerTopRightButtonClickLister);

    }

    private void setDataByMaintain() {
        toolbarHelper.setTitle(TextUtils.isEmpty(title) ? "维护房源" : title);
    }

    private void setDataByGeoponics() {
        toolbarHelper.setTitle(TextUtils.isEmpty(title) ? "精耕房源" : title);
        emptyVm.setText("您的主营小区还没有房源哦~");
    }

    private void setDataByEntering() {
        toolbarHelper.setTitle(TextUtils.isEmpty(title) ? "录入房源" : title);
        toolbarHelper.setRightTitle("录房源", onToEnterHouseClickListener);
    }

    private void setDataByCheckReal() {
        toolbarHelper.setTitle(TextUtils.isEmpty(title) ? "实勘房源" : title);
        toolbarHelper.setRightTitle("去实勘", onToCheckRealClickListener);
    }

    private void setDataByFollowUp() {
        toolbarHelper.setTitle(TextUtils.isEmpty(title) ? "跟进房源" : title);
        toolbarHelper.setRightTitle("去跟进", onToFollowUpClickListener);
    }

    private void setDataByWaitDefend() {
        toolbarHelper.setRadioTitleVisibility(View.VISIBLE);
        toolbarHelper.setRadioLeftText("全部");
        toolbarHelper.setRadioRightText("我维护");
        toolbarHelper.setSearchViewVisibility(View.VISIBLE);
        toolbarHelper.setRadioGroupCheckedChangedListener(onWaitHolderTitleCheckedChangedListener);
        emptyVm.setText("您还没有可推广的房源哦~");
    }

    private void setDataByCell() {
        toolbarHelper.setTitle(TextUtils.isEmpty(title) ? "小区房源" : title);
        // The house search type defaults to 10, the company type. The building-number switch is
        // offered for every requestType except the public pool and radar.
        requestType = searchRequest.getHouseSearchType() == null ? 10 : searchRequest.getHouseSearchType();//获取小区版本的房源类型
        if (requestType != TYPE_PUBLIC_TAPE && requestType != TYPE_RADAR) {
            toolbarHelper.setRightTitle("楼栋号展示", onHouseNumlickListener);
        }
        setCellAddress();
    }

    private void setDataByCellHouseNum() {
        toolbarHelper.setTitle(TextUtils.isEmpty(title) ? "小区房源" : title);
        toolbarHelper.setRightTitle("列表展示", onListShowClickListener);
        // Same source for requestType as the plain cell list, but this view offers a switch back
        // to list display.
        requestType = searchRequest.getHouseSearchType() == null ? 10 : searchRequest.getHouseSearchType();//获取小区版本的房源类型
        setCellAddress();
    }

    private void setDataByChoose() {
        toolbarHelper.setTitle(TextUtils.isEmpty(title) ? "选择房源" : title);
        toolbarHelper.setHelperViewVisibility(View.VISIBLE);
        toolbarHelper.setSearchViewVisibility(View.VISIBLE);
        toolbarHelper.setHelperViewClickListener(onChooseHelperClickListener);
        toolbarHelper.setSearchViewClickListener(onChooseSearchClickListener);
        // The explanation dialog appears automatically only on the first entry. The flag is
        // cleared right after it is shown.
        if (SharedPref.getInstance().getFirstEnterChooseHouse()) {
            explainChooseHouse();
            SharedPref.getInstance().setFirstEnterChooseHouse();
        }
    }

    private void setDataByOther() {
        // Unlisted codes starting with 5 get the maintain setup, and those starting with 6 get the
        // entering setup. For example, a type of 51 shows the maintain title.
        if (String.valueOf(type).startsWith("5")) {
            setDataByMaintain();
        } else if (String.valueOf(type).startsWith("6")) {
            setDataByEntering();
        }
    }


    private void initHouseNormalAdapter() {
        // Each item view model is bound into the item layout's house variable with a linear layout
        // helper.
        houseItemNormalAdapter = new DataBindingSubAdapter<>(
                this,
                new LinearLayoutHelper(),
                R.layout.esf_item_house_list_normal,
                BR.house);

    }

    private void initHousePublicAdapter() {
        houseItemPublicAdapter = new DataBindingSubAdapter<>(
                this,
                new LinearLayoutHelper(),
                R.layout.esf_item_house_list_public,
                BR.house);
    }

    private void initPublishItemAdapter() {
        // Rebinds the view on every bind call. Data that is null or not a publish-house view model
        // is skipped.
        publishHouseAdapter = new SingleViewAdapter(this, new LinearLayoutHelper(), R.layout.house_list_publish_house_item) {
            @Override
            public void bindData(View view, Object data, int position) {
                if (data == null || !(data instanceof EsfHouseListPublishHousesVm)) {
                    return;
                }
                HouseListPublishHouseItemBinding publishHouseItemBinding = DataBindingUtil.bind(view);
                publishHouseItemBinding.setViewModel((EsfHouseListPublishHousesVm) data);
            }
        };
    }

    public void initEmptyAdapter() {
        // Same pattern as the publish adapter. Only an EsfHouseListEmptyVm is bound, into the
        // layout's empty variable.
        emptyAdapter = new SingleViewAdapter(this, new LinearLayoutHelper(), R.layout.esf_view_list_empty_house) {
            @Override
            public void bindData(View view, Object data, int position) {
                if (data == null || !(data instanceof EsfHouseListEmptyVm)) {
                    return;
                }
                EsfViewListEmptyHouseBinding emptyBinding = DataBindingUtil.bind(view);
                emptyBinding.setEmpty((EsfHouseListEmptyVm) data);
            }
        };
    }

    private void initSearchFilterAdapter() {
        //在有需要的时候再初始化
        searchFilterAdapter = new DataBindingSubAdapter<>(
                this,
                new LinearLayoutHelper(),
                R.layout.esf_item_list_filter,
                BR.filter);
    }


    /**
     * Public-pool items get the public item listener and the claim listener. The claim listener is
     * what starts the claim flow.
     */
    private EsfHouseItemPublicVM createHouseItemPublicVm(HouseDetailVo houseDetailVo) {

        EsfHouseItemPublicVM esfHouseItemPublicVM = new EsfHouseItemPublicVM();
        esfHouseItemPublicVM.parseFromEntity(houseDetailVo);
        esfHouseItemPublicVM.setOnItemClickListener(onPublicItemClickListener);
        esfHouseItemPublicVM.setOnClaimClickListener(onClaimClickListener);
        return esfHouseItemPublicVM;
    }

    private EsfHouseItemNormalVM createHouseItemNormalVm(EsfFinalHouseDetailVo houseDetailVo) {

        // Each item gets requestType so it can render for the list kind. Choose lists recommend
        // the tapped house, and all other lists open its details.
        EsfHouseItemNormalVM esfHouseItemNormalVM = new EsfHouseItemNormalVM(requestType);
        esfHouseItemNormalVM.parseFromEntity(houseDetailVo);
        if (type == TYPE_CHOOSE) {
            esfHouseItemNormalVM.setOnItemClickListener(onChooseItemClickListener);
        } else {
            esfHouseItemNormalVM.setOnItemClickListener(onNormalItemClickListener);
        }
        return esfHouseItemNormalVM;
    }

    private EsfHouseListEmptyVm createEmptyVm() {

        // Assigns the field as a side effect. The per-type setups and setEmptyListVisibility work
        // on this same instance.
        emptyVm = new EsfHouseListEmptyVm();
        emptyVm.setImageRes(R.drawable.esf_no_search_house2);
        emptyVm.setText("暂无相关房源~");
        emptyVm.setOperateVisible(false);

        return emptyVm;
    }

    @NonNull
    private EsfHouseListPublishHousesVm createPublishHouseItemVm() {
        // The publish prompt opens the publish introduction from the clicked view's context.
        publishHousesVm = new EsfHouseListPublishHousesVm();
        publishHousesVm.setOnPublishHouseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishHouseIntroductionActivity.launch(v.getContext());
            }
        });
        return publishHousesVm;
    }

    private List<EsfListFilterItemVm> createHouseItemFilterVm() {

        List<EsfListFilterItemVm> connets = new ArrayList<>();

        final EsfListFilterItemVm esfListFilterItemVm = new EsfListFilterItemVm();

        filterStrings = new ArrayList<>();
        esfListFilterItemVm.setListFilter(filterStrings);
        esfListFilterItemVm.setListener(new EsfListFilterItemVm.OnDeleteFilterClickListner() {
            @Override
            public void onClick(View view, String s) {
                filterStrings.remove(s);
                esfListFilterItemVm.setListFilter(filterStrings);
            }
        });
        connets.add(esfListFilterItemVm);

        return connets;
    }


    private void exitActivity() {

        //推荐房源给当前会话
        recommendSuccess();
    }

    private void recommendSuccess() {
        // Choose lists post the current request as a success event before closing. Every other
        // type simply finishes.
        if (type == TYPE_CHOOSE) {
            EventBus.getDefault().post(new RecommendHouseSuccessEvent(EsfHouseListSearchVo.convert(searchRequest)));
        }
        finish();
    }

    /**
     * Despite the parameter name, true means the house list is empty. It then sets emptyVm as the
     * adapter data to show the empty view, while false sets the count to 0 to hide it. Nothing
     * happens before both the view model and the adapter exist.
     */
    private void setEmptyListVisibility(boolean houseVisible) {
        if (emptyVm == null || emptyAdapter == null) {
            return;
        }

        if (houseVisible) {
            emptyAdapter.setData(emptyVm);
        } else {
            emptyAdapter.setCount(0);//hide
        }
    }

    /**
     * 推荐房源给当前聊天会话  选择房源
     */
    private void recommendHouse(HouseDetailVo houseBean) {
        // When the helper reports success, recommendSuccess posts the choose-mode event and closes
        // this screen.
        RecommonHouseHelper.recommendHouse(EsfCommonHouseListActivity3.this, houseBean, nickName, imMemeber, new RecommonHouseHelper.OnRecoommendHouseListener() {
            @Override
            public void onRecommendSuccess() {
                recommendSuccess();
            }
        });
    }
    private void setCellAddress() {
        // The address may contain HTML markup. Only its plain text goes to the top banner, and the
        // banner stays hidden when the address is empty.
        if (!TextUtils.isEmpty(cellAddress)) {
            binding.llTop.setVisibility(View.VISIBLE);
            viewModel.setTopText(Html.fromHtml(cellAddress).toString());
        }
    }

    private EsfFilterBar.OnFilterDataChangedListener onFilterDataChangedListener = new EsfFilterBar.OnFilterDataChangedListener() {
        @Override
        public void onDataChanged(List<EsfSearchFilterVo> list, boolean fromDeleteChange) {

            // A null selection list is ignored.
            if (list == null) {
                return;
            }

            // Deleting a filter chip only previews a count: a count-only request with the pending
            // filter asks for the total, which is shown on the confirm button. For example, 250
            // shows the "more than 100" text, and 37 shows "共有37套房源".
            if (fromDeleteChange) { // 查询房源数目
                EsfHouseSearchRequest request = EsfHouseSearchRequest.removeUselessParam(searchRequest);
                request.setFilter(EsfFilterEntityHelper.convertSelectedFilterToString(list));
                request.setCountOnly(1);
                RestfulNetworkManager.getInstance().loadHouseList(requestType, request, new UIDataListener<EsfHouseListVo>() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onResponse(EsfHouseListVo response, String code, String msg) {
                        if (response == null) {
                            return;
                        }

                        int total = response.getTotalRecord();
                        filterBar.changeConfirmButtonText(total > 100 ? "共有超过100套房源" : "共有" + total + "套房源");
                    }

                    @Override
                    public boolean onFail(EsfHouseListVo entity, String code, String msg) {
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError error) {
                        return false;
                    }

                    @Override
                    public void onFinished(boolean success) {

                    }
                });
            } else {
                // A confirmed change stores the selection, writes its string form into
                // searchRequest, triggers a refresh through the layout manager, saves the cache
                // for this type and logs the filter string.
                houseFilterCache = list;
                searchRequest.setFilter(EsfFilterEntityHelper.convertSelectedFilterToString(list));
                vLayoutManager.doRefresh();
                ListFilterCacheHelper.setHouseFilterCache(type, list);
                onEventFilter(EsfFilterEntityHelper.convertSelectedFilterToString(list));
            }

        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollVertically(-1) is false only when the list is at its top, so the full bar
            // is shown there and the compact bar everywhere else.
            if (!recyclerView.canScrollVertically(-1)) { //在顶部
                filterBar.showFullBar(true);
            } else {
                filterBar.showFullBar(false);
            }
        }
    };

    /**
     * Empty text leaves the marquee view untouched. Otherwise the view is shown either scrolling
     * and centered, or end-ellipsized and vertically centered.
     */
    private void setMarqueeText(String text, boolean isMarqee) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        binding.tvMarquee.setVisibility(View.VISIBLE);
        if (isMarqee) { // 跑马灯
            binding.tvMarquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            binding.tvMarquee.setGravity(Gravity.CENTER);
        } else {
            binding.tvMarquee.setEllipsize(TextUtils.TruncateAt.END);
            binding.tvMarquee.setGravity(Gravity.CENTER_VERTICAL);
        }
        viewModel.setMarqueeText(text);
    }

    private View getContentView() {
        // The first child of the content frame is the root of the layout set in onCreate.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * True for the listed types, and also for any type whose decimal text starts with 5 or 6. For
     * example, 50, 51 and 600 all get the filter bar.
     */
    private boolean isNeedFilter() {
        return type == TYPE_COMPANY
                || type == TYPE_CHOOSE || type == TYPE_PUBLIC_TAPE
                || type == TYPE_CUSTOMER || type == TYPE_MAINTAIN
                || type == TYPE_GEOPONICS || type == TYPE_RADAR
                || type == TYPE_WAIT_DEFEND
                || type == TYPE_CELL
                || type == TYPE_CELL_HOUSE_NUM
                || String.valueOf(type).startsWith("5")
                || String.valueOf(type).startsWith("6");
    }

    /**
     * Only one list request is active at a time: the previous one is cancelled by tag first. A
     * refresh resets the page to 1, while load-more keeps the page number left by the last
     * successful response.
     */
    private synchronized void loadHouseList(final boolean isRefresh) {

        if (!TextUtils.isEmpty(requestHouseListTag)) {
            RestfulNetworkManager.getInstance().cancelAll(requestHouseListTag);
        }

        if (isRefresh) {
            searchRequest.setPageNo(1);
        }

        requestHouseListTag = RestfulNetworkManager.getInstance().loadHouseList(requestType, searchRequest, new UIDataListener<EsfHouseListVo>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(EsfHouseListVo response, String code, String msg) {
                if (response == null) {
                    // A null response counts as a failure. Load-more stays enabled only when this
                    // was not a refresh, so a failed append can be retried.
                    vLayoutManager.onLoadDataFinish(false, !isRefresh);
                    return;
                }

                // The page number advances after each non-null response, so the next load-more
                // asks for the following page. Failures leave it unchanged, so a retry asks for
                // the same page.
                searchRequest.setPageNo(searchRequest.getPageNo() + 1);

                // Null results are treated as an empty page.
                List<EsfFinalHouseDetailVo> list = response.getResults() == null ? new ArrayList<EsfFinalHouseDetailVo>() : response.getResults();
                int tmpSize = list.size();

                // The count toast appears only for a first page with at least one result, and
                // never for the public pool.
                if (tmpSize > 0 && response.getPageNo() == 1 && type != TYPE_PUBLIC_TAPE) {//去除公盘toast提示
                    toastLoadHouseNum(response.getTotalRecord());
                }

                // Must match the adapter choice made in initRecyclerView.
                if (type == TYPE_PUBLIC_TAPE || ((type == TYPE_CELL || type == TYPE_CELL_HOUSE_NUM)
                        && requestType == TYPE_PUBLIC_TAPE)) {
                    notifyPublicData(isRefresh, list);
                } else {

                    notifyNormalData(isRefresh, list);
                }
                // More pages are assumed while a full page came back. With page size 20, a page of
                // 20 keeps load-more enabled, and a page of 13 ends it.
                vLayoutManager.onLoadDataFinish(true, tmpSize < response.getPageSize() ? false : true);
                loadingHelper.hide();

                // After a refresh, the filter bar's confirm button shows the new total, capped in
                // wording at over 100.
                if (isNeedFilter() && isRefresh) {
                    if (filterBar != null) {
                        int total = response.getTotalRecord();
                        filterBar.changeConfirmButtonText(total > 100 ? "共有超过100套房源" : "共有" + total + "套房源");
                    }
                }
            }

            @Override
            public boolean onFail(EsfHouseListVo entity, String code, String msg) {
                // A failed load-more shows the message as a toast. A failed refresh replaces the
                // list with the error page, whose retry runs reloadHouseListRunnable. onError
                // reuses this path with a fixed network-error message.
                vLayoutManager.onLoadDataFinish(false, !isRefresh);
                if (!isRefresh) {
                    Toast.makeText(EsfCommonHouseListActivity3.this, msg, Toast.LENGTH_SHORT).show();
                }else{
                    loadingHelper.update(reloadHouseListRunnable);
                    loadingHelper.showLaderr();
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return onFail(null, "", "网络错误");
            }

            @Override
            public void onFinished(boolean success) {
                // Hides the blocking dialog that the radio switches show. It is checked because
                // other loads never show it.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });

    }

    private void requestFreeClaimCount() {
        // For the public pool the fresh right info is cached and the banner is redrawn. For the
        // promotion list the bottom button's slot count is updated. Failures are ignored, so the
        // old text stays.
        RetrofitApiManager.getGoodTradePrice(1, NewHouseAPIImpl.getAgentId(), new EsfNetworkResponseListener<TradePriceDetailVo>() {

            @Override
            protected void onSucceeded(TradePriceDetailVo tradePriceDetailVo, int code, String msg) {
                if (type == TYPE_PUBLIC_TAPE) {
                    EsfCache.setAgentMealRightInfo(tradePriceDetailVo.getMealRightInfoVo());
                    setPublicTapeTopText();
                } else if (type == TYPE_DEFEND) {
                    setDefendBottomButtonText(tradePriceDetailVo);
                }
            }

            @Override
            protected void onFailed(int errCode, String errMsg) {

            }

            @Override
            protected void onFinished() {

            }
        });
    }


    private void requestUserProfile() {
        RetrofitApiManager.getUserFocusCell(new EsfNetworkResponseListener<Boolean>() {

            @Override
            protected void onSucceeded(Boolean isFans, int code, String msg) {
                // A null or false answer shows the banner prompting the user to set a main cell,
                // with a button that opens the settings. Only true hides it.
                if (isFans != null && isFans) {
                    binding.llTop.setVisibility(View.GONE);
                } else {
                    binding.llTop.setVisibility(View.VISIBLE);
                    viewModel.setTopText("设置主营小区精准获客");
                    viewModel.setTopOperateText("去设置");
                    viewModel.setOnTopClickListener(onTopTextClickListner);
                }
            }

            @Override
            protected void onFailed(int errCode, String errMsg) {

            }

            @Override
            protected void onFinished() {

            }
        });
    }

    private void requestFilterData(final boolean loadHouseList) {

        // Read before the request, so that on failure the last successfully fetched filter
        // definitions for this type can still fill the bar.
        final List<EsfSearchFilterVo> cacheDefaultFilter = ListFilterCacheHelper.getDefaultFilterCache(type);

        // The filter kind is 2 for the two cell lists, 3 for radar and 1 for all other types.
        RetrofitApiManager.getFilterData(
                type == TYPE_CELL || type == TYPE_CELL_HOUSE_NUM ? 2 : (type == TYPE_RADAR ? 3 : 1),
                new EsfNetworkResponseListener<List<EsfSearchFilterVo>>() {
                    @Override
                    protected void onSucceeded(List<EsfSearchFilterVo> response, int code, String msg) {
                        // On success the bar is filled and the definitions are cached as the new
                        // fallback. Both paths then reconcile the selection through
                        // onRealFinished.
                        setSearchFilterVo(response);
                        ListFilterCacheHelper.setDefaultFilterCache(type, response);
                        onRealFinished(loadHouseList);
                    }

                    @Override
                    protected void onFailed(int errCode, String errMsg) {
                        Toast.makeText(getBaseContext(), errMsg, Toast.LENGTH_SHORT).show();
                        if (cacheDefaultFilter != null) {
                            setSearchFilterVo(cacheDefaultFilter);
                        }
                        onRealFinished(loadHouseList);
                    }

                    @Override
                    protected void onFinished() {
                    }
                });
    }

    /**
     * 请求结束之后做一些处理 是否有新的筛选项
     *
     * @param refresh 是否需要列表刷新， 小区版本需要，因为最要走了列表查询接口
     */
    protected void onRealFinished(boolean refresh) {
        //如有新增的筛选项，需要更新请求参数和缓存
        List<EsfSearchFilterVo> cacheFilter = ListFilterCacheHelper.getHouseFilterCache(type);
        // After the bar is filled, the saved selection is compared with what the bar reports as
        // selected. If they differ, for example because options changed on the server, the bar's
        // version goes into the request and replaces the cache.
        if (null != filterBar) {
            String originFilter = EsfFilterEntityHelper.convertSelectedFilterToString(cacheFilter);
            String filterBarFilter = EsfFilterEntityHelper.convertSelectedFilterToString(filterBar.getFilterData());
            if (!TextUtils.equals(originFilter, filterBarFilter)) {
                searchRequest.setFilter(filterBarFilter);
                ListFilterCacheHelper.setHouseFilterCache(type, filterBar.getFilterData());
            }
        }
        // True from the first load, which has not fetched the list yet. False from the main-cell
        // event, where only the filters are refreshed.
        if (refresh) {
            loadHouseList(true);
        }
    }

    private void setSearchFilterVo(List<EsfSearchFilterVo> data) {
        if (filterBar == null) {
            return;
        }
        // Saved selections are handed to the bar before the new options, then the full bar is
        // shown.
        if (houseFilterCache != null){
            filterBar.setDefaultSelections(houseFilterCache);
        }
        filterBar.updateData(data);
        filterBar.showFullBar(true);
    }

    private final ClaimCallbackHelper mClaimCallback = new ClaimCallbackHelper() {
        @Override
        public void run() {
            // Only the public pool shows claimable items, so other types return before touching
            // houseItemPublicAdapter, which is null for them.
            if (type != TYPE_PUBLIC_TAPE) {
                return;
            }
            setPublicTapeTopText();
            if (getHouse() != null) {
                // Removal builds a fresh view model from the claimed house and depends on
                // EsfHouseItemPublicVM's equality to match the item already in the list.
                houseItemPublicAdapter.getData().remove(new EsfHouseItemPublicVM().parseFromEntity(getHouse()));
                houseItemPublicAdapter.notifyDataSetChanged();
                Context context = EsfCommonHouseListActivity3.this;
                // After a claim, the final detail screen opens for the claimed house, using the id
                // from getSassHouseId and type_v2 set to 2.
                Intent intent = new Intent(EsfCommonHouseListActivity3.this.getApplication(), EsfFinalHouseDetailActivity.class)
                        .putExtra("houseId", getSassHouseId())
                        .putExtra("type_v2", 2);
                if (!(context instanceof Context)) {
                    context.startActivity(intent);
                } else {
                    VdsAgent.startActivity(context, intent);
                }

            }
        }
    };

    private void setDefendBottomButtonText(TradePriceDetailVo tradePriceDetailVo) {
        // Missing data leaves the text and leftCount unchanged. A null slot count also leaves the
        // text as it was.
        if (tradePriceDetailVo == null || tradePriceDetailVo.getMealRightInfoVo() == null) {
            return;
        }
        leftCount = tradePriceDetailVo.getMealRightInfoVo().getFreeHolderLeftCnt();
        if (leftCount != null) {
            viewModel.setBottomButtonMinorText("剩余" + leftCount + "推广位");
        }
    }

    private void setPublicTapeTopText() {
        // Only right-info types 10 and 11 get the banner, built as the end date formatted
        // yyyy-MM-dd plus the remaining free-claim count, shown without scrolling.
        if (EsfCache.getAgentMealRightInfo() != null
                && (EsfCache.getAgentMealRightInfo().getType() == 10
                || EsfCache.getAgentMealRightInfo().getType() == 11)) {
            String CLAIM_INFO = "截止";
            CLAIM_INFO += DateUtil.formatTime(EsfCache.getAgentMealRightInfo().getEndDate(), "yyyy-MM-dd");
            CLAIM_INFO += "还可免积分认领";
            CLAIM_INFO += EsfCache.getAgentMealRightInfo().getFreeClaimLeftCnt();
            CLAIM_INFO += "套";
            setMarqueeText(CLAIM_INFO, false);
        }
    }

    private void notifyPublicData(boolean isRefresh, List<EsfFinalHouseDetailVo> list) {
        List<EsfHouseItemPublicVM> listViewModel = new ArrayList<>();
        for (EsfFinalHouseDetailVo houseDetailVoItem : list) {
            // Entries without house details are skipped, so a page can hold fewer items than the
            // server returned. The has-more check in loadHouseList still uses the raw result
            // count.
            if (houseDetailVoItem.getHouseDetail() == null) continue;
            EsfHouseItemPublicVM esfHouseItemNormalVM = createHouseItemPublicVm(houseDetailVoItem.getHouseDetail());
            listViewModel.add(esfHouseItemNormalVM);
        }
        // A refresh replaces the adapter data, and load-more appends to it. The same rule holds in
        // notifyNormalData.
        if (isRefresh) {
            houseItemPublicAdapter.setData(listViewModel);
        } else {
            houseItemPublicAdapter.addData(listViewModel);
        }
    }

    private void notifyNormalData(boolean isRefresh, List<EsfFinalHouseDetailVo> list) {
        List<EsfHouseItemNormalVM> listViewModel = new ArrayList<>();
        for (EsfFinalHouseDetailVo houseDetailVoItem : list) {
            EsfHouseItemNormalVM esfHouseItemNormalVM = createHouseItemNormalVm(houseDetailVoItem);
            listViewModel.add(esfHouseItemNormalVM);
        }
        if (isRefresh) {
            houseItemNormalAdapter.setData(listViewModel);
        } else {
            houseItemNormalAdapter.addData(listViewModel);
        }
    }

    private void toastLoadHouseNum(int houseNum) {
        // The count is formatted with the device's default locale, and the toast is centered on
        // screen.
        Toast toast = Toast.makeText(getBaseContext(), String.format(Locale.getDefault(), "为您找到%d套房源", houseNum), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    private void explainChooseHouse() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.hideLeftButton();
        dialog.setTitle("配盘说明");
        dialog.setContentTxtGravity(Gravity.START);
        String equity = "可以选择公司内示例平台在架房源配盘。买家点击房源信息，将仅可联系您一人。坚持推好房，及时约带看。";
        dialog.setContentTxt(equity);
        dialog.setRightBtn("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 推荐房源给当前聊天会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommonHouseEvent(RecommendHouseEvent recommendHouseEvent) {
        // Receives the events posted from cell choose mode and any other poster. The house is
        // passed to the same recommend flow as a direct tap.
        if (null == recommendHouseEvent) {
            return;
        }

        final HouseDetailVo houseBean = recommendHouseEvent.getHouseDetailVo();
        recommendHouse(houseBean);
    }

    /**
     * 小区维护 添加小区 成功后 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAddGeoponicsCellEvent(AddGeoponicsCellEvent addGeoponicsCellEvent) {
        // Acts only on a successful add event while the list is filterable. It then reloads the
        // filter definitions without reloading the list and hides the main-cell banner.
        if (null == addGeoponicsCellEvent || !isNeedFilter() || !addGeoponicsCellEvent.isSuccess()) {
            return;
        }
        requestFilterData(false);
        binding.llTop.setVisibility(View.GONE);
    }

    /**
     * radar选择房源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRadarHouseOptionEvent(RadarHouseOptionEvent reRequestEvent) {
        if (null == reRequestEvent) {
            return;
        }

        if (type == TYPE_RADAR){
        }
    }

    private final Runnable reloadHouseListRunnable = new Runnable() {
        @Override
        public void run() {
            // Because pageNo keeps its initial value of 1 in the shown code, a retry from the
            // error page shows the full-screen loader before reloading page one.
            if (pageNo < 2) { //第一页时显示加载页
                loadingHelper.showLoading();
            }
            loadHouseList(true);
        }
    };
    private void onEventEnter(){
        // Runs on every resume, so returning to this screen logs an entry event again. Types not
        // listed fall back to the company-list event.
        if (type == TYPE_PUBLIC_TAPE){
            AnalysisUtil.onEvent("多多公盘列表_页面进入");
        } else if (type == TYPE_DEFEND) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_Obvious");
        } else if (type == TYPE_WAIT_DEFEND) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_Obvious");
        }  else if (type == TYPE_CELL) {
            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_VillageHouseList_Obvious");
        }  else if (type == TYPE_RADAR) {
            AnalysisUtil.onEvent("ESF_V9_7_ESF_Event_RadarHouseList_Enter");
        } else {
            AnalysisUtil.onEvent("公司房源列表_页面进入");
        }
    }
    private void onEventBack(){
        // Only the toolbar back button logs this, since system back goes straight to exitActivity.
        if (type == TYPE_DEFEND) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_Return");
        }  else if (type == TYPE_WAIT_DEFEND) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_Return");
        }
    }
    private void onEventSearch(){
        if (type == TYPE_PUBLIC_TAPE){
            AnalysisUtil.onEvent("多多公盘列表_搜索点击");
        }else if (type == TYPE_WAIT_DEFEND) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_Search");
        }else{
            AnalysisUtil.onEvent("公司房源列表_搜索点击");
        }
    }
    private void onEventIllustrate(){
        AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_Illustrate");
    }
    private void onEventWatiHolderRadioClick(@IdRes int checkedId){
        if (checkedId == R.id.radio_left) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_All");
        } else if (checkedId == R.id.radio_right) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_Mine");
        }
    }
    /**
     * The remaining slot count is attached only when the trade-price response has set it.
     */
    private void onEventWaitHolderList(){
        HashMap<String, String> paramter = new HashMap<>();
        if (leftCount != null) {
            paramter.put("limit", String.valueOf(leftCount));
        }
        AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_Add", paramter);
    }
    private void onEventHouseNumWatch(){
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_VillageHouseList_ByByBuildNO");
    }
    private void onEventListWatch(){
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_VillageHouseList_Obvious");
    }
    private void onEventToDetail(){
        // Other types not listed here log the company-list event.
        if(type == TYPE_DEFEND) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Sign_HouseDetail");
        } else if (type == TYPE_WAIT_DEFEND) {
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_CanBeSign_HouseDetail", new HashMap<String, String>());
        } else if (type == TYPE_CELL) {
            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_VillageHouseList_Detail");
        } else if (type == TYPE_CELL_HOUSE_NUM) {
            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ByBuildNO_HouseDetail");
        } else {
            AnalysisUtil.onEvent("公司房源列表_在售点击");
        }
    }

    private void onEventRadarHouseListClickFilter(){
        if (filterBar == null) {
            return;
        }

        filterBar.setOnGroupBtnClickListener(new EsfFilterBar.OnGroupBtnClickListener() {
            @Override
            public void onGroupButtonClick(String title, int position) {
                // Logs which of the first three radar filter groups was tapped. Higher positions
                // are not logged.
                if (position == 0){
                    AnalysisUtil.onEvent("ESF_V9_7_ESF_Event_RadarHouseList_Click_Filter_1");
                } else if (position == 1){
                    AnalysisUtil.onEvent("ESF_V9_7_ESF_Event_RadarHouseList_Click_Filter_2");
                } else if (position == 2){
                    AnalysisUtil.onEvent("ESF_V9_7_ESF_Event_RadarHouseList_Click_Filter_3");
                }
            }
        });
    }

    private void onEventFilter(String filterList){
        HashMap<String, String> params = new HashMap<>();
        // An empty filter string is logged as an empty value. This event is sent for confirmed
        // filter changes on every filterable type, not just radar.
        params.put("filterlist", TextUtils.isEmpty(filterList)? "" : filterList);
        AnalysisUtil.onEvent("ESF_V9_7_ESF_Event_RadarHouseList_Commit_Filter", params);
    }
}
