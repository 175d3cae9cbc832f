/*
 * A paged list of new-housing projects with a city title, a filter tab and a header, plus a flow
 * for holding a project for the agent. initViews copies the launch intent's flags and city into
 * the presenter. afterViews shows the cached first page at once. Each page load goes through
 * toLoadData, which sends presenter requests and then polls a volatile flag until
 * initRecommendProjects stores the rows. Tapping a row's hold button fills selectProperty. The
 * port list, the port choice and the hold result then come back through agentHoldPortSuccess,
 * onChooseClick and agentHoldPropertySuccess, which update that row and the header count.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.util.ResUtil;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.option.respone.AgentHoldLeadPortResponse;
import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.AdvertisementBannerEntity;
import com.prinonia.agent.xf.entity.pojo.house.AgentHoldLeadPortEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.SecondHouseApplyEntity;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.house.HouseMainModel;
import com.prinonia.agent.xf.logic.house.HouseMainPresenter;
import com.prinonia.agent.xf.logic.house.IHouseMainContract;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.house.ProjectsSearchActivity;
import com.prinonia.agent.xf.ui.kdd.fragment.UnHoldKddPropertyDialogFragment;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.VerticalScrollTextView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ChooseHoldPortDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.CustomerLoadingDialog;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SelectPopupTab;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SpwDataVo;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：楼盘列表fragment
 */

