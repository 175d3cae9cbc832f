/*
 * Shows owner listings for the estates the user follows: a header of followed estates, four filter
 * tabs (region, price, area, time), a paged list of listings the user can tick, and a submit
 * button that sends the ticked ones to the presenter. initViewValue seeds one shared
 * OwnerPropertyRequest and asks the presenter for regions, time options and followed estates.
 * Every result comes back through loadSuccess, which branches on fromType. Followed estates start
 * loadPropertyList, and pages of listings go to the adapter. Choices from the filter dialog and
 * changes to the followed estates both rewrite shared state (request, cellListEntity,
 * addPropertyIds) and then reload the list.
 */
package com.quavanor.house.tools.ui.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.dialog.MultiFilterDialogFragment;
import com.quavanor.house.tools.base.entity.SelectItem;
import com.quavanor.house.tools.base.entity.TitleItem;
import com.quavanor.house.tools.base.fragment.BaseRecyclerWithHeaderAndFooterFragment;
import com.quavanor.house.tools.base.fragment.OnHeaderLayoutCompleteListener;
import com.quavanor.house.tools.base.util.SystemStatusManager;
import com.quavanor.house.tools.bean.AttentionCellEntity;
import com.quavanor.house.tools.bean.CellListEntity;
import com.quavanor.house.tools.bean.CityRegionItemEntity;
import com.quavanor.house.tools.bean.DistrictItemEntity;
import com.quavanor.house.tools.bean.PropertyDetailEntity;
import com.quavanor.house.tools.bean.TimeSelectItemEntity;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.bean.request.OwnerPropertyRequest;
import com.quavanor.house.tools.event.CellSubEvent;
import com.quavanor.house.tools.ui.house.CellSubscriptionsActivity;
import com.quavanor.house.tools.ui.house.SendHouseSearchActivity;
import com.quavanor.house.tools.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter, model and adapter are wired through the base recycler fragment. The header rows are
 * CellListEntity (the followed estates) and the list rows are PropertyDetailEntity. The fragment
 * itself receives filter results, item ticks, header layout callbacks and the submit click.
 */
public class OwnerAttentionPropertyDetailFragment extends BaseRecyclerWithHeaderAndFooterFragment<OwnerPropertyPresenter, OwnerPropertyModel, OwenrAttentionPropertyDetailAdapter, PropertyDetailEntity, CellListEntity> implements OwnerPropertyDetailContract.View, MultiFilterDialogFragment.ModifyResultListener, OwnerPropertyDetailAdapter.ItemAddListener, OnHeaderLayoutCompleteListener, View.OnClickListener {

    LinearLayout ll_multi_filter_title, ll_add_attention;
    TextView tv_submit, tv_jump;
    MultiFilterDialogFragment multiFilterDialogFragment;
    List<TitleItem> titleItems;
    TitleItem item_region, item_price, item_area, item_time;
    CityRegionItemEntity cityRegionItemEntity;
    List<TimeSelectItemEntity> timeSelectItemEntities;
    /**
     * Display labels for the price tab, paired by index with price_value. The first label pairs
     * with code 30, which onResultReturn turns into two empty bounds.
     */
    static String[] price_Title = {"不限", "200万以下", "200-300万", "300-400万", "400-500万", "500-800万", "800万-1000万", "1000万以上",};
    static String[] area_Title = {"不限", "50m²以下", "50-70m²", "70-90m²", "90-110m²", "110-140m²", "140-170m²", "170m²以上"};
    static String[] time_Title = {"不限", "今天", "近3天", "近1周", "近1个月"};
    /**
     * Codes paired by index with price_Title. When a single preset is chosen, onResultReturn maps
     * it to bounds, for example 32 gives lowPrice "200" and highPrice "300".
     */
    static Long[] price_value = {30L, 31L, 32L, 33L, 34L, 35L, 36L, 37L};
    static Long[] area_value = {40L, 41L, 42L, 43L, 44L, 45L, 46L, 47L};
    /**
     * Six codes against five titles in time_Title. makeSelectItems stops at the shorter array, so
     * only 50 to 54 reach the tab. The whole set is replaced when the server supplies time
     * options.
     */
    static Long[] time_value = {50L, 51L, 52L, 53L, 54L, 55L};

