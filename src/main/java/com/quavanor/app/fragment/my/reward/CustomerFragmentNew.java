/*
 * Shows the customer dashboard: applyStatusBarPadding binds the views and click listeners,
 * initData fills three counters from cached statistics, and each onResume (when isAutoLogin)
 * refreshes index data, statistics and a banner of operating activities over NetJson. It also
 * loads room types and city districts into AppContext whenever either list there is missing or
 * empty. Taps are dispatched by view id to report, record-list, achievement and
 * customer-management screens, and reporting is gated on the user having a bound store. The ring
 * animation runs between onResume and pause, stop or destroy, and the banner slideshow is built on
 * the first banner response and reused afterwards.
 */
package com.quavanor.app.fragment.my.reward;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.quavanor.app.AppContext;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordForPageList;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.customer.Act_CustomerReportAndGuide;
import com.quavanor.app.activity.customer.Act_customerManage;
import com.quavanor.app.activity.customer.achivement.Act_Achievement;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CityEntity;
import com.quavanor.app.bean.CustBasePageDataEntity;
import com.quavanor.app.bean.CustBasePageStatisticsEntity;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.vo.CustomerVo.HouseRoomType;
import com.quavanor.app.bean.MessageListRequest;
import com.quavanor.app.bean.OperatingActivityInfoEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.fragment.base.BaseStateFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.SlideShowView;
import com.quavanor.app.utils.AnimatorDrawUtils;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CustomerFragmentNew extends BaseStateFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Log tag for LogUtils when building a request body throws.
     */
    private static final String TAG = CustomerFragmentNew.class.getSimpleName();
    private SlideShowView slideShowView;
    /**
     * Reused across rebuilds: buildBannerViews clears and refills this same list, then hands it to
     * the slideshow each time.
     */
    private ArrayList<View> bannerViews;
    private RelativeLayout bannerContainer;
    private Button unreadCountButton;
    private FrameLayout authFrame;
    private TextView daikanText;
    private LinearLayout clientLayout;
    private LinearLayout yejiLayout;
    private LinearLayout daibaobeiLayout,weidaikanLayout,daichengjiaoLayout,allRecordLayout;
    private View ringView1,ringView2,ringView3;
    /**
     * Filled in applyStatusBarPadding in the order ring1, ring2, ring3, and passed whole to
     * AnimatorDrawUtils by every lifecycle method.
     */
    private View[] ringViews;
    private TextView daibaobeiNumText,weidaikanNumText,daichengjiaoNumText;
    private ImageView tuokeImage;

    /**
     * Written from the index response and cached under "custBasePageDataEntity".
     */
    private CustBasePageDataEntity basePageData;
    /**
     * Comes from the cache in initData or from the statistics response, and must be non-null
     * before openRegister runs.
     */
    private CustBasePageStatisticsEntity basePageStatistics;
    /**
     * Starts as an empty list, so an empty room-type response still leaves a non-null list to log
     * and publish.
     */
    List<HouseRoomType> roomTypes = new ArrayList<>();

    private boolean pendingRefresh = false;
    public void setPendingRefresh(boolean pending){
        this.pendingRefresh = pending;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fm_customer_new;
    }

    /**
     * Refreshes the unread badge from the count stored by UserSpManager, for example 3 shows "3"
     * and 0 or less hides the button. The null checks let it run before the button is bound.
     */
    public void dismissDialog() {
        int count = UserSpManager.getInstance(getActivity()).getUnreadCount();
        if (count > 0){
            if(unreadCountButton != null){
                unreadCountButton.setText(""+count);
                unreadCountButton.setVisibility(View.VISIBLE);
            }
        }else {
            if(unreadCountButton != null){
                unreadCountButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        findView(android.support.design.R.id.left).setVisibility(View.GONE);
        ((TextView) findView(R.id.tvTitle)).setText("客户");
        authFrame = (FrameLayout) findView(R.id.rl_authentication);
        authFrame.setOnClickListener(this);

        // The fixed order 0 to 2 is the order AnimatorDrawUtils receives the rings in.
        ringViews = new View[3];
        ringView1=findView(R.id.baobei_ring1);
        ringView2=findView(R.id.baobei_ring2);
        ringView3=findView(R.id.baobei_ring3);
        ringViews[0]=ringView1;
        ringViews[1]=ringView2;
        ringViews[2]=ringView3;
        bannerContainer = (RelativeLayout) findView(R.id.rl_banner);
        // The authentication banner only stays visible for users without a bound store; tapping it
        // or a successful index load also hides it.
        if(UserSpManager.getInstance(getActivity()).isStoreBound()){
            authFrame.setVisibility(View.GONE);
        }
        daikanText = (TextView) findView(R.id.tv_baobei_daikan);

        allRecordLayout = (LinearLayout) findView(R.id.ll_all_record);
        daibaobeiLayout = (LinearLayout) findView(R.id.ll_daibaobei);
        daichengjiaoLayout = (LinearLayout) findView(R.id.ll_daichengjiao);
        weidaikanLayout = (LinearLayout) findView(R.id.ll_weidaikan);

        allRecordLayout.setOnClickListener(this);
        daibaobeiLayout.setOnClickListener(this);
        weidaikanLayout.setOnClickListener(this);
        daichengjiaoLayout.setOnClickListener(this);
        daikanText.setOnClickListener(this);
        // onTouch always returns false, so the touch is not consumed and the click listener above
        // still fires.
        daikanText.setOnTouchListener(this);
        clientLayout = (LinearLayout) findView(R.id.rl_client);
        yejiLayout = (LinearLayout) findView(R.id.rl_yeji);
        clientLayout.setOnClickListener(this);
        yejiLayout.setOnClickListener(this);

        daibaobeiNumText= (TextView) findView(R.id.tv_daibeobei_num);
        weidaikanNumText= (TextView) findView(R.id.tv_weidaikan_num);
        daichengjiaoNumText= (TextView) findView(R.id.tv_daichengjiao_num);

        //拓客
        tuokeImage= (ImageView) findView(R.id.iv_tuoke);
        tuokeImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Cached statistics fill the counters at once, before the network refresh in onResume
        // replaces them.
        if(CacheUtil.getCache(getActivity(),"custBasePageStatisticsEntity")!=null){
            basePageStatistics=(CustBasePageStatisticsEntity)CacheUtil.getCache(getActivity(),"custBasePageStatisticsEntity");
            openRegister();
        }
    }

    /**
     * Writes the three pending counts as text; the "" + concatenation turns each number into a
     * string, for example 5 becomes "5".
     */
    private  void  openRegister(){

        daibaobeiNumText.setText(""+basePageStatistics.getUnRecordedCount());
        weidaikanNumText.setText(""+basePageStatistics.getUnGuidedCount());
        daichengjiaoNumText.setText(""+basePageStatistics.getUnDealCount());

    }

    /**
     * Prompts an unbound user to bind a store; the positive button opens RegisterActivity with the
     * arguments 1 and 2, unlike the banner tap, which passes only 1.
     */
    private void onLoginClick(){
        AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setTextSize(18.0F)
                .setPositiveButton("绑定门店", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RegisterActivity.start(getActivity(),1,2);
                    }
                })
                .setNegativeButton("下次再说", 0xff808080, null)
                .setCancelable(true)
                .create();
        dialogFragment.show(getActivity().getSupportFragmentManager(),"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_authentication:
                // Only unbound users are sent to registration, but the banner is hidden either
                // way.
                if(!UserSpManager.getInstance(getActivity()).isStoreBound()){
                    RegisterActivity.start(getActivity(),1);
                }
                authFrame.setVisibility(View.GONE);
                break;
            //去报备
            case R.id.tv_baobei_daikan:{
                // One tap logs two analytics events before the store check decides between the
                // bind prompt and the report screen with no house.
                EventLog.trackEvent(getActivity(),"客户_报备带看");
                EventLog.trackEvent(getActivity(),"客户_报备客户");
                if(!UserSpManager.getInstance(getActivity()).isStoreBound()){
                    onLoginClick();
                }else {
                    ACT_ReportCustomerNew.startWithHouse(getActivity(), null);
                }
            }
            break;

            case R.id.ll_daibaobei:{
                EventLog.trackEvent(getActivity(),"客户_待报备");
                // The filters 1, 2 and 3 match the three counter tiles; the all-records tile
                // starts the same activity with no filter extra.
                ACT_CustomerReportRecordForPageList.start(getContext(),1);
            }
            break;
            case R.id.ll_weidaikan:{
                EventLog.trackEvent(getActivity(),"客户_未带看");
                ACT_CustomerReportRecordForPageList.start(getContext(),2);
            }
            break;
            case R.id.ll_daichengjiao:{
                EventLog.trackEvent(getActivity(),"客户_待成交");
                ACT_CustomerReportRecordForPageList.start(getContext(),3);
            }
            break;
            case R.id.ll_all_record:{
                EventLog.trackEvent(getActivity(),"客户_我的报备");
                startActivity(new Intent(getActivity(), ACT_CustomerReportRecordForPageList.class));
            }
            break;
            //拓客
            case R.id.iv_tuoke:{
                    EventLog.trackEvent(getActivity(),"客户_学院运营位");
                    FddEvent.onEvent("客户_学院运营位");
                    // Reads operation URL slot 1; when it is null or empty, TextUtils.isEmpty
                    // makes the tap only log events.
                    String url = UserSpManager.getInstance(getAppContext()).getOperationUrl(1);
                    if(!TextUtils.isEmpty(url)){
                        WebViewActivity.start(getActivity(), url, "多多学院", UserSpManager.getInstance(getActivity()).getCityId(),false);
                    }
                    break;
            }
            case R.id.rl_yeji:
                EventLog.trackEvent(getActivity(),"客户_业绩");
                Act_Achievement.start(getActivity());
                break;
            case R.id.rl_client:
                Act_customerManage.start(getActivity(), false);
                break;
        }
    }
    /**
     * Requests the first page (page 0, size 15) of this agent's customers with status 7. If that
     * page has any customer, it opens the report-and-guide screen; otherwise it opens the report
     * screen with no house.
     */
    private void navigateToReport(){
        String url = "/agents/"+getCacheKeyId()+"/custs/status/7";
        JSONObject request = new JSONObject();
        MessageListRequest pageInfo = new MessageListRequest();
        try {
            request.put("searchKey", URLEncoder.encode("", "utf-8"));
            pageInfo.pageNo=0;
            pageInfo.pageSize=15;
            request.put("pageinfo",pageInfo);
        } catch (Exception e) {
            // A failure while building the body is only logged, and the request still goes out
            // with whatever fields were set.
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get(url, request.toString(), new I_OnAttachJson() {

            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String body) {
                List<CustomerInfoEntity> informations = new Gson().fromJson(body, new TypeToken<List<CustomerInfoEntity>>() {
                }.getType());
                // A null or empty list counts as having no customers.
                if(informations != null && informations.size() > 0){
                    Act_CustomerReportAndGuide.launch(getActivity());
                }else {
                    ACT_ReportCustomerNew.startWithHouse(getActivity(),null);
                }

            }

            @Override
            public boolean handleError(int code, String info) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {

            }
        });
    }
    /**
     * Starts two independent requests with no ordering between their responses.
     */
    private void loadCustomerData() {
        loadRoomTypes();

        bindLoginButtons();
    }

    private void loadRoomTypes() {
        final String roomTypeUrl = "/agents/"+getCacheKeyId()+"/custs/intention/houseType";
        NetJson.getInstance(getActivity()).get(roomTypeUrl, null, new I_OnAttachJson() {

            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String body) {
                // An empty body keeps the previous list, so the list published below is never
                // replaced by null from an empty response.
                if (!TextUtils.isEmpty(body)) {
                    roomTypes = new Gson().fromJson(body, new TypeToken<List<HouseRoomType>>() {
                    }.getType());

                }
                Log.e("roomtype", body + "\n" + roomTypes.size());
                // Publishing to AppContext is what lets onResume skip this request next time.
                AppContext.getInstance().setRoomTypes(roomTypes);
            }

            @Override
            public boolean handleError(int code, String info) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {

            }
        });
    }



    /**
     * Loads the district list for the current city id and publishes it to AppContext as CityAreaVo
     * entries. Each entry takes both id and cityId from cityEntity.cityId. A synthetic "全城" entry
     * with id -1 is placed first, so two districts yield three entries with index 0 at -1. A null
     * parse leaves AppContext unchanged.
     */
    public void bindLoginButtons(){

        String url = "/agents/district/"+UserSpManager.getInstance(getActivity()).getCityId();

        NetJson.getInstance(getActivity()).get(url, null, new I_OnAttachJson() {

            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String body) {
                List<CityEntity> cityEntities = new Gson().fromJson(body, new TypeToken<List<CityEntity>>(){}.getType());

                List<CityAreaVo> cityAreaVos = new ArrayList<CityAreaVo>();
                if(cityEntities!=null){
                    for (CityEntity cityEntity:cityEntities){
                        CityAreaVo cityAreaVo  = new CityAreaVo();
                        cityAreaVo.name = cityEntity.name;
                        cityAreaVo.id = cityEntity.cityId;
                        // The cast to int keeps only the low 32 bits of the long id.
                        cityAreaVo.cityId = (int) cityEntity.cityId;
                        cityAreaVos.add(cityAreaVo);
                    }
                    CityAreaVo cityAreaVo  = new CityAreaVo();
                    cityAreaVo.id = -1L;
                    cityAreaVo.name = "全城";
                    cityAreaVos.add(0,cityAreaVo);
                    AppContext.getInstance().setCityAreas(cityAreaVos);
                }
            }

            @Override
            public boolean handleError(int code, String info) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {
            }
        },false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            default:
                return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        Log.e("onsave", "onSaveInstanceState");
    }

    private DialogFragment dialog =  null;
    private boolean paused = false;

    @Override
    public void onPause() {
        // Marks the fragment as paused before the dialog and slideshow are stopped.
        paused = true;

        Log.e("onPause",""+paused);
        // isAdded guards dismissing a dialog that is not attached to a fragment manager.
        if (dialog != null && dialog.isAdded()){
            dialog.dismiss();
        }
        if(slideShowView!=null){
            // The slideshow is only paused when autoplay is on, mirroring the resume check in
            // onResume.
            if(slideShowView.getIsAutoPlay()){
                slideShowView.pause();
            }
        }
        super.onPause();
        // The rings stop on pause, stop and destroy, so no animation loop outlives the visible
        // fragment.
        AnimatorDrawUtils.stopLoop(ringViews);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stopping first means each resume starts the ring loop from a stopped state.
        AnimatorDrawUtils.stopLoop(ringViews);
        AnimatorDrawUtils.startLoop(ringViews);
        paused = false;
        // Without auto-login, none of the data loading runs; only the unread badge below is
        // refreshed.
        if(isAutoLogin()){
            // Reloads only when room types or city areas are null or empty in AppContext; once
            // both are filled, later resumes skip these requests.
            if (AppContext.getInstance().getRoomTypes() == null || AppContext.getInstance().getRoomTypes().isEmpty()
                        || AppContext.getInstance().getCityAreas() == null
                        || AppContext.getInstance().getCityAreas().isEmpty()) {
                    loadCustomerData();
                }

            if(slideShowView!=null){
                if(slideShowView.getIsAutoPlay()){
                    slideShowView.resume();
                }
            }

            // Requests banners on every resume, so the slideshow list is refreshed each time the
            // screen returns.
            loadOperatingActivities();


            final String  url = "/agents/"+getCacheKeyId()+"/custs/index";
            org.json.JSONObject request = new org.json.JSONObject();
            try {
                // Any JSON failure is only logged, and the request still goes out.
                request.put("agentId", getCacheKeyId());
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }

            NetJson.getInstance(getActivity()).get(url, request.toString(), new I_OnAttachJson() {

                @Override
                public void onStart() {

                }

                @Override
                public void onBody(String body) {
                    // The parsed index data is cached for later reads, and a successful load also
                    // hides the authentication banner.
                    basePageData=  new Gson().fromJson(body, CustBasePageDataEntity.class);
                    CacheUtil.putCache(getActivity(),"custBasePageDataEntity",basePageData);
                    authFrame.setVisibility(View.GONE);
                }

                @Override
                public boolean handleError(int code, String info) {
                    return true;
                }

                @Override
                public void showLoading(boolean show) {

                }
            },true);

            // The statistics response is cached under the key initData reads, so the next creation
            // shows these counts before the network returns.
            final String  url2 = "/agents/"+getCacheKeyId()+"/custs/statistics";
            NetJson.getInstance(getActivity()).get(url2, "", new I_OnAttachJson() {

                @Override
                public void onStart() {

                }

                @Override
                public void onBody(String body) {
                    basePageStatistics=  new Gson().fromJson(body,CustBasePageStatisticsEntity.class);
                    CacheUtil.putCache(getActivity(),"custBasePageStatisticsEntity",basePageStatistics);
                    // Pushes the fresh counts straight into the three counter views.
                    openRegister();
                }

                @Override
                public boolean handleError(int code, String info) {
                    return false;
                }

                @Override
                public void showLoading(boolean show) {

                }
            },true);

        }
        // Runs whether or not auto-login is on, so the badge always reflects the stored unread
        // count.
        dismissDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        AnimatorDrawUtils.stopLoop(ringViews);
    }

    @Override
    public void onDestroy() {
        Log.e("new", "onDestroy");
        // Autoplay is stopped before the super call, then the rings are stopped afterwards.
        if(slideShowView!=null){
            if(slideShowView.getIsAutoPlay()){
                slideShowView.stopAutoPlay();
            }
        }
        super.onDestroy();
        AnimatorDrawUtils.stopLoop(ringViews);
    }

    /**
     * Asks for activity type 3 for this agent and city, page 0 with 5 items and an empty region. A
     * non-empty list replaces the banner content; a null or empty result leaves the current banner
     * as it was.
     */
    private void loadOperatingActivities(){
        final String url = "/agents/appoperate/activity";
        org.json.JSONObject request = new org.json.JSONObject();
        org.json.JSONObject pageInfo = new org.json.JSONObject();
        try {
            request.put("agentId", getCacheKeyId());
            request.put("cityId", UserSpManager.getInstance(getContext()).getCityId());
            request.put("regionId", "");
            request.put("activityType", 3);

            pageInfo.put("pageNo", 0);
            pageInfo.put("pageSize", 5);
            request.put("page", pageInfo);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get(url, request.toString(), new I_OnAttachJson() {

            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String body) {
                List<OperatingActivityInfoEntity> informations = new Gson().fromJson(body, new TypeToken<List<OperatingActivityInfoEntity>>() {
                }.getType());
                if(informations != null && informations.size() > 0){
                    showBanner(informations);
                }
            }

            @Override
            public boolean handleError(int code, String info) {
                return false;
            }

            @Override
            public void showLoading(boolean show) {

            }
        },true);
    }

    private void showBanner(List<OperatingActivityInfoEntity> banners){
        // The banner height is fixed at 90dp, converted to pixels for this device.
        int height = DensityUtil.dip2px(getContext(), 90.0F);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The first call creates the slideshow and replaces whatever the container held; later
        // calls only swap its view list.
        if(slideShowView == null){
            slideShowView = new SlideShowView(getActivity());
            View view = slideShowView.findViewById(R.id.slideshow);
            view.setMinimumHeight(height);
            view.setLayoutParams(layoutParams);
            List<View> bannerList = buildBannerViews(banners);
            slideShowView.setShowViewList(bannerList);
            slideShowView.init();
            bannerContainer.removeAllViews();
            bannerContainer.addView(slideShowView);
        } else {
            List<View> bannerList = buildBannerViews(banners);
            slideShowView.updateViewList(bannerList);
        }
    }

    /**
     * A null input returns a fresh empty list. Otherwise the shared bannerViews is rebuilt: with
     * two or more banners, a copy of the last is put in front and a copy of the first at the end
     * for looping, so A, B, C become C', A, B, C, A' (five views). One banner gives a single view,
     * and zero leaves the list empty.
     */
    private List<View> buildBannerViews(List<OperatingActivityInfoEntity> banners){
        List<View> result;
        if(banners == null){
            result = new ArrayList<View>();
        }
        else {
            if(bannerViews == null) {
                bannerViews = new ArrayList<View>();
            } else {
                bannerViews.clear();
            }
            int size = banners.size();
            if(size >= 2){
                for(OperatingActivityInfoEntity banner : banners){
                    bannerViews.add(createBannerView(banner));
                }
                // 首尾各补一张，用于循环滑动
                View first = createBannerView(banners.get(0));
                View last = createBannerView(banners.get(size - 1));
                bannerViews.add(0, last);
                bannerViews.add(first);
            }
            else if(size > 0){
                bannerViews.add(createBannerView(banners.get(0)));
            }
            result = bannerViews;
        }
        return result;
    }

    private View createBannerView(final OperatingActivityInfoEntity entity){
        // FIT_XY stretches each image to fill the banner, ignoring its aspect ratio.
        ImageView picture = new ImageView(getActivity());
        picture.setScaleType(ImageView.ScaleType.FIT_XY);
        picture.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onSingleClick(View v) {
                EventLog.trackEvent(getActivity(),"客户页_广告位");
                // enterType 0 opens the entity's url and title in a web view; any other value
                // opens the property detail for houseId.
                if(entity.enterType == 0){
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", entity.url);
                    intent.putExtra("title", entity.title);
                    startActivity(intent);
                }
                else {
                    Act_property.startDetail(getActivity(), entity.houseId);
                }
            }
        });
        // The same drawable is the background and the Glide placeholder, so the slot looks the
        // same until the image arrives.
        picture.setBackgroundResource(R.drawable.bg_pic2);

        // url 为网络地址
        Glide.with(getActivity()).load(entity.image)
                .placeholder(R.drawable.bg_pic2).into(picture);
        return picture;
    }
}
