/*
 * Shows a home-page fragment with a banner, house-count tiles and shortcut buttons, filled from a
 * banner request and a house page-data request whose result is kept in pageInfo. Both requests run
 * when the fragment resumes while visible, when it is unhidden, and on swipe-to-refresh. Each
 * successful page-data load replaces pageInfo and re-runs updateUi, which switches between a saas
 * layout and an agent layout and styles the stationed-house tile. Taps go to onClick, which gates
 * most actions on flags read from pageInfo before building a search filter and opening a house
 * list through the router.
 */
package com.prinonia.mobile.esfagent.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.quavanor.mobile.router.RouterManager;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfExplainActivity;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentMainPageHouseBinding;
import com.prinonia.mobile.esfagent.entity.BannerVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.HouseMainPageVo;
import com.prinonia.mobile.esfagent.env.Environment;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.EsfRouterManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchHouseActivity;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.TestUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Calendar;
import java.util.List;

@Instrumented
public class EsfMainFragment extends Fragment implements View.OnClickListener {
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/fragment/EsfMainFragment";
    private EsfFragmentMainPageHouseBinding mBinding;
    /**
     * Starts as a default with paymentCompany and primeUser false, so updateUi can run before any
     * network result. It is only replaced by a non-null successful load. Flags never set here read
     * as false through the is* helpers.
     */
    HouseMainPageVo pageInfo = createDefaultHouseInfo();
    public static EsfMainFragment newInstance() {
        return new EsfMainFragment();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout is inflated without attaching to the container, as a fragment view must be. The
     * host window's status bar is made transparent each time the view is created.
     */
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.esf_fragment_main_page_house, container, false);
        AndroidUtils.setStatusBarTransparent(getActivity().getWindow());
        return view;
    }

    /**
     * Data is only requested when not hidden. A fragment switched with hide/show gets
     * onHiddenChanged instead, which does its own reload when shown.
     */
    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        if (!isHidden()) {
            requestBannerData();
            loadData();
        }
    }

    /**
     * Reloads the banner and page data each time the fragment becomes visible again, so counts
     * stay current after returning to this tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        VdsAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestBannerData();
            loadData();
        }
    }

    @Override
    public void onViewCreated( View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view inflated in onCreateView. Every later method uses mBinding, so fillData
        // and setListener must run after this line.
        mBinding = DataBindingUtil.bind(view);
        fillData();
        setListener();
        // The spinner starts 40 px above the top and settles 60 dp (converted to pixels) below it,
        // with scaling on.
        mBinding.esfCustomerRefreshlayout.setProgressViewOffset(true, -40, AndroidUtils.dip2px(getContext(), 60));
        mBinding.esfCustomerRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EsfMainFragment.this.requestBannerData();
                EsfMainFragment.this.loadData();
            }
        });
    }

    /**
     * Loads the DIN font from assets once and applies it to the six count text views. It then
     * calls updateUi, which at this point shows the default pageInfo state.
     */
    private void fillData() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-Regular.ttf");
        //设置字体为DIN字体
        mBinding.tvMyCustomerHouse.setTypeface(typeface);
        mBinding.tvMyCompanyAllHouse.setTypeface(typeface);
        mBinding.tvMyCompanyOpeningHouse.setTypeface(typeface);
        mBinding.tvMyCompanyGeoponicsHouse.setTypeface(typeface);
        mBinding.tvMyCompanyVarifyRefuseHouse.setTypeface(typeface);
        mBinding.tvMyCompanyNotFollow15daysHouse.setTypeface(typeface);
        updateUi();
    }

    /**
     * Every tap target shares this fragment as its listener, so onClick tells them apart by view
     * id.
     */
    private void setListener() {
        mBinding.tvAddHouse.setOnClickListener(this);
        mBinding.tvCompanyHouse.setOnClickListener(this);
        mBinding.tvFddHouse.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
        // Only in debuggable builds does a long press on search open the TestUtils address editor.
        // Returning false leaves the event unconsumed.
        if (Environment.isApkDebugable()) {
            mBinding.tvSearch.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    TestUtils.modifyIpAddress(getActivity());
                    return false;
                }
            });
        }
        mBinding.llMyCustomerHouse.setOnClickListener(this);
        mBinding.llMyCompanyAllHouse.setOnClickListener(this);
        mBinding.llMyCompanyOpeningHouse.setOnClickListener(this);
        mBinding.llMyCompanyGeoponicsHouse.setOnClickListener(this);
        mBinding.llMyCompanyVarifyRefuseHouse.setOnClickListener(this);
        mBinding.llMyCompanyNotFollow15daysHouse.setOnClickListener(this);
        mBinding.ivMaintainHouseHint.setOnClickListener(this);
        mBinding.llMyStationedHouse.setOnClickListener(this);
        mBinding.tvFindOutDetail.setOnClickListener(this);
    }

    /**
     * Returns early if the fragment is detached, since getActivity is needed below for colors. It
     * runs on the default pageInfo first, then after each successful load.
     */
    private void updateUi() {
        if (getActivity() == null) {
            return;
        }
        //判断是否为saas房源
        if (isCompanyPay()) {//saas
            mBinding.rlAssociates.setVisibility(View.GONE);
            mBinding.flFddHouse.setVisibility(View.VISIBLE);
            mBinding.rlMyCustomerHouse.setVisibility(View.VISIBLE);
            mBinding.llMyCompanyVarifyRefuseHouse.setVisibility(View.VISIBLE);

            // In the saas layout the verify-refuse, not-followed and blank views each get weight
            // 1, so the three share the row equally.
            mBinding.llMyCompanyVarifyRefuseHouse.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mBinding.llMyCompanyNotFollow15daysHouse.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mBinding.blankView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {//经纪人
            mBinding.rlAssociates.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Lianying");
            }
            mBinding.flFddHouse.setVisibility(View.GONE);
            mBinding.rlMyCustomerHouse.setVisibility(View.GONE);
            mBinding.llMyCompanyVarifyRefuseHouse.setVisibility(View.GONE);

            // In the agent layout the verify-refuse tile is gone; not-followed gets weight 1 and
            // the blank view weight 2. With width 0, the not-followed tile takes one third of the
            // row.
            mBinding.llMyCompanyNotFollow15daysHouse.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mBinding.blankView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        }

        //是否开通推广账号
        mBinding.tvMyStationedHouseHint.setVisibility(View.VISIBLE);
        // The hint is made visible first so that each branch below starts from a shown state and
        // only hides it where needed.
        if (isPopularizeAccount()) {
            //已开通
            mBinding.tvMyStationedHouseHint.setBackgroundResource(R.mipmap.esf_icon_bg_fill_orange);
            mBinding.tvMyStationedHouseHint.setTextColor(Color.WHITE);
            mBinding.tvMyStationedHouse.setText(pageInfo.getHoldHouse() + "");
            mBinding.tvMyStationedHouse.setTextSize(30);
            mBinding.tvMyStationedHouse.setGravity(Gravity.CENTER_VERTICAL);
            // With no promotion slots left the hint is hidden here, even if the text set below
            // changes.
            if (pageInfo.getLeftHoldCnt() == 0) {
                mBinding.tvMyStationedHouseHint.setVisibility(View.GONE);
            }
            // Example: holdHouse 0, leftHoldCnt 5 shows the invite text. holdHouse 3, leftHoldCnt
            // 2 shows "2个推广位正在被浪费". holdHouse 3, leftHoldCnt 0 hides the hint. holdHouse 0,
            // leftHoldCnt 0 sets the invite text, but the hint stays hidden from the check above.
            if (pageInfo.getHoldHouse() == 0) {
                mBinding.tvMyStationedHouseHint.setText("推广房源成为获客人");
            } else {
                if (pageInfo.getLeftHoldCnt() > 0) {
                    mBinding.tvMyStationedHouseHint.setText(pageInfo.getLeftHoldCnt() + "个推广位正在被浪费");
                } else {
                    mBinding.tvMyStationedHouseHint.setVisibility(View.GONE);
                }
            }

        } else {
            //未开通
            mBinding.tvMyStationedHouseHint.setBackgroundResource(R.mipmap.esf_icon_bg_stroke_orange);
            mBinding.tvMyStationedHouseHint.setTextColor(ContextCompat.getColor(getActivity(), R.color.esf_new_text_tag_sp));
            mBinding.tvMyStationedHouseHint.setText("请找店长开通推广账号");
            mBinding.tvMyStationedHouse.setText("未开通");
            mBinding.tvMyStationedHouse.setTextSize(16);
            mBinding.tvMyStationedHouse.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Fetches banners for the city saved in SharedPref. Only a successful response changes the UI.
     * Errors and failures leave the current banner in place.
     */
    private void requestBannerData() {
        RestfulNetworkManager.getInstance().getBannerList(new UIDataListener<List<BannerVo>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse( List<BannerVo> bannerVos, String code, String msg) {
                // Passes the list straight to the banner widget, which handles its contents, empty
                // or not.
                mBinding.esfMainBanner.setData(bannerVos);
            }

            @Override
            public boolean onError( VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail( List<BannerVo> bannerVos, String code, String msg) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {

            }
        }, SharedPref.getInstance().getSelectedCityId(), 1);
    }

    /**
     * Requests the page data that drives the counts and all the gating flags. Each outcome
     * (success, failure, finish) stops the swipe-refresh spinner, so a pull never leaves it
     * spinning.
     */
    private void loadData() {
        RetrofitApiManager.getHousePageData(new EsfNetworkResponseListener<HouseMainPageVo>() {
            @Override
            protected void onFinished() {
                mBinding.esfCustomerRefreshlayout.setRefreshing(false);
            }

            @Override
            protected void onSucceeded( HouseMainPageVo pageInfo, int resultCode, String resultMsg) {
                // A null result keeps the previous pageInfo and binding. updateUi still runs and
                // redraws from whatever pageInfo holds.
                if (pageInfo != null) {
                    mBinding.setHouseVo(pageInfo);
                    EsfMainFragment.this.pageInfo = pageInfo;
                }
                updateUi();
                mBinding.esfCustomerRefreshlayout.setRefreshing(false);
            }

            @Override
            protected void onFailed(int resultCode, String resultMsg) {
                mBinding.esfCustomerRefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * Order matters. The detail link and the maintain-house hint act before any check. Every other
     * view first needs a bound store, then an opened saas service. In the saas layout only, the
     * customer-house and stationed-house tiles also need certification. Only then is the tapped
     * view dispatched.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Reached even without a bound store, because it only opens the promotion detail page.
        if (view.getId() == R.id.tv_find_out_detail) {
            knowDetail();
            AnalysisUtil.onEvent("ESF_V9_2_ESF_Event_Lianying_Click");
            return;
        }
        if (view.getId() == R.id.iv_maintain_house_hint) {
            EsfExplainActivity.launch(getActivity(), 0);
            AnalysisUtil.onEvent("二手房首页_我的维护房源_解释点击");
            return;
        }

        // isBindStore is false until a loaded pageInfo sets it, so taps before the first load show
        // this dialog. The right button opens store binding; both buttons dismiss it.
        if (!isBindStore()) {
            //提示绑定门店
            final CommonDialog dialog = new CommonDialog(getActivity());
            dialog.hideTitle();
            dialog.setContentTxt("未绑定门店不能操作\n若已提交绑定申请\n可以提醒店长加快审核");
            dialog.setContentTxtGravity(Gravity.CENTER);
            dialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                }
            });
            dialog.setRightBtn("立即绑定", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NewHouseAPIImpl.gotoBindStores(getActivity());
                    dialog.dismiss();
                }
            });
            dialog.getContentTxt().setLineSpacing(AndroidUtils.dip2px(getActivity(), 6), 1f);//设置行距,具体数值视情况而定
            dialog.show();
            return;
        }
        // Checked only after store binding passes. The right button calls contactAgentService, and
        // the dialog then closes.
        if (!isSaasOpenCompany()) {
            //saas没有开通,提示开通
            final CommonDialog dialog = new CommonDialog(getActivity());
            dialog.hideTitle();
            dialog.setContentTxt("未开通saas服务不能操作\n若需开通请联系经服");
            dialog.setContentTxtGravity(Gravity.CENTER);
            dialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                }
            });
            dialog.setRightBtn("联系经服", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NewHouseAPIImpl.contactAgentService(getActivity());
                    dialog.dismiss();
                }
            });
            dialog.getContentTxt().setLineSpacing(AndroidUtils.dip2px(getActivity(), 6), 1f);
            dialog.show();
            return;
        }
        //需要进行实名认证操作才能继续查看
        if (isCompanyPay() && !isCertification()) {
            // Only these two tiles need certification; the rest continue to the dispatch below
            // even when uncertified.
            if (view.getId() == R.id.ll_my_customer_house || view.getId() == R.id.ll_my_stationed_house) {
                final CommonDialog dialog = new CommonDialog(getActivity());
                dialog.hideTitle();
                dialog.setContentTxt("实名认证未通过，不能操作");
                dialog.setContentTxtGravity(Gravity.CENTER);
                dialog.setLeftBtn("取消", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialog.dismiss();
                    }
                });
                dialog.setRightBtn("马上认证", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NewHouseAPIImpl.gotoCertification(getActivity());
                        dialog.dismiss();
                    }
                });
                dialog.getContentTxt().setLineSpacing(AndroidUtils.dip2px(getActivity(), 6), 1f);//设置行距,具体数值视情况而定
                dialog.show();
                return;
            }
        }
        // List pages open through the router with a type query parameter, plus a bundle holding a
        // title and an EsfHouseListSearchVo filter where one is needed. Each filter sets
        // apSaleStatus 1 and, except for search and the stationed tile, the current agent as
        // maintainer.
        if (view.getId() == R.id.tv_add_house) {
            ARouter.getInstance().build("/esf/page/esf_publish_house_introduction").navigation();
        } else if (view.getId() == R.id.tv_company_house) {
            Uri url = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
            RouterManager.obtain().launch(getActivity(), url);
        } else if (view.getId() == R.id.tv_fdd_house) {
            Uri url = EsfRouterManager.buildUri("/esf_house_list", "type", "2");
            RouterManager.obtain().launch(getActivity(), url);
        } else if (view.getId() == R.id.ll_my_customer_house) {
            // The customer-house list adds on-sale, benefit and hold flags to the maintainer
            // filter and opens list type 8.
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(1);
            vo.setHouseOnsale(true);
            vo.setBenefit(true);
            vo.setHold(true);
            vo.setMaintainAgentId(NewHouseAPIImpl.getAgentId());

            Bundle mBundle = new Bundle();
            mBundle.putString("title", "获客房源");
            mBundle.putSerializable("searchVo", vo);
            Uri url = EsfRouterManager.buildUri("/esf_house_list", "type", "8");
            RouterManager.obtain().launch(getActivity(), url, mBundle, null);
            AnalysisUtil.onEvent("我的多多在架房源_获客房源");
        } else if (view.getId() == R.id.ll_my_company_all_house) {
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(1);
            vo.setMaintainAgentId(NewHouseAPIImpl.getAgentId());

            Bundle mBundle = new Bundle();
            mBundle.putString("title", "全部相关房源");
            mBundle.putSerializable("searchVo", vo);
            Uri url = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
            RouterManager.obtain().launch(getActivity(), url, mBundle, null);
            AnalysisUtil.onEvent("我的公司房源_全部房源");
        } else if (view.getId() == R.id.ll_my_company_opening_house) {
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(1);
            vo.setMaintainAgentId(NewHouseAPIImpl.getAgentId());
            // The opening-house filter uses the current agent id both as maintainer and as house
            // submitter.
            vo.setHouseSubmitId(NewHouseAPIImpl.getAgentId());
            Bundle mBundle = new Bundle();
            mBundle.putString("title", "开盘房源");
            mBundle.putSerializable("searchVo", vo);
            Uri url = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
            RouterManager.obtain().launch(getActivity(), url, mBundle, null);
            AnalysisUtil.onEvent("我的公司房源_开盘房源");
        } else if (view.getId() == R.id.ll_my_company_geoponics_house) {
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(1);
            vo.setMaintainAgentId(NewHouseAPIImpl.getAgentId());
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("searchVo", vo);
            Uri url = EsfRouterManager.buildUri("/esf_house_list", "type", "10");
            RouterManager.obtain().launch(getActivity(), url, mBundle, null);
            AnalysisUtil.onEvent("我的公司房源_精耕小区房源");
        } else if (view.getId() == R.id.ll_my_company_varify_refuse_house) {
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(1);
            vo.setMaintainAgentId(NewHouseAPIImpl.getAgentId());
            vo.setRealAuditStatus(2);
            Bundle mBundle = new Bundle();
            mBundle.putString("title", "验真拒绝房源");
            mBundle.putSerializable("searchVo", vo);
            Uri url = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
            RouterManager.obtain().launch(getActivity(), url, mBundle, null);
            AnalysisUtil.onEvent("我的公司房源_验真拒绝房源");
        } else if (view.getId() == R.id.ll_my_company_not_follow_15days_house) {
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(1);
            vo.setMaintainAgentId(NewHouseAPIImpl.getAgentId());
            // The cut-off is now minus 15 days in milliseconds. Tapped on the 20th at 10:00, it is
            // the 5th at 10:00, so only houses last followed up before then match.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -15);
            vo.setFollowUpTimeEnd(calendar.getTimeInMillis());

            Bundle mBundle = new Bundle();
            mBundle.putString("title", "15天未跟进房源");
            mBundle.putSerializable("searchVo", vo);
            Uri url = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
            RouterManager.obtain().launch(getActivity(), url, mBundle, null);
            AnalysisUtil.onEvent("我的公司房源_15天未跟进房源");
        } else if (view.getId() == R.id.ll_my_stationed_house) {
            AnalysisUtil.onEvent("我的获客房源_驻守房源");
            //是否开通推广账号
            if (isPopularizeAccount()) {
                // Filters by house holder rather than maintainer, listing houses this agent
                // promotes. The analytics event above is sent whether or not the account is open.
                EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
                vo.setApSaleStatus(1);
                vo.setHouseHolderAgentId(NewHouseAPIImpl.getAgentId());

                Bundle mBundle = new Bundle();
                mBundle.putSerializable("searchVo", vo);
                Uri url = EsfRouterManager.buildUri("/esf_house_list", "type", "6");
                RouterManager.obtain().launch(getActivity(), url, mBundle, null);
            } else {
                // Without a promotion account, a one-button dialog 300 dp wide explains how to get
                // one.
                final CommonDialog dialog = new CommonDialog(getActivity());
                dialog.hideTitle();
                dialog.hideLeftButton();
                dialog.setWidth(AndroidUtils.dip2px(getActivity(), 300))
                        .setContentTxt("请找店长开通推广帐号后操作\n推广房源可成为获客人\n并保持排名靠前")
                        .setContentTxtGravity(Gravity.CENTER_HORIZONTAL)
                        .setRightBtn("我知道了", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialog.dismiss();
                            }
                        });
                dialog.getContentTxt().setLineSpacing(AndroidUtils.dip2px(getActivity(), 6), 1f);//设置行距,具体数值视情况而定
                dialog.show();
            }
        } else if (view.getId() == R.id.tv_search) {
            // Search opens with only apSaleStatus 1 preset.
            EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
            vo.setApSaleStatus(1);
            EsfSearchHouseActivity.startActivity(getActivity(), 0, vo, true, null, null, null);
            AnalysisUtil.onEvent("二手房首页_搜索点击");
        }
    }

    /**
     * 联营利益了解详情
     */
    private void knowDetail() {
        NewHouseAPIImpl.gotoPopularizeDetail(getActivity());
    }

    /**
     * 是否为saas
     */
    public boolean isCompanyPay() {
        // Each is* helper follows this pattern: a null pageInfo or a null Boolean reads as false.
        // So every flag is off until a loaded pageInfo sets it to true.
        if (pageInfo != null && pageInfo.getPaymentCompany() != null) {
            return pageInfo.getPaymentCompany();
        }
        return false;
    }

    /**
     * 是否开通推广账号
     */
    private boolean isPopularizeAccount() {
        if (pageInfo != null && pageInfo.getPrimeUser() != null) {
            return pageInfo.getPrimeUser();
        }
        return false;
    }

    /**
     * 是否绑定门店
     */
    private boolean isBindStore() {
        if (pageInfo != null && pageInfo.getBindStore() != null) {
            return pageInfo.getBindStore();
        }
        return false;
    }

    /**
     * 是否已经实名认证
     */
    private boolean isCertification() {
        if (pageInfo != null && pageInfo.getCertification() != null) {
            return pageInfo.getCertification();
        }
        return false;
    }

    /**
     * 是否开通saas服务
     */
    private boolean isSaasOpenCompany() {
        if (pageInfo != null && pageInfo.getSaaSOpenCompany() != null) {
            return pageInfo.getSaaSOpenCompany();
        }
        return false;
    }

    /**
     * Only the saas and promotion-account flags are set explicitly; the other Boolean flags stay
     * null and read as false.
     */
    private HouseMainPageVo createDefaultHouseInfo() {
        HouseMainPageVo vo = new HouseMainPageVo();
        vo.setPaymentCompany(false);
        vo.setPrimeUser(false);
        return vo;
    }


    /**
     * Reports the pause to VdsAgent after the framework call, mirroring onResume, which reports
     * before it.
     */
    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    /**
     * Forwards the visibility hint to VdsAgent after the framework has recorded it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