    /**
     * Always cleared before it is filled, so it holds at most cellListEntity. It is the data
     * handed to the header through notifyHeaderDataSetChanged.
     */
    List<CellListEntity> cellListEntities = new ArrayList<>();
    @Nullable
    LinearLayout ll_content;
    FrameLayout loadEmptyCell;
    List<TextView> tv_titles;
    /**
     * Holds the most recent page handed to the adapter. It is set back to null when a new filter
     * is applied.
     */
    List<PropertyDetailEntity> propertyDetailEntities;
    /**
     * A single request object is mutated for every page and every filter change. Fields that a
     * later step does not touch keep their earlier values.
     */
    OwnerPropertyRequest request = new OwnerPropertyRequest();
    /**
     * House ids of the listings the user has ticked. The list is emptied when page 0 is requested.
     * onClick hands this same list object to addRequest.
     */
    List<Long> addPropertyIds = new ArrayList<>();
    AddToPortPropertyRequest addRequest = new AddToPortPropertyRequest();
    CellListEntity cellListEntity;
    /**
     * Positions of the four tabs in titleItems, tv_titles and the resultIds passed to
     * onResultReturn; onResultReturn uses the same positions as switch cases 0 to 3.
     */
    public static final int INDEX_REGION = 0;
    public static final int INDEX_PRICE = 1;
    public static final int INDEX_AREA = 2;
    public static final int INDEX_TIME = 3;
    /**
     * Only results carrying this request code are read in onActivityResult.
     */
    public static final int REQUEST_CODE_TO_CELL_LIST = 256;
    List<Integer> headerIds = new ArrayList<>();
    List<Integer> footerIds = new ArrayList<>();
    /**
     * Set by the host through setNoCellJumpListener. It is invoked when tv_jump is tapped and may
     * be null.
     */
    NoCellJumpListener noCellJumpListener;

   @Override
    public List<Integer> addFooterViewIds() {
        return null;
    }

