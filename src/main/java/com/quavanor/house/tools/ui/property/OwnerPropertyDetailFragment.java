/*
 * Shows a paged list of owner-listed properties, filtered by region, price, area and update time,
 * and lets the user tick properties and submit them together in one add request. On setup it fires
 * two presenter calls, one for the city's districts and one for the time options. loadSuccess
 * waits until both have arrived, then builds the filter header and starts the first refresh, so
 * the first list load depends on both. Choices made in MultiFilterDialogFragment come back through
 * onResultReturn, which writes them into the single shared request object and refreshes. Paging,
 * filters and search extras all change that one request, and any reload of page 0 clears the
 * ticked ids.
 */
package com.quavanor.house.tools.ui.property;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.dialog.MultiFilterDialogFragment;
import com.quavanor.house.tools.base.entity.SelectItem;
import com.quavanor.house.tools.base.entity.TitleItem;
import com.quavanor.house.tools.base.fragment.BaseRecyclerFragment;
import com.quavanor.house.tools.base.util.SystemStatusManager;
import com.quavanor.house.tools.bean.CityRegionItemEntity;
import com.quavanor.house.tools.bean.DistrictItemEntity;
import com.quavanor.house.tools.bean.PropertyDetailEntity;
import com.quavanor.house.tools.bean.TimeSelectItemEntity;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.bean.request.OwnerPropertyRequest;
import com.quavanor.house.tools.ui.house.SendHouseSearchActivity;
import com.quavanor.house.tools.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class OwnerPropertyDetailFragment
        extends BaseRecyclerFragment<OwnerPropertyPresenter, OwnerPropertyModel, OwnerPropertyDetailAdapter, PropertyDetailEntity>
        implements OwnerPropertyDetailContract.View, MultiFilterDialogFragment.ModifyResultListener, OwnerPropertyDetailAdapter.ItemAddListener {

    /**
     * Intent extra key for the mode: TYPE_NORMAL shows the filter bar and the search icon, while
     * TYPE_SEARCH shows the search title bar and filters by the cell id and name passed in the
     * intent.
     */
    public static String TYPE = "TYPE";
    public static int TYPE_NORMAL = 256;
    public static int TYPE_SEARCH = 257;

    /**
     * Positions of the four filters; they match the order in which initMulitFilterTitleDate adds
     * them to titleItems and the case numbers handled in onResultReturn.
     */
    public static final int INDEX_REGION = 0;
    public static final int INDEX_PRICE = 1;
    public static final int INDEX_AREA = 2;
    public static final int INDEX_TIME = 3;

    //key
    public static String PROPERTYNAME = "PROPERTYNAME";
    /**
     * Intent extra key for the cell id; beforeInitView defaults it to -1, and only a positive id
     * is sent as a filter.
     */
    public static String CELLID = "CELLID";

    public int fragmentType = TYPE_NORMAL;

    LinearLayout ll_multi_filter_title;

    TextView tv_submit;

    /**
     * Last page received from the server; it is replaced only by a non-empty page and set back to
     * null before each filtered refresh.
     */
    List<PropertyDetailEntity> propertyDetailEntities;
    /**
     * Filter sources: the header is built only once both this and timeSelectItemEntities are
     * non-null.
     */
    CityRegionItemEntity cityRegionItemEntity;
    /**
     * Becomes an empty list even when the server returns no time options; an empty list still
     * counts as arrived, and the built-in time choices are used.
     */
    List<TimeSelectItemEntity> timeSelectItemEntities;

    //搜索
    public String propertyName;
    public long cellId;

    /**
     * Labels for the built-in price, area and time choices; each label pairs by position with the
     * code at the same index in the matching value array below.
     */
    static String[] price_Title = new String[]{"不限", "200万以下", "200-300万", "300-400万", "400-500万", "500-800万", "800万-1000万", "1000万以上"};
    static String[] area_Title = new String[]{"不限", "50m²以下", "50-70m²", "70-90m²", "90-110m²", "110-140m²", "140-170m²", "170m²以上"};
    static String[] time_Title = new String[]{"不限", "今天", "近3天", "近1周", "近1个月"};

    /**
     * Codes carried by the built-in choices; onResultReturn maps a single price code 30–37 or area
     * code 40–47 back to bounds, e.g. price 32 gives 200–300. time_value has six codes but
     * time_Title has five labels, so makeSelectItems stops after five and 55 is never paired.
     */
    static Long[] price_value = new Long[]{30l, 31l, 32l, 33l, 34l, 35l, 36l, 37l};
    static Long[] area_value = new Long[]{40l, 41l, 42l, 43l, 44l, 45l, 46l, 47l};
    static Long[] time_value = new Long[]{50l, 51l, 52l, 53l, 54l, 55l};

    /**
     * The single query shared by paging, filters and search; its fields persist between loads, so
     * a filter the dialog result leaves untouched keeps its earlier value.
     */
    OwnerPropertyRequest request = new OwnerPropertyRequest();

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        if (getActivity() != null && getActivity().getIntent() != null) {
            // cellId falls back to -1 and propertyName to null when the extras are absent, which
            // initViewValue treats as no search filter.
            fragmentType = getActivity().getIntent().getIntExtra(TYPE, TYPE_NORMAL);
            propertyName = getActivity().getIntent().getStringExtra(PROPERTYNAME);
            cellId = getActivity().getIntent().getLongExtra(CELLID, -1);
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        SystemStatusManager.handleSystemStatus(mContext, findViewById(R.id.root_view));
        ll_multi_filter_title = (LinearLayout) findViewById(R.id.ll_multi_filter_title);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        // Fixed query settings for this screen; the page number is set later in toLoad.
        request.cityId = getCurrentCityId().intValue();
        request.pageSize = 15;
        request.type = 1;
        //请求城市下的商圈
        mPresenter.getCityRegions(getCurrentCityId().intValue());
        //请求时间选择项目
        mPresenter.getTimeSelectItems();

        propertyDetailEntities = null;
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The selected id list itself is passed as houseIds; an empty selection only shows
                // a prompt. The result comes back in loadSuccess under REQUEST_ADD_TO_PORT.
                if (addPropertyIds != null && addPropertyIds.size() > 0) {
                    addRequest.houseIds = addPropertyIds;
                    mPresenter.addToPortProperty(addRequest);
                } else {
                    toShowToast("请先选择房源");
                }
            }
        });
        // Search mode swaps the filter bar for the search title bar and filters by the extras; the
        // filter data is still requested above, so the first load still waits for loadSuccess.
        if (fragmentType == TYPE_SEARCH) {
            findViewById(R.id.search_title_bar).setVisibility(View.VISIBLE);
            ll_multi_filter_title.setVisibility(View.GONE);

            if (cellId > 0) {
                request.cellIds = new ArrayList<Long>();
                request.cellIds.add(cellId);
            }
            if (!TextUtils.isEmpty(propertyName)) {
                request.keyWord = propertyName;
            }
            // Marks the fragment as shown so count toasts appear at once instead of waiting for
            // setUserVisibleHint.
            isShow=true;
        }
    }

    @Override
    protected OwnerPropertyDetailAdapter constructListAdapter() {
        OwnerPropertyDetailAdapter propertyAdapter = new OwnerPropertyDetailAdapter(getActivity());
        propertyAdapter.setItemAddListener(this);
        propertyAdapter.setSharedPrefencesName(OwnerPropertyDetailFragment.class.getSimpleName());
        return propertyAdapter;
    }

    @Override
    protected int getPageSize() {
        return super.getPageSize();
    }

    @Override
    protected boolean isNeedToLoadRightNow() {
        // Returns false; the first page is loaded from loadSuccess once both filter sources have
        // arrived.
        return false;
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        if (tvTitle != null) {
            tvTitle.setText("业主房源");
        }
        if (title_search != null) {
            // The search icon is offered only in normal mode, since search mode already comes from
            // the search screen's extras.
            if (fragmentType == TYPE_NORMAL) {
                title_search.setVisibility(View.VISIBLE);
            } else {
                title_search.setVisibility(View.GONE);
            }

            title_search.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    SendHouseSearchActivity.toHere(getActivity(), 0, "");
                }
            });
        }
    }

    @Override
    protected void toLoad(int pos, int type) {
        // A refresh restarts at page 0 and any other load type advances one page; e.g. a refresh
        // followed by two more loads requests pages 0, 1 and 2.
        loadType = type;
        if (type == loadType_refresh) {
            request.pageNo = 0;
        } else {
            request.pageNo++;
        }
        // Returning to page 0 drops the ticked ids because the list they were picked from is being
        // replaced; this also happens after a successful add, which refreshes.
        if (request.pageNo == 0) {
            addPropertyIds.clear();
        }
        // Photos are requested on every page, not just the first.
        request.ifGetPhoto = true;
        mPresenter.getOwnerProperty(request);
    }

    @Override
    public void loadFinish(int pageSize) {
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.owner_property_detail_fragment;
    }

    TitleItem item_region;
    TitleItem item_price;
    TitleItem item_area;
    TitleItem item_time;

    List<TitleItem> titleItems;
    List<TextView> tv_titles;

    @Override
    public void showLoadingPage() {
        showLoadingLayout();
    }

    @Override
    public void loadSuccess(Object entity, int tag) {
        // Results are routed by the presenter tag; the filter tags only store data here, and the
        // shared check at the end decides when to build and load.
        if (tag == OwnerPropertyPresenter.REQUEST_CITY_REGIONS) {
            if (entity != null && entity instanceof CityRegionItemEntity) {
                cityRegionItemEntity = (CityRegionItemEntity) entity;
            }
        } else if (tag == OwnerPropertyPresenter.REQUEST_TIME_SELECT_ITEM) {
            if (entity != null && entity instanceof List) {
                List<TimeSelectItemEntity> tEntities = (List<TimeSelectItemEntity>) entity;
                if (timeSelectItemEntities == null) {
                    timeSelectItemEntities = new ArrayList<>();
                }
                // A non-empty list of TimeSelectItemEntity replaces the stored options with a
                // copy; an empty list leaves the empty list created above.
                if (tEntities.size() > 0 && tEntities.get(0) instanceof TimeSelectItemEntity) {
                    timeSelectItemEntities = new ArrayList<>();
                    timeSelectItemEntities.addAll(tEntities);
                }
            }
        } else if (tag == OwnerPropertyPresenter.REQUEST_PROPERTY_LIST) {
            if (entity != null && entity instanceof List) {
                List<PropertyDetailEntity> pEntities = (List<PropertyDetailEntity>) entity;
                // A non-empty page replaces the shown data; an empty page shows the empty layout
                // only on page 0, so running out on a later page leaves the list as it was.
                if (pEntities.size() > 0 && pEntities.get(0) instanceof PropertyDetailEntity) {
                    propertyDetailEntities = pEntities;
                    showContent();
                    notifyDataSetChanged(propertyDetailEntities);
                } else {
                    if (request.pageNo == 0) {
                        showLoadEmptyLayout();
                    }
                }
            } else if (request.pageNo == 0) {
                showLoadEmptyLayout();
            }
        } else if (tag == OwnerPropertyPresenter.REQUEST_ADD_TO_PORT) {
            if (entity != null && entity instanceof Boolean) {
                // Only a true result refreshes; the refresh reloads page 0 and so clears the
                // submitted selection.
                if ((boolean) entity) {
                    toShowToast("添加成功");
                    onRefresh();
                }
            }
        }

        // Either filter result can arrive first; only the call that finds both present builds the
        // header and loads, e.g. regions first and times second builds on the times result.
        if (tag == OwnerPropertyPresenter.REQUEST_CITY_REGIONS || tag == OwnerPropertyPresenter.REQUEST_TIME_SELECT_ITEM) {
            if (cityRegionItemEntity != null && timeSelectItemEntities != null) {
                initMulitFilterTitle(cityRegionItemEntity, timeSelectItemEntities);
                onRefresh();
            }
        }
    }

    @Override
    public void loadFailed(int errorStatus, String errorMessage, int tag) {
        toShowToast(errorMessage);
        // A failed filter or list request shows the failed page; a failed add request only shows
        // the toast.
        if (tag == OwnerPropertyPresenter.REQUEST_CITY_REGIONS || tag == OwnerPropertyPresenter.REQUEST_TIME_SELECT_ITEM) {
            showPageLoadFailed(errorStatus);
        } else if (tag == OwnerPropertyPresenter.REQUEST_PROPERTY_LIST) {
            showPageLoadFailed(errorStatus);
        }
    }

    private void initMulitFilterTitle(CityRegionItemEntity cityRegionItemEntity, List<TimeSelectItemEntity> timeSelectItemEntities) {
        // Old header views are removed so a rebuild does not duplicate them; tv_titles is rebuilt
        // in the same order as titleItems, which onResultReturn relies on to set each header's
        // text by position.
        ll_multi_filter_title.removeAllViews();
        initMulitFilterTitleDate(cityRegionItemEntity, timeSelectItemEntities);
        tv_titles = new ArrayList<>();
        for (final TitleItem item : titleItems) {
            final int index = titleItems.indexOf(item);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_title_layout, ll_multi_filter_title, false);
            ll_multi_filter_title.addView(view);
            TextView tv_title_content = (TextView) view.findViewById(R.id.tv_title_content);
            LinearLayout ll_title_content = (LinearLayout) view.findViewById(R.id.ll_title_content);
            tv_title_content.setText(item.data.title);
            ll_title_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Opens the dialog on the filter whose header was tapped.
                    toShowDialog(index);
                }
            });
            tv_titles.add(tv_title_content);
        }
    }

    private void initMulitFilterTitleDate(CityRegionItemEntity cityRegionItemEntity, List<TimeSelectItemEntity> timeSelectItemEntities) {
        // Builds only once; later calls keep the existing TitleItem objects so every dialog shares
        // them.
        if (titleItems == null || titleItems.size() == 0) {
            titleItems = new ArrayList<>();
            // The first region entry gets an empty child list; each later entry gets the section
            // list of one district that has sections.
            List<SelectItem> singleItems = makeSelectItems(null, null);
            List<List<SelectItem>> items = new ArrayList<>();
            items.add(singleItems);
            //城市下的商圈
            if (cityRegionItemEntity.districts != null && cityRegionItemEntity.districts.size() > 0) {
                //拼接所有的商圈
                for (DistrictItemEntity itemEntity : cityRegionItemEntity.districts) {
                    // Districts without sections add no child list, and makeSelectItems with lists
                    // returns an empty region list unless the district title array has exactly one
                    // entry per child list, e.g. 5 titles with the leading empty list plus 4
                    // section lists.
                    if (itemEntity.subDistrictInfoDtoList != null && itemEntity.subDistrictInfoDtoList.size() > 0) {
                        items.add(makeFirstClearAllMultiSelectItems(itemEntity.getRegionsTitleArray(), itemEntity.getRegionsValueArray()));
                    }
                }
            }
                SelectItem item_region_item = new SelectItem(0, "区域", makeSelectItems(cityRegionItemEntity.getDistrictTitleTitleArray(), cityRegionItemEntity.getDistrictValueArray(), items), false);
                SelectItem item_price_item = new SelectItem(1, "总价", makeSelectItems(price_Title, price_value), true);
                SelectItem item_area_item = new SelectItem(2, "面积", makeSelectItems(area_Title, area_value), true);
                SelectItem item_time_item = new SelectItem(3, "时间", makeSelectItems(time_Title, time_value), true);
                // Server time options, when present, replace the built-in time choices; each key
                // becomes a label and its numeric value becomes the id later sent as
                // updateTimeType.
                if (timeSelectItemEntities != null && timeSelectItemEntities.size() > 0) {
                    List<String> titles = new ArrayList<>();
                    List<Long> values = new ArrayList<>();
                    for (TimeSelectItemEntity entity : timeSelectItemEntities) {
                        titles.add(entity.key);
                        values.add(Long.valueOf(entity.value));
                    }
                    item_time_item = new SelectItem(3, "时间", makeSelectItems(titles.toArray(new String[titles.size()]), values.toArray(new Long[values.size()])), true);
                }

                item_region = new TitleItem(1, "", "", "", item_region_item);
                // Price and area also carry minimum and maximum hint texts and a unit;
                // onResultReturn reads a two-entry result for these filters as a min/max range.
                item_price = new TitleItem(2, "最低总价(万)", "最高总价(万)", "万", item_price_item);
                item_area = new TitleItem(2, "最小面积(m²)", "最大面积(m²)", "m²", item_area_item);
                item_time = new TitleItem(0, "", "", "", item_time_item);
            titleItems.add(item_region);
            titleItems.add(item_price);
            titleItems.add(item_area);
            titleItems.add(item_time);
        }
    }

    MultiFilterDialogFragment multiFilterDialogFragment;

    private void toShowDialog(int index) {
        if (multiFilterDialogFragment == null) {
            // Makes sure the TitleItems exist if the dialog opens before the header was built;
            // once built, the call changes nothing.
            initMulitFilterTitleDate(cityRegionItemEntity, timeSelectItemEntities);
        }
        // A new dialog is created on every open from the same four TitleItem objects, opening on
        // the tapped filter.
        multiFilterDialogFragment = new MultiFilterDialogFragment.Builder(getActivity())
                .addTitle(item_region)
                .addTitle(item_price)
                .addTitle(item_area)
                .addTitle(item_time)
                .setAlignTopView(ll_multi_filter_title)
                .setSelectIndex(index)
                .create();
        multiFilterDialogFragment.setModifyResultListener(this);//设置修改结束后的回调
        multiFilterDialogFragment.getmB().setSelectIndex(index);//设定打开后选中的位置
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (!(multiFilterDialogFragment instanceof DialogFragment)) {
            multiFilterDialogFragment.show(childFragmentManager, "dialog_applay");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) multiFilterDialogFragment, childFragmentManager, "dialog_applay");
        }
    }

    /**
     * Pairs labels and codes by index up to the shorter array, casting each code to int; a null or
     * empty array on either side gives an empty list.
     */
    private List<SelectItem> makeSelectItems(String[] titles, Long[] values) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles != null && titles.length > 0 && (values != null && values.length > 0)) {
            for (int i = 0; i < (titles.length >= values.length ? values.length : titles.length); i++) {
                String title = titles[i];
                long value = values[i];
                selectItems.add(new SelectItem((int) value, title));
            }
        } else {
            return selectItems;
        }
        return selectItems;
    }

    /**
     * Same pairing as makeSelectItems, with the first entry marked through setTopSelect.
     */
    private List<SelectItem> makeFirstClearAllSelectItems(String[] titles, Long[] values) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles != null && titles.length > 0 && (values != null && values.length > 0)) {
            for (int i = 0; i < (titles.length >= values.length ? values.length : titles.length); i++) {
                String title = titles[i];
                long value = values[i];
                SelectItem selectItem = new SelectItem((int) value, title);
                if (i == 0) {
                    selectItem.setTopSelect(true);
                }
                selectItems.add(selectItem);
            }
        } else {
            return selectItems;
        }
        return selectItems;
    }

    /**
     * Same pairing as makeSelectItems, with every entry marked multi-select.
     */
    private List<SelectItem> makeMultiSelectItems(String[] titles, Long[] values) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles != null && titles.length > 0 && (values != null && values.length > 0)) {
            for (int i = 0; i < (titles.length >= values.length ? values.length : titles.length); i++) {
                String title = titles[i];
                long value = values[i];
                SelectItem selectItem = new SelectItem((int) value, title);
                selectItem.setMultiSelect(true);
                selectItems.add(selectItem);
            }
        } else {
            return selectItems;
        }
        return selectItems;
    }

    /**
     * Combines both variants: the first entry is top-select and every entry is multi-select; used
     * for each district's section list.
     */
    private List<SelectItem> makeFirstClearAllMultiSelectItems(String[] titles, Long[] values) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles != null && titles.length > 0 && (values != null && values.length > 0)) {
            for (int i = 0; i < (titles.length >= values.length ? values.length : titles.length); i++) {
                String title = titles[i];
                long value = values[i];
                SelectItem selectItem = new SelectItem((int) value, title);
                if (i == 0) {
                    selectItem.setTopSelect(true);
                }
                selectItem.setMultiSelect(true);
                selectItems.add(selectItem);
            }
        } else {
            return selectItems;
        }
        return selectItems;
    }

    /**
     * Builds one parent item per title, taking its id from values and its children from the child
     * list at the same index; a count mismatch between titles and child lists gives an empty list,
     * and values must hold at least items.size() entries.
     */
    private List<SelectItem> makeSelectItems(String[] titles, Long[] values, List<List<SelectItem>> items) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles != null && titles.length > 0 && (items != null && items.size() > 0)) {
            if (titles.length != items.size()) {
                return selectItems;
            }
            for (int i = 0; i < items.size(); i++) {
                selectItems.add(makeSelectItem(titles[i], values[i].intValue(), items.get(i)));
            }
        } else {
            return selectItems;
        }
        return selectItems;
    }

    private SelectItem makeSelectItem(String title, int id, List<SelectItem> selectItems) {
        return new SelectItem(id, title, selectItems, false);
    }

    @Override
    public void onResultReturn(List<List<Integer>> selectIds, List<List<Integer>> values, List<String> titleNames) {
        // Fallback query with the same page size as initViewValue; cityId is filled in by the
        // region case below.
        if (request == null) {
            request = new OwnerPropertyRequest();
            request.pageSize = 15;
            request.pageNo = 0;
        }
        // request_temp refers to the same object as request, so every change below edits the live
        // query.
        OwnerPropertyRequest request_temp = request;
        // Header texts are set by position, so titleNames needs at least one entry per header.
        for (final TextView tv_title : tv_titles) {
            tv_title.setText(titleNames.get(tv_titles.indexOf(tv_title)));
        }
        for (int i = 0; i < titleNames.size(); i++) {
            switch (i) {
                case 0:
                    // Region: the first selected id is the district and values hold its section
                    // ids; a single 0 means the whole district, so no section filter is sent, and
                    // no district resets both fields.
                    List<Integer> districts = selectIds.get(i);
                    List<Integer> sections = values.get(i);
                    request_temp.cityId = getCurrentCityId().intValue();
                    if (districts != null && districts.size() > 0) {
                        request_temp.districtId = districts.get(0).intValue();
                        if (sections != null && sections.size() > 0) {
                            long[] long_sections = new long[sections.size()];
                            for (int j = 0; j < sections.size(); j++) {
                                long_sections[j] = sections.get(j);
                            }
                            if (long_sections.length == 1 && long_sections[0] == 0) {
                                request_temp.sectionIds = null;
                            } else {
                                request_temp.sectionIds = long_sections;
                            }
                        } else {
                            request_temp.sectionIds = null;
                        }
                    } else {
                        request_temp.districtId = 0L;
                        request_temp.sectionIds = null;
                    }
                    break;
                case 1:
                    List<Integer> price = selectIds.get(i);
                    if (price != null && price.size() > 0) {
                        // Two ids form a range: -1 as minimum becomes 0 and Integer.MAX_VALUE as
                        // maximum becomes an empty, open upper bound, e.g. [-1, 500] gives
                        // lowPrice "0" and highPrice "500".
                        if (price.size() > 1) {
                            int minNumber = price.get(0);
                            int maxNumber = price.get(1);
                            if (minNumber == -1) {
                                minNumber = 0;
                            }
                            request_temp.lowPrice = minNumber + "";
                            if (maxNumber == Integer.MAX_VALUE) {
                                request_temp.highPrice = "";
                            } else {
                                request_temp.highPrice = maxNumber + "";
                            }
                        } else {
                            // One id is a preset code from price_value: 30 clears both bounds and
                            // 37 leaves the top open. An unknown code or an empty list keeps the
                            // previous bounds.
                            switch (price.get(0)) {
                                case 30:
                                    request_temp.lowPrice = "";
                                    request_temp.highPrice = "";
                                    break;
                                case 31:
                                    request_temp.lowPrice = "0";
                                    request_temp.highPrice = "200";
                                    break;
                                case 32:
                                    request_temp.lowPrice = "200";
                                    request_temp.highPrice = "300";
                                    break;
                                case 33:
                                    request_temp.lowPrice = "300";
                                    request_temp.highPrice = "400";
                                    break;
                                case 34:
                                    request_temp.lowPrice = "400";
                                    request_temp.highPrice = "500";
                                    break;
                                case 35:
                                    request_temp.lowPrice = "500";
                                    request_temp.highPrice = "800";
                                    break;
                                case 36:
                                    request_temp.lowPrice = "800";
                                    request_temp.highPrice = "1000";
                                    break;
                                case 37:
                                    request_temp.lowPrice = "1000";
                                    request_temp.highPrice = "";
                                    break;
                            }
                        }
                    }
                    break;
                case 2:
                    List<Integer> area = selectIds.get(i);
                    if (area != null && area.size() > 0) {
                        // Area follows the same range rules as price, with preset codes 40–47 from
                        // area_value.
                        if (area.size() > 1) {
                            int minNumber = area.get(0);
                            int maxNumber = area.get(1);
                            if (minNumber == -1) {
                                minNumber = 0;
                            }
                            request_temp.minArea = minNumber + "";
                            if (maxNumber == Integer.MAX_VALUE) {
                                request_temp.maxArea = "";
                            } else {
                                request_temp.maxArea = maxNumber + "";
                            }
                        } else {
                            switch (area.get(0)) {
                                case 40:
                                    request_temp.minArea = "";
                                    request_temp.maxArea = "";
                                    break;
                                case 41:
                                    request_temp.minArea = "0";
                                    request_temp.maxArea = "50";
                                    break;
                                case 42:
                                    request_temp.minArea = "50";
                                    request_temp.maxArea = "70";
                                    break;
                                case 43:
                                    request_temp.minArea = "70";
                                    request_temp.maxArea = "90";
                                    break;
                                case 44:
                                    request_temp.minArea = "90";
                                    request_temp.maxArea = "110";
                                    break;
                                case 45:
                                    request_temp.minArea = "110";
                                    request_temp.maxArea = "140";
                                    break;
                                case 46:
                                    request_temp.minArea = "140";
                                    request_temp.maxArea = "170";
                                    break;
                                case 47:
                                    request_temp.minArea = "170";
                                    request_temp.maxArea = "";
                                    break;
                            }
                        }
                    }
                    break;
                case 3:
                    if (selectIds.get(i) != null && selectIds.get(i).size() > 0) {
                        // The first time id is sent unchanged; e.g. the built-in "近3天" choice
                        // sends 52.
                        request_temp.updateTimeType = selectIds.get(i).get(0).intValue();
                    }
                    break;
            }
        }
        // Drops the old page before refreshing from page 0 with the new filters.
        propertyDetailEntities = null;
        request = request_temp;
        onRefresh();
    }

    /**
     * Ids of ticked properties, kept without duplicates across pages until page 0 is loaded again.
     */
    List<Long> addPropertyIds = new ArrayList<>();

    @Override
    public void onItemClick(PropertyDetailEntity entity) {
        if (entity.isSelect) {
            if (!addPropertyIds.contains(entity.houseId)) {
                // Adds the id only when it is not already present, so ticking the same property
                // twice keeps one entry.
                addPropertyIds.add(Long.valueOf(entity.houseId));
            }
        } else {
            if (addPropertyIds.contains(entity.houseId)) {
                // Explicit boxing makes this List.remove(Object), so the id itself is removed and
                // not the entry at that index.
                addPropertyIds.remove(Long.valueOf(entity.houseId));
            }
        }
    }

    /**
     * True while the fragment is visible; count messages that arrive while it is hidden wait in
     * showCount.
     */
    boolean isShow = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isShow = true;
            // A message held while hidden is shown once on becoming visible and then cleared.
            if (!StringUtils.isNull(showCount)) {
                showToast(showCount);
                showCount = null;
            }
        } else {
            isShow = false;
        }
    }

    String showCount;

    @Override
    public void showCountToast(String str) {
        if (StringUtils.isNull(str)) {
            return;
        }
        if (isShow) {
            showToast(str);
            showCount = null;
        } else {
            // While hidden, only the latest message is kept; an earlier pending one is
            // overwritten.
            showCount = str;
        }
    }

    /**
     * Reused for every submit; houseIds is set just before each add call.
     */
    AddToPortPropertyRequest addRequest = new AddToPortPropertyRequest();


}
