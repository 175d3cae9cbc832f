/*
 * Shows the customer home page and routes taps on its tiles and count rows to other screens.
 * onViewCreated binds the inflated layout, wires every tile and count row to onClick, applies the
 * DIN font from assets to the five count labels, hooks pull-to-refresh to loadData and fetches the
 * banner list once. loadData runs on every onResume and every swipe, and its success callback
 * pushes the returned CustomerMainPageVo into the binding, which fills the counts. onClick maps
 * the tapped view id to an analytics event plus a launch of the matching screen, and the remaining
 * lifecycle overrides report to VdsAgent for GrowingIO tracking.
 */
package com.prinonia.mobile.esfagent.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoEditActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerListActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerSearchActivity;
import com.prinonia.mobile.esfagent.activity.EsfFddCustomerActivity;
import com.prinonia.mobile.esfagent.activity.EsfRobCustomerCardActivity;
import com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentMainPageCustomerBinding;
import com.prinonia.mobile.esfagent.entity.BannerVo;
import com.prinonia.mobile.esfagent.entity.CustomerMainPageVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class EsfCustomerMainFragment extends Fragment implements View.OnClickListener {
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/fragment/EsfCustomerMainFragment";
    private EsfFragmentMainPageCustomerBinding mBinding;
    /**
     * Last non-null page data received; only written in loadData's success callback, so a failed
     * or empty refresh keeps the previous value.
     */
    private CustomerMainPageVo customerMainPageVo = null;
    /**
     * Takes no arguments and sets no Bundle, so the fragment needs no extras.
     */
    public static EsfCustomerMainFragment newInstance() {
        return new EsfCustomerMainFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        // Logged each time the view is created, so a rebuilt view logs the page event again.
        AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.esf_fragment_main_page_customer, container, false);
        // The status bar is made transparent here; EsfCustomerTabFragment calls
        // setStatusBarNoTransparent on resume and on hidden changes.
        AndroidUtils.setStatusBarTransparent(getActivity().getWindow());
        return view;
    }
    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Reloads the counts on every resume, including after returning from any screen opened by
        // onClick.
        loadData();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mBinding must be set here before any network callback touches it; onViewCreated runs
        // before onResume, so it is bound before loadData first runs.
        mBinding = DataBindingUtil.bind(view);
        mBinding.tvAddCustomer.setOnClickListener(this);
        mBinding.tvPrivateCustomer.setOnClickListener(this);
        mBinding.tvPublicCustomer.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.tvRabeCustomer.setOnClickListener(this);
        mBinding.tvReportNewHouse.setOnClickListener(this);
        mBinding.tvTakeLook.setOnClickListener(this);
        mBinding.llFddCustomerCount.setOnClickListener(this);
        mBinding.llLinkableCustomerCount.setOnClickListener(this);
        mBinding.llNoFollowIn7CustomerCount.setOnClickListener(this);
        mBinding.llPullToPrivateCustomerCount.setOnClickListener(this);
        mBinding.llSoonCustomerCount.setOnClickListener(this);
        // The font is loaded from assets each time the view is created and shared by the five
        // count labels below.
        Typeface mTypeface= Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-Regular.ttf");
        mBinding.tvFddCustomerCount.setTypeface(mTypeface);
        mBinding.tvLinkableCustomerCount.setTypeface(mTypeface);
        mBinding.tvNoFollowIn7CustomerCount.setTypeface(mTypeface);
        mBinding.tvPullToPrivateCustomerCount.setTypeface(mTypeface);
        mBinding.tvSoonCustomerCount.setTypeface(mTypeface);
        // The spinner starts at -40, passed as raw pixels, and stops 60 dp down, converted to
        // pixels by AndroidUtils.dip2px; the first argument lets it scale while moving.
        mBinding.esfCustomerRefreshlayout.setProgressViewOffset(true, -40, AndroidUtils.dip2px(getContext(), 60));
        mBinding.esfCustomerRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The banner is requested only once per view creation, not on resume or refresh.
        requestBannerData();
    }
    private void requestBannerData() {
        // 网络请求
        RestfulNetworkManager.getInstance().getBannerList(new UIDataListener<List<BannerVo>>() {
            @Override
            public void onPreExecute() {
            }
            @Override
            public void onFinished(boolean success) {
            }
            @Override
            public void onResponse(List<BannerVo> response, String errorCode, String errorMessage) {
                // The list is handed to the banner exactly as received.
                mBinding.esfMainBanner.setData(response);
            }
            @Override
            public boolean onError(VolleyError error) {
                return false;
            }
            @Override
            public boolean onFail(List<BannerVo> listCommonResponse, String errorCode, String errorMessage) {
                return false;
            }
        }, SharedPref.getInstance().getSelectedCityId(), 2);
    }
    private void loadData(){
        // Every outcome calls setRefreshing(false), so the swipe spinner stops whichever callback
        // runs.
        RetrofitApiManager.getCustomerPageData(new EsfNetworkResponseListener<CustomerMainPageVo>() {
            @Override
            protected void onSucceeded(CustomerMainPageVo data, int code, String msg) {
                // Null data leaves the previously bound counts on screen.
                if(data != null){
                    mBinding.setCustomerVo(data);
                    customerMainPageVo = data;
                }
                mBinding.esfCustomerRefreshlayout.setRefreshing(false);
            }
            @Override
            protected void onFailed(int code, String msg) {
                mBinding.esfCustomerRefreshlayout.setRefreshing(false);
            }
            @Override
            protected void onFinished() {
                // Calling setRefreshing(false) again after onSucceeded or onFailed has no further
                // effect, since the spinner is already stopped.
                mBinding.esfCustomerRefreshlayout.setRefreshing(false);
            }
        });
    }
    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent before any navigation.
        VdsAgent.onClick(this, view);
        int vId = view.getId();
        // Only the tv_take_look branch uses this intent; the other branches build their own
        // intents or launch through helpers.
        final Intent intent = new Intent();
        if(vId == R.id.tv_private_customer) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_PrivateCustomer");
            // The private list is launched with 1 and the public list below with 2.
            EsfCustomerListActivity.launch(getActivity(), 1);
        }
        else if(vId == R.id.tv_rabe_customer) {
            EsfRobCustomerCardActivity.launchWithIntent(getActivity());
            AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuest");
        }
        else if(vId == R.id.tv_public_customer) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_PublicCustomer");
            EsfCustomerListActivity.launch(getActivity(), 2);
        }
        else if(vId == R.id.tv_add_customer) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_AddCustomer");
            EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(getActivity(), 1, null);
        }
        else if(vId == R.id.tv_report_new_house) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_NewHouse_Report");
            NewHouseAPIImpl.gotoAddNewHouseReport(getActivity(), null, null, 1, false, 0);
        }
        else if(vId == R.id.tv_take_look) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_SecondHouse_TakeLook");
            intent.setClass(getActivity(), EsfTakeLookHouseInputActivity.class);
            final FragmentActivity activity = getActivity();
            // A non-null FragmentActivity is always a Context, so the launch normally goes through
            // VdsAgent.startActivity, which records it.
            if (!(activity instanceof Context)) {
                activity.startActivity(intent);
                return;
            }
            VdsAgent.startActivity((Context) activity, intent);
        }
        else if(vId == R.id.tv_search) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_Search");
            final FragmentActivity activity = getActivity();
            // Built with the same arguments as the non-virtual-store search in
            // EsfCustomerTabFragment.
            final Intent intent2 = EsfCustomerSearchActivity.toCustomerSearch(getActivity(), true, 0, false, true);
            if (!(activity instanceof Context)) {
                activity.startActivity(intent2);
                return;
            }
            VdsAgent.startActivity((Context) activity, intent2);
        }
        else if(vId == R.id.ll_fdd_customer_count) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_FddCustomer");
            EsfFddCustomerActivity.launch(getActivity());
        }
        else if(vId == R.id.ll_linkable_customer_count) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_CallableCustomer");
            EsfFddCustomerActivity.launchToCallable(getActivity());
        }
        else if(vId == R.id.ll_soon_customer_count) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_SoonGuide");
            EsfCustomerListActivity.launchPrivateCustomerWillGuide(getActivity());
        }
        else if(vId == R.id.ll_no_follow_in_7_customer_count) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_NoFollow_In7Days");
            EsfCustomerListActivity.launchPrivateCustomerWithoutFollowSince7Day(getActivity());
        }
        else if(vId == R.id.ll_pull_to_private_customer_count) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_CustomerMainPage_Wait_PullToPrivate");
            EsfFddCustomerActivity.launchToWaiting(getActivity());
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports visibility changes to GrowingIO so page views are tracked when this fragment is
        // paged in and out.
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports show and hide transactions, which do not trigger onResume or onPause.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }
    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }
}
