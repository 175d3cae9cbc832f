/*
 * Drives a home-page list screen: a header holding a banner and a vertical scrolling topic strip
 * sits above a pull-to-refresh list of recommended projects. beforeInitView seeds the presenter
 * with the stored city id and name before any request runs. toLoad fires the page-zero header
 * requests and fetches recommended projects for every page. Results return through the
 * IHouseMainContract.View callbacks: initBanner replaces the single header data item, loadSuccess
 * turns hot topics into scroll entries, and initRecommendProjects fills the list or shows an
 * empty-state footer. Taps on header shortcuts are routed by view id in onClick to other screens,
 * several of them logging an event first.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.HotTopicEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.SecondHouseApplyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.VerticalScrollEntity;
import com.prinonia.agent.xf.logic.house.HouseMainModel;
import com.prinonia.agent.xf.logic.house.HouseMainPresenter;
import com.prinonia.agent.xf.logic.house.IHouseMainContract;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerWithHeaderAndFooterFragment;
import com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.house.CrossCityProjectsActivity;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.house.adapter.NewHouseGuideCustomerAdapter;
import com.prinonia.agent.xf.ui.im.ACT_PostsDynamic;
import com.prinonia.agent.xf.ui.my.MyCommsionAct;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordForPageList;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.VerticalScrollLayout;
import com.prinonia.agent.xf.ui.widget.VerticalScrollTextView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The type arguments bind the presenter, model, adapter, list item type HouseListView and header
 * data type AdvertisementBannerListRespone for the base recycler fragment. The fragment hands
 * itself to the adapter in constructListAdapter as both the click listener and the scroll-content
 * click handler.
 */
public class NewHouseGuideCustomerFragment extends BaseRecyclerWithHeaderAndFooterFragment<HouseMainPresenter, HouseMainModel,NewHouseGuideCustomerAdapter, HouseListView, AdvertisementBannerListRespone> implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener , IHouseMainContract.View,VerticalScrollLayout.OnScrollContentClick{

    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/house/fragment/NewHouseGuideCustomerFragment";

    private static final String TAG = "NewHouseGuideCustomerFragment";

    /**加载中布局**/
    @BindView(R.id.loading)
    FrameLayout mLoadingContent;
    /**
     * Spinner image that toShowLoadingView spins with a rotate animation while a refresh is
     * running.
     */
    @BindView(R.id.pbLoading)
    ImageView mLoadingView;

    /**
     * Failure overlay shown by toShowLoadingFailed; a tap on it restarts loading through
     * onRefresh.
     */
    @BindView(R.id.loadFailed)
    FrameLayout mFailedContent;

    /*垂直滚动布局*/
    VerticalScrollLayout vertical_scroll_layout;

    /**
     * headerIds is rebuilt on each addHeaderViewIds call, while footerIds stays empty, so no
     * footer layout is declared up front; onNoData adds its footer straight to the adapter
     * instead.
     */
    List<Integer> headerIds = new ArrayList<>();
    List<Integer> footerIds = new ArrayList<>();
    /**
     * Holds at most one banner response, because initBanner clears it before adding. loadSuccess
     * and loadFailed pass the same list again to redraw the header without touching the banner.
     */
    List<AdvertisementBannerListRespone> datas = new ArrayList<>();

    @Override
    public List<Integer> addHeaderViewIds() {
        // Cleared first so that repeated calls return one header id, not a growing list of
        // duplicates.
        headerIds.clear();
        headerIds.add(R.layout.item_guide_customer_header);
        return headerIds;
    }