    @Override
    public List<Integer> addHeaderViewIds() {
        // Cleared first so that repeated calls still return exactly one header layout.
        if (headerIds != null) {
            headerIds.clear();
            headerIds.add(R.layout.hm_layout_header_owner_attention_property_detail);
        }
        return headerIds;
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    public void showCountToast(String countToast) {
        if (!StringUtils.isNull(countToast)) {
            showToast(countToast);
        }
    }

    @Override
    protected boolean isEventBusEnable() {
        return true;
    }

    /**
     * Binds the views and seeds the request with the current city, page size 15 and type 2. It
     * then fires three presenter calls whose results may arrive in any order through loadSuccess.
     * The filter bar stays hidden until both the region and time results have arrived.
     */
    @Override
    protected void initViewValue() {
        super.initViewValue();
        SystemStatusManager.handleSystemStatus(mContext, findViewById(R.id.root_view));
        ll_multi_filter_title = (LinearLayout) findViewById(R.id.ll_multi_filter_title);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        loadEmptyCell = (FrameLayout) findViewById(R.id.loadEmptyCell);
        ll_add_attention = (LinearLayout) findViewById(R.id.ll_add_attention);
        tv_jump = (TextView) findViewById(R.id.tv_jump);
        request.cityId = getCurrentCityId().intValue();
        request.pageSize = 15;
        request.type = 2;
        // Region and time results are only used together; see the end of loadSuccess.
        mPresenter.getCityRegions(getCurrentCityId().intValue());
        mPresenter.getTimeSelectItems();
        // The followed-estates result drives the first listing load, not the base class's
        // automatic load.
        mPresenter.getAttentionCell();
        propertyDetailEntities = null;
        tv_submit.setOnClickListener(this);
        ll_multi_filter_title.setVisibility(View.GONE);
        ll_add_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Creates an empty entity so the subscriptions screen always receives a non-null
                // CellListEntity, even before any estates have loaded.
                if (cellListEntity == null) {
                    cellListEntity = new CellListEntity();
                }
                CellSubscriptionsActivity.toHere(getActivity(), cellListEntity);
            }
        });tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping tv_jump does nothing unless a host has registered a listener.
                if (noCellJumpListener != null){
                    noCellJumpListener.jump();
                }
            }
        });
    }

    @Override
    protected OwenrAttentionPropertyDetailAdapter constructListAdapter() {
        // The adapter reports ticks back to onItemClick and header layout completion back to
        // doSomethingAfterLayoutComplete. Its shared-preferences name is this class's simple name.
        OwenrAttentionPropertyDetailAdapter adapter = new OwenrAttentionPropertyDetailAdapter(getActivity());
        adapter.setmHost(this);
        adapter.setItemAddListener(this);
        adapter.setOnHeaderLayoutCompleteListener(this);
        adapter.setSharedPrefencesName(OwnerAttentionPropertyDetailFragment.class.getSimpleName());
        return adapter;
    }

    @Override
    protected int getPageSize() {
        return super.getPageSize();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Both title views come from the base class and are null-checked because the layout may
        // lack them.
        if (tvTitle != null)
            tvTitle.setText("业主房源");
        if (title_search != null) {
            title_search.setVisibility(View.VISIBLE);
            title_search.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Opens the search screen with the arguments 0 and an empty string.
                    SendHouseSearchActivity.toHere(getActivity(), 0, "");
                }
            });
        }
    }

    @Override
    public void loadFinish(int type) {

    }

    @Override
    protected boolean isNeedToLoadRightNow() {
        // Returning false leaves the first listing request to loadSuccess, after the followed
        // estates arrive.
        return false;
    }

    /**
     * A refresh sets pageNo to 0 and re-fetches the followed estates; that result then calls
     * loadPropertyList for page 0. Any other load type advances pageNo and fetches directly. For
     * example, the first load-more after a refresh moves pageNo from 0 to 1.
     */
    @Override
    protected void toLoad(int page, int type) {
        this.loadType = type;
        if (type == loadType_refresh) {
            request.pageNo = 0;
            mPresenter.getAttentionCell();
        } else {
            request.pageNo++;
            loadPropertyList();
        }
    }

    /**
     * Page 0 drops all ticks, because the rows they referred to are being replaced. cellIds is
     * rebuilt from the current estates on each call. When there are no estates, cellIds keeps
     * whatever it held before.
     */
    private void loadPropertyList() {
        if (request.pageNo == 0) {
            addPropertyIds.clear();
        }
        // Every listing request asks for photos.
        request.ifGetPhoto = true;
        if (cellListEntity != null && cellListEntity.estates != null && cellListEntity.estates.size() > 0) {
            request.cellIds = new ArrayList<>();
            for (AttentionCellEntity attentionCellEntity : cellListEntity.estates) {
                request.cellIds.add(attentionCellEntity.estateId);
            }
        }
        mPresenter.getOwnerProperty(request);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.hm_fragment_owner_attention_property;
    }

    @Override
    public void showLoadingPage() {
        showLoadingLayout();
    }

    /**
     * Routes each presenter result by fromType. Region and time results are stored, followed
     * estates start the listing load, listing pages fill the adapter, and a successful add
     * triggers a refresh.
     */
    @Override
    public void loadSuccess(Object entity, int fromType) {
        if (fromType == OwnerPropertyPresenter.REQUEST_CITY_REGIONS) {
            if (entity != null && entity instanceof CityRegionItemEntity) {
                cityRegionItemEntity = (CityRegionItemEntity) entity;
            }
        } else if (fromType == OwnerPropertyPresenter.REQUEST_TIME_SELECT_ITEM) {
            if (entity != null && entity instanceof List) {
                List<TimeSelectItemEntity> entities = (List<TimeSelectItemEntity>) entity;
                // A null list is replaced with an empty one even when the server list is empty.
                // That lets the filter bar be built from the built-in time options.
                if (timeSelectItemEntities == null) {
                    timeSelectItemEntities = new ArrayList<>();
                }
                // The server list is copied into a fresh list only when its first element really
                // is a TimeSelectItemEntity.
                if (entities.size() > 0 && entities.get(0) instanceof TimeSelectItemEntity) {
                    timeSelectItemEntities = new ArrayList<>();
                    timeSelectItemEntities.addAll(entities);

                }
            }
        } else if (fromType == OwnerPropertyPresenter.REQUEST_GET_ATTENTION_CELL) {
            if (entity != null && entity instanceof CellListEntity) {
                // The local variable declared next refers to the same object as the field, so the
                // checks below apply to both.
                cellListEntity = (CellListEntity) entity;
                CellListEntity cellListEntity = (CellListEntity) entity;
                if (cellListEntity.estates != null && cellListEntity.estates.size() > 0) {
                    cellListEntities.clear();
                    // The listing load is issued before the header refresh. Both use the estates
                    // just received.
                    cellListEntities.add(this.cellListEntity);
                    loadPropertyList();
                    notifyHeaderDataSetChanged(cellListEntities);
                } else {
                    showLoadEmptyCell();
                }
            } else {
                showLoadEmptyCell();
            }
        } else if (fromType == OwnerPropertyPresenter.REQUEST_PROPERTY_LIST) {
            if (entity != null && entity instanceof List) {
                List<PropertyDetailEntity> entities = (List<PropertyDetailEntity>) entity;
                // A page with entries replaces propertyDetailEntities and is shown. An empty page
                // shows the empty layout only on page 0, so an empty later page leaves the rows
                // already loaded.
                if (entities.size() > 0 && entities.get(0) instanceof PropertyDetailEntity) {
                    propertyDetailEntities = entities;
                    showContent();
                    notifyDataSetChanged(propertyDetailEntities);
                } else {
                    if (request.pageNo == 0)
                        showLoadEmptyLayout();
                }
            } else {
                if (request.pageNo == 0)
                    showLoadEmptyLayout();
            }
        } else if (fromType == OwnerPropertyPresenter.REQUEST_ADD_TO_PORT) {
            if (entity != null && entity instanceof Boolean) {
                boolean addSuccess = (boolean) entity;
                // On success the fragment refreshes, which reloads the estates and page 0 and
                // clears the ticks. A false result does nothing.
                if (addSuccess) {
                    toShowToast("添加成功");
                    onRefresh();
                }
            }
        }
        // Runs after either of the two setup results. The filter bar is built only once both are
        // stored, so whichever result arrives second builds it. If either fails, the bar stays
        // hidden.
        if (fromType == OwnerPropertyPresenter.REQUEST_CITY_REGIONS
                || fromType == OwnerPropertyPresenter.REQUEST_TIME_SELECT_ITEM) {
            if (cityRegionItemEntity != null && timeSelectItemEntities != null) {
                initMulitFilterTitle(cityRegionItemEntity, timeSelectItemEntities);
            }
        }
    }


    @Override
    public void loadFailed(int type, String info, int fromType) {
        // Every failure shows its message. Only region, time and listing failures also switch to
        // the failure page, while estate and add failures leave the page as it is.
        toShowToast(info);
        if (fromType == OwnerPropertyPresenter.REQUEST_CITY_REGIONS
                || fromType == OwnerPropertyPresenter.REQUEST_TIME_SELECT_ITEM
                || fromType == OwnerPropertyPresenter.REQUEST_PROPERTY_LIST) {
            showPageLoadFailed(type);
        }


    }

    private void initMulitFilterTitle(CityRegionItemEntity cityRegionItemEntity, List<TimeSelectItemEntity> timeSelectItemEntities) {
        // Removing the old views first keeps repeated calls from stacking duplicate tabs.
        ll_multi_filter_title.removeAllViews();
        ll_multi_filter_title.setVisibility(View.VISIBLE);
        initMulitFilterTitleDate(cityRegionItemEntity, timeSelectItemEntities);
        // Rebuilt with one TextView per TitleItem in tab order, so onResultReturn can set labels
        // by position.
        tv_titles = new ArrayList<>();
        for (final TitleItem item : titleItems) {
            // Each TitleItem is a distinct object, so indexOf returns the loop position, which is
            // the tab index passed to toShowDialog.
            final int index = titleItems.indexOf(item);
            View v = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_filter_title_layout, ll_multi_filter_title, false);
            ll_multi_filter_title.addView(v);
            final TextView tv_title_content = (TextView) v.findViewById(R.id.tv_title_content);
            LinearLayout ll_title_content = (LinearLayout) v.findViewById(R.id.ll_title_content);
            tv_title_content.setText(item.data.title);
            ll_title_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    toShowDialog(index);
                }
            });
            tv_titles.add(tv_title_content);
        }
    }


    /**
     * Builds the four TitleItems only once; a non-empty titleItems makes the call a no-op. The
     * first region sub-list is empty (makeSelectItems with null arrays) and pairs with the first
     * district title. Each district that has sub-districts then adds one multi-select list.
     */
    private void initMulitFilterTitleDate(CityRegionItemEntity cityRegionItemEntity, List<TimeSelectItemEntity> timeSelectItemEntities) {
        if (titleItems == null || titleItems.size() == 0) {
            titleItems = new ArrayList<>();

            // 设置区域参数
            List<SelectItem> selectItems = makeSelectItems(null, null);

            List<List<SelectItem>> secListselectItems = new ArrayList<>();
            secListselectItems.add(selectItems);

            // Districts without sub-districts add no sub-list. The three-argument makeSelectItems
            // then needs the district title count to equal the sub-list count. For example, 5
            // titles but only 3 districts with sub-districts gives 4 sub-lists, and the region tab
            // gets an empty list.
            if (cityRegionItemEntity.districts != null && cityRegionItemEntity.districts.size() > 0) {
                for (DistrictItemEntity entity : cityRegionItemEntity.districts) {
                    if (entity.subDistrictInfoDtoList != null && entity.subDistrictInfoDtoList.size() > 0) {
                        List<SelectItem> let = makeFirstClearAllMultiSelectItems(entity.getRegionsTitleArray(), entity.getRegionsValueArray());
                        secListselectItems.add(let);
                    }
                }
            }

                //设置区域
                SelectItem item_part = new SelectItem(0, "区域",
                        makeSelectItems(cityRegionItemEntity.getDistrictTitleTitleArray(), cityRegionItemEntity.getDistrictValueArray(), secListselectItems), false);
                // 设置总价参数
                SelectItem item_price_item = new SelectItem(1, "总价",
                        makeSelectItems(price_Title, price_value), true);
                //设置面积参数
                SelectItem item_area_item = new SelectItem(2, "面积",
                        makeSelectItems(area_Title, area_value), true);
                //设置时间参数
                SelectItem item_time_item = new SelectItem(3, "时间",
                        makeSelectItems(time_Title, time_value), true);
                // Server time options replace the built-in time_Title and time_value. Each key
                // becomes a label and each value becomes a code.
                if (timeSelectItemEntities != null && timeSelectItemEntities.size() > 0) {
                    List<String> list_title = new ArrayList<String>();
                    List<Long> list_value = new ArrayList<Long>();
                    for (TimeSelectItemEntity entity : timeSelectItemEntities) {
                        list_title.add(entity.key);
                        list_value.add((long) entity.value);
                    }
                    item_time_item = new SelectItem(3, "时间",
                            makeSelectItems(list_title.toArray(new String[list_title.size()]), list_value.toArray(new Long[list_value.size()])), true);

                }
                // 设置标题副标题参数
                item_region = new TitleItem(1, "", "", "", item_part);
                // Only the price and area tabs carry min and max input labels and a unit; the
                // region and time tabs pass empty strings.
                item_price = new TitleItem(2, "最低总价(万)", "最高总价(万)", "万", item_price_item);
                item_area = new TitleItem(2, "最小面积(m²)", "最大面积(m²)", "m²", item_area_item);
                item_time = new TitleItem(0, "", "", "", item_time_item);
            // This order must match the INDEX_ constants and the case numbers in onResultReturn.
            titleItems.add(item_region);
            titleItems.add(item_price);
            titleItems.add(item_area);
            titleItems.add(item_time);
        }
    }

    /**
     * A new dialog is built on every tap from the four TitleItems. It is aligned under the filter
     * bar and opened on the tapped tab, and its result comes back to onResultReturn. The call
     * inside the null check does nothing once titleItems exists.
     */
    private void toShowDialog(int index) {
        if (multiFilterDialogFragment == null) {
            initMulitFilterTitleDate(cityRegionItemEntity, timeSelectItemEntities);
        }
        multiFilterDialogFragment = new MultiFilterDialogFragment.Builder(getActivity())
                .addTitle(item_region)
                .addTitle(item_price)
                .addTitle(item_area)
                .addTitle(item_time)
                .setAlignTopView(ll_multi_filter_title)
                .setSelectIndex(index)
                .create();
        multiFilterDialogFragment.setModifyResultListener(this);
        multiFilterDialogFragment.getmB().setSelectIndex(index);
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The dialog is shown with the tag "dialog_applay" either directly or through
        // VdsAgent.showDialogFragment, depending on whether it is a DialogFragment.
        if (!(multiFilterDialogFragment instanceof DialogFragment)) {
            multiFilterDialogFragment.show(childFragmentManager, "dialog_applay");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) multiFilterDialogFragment, childFragmentManager, "dialog_applay");
        }
    }

    /**
     * Pairs titles[i] with values[i] up to the shorter array's length; a null or empty array gives
     * an empty list. Each Long is unboxed and narrowed to int, so a null element would throw. For
     * example, 5 time titles and 6 codes give 5 items.
     */
    private List<SelectItem> makeSelectItems(String[] titles, Long[] values) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles == null || titles.length <= 0) {
            return selectItems;
        }
        if (values == null || values.length <= 0) {
            return selectItems;
        }
        for (int i = 0; i < (titles.length >= values.length ? values.length : titles.length); i++) {
            String title = titles[i];
            int value = (int) (long) values[i];
            SelectItem selectItem = new SelectItem(value, title);
            selectItems.add(selectItem);
        }
        return selectItems;
    }

    /**
     * Same pairing as makeSelectItems, but the first item is flagged with setTopSelect.
     */
    private List<SelectItem> makeFirstClearAllSelectItems(String[] titles, Long[] values) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles == null || titles.length <= 0) {
            return selectItems;
        }
        if (values == null || values.length <= 0) {
            return selectItems;
        }
        for (int i = 0; i < (titles.length >= values.length ? values.length : titles.length); i++) {
            String title = titles[i];
            int value = (int) (long) values[i];
            SelectItem selectItem = new SelectItem(value, title);
            if (i == 0) {
                selectItem.setTopSelect(true);
            }
            selectItems.add(selectItem);
        }
        return selectItems;
    }

    /**
     * Same pairing, with every item flagged as multi-select.
     */
    private List<SelectItem> makeMultiSelectItems(String[] titles, Long[] values) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles == null || titles.length <= 0) {
            return selectItems;
        }
        if (values == null || values.length <= 0) {
            return selectItems;
        }
        for (int i = 0; i < (titles.length >= values.length ? values.length : titles.length); i++) {
            String title = titles[i];
            int value = (int) (long) values[i];
            SelectItem selectItem = new SelectItem(value, title);
            selectItem.setMultiSelect(true);
            selectItems.add(selectItem);
        }
        return selectItems;
    }

    /**
     * Used for sub-district lists. It combines both flags: the first item is top-select and every
     * item is multi-select.
     */
    private List<SelectItem> makeFirstClearAllMultiSelectItems(String[] titles, Long[] values) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles == null || titles.length <= 0) {
            return selectItems;
        }
        if (values == null || values.length <= 0) {
            return selectItems;
        }
        for (int i = 0; i < (titles.length >= values.length ? values.length : titles.length); i++) {
            String title = titles[i];
            int value = (int) (long) values[i];
            SelectItem selectItem = new SelectItem(value, title);
            if (i == 0) {
                selectItem.setTopSelect(true);
            }
            selectItem.setMultiSelect(true);
            selectItems.add(selectItem);
        }
        return selectItems;
    }

    /**
     * Builds the region tab. District title i gets values[i] and sub-list i as its children. Null
     * or empty titles, no sub-lists, or a count mismatch all give an empty list.
     */
    private List<SelectItem> makeSelectItems(String[] titles, Long[] values, List<List<SelectItem>> secListselectItems) {
        List<SelectItem> selectItems = new ArrayList<>();
        if (titles == null || titles.length <= 0) {
            return selectItems;
        }
        if (secListselectItems == null || secListselectItems.size() <= 0) {
            return selectItems;
        }
        if (titles.length != secListselectItems.size()) {
            return selectItems;
        }
        for (int i = 0; i < secListselectItems.size(); i++) {
            SelectItem selectItem = makeSelectItem(titles[i], (int) (long) values[i], secListselectItems.get(i));
            selectItems.add(selectItem);
        }
        return selectItems;
    }

    private SelectItem makeSelectItem(String title, int value, List<SelectItem> secListItems) {
        return new SelectItem(value, title, secListItems, false);
    }

    /**
     * resultIds holds the chosen codes per tab, secResultIds the sub-selections, and resultTitle
     * the new tab labels, all indexed by tab position. Labels are updated first, then each tab's
     * choice is written into the shared request.
     */
    @Override
    public void onResultReturn(List<List<Integer>> resultIds, List<List<Integer>> secResultIds, List<String> resultTitle) {
        if (request == null) {
            request = new OwnerPropertyRequest();
            request.pageSize = 15;
            request.pageNo = 0;
        }
        OwnerPropertyRequest request = this.request;
        // Labels are matched by position, so resultTitle needs at least as many entries as there
        // are tabs.
        for (TextView view : tv_titles) {
            view.setText(resultTitle.get(tv_titles.indexOf(view)));
        }
        for (int i = 0; i < resultTitle.size(); i++) {
            switch (i) {
                case 0:
                    // Only the first chosen district is used. A sub-selection of exactly one 0 is
                    // treated as the whole district, so sectionIds becomes null. With no district
                    // chosen, districtId becomes 0.
                    List<Integer> regionsIds = resultIds.get(0);
                    List<Integer> sectionIds = secResultIds.get(0);
                    request.cityId = getCurrentCityId().intValue();
                    if (regionsIds != null && regionsIds.size() > 0) {
                        request.districtId = regionsIds.get(0);

                        if (sectionIds != null && sectionIds.size() > 0) {
                            long[] secArray = new long[sectionIds.size()];
                            for (int m = 0; m < sectionIds.size(); m++) {
                                secArray[m] = sectionIds.get(m);
                            }
                            if (secArray.length == 1 && secArray[0] == 0) {
                                request.sectionIds = null;
                            } else {
                                request.sectionIds = secArray;
                            }
                        } else {
                            request.sectionIds = null;
                        }

                    } else {
                        request.districtId = 0;
                        request.sectionIds = null;
                    }
                    break;
                case 1:
                    List<Integer> priceIds = resultIds.get(1);
                    if (priceIds != null && priceIds.size() > 0) {
                        // Two ids are a typed range. A minimum of -1 becomes "0", and a maximum of
                        // Integer.MAX_VALUE becomes an empty upper bound. For example, [-1, 500]
                        // gives lowPrice "0" and highPrice "500".
                        if (priceIds.size() > 1) {
                            int minPirce = priceIds.get(0);
                            int maxPirce = priceIds.get(1);

                            if (minPirce == -1) {
                                minPirce = 0;
                            }
                            request.lowPrice = "" + minPirce;
                            if (maxPirce == Integer.MAX_VALUE) {
                                request.highPrice = "";
                            } else {
                                request.highPrice = "" + maxPirce;
                            }
                        } else {
                            // One id is a preset code. 30 clears both bounds, 33 gives "300" to
                            // "400", and 37 leaves highPrice empty. Codes outside 30 to 37 leave
                            // the price fields as they were.
                            switch (priceIds.get(0)) {
                                case 30:
                                    request.lowPrice = "";
                                    request.highPrice = "";
                                    break;
                                case 31:
                                    request.lowPrice = "0";
                                    request.highPrice = "200";
                                    break;
                                case 32:
                                    request.lowPrice = "200";
                                    request.highPrice = "300";
                                    break;
                                case 33:
                                    request.lowPrice = "300";
                                    request.highPrice = "400";
                                    break;
                                case 34:
                                    request.lowPrice = "400";
                                    request.highPrice = "500";
                                    break;
                                case 35:
                                    request.lowPrice = "500";
                                    request.highPrice = "800";
                                    break;
                                case 36:
                                    request.lowPrice = "800";
                                    request.highPrice = "1000";
                                    break;
                                case 37:
                                    request.lowPrice = "1000";
                                    request.highPrice = "";
                                    break;
                            }
                        }

                    }
                    break;
                case 2:
                    List<Integer> areaIds = resultIds.get(2);
                    if (areaIds != null && areaIds.size() > 0) {
                        // Area follows the same rules as price, including -1 becoming "0" and
                        // Integer.MAX_VALUE becoming an empty bound.
                        if (areaIds.size() > 1) {
                            int minArea = areaIds.get(0);
                            int maxArea = areaIds.get(1);
                            if (minArea == -1) {
                                minArea = 0;
                            }
                            request.minArea = "" + minArea;

                            if (maxArea == Integer.MAX_VALUE) {
                                request.maxArea = "";
                            } else {
                                request.maxArea = "" + maxArea;
                            }
                        } else {
                            // Preset area codes: 40 clears both bounds, 44 gives "90" to "110",
                            // and 47 leaves maxArea empty.
                            switch (areaIds.get(0)) {
                                case 40:
                                    request.minArea = "";
                                    request.maxArea = "";
                                    break;
                                case 41:
                                    request.minArea = "0";
                                    request.maxArea = "50";
                                    break;
                                case 42:
                                    request.minArea = "50";
                                    request.maxArea = "70";
                                    break;
                                case 43:
                                    request.minArea = "70";
                                    request.maxArea = "90";
                                    break;
                                case 44:
                                    request.minArea = "90";
                                    request.maxArea = "110";
                                    break;
                                case 45:
                                    request.minArea = "110";
                                    request.maxArea = "140";
                                    break;
                                case 46:
                                    request.minArea = "140";
                                    request.maxArea = "170";
                                    break;
                                case 47:
                                    request.minArea = "170";
                                    request.maxArea = "";
                                    break;
                            }
                        }
                    }
                    break;
                case 3:
                    // The first chosen code is stored as updateTimeType as is. With nothing
                    // chosen, the earlier value stays.
                    if (resultIds.get(3) != null && resultIds.get(3).size() > 0) {
                        request.updateTimeType = resultIds.get(3).get(0);
                    }
                    break;

            }
        }
        // The query restarts at page 0 through onRefresh, which also drops the ticked ids. The
        // filter fields not touched above keep their earlier values.
        propertyDetailEntities = null;
        this.request = request;
        onRefresh();
    }

    /**
     * Keeps addPropertyIds in step with each row's isSelect flag. The contains check stops
     * duplicates. houseId is removed by value, not by index, since it resolves to remove(Object).
     */
    @Override
    public void onItemClick(PropertyDetailEntity propertyDetailEntity) {
        if (propertyDetailEntity.isSelect) {
            if (!addPropertyIds.contains(propertyDetailEntity.houseId)) {
                addPropertyIds.add(propertyDetailEntity.houseId);
            }
        } else {
            if (addPropertyIds.contains(propertyDetailEntity.houseId)) {
                addPropertyIds.remove(propertyDetailEntity.houseId);
            }
        }
    }

    /**
     * The recycler stays visible, so the estates header remains on screen above the empty view.
     * The no-op listener makes ll_content clickable, so taps on it are consumed there.
     */
    @Override
    protected void showLoadEmptyLayout() {
        if (loading != null && loadFailed != null && loadEmpty != null && loadEmptyCell != null) {
            recyclerView.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            loadFailed.setVisibility(View.GONE);
            loadEmptyCell.setVisibility(View.GONE);
            loadEmpty.setVisibility(View.VISIBLE);
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                }
            });
            closeLoadingAnim();
        }
        // The submit button stays visible but gets a greyed background and loses its listener, so
        // tapping it sends nothing.
        if (getActivity() != null)
            tv_submit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.hm_rect_bbbbbb_3rad));
        tv_submit.setOnClickListener(null);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showLoadingLayout() {
        if (loading != null && loadFailed != null && loadEmpty != null && loadEmptyCell != null) {
            recyclerView.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            loadFailed.setVisibility(View.GONE);
            loadEmpty.setVisibility(View.GONE);
            loadEmptyCell.setVisibility(View.GONE);
            startLoadingAnim();
            // The submit button is hidden for as long as loading lasts.
            tv_submit.setVisibility(View.GONE);
        }
    }

    /**
     * Re-attaches the submit listener and its active background, undoing showLoadEmptyLayout.
     */
    @Override
    protected void showContent() {
        if (loading != null && loadFailed != null && loadEmpty != null && loadEmptyCell != null) {
            loading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            loadFailed.setVisibility(View.GONE);
            loadEmpty.setVisibility(View.GONE);
            loadEmptyCell.setVisibility(View.GONE);
            closeLoadingAnim();
            tv_submit.setOnClickListener(this);
            tv_submit.setVisibility(View.VISIBLE);
            if (getActivity() != null)
                tv_submit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rect_fangddred_3rad));
        }
    }

    /**
     * Shown when there are no followed estates. It hides both the list and the submit button.
     */
    protected void showLoadEmptyCell() {
        if (loading != null && loadFailed != null && loadEmpty != null && loadEmptyCell != null) {
            loading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            loadFailed.setVisibility(View.GONE);
            loadEmpty.setVisibility(View.GONE);
            loadEmptyCell.setVisibility(View.VISIBLE);
            closeLoadingAnim();
            tv_submit.setVisibility(View.GONE);

        }
    }

    /**
     * The value received is applied as the top margin of the empty view's content. The cast
     * assumes that content sits directly in a FrameLayout.
     */
    @Override
    public void doSomethingAfterLayoutComplete(int id) {
        LinearLayout ll_content = (LinearLayout) loadEmpty.findViewById(R.id.ll_content);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ll_content.getLayoutParams();
        params.setMargins(params.leftMargin, id, params.rightMargin, params.bottomMargin);
        ll_content.setLayoutParams(params);
    }

    @Override
    protected void showPageLoadFailed(int type) {
        if (loading != null && loadFailed != null && loadEmpty != null && loadEmptyCell != null) {
            loading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            loadFailed.setVisibility(View.VISIBLE);
            loadEmpty.setVisibility(View.GONE);
            loadEmptyCell.setVisibility(View.GONE);
            closeLoadingAnim();
            initViewLoadFailed();
            if (tv_fail_info != null) {
                // The same type value picks both texts: a positive type gives one pair and zero or
                // less gives the other.
                if (type > 0) {
                    tv_fail_info.setText("数据可能丢失在石头门中\n点击按钮重新刷新");
                } else {
                    tv_fail_info.setText("请检查您的手机是否联网\n点击按钮重新刷新");
                }
            }
            if (tv_fail_title != null) {
                if (type > 0) {
                    tv_fail_title.setText("数据迷路了");
                } else {
                    tv_fail_title.setText("无网络链接");
                }
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Sends the ticked ids as addRequest.houseIds. That is the same list object, so later
        // ticks change it too. With nothing ticked, only a toast is shown.
        if (v.getId() == R.id.tv_submit) {
            if (addPropertyIds != null && addPropertyIds.size() > 0) {
                addRequest.houseIds = addPropertyIds;
                mPresenter.addToPortProperty(addRequest);
            } else {

                toShowToast("请先选择房源");
            }
        }
    }

    /**
     * Starts OwnerPropertyDetailActivity for a result. The estates travel as a Serializable extra
     * keyed by CellListEntity's simple name, the same key onActivityResult reads.
     */
    public static void toHere(Fragment fragment, int returnRequestCode, CellListEntity cellListEntity) {
        Intent intent = new Intent(fragment.getActivity(), OwnerPropertyDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(CellListEntity.class.getSimpleName(), cellListEntity);
        intent.putExtras(extras);
        fragment.startActivityForResult(intent, returnRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TO_CELL_LIST) {
                if (data != null) {
                    cellListEntity = (CellListEntity) data.getSerializableExtra(CellListEntity.class.getSimpleName());
                    cellListEntities.clear();
                    cellListEntities.add(cellListEntity);
                    notifyHeaderDataSetChanged(cellListEntities);
                    if (cellListEntity != null && cellListEntity.estates != null && cellListEntity.estates.size() > 0) {
                        loadPropertyList();
                    } else {
                        showLoadEmptyCell();
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread. It replaces the estates on the current entity, creating one if
     * needed, then refreshes the header and reloads the list or shows the empty-estates view, the
     * same way onActivityResult does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCell(CellSubEvent event) {
        if (cellListEntity == null) {
            cellListEntity = new CellListEntity();
        }
        cellListEntity.estates = event.data;
        cellListEntities.clear();
        cellListEntities.add(cellListEntity);
        notifyHeaderDataSetChanged(cellListEntities);
        if (cellListEntity != null && cellListEntity.estates != null && cellListEntity.estates.size() > 0) {
            loadPropertyList();
        } else {
            showLoadEmptyCell();
        }
    }

    public void setNoCellJumpListener(NoCellJumpListener noCellJumpListener){
        this.noCellJumpListener = noCellJumpListener;
    }

    /**
     * Callback for the host. jump is invoked when the user taps tv_jump.
     */
    interface NoCellJumpListener {
        void jump();
    }
}
