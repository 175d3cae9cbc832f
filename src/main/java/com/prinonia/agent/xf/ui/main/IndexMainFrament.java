/*
 * Builds and drives a home tab screen: a header with the user's avatar, name and store scores, two
 * icon grids, an ad carousel, a membership-card strip, a collapsing toolbar, and a row of news
 * category tabs. onRefresh asks the presenter for icons, banners, cards, categories and user info,
 * and the presenter answers through the contract callbacks (queryHomeIconSuccess, initBanner,
 * queryAllCard, queryCategoryResult), which fill the views. Event-bus handlers update the header
 * from stored preferences and may open city selection once. The fields lastTime, lastAvatarUrl,
 * mLastAllCardResultBean and imgUrls remember the last data applied, so repeated results that have
 * not changed skip redundant reloads. initViews must run before any callback arrives, because it
 * creates the grid adapters those callbacks write to.
 */
package com.prinonia.agent.xf.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.util.ResUtil;
import com.quavanor.mobile.image.util.ImageUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.base.fragment.BaseTabFragment;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.prinonia.agent.mobile.xf.event.IndexMsgEvent;
import com.prinonia.agent.mobile.xf.event.UserInfoQueryEvent;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.mobile.xf.widget.guidetip.EasyGuide;
import com.prinonia.agent.mobile.xf.widget.guidetip.OnStateChangedListener;
import com.prinonia.agent.mobile.xf.widget.tab.FragmentPagerItem;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.article.CategoryInfo;
import com.prinonia.agent.xf.entity.pojo.article.NewsMsgInfo;
import com.prinonia.agent.xf.entity.pojo.house.AdvertisementBannerEntity;
import com.prinonia.agent.xf.entity.pojo.main.AllCardResultBean;
import com.prinonia.agent.xf.entity.pojo.main.HomeIconListBean;
import com.prinonia.agent.xf.entity.pojo.my.PrivateCardBean;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;
import com.prinonia.agent.xf.logic.index.IIndexContract;
import com.prinonia.agent.xf.logic.index.IndexModel;
import com.prinonia.agent.xf.logic.index.IndexPresenter;
import com.prinonia.agent.xf.login.activity.GuideOpenShopActivity;
import com.prinonia.agent.xf.login.eventbus.GuideAgentInputInfoSuccessEvent;
import com.prinonia.agent.xf.login.eventbus.GuideCancelEvent;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.house.NewSearchHouseActivity;
import com.prinonia.agent.xf.ui.main.adapter.MainTopIconAdapter;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.mobile.esfagent.widget.BannerLayout;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.GlideLoader;
import com.prinonia.agent.xf.ui.widget.MySwiperefreshlayout;
import com.prinonia.agent.xf.ui.widget.PullScrollView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.pop.IndexRightDialog;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息 首页tab
 */

