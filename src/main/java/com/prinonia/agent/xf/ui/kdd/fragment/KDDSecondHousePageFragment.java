/*
 * Shows the second-hand-house page of the feature: a header of summary figures above a list of
 * held properties, with loading, failed and empty states drawn over it. A load starts in toLoad,
 * which records the load type, shows the loading layout and asks the presenter for the summary
 * with TYPE_ESF. The presenter answers through agentEsfOrRentHoldStaticResult,
 * agentHoldPropertyReslut or loadFailed, and each of these chooses the visible layout before the
 * data goes to the adapter. headerDatas and propertyEntities keep the last results between
 * callbacks, so a property result can send the stored header data again.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.logic.kdd.IKddContract;
import com.prinonia.agent.xf.logic.kdd.KddModel;
import com.prinonia.agent.xf.logic.kdd.KddPresenter;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerWithHeaderAndFooterFragment;
import com.prinonia.agent.xf.ui.base.recyclerview.OnContentItemClickListener;
import com.prinonia.agent.xf.ui.kdd.adapter.KDDSecondHouseAdapter;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.util.ArrayList;
import java.util.List;

/***
 * 客多多二手房
 */

public class KDDSecondHousePageFragment extends BaseRecyclerWithHeaderAndFooterFragment<KddPresenter, KddModel,
        KDDSecondHouseAdapter, HoldPropertyEntity, EsfOrRentKDDStaticEntity> implements
        OnContentItemClickListener, IKddContract.View {

    public static final int HEADER_REQUEST = 0;
    public static final int PROPERTY_REQUEST = 1;

    /**
     * Optional binding: it stays null when the layout has no rooftop_view, and SystemStatusManager
     * then gets null.
     */
    @Nullable
    @BindView(R.id.rooftop_view)
    View roofView;

    /**
     * Reused list. It is cleared before filling so that calling addHeaderViewIds more than once
     * does not repeat the header layout.
     */
    List<Integer> headerIds = new ArrayList<>();

    List<Integer> footerIds = new ArrayList<>();

    List<EsfOrRentKDDStaticEntity> headerDatas = new ArrayList<>();
    List<HoldPropertyEntity> propertyEntities = new ArrayList<>();

    /**
     * Only the first onResume after creation sees true, and that call skips the refresh.
     */
    private boolean isFirstIn = true;

    @Override
    public List<Integer> addHeaderViewIds() {
        // The single header layout goes at index 0. The adapter receives header data through
        // notifyHeaderDataSetChanged.
        headerIds.clear();
        headerIds.add(R.layout.second_kdd_header_layout);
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
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // The top view is sized for the status bar, and the bar is then made non-transparent on
        // the host activity's window.
        SystemStatusManager.handleSystemStatus(getActivity(), roofView);
        SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());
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
        // The first resume is skipped. Every later resume, such as returning from another screen,
        // reloads through onRefresh.
        if(!isFirstIn) {
            onRefresh();
        }
        isFirstIn = false;
    }

    /**
     * Written both by the system visibility hint and by the parent pager through setUserVisiable.
     * Nothing inside this class reads it except the getter.
     */
    private boolean isUserVisiable;

    @Override
    public void setUserVisibleHint(boolean isUserVisiable) {
        super.setUserVisibleHint(isUserVisiable);
        this.isUserVisiable = isUserVisiable;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.kdd_second_page_fragment;
    }

    @Override
    protected KDDSecondHouseAdapter constructListAdapter() {
        mAdapter = new KDDSecondHouseAdapter(getActivity());
        mAdapter.setOnContentItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    protected void toLoad(final int pageIndex, int loadType) {
        // Stored so that notifyDataSetChanged can decide whether to replace the list or append to
        // it.
        this.loadType = loadType;
        showLoadingLayout();
        // Only the summary request starts here. Its result arrives in
        // agentEsfOrRentHoldStaticResult.
        mPresenter.getEsfOrRentHoldStatic(TYPE_ESF);

    }

    /**
     * Optional binding. Every show* method returns early when this or loadFailed is null, so
     * visibility is left untouched in that case.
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

    /**
     * Unlike the failed state, the list stays visible next to loadEmpty.
     */
    private void showLoadEmptyLayout() {
        if(loading == null || loadFailed == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.VISIBLE);
        closeLoadingAnim();
    }

    private void showLoadingLayout() {
        if(loading == null || loadFailed == null) {
            return;
        }
        // The list is hidden while loading, so only the spinner shows.
        recyclerView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        startLoadingAnim();
    }

    private void showContent() {
        if(loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
    }

    private void showPageLoadFailed() {
        if(loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.VISIBLE);
        loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
        // The reload listener is set again each time the failed state is shown. A tap returns to
        // the loading layout and calls onRefresh.
        initViewLoadFailed();
    }

    private void initViewLoadFailed() {
        if(loadFailed == null) {
            return;
        }
        View btnReLoad = loadFailed.findViewById(R.id.btnReLoad);
        if(btnReLoad != null) {
            btnReLoad.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    showLoadingLayout();
                    onRefresh();
                }
            });
        }

    }

    /**
     * pbLoading must be an ImageView, or the cast throws ClassCastException. Only an
     * AnimationDrawable is stopped here, and the view is then hidden.
     */
    private void closeLoadingAnim() {
        if(pbLoading != null) {
            ImageView loadingPic = (ImageView) pbLoading;
            Drawable drawable = loadingPic.getDrawable();
            if(drawable instanceof AnimationDrawable) {
                ((AnimationDrawable)drawable).stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }

    private void startLoadingAnim() {
        if(pbLoading != null) {
            pbLoading.requestFocus();
            ImageView loadingPic = (ImageView) pbLoading;
            // The image is reset on every start, and a rotate animation from resources is then run
            // on the view.
            loadingPic.setImageResource(R.drawable.loadingbg2);
            Animation rotateLoading = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
            loadingPic.startAnimation(rotateLoading);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyDataSetChanged(List<HoldPropertyEntity> items) {
        // Returns early when the views are not bound, for example after the view is destroyed.
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }
        // A short page ends paging. If getPageSize() returns 20 and 7 items arrive, canLoadMore
        // becomes false. A null list ends it as well.
        if(items == null || items.size() < getPageSize()) {
            canLoadMore = false;
        }
        // A refresh stops the swipe spinner and replaces the list. Any other load type appends.
        if (loadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(items);
        } else {
            mAdapter.addList(items);
        }
        // When the list is empty, the last footer is removed, if there is one.
        if(mAdapter.getList() != null && mAdapter.getList().size() == 0 && mAdapter.getFootersCount()!=0){
            mAdapter.removeFooterView(mAdapter.getFootersCount()-1);
        }
        if(!canLoadMore && isNeedLoadingFooter()) {
            notifyFooterState(2);
        }
        mAdapter.notifyDataSetChangedDelay();
    }

    @Override
    public void agentHoldStaticReslut(MyHoldStaticInfoEntity entity) {

    }

    @Override
    public void agentHoldPropertyReslut(List<HoldPropertyEntity> holdPropertyEntities) {
        showContent();
        // A null result keeps the previous list. An empty result clears it.
        if(holdPropertyEntities != null) {
            propertyEntities.clear();
            if (holdPropertyEntities != null && holdPropertyEntities.size() > 0) {
                propertyEntities.addAll(holdPropertyEntities);
            }
        }
        // With no properties, the adapter is told to show its empty view.
        if(propertyEntities == null || propertyEntities.size() == 0) {
            mAdapter.setNeedShowEmptyView(true);
        }
        // Header data is sent again before the list, so both parts reach the adapter together.
        notifyHeaderDataSetChanged(headerDatas);
        notifyDataSetChanged(propertyEntities);
    }

    @Override
    public void agentEsfOrRentHoldStaticResult(EsfOrRentKDDStaticEntity entity) {
        // The content layout is shown even for a null entity. A null entity leaves the stored
        // header data and the adapter unchanged.
        showContent();
        if(entity != null) {
            headerDatas.clear();
            if(entity != null) {
                headerDatas.add(entity);
            }else {
                headerDatas.add(new EsfOrRentKDDStaticEntity());
            }
            notifyHeaderDataSetChanged(headerDatas);
        }
    }

    @Override
    public void loadFailed() {
        showPageLoadFailed();
    }

    @Override
    public void onContentItemClick(int position) {

    }

    public boolean isUserVisiable() {
        return isUserVisiable;
    }

    public void setUserVisiable(boolean userVisiable) {
        isUserVisiable = userVisiable;
    }

}