    @Override
    public List<Integer> addFooterViewIds() {
        return footerIds;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.new_house_guide_customer_fragment;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // The city id must be set here, before initViewValue and toLoad read it back through
        // getCityId for their region requests.
        mPresenter.setCityId(UserSpManager.getInstance(mActivity).getGlobalCityId());
        mPresenter.setCityName(UserSpManager.getInstance(mActivity).getGlobalCityName());
        mPresenter.setFromHomePage(true);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.font_color_normal));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The region request runs once during view setup, with null as its second argument; toLoad
        // repeats it on each page-zero load.
        mPresenter.requestCityRegion(mPresenter.getCityId(),null);
    }

    private List<VerticalScrollEntity> initVertiaclData(){
        List<VerticalScrollEntity> data1 = new ArrayList<>();
        VerticalScrollEntity text1 = new VerticalScrollEntity(1,"带看奖励，佣金翻倍","东江花园1");
        data1.add(text1);
        VerticalScrollEntity text5 = new VerticalScrollEntity(1,"好消息，三套房源又降价，三套房源又降价…","碧桂园翡翠山1");
        data1.add(text5);
        VerticalScrollEntity text2 = new VerticalScrollEntity(1,"带看奖励，佣金翻倍","东江花园2");
        data1.add(text2);
        VerticalScrollEntity text6 = new VerticalScrollEntity(1,"带看奖励，佣金翻倍，带看奖励，佣金翻倍","碧桂园翡翠山2");
        data1.add(text6);
        return data1;
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        addHeaders();
    }

    @Override
    protected NewHouseGuideCustomerAdapter constructListAdapter() {
        mAdapter = new NewHouseGuideCustomerAdapter(getContext());
        // Starts with no scroll entries, so the topic strip stays empty until loadSuccess or
        // loadFailed sets it.
        mAdapter.setVerticalScrollEntities(null);
        mAdapter.setmListener(this);
        mAdapter.setScrollContentClick(this);
        return mAdapter;
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        // Turns off the base class's loading footer; an empty result is shown by the footer that
        // onNoData adds.
        return false;
    }

    @Override
    protected void toLoad(int pageNum, int loadType) {
        // Stores the load type on the inherited field before any request goes out.
        this.loadType = loadType;

        // Page 0 means a first load or a refresh, so every header source is reloaded; later pages
        // only fetch more projects. For example, toLoad(2, type) issues just
        // getRecommendProjects(2).
        if(pageNum == 0){
            // The full-screen spinner appears only for the refresh load type, not for other
            // page-zero loads.
            if(loadType == loadType_refresh) {
                toShowLoadingView();
            }

            mPresenter.isCitySupportEsf();
            mPresenter.getBannerInfo();
            mPresenter.getMyInfo();
            mPresenter.requestCityRegion(mPresenter.getCityId(), null);
            mPresenter.getHotTopic();
        }
        mPresenter.getRecommendProjects(pageNum);
    }

    @Override
    public void initBanner(AdvertisementBannerListRespone bannerInfo) {
        // Clearing first makes the header show only the newest banner.
        if(datas.size() > 0){
            datas.clear();
        }

        // A null banner is replaced by an empty response, so the header still gets exactly one
        // item and the previous banner is not kept.
        bannerInfo = (bannerInfo == null) ? new AdvertisementBannerListRespone() : bannerInfo;
        datas.add(bannerInfo);
        notifyHeaderDataSetChanged(datas);
    }

    @Override
    public void initRecommendProjects(List<HouseListView> houseListViews, int pageNum) {
        // A null or empty page goes to onNoData, which adds the empty footer only if the adapter
        // holds no items.
        if(houseListViews == null || houseListViews.size() == 0){
            onNoData();
        }else{
            notifyDataSetChanged(houseListViews);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mAdapter != null){
            // The adapter's animator is restarted on each resume and paused in onPause; the null
            // check covers calls made before constructListAdapter has run.
            mAdapter.startAnimator();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mAdapter != null){
            mAdapter.onFragmentPause();
        }
    }

    @Override
    public void notifyDataSetChanged(List<HouseListView> houseListViews) {
        super.notifyDataSetChanged(houseListViews);
    }

    @Override
    public void isCitySupportEsfResult(String isSupportEsf) {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before the id dispatch below.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_all_projects) {//全部楼盘
            EventLog.onEvent(mContext, "首页_全部楼盘");
            FddEvent.onEvent("首页_全部楼盘");
            NewHouseListActivity.toLocalProperty(getActivity());
        } else if (id == R.id.ll_nearby_projects) {//跨城导客
            EventLog.onEvent(mContext, "首页_跨城导客");
            FddEvent.onEvent("首页_跨城导客");
            CrossCityProjectsActivity.toHere(getActivity(), 0,"");
        } else if (id == R.id.ll_report_customer) {//报备客户
            // Reporting a customer needs a store id; without one, the user gets either a review
            // notice or a store-binding dialog.
            if(!UserSpManager.getInstance(getActivity()).isHasStroreId()){
                showApplyCooperationDialog();
            }else{
                EventLog.onEvent(mContext, "首页_报备客户");
                FddEvent.onEvent("首页_报备客户");
                ACT_ReportCustomerNew.toHere(getActivity(),null);
            }
        } else if (id == R.id.ll_guide) {//带看
            FddEvent.onEvent("首页_带看");
            EventLog.onEvent(mActivity, "首页_带看");
            ACT_CustomerReportRecordForPageList.toHere(getActivity(), 0);
        } else if (id == R.id.ll_national_property) {
            ACT_SelectCityActivity.toNationalProperty(getActivity());
        } else if (id == R.id.ll_my_commission) {
            MyCommsionAct.toHere(getActivity());
        } else if (id == R.id.ll_travel_house) {//旅居推荐
            // Any non-zero environment type opens the page on the test host; 0 opens the page on
            // the other host with a different activityId.
            if (GraySpUtil.getInstance(mContext).getIpAddressEnvironmentType() != 0) {
                JsBridgeWebViewActivity.toHere(mContext, "https://e.agent-test.example/page/actives/hothouses/html/hotHouses.html?activityId=1", "旅居地产",false);
            } else {
                JsBridgeWebViewActivity.toHere(mContext, "https://e.agent.example/page/actives/hothouses/html/hotHouses.html?activityId=485", "旅居地产",false);
            }
        } else if (id == R.id.ll_all_hold) {//全网驻守
            FddEvent.onEvent("首页全网驻守");
            ACT_SelectCityActivity.toAllHoldProperty(getActivity());
        }
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    private void showApplyCooperationDialog(){
        // Store status 0 shows a short toast about the store review; any other status offers a
        // dialog for binding a store.
        if (UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0) {
            Toast toast = Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        } else {
            // The positive button opens the add-store flow of RegisterActivity with arguments 1
            // and 2; the negative button has no click handler.
            AlertDialogFragment dialog = new AlertDialogFragment.Builder(getActivity())
                    .setMessage("您还未绑定门店\n需绑定门店才能报备")
                    .setButtonTxtSize(18)
                    .setPositiveButton("绑定门店", -2143975, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this,v);
                            RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                        }
                    }).setNegativeButton("下次再说", -8355712, null)
                    .setCancelable(true).create();
            // getActivity() must be non-null here, so this may run only while the fragment is
            // attached.
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (!((Object) dialog instanceof DialogFragment)) {
                dialog.show(manager, "");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) (Object) dialog, manager, "");
            }
        }
    }

    private void onNoData() {
        // The footer is added only when the list holds nothing, so an empty later page leaves the
        // existing items without an empty-state footer below them.
        if(mAdapter.getList() == null || mAdapter.getList().size() == 0) {
            mAdapter.addFooterView(R.layout.layout_no_recommend_projects);
        }
        // The adapter is refreshed in both cases, with a delay.
        mAdapter.notifyDataSetChangedDelay();
    }

    @Override
    public LinearLayout getHeadLines() {
        return null;
    }

    @Override
    public VerticalScrollTextView getNewsScrollView() {
        return null;
    }

    private void toShowLoadingView() {
        mLoadingContent.setVisibility(View.VISIBLE);
        // Null-checked because the bound view may already have been cleared by unbind.
        if (mLoadingView != null) {
            mLoadingView.requestFocus();
            mLoadingView.setImageResource(R.drawable.loadingbg2);
            Animation rotate = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_loading);
            mLoadingView.startAnimation(rotate);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toCloseLoadingView() {
        mLoadingContent.setVisibility(View.GONE);
        if (mLoadingView != null) {
            // Only a frame animation is stopped here; any other drawable is simply hidden along
            // with the view.
            if (mLoadingView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable)mLoadingView.getDrawable()).stop();
            }
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadSuccess(int requestCode,Object obj) {
        // Only request code 0 is handled; its payload is expected to be a list of HotTopicEntity.
        if(requestCode == 0){
            if(obj != null && obj instanceof List){
                // This cast is unchecked; the instanceof test on the first element guards it. For
                // example, a list of three topics becomes three VerticalScrollEntity items in the
                // same order.
                List<HotTopicEntity> hotTopicEntities = (List<HotTopicEntity>)obj;
                if(hotTopicEntities.size()>0){
                    if(hotTopicEntities.get(0) instanceof HotTopicEntity){
                        List<VerticalScrollEntity> vses = new ArrayList<>();
                        for(HotTopicEntity hotTopicEntity:hotTopicEntities){
                            VerticalScrollEntity verticalScrollEntity = new VerticalScrollEntity(hotTopicEntity);
                            vses.add(verticalScrollEntity);
                        }
                        mAdapter.setVerticalScrollEntities(vses);
                    }
                }else {
                    mAdapter.setVerticalScrollEntities(null);
                }
            }else {
                mAdapter.setVerticalScrollEntities(null);
            }
            // The header is redrawn with the unchanged banner list so that the strip update
            // becomes visible.
            notifyHeaderDataSetChanged(datas);
        }
    }

    @Override
    public void loadFailed(int requestCode,int errorCode, String errorMsg) {
        // A failure of any request code clears the topic strip and redraws the header with the
        // current banner.
        mAdapter.setVerticalScrollEntities(null);
        notifyHeaderDataSetChanged(datas);
    }

    @Override
    public void loadFinish(int requestCode) {

    }

    private void toShowLoadingFailed() {
        mFailedContent.setVisibility(View.VISIBLE);
        // The listener is attached each time the overlay is shown; a tap restarts loading through
        // onRefresh.
        mFailedContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                onRefresh();
            }
        });
    }

    @Override
    public void requestCitySupportSecondHouseResult(String errorMsg) {

    }

    @Override
    public void requestOperationPropertyResult(List<IndexOperationPropertyEntity> indexOperationPropertyEntities) {

    }

    @Override
    public void requestOpenSecondHouseCountResult(SecondHouseApplyEntity secondHouseApplyEntity) {

    }

    @Override
    public void onItemClick() {
        // A tap on the topic strip logs an event and opens ACT_PostsDynamic with argument 3.
        FddEvent.onEvent("首页楼盘动态");
        ACT_PostsDynamic.toHere(getActivity(), 3);
    }
}
