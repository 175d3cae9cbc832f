/*
 * Runs a search screen with three categories (new projects, company houses and rentals), each with
 * a live keyword search and a stored history. One field, search_type, holds both the category and
 * whether history or live results are shown, and every part of the flow reads it. Typing switches
 * to live mode and sends a request: project searches go to the presenter and answer through
 * searchResult, while house and rental searches go to the EsfHouse API and answer through
 * loadSuccess. Each answer is turned into PropertyOrHouseSearchEntity rows in the shared
 * propertySearchresult buffer, which is handed to the adapter. Clearing the text returns to
 * history mode and reloads the histories from UserSpManager, and tapping a row goes through
 * jumpToDetail.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.api.ModelLoadTypeListener;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.house.PropertyOrHouseSearchEntity;
import com.prinonia.agent.xf.logic.house.HouseSeachModel;
import com.prinonia.agent.xf.logic.house.HouseSeachPresenter;
import com.prinonia.agent.xf.logic.house.IHouseSeachContract;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as the presenter's view (searchResult) and as the load listener for EsfHouse calls
 * (loadSuccess, loadFailure), so answers from both request paths arrive here and are checked
 * against search_type.
 */
public class NewSearchHouseFragment extends FddBaseFragment<HouseSeachPresenter,HouseSeachModel> implements View.OnClickListener, IHouseSeachContract.View ,ModelLoadTypeListener {

    @BindView(R.id.iv_clear_history)
    ImageView iv_clear_history;//清除搜索历史

    @BindView(R.id.clean_btn)
    ImageButton clean_btn;//清除搜索文本

    @BindView(R.id.tv_search_type)
    TextView tv_search_type;//搜索类型

    @BindView(R.id.ll_select_search_type)
    LinearLayout ll_select_search_type;//搜索类型选择

    @BindView(R.id.tv_company_house)
    TextView tv_company_house;//公司房源

    @BindView(R.id.tv_public_property)
    TextView tv_public_property;//新房楼盘


    @BindView(R.id.tv_rent_property)
    TextView tv_rent_property;//出租房源

    @BindView(R.id.tv_search_cancel)
    TextView tv_search_cancel;//取消搜索

    @BindView(R.id.et_search_input)
    EditText et_search_input;//搜索输入框

    @BindView(R.id.rcy_search)
    RecyclerView rcy_search;//搜索列表

    @BindView(R.id.ll_house_num_search)
    LinearLayout ll_house_num_search;//房源编号搜索

    @BindView(R.id.noData)
    FrameLayout noData;//没有数据时

    @BindView(R.id.fl_content)
    FrameLayout fl_content;//当前layout

    @BindView(R.id.noData_text)
    TextView noData_text;//没有数据时显示文本

    /**
     * Header above the list that appears only in history modes; showHistorySearch toggles it by
     * the parity of the mode.
     */
    @BindView(R.id.ll_history_title)
    LinearLayout ll_history_title;

    /**
     * Request codes sent with each EsfHouse call and handed back as requestType in loadSuccess, so
     * that a response can be matched to the kind of rows it should build.
     */
    public final static int TYPE_PROPERTY_REQUEST = 0;//楼盘
    public final static int TYPE_HOUSE_REQUEST = 1;//二手房
    public final static int TYPE_RENT_REQUEST = 2;//租赁房


    /**
     * Modes come in pairs: even values are live keyword searches, and the next odd value is the
     * history of the same category. Code tells the category by range (above 3 is rental, above 1
     * is company house, otherwise new project) and tells history from live by value % 2. For
     * example, 5 is rental history and 2 is live house search.
     */
    public final static int SEARCH_PROPERTY = 0;//搜索新房楼盘
    public final static int SEARCH_PROPERTY_HISTORY = 1;//搜索新房楼盘历史
    public final static int SEARCH_HOUSE = 2;//二手房
    public final static int SEARCH_HOUSE_HISTORY = 3;//二手房历史
    public final static int SEARCH_RENT = 4;//租赁房
    public final static int SEARCH_RENT_HISTORY = 5;//租赁房历史

    /**
     * Current mode, read by the text watcher, the layout listener, the response callbacks and the
     * adapter's bind and click handlers; changing it without refreshing the list leaves rows bound
     * under the old mode.
     */
    private int search_type = SEARCH_PROPERTY_HISTORY;//搜索的类型，显示不同样式
    /**
     * Height in pixels for the empty-state view, recomputed on each global layout pass so that the
     * view fits the visible area.
     */
    private int paddingBottom = 0;

