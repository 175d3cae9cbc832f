/*
 * Shows a rental-listing summary page: a RecyclerView with one header layout and no footers, fed
 * by KddPresenter through the IKddContract.View callbacks. toLoad shows the spinner and asks the
 * presenter for rent statistics. agentEsfOrRentHoldStaticResult then fills the header, while
 * agentHoldPropertyReslut and notifyDataSetChanged fill the property rows. The show* helpers
 * switch between the loading, failure, empty and list views, and the loading image spins while a
 * request is pending. After the first resume, each later onResume calls onRefresh.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
import com.prinonia.agent.xf.ui.kdd.adapter.KddRentHouseAdapter;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.util.ArrayList;
import java.util.List;

public class KddRentHousePageFragment extends
        BaseRecyclerWithHeaderAndFooterFragment<KddPresenter, KddModel, KddRentHouseAdapter, HoldPropertyEntity, EsfOrRentKDDStaticEntity>
        implements OnContentItemClickListener,
        IKddContract.View {
    public static final int HEADER_REQUEST = 0;
    public static final int PROPERTY_REQUEST = 1;
    /**
     * Both lists are cleared before they are filled, so repeated calls to addHeaderViewIds and
     * addFooterViewIds return one header id and no footer ids instead of growing.
     */
    List<Integer> headerIds = new ArrayList<>();
    List<Integer> footerIds = new ArrayList<>();
    /**
     * Holds at most one header entity, because it is cleared before each add;
     * agentHoldPropertyReslut passes it again so the header is redrawn with the last value
     * received.
     */
    List<EsfOrRentKDDStaticEntity> headerDatas = new ArrayList<>();
    /**
     * Backing list for the property rows; a non-null result replaces its contents and it is then
     * handed to notifyDataSetChanged.
     */
    List<HoldPropertyEntity> propertyEntities = new ArrayList<>();
    /**
     * Optional in the layout, so it may be null after binding; each show* helper returns without
     * changing anything while this or loadFailed is null.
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
     * True until the first onResume ends. For example, the first resume skips onRefresh and sets
     * this false; the second resume, after returning from another screen, calls onRefresh.
     */
    private boolean isFirstIn = true;
    private boolean isUserVisiable;

    @Override
    public List<Integer> addHeaderViewIds() {
        headerIds.clear();
        headerIds.add(R.layout.rent_kdd_header_layout);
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
        // getActivity() must be non-null here, since its window is read directly.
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
        if (!isFirstIn) {
            onRefresh();
        }
        isFirstIn = false;
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisiable) {
        super.setUserVisibleHint(isUserVisiable);
        // Only records the flag, which is read back through isUserVisiable(); no load is started
        // or stopped here.
        this.isUserVisiable = isUserVisiable;

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.kdd_second_page_fragment;
    }

    @Override
    protected KddRentHouseAdapter constructListAdapter() {
        // Assigned to mAdapter as well as returned, so the later callbacks that use mAdapter see
        // this instance; content clicks come back to this fragment.
        mAdapter = new KddRentHouseAdapter(getActivity());
        mAdapter.setOnContentItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void toLoad(int pageIndex, int loadType) {
        // Stored for notifyDataSetChanged, which replaces the rows when this equals
        // loadType_refresh and appends them otherwise.
        this.loadType = loadType;
        showLoadingLayout();
        mPresenter.getEsfOrRentHoldStatic(TYPE_RENT);

    }

    private void showLoadEmptyLayout() {
        if (loading == null || loadFailed == null) {
            return;
        }
        // Unlike the loading and failure states, the empty state leaves the RecyclerView visible,
        // so the header stays on screen beside the empty view.
        recyclerView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.VISIBLE);
        closeLoadingAnim();
    }

    private void showLoadingLayout() {
        if (loading == null || loadFailed == null) {
            return;
        }
        // Hides the list; showContent or showPageLoadFailed must follow to restore a visible state
        // and hide the spinner.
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

        // The reload listener is attached again each time the failure page is shown; a click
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
            // pbLoading is bound as a plain View but must be an ImageView in the layout, or this
            // cast throws ClassCastException.
            ImageView pbImage = (ImageView) pbLoading;
            // The frame animation is stopped only when the drawable is an AnimationDrawable; the
            // view is hidden in both cases.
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
            // The spinner is a fixed image with a rotate view animation loaded from resources,
            // started each time loading is shown.
            pbImage.setImageResource(R.drawable.loadingbg2);
            Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.rotate_loading);
            pbImage.startAnimation(animation);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        // Because this returns false, the footer-state branch in notifyDataSetChanged is skipped.
        return false;
    }

    @Override
    public void onContentItemClick(int position) {

    }

    @Override
    public void agentHoldPropertyReslut(List<HoldPropertyEntity> result) {
        // showContent runs first whatever the result, so the loading or failure view gives way to
        // the list.
        showContent();
        if (result != null) {
            // A null result keeps the previous rows; a non-null empty list clears them.
            propertyEntities.clear();
            if (result != null && result.size() > 0) {
                propertyEntities.addAll(result);
            }
        }
        // Turns on the adapter's empty view when no rows remain, for example after an empty
        // result.
        if (propertyEntities == null || propertyEntities.size() == 0) {
            mAdapter.setNeedShowEmptyView(true);
        }
        // The header is pushed again before the rows so both are current when the adapter redraws.
        notifyHeaderDataSetChanged(headerDatas);
        notifyDataSetChanged(propertyEntities);
    }

    @Override
    public void agentHoldStaticReslut(MyHoldStaticInfoEntity result) {

    }

    @Override
    public void agentEsfOrRentHoldStaticResult(EsfOrRentKDDStaticEntity result) {
        // A null result still switches to the content view but leaves headerDatas and the header
        // unchanged.
        showContent();
        if (result != null) {
            headerDatas.clear();
            if (result != null) {
                headerDatas.add(result);
            } else {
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
    public void notifyDataSetChanged(List<HoldPropertyEntity> list) {
        // Returns early if the base views are not bound, so a result that arrives late changes
        // nothing.
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }

        // A list shorter than one page ends paging. For example, with a page size of 20, a list of
        // 5 sets canLoadMore to false; a null list does too.
        if (list == null || list.size() < getPageSize()) {
            canLoadMore = false;
        }
        // On refresh the pull spinner is stopped and the adapter's rows are replaced; any other
        // loadType appends.
        if (loadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.setList(list);
        } else {
            mAdapter.addList(list);
        }

        // When the adapter has no rows, its last footer, if any, is removed.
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

    /**
     * Returns the flag last set by setUserVisibleHint or setUserVisiable.
     */
    public boolean isUserVisiable() {
        return isUserVisiable;
    }

    public void setUserVisiable(boolean userVisiable) {
        isUserVisiable = userVisiable;
    }
}