public class NewHouseListFragment extends BaseListFragment<HouseMainPresenter, HouseMainModel, HouseListView>
        implements View.OnClickListener,
        PubBasePresenter.IRequestCityRegionCallBack,
        IHouseMainContract.View,
        PubBasePresenter.IgetAgentHoldStatic,
        PubBasePresenter.IAgentHoldProperty,
        ChooseHoldPortDialogFragment.ChooseHoldPortListener {
    private static final String TAG = NewHouseListFragment.class.getSimpleName();
    /**
     * Restored from the "ad_v5.7" cache in afterViews and written back to that key by toLoadData,
     * on the first page-0 load after each resume.
     */
    protected List<AdvertisementBannerEntity> mAdvertisementBannerEntitys;
    /**
     * Rows of the page being loaded. initRecommendProjects writes it on the callback side and
     * toLoadData reads it after its poll ends, so both sides share this field.
     */
    protected List<HouseListView> mHousePageListEntitys;
    /**
     * Filter state. Its mTabValue is copied into the presenter before every page request, and
     * requestCityRegionResult fills in its regions.
     */
    protected SpwDataVo mSpwDataVo;
    /**
     * Set on every resume and cleared after one page-0 load has cached the banners, so banners are
     * cached at most once per resume.
     */
    protected boolean mOnResumeNeedLoadAdvertisement;
    protected UserSpManager mUserSpManager;
    private RelativeLayout rl_title;
    private TextView mTvCity;
    private ImageView iv_title_city;
    private RelativeLayout mRlChangeCity;
    private LinearLayout ll_spw_title_hl;
    private View headerView;
    private TextView tv_remain;
    private RelativeLayout re_vip;
    private SelectPopupTab mSelectPopupTab;
    /**
     * Runs when the user confirms a filter choice. The list reloads silently, and the presenter is
     * told that the filter popup was used.
     */
    private SelectPopupTab.I_SpwSelect mI_spwSelect = new SelectPopupTab.I_SpwSelect() {
        @Override
        public void select(SpwDataVo.Entity[] entityArr) {
            toRefreshListViewSlient();
            mPresenter.mIsSelectPopShow = true;
        }
    };
    /**
     * 0 means the intent gave no city; initCityTitle then uses the global city from UserSpManager.
     */
    private long cityId = 0;
    private String cityName;
    /**
     * Read from the intent's "type" extra. Outside KDD mode only TYPE_NATIONAL lets the user tap
     * the title to change city. The value is also passed to the search screen.
     */
    private int type = NewHouseListActivity.TYPE_NATIONAL;
    /**
     * 为true时隐藏标题栏
     */
    public boolean justFragment = false;
    /**
     * Replaced by the "fromKddNeedChangeCity" intent extra whenever the activity has an intent, so
     * a value set on the field is kept only when there is none.
     */
    public boolean fromKddNeedChangeCity = false;
    /**
     * Number of ports in the last non-empty port list. It is passed to the port-choice dialog as
     * its left position.
     */
    private int remainNum; // 可用的驻守位
    /**
     * Count shown in the header. It is set from agentHoldStaticResult and lowered by one after
     * each successful hold.
     */
    private int remainNumHeader; // 可用的驻守位

    public final static int TYPE_KDD_RECOMMEND = 0;  // 客多多推荐楼盘
    public final static int TYPE_RECOMMEND = 1;  // 普通推荐楼盘

    /**
     * getItemView and onActivityResult use this code to match the result of the city picker.
     */
    public final static int REQUEST_CODE_SELECT_CITY = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_new_house;
    }

    /**
     * getItemView inflates this layout for every new row. ViewHolder looks up its ids by name, so
     * each id it uses must exist in this layout.
     */
    protected int getItemViewRes() {
        return R.layout.floor_item_new_house_item;
    }

    @Override
    public void initExtras() {
        super.initExtras();
    }

    @Override
    public void initViews() {
        // The base class runs first, so ptrListView and addHeaderView are ready before they are
        // used below.
        super.initViews();

        mUserSpManager = UserSpManager.getInstance(getActivity());
        // Each flag goes to the presenter, because the presenter's request methods and every later
        // branch in this class read them from there.
        if (getActivity().getIntent() != null) {
            mPresenter.fromIm = getActivity().getIntent().getBooleanExtra("fromIm", false);
            mPresenter.fromKdd = getActivity().getIntent().getBooleanExtra("fromKdd", false);
            fromKddNeedChangeCity = getActivity().getIntent().getBooleanExtra("fromKddNeedChangeCity", false);
            mPresenter.fromRecommend = getActivity().getIntent().getBooleanExtra("fromRecommend", false);
            // When the intent has no "kddOpen" extra, the value stored in UserSpManager is used,
            // so a caller can override what is stored.
            mPresenter.isKDDOpen = getActivity().getIntent().getBooleanExtra("kddOpen", mUserSpManager.getKeDuoDuoOPen());
            type = getActivity().getIntent().getIntExtra("type", NewHouseListActivity.TYPE_NATIONAL);
            // When the intent has no "cityId" extra, the global city id is used; 0 is still
            // possible and initCityTitle checks for it.
            cityId = getActivity().getIntent().getLongExtra("cityId", mUserSpManager.getGlobalCityId());
            cityName = getActivity().getIntent().getStringExtra("cityName");
        }

        // The null check inflates and adds the header only once, even if initViews runs again on
        // this instance.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.new_house_list_header, null);
            addHeaderView(headerView);
            tv_remain = (TextView) headerView.findViewById(R.id.tv_remain);
            re_vip = (RelativeLayout) headerView.findViewById(R.id.re_vip);
            // Outside KDD mode both the count and the VIP row are hidden. KDD with recommend hides
            // only the VIP row. Plain KDD keeps both, and initRecommendProjects later shows or
            // hides the VIP row.
            if (mPresenter.fromKdd) {
                if (mPresenter.fromRecommend) {
                    re_vip.setVisibility(View.GONE);
                }
            } else {
                tv_remain.setVisibility(View.GONE);
                re_vip.setVisibility(View.GONE);
            }
            // Replaces the header text with an invitation to open the service.
            // agentHoldStaticResult can overwrite it if a hold summary arrives.
            if (!mPresenter.isKDDOpen) {
                tv_remain.setText("您未开通客多多，开通即可驻守楼盘");
            }
            // Opens the recommended-projects list and passes on the current isKDDOpen value.
            re_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NewHouseListActivity.toRecommendProperty(getContext(), mPresenter.isKDDOpen);
                }
            });
        }

        // A fresh filter model on each initViews. initPopupTab in afterViews builds the tab around
        // this instance, and requestCityRegionResult fills its regions.
        mSpwDataVo = new SpwDataVo();
        ptrListView.setRefreshLabel("下拉刷新", "释放刷新", "正在刷新", getResources().getColor(com.prinonia.agent.xf.R.color.head_button_text));
        mTvCity = (TextView) findViewById(R.id.tv_title_city);
        iv_title_city = (ImageView) findViewById(R.id.iv_title_city);
        mRlChangeCity = (RelativeLayout) findViewById(R.id.rl_change_city);
        // 替换首页头部，不显示
        findViewById(R.id.ll_title).setVisibility(View.GONE);
        ll_spw_title_hl = (LinearLayout) findViewById(R.id.ll_spw_title_hl);
        ll_spw_title_hl.setVisibility(View.VISIBLE);
        // The filter bar and the search icon are both hidden in recommend mode, so that list
        // cannot be filtered or searched from here.
        if (mPresenter.fromRecommend) {
            ll_spw_title_hl.setVisibility(View.GONE);
        }
        findViewById(R.id.view_line_select_top).setVisibility(View.GONE);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        if (mPresenter.fromRecommend) {
            findViewById(R.id.iv_search_icon).setVisibility(View.GONE);
        }
        findViewById(R.id.iv_search_icon).setOnClickListener(this);
        // initCityTitle must run first, because requestCityRegion reads the city id that
        // initCityTitle stores in the presenter.
        initCityTitle();
        requestCityRegion();
        // The whole title bar is hidden when the fragment is embedded, which also hides the city
        // switcher set up above.
        if (justFragment) {
            rl_title.setVisibility(View.GONE);
        }
    }

    private void initCityTitle() {
        // Falls back to the global city when the intent gave none. For example, cityId 0 with
        // global id 12 makes the presenter use 12.
        if (cityId == 0) {
            cityId = mUserSpManager.getGlobalCityId();
        }
        if (TextUtils.isEmpty(cityName)) {
            cityName = mUserSpManager.getGlobalCityName();
        }
        mPresenter.setCityId(cityId);
        mPresenter.setCityName(cityName);
        // In KDD mode the title shows the city and is tappable only when a city change was
        // requested. Otherwise it shows a fixed label, "可驻守楼盘" or "力荐获客楼盘", and is not tappable.
        if (mPresenter.fromKdd) {
            if (fromKddNeedChangeCity) {
                if (!TextUtils.isEmpty(mPresenter.getCityName())) {
                    mTvCity.setText(mPresenter.getCityName());
                }
                mRlChangeCity.setOnClickListener(this);
                iv_title_city.setVisibility(View.VISIBLE);
            } else {
                mRlChangeCity.setOnClickListener(null);
                if (!mPresenter.fromRecommend) {
                    mTvCity.setText("可驻守楼盘");
                } else {
                    mTvCity.setText("力荐获客楼盘");
                }
                iv_title_city.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(mPresenter.getCityName())) {
                mTvCity.setText(mPresenter.getCityName());
            }
            // Outside KDD mode the city name is always shown, but only the national list may
            // change it; other types remove the click listener and the arrow.
            if (NewHouseListActivity.TYPE_NATIONAL == type) {
                mRlChangeCity.setOnClickListener(this);
                iv_title_city.setVisibility(View.VISIBLE);
            } else {
                mRlChangeCity.setOnClickListener(null);
                iv_title_city.setVisibility(View.GONE);
            }
        }
    }

    public void searchProject() {
        // The KDD search takes no type or city. The normal search is scoped by type and by the
        // cityId field.
        if (mPresenter.fromKdd) {
            ProjectsSearchActivity.toHereFromKDD(getActivity());
        } else {
            ProjectsSearchActivity.toHere(getActivity(), type, cityId);
        }
    }

    @Override
    public void afterViews() {
        super.afterViews();
        // The popup tab is built before any cached rows are shown, because its view
        // ll_spw_title_hl was found in initViews.
        initPopupTab();
        // Shows the first page saved by the last page-0 load, and its banners, before any network
        // request. The list keys "floor_v5.7" and "ad_v5.7" must match the ones toLoadData writes.
        if (CacheUtil.getRequestContent(getActivity(), "floor_v5.7") != null) {
            mHousePageListEntitys = (List<HouseListView>) CacheUtil.getRequestContent(getActivity(), "floor_v5.7");
            mAdvertisementBannerEntitys = (List<AdvertisementBannerEntity>) CacheUtil.getRequestContent(getActivity(), "ad_v5.7");
            // The cached rows are handed to the base list as its refresh data, so the three calls
            // below draw them as if they had just loaded.
            listDataRefreshListView = mHousePageListEntitys;
            toShowPageContent();
            toUpdateViewList();
            toRefreshView();
        }
    }


    @Override
    protected void onResumeAction() {
        // Set here so that the next page-0 load also caches the banner list.
        mOnResumeNeedLoadAdvertisement = true;
        // A refresh is forced when UserSpManager reports fresh data is due and the network is up.
        // The checks below also run, so a first load can follow.
        if (UserSpManager.getInstance(getActivity()).isFreshData() && isNetworkValid()) {
            toRefreshListView();
        }
        // The base resume action runs only when nothing has been loaded or restored yet. With no
        // network and no data, the failure page is shown instead.
        if (isNetworkValid()) {
            if (mHousePageListEntitys == null) {
                super.onResumeAction();
            }
        } else {
            if (mHousePageListEntitys == null) {
                toShowPageLoadFailed();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the search icon and the city row are handled here. The city row has this listener
        // only in the modes set by initCityTitle.
        int id = v.getId();
        if (id == R.id.iv_search_icon) {
            searchProject();
        } else if (id == R.id.rl_change_city) {
            // Passes this fragment, so the picker's result comes back to onActivityResult below
            // under REQUEST_CODE_SELECT_CITY.
            ACT_SelectCityActivity.toHere(this, REQUEST_CODE_SELECT_CITY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; the city stored as selected in UserSpManager is read whether
        // the picker confirmed or was backed out of.
        if (requestCode == REQUEST_CODE_SELECT_CITY) {
            mPresenter.setCityId(mUserSpManager.getSelectedCityId());
            mPresenter.setCityName(mUserSpManager.getSelectedCityName());
            // An empty stored name leaves everything unchanged. Only a named city resets the
            // filters, reloads the regions and refreshes the list.
            if (!TextUtils.isEmpty(mPresenter.getCityName())) {
                mTvCity.setText(mPresenter.getCityName());
                // Filters chosen for the old city are cleared before the new city's regions
                // arrive.
                if (mSelectPopupTab != null) {
                    mSelectPopupTab.resetSelectPopupWindow();
                }
                requestCityRegion();
                onRefresh(ptrListView);
            }
        }
    }

    private void showApplyCooperationDialog() {
        // A store status of 0 shows a review-pending toast and returns before the bind-store
        // dialog is built.
        if (UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0) {
            Toast toast = Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            return;
        }
        // Two-button dialog. Its positive button opens the store-binding page of RegisterActivity,
        // and its negative button only closes the dialog.
        final AlertDialogFragment actionSheetDialog = new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setButtonTxtSize(18.0F)
                .setPositiveButton("绑定门店", 0xFFDF4919, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        RegisterActivity.toHereAddStoreByBaoBeiDialog(NewHouseListFragment.this.getActivity(), 1, 2);
                    }
                })
                .setNegativeButton("下次再说", 0xFF808080, null)
                .setCancelable(true)
                .create();
        // Shown on the activity's fragment manager, not the child manager used by the hold dialogs
        // further down.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (!((Object) actionSheetDialog instanceof DialogFragment)) {
            actionSheetDialog.show(fragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) actionSheetDialog, fragmentManager, "");
        }
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // Standard holder reuse. A new row is inflated once and its holder is kept in the view's
        // tag, so recycled rows skip the findViewById calls.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(getItemViewRes(), null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A null item leaves a recycled row showing its previous content, because binding is
        // skipped.
        final HouseListView item = getItem(position);
        if (item != null) {
            toUpdateViewItem(vh, item, position);
        }
        // A new listener is set on every bind so that it captures this position's item; a recycled
        // row therefore never opens the item it showed before.
        vh.fl_content.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                try {
                    if (item != null) {
                        // From IM the tap shows a toast and closes the screen. From KDD it opens
                        // the detail page with mode 1 if the project is held and 2 if not.
                        if (mPresenter.fromIm || mPresenter.fromKdd) {
                            if (mPresenter.fromIm) {
                                toShowToast("调用IM接口");
                                getActivity().finish();
                            } else {
                                if (item.isWatched) {
                                    NewPropertyDetailActivity.toHere(getActivity(), item.getProjectId(), 1);
                                } else {
                                    NewPropertyDetailActivity.toHere(getActivity(), item.getProjectId(), 2);
                                }
                            }
                        } else {
                            // Outside IM and KDD, each tap is logged, held projects also log the
                            // super-guide event, and the detail page opens in its default mode.
                            EventLog.onEvent(getActivity(), "新房列表_点击楼盘");
                            if (item.superGuide) {
                                EventLog.onEvent(getActivity(), "新房列表_超级导客楼盘");
                            }
                            NewPropertyDetailActivity.toHere(getActivity(), item.getProjectId());
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }
            }
        });

        return convertView;
    }

    // 设置数据
    protected void toUpdateViewItem(final ViewHolder vh, final HouseListView item, final int position) {
        // The bind runs top to bottom and resets every view it touches, so a recycled row never
        // keeps state from a row with other flags.
        final HouseListView info = item;
        // A row whose projectId equals Integer.MAX_VALUE hides its whole content block and returns
        // before anything else is bound.
        if (info.getProjectId() == Integer.MAX_VALUE) {
            vh.fl_aaa.setVisibility(View.GONE);
            return;
        }
        vh.fl_aaa.setVisibility(View.VISIBLE);
        vh.tv_project_price_unit.setVisibility(View.VISIBLE);
        // KDD rows hide the price-unit label and the commission block and show the hold counts and
        // the hold button instead.
        if (mPresenter.fromKdd) {
            vh.tv_project_price_unit.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getCommission())) {
                // The icon is loaded once and reused for every row. Its bounds are set once here
                // because setCompoundDrawables draws the drawable at the bounds it already has.
                if (drawable_2 == null) {
                    drawable_2 = getResources().getDrawable(R.drawable.home_icon_yong);
                    drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                }
                vh.tv_project_name.setCompoundDrawables(null, null, drawable_2, null);
            } else {
                vh.tv_project_name.setCompoundDrawables(null, null, null, null);
            }
            vh.ll_commission_info.setVisibility(View.GONE);
            vh.ll_tip_number.setVisibility(View.VISIBLE);
            // Each count is turned into a string and coloured apart from its label by
            // ToolUtil.getDiffColorText; for example agentWatchingNum 8 gives "驻守人数: 8".
            vh.tv_agentwatchingnum.setText(ToolUtil.getDiffColorText("驻守人数: ", info.agentWatchingNum + "", "", "#212121"));
            vh.tv_lastweekdisplaynum.setText(ToolUtil.getDiffColorText("7天获客: ", info.lastWeekCustNum + "", "", "#212121"));
            vh.tv_lastweekcustnum.setText(ToolUtil.getDiffColorText("7天浏览: ", info.lastWeekDisplayNum + "", "", "#212121"));

            // A held project shows red "已驻守" text with no background and no click listener, so a
            // held row cannot be held again from the list.
            if (item.isWatched) {
                vh.tv_hold_action.setText("已驻守");
                vh.tv_hold_action.setTextColor(ContextCompat.getColor(getActivity(), R.color.quavanor_red));
                vh.tv_hold_action.setBackgroundDrawable(null);
                vh.tv_hold_action.setOnClickListener(null);
            } else {
                vh.tv_hold_action.setText("去驻守");
                vh.tv_hold_action.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                vh.tv_hold_action.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rect_ff6340_3rad));
                // Stores the row's item in selectProperty before the request, because
                // onChooseClick and agentHoldPropertySuccess act later on whatever selectProperty
                // holds.
                vh.tv_hold_action.setOnClickListener(new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        selectProperty = item;
                        mPresenter.agentPropertyLead(item.projectId, selectProperty.getProjectId(), NewHouseListFragment.this);
                    }
                });
            }
        } else {
            // Outside KDD the label shows "全网楼盘" for houseOpenScope 2. Otherwise it shows the
            // guide count when it is above 0, for example "带看经纪人: 5", and is hidden at 0.
            vh.tv_hold_action.setVisibility(View.GONE);
            if (info.houseOpenScope == 2) {
                vh.tv_project_price_unit.setVisibility(View.VISIBLE);
                vh.tv_project_price_unit.setText("全网楼盘");
            } else {
                if (info.agentGuideNum > 0) {
                    vh.tv_project_price_unit.setVisibility(View.VISIBLE);
                    vh.tv_project_price_unit.setText("带看经纪人: " + info.agentGuideNum);
                } else {
                    vh.tv_project_price_unit.setVisibility(View.GONE);
                }
            }

            // The held tip is the only hold state shown outside KDD mode.
            if (item.isWatched) {
                vh.tv_hold_tip.setVisibility(View.VISIBLE);
            } else {
                vh.tv_hold_tip.setVisibility(View.GONE);
            }
        }
        // 设置图片
        Glide.with(getActivity()).load(info.getPhoto())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.home_bg_pic).into(vh.iv_project_image);

        // 设置价格
        vh.tv_price.setVisibility(View.VISIBLE);
        // The price text is set in the DIN font read from the app's assets.
        Typeface utility = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-Regular.ttf");
        vh.tv_price.setTypeface(utility);
        // For price "12000" the text is "12000元/m²" and unitIndex is 5. That split point goes to
        // getDiffSizeText with sizes 16 and 12. A blank price shows "售价待定" at size 14.
        if (!TextUtils.isEmpty(info.getPrice())) {
            String priceStr = info.getPrice() + "元/m²";
            int unitIndex = priceStr.indexOf("元");
            vh.tv_price.setText(ToolUtil.getDiffSizeText(priceStr, 16, 12, unitIndex));
        } else {
            vh.tv_price.setText("售价待定");
            vh.tv_price.setTextSize(14);
        }

        // 设置楼盘名
        vh.tv_project_name.setText(info.getProjectName());

        // 位置
        StringBuilder address = new StringBuilder();
        // City, district and section are joined in that order. When all three are blank the
        // address view is hidden, not left empty.
        if (!TextUtils.isEmpty(info.getCity())) {
            address.append(info.getCity());
        }
        if (!TextUtils.isEmpty(info.district)) {
            address.append(info.district);
        }
        if (!TextUtils.isEmpty(info.getSection())) {
            address.append("");
            address.append(info.getSection());
        }
        if (!TextUtils.isEmpty(address.toString())) {
            vh.tv_project_address.setVisibility(View.VISIBLE);
            vh.tv_project_address.setText(address);
        } else {
            vh.tv_project_address.setVisibility(View.GONE);
        }

        // 距离
        if (!TextUtils.isEmpty(info.getDistance())) {
            // KDD rows never show a distance. Otherwise "250.5" shows ">200km" and "3.2" shows
            // "3.2km". A value Float.parseFloat cannot read throws NumberFormatException here.
            if (mPresenter.fromKdd) {
                vh.tv_project_distance.setVisibility(View.GONE);
            } else {
                vh.tv_project_distance.setVisibility(View.VISIBLE);
                if (Float.parseFloat(info.getDistance()) > 200) {
                    vh.tv_project_distance.setText(">200km");
                } else {
                    vh.tv_project_distance.setText(info.getDistance().trim() + "km");
                }
            }
        } else {
            vh.tv_project_distance.setVisibility(View.GONE);
        }

        // 佣金
        vh.tv_project_tip_new.setVisibility(View.GONE);
        // The three tip images are always hidden, and the commission line is shown only when a
        // commission exists.
        vh.tv_project_tip_extension.setVisibility(View.GONE);
        vh.tv_project_tip_recommend.setVisibility(View.GONE);
        vh.tv_project_award_info.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(info.getCommission())) {
            StringBuffer commStr = new StringBuffer();
            // Spaces are removed and "/套" is added; for example "3000 元" with commissionCnt 3
            // becomes "3000元/套(3个方案)". A count of 1 or less adds no plan count.
            commStr.append(info.getCommission().replace(" ", ""));
            commStr.append("/" + "套");
            if (info.getCommissionCnt() > 1) {
                commStr.append("(" + info.getCommissionCnt() + "个方案)");
            }
            vh.tv_project_award_info.setText(commStr);
        } else {
            vh.tv_project_award_info.setVisibility(View.GONE);
        }

        // 建筑面积
        if (!TextUtils.isEmpty(info.getArea())) {
            // Area "89" with flat "3" gives "89m²  |  3室". Flat alone gives "3室", and neither
            // gives "暂无".
            vh.tv_area.setText(info.getArea() + "m²");
            if (!TextUtils.isEmpty(info.getFlat())) {
                vh.tv_area.append("  |  " + info.getFlat() + "室");
            }
        } else if (!TextUtils.isEmpty(info.getFlat())) {
            vh.tv_area.setText(info.getFlat() + "室");
        } else {
            vh.tv_area.setText("暂无");
        }

        // 隐藏项目动态
        vh.tv_project_dynamic.setVisibility(View.GONE);
        // The commission banner is shown when either flag is set; both views are hidden and the
        // outer block stays hidden in either case.
        if (info.cmmssFactoringTag || info.existPreCommission) {
            vh.ll_advance_commission_title.setVisibility(View.GONE);
            vh.iv_advance_commission_title.setVisibility(View.VISIBLE);
            vh.tv_advance_commission_title.setVisibility(View.VISIBLE);
            // When both flags are set, the cmmssFactoringTag icon is the one shown.
            if (info.cmmssFactoringTag) {
                vh.iv_advance_commission_title.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.home_icon_shan));
            } else {
                vh.iv_advance_commission_title.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.home_icon_kuai));
            }
            StringBuilder advanceCommission = new StringBuilder("");
            if (info.existPreCommission) {
                advanceCommission.append("最快3天结前佣");
            }
            // With both flags the text reads "最快3天结前佣，最快7天结后佣"; with only one flag, no separator
            // is added.
            if (info.existPreCommission && info.cmmssFactoringTag) {
                advanceCommission.append("，");
            }
            if (info.cmmssFactoringTag) {
                advanceCommission.append("最快7天结后佣");
            }
            vh.tv_advance_commission_title.setText(advanceCommission.toString());
        } else {
            vh.ll_advance_commission_title.setVisibility(View.GONE);
            vh.iv_advance_commission_title.setVisibility(View.GONE);
            vh.tv_advance_commission_title.setVisibility(View.GONE);
        }
        // 隐藏置业顾问
        vh.ll_property_manager_content.setVisibility(View.GONE);
        // Tags are bound last and only for rows that got past the Integer.MAX_VALUE check above.
        updateTags(vh, info);
    }

    private void updateTags(ViewHolder vh, HouseListView item) {
        // 标签
        List<HouseListView.TagDto> tagDto = item.getHouseTagList();
        // A null or empty tag list makes the tag row INVISIBLE rather than GONE, so the row keeps
        // its height.
        if (tagDto != null && tagDto.size() != 0) {
            vh.ll_tip_info.setVisibility(View.VISIBLE);
            int i = 0;
            // All four tag views are hidden first so that a recycled row keeps no tags from the
            // previous item beyond the new count.
            for (TextView textView : vh.tv_tags) {
                textView.setVisibility(View.GONE);
            }
            // At most 2 tags in KDD mode and 4 otherwise. The cap of 4 matches the length of
            // tv_tags, so a list of 6 shows only its first 4 and never indexes past the array.
            for (; i < (mPresenter.fromKdd ?
                    (tagDto.size() > 2 ? 2 : tagDto.size()) :
                    (tagDto.size() > 4 ? 4 : tagDto.size())
            ); i++) {
                vh.tv_tags[i].setVisibility(View.VISIBLE);
                vh.tv_tags[i].setText(tagDto.get(i).name);
                // Tags with tagId 0 or 1 get the red text and background; every other id gets the
                // grey style.
                if (tagDto.get(i).tagId == 0 || tagDto.get(i).tagId == 1) {
                    vh.tv_tags[i].setTextColor(ResUtil.getColor(R.color.quavanor_red));
                    vh.tv_tags[i].setBackgroundDrawable(ResUtil.getDrawable(R.drawable.rect_22f24500_1rad));
                } else {
                    vh.tv_tags[i].setTextColor(ResUtil.getColor(R.color.color_666666));
                    vh.tv_tags[i].setBackgroundDrawable(ResUtil.getDrawable(R.drawable.rect_22668ae9_1rad));
                }
            }
        } else {
            vh.ll_tip_info.setVisibility(View.INVISIBLE);
        }
    }

    /*====================================================================
                                | 数据区：数据相关 |
     =====================================================================*/
    private Drawable drawable_2;


    /**
     * Blocks the calling thread until the project list callback arrives, so it must not run on the
     * main thread. The page it returns also becomes the cached first page when pageIndex is 0.
     */
    @Override
    public List<HouseListView> toLoadData(int pageIndex) {
        List<HouseListView> houseResult = null;

        // When not logged in it returns null before any request or analytics event is sent.
        if (!isLogined()) {
            return houseResult;
        }

        EventLog.onEvent(getActivity(), "首页_刷新");
        // Cleared before the requests go out, so a callback that arrives during the requests below
        // is not lost.
        mIsProjectListLoadFinish = false;
        // A later page starts empty, so a failed request does not return the previous page again;
        // page 0 keeps the shown list, which afterViews may have read from the cache.
        if (pageIndex > 0) {
            mHousePageListEntitys = new ArrayList<>();
        }

        // 请求楼盘列表
        mPresenter.values = mSpwDataVo.mTabValue;
        // Recommend mode loads the KDD recommended projects; every other mode loads the normal
        // recommended projects.
        if (mPresenter.fromRecommend) {
            mPresenter.getKDDRecommendProjects(pageIndex);
        } else {
            mPresenter.getRecommendProjects(pageIndex);
        }

        // KDD mode also loads the KDD recommended projects. With the service open it also asks for
        // the hold summary, which arrives in agentHoldStaticResult.
        if (mPresenter.fromKdd) {
            if (mPresenter.isKDDOpen) {
                // The global city id is narrowed to int here, so only ids within int range pass
                // through unchanged.
                mPresenter.getAgentHoldStatic((int) mUserSpManager.getGlobalCityId(), NewHouseListFragment.this);
            }
            mPresenter.getKDDRecommendProjects(pageIndex);
        }

        // 等待楼盘列表回调
        do {
            // Checks every 200 ms. The loop ends only after initRecommendProjects sets the flag:
            // for type 0 only in recommend mode, and for any other type always.
            SystemClock.sleep(200);
        } while (!mIsProjectListLoadFinish);
        // If the callback delivered null, mHousePageListEntitys is left as it was before the
        // request, so this returns that list and not null.
        houseResult = mHousePageListEntitys;

        // Banners are saved only on a page-0 load after a resume, and the flag is cleared so that
        // later refreshes skip the write until the next resume.
        if (mOnResumeNeedLoadAdvertisement && pageIndex == 0) { // 只有刷新的时候，才缓存广告。
            CacheUtil.saveContent(getActivity(), "ad_v5.7", mAdvertisementBannerEntitys);
            mOnResumeNeedLoadAdvertisement = false;
        }

        // Only the first page is cached, under the key afterViews reads at startup, so a restart
        // shows at most one page.
        if (pageIndex == 0) {
            CacheUtil.saveContent(getActivity(), "floor_v5.7", houseResult);
        }


        return houseResult;

    }

    @Override
    protected int getPageSize() {
        // onSuccessLoadMore treats a page with fewer than 15 rows as the last one.
        return 15;
    }

    /*====================================================================
                           | SPW初始化 |
    =====================================================================*/
    /**
     * 初始化条件筛选器
     */
    public void initPopupTab() {
        // The tab is built only once, around ll_spw_title_hl and mSpwDataVo, and wired to the
        // list's inner view. Later calls only reset its text size.
        if (mSelectPopupTab == null) {
            mSelectPopupTab = new SelectPopupTab(getActivity(), ll_spw_title_hl, mSpwDataVo, mI_spwSelect);
            mSelectPopupTab.setListView(ptrListView.getRefreshableView());
        }
        mSelectPopupTab.resetTextSize();
    }

    /**
     * 请求城市区板块和楼盘名称，
     */
    public void requestCityRegion() {
        // Uses the presenter's city id, so after a city change this reloads the regions of the new
        // city; results arrive in requestCityRegionResult.
        mPresenter.requestCityRegion(mPresenter.getCityId(), this);
    }


    @Override
    protected void onSuccessLoadMore() {
        // Ignores a result unless a request is in flight and it is for the page right after
        // pageIndex. For example, with pageIndex 2 only requestIndex 3 is handled.
        if (!isRequesting || requestIndex != pageIndex + 1) {
            return;
        }
        try {

            int len = listDataLoad.size();

            // An empty page keeps pageIndex and marks the list complete. For example, 7 rows
            // advance pageIndex and also mark it complete, while 15 rows advance it and allow
            // another load.
            if (len == 0) {
                onLoadCompletedAllListView();
            } else if (len < getPageSize()) {
                pageIndex++;
                onLoadCompletedAllListView();
            } else {
                pageIndex++;
                onLoadCompletedListView();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }

        // The loaded rows are appended even when the page-state code above threw, since the
        // exception is only logged.
        toUpdateListViewMore(listDataLoad);
    }

    /*====================================================================
                            | 网络回调 |
     =====================================================================*/
    /**
     * 加载城市区域数据成功
     */
    @Override
    public void requestCityRegionResult(final List<CityEntity> list) {
        // The region list can arrive off the main thread, so the filter update is posted through
        // AndroidUtils.runOnUiThreadSafety with this activity.
        AndroidUtils.runOnUiThreadSafety(getActivity(),
                new Runnable() {
                    @Override
                    public void run() {
                        // A missing model is built from the list, and setRegion is then called on
                        // it in every case.
                        if (mSpwDataVo == null) {
                            mSpwDataVo = new SpwDataVo(list);
                        }
                        mSpwDataVo.setRegion(list);
                        initPopupTab();

                    }
                }
        );
    }

    /*====================================================================
                                 | IHouseMainContract.View 回调 |
    =====================================================================*/
    private volatile boolean mIsProjectListLoadFinish;

    /**
     * This and the following IHouseMainContract.View callbacks have empty bodies here, so their
     * results change nothing on this screen.
     */
    @Override
    public void isCitySupportEsfResult(String result) {

    }

    @Override
    public void requestOperationPropertyResult(List<IndexOperationPropertyEntity> entities) {

    }

    @Override
    public void initBanner(AdvertisementBannerListRespone respone) {

    }

    @Override
    public void requestOpenSecondHouseCountResult(SecondHouseApplyEntity respone) {

    }

    @Override
    public void requestCitySupportSecondHouseResult(String cityName) {

    }

    @Override
    public void initRecommendProjects(List<HouseListView> houseListViewList, int type) {
        // In recommend mode type 0 carries the page rows. In other modes it only decides whether
        // the VIP row shows, and it does not end toLoadData's poll.
        if (type == 0) {
            if (mPresenter.fromRecommend) {
                if (houseListViewList != null) {
                    // A null list leaves mHousePageListEntitys unchanged, but the flag is still
                    // set so that toLoadData stops waiting.
                    this.mHousePageListEntitys = houseListViewList;
                }
                mIsProjectListLoadFinish = true;
            } else {
                // The VIP row is shown only when the type 0 list has at least one project.
                if (houseListViewList != null && houseListViewList.size() != 0) {
                    re_vip.setVisibility(View.VISIBLE);
                } else {
                    re_vip.setVisibility(View.GONE);
                }
            }
        } else {
            // Any type other than 0 always stores a non-null list and ends the wait.
            if (houseListViewList != null) {
                this.mHousePageListEntitys = houseListViewList;
            }
            mIsProjectListLoadFinish = true;
        }
    }

    @Override
    public void loadSuccess(int requestType, Object entity) {
        // Only request type 17 with a non-empty list does anything; it opens the release dialog
        // with that list.
        if (requestType == 17 && entity != null) {
            List<UnHoldKddPropertyEntity> list = (List<UnHoldKddPropertyEntity>) entity;
            if (list != null && list.size() > 0) {
                showUnHoldPropertyDialog(list);
            }
        }
    }

    @Override
    public void loadFailed(int requestType, int code, String msg) {
        // Every failed request of any type shows the server message as a toast and nothing else.
        toShowToast(msg);

    }

    @Override
    public void loadFinish(int requestType) {

    }

    @Override
    public LinearLayout getHeadLines() {
        // This screen has no headline, news ticker or swipe layout, so these return null to the
        // presenter.
        return null;
    }

    @Override
    public VerticalScrollTextView getNewsScrollView() {
        return null;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    /*====================================================================
                                | 驻守相关 |
    =====================================================================*/

    public static final int AGENT_HOLD_INFO_REQUEST = 3;
    /**
     * Compared with the requestType passed to the hold callbacks below to tell hold, release and
     * port-list results apart.
     */
    public static final int PROPERTY_HOLD_REQUEST = 272;
    public static final int PROPERTY_UNHOLD_REQUEST = 288;
    public static final int AGENT_HOLD_PORT_REQUEST = 304;
    /**
     * The project the user last pressed the hold button for. onChooseClick and
     * agentHoldPropertySuccess read it, and showSelectHoldPortDialog takes its name from it.
     */
    private HouseListView selectProperty;

    /**
     * 获取我的驻守信息
     *
     * @param entity
     */
    @Override
    public void agentHoldStaticResult(MyHoldStaticInfoEntity entity) {
        // A null summary hides the count in the header. Otherwise the header shows the ports left.
        if (entity != null) {
            if (entity != null) {
                // Ports left are total minus used, floored at 0. For example, 5 total and 3 used
                // give "当前可用驻守位2个" with "2" highlighted, while 5 total and 7 used give 0.
                int left = entity.leadPortTotal - entity.leadPortUsed;
                if (left <= 0) {
                    left = 0;
                }
                remainNumHeader = left;
                String leftPortNum = "当前可用驻守位" + left + "个";
                tv_remain.setText(ToolUtil.getHighLightText(leftPortNum, left + ""));
            } else {
                tv_remain.setVisibility(View.VISIBLE);
            }

        } else {
            tv_remain.setVisibility(View.GONE);
        }
    }

    @Override
    public void toCloseLoadingView() {

    }

    /**
     * A null selectProperty gives the dialog an empty project name. The user's choice comes back
     * through onChooseClick.
     */
    private void showSelectHoldPortDialog(List<AgentHoldLeadPortEntity> list) {
        ChooseHoldPortDialogFragment fragment = new ChooseHoldPortDialogFragment.Builder(getActivity())
                .setPorts(list)
                .setPropertyName(selectProperty != null ? selectProperty.projectName : "")
                .setChooseHoldPortListener(this)
                .setLeftPosition(remainNum)
                .create();
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!(fragment instanceof DialogFragment)) {
            fragment.show(fragmentManager, "select_ports");
        } else {
            VdsAgent.showDialogFragment(fragment, fragmentManager, "select_ports");
        }
    }

    private void showHoldActionDialog(int requestType) {
        // Shows the release text only for PROPERTY_UNHOLD_REQUEST; every other type shows the hold
        // text.
        final CustomerLoadingDialog loadingDialog = new CustomerLoadingDialog.Builder(getActivity())
                .setLoadingText(requestType == PROPERTY_UNHOLD_REQUEST ? "解除驻守成功" : "驻守成功")
                .create();
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!(loadingDialog instanceof DialogFragment)) {
            loadingDialog.show(fragmentManager, "hold_dialog");
        } else {
            VdsAgent.showDialogFragment(loadingDialog, fragmentManager, "hold_dialog");
        }
        // 一秒后自动关闭提示
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits on a new thread so the UI is not blocked. dismissAllowingStateLoss
                    // lets the dismiss go ahead even if the fragment state was saved during that
                    // second.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            }
        }).start();
    }

    private void showNoEnoughHoldPortDialog() {
        // Left-aligned message with two buttons. The positive button opens the rules page only
        // when a rule URL is stored, and the negative button only closes the dialog.
        final AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(getActivity())
                .setContentGravity(Gravity.LEFT)
                .setMessage("您当前没有可用驻守位，赶紧让店长分配吧")
                .setPositiveButton("了解驻守规则", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        String rule = UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoRuleUrl();
                        if (!TextUtils.isEmpty(rule)) {
                            JsBridgeWebViewActivity.toHere(getActivity(), rule, "新房客多多", true);
                        }
                    }
                })
                .setNegativeButton("取消", 0xFF212121, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                })
                .create();
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!((Object) alertDialogFragment instanceof DialogFragment)) {
            alertDialogFragment.show(fragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fragmentManager, "");
        }
    }

    private void showNoOpenKDDServiceDialog() {
        // Prompts the user to open the service. The positive button routes with ARouter to
        // "/kdd/vip/buy" with type 1.
        final AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(getActivity())
                .setContentGravity(Gravity.CENTER)
                .setMessage("您未开通客多多，请立即开通")
                .setPositiveButton("立即开通", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ARouter
                                .getInstance()
                                .build("/kdd/vip/buy")
                                .withInt("type", 1)
                                .navigation();
                    }
                })
                .setNegativeButton("取消", 0xFF212121, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                })
                .create();
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!((Object) alertDialogFragment instanceof DialogFragment)) {
            alertDialogFragment.show(fragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fragmentManager, "");
        }
    }

    private void showAllPortUsedDialog() {
        // Shown when the port list comes back empty while the service is open. Its positive button
        // asks the presenter for the held projects that can be released.
        final AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(getActivity())
                .setContentGravity(Gravity.LEFT)
                .setMessage("您名下驻守位已用完。您可以选择解除驻守获客效果不理想的楼盘，释放驻守位来驻守此楼盘")
                .setPositiveButton("去解除驻守", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The list this request returns is expected in loadSuccess, which opens
                        // showUnHoldPropertyDialog when it gets request type 17 with a non-empty
                        // list.
                        mPresenter.getUnHoldProperty();
                    }
                })
                .setNegativeButton("取消", 0xFF212121, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                })
                .create();
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!((Object) alertDialogFragment instanceof DialogFragment)) {
            alertDialogFragment.show(fragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fragmentManager, "");
        }
    }

    private void showUnHoldPropertyDialog(List<UnHoldKddPropertyEntity> entities) {
        // Shows the held projects so the user can pick one to release. The choice calls
        // agentUnHoldProperty, and a null entry only shows a toast.
        UnHoldKddPropertyDialogFragment fragment = new UnHoldKddPropertyDialogFragment.Builder(getContext())
                .setChooseHoldPortListener(new UnHoldKddPropertyDialogFragment.ChooseUnHoldPropertyListener() {
                    @Override
                    public void onChooseClick(UnHoldKddPropertyEntity propertyEntity) {
                        // 调用解除驻守接口
                        if (propertyEntity != null) {
                            // The release uses the project's houseId and watchId. Success is
                            // reported to this fragment's hold callbacks with
                            // PROPERTY_UNHOLD_REQUEST.
                            mPresenter.agentUnHoldProperty(propertyEntity.houseId, propertyEntity.watchId, NewHouseListFragment.this);
                        } else {
                            toShowToast("楼盘信息获取有误");
                        }
                    }
                })
                .setPorts(entities)
                .create();

        FragmentManager fragmentManager=getChildFragmentManager();
        if(!(fragment instanceof DialogFragment)){
            fragment.show(fragmentManager,"unHold");
        }else{
            VdsAgent.showDialogFragment(fragment,fragmentManager,"unHold");
        }
    }

    @Override
    public void onChooseClick(long agentLeadPortId) {
        // Holds the project saved in selectProperty with the chosen port. If no project is saved,
        // a toast is shown and no request is sent.
        if (selectProperty != null) {
            // The port id is narrowed to int, so only ids within int range pass through unchanged.
            mPresenter.agentHoldProperty(selectProperty.projectId, (int) agentLeadPortId, NewHouseListFragment.this);
        } else {
            toShowToast("楼盘信息获取有误");
        }
    }

    @Override
    public void agentHoldPropertySuccess(int requestType) {
        // After a hold the row is marked held and the header count drops by one, floored at 0; for
        // example 2 becomes 1 and 0 stays 0.
        if (requestType == PROPERTY_HOLD_REQUEST) {
            showHoldActionDialog(requestType);
            if (selectProperty != null) {
                selectProperty.isWatched = true;
                remainNumHeader = remainNumHeader - 1;
                if (remainNumHeader <= 0) {
                    remainNumHeader = 0;
                }
                String leftPortNum = "当前可用驻守位" + remainNumHeader + "个";
                tv_remain.setText(ToolUtil.getHighLightText(leftPortNum, remainNumHeader + ""));
                // Rebinding the rows makes the held row show "已驻守" and lose its click listener.
                notifyDataSetChanged();
            }
        } else if (requestType == PROPERTY_UNHOLD_REQUEST) {
            // A release only shows the confirmation dialog here; the list is refreshed in
            // agentHoldPortSuccess.
            showHoldActionDialog(requestType);
        }

    }

    @Override
    public void agentHoldPropertyFail(int requestType) {

    }

    @Override
    public void agentHoldPropertyFinish(int requestType) {

    }

    @Override
    public void agentHoldPortSuccess(Object entity, int requestType) {
        // A non-empty port list records its size and opens the port choice. An empty or missing
        // list shows the all-used dialog when the service is open, and the open-service prompt
        // when it is not.
        if (requestType == AGENT_HOLD_PORT_REQUEST) {
            AgentHoldLeadPortResponse response = (AgentHoldLeadPortResponse) entity;
            if (response != null && response.list != null && response.list.size() > 0) {
                remainNum = response.list.size();
                showSelectHoldPortDialog(response.list);
            } else {
                if (mPresenter.isKDDOpen) {
                    showAllPortUsedDialog();
                } else {
                    showNoOpenKDDServiceDialog();
                }
            }
        } else if (requestType == PROPERTY_UNHOLD_REQUEST) {
            // A release reported here shows a toast and reloads the list so that the project's
            // hold state is drawn again.
            toShowToast("解除驻守成功");
            toRefreshListView();
        }

    }

    /**
     * Caches one row's views, found once in the constructor. getItemView keeps it in the row's
     * tag.
     */
    class ViewHolder {
        /**
         * Holds the four tag views in display order. updateTags fills them by index, so the array
         * length caps the tags shown per row.
         */
        private TextView[] tv_tags = new TextView[4];
        private TextView tv_price;
        public LinearLayout fl_aaa;
        public FrameLayout fl_content;
        public ImageView iv_project_image;
        public ImageView tv_project_tip_new;
        public ImageView tv_project_tip_extension;
        public ImageView tv_project_tip_recommend;
        private TextView tv_hold_action;
        private TextView tv_hold_tip;
        public TextView tv_project_price_unit;
        public TextView tv_project_name;
        public TextView tv_project_address;
        public TextView tv_project_distance;
        public TextView tv_project_award_info;
        public TextView tv_project_advance_commission;
        public TextView tv_advance_commission_title;
        private LinearLayout ll_advance_commission_title;
        public TextView tv_area;
        public TextView tv_flat;
        public TextView tv_project_dynamic;
        private LinearLayout ll_commission_info;
        private View view_bottom_for_small_space;
        private View view_bottom_for_space;
        public TextView tv_new_house_list_report;
        private ImageView iv_super_import_customer;
        private ImageView iv_advance_commission_title;
        private LinearLayout ll_tip_info;
        private TextView tv_tip_1;
        private TextView tv_tip_2;
        private TextView tv_tip_3;
        private TextView tv_tip_4;
        private LinearLayout ll_property_manager_content;
        private ImageView iv_property_img;
        private TextView tv_property_manager_name;
        private TextView tv_cell_point;
        private LinearLayout ll_tip_number;
        private TextView tv_agentwatchingnum;
        private TextView tv_lastweekdisplaynum;
        private TextView tv_lastweekcustnum;

        public ViewHolder(View view) {
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            fl_aaa = (LinearLayout) view.findViewById(R.id.fl_aaa);
            fl_content = (FrameLayout) view.findViewById(R.id.fl_content);
            iv_project_image = (ImageView) view.findViewById(R.id.iv_project_image);
            tv_project_tip_new = (ImageView) view.findViewById(R.id.tv_project_tip_new);
            tv_project_tip_extension = (ImageView) view.findViewById(R.id.tv_project_tip_extension);
            tv_project_tip_recommend = (ImageView) view.findViewById(R.id.tv_project_tip_recommend);
            tv_hold_action = (TextView) view.findViewById(R.id.tv_hold_action);
            tv_hold_tip = (TextView) view.findViewById(R.id.tv_hold_tip);
            tv_project_price_unit = (TextView) view.findViewById(R.id.tv_project_price_unit);
            tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
            tv_project_address = (TextView) view.findViewById(R.id.tv_project_address);
            tv_project_distance = (TextView) view.findViewById(R.id.tv_project_distance);
            tv_project_award_info = (TextView) view.findViewById(R.id.tv_project_award_info);
            tv_project_advance_commission = (TextView) view.findViewById(R.id.tv_project_advance_commission);
            tv_advance_commission_title = (TextView) view.findViewById(R.id.tv_advance_commission_title);
            ll_advance_commission_title = (LinearLayout) view.findViewById(R.id.ll_advance_commission_title);
            tv_area = (TextView) view.findViewById(R.id.tv_area);
            tv_flat = (TextView) view.findViewById(R.id.tv_flat);
            tv_project_dynamic = (TextView) view.findViewById(R.id.tv_project_dynamic);
            ll_commission_info = (LinearLayout) view.findViewById(R.id.ll_commission_info);
            view_bottom_for_small_space = view.findViewById(R.id.view_bottom_for_small_space);
            view_bottom_for_space = view.findViewById(R.id.view_bottom_for_space);
            tv_new_house_list_report = (TextView) view.findViewById(R.id.tv_new_house_list_report);
            iv_super_import_customer = (ImageView) view.findViewById(R.id.iv_super_import_customer);
            iv_advance_commission_title = (ImageView) view.findViewById(R.id.iv_advance_commission_title);
            ll_tip_info = (LinearLayout) view.findViewById(R.id.ll_tip_info);
            tv_tip_1 = (TextView) view.findViewById(R.id.tv_tip_1);
            tv_tip_2 = (TextView) view.findViewById(R.id.tv_tip_2);
            tv_tip_3 = (TextView) view.findViewById(R.id.tv_tip_3);
            tv_tip_4 = (TextView) view.findViewById(R.id.tv_tip_4);
            // Tag slots are filled in order from tv_tip_1 to tv_tip_4, so the first tag in the
            // list always lands in tv_tip_1.
            tv_tags[0] = tv_tip_1;
            tv_tags[1] = tv_tip_2;
            tv_tags[2] = tv_tip_3;
            tv_tags[3] = tv_tip_4;
            ll_property_manager_content = (LinearLayout) view.findViewById(R.id.ll_property_manager_content);
            iv_property_img = (ImageView) view.findViewById(R.id.iv_property_img);
            tv_property_manager_name = (TextView) view.findViewById(R.id.tv_property_manager_name);
            tv_cell_point = (TextView) view.findViewById(R.id.tv_cell_point);
            ll_tip_number = (LinearLayout) view.findViewById(R.id.ll_tip_number);
            tv_agentwatchingnum = (TextView) view.findViewById(R.id.tv_agentwatchingnum);
            tv_lastweekdisplaynum = (TextView) view.findViewById(R.id.tv_lastweekdisplaynum);
            tv_lastweekcustnum = (TextView) view.findViewById(R.id.tv_lastweekcustnum);
        }
    }
}