    /**
     * Shared row buffer that every builder method clears and refills. The adapter copies it into
     * its own list, so clearing it does not change the rows on screen until the next
     * selfNotifyDataSetChanged.
     */
    private ArrayList<PropertyOrHouseSearchEntity> propertySearchresult;
    private SearchAdapetr searchAdapetr;
    /**
     * Property history is kept as two parallel arrays; the name and the project id at the same
     * index make one row.
     */
    private String[] searchPropertyName;
    private String[] searchPropertyId;
    /**
     * Company house and rental histories are kept as CellVo lists, so a tap on a history row can
     * pass the whole cell on to the next screen.
     */
    private LinkedList<CellVo> searchHistoryCells;
    private LinkedList<CellVo> searchHistoryRents;
    private UserSpManager spManager;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.new_search_house_fragment;
    }

    /**
     * Runs before the views are set up. It loads the four history caches and passes the city to
     * the presenter, reads the start mode from the host intent extra searchType (defaulting to
     * property history), and creates the adapter and the buffer that initViewValue attaches.
     */
    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        spManager = UserSpManager.getInstance(AppXfContext.get());

        if(spManager != null){
            searchPropertyName = spManager.getSearchBuildingWords(); //历史记录楼盘名称
            searchPropertyId = spManager.getSearchProjectId(); //历史记录楼盘ID

            searchHistoryCells = spManager.getSearchCellHistory();//历史记录二手房
            searchHistoryRents = spManager.getSearchRentHistory();//历史记录租房

            mPresenter.setCityId(spManager.getGlobalCityId());
            mPresenter.setCityName(spManager.getGlobalCityName());
        }
        if(getActivity().getIntent() != null){
            search_type = getActivity().getIntent().getIntExtra("searchType",SEARCH_PROPERTY_HISTORY);
        }

        searchAdapetr = new SearchAdapetr();
        propertySearchresult = new ArrayList<>();
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        //重置搜索类型布局params
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ll_select_search_type.getLayoutParams();
        // The new params copy only the size and margins of the dropdown. On API 23 and above, the
        // top margin grows by the status bar height so the dropdown is pushed down by that amount.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(params.width, params.height);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            lp.setMargins(params.leftMargin, params.topMargin + SystemStatusManager.getStatusBarHeight(mContext), params.rightMargin, params.bottomMargin);
        }else{
            lp.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }

        ll_select_search_type.setLayoutParams(lp);
        ll_select_search_type.setVisibility(View.GONE);
        clean_btn.setVisibility(View.GONE);

        rcy_search.setAdapter(searchAdapetr);
        rcy_search.setLayoutManager(new LinearLayoutManager(mContext));



        //默认显示刚打开的搜索类型
        changeSelectType(search_type);
        // changeSelectType runs before the watcher is installed, so its setText("") does not reach
        // the watcher. That is why the history list is loaded explicitly at the end of this
        // method.
        initSearchListener();

        //根据可见区域计算无数据视图高度
        fl_content.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // This listener stays registered and runs on every layout pass, including
                        // when the soft keyboard opens or closes. r.bottom is the bottom of the
                        // visible window area, so an open keyboard makes it smaller.
                        Rect r = new Rect();
                        fl_content.getWindowVisibleDisplayFrame(r);
                        final int heightToolLayout = r.bottom;
                        // House and rental modes (2 to 5) subtract 129dp and project modes
                        // subtract 79dp. For example, with r.bottom at 1800px, a 72px status bar
                        // and dip2px giving 387 for 129dp, paddingBottom is 1800 - 72 - 387 =
                        // 1341.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            if(search_type >= SEARCH_HOUSE){

                                paddingBottom = heightToolLayout - SystemStatusManager.getStatusBarHeight(mContext) - DensityUtil.dip2px(mContext,129);
                            }else{

                                paddingBottom = heightToolLayout - SystemStatusManager.getStatusBarHeight(mContext) - DensityUtil.dip2px(mContext,79);
                            }

                        }else{

                            if(search_type >= SEARCH_HOUSE){

                                paddingBottom = heightToolLayout - SystemStatusManager.getStatusBarHeight(mContext) - DensityUtil.dip2px(mContext,129);
                            }else{
                                paddingBottom = heightToolLayout - SystemStatusManager.getStatusBarHeight(mContext) - DensityUtil.dip2px(mContext,79);
                            }
                        }

                        //noData 根据键盘高度适配
                        if (noData.getVisibility() == View.VISIBLE) {
                            // Applied only while the empty view is showing. The view is pinned to
                            // the top with the computed height and keeps its old margins, so it
                            // fills just the space above the keyboard.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) noData.getLayoutParams();
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    paddingBottom);
                            lp.gravity = Gravity.TOP;
                            lp.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
                            noData.setLayoutParams(lp);
                        }
                    }
                });
        //按钮监听
        tv_search_cancel.setOnClickListener(this);
        tv_search_type.setOnClickListener(this);
        tv_company_house.setOnClickListener(this);
        tv_public_property.setOnClickListener(this);
        tv_rent_property.setOnClickListener(this);
        clean_btn.setOnClickListener(this);
        ll_house_num_search.setOnClickListener(this);
        iv_clear_history.setOnClickListener(this);
        //加载历史记录
        showHistorySearch(search_type);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics library before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.clean_btn:
                //清空搜索输入框
                et_search_input.setText("");
                break;
            case R.id.tv_search_cancel:
                //关闭搜索
                closeSearch();
                break;
            // Toggles the dropdown between visible and gone; a dropdown in the INVISIBLE state is
            // left as it is.
            case R.id.tv_search_type:
                //点击搜索类型
                if(ll_select_search_type.getVisibility() == View.VISIBLE){
                    ll_select_search_type.setVisibility(View.GONE);
                }else if(ll_select_search_type.getVisibility() == View.GONE){
                    ll_select_search_type.setVisibility(View.VISIBLE);
                }
                break;
            // Each category choice sets that category's history mode and hides the dropdown.
            // changeSelectType then clears the input, and the watcher reacts by reloading the
            // histories and showing the history list.
            case R.id.tv_company_house:
                //选择公司房源
                search_type = SEARCH_HOUSE_HISTORY;
                ll_select_search_type.setVisibility(View.GONE);
                changeSelectType(search_type);
                break;
            case R.id.tv_public_property:
                //选择新房楼盘
                search_type = SEARCH_PROPERTY_HISTORY;
                ll_select_search_type.setVisibility(View.GONE);
                changeSelectType(search_type);
                break;
            // Opens a separate house-number search screen through the EsfHouse API; this
            // fragment's mode is left unchanged.
            case R.id.ll_house_num_search:
                //房源编号搜索
                EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfSearchHouseActivity(getMyContext());
                break;
            case R.id.iv_clear_history:
                //清除搜索历史
                clearHistory(search_type);
                // clearHistory acts only in history modes. The list is then rebuilt, and it shows
                // the empty-history view when the reloaded history has no entries.
                showHistorySearch(search_type);
                break;
            case R.id.tv_rent_property:
                //选择租赁房源
                search_type = SEARCH_RENT_HISTORY;
                ll_select_search_type.setVisibility(View.GONE);
                changeSelectType(search_type);
                break;
            default:break;
        }
    }

    /**
     * Drives the live search: each text change either sends a request for the current category or,
     * when the box becomes empty, goes back to that category's history.
     */
    private void initSearchListener(){
        et_search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text moves the mode to the even live mode of the same category (for
                // example, 3 or 2 both become 2) and hides the history header through
                // showHistorySearch. A new request is sent on every edit.
                if(s != null && s.length() > 0){
                    //输入框有值
                    clean_btn.setVisibility(View.VISIBLE);
                    if(search_type > SEARCH_HOUSE_HISTORY){
                        //租赁房源搜索
                        search_type = SEARCH_RENT;
                        showHistorySearch(search_type);

                        // Rental results come back through loadSuccess with TYPE_RENT_REQUEST.
                        EsfHouseImpi.getInstance().getIEsfHouseAPI().getSearchRents(s.toString(),NewSearchHouseFragment.this, TYPE_RENT_REQUEST);

                    }else if(search_type > SEARCH_PROPERTY_HISTORY){
                        //房源搜索
                        search_type = SEARCH_HOUSE;
                        showHistorySearch(search_type);
                        // House results come back through loadSuccess with TYPE_HOUSE_REQUEST.
                        EsfHouseImpi.getInstance().getIEsfHouseAPI().getSearchCells(10,3, 1, 100,s.toString(),NewSearchHouseFragment.this,TYPE_HOUSE_REQUEST);
                    }else{
                        //楼盘搜索
                        search_type = SEARCH_PROPERTY;
                        showHistorySearch(search_type);

                        LocateSpManager.getInstance(mActivity).getLatitude();
                        LocateSpManager.getInstance(mActivity).getLongitude();

                        // Asks for the first page (offset 0) of getPageSize() rows; the presenter
                        // answers through searchResult.
                        mPresenter.getSearchProjects(0,getPageSize(),s.toString(),-100);
                    }

                }else if(s != null && s.length() == 0){
                    //清空搜索文本
                    clean_btn.setVisibility(View.GONE);
                    // Empty text moves the mode back to the odd history mode of the same category;
                    // for example, 4 becomes 5 and 0 becomes 1.
                    if(search_type > SEARCH_HOUSE_HISTORY){
                        search_type = SEARCH_RENT_HISTORY;
                    }else if(search_type > SEARCH_PROPERTY_HISTORY){
                        search_type = SEARCH_HOUSE_HISTORY;
                    }else{
                        search_type = SEARCH_PROPERTY_HISTORY;
                    }

                    // The histories are read from storage again, so entries that jumpToDetail
                    // added during this session appear once the box is cleared.
                    searchPropertyName = spManager.getSearchBuildingWords(); //历史记录楼盘名称
                    searchPropertyId = spManager.getSearchProjectId(); //历史记录楼盘ID

                    searchHistoryCells = spManager.getSearchCellHistory();//历史记录二手房
                    searchHistoryRents = spManager.getSearchRentHistory();//历史记录租房

                    showHistorySearch(search_type);
                }
            }
        });
    }

    /**
     * 根据搜索类型，改变UI
     * @param type
     */
    private void changeSelectType(int type){
        // Highlights the chosen category in the dropdown, sets the mode label and the hint, and
        // shows the house-number entry only for the company house modes.
        if(type > SEARCH_HOUSE_HISTORY){
            ll_house_num_search.setVisibility(View.GONE);//房源编号搜索
            tv_company_house.setTextColor(ContextCompat.getColor(mContext,R.color.color_212121));
            tv_public_property.setTextColor(ContextCompat.getColor(mContext,R.color.color_212121));
            tv_rent_property.setTextColor(ContextCompat.getColor(mContext,R.color.quavanor_red));
            tv_search_type.setText("租赁房源");
            et_search_input.setHint("请输入小区名");

        }else if(type > SEARCH_PROPERTY_HISTORY){
            ll_house_num_search.setVisibility(View.VISIBLE);//房源编号搜索
            tv_company_house.setTextColor(ContextCompat.getColor(mContext,R.color.quavanor_red));
            tv_public_property.setTextColor(ContextCompat.getColor(mContext,R.color.color_212121));
            tv_rent_property.setTextColor(ContextCompat.getColor(mContext,R.color.color_212121));
            tv_search_type.setText("二手房源");
            et_search_input.setHint("请输入小区名");
        }else{
            ll_house_num_search.setVisibility(View.GONE);//房源编号搜索
            tv_company_house.setTextColor(ContextCompat.getColor(mContext,R.color.color_212121));
            tv_public_property.setTextColor(ContextCompat.getColor(mContext,R.color.quavanor_red));
            tv_rent_property.setTextColor(ContextCompat.getColor(mContext,R.color.color_212121));
            tv_search_type.setText("新房楼盘");
            et_search_input.setHint("请输入楼盘名称");
        }
        // Clearing the input here goes through the watcher once it is installed, and that is how a
        // category switch ends up in that category's history list.
        et_search_input.setText("");
    }

    /**
     * 展示历史搜索显示，不同的搜索样式
     * @param type
     */
    private void showHistorySearch(int type){
        // Odd modes are history: the header is shown and rows are rebuilt from the cached
        // histories. Even modes are live search: the header and the house-number entry are hidden,
        // and the current rows stay until a response arrives.
        if(type % 2 != 0){
            ll_history_title.setVisibility(View.VISIBLE);
            initHistoryResult(type);

        }else{
            ll_history_title.setVisibility(View.GONE);
            ll_house_num_search.setVisibility(View.GONE);

        }
    }

    /**
     * 关闭搜索
     */
    public void closeSearch(){
        // Finishes the host activity, which closes the search screen.
        getActivity().finish();
    }

    /**
     * 根据搜索类型清空历史
     */
    private void clearHistory(int type){
        // Nothing is cleared in live modes. After one category is cleared, all four caches are
        // read again, so every history field matches storage.
        if(type % 2 != 0){
            if(type > SEARCH_HOUSE_HISTORY){
                spManager.clearSearchRentHistory();
            }else if(type > SEARCH_PROPERTY_HISTORY){
                spManager.clearSearchCellHistory();
            }else{
                // Property history is kept in two stores, names and ids, and both are cleared
                // together so the parallel arrays stay the same length.
                spManager.cleanSearchBuildingWords();
                spManager.cleanSearchProjectId();
            }

            searchPropertyName = spManager.getSearchBuildingWords(); //历史记录楼盘名称
            searchPropertyId = spManager.getSearchProjectId(); //历史记录楼盘ID

            searchHistoryCells = spManager.getSearchCellHistory();//历史记录二手房
            searchHistoryRents = spManager.getSearchRentHistory();//历史记录租房
        }
    }

    /**
     * 进入下一级界面，参数依次为搜索类型、楼盘ID/小区ID、楼盘名称/小区名称、cellVo
     */
    private void jumpToDetail(int type,long id,String name,CellVo cellVo){
        // The category is chosen by range as elsewhere. Analytics events are sent only in even
        // (live search) modes, so taps on history rows are not logged.
        if(type > SEARCH_HOUSE_HISTORY){
            if(type % 2 == 0){
                FddEvent.onEvent("首页搜索_租赁房源");
                EventLog.onEvent(mActivity, "首页搜索_租赁房源");
            }
            // The rental screen also receives the current input text.
            EsfHouseImpi.getInstance().getIEsfHouseAPI().jumpToRentProperty(getMyContext(),cellVo,VdsAgent.trackEditTextSilent(et_search_input).toString());
        }else if(type > SEARCH_PROPERTY_HISTORY){
            if(type % 2 == 0) {
                FddEvent.onEvent("首页搜索_公司房源");
                EventLog.onEvent(mActivity, "首页搜索_公司房源");
            }
            EsfHouseImpi.getInstance().getIEsfHouseAPI().jumpToCompanyHouse(getMyContext(),cellVo);
        }else{
            if(type % 2 == 0){
                FddEvent.onEvent("首页搜索_新房楼盘");
                EventLog.onEvent(mActivity, "首页搜索_新房楼盘");
            }

            // The keyboard is hidden before the project detail screen opens.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search_input.getWindowToken(),0);

            // The id is narrowed to int for the detail screen. The name and id are then added to
            // the property history, which is the only history this method writes.
            NewPropertyDetailActivity.toHere(mContext,(int)id);
            spManager.addSearchBuidingWords(name);
            spManager.addSearchProjectId(id+"");
        }
    }

    /**
     * The list and the empty view are shown one at a time; the three show methods switch between
     * them, and the layout listener sets the empty view's height.
     */
    private void showContent(){
        rcy_search.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    private void showEmptyHistory(){
        // Empty history and empty search use the same view and differ only in the message.
        noData_text.setText("还没有搜索历史哦~");
        rcy_search.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
    }

    private void showEmptySearch(){
        noData_text.setText("暂无匹配房源，换个关键字试试吧");
        rcy_search.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
    }

    /**
     * 返回楼盘信息
     */
    private void initPropertySearchResult(HouseListPageResult listPageResult) {
        // Rebuilds the buffer from a project page. Each row shows the project name, with the city
        // in brackets when there is one; for example, project Lakeside in city Wuhan gives
        // Lakeside(Wuhan). A null result or null project list leaves the buffer empty, and
        // searchResult then shows the no-match view.
        propertySearchresult.clear();

        if (listPageResult != null && listPageResult.projects != null) {
            List<HouseListView> houseListViews = listPageResult.projects;
            StringBuilder strBuilder;
            for (HouseListView houseListView : houseListViews) {
                strBuilder = new StringBuilder(houseListView.getProjectName());
                if (!TextUtils.isEmpty(houseListView.getCity())) {
                    strBuilder.append("(").append(houseListView.getCity()).append(")");
                }

                PropertyOrHouseSearchEntity propertyOrHouseSearchEntity = new PropertyOrHouseSearchEntity();
                propertyOrHouseSearchEntity.type = 0;
                propertyOrHouseSearchEntity.id = houseListView.projectId;
                propertyOrHouseSearchEntity.name = strBuilder.toString();
                propertySearchresult.add(propertyOrHouseSearchEntity);

            }
        }
    }

    /**
     * 返回二手房搜索结果
     */
    private void initCellSearchResult(List<CellVo> cells){
        // Turns house cells into rows of type 0 that carry their CellVo, whose address and house
        // count the adapter shows in live mode. The cell id is narrowed to int, and a null or
        // empty list leaves the buffer empty.
        propertySearchresult.clear();

        if(cells != null && cells.size() > 0){
            StringBuilder strBuilder;
            for(CellVo entity : cells){
                strBuilder = new StringBuilder(entity.getCellName());

                PropertyOrHouseSearchEntity propertyOrHouseSearchEntity = new PropertyOrHouseSearchEntity();
                propertyOrHouseSearchEntity.type = 0;
                propertyOrHouseSearchEntity.id = (int)entity.getCellId();
                propertyOrHouseSearchEntity.name = strBuilder.toString();
                propertyOrHouseSearchEntity.cellVo = entity;
                propertySearchresult.add(propertyOrHouseSearchEntity);
            }
        }
    }

    /**
     * 返回租赁房源搜索
     * @param cells
     */
    private void initRentSearchResult(List<CellVo> cells){
        // Works like the house builder but marks the rows as type 2.
        propertySearchresult.clear();

        if(cells != null && cells.size() > 0){
            StringBuilder strBuilder;
            for(CellVo entity : cells){
                strBuilder = new StringBuilder(entity.getCellName());

                PropertyOrHouseSearchEntity propertyOrHouseSearchEntity = new PropertyOrHouseSearchEntity();
                propertyOrHouseSearchEntity.type = 2;
                propertyOrHouseSearchEntity.id = (int)entity.getCellId();
                propertyOrHouseSearchEntity.name = strBuilder.toString();
                propertyOrHouseSearchEntity.cellVo = entity;
                propertySearchresult.add(propertyOrHouseSearchEntity);
            }
        }
    }



    /**
     * Joins the address names with a separator; for example, A, B and C become "A、 B、 C". A null
     * or empty list returns null, which TextView.setText shows as empty text.
     */
    private String getCellAddressString(List<CellVo.CellAddress> address){
        String addr = "";
        if(address != null && address.size() > 0 ){
            for(int i = 0;i < address.size(); i++){
                addr += address.get(i).getAddressName();
                if(i < address.size() -1){
                    addr += "、 ";
                }
            }
            return addr;
        }
        return null;
    }

    /**
     * 根据搜索类型，显示历史搜索数据
     */
    private void initHistoryResult(int type){
        // Each history branch fills the buffer only when its cache has entries, and shows the
        // empty-history view otherwise. Rental history rows get type 2, house rows 0 and property
        // rows 1.
        if(type > SEARCH_HOUSE_HISTORY){
            ll_house_num_search.setVisibility(View.GONE);

            if(searchHistoryRents != null && searchHistoryRents.size() > 0){
                showContent();

                int length = searchHistoryRents.size();
                propertySearchresult.clear();

                for(int i=0;i<length;i++){
                    PropertyOrHouseSearchEntity propertyOrHouseSearchEntity = new PropertyOrHouseSearchEntity();
                    propertyOrHouseSearchEntity.type = 2;
                    propertyOrHouseSearchEntity.id = Long.valueOf(searchHistoryRents.get(i).getCellId());
                    propertyOrHouseSearchEntity.name = searchHistoryRents.get(i).getCellName();
                    propertyOrHouseSearchEntity.cellVo = searchHistoryRents.get(i);
                    propertySearchresult.add(propertyOrHouseSearchEntity);
                }
                searchAdapetr.selfNotifyDataSetChanged(propertySearchresult);
            }else{
                showEmptyHistory();
            }

        }else if(type > SEARCH_PROPERTY_HISTORY){
            // House history is the only history branch that shows the house-number entry.
            ll_house_num_search.setVisibility(View.VISIBLE);

            if(searchHistoryCells != null && searchHistoryCells.size() > 0){
                showContent();

                int length = searchHistoryCells.size();
                propertySearchresult.clear();

                for(int i=0;i<length;i++){
                    PropertyOrHouseSearchEntity propertyOrHouseSearchEntity = new PropertyOrHouseSearchEntity();
                    propertyOrHouseSearchEntity.type = 0;
                    propertyOrHouseSearchEntity.id = Long.valueOf(searchHistoryCells.get(i).getCellId());
                    propertyOrHouseSearchEntity.name = searchHistoryCells.get(i).getCellName();
                    propertyOrHouseSearchEntity.cellVo = searchHistoryCells.get(i);
                    propertySearchresult.add(propertyOrHouseSearchEntity);
                }
                searchAdapetr.selfNotifyDataSetChanged(propertySearchresult);
            }else{
                showEmptyHistory();
            }

        }else{
            ll_house_num_search.setVisibility(View.GONE);

            // Property rows pair ids and names by index; the ids are stored as strings and parsed
            // to numbers here.
            if(searchPropertyId != null && searchPropertyId.length > 0){
                showContent();

                int length = searchPropertyId.length;
                propertySearchresult.clear();

                for(int i=0;i<length;i++){
                    PropertyOrHouseSearchEntity propertyOrHouseSearchEntity = new PropertyOrHouseSearchEntity();
                    propertyOrHouseSearchEntity.type = 1;
                    propertyOrHouseSearchEntity.id = Integer.valueOf(searchPropertyId[i]);
                    propertyOrHouseSearchEntity.name = searchPropertyName[i];
                    propertySearchresult.add(propertyOrHouseSearchEntity);
                }
                searchAdapetr.selfNotifyDataSetChanged(propertySearchresult);
            }else{
                showEmptyHistory();
            }
        }
    }

    @Override
    public void searchResult(HouseListPageResult result) {
        // The list is shown first, and an empty page then replaces it with the no-match view.
        showContent();
        // A result that arrives when the project search mode is no longer shown is ignored.
        if(result != null && search_type == SEARCH_PROPERTY){
            initPropertySearchResult(result);
            if(propertySearchresult != null && propertySearchresult.size() >0){
                searchAdapetr.selfNotifyDataSetChanged(propertySearchresult);
            }else{
                showEmptySearch();
            }

        }
    }

    @Override
    public void fetchRecentRecordHousesResult(boolean result, List<HouseListView> listView) {

    }

    @Override
    public void loadSuccess(Object obj, int requestType) {
        // requestType is the code passed with each EsfHouse request and decides how obj, a list of
        // CellVo, becomes rows: company houses get type 0 and rentals type 2. Other codes are
        // ignored, as are results that arrive when the matching live search mode is no longer shown.
        if(requestType == TYPE_HOUSE_REQUEST && search_type == SEARCH_HOUSE){
            showContent();
            // obj is cast to a raw ArrayList of CellVo. A null obj reaches the builder, which
            // leaves the buffer empty, and that leads to the no-match view.
            initCellSearchResult((ArrayList)obj);
            if(propertySearchresult != null && propertySearchresult.size() >0){
                searchAdapetr.selfNotifyDataSetChanged(propertySearchresult);
            }else{
                showEmptySearch();
            }
        }else if(requestType == TYPE_RENT_REQUEST && search_type == SEARCH_RENT){
            showContent();
            initRentSearchResult((ArrayList)obj);
            if(propertySearchresult != null && propertySearchresult.size() >0){
                searchAdapetr.selfNotifyDataSetChanged(propertySearchresult);
            }else{
                showEmptySearch();
            }
        }
    }

    @Override
    public void loadFailure(int requestType, String msg, int errorCode) {
        // Any failed request, whatever its code, shows the message as a toast; the list and the
        // mode stay as they were.
        toShowToast(msg);
    }

    @Override
    public void loadFinish(int requestType) {

    }

    /**
     * Number of rows requested per project search page.
     */
    private int getPageSize(){
        return 100;
    }

    /**
     * One holder type serves both row layouts. findViewById returns null for views that a layout
     * does not have, which is why binding checks the fields for null.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private TextView tv_cell_name;
        private TextView tv_cell_num;
        private TextView tv_cell_address;
        private TextView clean_history_tv;
        private RelativeLayout rl_cell_result;

        public SearchViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            clean_history_tv = (TextView) view.findViewById(R.id.clean_history_tv);
            tv_cell_name = (TextView) view.findViewById(R.id.tv_cell_name);
            tv_cell_num = (TextView) view.findViewById(R.id.tv_cell_num);
            tv_cell_address = (TextView) view.findViewById(R.id.tv_cell_address);
            rl_cell_result = (RelativeLayout)view.findViewById(R.id.rl_cell_result);
        }
    }


    /**
     * Draws rows from its own copy of the buffer and styles them by the fragment's current
     * search_type, not by each row's type field.
     */
    class SearchAdapetr extends RecyclerView.Adapter{

        public static final int TYPE_SEARCH_RESULT = 0;
        public static final int TYPE_CLEAN_HISTORY = 1;

        List<PropertyOrHouseSearchEntity> datas = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // Rows of type -1 use the clean-history layout; every other type uses the result
            // layout.
            if(datas.get(position).type == -1){
                return TYPE_CLEAN_HISTORY;
            }
            return TYPE_SEARCH_RESULT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SearchViewHolder holder = null;
            switch(viewType){
                case TYPE_CLEAN_HISTORY:
                    // Inflated without a parent, so the layout params of the XML root are not
                    // applied.
                    View view = View.inflate(mContext, R.layout.item_search_clean_history, null);
                    holder = new SearchViewHolder(view);
                    break;
                case TYPE_SEARCH_RESULT:
                default:
                    View iteView = View.inflate(mContext, R.layout.item_search_result, null);
                    holder = new SearchViewHolder(iteView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PropertyOrHouseSearchEntity item = datas.get(position);
            SearchViewHolder vh = (SearchViewHolder)holder;
            int type = getItemViewType(position);
            // The clean-history row's button clears the current mode's history and redraws the
            // list, in the same way as the header's clear icon.
            if(type > TYPE_SEARCH_RESULT){
                if(vh.clean_history_tv != null){
                    vh.clean_history_tv.setOnClickListener(new View.OnClickListener(){
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            clearHistory(search_type);
                            showHistorySearch(search_type);
                        }
                    });
                }
            }else {

                //租赁名称详情页显示
                if (search_type > SEARCH_HOUSE_HISTORY) {
                    // Rental history shows only the name, while live rental search shows the name,
                    // the address list and the house count. In both cases the name highlights the
                    // current input text.
                    if(search_type % 2 != 0){
                        //不是搜索状态的显示
                        if(vh.tv_name != null){
                            vh.tv_name.setVisibility(View.VISIBLE);
                            vh.rl_cell_result.setVisibility(View.GONE);
                            vh.tv_name.setText(ToolUtil.getHighLightText(item.name,VdsAgent.trackEditTextSilent(et_search_input).toString()));
                            vh.tv_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    if (item != null) {
                                        // Clicks pass search_type as it is at the moment of the
                                        // tap, so logging and the target screen follow the mode at
                                        // that time.
                                        jumpToDetail(search_type, item.id, item.name, item.cellVo);
                                    }
                                }
                            });
                        }
                    }else{
                        //搜索状态的显示样式
                        vh.tv_name.setVisibility(View.GONE);
                        vh.rl_cell_result.setVisibility(View.VISIBLE);
                        vh.tv_cell_name.setText(ToolUtil.getHighLightText(item.name,VdsAgent.trackEditTextSilent(et_search_input).toString()));

                        // A row without a cell gets a blank address and count, so it does not show
                        // text left over from a recycled view.
                        if(item.cellVo != null){
                            vh.tv_cell_address.setText(getCellAddressString(item.cellVo.getAddressList()));
                            vh.tv_cell_num.setText(item.cellVo.getHouseCount()+"套房源");
                        }else{
                            vh.tv_cell_address.setText("");
                            vh.tv_cell_num.setText("");
                        }

                        vh.rl_cell_result.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (item != null) {
                                   jumpToDetail(search_type, item.id, item.name, item.cellVo);
                                }
                            }
                        });
                    }

                    //公司房源详情页显示
                } else if (search_type > SEARCH_PROPERTY_HISTORY) {

                    // Company house rows follow the same split between history and live as
                    // rentals.
                    if(search_type % 2 != 0){
                        //不是搜索状态的显示
                        if(vh.tv_name != null){
                            vh.tv_name.setVisibility(View.VISIBLE);
                            vh.rl_cell_result.setVisibility(View.GONE);
                            vh.tv_name.setText(ToolUtil.getHighLightText(item.name,VdsAgent.trackEditTextSilent(et_search_input).toString()));
                            vh.tv_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    if (item != null) {
                                        jumpToDetail(search_type, item.id, item.name, item.cellVo);
                                    }
                                }
                            });
                        }
                    }else{
                        //搜索状态的显示样式
                        if (vh.rl_cell_result != null) {
                            vh.tv_name.setVisibility(View.GONE);
                            vh.rl_cell_result.setVisibility(View.VISIBLE);
                            vh.tv_cell_name.setText(ToolUtil.getHighLightText(item.name,VdsAgent.trackEditTextSilent(et_search_input).toString()));

                            if(item.cellVo != null){
                                vh.tv_cell_address.setText(getCellAddressString(item.cellVo.getAddressList()));
                                vh.tv_cell_num.setText(item.cellVo.getHouseCount()+"套房源");
                            }else{
                                vh.tv_cell_address.setText("");
                                vh.tv_cell_num.setText("");
                            }

                            vh.rl_cell_result.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    if (item != null) {
                                        jumpToDetail(search_type, item.id, item.name, item.cellVo);
                                    }
                                }
                            });
                        }
                    }
                } else {

                    //楼盘详情页显示
                    if (vh.tv_name != null) {
                        vh.tv_name.setVisibility(View.VISIBLE);
                        vh.rl_cell_result.setVisibility(View.GONE);
                        vh.tv_name.setText(ToolUtil.getHighLightText(item.name,VdsAgent.trackEditTextSilent(et_search_input).toString()));
                        vh.tv_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (item != null) {
                                    jumpToDetail(search_type, item.id, item.name, item.cellVo);
                                }
                            }
                        });
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        private void setDatas(List<PropertyOrHouseSearchEntity> list){
            // Only a non-empty list replaces the rows; a null or empty list keeps the previous
            // rows, so callers show the empty view in those cases.
            if(list!=null && list.size()!=0){
                datas.clear();
                datas.addAll(list);
            }
        }

        public void selfNotifyDataSetChanged(List<PropertyOrHouseSearchEntity> list){
            setDatas(list);
            // A full refresh, so every visible row is bound again under the current search_type.
            this.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean statusBarEnable() {
        return true;
    }
}
