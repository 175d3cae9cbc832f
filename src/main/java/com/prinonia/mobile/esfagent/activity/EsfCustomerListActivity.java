/*
 * Shows a paged customer list whose kind (private, public, mixed and so on) comes from the
 * custType extra, with title-bar actions, a server-driven filter bar and a legacy select-bar
 * filter path. onCreate injects extras, initViews binds the layout and builds searchRequest, the
 * title bar and view models, then afterViews fills searchVo, starts the first list load and
 * fetches filter definitions. searchRequest is the shared request state: it holds the list type,
 * paging and the selected filter string, and every list or count request sends it. Filter
 * selections are cached per type through ListFilterCacheHelper and restored on the next launch.
 * Item clicks either open a profile or hand the chosen customer back, depending on
 * privateIsSelectCustomer.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.database.TableCity;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import com.prinonia.mobile.esfagent.database.TableSection;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerBinding;
import com.prinonia.mobile.esfagent.entity.CustomerSearchRequest;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.house.helper.ListFilterCacheHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.DateUtil;
import com.prinonia.mobile.esfagent.utils.upload.EsfFilterEntityHelper;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerListActivityVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemCustomerVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm;
import com.prinonia.mobile.esfagent.widget.EsfSelectBar;
import com.prinonia.mobile.esfagent.widget.SingleTextPopupWindow;
import com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 客户列表页
 */
