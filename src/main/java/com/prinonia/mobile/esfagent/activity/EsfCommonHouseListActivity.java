/*
 * Shows one paged list of houses whose kind is chosen by the "type" extra, with an optional filter
 * bar, search and publish icons, and a banner and button for free-claim houses. The static helpers
 * build the launch Intent. Creation fills the views and reads the extras, then refreshes the list;
 * each refresh calls requestData, and MyUiDataListener feeds rows or error states back to the base
 * list class. The filter bar's options arrive through MyUiDataListener1, and its selections
 * replace mFilterConditions before a new refresh. The free-claim count is shared through
 * SharedPref, so the banner here and a child free-claim list opened from it read and write the
 * same number.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.debug.hv.ViewServer;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.quavanor.mobile.router.RouterManager;
import com.quavanor.mobile.router.annotations.RouterParameter;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseListActivityV2;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.entity.EsfCommonHouseListVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseListPageParams;
import com.prinonia.mobile.esfagent.entity.EsfHouseListPageType;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.env.Environment;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.sp.LocationSp;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.EsfCommonHouseItemView;
import com.prinonia.mobile.esfagent.widget.EsfEmptyPageView;
import com.prinonia.mobile.esfagent.widget.EsfSelectBar;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class EsfCommonHouseListActivity extends BaseListActivityV2<EsfCommonHouseListVo> {
    /**
     * Request code for the child free-claim list; onActivityResult matches on it to redraw the
     * banner from the stored count.
     */
    private static final int REQUEST_CODE_FREE_CLAIM = 100;

    private EsfCommonTitleBar mTitleBar;
    private RelativeLayout mFreeClaimLl;
    private TextView mFreeClaimTitleTv;
    private TextView mFreeClaimCountTv;
    private EsfWidgetRedPaddingButton mFreeClaimBtn;
    /**
     * Filter bar; it stays hidden unless the launch extras ask for it.
     */
    private EsfSelectBar mSelectBar;
    private EsfEmptyPageView mEmptyView;
    /**
     * Filter strings sent with every list request; it starts with the default filter plus location
     * and is replaced whole when the bar reports a selection.
     */
    private ArrayList<String> mFilterConditions = new ArrayList<>();

    /**
     * Codes passed to getSelectFilterData to pick a filter-bar layout; mExtraSelectType stays -1
     * when the list type has no matching code.
     */
    private static final int SELECT_BAR_ALL = 2;
    private static final int SELECT_BAR_CLAIM = 3;//我的认领
    private static final int SELECT_BAR_MY_ONSALE = 4;//我的上架
    private static final int SELECT_BAR_MY_REPERTORY = 5;



    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_FILTER = "extra_filter";
    private static final String EXTRA_HAS_SELECT_BAR = "extra_has_select_bar";
    private int mExtraSelectType = -1;
    /**
     * Filled by RouterManager.process from the Intent's "type" extra, which getIntent writes as
     * the EsfHouseListPageType value; -1 means no type was passed.
     */
    @RouterParameter("type")
    private int mExtraListType = -1;
    private String mExtraTitle;
    private String mExtraDefaultFilter;
    private boolean mExtraHasSelectBar = false;

    private static final String EXTRA_HAS_SEARCH_ICON="extra_has_search_icon";
    private static final String EXTRA_HAS_PUBLISH_HOUSE_ICON="extra_has_publish_house_icon";
    private boolean mExtraHasSearch = false;
    private boolean mExtraHasPublishIcon = false;

    /**
     * Static name string for this activity kept as a package-private field.
     */
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/activity/EsfCommonHouseListActivity";

    /**
     * Returns the same Intent as getIntent, with FLAG_ACTIVITY_NEW_TASK set, for callers that
     * start it themselves.
     */
    public static Intent getEsfCommonHouseListIntent(Context context, EsfHouseListPageParams params) {
        return getIntent(context, params);
    }

    public static void startEsfCommonHouseListActivity(Context context, EsfHouseListPageParams params) {
        Intent intent = getIntent(context, params);
        VdsAgent.startActivity(context,intent);
    }

    /**
     * When the caller is an Activity, the result can be delivered, so NEW_TASK is cleared; a
     * task-launching start would hand back a cancelled result at once under Android's rules.
     */
    public static void startEsfCommonHouseListActivityForResult(Context context, EsfHouseListPageParams params, int requestCode) {
        Intent intent = getIntent(context, params);
        if(context instanceof Activity){
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Activity)context).startActivityForResult(intent, requestCode);
        }else{
            // A non-Activity context cannot receive a result, so the Intent is started with
            // NEW_TASK still set and requestCode is not used.
            VdsAgent.startActivity(context,intent);
        }
    }

    @NonNull
    public static Intent getIntent(Context context, EsfHouseListPageParams params) {
        // NEW_TASK is set so a non-Activity context can start the screen;
        // startEsfCommonHouseListActivityForResult clears it again for Activity callers.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, EsfCommonHouseListActivity.class);
        intent.putExtra(EXTRA_FILTER, params.mSelectFilterStr);
        // Stored under the literal "type" key because the @RouterParameter on mExtraListType reads
        // that key.
        intent.putExtra("type", params.mListType.value());
        // The title is put only when non-empty, so handleIntentData reads null for a missing title
        // and the title bar gets null.
        if (!TextUtils.isEmpty(params.mTitle)) {
            intent.putExtra(EXTRA_TITLE, params.mTitle);
        }
        intent.putExtra(EXTRA_HAS_SELECT_BAR, params.mHasSelectBar);
        intent.putExtra(EXTRA_HAS_SEARCH_ICON, params.mHasSearchIcon);
        intent.putExtra(EXTRA_HAS_PUBLISH_HOUSE_ICON, params.mHasPublishHouseIcon);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_common_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injects the router parameters before the base creation code runs, so mExtraListType is
        // set before the views and handlers read it.
        RouterManager.process(getIntent(), this);
        super.onCreate(savedInstanceState);

        // Registers the window with the debug view server only in debuggable builds; onResume and
        // onDestroy pair with this using the same check.
        if (Environment.isApkDebugable()) {
            ViewServer.get(this).addWindow(this);
        }
    }

    @Override
    public void initViews() {
        // Looks up every view and wires listeners, but reads no extras; handleIntentData in
        // afterViews uses these views, so they must be bound first.
        mTitleBar = (EsfCommonTitleBar) findViewById(R.id.esf_title_bar);
        mTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mFreeClaimLl = (RelativeLayout) findViewById(R.id.esf_house_list_free_claim_ll);
        mFreeClaimTitleTv = (TextView) findViewById(R.id.esf_house_list_free_claim_title);
        mFreeClaimCountTv = (TextView) findViewById(R.id.esf_house_list_free_claim_count);
        mFreeClaimBtn = (EsfWidgetRedPaddingButton) findViewById(R.id.esf_house_list_free_claim_btn);
        mSelectBar = (EsfSelectBar) findViewById(R.id.esf_house_list_select_bar);
        // The bar reports its current condition list and the tapped tab index; indexes 0 to 3 send
        // a tab event for the on-sale, repertory and can-claim types, and any other type or index
        // sends none.
        mSelectBar.setOnSelectListener(new EsfSelectBar.OnSelectListener() {
            @Override
            public void onSelectListener(ArrayList<String> filterConditions, int selectedBarIndex) {

                if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()){
                    switch (selectedBarIndex){
                        case 0:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Select_Area");
                            break;
                        case 1:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Select_Price");
                            break;
                        case 2:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Select_Type");
                            break;
                        case 3:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Select_More");
                            break;
                    }
                }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()){
                    switch (selectedBarIndex){
                        case 0:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Area");
                            break;
                        case 1:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Price");
                            break;
                        case 2:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Type");
                            break;
                        case 3:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Below_Select_More");
                            break;
                    }
                }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()){
                    switch (selectedBarIndex){
                        case 0:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_ClaimPage_Select_Area");
                            break;
                        case 1:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_ClaimPage_Select_Price");
                            break;
                        case 2:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_ClaimPage_Select_Type");
                            break;
                        case 3:
                            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_ClaimPage_Select_Rule");
                            break;
                    }
                }

                // The bar's list takes the place of the current one, so the next request carries
                // only what the bar returned; then a refresh reloads from the first page.
                mFilterConditions = filterConditions;
                if (mRefreshLayout != null) {
                    mRefreshLayout.refresh();
                }
            }
        });
        mEmptyView = (EsfEmptyPageView) findViewById(R.id.esf_house_list_empty_view);
        // Default empty tip; the list callbacks reset the text for each empty or failed first page
        // by list type.
        mEmptyView.setTipImageView(true, R.mipmap.esf_icon_empty_page_no_house);
        mEmptyView.setTipTextView(true, "无匹配房源");
        initRefreshView();
        // Loading overlay in the list container; reloadAction, from the base class, is what it
        // runs when the user retries.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.esf_house_list_container_layout, this.reloadAction);
    }

    @Override
    public void afterViews() {
        // Extras must be read before the refresh so the first request already has the default
        // filter and location in mFilterConditions.
        handleIntentData();
        if (mRefreshLayout != null) {
            mRefreshLayout.refresh();
        }
        // One page-view event per list type; other types send none.
        if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()){
            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Obvious");
        }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()){
            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Below_Obvious");
        }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()){
            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_ClaimPage_Obvious");
        }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value()){
            AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_Freehouse_Obvious");
        }
    }

    /**
     * Reads the launch extras, then sets up the title bar, filter bar, free-claim banner and
     * claim-all button in that order, all from the same mExtraListType.
     */
    private void handleIntentData() {
        mExtraTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mExtraDefaultFilter = getIntent().getStringExtra(EXTRA_FILTER);
        mExtraHasSelectBar = getIntent().getBooleanExtra(EXTRA_HAS_SELECT_BAR, false);
        mExtraHasSearch = getIntent().getBooleanExtra(EXTRA_HAS_SEARCH_ICON, false);
        mExtraHasPublishIcon = getIntent().getBooleanExtra(EXTRA_HAS_PUBLISH_HOUSE_ICON, false);

        // appendLngLat always returns a non-empty string, so the check below always passes and the
        // location is always sent with the first request.
        mExtraDefaultFilter = appendLngLat(mExtraDefaultFilter);

        if (!TextUtils.isEmpty(mExtraDefaultFilter)) {
            mFilterConditions.add(mExtraDefaultFilter);
        }

        handleTitleBar();
        handleSelectBar(mExtraListType);
        handleFreeClaim(mExtraListType);
        // The claim-all button appears only on the free-claim list, which is the list the banner
        // opens.
        setClaimAllBtnVisible(mExtraListType == EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value());
    }

    /**
     * Sends an add event for the on-sale or repertory lists, then opens the publish route with
     * type 1.
     */
    private View.OnClickListener mPublishHouseListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);

            if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()){
                AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Add");
            }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()){
                AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Below_Add");
            }

            // Navigation goes through ARouter by path, so the target is resolved at run time from
            // the route table.
            ARouter.getInstance()
                    .build("/esf/page/esf_publish_house_new")
                    .withInt("type", 1)
                    .navigation();
        }
    };

    /**
     * Sends a search event for the three main list types, then opens the cell search screen told
     * which list type it came from.
     */
    private View.OnClickListener mSearchListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);

            if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()){
                AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Search");
            }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()){
                AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Below_Search");
            }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()){
                AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_ClaimPage_Search");
            }

            Intent intent = new Intent(EsfCommonHouseListActivity.this, EsfCellSearchActivity.class);
            intent.putExtra("extra_default_list_type", mExtraListType);
            VdsAgent.startActivity(EsfCommonHouseListActivity.this ,intent);
        }
    };

    /**
     * Icons are added only when the launch asked for them; the rule text link is added only for
     * the free-claim list and opens the same dialog onResume shows once.
     */
    private void handleTitleBar() {
        mTitleBar.setTitle(mExtraTitle);
        if(mExtraHasPublishIcon){
            mTitleBar.setRightImage1(R.mipmap.esf_icon_add_new_house,mPublishHouseListener);
        }
        if(mExtraHasSearch){
            mTitleBar.setRightImage2(R.mipmap.esf_icon_title_search, mSearchListener);
        }
        if (mExtraListType == EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value()) {
            mTitleBar.setRightText("规则", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    BusinessUtils.showFreeCliamTipDialog(EsfCommonHouseListActivity.this);
                }
            });
        }
    }

    /**
     * Maps the list type to a filter-bar code and asks for its options; example: LIST_TYPE_MYCLAIM
     * gives 3, LIST_TYPE_MY_ONSALE_HOSUE gives 4, and a type with no mapping leaves -1 so no
     * request is made.
     */
    private void handleSelectBar(int listType) {
        if (mExtraHasSelectBar) {
            mSelectBar.setVisibility(View.VISIBLE);
            if (listType == EsfHouseListPageType.LIST_TYPE_ALL.value()) {
                mExtraSelectType = SELECT_BAR_ALL;
            } else if (listType == EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()
                    || listType == EsfHouseListPageType.LIST_TYPE_MYPUBLISH.value()
                    || listType == EsfHouseListPageType.LIST_TYPE_MYCLAIM.value()) {
                mExtraSelectType = SELECT_BAR_CLAIM;
            }else if(listType==EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()){
                mExtraSelectType = SELECT_BAR_MY_REPERTORY;
            }else if(listType==EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()){
                mExtraSelectType = SELECT_BAR_MY_ONSALE;
            }
            // mExtraSelectType starts at -1 and handleSelectBar runs once from afterViews, so only
            // a mapped type reaches the request.
            if (mExtraSelectType > 0) {
                requestSelectBarData(mExtraSelectType);
            }
        } else {
            // Without a select bar, mFilterConditions keeps only the default filter entry for
            // every request.
            mSelectBar.setVisibility(View.GONE);
        }
    }

    /**
     * For on-sale and repertory lists the banner shows only when the stored count is above zero;
     * example: count 0 hides it.
     */
    private void handleFreeClaim(int listType) {
        if (listType == EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()||
                listType==EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()||
                listType == EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()) {
            int freeHouseCount = SharedPref.getInstance().getFreeClaimHouseCount();
            setClaimTopbarVisible(freeHouseCount > 0, freeHouseCount);
            // The can-claim list shows the banner even at zero, so for it the second call
            // overrides the first.
            if(listType==EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()){
                setClaimTopbarVisible(true, freeHouseCount);
            }
        } else {
            // Every other list type, the free-claim list included, hides the banner.
            setClaimTopbarVisible(false, 0);
        }
    }

    /**
     * Fills the banner text from a string resource formatted with the count and parsed as HTML;
     * tapping it opens the free-claim list for a result.
     */
    private void setClaimTopbarVisible(boolean visible, int freeHouseCount) {
        if (visible) {
            mFreeClaimLl.setVisibility(View.VISIBLE);
            mFreeClaimCountTv.setText(Html.fromHtml(EsfCommonHouseListActivity.this.getResources().getString(R.string.esf_free_cliam_count, freeHouseCount)));
            // A fresh listener is set each time the banner is shown; it reads mExtraListType when
            // tapped, not when set.
            mFreeClaimLl.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()){
                        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Free");
                    }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()){
                        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Below_Free");
                    }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()){
                        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_ClaimPage_Free");
                    }

                    // Only the list type and title are set, so the child list gets no filter, no
                    // select bar and no icons, and its default filter holds only the location.
                    EsfHouseListPageParams params = new EsfHouseListPageParams();
                    params.mListType = EsfHouseListPageType.LIST_TYPE_FREE_CLAIM;
                    params.mTitle = "平台派送房源";
                    startEsfCommonHouseListActivityForResult(EsfCommonHouseListActivity.this, params, REQUEST_CODE_FREE_CLAIM);
                }
            });
        } else {
            mFreeClaimLl.setVisibility(View.GONE);
        }
    }


    /**
     * The button starts disabled; MyUiDataListener enables it only when the first page of the
     * free-claim list has rows.
     */
    private void setClaimAllBtnVisible(boolean visible) {
        if (visible) {
            mFreeClaimBtn.setVisibility(View.VISIBLE);
            mFreeClaimBtn.setEnabled(false);
            mFreeClaimBtn.setText("一键领取");
            mFreeClaimBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_Freehouse_Click");
                    // mClaimAllFreeHouseListener handles the reply; the button itself does not
                    // change state while the request runs.
                    RestfulNetworkManager.getInstance().claimAllFreeHosue(mClaimAllFreeHouseListener);
                }
            });
        } else {
            mFreeClaimBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the claim-all reply; data is the number of houses claimed.
     */
    private UIDataListener<Integer> mClaimAllFreeHouseListener = new UIDataListener<Integer>() {
        @Override
        public void onPreExecute() {
            toShowProgressMsg("认领中...");
        }

        @Override
        public void onResponse(Integer data, String code, String msg) {
            // A positive count lowers the stored free count and closes this screen, so the
            // opener's onActivityResult reads the new value.
            if (data > 0) {
                // Example: stored 5, claimed 3 gives 2; claimed 7 gives -2, which the next line
                // clamps to 0.
                int count = SharedPref.getInstance().getFreeClaimHouseCount() - data;
                count = count < 0 ? 0 : count;
                SharedPref.getInstance().setFreeClaimHouseCount(count);
                showToast("领取成功");
                finish();
            } else {
                showToast("领取失败");
            }
            // The progress dialog is closed on every path, in onFail, onError and onFinished as
            // well as here.
            toCloseProgressMsg();
        }

        @Override
        public boolean onFail(Integer data, String code, String msg) {
            toCloseProgressMsg();
            // Each callback returns false, leaving the error handling to the network layer's
            // default.
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            toCloseProgressMsg();
            return false;
        }

        @Override
        public void onFinished(boolean success) {
            toCloseProgressMsg();
        }
    };

    /**
     * Runs on every return to the screen, including after the child free-claim list finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (Environment.isApkDebugable()) {
            ViewServer.get(this).setFocusedWindow(this);
        }

        if (mExtraListType == EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value()) {
            // The SharedPref flag keeps the rule dialog to one showing across launches.
            if (!SharedPref.getInstance().getFreeCliamRuleDialogShowed()) {
                BusinessUtils.showFreeCliamTipDialog(this);
                SharedPref.getInstance().setFreeCliamRuleDialogShowed();
            }
        }

        // Refreshes the count text for the three banner list types; it changes the text only,
        // while visibility is set by handleFreeClaim and onActivityResult.
        if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()||
                mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()||
                mExtraListType==EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()){
            requestFreeClaimCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Environment.isApkDebugable()) {
            ViewServer.get(this).removeWindow(this);
        }
    }

    /**
     * Builds one row; a missing item gives null house data, and its click then does nothing.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EsfCommonHouseListVo agentLevelVo = mAdapter.getItem(position);
        final HouseDetailVo houseDetailVo;
        if (agentLevelVo != null) {
            houseDetailVo = agentLevelVo.getHouseDetailVo();
        } else {
            houseDetailVo = null;
        }
        EsfCommonHouseItemView houseItemView;
        // New rows are made here and reused rows cast back, so every view in this adapter is an
        // EsfCommonHouseItemView.
        if (convertView == null) {
            houseItemView = new EsfCommonHouseItemView(this);
            houseItemView.setHouseData(houseDetailVo);
        } else {
            houseItemView = (EsfCommonHouseItemView) convertView;
        }

        // The listener is set again on every call because a reused row must open the house now
        // bound to it, not the one it held before.
        houseItemView.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                if(houseDetailVo !=null){

                    if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()){
                        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Select_Clickhouse");
                    }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()){
                        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Clickhouse");
                    }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()){
                        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_ClaimPage_Select_Clickhouse");
                    }else if(mExtraListType==EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value()){
                        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_MyhousePage_Select_Clickhouse");
                    }

                    // The detail screen gets only the house id under the "houseId" key.
                    long houseId = houseDetailVo.getHouseId();
                    Intent intent = new Intent(EsfCommonHouseListActivity.this.getActivity(), EsfFinalHouseDetailActivity.class);
                    intent.putExtra("houseId", houseId);
                    VdsAgent.startActivity(EsfCommonHouseListActivity.this ,intent);
                }
            }
        });
        // Binding runs for both new and reused rows, so a reused row shows the current item.
        houseItemView.setHouseData(houseDetailVo);
        return houseItemView;
    }

    /**
     * Adds the stored location to a filter; example: "a.1" becomes
     * "a.1,lng.<longitude>,lat.<latitude>", and null becomes ",lng.<longitude>,lat.<latitude>", so
     * the result is never empty.
     */
    @NonNull
    private String appendLngLat(String defaultFilter) {
        StringBuilder sb = new StringBuilder(defaultFilter == null ? "" : defaultFilter);
        sb.append(",lng.").append(LocationSp.getInstance().getLongitude());
        sb.append(",lat.").append(LocationSp.getInstance().getLatitude());
        return sb.toString();
    }

    /**
     * Page size sent with every list request.
     */
    @Override
    protected int getPageSize() {
        return 20;
    }

    /**
     * Stores the fetched count and redraws the banner through handleFreeClaim, with the same
     * visibility rules as at start.
     */
    private void getFreeHouseCount() {
        RestfulNetworkManager.getInstance().getFreeHouseCount(new UIDataListener<Integer>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(Integer data, String code, String msg) {
                SharedPref.getInstance().setFreeClaimHouseCount(data);
                handleFreeClaim(mExtraListType);
            }

            @Override
            public boolean onFail(Integer data, String code, String msg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {

            }
        });
    }

    /**
     * The base call runs first, then the request uses the base page index, 20 rows, the list type
     * and the current conditions.
     */
    @Override
    public void requestData(Object... params) {
        super.requestData(params);
        RestfulNetworkManager.getInstance().getCommonHouseList(getPageIndex(), getPageSize(), mExtraListType, mFilterConditions, new MyUiDataListener());
    }

    /**
     * Drives the list from the house-list reply; the empty view and the claim-all button are
     * updated only on the first page, since later pages append.
     */
    public class MyUiDataListener implements UIDataListener<ArrayList<EsfCommonHouseListVo>> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(ArrayList<EsfCommonHouseListVo> data, String code, String msg) {
            loadingHelper.hide();
            // Page 1 decides the empty state; a null or empty result shows the tip text chosen by
            // list type.
            if (getPageIndex() == 1) {
                if (data != null && data.size() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    // Claim-all is usable only when the free-claim list has at least one house.
                    if (mExtraListType == EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value()) {
                        mFreeClaimBtn.setEnabled(true);
                    }
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    if (mExtraListType == EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value()) {
                        mEmptyView.setTipTextView(true, "暂无免积分房源");
                    } else {
                        mEmptyView.setTipTextView(true, "无匹配房源");
                    }
                    if (mExtraListType == EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value()) {
                        mFreeClaimBtn.setEnabled(false);
                    }
                }
            }

            // Rows go to the base class on every page, including an empty or null page.
            onLoadDataSuccess(data);
        }

        /**
         * On page 1 the loading overlay shows its error state with retry, and the empty view shows
         * the failure state; on later pages only the refresh footer shows failure.
         */
        @Override
        public boolean onFail(ArrayList<EsfCommonHouseListVo> data, String code, String msg) {
            toCloseProgressMsg();
            // loadingHelper.update installs reloadAction again before the error view appears, so
            // retry runs the same reload.
            if (getPageIndex() == 1) {
                loadingHelper.update(reloadAction);
                loadingHelper.showLaderr();

                mEmptyView.setVisibility(View.VISIBLE);
                if (mExtraListType == EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value()) {
                    mEmptyView.setTipTextView(true, "暂无免积分房源");
                } else {
                    mEmptyView.setTipTextView(true, "无匹配房源");
                }
                mEmptyView.setLoadDataFail();
            } else {
                mRefreshLayout.setLoadingFail();
                mEmptyView.setVisibility(View.GONE);
            }
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            toCloseProgressMsg();
            if (getPageIndex() == 1) {
                loadingHelper.update(reloadAction);
                loadingHelper.showLaderr();
                // Only a no-connection error on page 1 shows the empty view with the no-network
                // state; other first-page errors hide it and leave the loading overlay's error
                // showing.
                if (error instanceof NoConnectionError) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    if (mExtraListType == EsfHouseListPageType.LIST_TYPE_FREE_CLAIM.value()) {
                        mEmptyView.setTipTextView(true, "暂无免积分房源");
                    } else {
                        mEmptyView.setTipTextView(true, "无匹配房源");
                    }
                    mEmptyView.setNoNetWork();
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
            } else {
                // A later-page error leaves the loaded rows and the empty view as they are.
                mRefreshLayout.setLoadingFail();
            }
            return false;
        }

        @Override
        public void onFinished(boolean success) {
            toCloseProgressMsg();
        }
    }

    /**
     * Each request gets its own listener holding the code it was made with, so the reply can be
     * cached under the right key.
     */
    private void requestSelectBarData(int selectType) {
        RestfulNetworkManager.getInstance().getSelectFilterData(selectType, new MyUiDataListener1(selectType));
    }

    /**
     * Fills the filter bar from the server reply; only codes 2 and 3 are also cached in
     * SharedPref, and codes 4 and 5 go to the bar alone.
     */
    public class MyUiDataListener1 implements UIDataListener<ArrayList<EsfSelectFilterVo>> {
        private int type;

        public MyUiDataListener1(int type) {
            this.type = type;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(ArrayList<EsfSelectFilterVo> data, String code, String msg) {
            if (type == SELECT_BAR_ALL) {
                // The reply is cached before the null check, so a null reply is stored as well.
                SharedPref.getInstance().setSubscribeSelectData(data);
            } else if (type == SELECT_BAR_CLAIM) {
                SharedPref.getInstance().setClaimSelectData(data);
            }
            // A null reply leaves the bar as it was.
            if (data != null) {
                mSelectBar.setContent(data);
            }

        }

        @Override
        public boolean onFail(ArrayList<EsfSelectFilterVo> data, String code, String msg) {
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            return false;
        }

        @Override
        public void onFinished(boolean success) {

        }
    }

    /**
     * The result code is ignored; the banner is always redrawn from the stored count, which the
     * child's claim-all lowered before finishing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_FREE_CLAIM){
            int freeHouseCount = SharedPref.getInstance().getFreeClaimHouseCount();
            // The can-claim list keeps the banner shown at any count, while on-sale and repertory
            // lists hide it at zero, matching handleFreeClaim.
            if (mExtraListType == EsfHouseListPageType.LIST_TYPE_CAN_CLAIM.value()) {
                setClaimTopbarVisible(true, freeHouseCount);

            }else if(mExtraListType == EsfHouseListPageType.LIST_TYPE_MY_ONSALE_HOSUE.value()
                    ||mExtraListType==EsfHouseListPageType.LIST_TYPE_MY_REPERTORY_HOSUE.value()){
                if(freeHouseCount>0){
                    setClaimTopbarVisible(true,freeHouseCount);
                }else{
                    setClaimTopbarVisible(false,freeHouseCount);
                }
            }
        }
    }

    /**
     * 获取免积分房源数
     */
    private void requestFreeClaimCount(){
        // Fetches the current free-claim count on each onResume for the three banner list types.
        RestfulNetworkManager.getInstance().getFreeClaimCount(new UIDataListener<Integer>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(Integer data, String code, String msg) {
                // A negative reply leaves the stored count and banner text unchanged; zero or more
                // is stored and shown.
                if(data>=0){
                    SharedPref.getInstance().setFreeClaimHouseCount(data);
                    mFreeClaimCountTv.setText(Html.fromHtml(EsfCommonHouseListActivity.this.getResources().getString(R.string.esf_free_cliam_count, data)));
                }
            }

            @Override
            public boolean onFail(Integer data, String code, String msg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {

            }
        });
    }

}