public class IndexMainFrament extends BaseTabFragment<IndexPresenter, IndexModel>
        implements IIndexContract.View,  View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,PullScrollView.OnTurnListener{
    /**
     * Stays true until the first onResume, which opens the customer dialog once and then clears
     * it; setFirstIn can re-arm it.
     */
    private boolean isFirstIn = true;
    /**
     * Shared by both city-selection paths (UserInfoQueryEvent and GuideCancelEvent), so this
     * fragment instance launches the city screen at most once.
     */
    private boolean isFirsttoSelect = true;
    private UserSpManager spManager;

    /**
     * Only a placeholder; initViews replaces it with 80dp in pixels, the scroll distance at which
     * the toolbar alpha reaches 255.
     */
    private int mHeight = 128;
    private int mTabHeight = 128;
    /**
     * These two flags form a latch so that shrinkWind and expandWind each run once per crossing of
     * the alpha-200 threshold, not on every offset callback. Both start true, so the first
     * callback calls expandWind if it is below the threshold, or shrinkWind if it is above it.
     */
    boolean isNoTrans = true;
    boolean isTrans = true;
    @BindView(R.id.img_my_level)
    ImageView img_my_level;
    @BindView(R.id.customer_logo)
    CircleImageView customer_logo;
    @BindView(R.id.tv_my_name)
    TextView tv_my_name;
    @BindView(R.id.tv_my_xinyong)
    TextView tv_my_xinyong;
    @BindView(R.id.tv_my_xinyong_title)
    TextView tv_my_xinyong_title;
    @BindView(R.id.tv_my_jiefen)
    TextView tv_my_jiefen;
    @BindView(R.id.tv_my_jiefen_title)
    TextView tv_my_jiefen_title;
    @BindView(R.id.indexMainCardIconsRV)
    RecyclerView indexMainCardIconsRV;
    @BindView(R.id.indexMainTopIconRV)
    RecyclerView indexMainTopIconRV;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.img_vip)
    ImageView img_vip;
    /**
     * Creates the dialog lazily in mode 0 and reuses that one instance on later taps; this
     * fragment is passed as its third argument.
     */
    @OnClick(R.id.img_add_view)
    void addOnClicik() {
        if(mIndexRightDialog ==null){
            mIndexRightDialog = new IndexRightDialog(getActivity(), 0, this);
        }
        mIndexRightDialog.showDialog();

    }
    /**
     * Same as the header button but uses its own instance in mode 1, so the collapsed toolbar and
     * the header never share a dialog.
     */
    @OnClick(R.id.toolbar_add)
    void addBarOnClick() {

        if(mIndexRightDialog1 ==null) {
            mIndexRightDialog1 = new IndexRightDialog(getActivity(), 1,this);
        }
        mIndexRightDialog1.showDialog();
    }

    @Override
    public void queryPrivilege(PrivilegeInfo indexNeedTalkTips) {

    }

    @Override
    public void queryNewSmgResult(int tabId, List<NewsMsgInfo> list) {

    }

    /**
     * Routes each group by its type code: TOP_ICON fills the upper grid and CARD_ICON fills the
     * card grid. Groups with any other type are ignored, and if two groups share a type, the later
     * one overwrites the earlier. A null list leaves both grids unchanged.
     */
    @Override
    public void queryHomeIconSuccess(List<HomeIconListBean> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                HomeIconListBean arr = list.get(i);
                if (arr.getType() == TOP_ICON) {

                    mTopIconAdapter.setData(arr.getHomeIcons());
                    mTopIconAdapter.notifyDataSetChanged();
                } else if (arr.getType() == CARD_ICON) {
                    mCardIconAdapter.setData(arr.getHomeIcons());
                    mCardIconAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    /*所有卡*/
    IndexRightDialog mIndexRightDialog,mIndexRightDialog1;
    /**
     * The last card result actually drawn. initDuoduoKard compares against it with equals, so the
     * same result is neither redrawn nor written back to preferences.
     */
    AllCardResultBean mLastAllCardResultBean;

    /**
     * A null result, for example after a failed request, falls back to the JSON that
     * initDuoduoKard last cached in UserSpManager. If that cache is empty, the card strip keeps
     * whatever it already shows. Both paths stop the refresh spinner, so this callback is what
     * ends a pull-to-refresh.
     */
    @Override
    public void queryAllCard(AllCardResultBean resultBean) {
        if(resultBean !=null){
            initDuoduoKard(resultBean);
            mPresenter.moveViPView();
        }else {
            String  mycard = UserSpManager.getInstance(getMyContext()).getMyCard();
            if (!StringUtil.isNull(mycard)) {
                Gson gson = new Gson();
                AllCardResultBean  resultBean1 = gson.fromJson(mycard, AllCardResultBean.class);
                initDuoduoKard(resultBean1);
                mPresenter.moveViPView();
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Captures the card URL at the moment the card is drawn and opens it in the web route with the
     * web page title. An empty URL is still passed through.
     */
    class CardClickListener implements View.OnClickListener{
        String mUrl;
        public CardClickListener(String url){
            mUrl = url;
        }
        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/xf/page/jsbridgeweb").withBoolean("useWebTitle",true).withString("url", mUrl).navigation();

        }
    }
    /**
     * 设置所有卡
     */
    private void initDuoduoKard(AllCardResultBean resultBean){
        if(resultBean ==null){
            return;
        }
        // An equal result returns before the cache write and the view updates, so a repeated
        // refresh does no work.
        if(resultBean.equals(mLastAllCardResultBean)){

            return;
        }
        mLastAllCardResultBean = resultBean;
        // The JSON is cached before drawing, so queryAllCard can restore this state when a later
        // request returns null.
        UserSpManager.getInstance(getMyContext()).setMyCard(new Gson().toJson(resultBean));
        PrivateCardBean mCardBean = resultBean.getPrivateCard();
        PrivilegeInfo privilegeBean = resultBean.getPrivilegeCard();

        // -1 means no drawable was chosen. A privilege type outside 1 to 3 leaves imgSrc at -1, so
        // the old image stays but the click URL still changes.
        int imgSrc = -1;
        int level = -1;

        String url="";
        if(mCardBean !=null && mCardBean.getIsOpen()==1  ){//默认会员
            imgSrc = R.drawable.bg_private_card_full;
            url = mCardBean.getCardUrl();
            // 1：多多卡 2：多金卡 3：多钻卡
        } else {
            if(privilegeBean !=null && privilegeBean.getIsOpen()==1){
                url = privilegeBean.getCardUrl();
                switch (privilegeBean.getType()){
                    case 1:
                        imgSrc = R.drawable.bg_duoduoka_full;
                        level =  R.drawable.icon_duoduoka;
                        break;
                    case 2:
                        imgSrc = R.drawable.bg_duojinka_full;
                        level =  R.drawable.icon_duojinka;
                        break;
                    case 3:
                        imgSrc = R.drawable.bg_duozuanka_full;
                        level = R.drawable.icon_duozuanka;
                        break;
                }
            }else{//没开卡显示办卡
                imgSrc = R.drawable.bg_no_card_full;
                url = mCardBean != null ? mCardBean.getCardUrl() : "";
            }
        }


        if (imgSrc != -1) {
            img_vip.setImageDrawable(ResUtil.getDrawable(imgSrc));
        }
        // The card strip becomes visible on every new non-null result, even when no new image was
        // chosen.
        re_vip.setVisibility(View.VISIBLE);
        CardClickListener listener = new CardClickListener(url);
        img_vip.setOnClickListener(listener);

        // The level badge is computed again here, independent of the branch above, because that
        // branch sets level only when the private card is not open.
        if(privilegeBean !=null && privilegeBean.getIsOpen() ==1){
            img_my_level.setVisibility(View.VISIBLE);
            switch (privilegeBean.getType()){
                case 1:
                    level =  R.drawable.icon_duoduoka;
                    break;
                case 2:
                    level =  R.drawable.icon_duojinka;
                    break;
                case 3:
                    level = R.drawable.icon_duozuanka;
                    break;
            }
            if (level != -1) {
                img_my_level.setImageDrawable(ResUtil.getDrawable(level));
            }
        }else{
            img_my_level.setVisibility(View.GONE);
        }

    }
    /**
     * Runs on the main thread. A refresh request re-fetches user info. Any other event refreshes
     * the header from preferences and may open city selection. It also stamps lastTime, which
     * onRefresh uses to skip getMyInfo for the next 1000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoQueryEvent event) {
        if (event.iSonRefresh) {
            mPresenter.getMyInfo();
        } else {
            // City selection opens only if the major-city flag is set, the open-shop guide is not
            // running, the activity is alive and not finishing, and no earlier path has opened it
            // yet.
            if(  mPresenter.sp.getSpfNeedfillmajorcity()) {
                if (!GuideOpenShopActivity.startGuide) {
                    if (getActivity() != null && getActivity().isFinishing() == false) {
                        if (isFirsttoSelect) {
                            isFirsttoSelect = false;
                            ACT_SelectCityActivity.toHere(getActivity(), CODE_SELECT_CITY_FROM_INDEX_MAIN, TAGFROMEINDEXTMAIN);
                        }
                    }
                }
            }

            initUserInfo();
            if (getActivity() != null) {
                EsfHouseImpi.getInstance().getIEsfHouseAPI().initFddRent(getActivity());
            }
            lastTime = System.currentTimeMillis();
        }
    }

    /**
     * Starts at 0, so the first onRefresh always calls getMyInfo, since the difference is far
     * above 1000.
     */
    long lastTime ;

    /**
     * Covers the case where a guide is cancelled after registration: if the major city is still
     * unset, city selection opens once, with the same activity checks as above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuideCancelEvent event) {
        if(  mPresenter.sp.getSpfNeedfillmajorcity()) {
            if (event.isFromRegister()) {
                if (getActivity() != null && getActivity().isFinishing() == false) {
                    if (isFirsttoSelect) {
                        isFirsttoSelect = false;
                        ACT_SelectCityActivity.toHere(getActivity(), CODE_SELECT_CITY_FROM_INDEX_MAIN, TAGFROMEINDEXTMAIN);
                    }
                }
            }
        }
    }

    /**
     * The avatar, the name and the info area in both the header and the toolbar all open the same
     * profile screen.
     */
    @OnClick({R.id.toolbar_customer_logo, R.id.re_my_info_page, R.id.toolbar_tv_my_name})//点击个人信息
    void myInfoClicik() {
        EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoMyAct(getActivity());
    }

    @Override
    public int getViewById() {
        return R.layout.frament_index_main;
    }

    /**
     * Copies the stored city into the presenter before onRefresh, so the first queries use that
     * city. The refresh spinner is set on here and stays on until queryAllCard turns it off.
     * setView and setMyVipBg hand the card strip and its background to the custom refresh layout.
     */
    @Override
    public void initViewsValue() {
        super.initViewsValue();

        spManager = UserSpManager.getInstance(AppXfContext.get());
        mPresenter.cityId = spManager.getGlobalCityId();
        mPresenter.cityName = spManager.getGlobalCityName();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setView(re_vip);
        mSwipeRefreshLayout.setMyVipBg(img_my_vip_bg);

        onRefresh();
        initUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstIn) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoFddRobCustomerDialog(getActivity());
            isFirstIn = false;
        }
    }

    /**
     * Remembers the avatar URL last loaded, so an unchanged URL is not loaded again into both
     * image views.
     */
    String lastAvatarUrl;

    private void initUserInfo() {
//        用户信息
        String avatarUrl = spManager.getAvatarUrl();
        // Skips both an empty URL and the URL already shown. An empty URL leaves the previous
        // avatar in place.
        if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.equals(lastAvatarUrl)) {
            ImageUtils.displayImage(avatarUrl, toolbar_customer_logo, AppXfContext.getInstance().getIconOptions);
            ImageUtils.displayImage(avatarUrl, customer_logo, AppXfContext.getInstance().getIconOptions);
            lastAvatarUrl = avatarUrl;
        }
        String realName = spManager.getRealName();
        if (TextUtils.isEmpty(realName)) {
            realName = "还未设置名字";
        } else {
            // Names longer than six characters are cut, for example "ABCDEFGH" becomes
            // "ABCDEF...", and an empty name shows a placeholder instead.
            if (realName.length() > 6) {
                realName = realName.substring(0, 6) + "...";
            }
        }
        toolbar_tv_my_name.setText(realName);
        tv_my_name.setText(realName);
        // Clears any earlier listener first, because only the unbound-store state below sets one,
        // and it must not stay after the status changes.
        tv_my_xinyong.setOnClickListener(null);
        // Store status 1 shows score and credit with their titles. Status 0 shows an under-review
        // message. Any other value shows a bind-store link that opens registration.
        if (spManager.getStoreStatus() == 1) {
            tv_my_xinyong_title.setVisibility(View.VISIBLE);
            tv_my_jiefen_title.setVisibility(View.VISIBLE);
            tv_my_jiefen.setText(String.valueOf(spManager.getTotalScore()));
            tv_my_xinyong.setText(String.valueOf(spManager.getTotalCredit()));
        }

        else {
            if (spManager.getStoreStatus() == 0) {
                tv_my_xinyong_title.setVisibility(View.GONE);
                tv_my_jiefen_title.setVisibility(View.GONE);
                tv_my_xinyong.setText("门店审核中");
                tv_my_jiefen.setText("");
            } else {
                tv_my_xinyong_title.setVisibility(View.GONE);
                tv_my_jiefen_title.setVisibility(View.GONE);
                tv_my_xinyong.setText("去绑定门店>");
                tv_my_jiefen.setText("");
                tv_my_xinyong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.toHere(getMyContext(), 1, 2, "");
                    }
                });
            }
        }
    }

    /**
     * The toolbar search and the header search open the same screen with mode 3.
     */
    @OnClick({R.id.toolbar_search_layout})
    void OnToolbarSearchClick() {
        NewSearchHouseActivity.toHere(getActivity(), 3);
    }

    @OnClick({R.id.search_layout})
    void onSearchClick() {
        NewSearchHouseActivity.toHere(getActivity(), 3);
    }

    /**
     * Makes the status bar transparent at first, converts the scroll thresholds to pixels, and
     * ties the toolbar's look to the app bar offset before the grids are set up and the presenter
     * loads its preferences.
     */
    @Override
    public void initViews() {
        super.initViews();
        SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());

        initStatusBar(true);
        // 128 / 1.6 = 80dp. At a density of 2 that gives 160px, the offset at which alpha reaches
        // 255.
        mHeight = DensityUtil.dip2px(getActivity(), 128 / 1.6F);
        mTabHeight = DensityUtil.dip2px(getActivity(), 48);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh works only while the app bar is fully expanded (offset 0), so
                // dragging down in a partly collapsed bar scrolls it instead of refreshing.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
                // Kept for the next step: alpha = min(1, offset / mHeight) * 255. With mHeight
                // 160, an offset of -40 gives 63, and -130 gives 207.
                mScrollOffset = Math.abs(verticalOffset);
                //max:255
                int alpha = (int) (Math.min(1.0f, (float) mScrollOffset / mHeight) * 255);
                // Below 10 the toolbar hides, and above 200 it shows. Between the two its
                // visibility is left alone, so small scrolls around either edge do not make it
                // flicker.
                if (alpha < 10 && toolbar.getVisibility() == View.VISIBLE) {
                    toolbar.setVisibility(View.GONE);
                }
                // Past the threshold the status bar becomes opaque once, and it turns transparent
                // again once on the way back.
                if (alpha > 200) {//齐胸
                    if (toolbar.getVisibility() == View.GONE) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    if (isNoTrans) {
                        shrinkWind();
                        isNoTrans = false;
                        isTrans = true;
                    }
                } else {
                    if (isTrans) {
                        expandWind();
                        isNoTrans = true;
                        isTrans = false;
                    }
                }
            }
        });
        initRecyclerView();
        mPresenter.initSp();
    }

    private int mScrollOffset;

    /**
     * Both grids use four columns and the same adapter class, told apart by type code. The
     * adapters are created here, so queryHomeIconSuccess needs initViews to have run first.
     */
    private void initRecyclerView() {
        mTopIconAdapter = new MainTopIconAdapter(TOP_ICON);
        indexMainTopIconRV.setLayoutManager(new GridLayoutManager(getMyContext(), 4));
        indexMainTopIconRV.setAdapter(mTopIconAdapter);

        mCardIconAdapter = new MainTopIconAdapter(CARD_ICON);
        indexMainCardIconsRV.setLayoutManager(new GridLayoutManager(getMyContext(), 4));
        indexMainCardIconsRV.setAdapter(mCardIconAdapter);

        indexMainCardIconsRV.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keeps the card strip 50px below the bottom of the card-icon grid whenever that
                // grid's height changes, for example when icons arrive. The cast requires re_vip
                // to sit inside a FrameLayout.
                if(bottom!=oldBottom){//需要更新多多卡位置
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)re_vip.getLayoutParams();
                    layoutParams.topMargin =bottom+50;
                    re_vip.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void expandWind() {
        SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
    }

    private void shrinkWind() {
        SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());
    }


    /**
     * Rebuilds the tab list from scratch. Four or fewer categories share the width evenly, while
     * five or more lay out by content. Each tab is an IndexMsgFrament given its catId in a bundle.
     * A null result keeps the current tabs.
     */
    @Override
    public void queryCategoryResult(List<CategoryInfo> result) {
        if (result != null) {
            tabList.clear();
            if (result.size() <= 4){
                smartTabLayout.setDistributeEvenly(true);
            } else {
                smartTabLayout.setDistributeEvenly(false);
            }

            for (CategoryInfo categoryInfo : result) {
                Bundle bundle = new Bundle();
                bundle.putInt("catId", categoryInfo.getCatId());
                tabList.add(new FragmentPagerItem(categoryInfo.getCatName(), IndexMsgFrament.class, bundle));
            }
            initTabPage();
        }

    }

    /**
     * Returns the same list instance that queryCategoryResult fills, so initTabPage sees the
     * rebuilt tabs.
     */
    @Override
    protected ArrayList<? extends FragmentPagerItem> generateTabs() {
        return tabList;
    }

    @BindView(R.id.img_my_vip_bg)
    ImageView img_my_vip_bg;
    @BindView(R.id.re_vip)
    RelativeLayout re_vip;
    @BindView(R.id.re_my_info_page)
    RelativeLayout re_my_info_page;

    @Override
    public RelativeLayout getVipView() {
        return re_vip;
    }

    @Override
    public void onTurn() {
    }


    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/main/IndexMainFrament";

    /**
     * Routes a banner tap by priority: a redirectAction goes to jumpToEsf, a redirectUrl is opened
     * by URL, and otherwise a non-zero project id opens its detail page. All paths except the
     * first log an analytics event built from the banner id.
     */
    private void onBannerClick(final AdvertisementBannerEntity entity) {

        if (!TextUtils.isEmpty(entity.redirectAction)) {
            jumpToEsf(entity);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("?id=").append(entity.id);

            if (!TextUtils.isEmpty(entity.redirectUrl)) {

                // Logs only the part before the first "?", so the analytics value leaves out query
                // parameters.
                String[] billUrls = entity.redirectUrl.split("\\?");
                if (billUrls != null && billUrls.length > 0) {
                    EventLog.onEvent(getActivity(), "首页_轮播", "BANNER.URL", billUrls[0]);
                }
                StringBuilder linkUrl = new StringBuilder(entity.redirectUrl);
                try {
                    if (linkUrl.indexOf("?") != -1) {
                        linkUrl.append("&cityname=").append(URLEncoder.encode(UserSpManager.getInstance
                                (getActivity()).getGlobalCityName(), "utf-8"));
                    } else {
                        linkUrl.append("?cityname=").append(URLEncoder.encode(UserSpManager.getInstance
                                (getActivity()).getGlobalCityName(), "utf-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }
                Uri mUri = Uri.parse(linkUrl.toString());
                // A host starting with "redirect" becomes an Intent action after removing
                // "redirect||". Any failure to start it is only logged.
                if (mUri.getHost() != null && mUri.getHost().startsWith("redirect")) {
                    try {
                        Intent action = new Intent(mUri.getHost().replace("redirect||", ""));
                        startActivity(action);
                    } catch (Exception e) {
                        LogUtils.e(TAG, Log.getStackTraceString(e));
                        Log.e("Banner-link", e.toString());
                    }
                } else if (mUri.toString().startsWith("fdd-agent://esf/jjr_publish_information") ||
                        mUri.toString().startsWith("fdd-agent://esf/jjr_store_tab") ||
                        mUri.toString().startsWith("fdd-agent://esf/house_detail") ||
                        mUri.toString().startsWith("fdd-agent://esf/esf_info_stream") ||
                        mUri.toString().startsWith("fdd-agent://esf/jjr_information_flow_detail")) {
                    // These five prefixes open in the web view with the original redirectUrl, so
                    // they get no added city parameter. Other URLs with the custom scheme go to
                    // redirectApp with their encoded query, and every other URL opens in the web
                    // view with the city added.
                    Intent action = new Intent(getActivity(), JsBridgeWebViewActivity.class);
                    action.putExtra("url", entity.redirectUrl);
                    action.putExtra("title", entity.title);
                    startActivity(action);

                } else if ("fdd-agent".equals(mUri.getScheme())) {
                    EsfHouseImpi.getInstance().getIEsfHouseAPI().redirectApp(getActivity(), mUri.getEncodedQuery());
                } else {
                    Intent action = new Intent(getActivity(), JsBridgeWebViewActivity.class);
                    action.putExtra("url", linkUrl.toString());
                    action.putExtra("title", entity.title);
                    startActivity(action);
                }
            } else {
                // A project id of 0 means there is no target: nothing opens, but the event is
                // still logged with the banner id only.
                if (entity.redirectProjectId != 0) {
                    stringBuilder.append("&houseId=").append(entity.redirectProjectId);
                    NewPropertyDetailActivity.toHere(getActivity(), entity.redirectProjectId);
                }
            }
            // The logged text looks like "首页广告位?id=12&houseId=34" when a project id is present.
            FddEvent.onEvent("首页广告位" + stringBuilder.toString());
        }
    }

    /**
     * Logs analytics only for the four known actions. Navigation to toEsfPage happens for every
     * value, known or not.
     */
    private void jumpToEsf(final AdvertisementBannerEntity entity) {
        switch (entity.redirectAction) {
            case "to_esf_house_list":
                EventLog.onEvent(getActivity(), "广告位_二手房房源列表");
                break;
            case "to_esf_publish_house":
                EventLog.onEvent(getActivity(), "广告位_发布房源");
                break;
            case "to_esf_customer_list":
                EventLog.onEvent(getActivity(), "广告位_平台来客");
                break;
            case "to_esf_main":
                EventLog.onEvent(getActivity(), "广告位_二手房首页");
                break;
            default:
                break;
        }
        EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfPage(getActivity(), entity.redirectAction);
    }

    /**
     * Resets the carousel only when the image URLs changed. The first load (imgUrls empty) always
     * counts as a change, a different count counts, and for example old [a, b] against new [a, c]
     * differs at index 1. A null response or an empty banner list changes nothing.
     */
    @Override
    public void initBanner(AdvertisementBannerListRespone respone) {
        if (respone == null) {
            return;
        }
        final List<AdvertisementBannerEntity> banners = respone.banners;
        if (banners != null && banners.size() > 0) {
            // 只有图片地址有变化时才重新设置轮播
            boolean changed = false;
            try {
                if (imgUrls.size() > 0) {
                    if (imgUrls.size() != banners.size()) {
                        changed = true;
                    } else {
                        for (int i = 0; i < banners.size(); i++) {
                            if (!TextUtils.equals(imgUrls.get(i), banners.get(i).imageUrl)) {
                                changed = true;
                                break;
                            }
                        }
                    }
                } else {
                    changed = true;
                }
            } catch (Exception e) {
            }
            if (changed) {
                imgUrls.clear();
                for (AdvertisementBannerEntity entity : banners) {
                    imgUrls.add(entity.imageUrl);
                }
                // If the host activity is finishing, reStartApp is called, and the carousel is
                // still set up afterwards.
                if (getActivity().isFinishing()) {
                    reStartApp();
                }
                mBannerLayout.setImageLoader(new GlideLoader());
                mBannerLayout.setViewUrls(imgUrls);
                // The click listener captures this batch of banners, so a position always maps to
                // the entity whose image was shown.
                mBannerLayout.setOnItemClickListener(new BannerLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        onBannerClick(banners.get(position));
                    }
                });
            }
        }
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_add)
    ImageView toolbar_add;
    @BindView(R.id.toolbar_customer_logo)
    CircleImageView toolbar_customer_logo;

    @BindView(R.id.toolbar_tv_my_name)
    TextView toolbar_tv_my_name;
    @BindView(R.id.toolbar__my_level)
    ImageView toolbar__my_level;
    @BindView(R.id.re_toolbar_my)
    RelativeLayout re_toolbar_my;

    @BindView(R.id.img_add_view)
    ImageView img_add_view;
    @BindView(R.id.banner)
    BannerLayout mBannerLayout;
    @BindView(R.id.swipe_refresh_layout)
    MySwiperefreshlayout mSwipeRefreshLayout;
    private PullScrollView mScrollView;

    /**
     * Dispatches by view id to add a second-hand house, add a rental, add a customer, or report a
     * customer. Reporting needs a bound store, and without one it falls to
     * showApplyCooperationDialog.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_esf_add) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfEnterHouse(getActivity());

        } else if (v.getId() == R.id.tv_zf_add) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEnterRentHouse(getActivity());

        } else if (v.getId() == R.id.tv_customer_add) {
            EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoAddCustomer(getActivity());
        } else if (v.getId() == R.id.tv_guide_add) {
            if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                showApplyCooperationDialog();

            } else {
                EventLog.onEvent(getMyContext(), "首页_报备客户");
                FddEvent.onEvent("首页_报备客户");
                ACT_ReportCustomerNew.toHere(getActivity(), null);
            }
        }
    }

    /**
     * Store status 0 (under review) only shows a toast. Any other unbound state offers a dialog
     * whose positive button opens store binding; the colors are ARGB values.
     */
    private void showApplyCooperationDialog() {

        if (UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0) {
            Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT).show();

        }
        else {
            AlertDialogFragment alertDialogFragment=new AlertDialogFragment.Builder(getActivity())
                    .setMessage("您还未绑定门店\n需绑定门店才能报备")
                    .setButtonTxtSize(18)
                    .setPositiveButton("绑定门店", 0xFFDF4919, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                        }
                    }).setNegativeButton("下次再说", 0xFF808080, null)
                    .setCancelable(true)
                    .create();
            alertDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Fires the icon, banner and card queries every time. Categories are fetched only while no
     * tabs exist; after that an IndexMsgEvent is posted instead. getMyInfo is skipped if the
     * user-info event stamped lastTime within the last 1000 ms.
     */
    @Override
    public void onRefresh() {
        mPresenter.queryHomeIcon();
        mPresenter.getBannerInfo();
        mPresenter.queryAllCard();

        if (tabList.size() == 0) {
            mPresenter.queryCategory();
        } else {
            EventHelper.postEvent(new IndexMsgEvent());
        }
        if (System.currentTimeMillis() - lastTime > 1000) {
            mPresenter.getMyInfo();
        }
    }

    /**
     * Holds the guide currently shown, so userShow can dismiss it before showing a new one.
     */
    EasyGuide easyGuide;

    /**
     * Shows a full-screen guide overlay for the given step. When it is dismissed, the index-guide
     * flag for that step is set to false in app preferences.
     */
    public void userShow(final int index) {
        if (easyGuide != null) {
            if (easyGuide.isShowing()) {
                easyGuide.dismiss();
            }
        }
        View view = createTipsView(index);
        easyGuide = new EasyGuide.Builder(getActivity())
                .addView(view, 0, 0, new RelativeLayout.LayoutParams(RelativeLayout
                        .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .build();

        easyGuide.setOnStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                AppSpManager.getInstance(getMyContext()).setIsIndexGuide(index, false);
            }

            @Override
            public void onHeightlightViewClick(View view) {

            }
        });
        easyGuide.show();
    }

    /**
     * The overlay walks through steps using the image view's tag: taps move 1 to 2 to 3, and a tap
     * at 3 dismisses the guide and switches the main activity to tab 2. A starting index outside 1
     * to 3 makes taps do nothing.
     */
    private View createTipsView(final int index) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.index_tips_view1, null);
        if (getActivity() == null) {
            return view;
        }

        final ImageView ivMasking = view.findViewById(R.id.iv_masking);

        showMasking(index, ivMasking);
        ivMasking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ((int) ivMasking.getTag() == 1) {
                    showMasking(2, ivMasking);
                } else if ((int) ivMasking.getTag() == 2) {
                    showMasking(3, ivMasking);
                } else if ((int) ivMasking.getTag() == 3) {
                    if (easyGuide != null && easyGuide.isShowing()) {
                        easyGuide.dismiss();
                    }
                    if (getActivity() != null) {
                        if (getActivity() instanceof MainTabActivityCore) {
                            MainTabActivityCore.FragmentTabAdapter adapter = ((MainTabActivityCore) getActivity()).mTabAdapter;
                            if (adapter != null) {
                                adapter.changeTab(2);
                            }
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Only records the step in the view's tag, which the click handler in createTipsView reads
     * back.
     */
    private void showMasking(int index, ImageView imageView) {
        imageView.setTag(index);
    }

    /**
     * Lets the host reset the flag, so the next onResume opens the customer dialog again.
     */
    public void setFirstIn(boolean mIsFirstin) {
        isFirstIn = mIsFirstin;
    }

    /**
     * Has no thread mode set, so event-bus delivers it on the posting thread. It applies the same
     * avatar check and six-character name cut as initUserInfo, but without the empty-name
     * placeholder.
     */
    @Subscribe
    public void onEvent(GuideAgentInputInfoSuccessEvent event) {
        if (event.isSuccess()) {
            String avatarUrl = spManager.getAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.equals(lastAvatarUrl)) {
                ImageUtils.displayImage(avatarUrl, toolbar_customer_logo, AppXfContext.getInstance().getIconOptions);
                ImageUtils.displayImage(avatarUrl, customer_logo, AppXfContext.getInstance().getIconOptions);
                lastAvatarUrl = avatarUrl;
            }
            String realName = spManager.getRealName();
            if (realName.length() > 6) {
                realName = realName.substring(0, 6) + "...";
            }
            toolbar_tv_my_name.setText(realName);
            tv_my_name.setText(realName);
        }
    }

    @Override
    protected boolean isEventBusEnable() {
        return true;
    }

    /**
     * Type codes compared with HomeIconListBean.getType in queryHomeIconSuccess and handed to each
     * grid's adapter.
     */
    public static final int TOP_ICON = 1;
    public static final int CARD_ICON = 2;
    /**
     * Request code and source tag passed to the city selection screen when this fragment opens it.
     */
    public static final int CODE_SELECT_CITY_FROM_INDEX_MAIN = 0x1500;
    public static final String TAGFROMEINDEXTMAIN = "IndexMainFrament";
    private MainTopIconAdapter mTopIconAdapter;
    private MainTopIconAdapter mCardIconAdapter;
    private final static String TAG = IndexMainFrament.class.getSimpleName();
    /**
     * Image URLs currently in the carousel, in order. initBanner compares new banners against this
     * list and refills it on any change.
     */
    List<String> imgUrls = new ArrayList<>();

}
