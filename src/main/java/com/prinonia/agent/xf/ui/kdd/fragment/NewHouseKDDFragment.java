/*
 * Shows the new-house hold page: a title bar, a RecyclerView with one header layout and no
 * footers, a submit bar with a remaining-slot count, and loading, failure and empty overlays. Each
 * load asks KddPresenter for the hold statistics and the held properties. agentHoldStaticReslut
 * fills headerDatas and agentHoldPropertyReslut fills propertyEntities, and both push the header
 * again. The header override reads the first statistics entry to decide whether the submit bar
 * shows or the empty layout covers the content. Header, row, footer and button clicks log events
 * or open other screens.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.logic.kdd.IKddContract;
import com.prinonia.agent.xf.logic.kdd.KddModel;
import com.prinonia.agent.xf.logic.kdd.KddPresenter;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerWithHeaderAndFooterFragment;
import com.prinonia.agent.xf.ui.base.recyclerview.OnContentItemClickListener;
import com.prinonia.agent.xf.ui.base.recyclerview.OnFooterItemClickListener;
import com.prinonia.agent.xf.ui.base.recyclerview.OnHeaderItemClickListener;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.kdd.adapter.NewHouseKDDAdapter;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.util.ArrayList;
import java.util.List;

public class NewHouseKDDFragment extends
        BaseRecyclerWithHeaderAndFooterFragment<KddPresenter, KddModel, NewHouseKDDAdapter, HoldPropertyEntity, MyHoldStaticInfoEntity>
        implements OnHeaderItemClickListener, OnContentItemClickListener, OnFooterItemClickListener, View.OnClickListener, IKddContract.View {

    public static final int HEADER_REQUEST = 0;
    public static final int PROPERTY_REQUEST = 1;
    /**
     * Cleared before each fill, so addHeaderViewIds returns one layout id and addFooterViewIds
     * none, however often they are called.
     */
    List<Integer> headerIds = new ArrayList<>();
    List<Integer> footerIds = new ArrayList<>();


    /**
     * Shown only when the first statistics entry has leadPortTotal above zero; a click opens the
     * house list.
     */
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    @BindView(R.id.tv_see_all_hold)
    TextView tv_see_all_hold;
    /**
     * Hidden in initViewValue and shown only by notifyHeaderDataSetChanged when leadPortTotal is
     * positive.
     */
    @BindView(R.id.btn_remain_num)
    TextView btn_remain_num;

    /**
     * Holds at most one statistics entity, which notifyHeaderDataSetChanged reads at index 0.
     */
    List<MyHoldStaticInfoEntity> headerDatas = new ArrayList<>();
    List<HoldPropertyEntity> propertyEntities = new ArrayList<>();
    /**
     * Optional in the layout; the show* helpers do nothing while this or loadFailed is null.
     */
    @Nullable
    @BindView(R.id.loading)
    FrameLayout loading;
    @BindView(R.id.pbLoading)
    View pbLoading;
    @BindView(R.id.loadFailed)
    View loadFailed;
    @BindView(R.id.loadEmpty)
    View loadEmpty;
    @Nullable
    @BindView(R.id.rooftop_view)
    View roofView;
    /**
     * Lets onResume skip onRefresh on the first resume and call it on each later one.
     */
    private boolean isFirstIn = true;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.right)
    TextView right;

    @Override
    public List<Integer> addHeaderViewIds() {
        headerIds.clear();
        headerIds.add(R.layout.new_house_kdd_header_layout);
        return headerIds;
    }

    @Override
    public List<Integer> addFooterViewIds() {
        footerIds.clear();
        return footerIds;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The title and right-hand label are fixed strings; setTextSize(14) is in scaled pixels.
        tvTitle.setText("新房客多多");
        rl_left.setVisibility(View.VISIBLE);
        right.setText("驻守规则");
        right.setTextSize(14);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        SystemStatusManager.handleSystemStatus(getActivity(), roofView);
        SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());
        // The remaining-count badge stays hidden until statistics arrive; both click targets are
        // routed to onClick.
        btn_remain_num.setVisibility(View.GONE);
        ll_submit.setOnClickListener(this);
        tv_see_all_hold.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        addHeaders();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstIn) {
            onRefresh();
        }
        isFirstIn = false;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.new_house_kdd_fragment;
    }

    @Override
    protected NewHouseKDDAdapter constructListAdapter() {
        // This fragment receives content, header and footer clicks from the adapter; mAdapter is
        // set here so the click handlers can read its rows.
        mAdapter = new NewHouseKDDAdapter(getActivity());
        mAdapter.setOnContentItemClickListener(this);

        mAdapter.setOnHeaderItemClickListener(this);

        mAdapter.setOnFooterItemClickListener(this);

        return mAdapter;
    }

    @Override
    protected void toLoad(int pageIndex, int loadType) {
        // Two requests are sent one after the other; each result callback calls showContent, so
        // the spinner is hidden by whichever result is handled first.
        this.loadType = loadType;
        showLoadingLayout();
        mPresenter.getAgentHoldStatic();
        mPresenter.getAgentHoldProperty();

    }

    @Override
    public void onHeaderItemClick(int itemPosition) {
        // Every header click, whatever itemPosition is, logs the rules event to both analytics
        // calls; a null or empty rule URL skips only the web-view navigation, not the logging.
        EventLog.onEvent(getActivity(),"新房客多多_驻守规则");
        FddEvent.onEvent("新房客多多_驻守规则");
        String Url = UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoRuleUrl();
        if (!TextUtils.isEmpty(Url)){
            JsBridgeWebViewActivity.toHere(getActivity(), Url, "新房客多多", true);
        }

    }

    @Override
    public void onContentItemClick(int position) {
        // position is used directly as an index into the adapter's rows, so it must count content
        // rows only; the row's houseId is passed along with the constant 1.
        NewPropertyDetailActivity.toHere(mContext, mAdapter.getList().get(position).houseId, 1);
    }

    @Override
    public void onFooterItemClick(int position) {
        // Any footer click opens the house list with the stored getKeDuoDuoOPen value, the same
        // target as both buttons in onClick.
        NewHouseListActivity.toHereFromKDD(mContext, UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoOPen());
    }

    /**
     * 展示空白界面
     */
    private void showLoadEmptyLayout() {
        if (loading == null || loadFailed == null) {
            return;
        }
        // The RecyclerView stays visible together with the empty view, so the header remains on
        // screen.
        recyclerView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.VISIBLE);
        closeLoadingAnim();
    }

    /**
     * 展示加载动画
     */
    private void showLoadingLayout() {
        if (loading == null || loadFailed == null) {
            return;
        }
        // Must be followed by showContent or showPageLoadFailed, which hide the loading view and
        // stop the spinner.
        recyclerView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        startLoadingAnim();
    }

    private void showContent() {
        if (loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
    }

    private void showPageLoadFailed() {
        if (loading == null || loadFailed == null) {
            return;
        }

        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.VISIBLE);
        loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();

        // The reload button's listener is replaced each time the failure page is shown; a click
        // restarts the spinner and calls onRefresh.
        initViewLoadFailed();
    }

    private void initViewLoadFailed() {
        if (loadFailed == null) {
            return;
        }

        View btnReLoad = loadFailed.findViewById(R.id.btnReLoad);
        if (btnReLoad != null) {
            btnReLoad.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    showLoadingLayout();
                    onRefresh();
                }
            });
        }
    }

    private void closeLoadingAnim() {
        if (pbLoading != null) {
            // The cast assumes pbLoading is an ImageView in the layout; any other view type throws
            // ClassCastException.
            ImageView pbImage = (ImageView) pbLoading;
            if (pbImage.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) pbImage.getDrawable()).stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }

    private void startLoadingAnim() {
        if (pbLoading != null) {
            pbLoading.requestFocus();
            ImageView pbImage = (ImageView) pbLoading;
            // The spinner is a fixed image with a rotate view animation loaded from resources.
            pbImage.setImageResource(R.drawable.loadingbg2);
            Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.rotate_loading);
            pbImage.startAnimation(animation);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        // Because this returns false, the footer-state update in notifyDataSetChanged is skipped.
        return false;
    }


    @Override
    public void notifyDataSetChanged(List<HoldPropertyEntity> list) {
        // Returns early if the base views are not bound, so a result that arrives late changes
        // nothing.
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }

        // A null list, or one shorter than getPageSize(), ends paging. For example, with a page
        // size of 20, a list of 12 rows sets canLoadMore to false.
        if (list == null || list.size() < getPageSize()) {
            canLoadMore = false;
        }
        // Refresh stops the pull spinner and replaces the rows; other load types append.
        if (loadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(list);
        } else {
            mAdapter.addList(list);
        }

        // With no rows left, the adapter's last footer, if any, is removed.
        if (mAdapter.getList() != null && mAdapter.getList().size() == 0) {
            if (mAdapter.getFootersCount() != 0) {
                mAdapter.removeFooterView(mAdapter.getFootersCount() - 1);
            }
        }
        if (!canLoadMore && isNeedLoadingFooter()) {
            notifyFooterState(2);
        }

        mAdapter.notifyDataSetChangedDelay();
    }

    @Override
    public void notifyHeaderDataSetChanged(List<MyHoldStaticInfoEntity> list) {
        // The base header update runs first; the branches below only adjust the submit bar, the
        // badge and the overlays.
        super.notifyHeaderDataSetChanged(list);
        if (list != null && list.size() > 0) {
            // Example: leadPortTotal 5 with leadPortUsed 3 shows 2 remaining; leadPortUsed 7 gives
            // -2, which is clamped to 0. A total of 0, or an empty list, hides the submit bar and
            // shows the empty layout.
            if (list.get(0).leadPortTotal > 0) {
                ll_submit.setVisibility(View.VISIBLE);
                btn_remain_num.setVisibility(View.VISIBLE);
                int num = list.get(0).leadPortTotal - list.get(0).leadPortUsed;
                if (num <= 0) {
                    num = 0;
                }
                btn_remain_num.setText("剩余" + num + "个驻守位");
            } else {
                ll_submit.setVisibility(View.GONE);
                // Both result callbacks call showContent before they reach this point, so the
                // empty layout replaces the content whenever there is no hold capacity.
                showLoadEmptyLayout();

            }
        } else {
            ll_submit.setVisibility(View.GONE);
            showLoadEmptyLayout();
        }
    }

    @Override
    public void agentHoldPropertyReslut(List<HoldPropertyEntity> result) {
        showContent();
        if (result != null) {
            propertyEntities.clear();
            if (result != null && result.size() > 0) {
                propertyEntities.addAll(result);
            }
        }
        // Only turns the adapter's empty view on; a result with rows leaves the flag as it was.
        if (propertyEntities == null || propertyEntities.size() == 0) {
            mAdapter.setNeedShowEmptyView(true);
        }
        // If the properties arrive before the statistics, headerDatas is still empty here, so the
        // empty layout shows until agentHoldStaticReslut supplies a positive total.
        notifyHeaderDataSetChanged(headerDatas);
        notifyDataSetChanged(propertyEntities);
    }

    @Override
    public void agentHoldStaticReslut(MyHoldStaticInfoEntity result) {
        // A null result leads to the failure page; this is the only call to showPageLoadFailed in
        // this fragment. A non-null result replaces the single header entity.
        showContent();
        if (result != null) {
            headerDatas.clear();
            if (result != null) {
                headerDatas.add(result);
            } else {
                headerDatas.add(new MyHoldStaticInfoEntity());
            }
            notifyHeaderDataSetChanged(headerDatas);
        } else {
            showPageLoadFailed();
        }
    }

    @Override
    public void onClick(View v) {
        // Both ids open the same list page with the stored getKeDuoDuoOPen value; ll_submit passes
        // mContext and tv_see_all_hold passes the activity.
        switch (v.getId()) {
            case R.id.ll_submit:
                NewHouseListActivity.toHereFromKDD(mContext, UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoOPen());
                break;
            case R.id.tv_see_all_hold:
                NewHouseListActivity.toHereFromKDD(getActivity(), UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoOPen());
                break;
        }
    }

    /**
     * Presenter failures are ignored here; in this fragment the failure page comes only from a
     * null statistics result.
     */
    @Override
    public void loadFailed() {

    }

    /**
     * This page does not use the rent or resale statistics.
     */
    @Override
    public void agentEsfOrRentHoldStaticResult(EsfOrRentKDDStaticEntity result) {

    }
}
