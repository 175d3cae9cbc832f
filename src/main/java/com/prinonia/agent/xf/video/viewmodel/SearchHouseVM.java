/*
 * Runs a paged keyword search over one of three house sources and publishes the results to the
 * view. setType picks the hint text and the source, onSearchKeywords switches between the history
 * and result panels and starts a refresh, and loadData builds the request for the current type.
 * loadData hands VideoModel a newly made observer that captures the current refreshGen and refresh
 * flag. When a reply arrives, that observer drops it if a later refresh has started, converts it
 * to CellOrHouseSimpleEntity items, emits it on the refresh or load-more event, and advances
 * pageIndex. setType should run before loadHistoryData and loadData, since both switch on type.
 */
package com.prinonia.agent.xf.video.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.CellOrHouseSimpleEntity;
import com.prinonia.agent.xf.entity.pojo.house.CellSearchSimpleRequest;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.video.model.VideoModel;
import com.prinonia.agent.xf.video.utils.HouseSpUtils;
import com.prinonia.agent.xf.video.utils.HouseTransformUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHouseVM extends BaseViewModel {

    public static final String TAG = "SearchHouseVM";
    public static final int PAGE_MAX_SIZE = 20;

    /**
     * Stays 0 until setType runs; with 0 the hint and history fall back to the project defaults,
     * and loadData sends no request.
     */
    private int type; //搜索楼盘  1-->新房楼盘 2-->二手房小区 3-->二手房楼盘

    private String searchKeyword;// 当前的搜索

    /**
     * Next page to request: each refresh resets it to 0 for type 1 and to 1 for the others, and
     * each accepted reply raises it by one.
     */
    private int pageIndex;
    /**
     * Reflects the most recent loadData call. Each observer keeps the value of the call that sent
     * its request.
     */
    private boolean isRefresh;
    /**
     * Bumped by every refresh; responses to requests sent before the latest refresh are ignored.
     */
    private int refreshGen;

    /**
     * onSearchKeywords and the constructor always set these two flags opposite to each other, so
     * only one of the result list and the history list is visible.
     */
    public ObservableField<Boolean> contentVisible = new ObservableField<>();
    public ObservableField<Boolean> historyVisible = new ObservableField<>();
    public ObservableField<String> searchHint = new ObservableField<>();

    /**
     * One-shot events the view observes: the history list, the first page after a refresh, later
     * pages, and request failures.
     */
    protected final SingleLiveEvent<List<CellOrHouseSimpleEntity>> loadHistorySuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<List<CellOrHouseSimpleEntity>> loadContentSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<List<CellOrHouseSimpleEntity>> refreshContentSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> loadContentErrorEvent = new SingleLiveEvent<>();

    private VideoModel videoModel = new VideoModel();

    public SearchHouseVM() {
        this.historyVisible.set(true);
        this.contentVisible.set(false);
    }

    /**
     * Types 2 and 3 share the cell hint; any other value, including 1, gets the project hint.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 2:
            case 3:
                searchHint.set("请输入小区名或小区地址");
                break;
            default:
                searchHint.set("请输入楼盘名");
                break;
        }
    }

    /**
     * Reads the local history cache for the current type and converts it to the shared item type;
     * any type other than 2 or 3 reads the project cache.
     */
    public void loadHistoryData() {
        switch (type) {
            case 2:
                loadHistorySuccessEvent.setValue(HouseTransformUtils.transformCellVo(HouseSpUtils.getCellCache()));
                break;
            case 3:
                loadHistorySuccessEvent.setValue(HouseTransformUtils.transformCellVo(HouseSpUtils.getEsfCellCache()));
                break;
            default:
                loadHistorySuccessEvent.setValue(HouseTransformUtils.transformXfProject(HouseSpUtils.getXfCache()));
                break;
        }
    }

    /**
     * Null or empty input shows history, sends nothing and keeps the previous searchKeyword; any
     * other input becomes the keyword and triggers a refresh.
     */
    public void onSearchKeywords(CharSequence keyWords) {
        boolean isEmpty = TextUtils.isEmpty(keyWords);
        contentVisible.set(!isEmpty);
        historyVisible.set(isEmpty);
        if(!isEmpty){
            this.searchKeyword = TextUtils.isEmpty(keyWords.toString()) ? "" : keyWords.toString();
            loadData(true);
        }
    }

    /**
     * Placeholder with generation 0 in load-more mode; loadData replaces it before each request,
     * so this first instance is never handed to VideoModel.
     */
    private LoadingObserver<List<CellVo>> loadCellObserver = newCellObserver(0, false);

    /**
     * Builds the observer for cell searches (types 2 and 3). gen and refresh are fixed when it is
     * created, so each request keeps the mode it was sent with even if isRefresh changes later.
     */
    private LoadingObserver<List<CellVo>> newCellObserver(final int gen, final boolean refresh) {
        return new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<List<CellVo>>() {
        @Override
        public void observerOnNext(List<CellVo> data) {
            // Example: refresh A is sent with gen 1, then refresh B raises refreshGen to 2; A's
            // late reply carries gen 1 and is discarded without touching pageIndex. Load-more
            // replies sent before a newer refresh are dropped the same way.
            if (gen != refreshGen) {
                return;
            }
            // A null body becomes an empty list, so the view still receives an event and pageIndex
            // still advances.
            if (data == null) {
                data = new ArrayList<CellVo>();
            }
            // searchKeyword is read when the reply arrives, not when the request was sent; the gen
            // check keeps the two in step, because every new keyword triggers a refresh.
            if (refresh) {
                refreshContentSuccessEvent.setValue(HouseTransformUtils.transformCellVo(data, searchKeyword, true));
            } else {
                loadContentSuccessEvent.setValue(HouseTransformUtils.transformCellVo(data, searchKeyword, true));
            }
            // Only replies that pass the gen check reach this line, so only they advance the page.
            incrementPageIndex();
        }
    }, mShowLoading, loadContentErrorEvent);
    }

    private LoadingObserver<HouseListPageResult> loadXfObserver = newXfObserver(0, false);

    /**
     * Counterpart of newCellObserver for type 1 project searches, with the same stale check and
     * page advance.
     */
    private LoadingObserver<HouseListPageResult> newXfObserver(final int gen, final boolean refresh) {
        return new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<HouseListPageResult>() {
        @Override
        public void observerOnNext(HouseListPageResult data) {
            if (gen != refreshGen) {
                return;
            }
            List<HouseListView> projects = new ArrayList<>();
            // A null result or a null projects list yields an empty list, so an event is still
            // emitted.
            if (data != null && data.projects != null) {
                projects = data.projects;
            }
            if (refresh) {
                refreshContentSuccessEvent.setValue(HouseTransformUtils.transformXfProject(projects, searchKeyword, true));
            } else {
                loadContentSuccessEvent.setValue(HouseTransformUtils.transformXfProject(projects, searchKeyword, true));
            }
            incrementPageIndex();
        }
    }, mShowLoading, loadContentErrorEvent);
    }

    /**
     * true restarts paging and invalidates every request still in flight; false asks for the next
     * page with the current keyword.
     */
    public void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // The counter is raised before the observers are built, so the new requests carry the
            // new generation.
            refreshGen++;
            // new house project paging starts at 0, cell paging at 1
            if (type == 1)
                pageIndex = 0;
            else
                pageIndex = 1;
        }
        // Both observers are rebuilt on each call so they carry the current generation and mode;
        // only the one matching type is used.
        loadCellObserver = newCellObserver(refreshGen, isRefresh);
        loadXfObserver = newXfObserver(refreshGen, isRefresh);
        // For types outside 1 to 3 no request is sent, though a refresh still raises refreshGen
        // and sets pageIndex to 1.
        switch (type) {
            case 1:
                videoModel.getSearchProjects(getPageIndex(), getPageSize(), searchKeyword, loadXfObserver);
                break;
            case 2:
                // Example: the first refresh for type 2 sends pageNo 1 with pageSize 20; after
                // that reply pageIndex is 2, so loadData(false) asks for page 2.
                CellSearchSimpleRequest searchRequest = new CellSearchSimpleRequest();
                searchRequest.type = 2;
                searchRequest.pageNo = getPageIndex();
                searchRequest.pageSize = getPageSize();
                searchRequest.keyWord = searchKeyword;
                videoModel.getSearchCells(searchRequest, loadCellObserver);
                break;
            case 3:
                // Type 3 reuses the cell request with type 3 and adds the houseSearchType and
                // apSaleStatus filters.
                searchRequest = new CellSearchSimpleRequest();
                searchRequest.type = 3;
                searchRequest.houseSearchType = 10;
                searchRequest.pageNo = getPageIndex();
                searchRequest.pageSize = getPageSize();
                searchRequest.apSaleStatus = 1;
                searchRequest.keyWord = searchKeyword;
                videoModel.getSearchCells(searchRequest, loadCellObserver);
                break;
        }
    }

    private int incrementPageIndex() {
        return ++pageIndex;
    }

    private int getPageSize() {
        return PAGE_MAX_SIZE;
    }

    private int getPageIndex() {
        return pageIndex;
    }

    public SingleLiveEvent<List<CellOrHouseSimpleEntity>> getLoadHistorySuccessEvent() {
        return loadHistorySuccessEvent;
    }

    public SingleLiveEvent<List<CellOrHouseSimpleEntity>> getLoadContentSuccessEvent() {
        return loadContentSuccessEvent;
    }

    public SingleLiveEvent<List<CellOrHouseSimpleEntity>> getRefreshContentSuccessEvent() {
        return refreshContentSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadContentErrorEvent() {
        return loadContentErrorEvent;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