@Route(path = "/esf/page/esf_ap_cust_list")
public class EsfCustomerListActivity extends BaseActivity implements EsfNormalRefreshListVm.OnRefreshListener, EsfItemCustomerVm.OnItemClickListener,
        EsfSelectBar.OnSelectListener {

    public static final String TAG = "EsfPrivateCustomer";
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/activity/EsfCustomerListActivity";



    /**
     * Only the initial page size; loadListData later overwrites it with
     * refreshListVm.getPageMaxSize().
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Positions reported to onSelectListener that pick which select handler runs; FILTER_DISTRICT
     * and FILTER_SORT are also used as ids of the locally built area and sort groups.
     */
    public static final int FILTER_DISTRICT = 0;
    public static final int FILTER_HUXING = 1;
    public static final int FILTER_BUDGET = 2;
    public static final int FILTER_OFF_TYPE = 3;
    public static final int FILTER_SORT = 4;

    /**
     * First dot-separated segment of a select key, as in "district.12.34" or "sort.0", used to
     * group selections.
     */
    public static final String FILTER_STRING_DISTRICT = "district";
    public static final String FILTER_STRING_HUXING = "huxing";
    public static final String FILTER_STRING_BUDGET = "yusuan";
    public static final String FILTER_STRING_OFF_TYPE = "off_type";
    public static final String FILTER_STRING_SORT = "sort";

    /**
     * Second segment of an off_type key, as in "off_type.genjin.1", routing the entry to tag,
     * level, follow-up or guide handling.
     */
    public static final String FILTER_OFF_TYPE_DAIKAN = "daikan";
    public static final String FILTER_OFF_TYPE_GENJIN = "genjin";
    public static final String FILTER_OFF_TYPE_DENGJI = "dengji";
    public static final String FILTER_OFF_TYPE_BIAOQIAN = "biaoqian";
    /**
     * Result extra key under which onItemClick returns the picked EsfCustomerDetailVo to the
     * caller.
     */
    public static final String EXTRA_RESULT_SELECT_CUSTOMER = "extra_result_select_customer";



    /**
     * List type: 1, 2, 3, 6 and 23 get their own title or search setup; it also keys the filter
     * cache and picks the filter data id. It stays 2 when the extra is absent.
     */
    @Autowired(name = "custType")
    int type = 2;

    /**
     * True routes requestData through loadDistrict and loadSelectFilter before loading; false
     * loads the list directly.
     */
    @Autowired(name = "show_filter")
    boolean showFilter = true;

    /**
     * Epoch-millisecond window start; only a value above 0 is copied into searchVo.
     */
    @Autowired(name = "time_start")
    long timeStart = 0;

    /**
     * Defaults to the moment the activity object is constructed when no time_end extra is passed.
     */
    @Autowired(name = "time_end")
    long timeEnd = new Date().getTime();

    /**
     * Two decimal flags: the tens digit and the units digit each mark one guide state, so 11 sets
     * both, 10 only the tens flag and 1 only the units flag.
     */
    @Autowired(name = "guide_status")
    int guideStatus = 0;

    /**
     * With withFollow, this forces searchRequest's type (21 for guide, 22 for follow); withCreate
     * leaves the type unchanged.
     */
    @Autowired(name = "with_guide")
    boolean withGuide = false;

    @Autowired(name = "with_follow")
    boolean withFollow = false;

    @Autowired(name = "with_create")
    boolean withCreate = false;

    /**
     * 1 returns the customer as an activity result and opens the report form, 2 reports the name
     * and mobile through NewHouseAPIImpl, and any other value opens the profile.
     */
    @Autowired(name = "private_select_customer")
    int privateIsSelectCustomer = 0;

    EsfCustomerListActivityVm customerListActivityVm;
    EsfNormalRefreshListVm<EsfItemCustomerVm> refreshListVm;

    /**
     * Request object sent by every list load and by the filter count query; holds type, agent,
     * paging and the filter string.
     */
    CustomerSearchRequest searchRequest;
    /**
     * Built in initSearchVo and updated by the select handlers; loadListData writes paging into
     * it, but the network call itself sends searchRequest.
     */
    private EsfCustomerSearchVo searchVo;

    /**
     * Used only to seed searchRequest; later page numbers come from refreshListVm.
     */
    int pageNo = 1;
    private EsfActivityCustomerBinding binding;
    private EsfFilterBar filterBar;

    /**
     * Last confirmed filter selection, restored from cache and handed to filterBar as its default
     * selections.
     */
    List<EsfSearchFilterVo> houseFilterCache;

    /**
     * Combined with type, so each list kind keeps its own cache, for example "esf_customer_list_2"
     * for type 2.
     */
    private final String ESF_CUSTOMER_FILTER_TYPE = "esf_customer_list_";

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that type and the mode flags hold the launch values before any
        // init step reads them.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Every following init step reads binding, so it must be assigned first.
        binding = DataBindingUtil.bind(getContentView());
        // initParams must precede initSearchVo in afterViews, which writes into searchRequest;
        // initListVm must precede any loadListData, which reads refreshListVm.
        initParams();
        initTitleBar();
        initActivityVm();
        initListVm();
        initOtherView();
    }

    private void initParams() {
        if (searchRequest == null) {
            searchRequest = new CustomerSearchRequest();
        }
        // Placeholder type and agent; initSearchVo overwrites them for types 1, 2, 6 and 23, while
        // type 3 and other values keep type 1.
        searchRequest.setType(1);
        searchRequest.setAgentId(NewHouseAPIImpl.getAgentId());
        searchRequest.setPageNo(pageNo);
        searchRequest.setPageSize(PAGE_SIZE);
    }

    private void initOtherView() {
        filterBar = binding.filterBar;
        // The bar stays hidden until filter data arrives, when setSearchFilterVo shows it fully.
        filterBar.hideEverything();
        filterBar.setListener(onFilterDataChangedListener);
    }


    @Override
    public void afterViews() {
        // searchVo must exist before requestData, because loadListData sets paging on it; the
        // cached filter string is also placed on searchRequest here, so the first load already
        // uses it.
        initSearchVo();
        requestData();
        requestFilter(true);
    }

    private void initSearchVo() {
        searchVo = new EsfCustomerSearchVo();
        // Type 1 scopes by agent id and type 2 by store id in searchVo; types 6 and 23 set only
        // the type.
        if (type == 1) {
            searchVo.setType(1);
            searchVo.setAgentId(NewHouseAPIImpl.getAgentId());
            searchRequest.setType(1);
            searchRequest.setAgentId(NewHouseAPIImpl.getAgentId());
        } else if (type == 2) {
            searchVo.setType(2);
            searchVo.setStoreId(NewHouseAPIImpl.getAgentStoreId());
            searchRequest.setType(2);
            searchRequest.setAgentId(NewHouseAPIImpl.getAgentId());
        } else if (type == 6) {
            searchVo.setType(6);
            searchRequest.setType(6);
        } else if (type == 23) {
            searchVo.setType(23);
            searchRequest.setType(23);
        }


        // Example: guideStatus 11 gives tens 1 and units 1, so the list is [1, 2]; 10 gives [1]; 1
        // gives [2]; 0 gives an empty list.
        if (withGuide) {
            searchRequest.setType(21);
            List<Integer> guideStatusList = new ArrayList<>();
            // 十位表示一种带看状态，个位表示另一种
            int audiGuide = (guideStatus / 10) % 10;
            int newGuide = guideStatus % 10;

            if (audiGuide == 1) {
                guideStatusList.add(1);
            }
            if (newGuide == 1) {
                guideStatusList.add(2);
            }
            searchVo.setGuideStatus(guideStatusList);
        }

        // Type 6 limits follow-ups to the current agent; other types clear that id. Times at 0 or
        // below leave the bounds unset.
        if (withFollow) {
            searchRequest.setType(22);
            if (type == 6) {
                searchVo.setFollowUpAgentId(NewHouseAPIImpl.getAgentId());
            } else {
                searchVo.setFollowUpAgentId(null);
            }
            if (timeStart > 0) {
                searchVo.setLastFollowupTimeStart(timeStart);
            }
            if (timeEnd > 0) {
                searchVo.setLastFollowupTimeEnd(timeEnd);
            }
        }

        // Same scoping as the follow case, but on creation agent and creation time, without
        // changing the request type.
        if (withCreate) {
            if (type == 6) {
                searchVo.setCreateAgentId(NewHouseAPIImpl.getAgentId());
            } else {
                searchVo.setCreateAgentId(null);
            }
            if (timeStart > 0) {
                searchVo.setCreateTimeStart(timeStart);
            }
            if (timeEnd > 0) {
                searchVo.setCreateTimeEnd(timeEnd);
            }
        }

        // 初始化过滤器
        houseFilterCache = ListFilterCacheHelper.getHouseFilterCache(ESF_CUSTOMER_FILTER_TYPE + type);
        // Without a cache the filter string keeps whatever initParams left, which is none.
        if (houseFilterCache != null) {
            searchRequest.setFilter(EsfFilterEntityHelper.convertSelectedFilterToString(houseFilterCache));
        }
    }

    @Override
    public void onRefresh() {
        // The true/false flag is handed to loadSuccess or loadFailure, so a refresh and a
        // load-more are handled separately by the list view model.
        loadListData(true);
    }

    @Override
    public void onLoadMore() {
        loadListData(false);
    }

    @Override
    public void onItemClick(View v, EsfCustomerDetailVo customerDetailVo) {
        // Clicks with a null customer are ignored.
        if (customerDetailVo != null) {
            if (privateIsSelectCustomer == 1) {
                //选择客户以后返回上一个activity
                Intent resultIntent = new Intent();
                // The result is set before finish so the caller receives it; the report form is
                // opened with the customer's name, mobile, gender and ids.
                resultIntent.putExtra(EXTRA_RESULT_SELECT_CUSTOMER, customerDetailVo);
                setResult(RESULT_OK, resultIntent);
                NewHouseAPIImpl.gotoAddNewHouseReport(this, customerDetailVo.getName(), customerDetailVo.getMobile()
                        , customerDetailVo.getGender(), customerDetailVo.getFddCust(), customerDetailVo.getApCustId());
                finish();
            } else if (privateIsSelectCustomer == 2) {
                //选择客户以后返回指定的产品
                NewHouseAPIImpl.choosePrivateCustomerComplete(customerDetailVo.getName(), customerDetailVo.getMobile());
                finish();
            } else {
                // Normal browsing mode: opens the profile by the two customer ids without
                // finishing this screen.
                EsfCustomerProfileActivityV2.startActivity(this,customerDetailVo.getFddCustId(),customerDetailVo.getApCustId());
            }
        }

    }


    @Override
    public void requestData(Object... args) {
        // Both paths normally reach loadListData; the filter path gets there only after the
        // district request returns and loadSelectFilter completes.
        if (showFilter) {
            loadDistrict();
        } else {
            loadListData();
        }
    }


    /**
     * A second argument of true means the selection is being edited but not confirmed, so only a
     * count is fetched for the confirm button; false means it was confirmed, so it is applied,
     * reloaded and cached.
     */
    private EsfFilterBar.OnFilterDataChangedListener onFilterDataChangedListener = new EsfFilterBar.OnFilterDataChangedListener() {

        @Override
        public void onDataChanged(List<EsfSearchFilterVo> filterData, boolean filterDataChanged) {
            if (filterData == null) return;

            if (filterDataChanged) {
                // countRequest is derived from searchRequest, then marked count-only and given the
                // pending filter string, so the unconfirmed selection is counted without being set
                // on searchRequest here.
                CustomerSearchRequest countRequest = CustomerSearchRequest.removeUselessParam(searchRequest);
                countRequest.setCountOnly(1);
                countRequest.setFilter(EsfFilterEntityHelper.convertSelectedFilterToString(filterData));
                RetrofitApiManager.getCustomerList(searchRequest.getType(), countRequest, new EsfNetworkResponseListener<EsfCustomerSearchResultVo>() {
                    @Override
                    protected void onFinished() {

                    }

                    @Override
                    protected void onSucceeded(EsfCustomerSearchResultVo rspVo, int rspCode, String rspMsg) {
                        if (rspVo != null) {
                            int totalNum = rspVo.getTotalRecord();
                            // The count is capped in the text: 37 shows "共有37个客户", while 150 shows
                            // "共有超过100个客户".
                            filterBar.changeConfirmButtonText("共有" + (totalNum > 100 ? "超过100个客户" : totalNum + "个客户"));
                        }
                    }

                    @Override
                    protected void onFailed(int rspCode, String rspMsg) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

            } else {
                // The confirmed selection becomes the current cache and is reported to analytics
                // with the list type.
                houseFilterCache = filterData;
                final String filterString = EsfFilterEntityHelper.convertSelectedFilterToString(filterData);
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Guest_Filter", filterString, type + "");   //筛选事件埋点

                if (!TextUtils.equals(searchRequest.getFilter(), filterString)) {
                    searchRequest.setFilter(filterString);
                }
                // countOnly is cleared so the reload returns rows rather than a bare count.
                searchRequest.setCountOnly(null);
                loadListData();
                // The cache is written after the reload starts, keyed by type, so the next launch
                // restores this selection.
                ListFilterCacheHelper.setHouseFilterCache(ESF_CUSTOMER_FILTER_TYPE + type, filterData);
            }
        }
    };

    @Override
    public void onSelectListener(ArrayList<String> selectStrs, int position) {
        // Empty or null selections change nothing and trigger no reload.
        if (selectStrs == null || selectStrs.size() < 1) {
            return;
        }
        ArrayList<String> districts = new ArrayList<>();
        ArrayList<String> huxings = new ArrayList<>();
        ArrayList<String> budgets = new ArrayList<>();
        ArrayList<String> offTypes = new ArrayList<>();
        ArrayList<String> sorts = new ArrayList<>();
        for (String age : selectStrs) {
            if (age == null) {
                // A single null entry abandons the whole selection, including the reload.
                return;
            }
            // Splits on a literal dot: "huxing.3" becomes ["huxing", "3"]; prefixes that match no
            // constant are dropped.
            String[] fullKeys = age.split("\\.");
            if (TextUtils.equals(fullKeys[0], FILTER_STRING_DISTRICT)) {
                districts.add(age);
            } else if (TextUtils.equals(fullKeys[0], FILTER_STRING_HUXING)) {
                huxings.add(age);
            } else if (TextUtils.equals(fullKeys[0], FILTER_STRING_BUDGET)) {
                budgets.add(age);
            } else if (TextUtils.equals(fullKeys[0], FILTER_STRING_OFF_TYPE)) {
                offTypes.add(age);
            } else if (TextUtils.equals(fullKeys[0], FILTER_STRING_SORT)) {
                sorts.add(age);
            }
        }

        // Only the group at the reported position is applied; an unknown position returns before
        // the reload.
        switch (position) {
            case FILTER_DISTRICT:
                selectedDistrictFilter(districts);
                break;
            case FILTER_HUXING:
                selectedHuxingFilter(huxings);
                break;
            case FILTER_BUDGET:
                selectedBudgetFilter(budgets);
                break;
            case FILTER_OFF_TYPE:
                selectedOffTypeFilter(offTypes);
                break;
            case FILTER_SORT:
                selectedSortFilter(sorts);
                break;
            default:
                return;
        }

        loadListData();
    }

    /**
     * Uses only the first entry. "district.12.34" sets district 12 and section 34; a shorter key
     * such as "district.0" leaves both ids cleared, meaning no area limit.
     */
    private void selectedDistrictFilter(ArrayList<String> districts) {
        if (districts == null || districts.size() < 1) {
            return;
        }
        searchVo.setDistrictId(null);
        searchVo.setSectionId(null);

        String district = districts.get(0);
        if (district == null) {
            return;
        }
        String[] fullKeys = district.split("\\.");
        if (fullKeys.length < 3) {
            return;
        }
        searchVo.setDistrictId(Long.valueOf(fullKeys[1]));
        searchVo.setSectionId(Long.valueOf(fullKeys[2]));
    }

    /**
     * Several room counts may be chosen; entries with value 0 are skipped. For example
     * ["huxing.0", "huxing.2", "huxing.3"] gives shi [2, 3]; if nothing remains, shi stays null.
     */
    private void selectedHuxingFilter(ArrayList<String> huxings) {
        if (huxings == null || huxings.size() < 1) {
            return;
        }
        searchVo.setShi(null);
        List<Integer> huxingTmp = new ArrayList<>();
        for (String huxing : huxings) {
            if (huxing == null) {
                continue;
            }
            String[] fullKeys = huxing.split("\\.");
            if (fullKeys.length < 2 || Integer.valueOf(fullKeys[1]) == 0) {
                continue;
            }
            huxingTmp.add(Integer.valueOf(fullKeys[1]));
        }
        if (huxingTmp.size() > 0) {
            searchVo.setShi(huxingTmp);
        }
    }

    /**
     * The price bounds are cleared first, so a malformed key leaves no price limit.
     */
    private void selectedBudgetFilter(ArrayList<String> budgets) {
        if (budgets == null || budgets.size() < 1) {
            return;
        }
        searchVo.setPriceStart(null);
        searchVo.setPriceEnd(null);

        String budget = budgets.get(0);
        if (budget == null) {
            return;
        }
        String[] fullKeys = budget.split("\\.");
        if (fullKeys.length < 2) {
            return;
        }

        // A value after "@" is a custom range: "yusuan.@100-300" sets start 100 and end 300.
        if (fullKeys[1].startsWith("@")) {
            String[] priceStrs = fullKeys[1].substring(1).split("-");
            searchVo.setPriceStart(Double.valueOf(priceStrs[0]));
            searchVo.setPriceEnd(Double.valueOf(priceStrs[1]));
        } else {
            // Fixed bands: 1 gives up to 200, 2 gives 200 to 400, 3 gives 400 to 600, 4 gives 600
            // to 800, 5 gives 800 and above; any other index leaves both bounds null.
            Integer budgetIndex = Integer.valueOf(fullKeys[1]);
            if (budgetIndex == 1) {
                searchVo.setPriceEnd(200d);
            } else if (budgetIndex == 2) {
                searchVo.setPriceStart(200d);
                searchVo.setPriceEnd(400d);
            } else if (budgetIndex == 3) {
                searchVo.setPriceStart(400d);
                searchVo.setPriceEnd(600d);
            } else if (budgetIndex == 4) {
                searchVo.setPriceStart(600d);
                searchVo.setPriceEnd(800d);
            } else if (budgetIndex == 5) {
                searchVo.setPriceStart(800d);
            }
        }
    }


    private void selectedOffTypeFilter(ArrayList<String> offTypes) {
        if (offTypes == null || offTypes.size() < 1) {
            return;
        }
        // All four criteria are cleared up front, so any sub-type missing from this selection ends
        // up unset.
        searchVo.setLevels(null);
        searchVo.setHouseTypes(null);
        searchVo.setGuideStatus(null);
        searchVo.setLastFollowupTimeEnd(null);
        searchVo.setLastFollowupTimeStart(null);
        List<Integer> housetypeTmp = new ArrayList<>();
        List<Integer> levelTmp = new ArrayList<>();
        List<Integer> guideStatusTmp = new ArrayList<>();
        for (String offType : offTypes) {
            if (offType == null) {
                continue;
            }
            String[] fullKeys = offType.split("\\.");
            if (fullKeys.length < 3) {
                continue;
            }
            // The third segment is the option index inside the sub-type, as in "off_type.dengji.2"
            // giving level 2.
            Integer index = Integer.valueOf(fullKeys[2]);
            if (TextUtils.equals(fullKeys[1], FILTER_OFF_TYPE_BIAOQIAN)) {
                housetypeTmp.add(index);
            }
            if (TextUtils.equals(fullKeys[1], FILTER_OFF_TYPE_DENGJI)) {
                levelTmp.add(index);
            }

            if (TextUtils.equals(fullKeys[1], FILTER_OFF_TYPE_GENJIN)) {
                // Index 1 bounds the start with beforeDaysDate(2), index 2 with beforeDaysDate(6),
                // and index 3 bounds the end with beforeDaysDate(6); a later genjin entry
                // overwrites an earlier one.
                if (index == 1) {
                    searchVo.setLastFollowupTimeStart(DateUtil.beforeDaysDate(2));
                } else if (index == 2) {
                    searchVo.setLastFollowupTimeStart(DateUtil.beforeDaysDate(6));
                } else if (index == 3) {
                    searchVo.setLastFollowupTimeEnd(DateUtil.beforeDaysDate(6));
                }
            }

            if (TextUtils.equals(fullKeys[1], FILTER_OFF_TYPE_DAIKAN)) {
                // Index 0 empties the collected guide states and leaves the loop, so any entries
                // after it, of any sub-type, are ignored. Index 2 maps to state 2 and index 3 to
                // state 1.
                if (index == 0) {
                    guideStatusTmp.clear();
                    break;
                } else if (index == 2) {
                    guideStatusTmp.add(2);
                } else if (index == 3) {
                    guideStatusTmp.add(1);
                }
            }
        }
        // Lists are set only when non-empty, so a sub-type with no picks stays null.
        if (levelTmp.size() > 0) {
            searchVo.setLevels(levelTmp);
        }
        if (housetypeTmp.size() > 0) {
            searchVo.setHouseTypes(housetypeTmp);
        }
        if (guideStatusTmp.size() > 0) {
            searchVo.setGuideStatus(guideStatusTmp);
        }
    }

    /**
     * Only index 0 yields a key, "pushTime" for type 2 and "pullTime" otherwise; other indices
     * leave sortKey null.
     */
    private void selectedSortFilter(ArrayList<String> sorts) {
        if (sorts == null || sorts.size() < 1) {
            return;
        }
        searchVo.setSortKey(null);
        String sort = sorts.get(0);
        if (sort == null) {
            return;
        }
        String[] fullKeys = sort.split("\\.");
        if (fullKeys.length < 2) {
            return;
        }
        String sortStr = null;
        Integer sortIndex = Integer.valueOf(fullKeys[1]);
        if (sortIndex == 0) {
            sortStr = type == 2 ? "pushTime" : "pullTime";
        }
        searchVo.setSortKey(sortStr);
    }


    /**
     * Also attaches the scroll listener that folds the filter bar. The back and search buttons set
     * here apply to every type; the switch below then adds or hides buttons per type.
     */
    private void initTitleBar() {
        final EsfCommonTitleBar titleBar = binding.titleBar;

        ((RecyclerView) findViewById(R.id.recycler_view)).addOnScrollListener(onScrollListener);

        titleBar.setLeftImage(R.mipmap.esf_icon_titlebar_back);
        titleBar.setLeftVisible(true);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightImage2(R.mipmap.esf_icon_titlebar_search,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 1 and 23 open search with mode 0, type 2 with mode 1; for other
                        // types the tap does nothing.
                        if (type == 1 || type == 23) {
                            startActivity(EsfCustomerSearchActivity.toCustomerSearch(
                                    EsfCustomerListActivity.this, false, 0, false, true));
                            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_PrivateCustomerListPage_Search");
                        } else if (type == 2) {
                            startActivity(EsfCustomerSearchActivity.toCustomerSearch(
                                    EsfCustomerListActivity.this, false, 1, false, true));
                            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_PublicCustomerListPage_Search");
                        }
                    }
                });

        // Type 1 and 23 get an add button; 2 moves search to image 1; 3 hides both images; 6 shows
        // a text action chosen by withFollow or withCreate, with withFollow taking precedence.
        switch (type) {
            case 1:
                titleBar.setTitle("私客");
                titleBar.setLeftImage(R.mipmap.esf_icon_titlebar_back);
                titleBar.setLeftVisible(true);
                titleBar.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                titleBar.setRightImage1(R.mipmap.esf_icon_titlebar_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(EsfCustomerListActivity.this, 1, null);
                    }
                });
                break;
            case 2:
                titleBar.setTitle("公客");
                titleBar.setRightImage2Visible(false);
                titleBar.setRightImage1(R.mipmap.esf_icon_titlebar_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1 || type == 23) {
                            startActivity(EsfCustomerSearchActivity.toCustomerSearch(
                                    EsfCustomerListActivity.this, false, 0, false, true));
                            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_PrivateCustomerListPage_Search");
                        } else if (type == 2) {
                            startActivity(EsfCustomerSearchActivity.toCustomerSearch(
                                    EsfCustomerListActivity.this, false, 1, false, true));
                            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_PublicCustomerListPage_Search");
                        }
                    }
                });
                break;
            case 23:
                titleBar.setTitle("已带看客户");
                titleBar.setLeftImage(R.mipmap.esf_icon_titlebar_back);
                titleBar.setLeftVisible(true);
                titleBar.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                titleBar.setRightImage1(R.mipmap.esf_icon_titlebar_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(EsfCustomerListActivity.this, 1, null);
                    }
                });
                break;
            case 3:
                titleBar.setTitle("我的踢公客户");
                titleBar.setRightImage1Visible(false);
                titleBar.setRightImage2Visible(false);
                break;
            case 6:
                if (withFollow) {
                    titleBar.setTitle("跟进客户");
                    titleBar.setRightText("去跟进", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a new list of type 1 on top of this one.
                            EsfCustomerListActivity.launch(getActivity(), 1);
                        }
                    });
                } else if (withCreate) {
                    titleBar.setTitle("录入客户");
                    titleBar.setRightText("录客户", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(getActivity(), 1, null);
                        }
                    });
                } else {
                    titleBar.setTitle("客户列表");
                }
                titleBar.setRightImage1Visible(false);
                titleBar.setRightImage2Visible(false);
                break;
            default:
                break;
        }
    }

    private void initActivityVm() {
        customerListActivityVm = new EsfCustomerListActivityVm();
        binding.setActivity(customerListActivityVm);
    }

    private void initListVm() {
        // Each row uses esf_item_customer bound through BR.customer; this activity receives the
        // refresh and load-more callbacks.
        refreshListVm = new EsfNormalRefreshListVm<>(this, getLayoutHelper(), R.layout.esf_item_customer, BR.customer);
        refreshListVm.setNoDataImageRes(R.mipmap.esf_icon_customer_no_data);
        refreshListVm.setOnRefreshListener(this);
        binding.setList(refreshListVm);
    }

    /**
     * Shows a popup anchored at the top-right of the root view, offset 5dp by 50dp; tapping it
     * opens EsfFddCustomerActivity and dismisses the popup.
     */
    private void showMyPubCustomerWindow() {
        final SingleTextPopupWindow popupVideoTypeWindow = new SingleTextPopupWindow(this, "我的踢公客户");
        popupVideoTypeWindow.setOnContentClickListener(new SingleTextPopupWindow.OnContentClickListener() {
            @Override
            public void onClick(View view) {
                EsfFddCustomerActivity.launch(EsfCustomerListActivity.this);
                popupVideoTypeWindow.dismiss();
            }
        });
        View attachToRootView = binding.llRoot;

        int xOffset = AndroidUtils.dip2px(this, 5);
        int yOffset = AndroidUtils.dip2px(this, 50);

        popupVideoTypeWindow.showAtLocation(attachToRootView, Gravity.RIGHT | Gravity.TOP, xOffset, yOffset);
    }

    /**
     * Shows the refresh indicator, then loads as a refresh.
     */
    private void loadListData() {
        refreshListVm.setRefreshing(true);
        loadListData(true);
    }


    private void loadListData(final boolean isRefreshList) {
        // Paging comes from refreshListVm so refresh and load-more request the page it tracks.
        searchRequest.setPageNo(refreshListVm.getPageIndex());
        searchRequest.setPageSize(refreshListVm.getPageMaxSize());
        searchVo.setPageNo(refreshListVm.getPageIndex());
        searchVo.setPageSize(refreshListVm.getPageMaxSize());
        RetrofitApiManager.getCustomerList(searchRequest.getType(), searchRequest, new EsfNetworkResponseListener<EsfCustomerSearchResultVo>() {
            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(EsfCustomerSearchResultVo rspVo, int rspCode, String rspMsg) {
                if (rspVo != null) {
                    List<EsfCustomerProfileVo> customerProfileVoList = rspVo.getResults();
                    List<EsfItemCustomerVm> vmList = new ArrayList<>();
                    if (customerProfileVoList != null) {
                        for (EsfCustomerProfileVo entity : customerProfileVoList) {
                            if (entity == null) {
                                continue;
                            }
                            EsfItemCustomerVm vm = new EsfItemCustomerVm().parseEntity(entity.getCustomerDetailVo());

                            int dynamicIcon = 0;
                            // Icon code from custType: 2 gives 2, 3 gives 1, and anything else or
                            // a missing detail gives 0.
                            switch (entity.getCustomerDetailVo() != null ? entity.getCustomerDetailVo().getCustType().intValue() : 0) {
                                case 2:
                                    dynamicIcon = 2;
                                    break;
                                case 3:
                                    dynamicIcon = 1;
                                    break;
                            }
                            vm.setDynamicText(entity.getLastAction(), entity.getPushReason(), dynamicIcon);
                            vm.setOnItemClickListener(EsfCustomerListActivity.this);
                            vmList.add(vm);
                        }
                    }
                    // The result count and the filter confirm text are refreshed together on each
                    // successful load, using the same 100 cap.
                    binding.tvCustomerNumber.setVisibility(View.VISIBLE);
                    int totalNum = rspVo.getTotalRecord();
                    binding.tvCustomerNumber.setText("为您找到了" + totalNum + "个客户");
                    filterBar.changeConfirmButtonText("共有" + (totalNum > 100 ? "超过100个客户" : totalNum + "个客户"));
                    refreshListVm.loadSuccess(vmList, isRefreshList);
                } else {
                    // A successful call with no body is treated as a failure.
                    refreshListVm.loadFailure(isRefreshList);
                    binding.tvCustomerNumber.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFailed(int rspCode, String rspMsg) {
                refreshListVm.loadFailure(isRefreshList);
                // The count label is hidden only when a refresh fails, so a failed load-more keeps
                // the count already shown.
                if (isRefreshList) {
                    binding.tvCustomerNumber.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(rspMsg)) {
                    showToast(rspMsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshListVm.loadFailure(isRefreshList);
                if (isRefreshList) {
                    binding.tvCustomerNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches districts for the current city. Success builds the area group from them; failure or
     * error build it with only the "不限" option; each path then calls loadSelectFilter.
     */
    private void loadDistrict() {
        refreshListVm.setRefreshing(true);
        RestfulNetworkManager.getInstance().getRegionAndDistrict(new UIDataListener<TableCity>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(TableCity cityResponse, String code, String msg) {
                List<TableDistrict> districts = cityResponse.getDistricts();
                loadSelectFilter(initializeAreaData(districts), initializeSortData());
            }

            @Override
            public boolean onFail(TableCity cityResponse, String code, String msg) {
                loadSelectFilter(initializeAreaData(null), initializeSortData());
                return true;
            }

            @Override
            public boolean onError(VolleyError error) {
                loadSelectFilter(initializeAreaData(null), initializeSortData());
                return false;
            }

            @Override
            public void onFinished(boolean success) {

            }
        }, NewHouseAPIImpl.getCityId(), false);
    }


    /**
     * Reads the select filter definitions from the assets, preselects options matching the launch
     * flags, adds the area and sort groups, then starts the first list load. If reading or parsing
     * throws, the catch only prints the trace, so loadListData at the end is skipped.
     */
    private void loadSelectFilter(EsfSelectFilterVo districts, EsfSelectFilterVo sortFilter) {
        InputStreamReader inputStreamReader = null;
        try {
            StringBuilder result = new StringBuilder();

            inputStreamReader = new InputStreamReader(getAssets().open("json/" + "EsfCustomerListSelectedFilters" + ".json"), "UTF-8");
            BufferedReader bf = new BufferedReader(inputStreamReader);
            String line;
            // Lines are joined without separators, which keeps JSON valid.
            while ((line = bf.readLine()) != null) {
                result.append(line);
            }
            bf.close();
            inputStreamReader.close();
            // Nulling after close keeps the finally block from closing it a second time.
            inputStreamReader = null;

            String allData = result.toString();
            Type type = new TypeToken<List<EsfSelectFilterVo>>() {
            }.getType();
            List<EsfSelectFilterVo> filters = new GsonBuilder().create().fromJson(allData, type);

            // Positions are fixed by the asset order: group 2 is the off-type group, and its
            // sub-items 2 and 3 are follow-up and guide. Reordering the asset changes which
            // options get preselected.
            if (filters.size() >= 3) {
                EsfSelectFilterVo offTypeFilter = filters.get(2);
                ArrayList<EsfSelectFilterVo> subOffTypeFilter = offTypeFilter.getSubItems();
                if (subOffTypeFilter != null && subOffTypeFilter.size() >= 4) {
                    ArrayList<EsfSelectFilterVo> gjFilter = subOffTypeFilter.get(2).getSubItems();
                    if (gjFilter != null && gjFilter.size() >= 4 && withFollow) {
                        // Follow-up preselect from the launch window: a span of up to 2 days picks
                        // option 1, up to 6 picks option 2, otherwise option 3 if timeEnd is
                        // within 6 days of now.
                        if (DateUtil.daysBetween(timeStart, timeEnd) <= 2) {
                            gjFilter.get(1).setSelected(true);
                        } else if (DateUtil.daysBetween(timeStart, timeEnd) <= 6) {
                            gjFilter.get(2).setSelected(true);
                        } else if (DateUtil.daysBetween(timeEnd, new Date().getTime()) <= 6) {
                            gjFilter.get(3).setSelected(true);
                        }
                    }

                    ArrayList<EsfSelectFilterVo> daikanFilter = subOffTypeFilter.get(3).getSubItems();
                    if (daikanFilter != null && daikanFilter.size() >= 3 && withGuide) {
                        // Same digit split as initSearchVo: 11 selects option 0, 10 selects option
                        // 2 and 1 selects option 1; launchPrivateCustomerWillGuide passes 10, so
                        // option 2.
                        int audiGuide = (guideStatus / 10) % 10;
                        int newGuide = guideStatus % 10;

                        if (audiGuide == 1 && newGuide == 1) {
                            daikanFilter.get(0).setSelected(true);
                        } else if (audiGuide == 1) {
                            daikanFilter.get(2).setSelected(true);
                        } else if (newGuide == 1) {
                            daikanFilter.get(1).setSelected(true);
                        }
                    }
                }
            }
            // Area is inserted at the front, matching FILTER_DISTRICT 0, and sort is appended
            // last.
            if (districts != null) {
                filters.add(0, districts);
            }
            if (sortFilter != null) {
                filters.add(sortFilter);
            }
            loadListData();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                    inputStreamReader = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sort group with one option, full key "sort.0", which selectedSortFilter maps to a sort key;
     * its label depends on whether type is 2 or 23.
     */
    private EsfSelectFilterVo initializeSortData() {
        EsfSelectFilterVo result = new EsfSelectFilterVo();
        result.setDepth(0);
        result.setDisplayText("排序");
        result.setFilterKey(FILTER_STRING_SORT);
        result.setFullFilterKey(FILTER_STRING_SORT);
        result.setId(FILTER_SORT);
        result.setMultiple(false);
        result.setStyle(1);

        ArrayList<EsfSelectFilterVo> subSorts = new ArrayList<>();

        EsfSelectFilterVo subSort = EsfSelectFilterVo.createSelectVo(-1, (type == 2 || type == 23) ? "踢公时间倒序" : "录入时间倒序", false);
        subSort.setDepth(1);
        subSort.setFilterKey("0");
        subSort.setFullFilterKey(FILTER_STRING_SORT + ".0");
        subSorts.add(subSort);

        result.setSubItems(subSorts);
        return result;
    }


    /**
     * Area group with "不限" at "district.0" preselected. District 12 with section 34 adds
     * "district.12", its own "不限" at "district.12.0", and "district.12.34". With null or empty
     * districts it returns before setSubItems, so the group has no sub-items attached.
     */
    private EsfSelectFilterVo initializeAreaData(List<TableDistrict> districts) {
        EsfSelectFilterVo result = new EsfSelectFilterVo();
        result.setDepth(0);
        result.setDisplayText("位置");
        result.setFilterKey(FILTER_STRING_DISTRICT);
        result.setFullFilterKey(FILTER_STRING_DISTRICT);
        result.setId(FILTER_DISTRICT);
        result.setMultiple(false);
        result.setStyle(1);
        result.setSelected(true);

        ArrayList<EsfSelectFilterVo> subDistricts = new ArrayList<>();

        EsfSelectFilterVo subDistrict = EsfSelectFilterVo.createSelectVo(-1, "不限", false);
        subDistrict.setDepth(1);
        subDistrict.setFilterKey("0");
        subDistrict.setSelected(true);
        subDistrict.setFullFilterKey(FILTER_STRING_DISTRICT + ".0");
        subDistrict.setSubItems(new ArrayList<EsfSelectFilterVo>());
        subDistricts.add(subDistrict);

        if (districts == null || districts.isEmpty()) {
            return result;
        }
        for (TableDistrict district : districts) {
            if (district == null) {
                continue;
            }
            ArrayList<EsfSelectFilterVo> subSections = new ArrayList<>();

            EsfSelectFilterVo subSection = EsfSelectFilterVo.createSelectVo(-1, "不限", false);
            subSection.setDepth(2);
            subSection.setFilterKey("0");
            subSection.setFullFilterKey(FILTER_STRING_DISTRICT + "." + district.getDistrictId() + "." + "0");
            subSections.add(subSection);

            if (district.getSections() != null && !district.getSections().isEmpty()) {
                for (TableSection section : district.getSections()) {
                    if (section == null) {
                        continue;
                    }
                    subSection = EsfSelectFilterVo.createSelectVo(section.getSectionId(), section.getSectionName(), false);
                    subSection.setDepth(2);
                    subSection.setFilterKey(String.valueOf(section.getSectionId()));
                    subSection.setFullFilterKey(FILTER_STRING_DISTRICT + "." + district.getDistrictId() + "." + section.getSectionId());
                    subSections.add(subSection);
                }
            }

            subDistrict = EsfSelectFilterVo.createSelectVo(district.getDistrictId(), district.getDistrictName(), false);
            subDistrict.setDepth(1);
            subDistrict.setFilterKey(String.valueOf(district.getDistrictId()));
            subDistrict.setFullFilterKey(FILTER_STRING_DISTRICT + "." + district.getDistrictId());
            subDistrict.setSubItems(subSections);

            subDistricts.add(subDistrict);
        }
        result.setSubItems(subDistricts);
        return result;
    }


    private LayoutHelper getLayoutHelper() {
        LinearLayoutHelper result = new LinearLayoutHelper();
        // Type 3 gets a 10dp top margin; every type gets 8dp row spacing.
        if (type == 3) {
            result.setMarginTop(AndroidUtils.dip2px(this, 10));
        }
        result.setDividerHeight(AndroidUtils.dip2px(this, 8));
        return result;
    }

    public static void launch(Context context) {
        // The default entry opens the type 2 list.
        launch(context, 2);
    }

    public static void launch(Context context, int type) {
        launch(context, type, null, null, null, null, null, null);
    }

    public static void launchPrivateCustomerWillGuide(Context context) {
        // Private list limited to the guide state in the tens digit, since 10 has units 0.
        launch(context, 1,
                "with_guide", null, null, null,
                10, null);
    }

    public static void launchPrivateCustomerWithoutFollowSince7Day(Context context) {
        // Private list of follow-ups; only time_end is sent, so timeStart stays 0 and no start
        // bound is applied.
        launch(context, 1,
                "with_follow", null, null, DateUtil.beforeDaysDate(6), null, null);
    }

    public static void launchMixCustomerCreated(Context context, Long startTime, Long endTime) {
        // Mixed list of customers created in the window, with the filter path turned off.
        launch(context, 6,
                "with_create", false, startTime, endTime, null, null);
    }

    public static void launchMixCustomerFollowed(Context context, Long startTime, Long endTime) {
        launch(context, 6,
                "with_follow", false, startTime, endTime, null, null);
    }


    public static void launchSelectPrivateCustomerForResult(Context context, Integer type) {
        // Private list in select mode; the mode value comes from type, and null becomes 0, which
        // means plain browsing.
        launch(context, 1,
                "private_select_customer", null, null, null,
                null, type);
    }

    /**
     * @param context
     * @param type              客户列表类型
     * @param keyOfExtra        附加选项的 key
     * @param filters           是否显示筛选
     * @param followTimeFrom    起始时间
     * @param followTimeTo      结束时间
     * @param guideStatus       keyOfExtra 为 with_guide 时的带看状态
     * @param isSelectCustomerT 是否是选择客户
     */
    private static void launch(Context context, int type, String keyOfExtra, Boolean filters, Long followTimeFrom, Long followTimeTo, Integer guideStatus, Integer isSelectCustomerT) {
        // Extras are put only when given, so absent ones keep the field defaults after injection;
        // keyOfExtra selects at most one mode, and an unrecognised key adds none.
        Bundle bundle = new Bundle();
        bundle.putInt("custType", type);
        if (!TextUtils.isEmpty(keyOfExtra)) {
            switch (keyOfExtra) {
                case "with_guide":
                    if (guideStatus != null) {
                        bundle.putInt("guide_status", guideStatus);
                    }
                    bundle.putBoolean("with_guide", true);
                    break;
                case "with_follow":
                    bundle.putBoolean("with_follow", true);
                    break;
                case "with_create":
                    bundle.putBoolean("with_create", true);
                    break;
                case "private_select_customer":
                    bundle.putInt("private_select_customer",isSelectCustomerT!=null?isSelectCustomerT:0);
                    break;

            }
        }
        if (filters != null) {
            bundle.putBoolean("show_filter", filters);
        }
        if (followTimeFrom != null) {
            bundle.putLong("time_start", followTimeFrom);
        }
        if (followTimeTo != null) {
            bundle.putLong("time_end", followTimeTo);
        }
        // The route path must equal the @Route path on this class for navigation to reach it.
        ARouter.getInstance().build("/esf/page/esf_ap_cust_list")
                .with(bundle)
                .navigation();
    }


    private void requestFilter(final boolean isRefreshList) {
        // The fallback cache is read before the request so it is ready on failure.
        final List<EsfSearchFilterVo> defaultFilterCache = ListFilterCacheHelper.getDefaultFilterCache(ESF_CUSTOMER_FILTER_TYPE + type);
        // Filter data id 21 is requested for type 2 and 22 for every other type.
        RetrofitApiManager.getFilterData(type == 2 ? 21 : 22, new EsfNetworkResponseListener<List<EsfSearchFilterVo>>() {
            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(List<EsfSearchFilterVo> rspVo, int rspCode, String rspMsg) {
                setSearchFilterVo(rspVo);
                onRealFinished(isRefreshList);
            }

            @Override
            protected void onFailed(int rspCode, String rspMsg) {
                // On failure or error the cached default filters, if any, are shown instead; only
                // failure also toasts the server message.
                if (defaultFilterCache != null) {
                    setSearchFilterVo(defaultFilterCache);
                }
                Toast.makeText(getActivity(), rspMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (defaultFilterCache != null) {
                    setSearchFilterVo(defaultFilterCache);
                }
            }
        });
    }


    private void setSearchFilterVo(List<EsfSearchFilterVo> data) {
        // Ignored until initOtherView has set filterBar. Cached selections are applied before
        // updateData so the new data appears with them already selected.
        if (filterBar == null) return;
        if (houseFilterCache != null) {
            filterBar.setDefaultSelections(houseFilterCache);
        }
        filterBar.updateData(data);
        filterBar.showFullBar(true);
    }

    protected void onRealFinished(final boolean isRefreshList) {
        // Compares the cached selection with the bar's current one; if they differ, searchRequest
        // takes the bar's filter and the cache is updated, without reloading the list.
        List<EsfSearchFilterVo> houseFilterCache = ListFilterCacheHelper.getHouseFilterCache(ESF_CUSTOMER_FILTER_TYPE + type);
        if (filterBar != null) {
            String filterString = EsfFilterEntityHelper.convertSelectedFilterToString(houseFilterCache);
            String fileterStringNew = EsfFilterEntityHelper.convertSelectedFilterToString(filterBar.getFilterData());
            if (!TextUtils.equals(filterString, fileterStringNew)) {
                searchRequest.setFilter(fileterStringNew);
                ListFilterCacheHelper.setHouseFilterCache(ESF_CUSTOMER_FILTER_TYPE + type, filterBar.getFilterData());
            }
        }
    }


    /**
     * filterBar 滚动到顶部需要展示全部filterbar
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // At the top, where the list cannot scroll up, the full bar is shown; anywhere else it
            // is folded.
            if (!recyclerView.canScrollVertically(-1)) {
                //到了顶部
                filterBar.showFullBar(true);
            } else {
                filterBar.showFullBar(false);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // filterBar is null only if initViews never ran, so the check keeps teardown from failing.
        if (filterBar != null) {
            filterBar.onDestroy();
        }
    }
}
