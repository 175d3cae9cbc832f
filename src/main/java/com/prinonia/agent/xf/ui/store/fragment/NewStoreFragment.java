/*
 * Shows an agent's store as a recycler list with one header, switching between two property lists
 * (type 1 and type 2) that are paged on their own. toLoad sends requests through the presenter:
 * when both page counters are zero (first load or refresh) it asks for both lists and the header
 * info, otherwise only the next page of the selected tab. loadSuccess appends each page to its own
 * list, bumps that list's counter and sets resultListType, so notifyDataSetChanged updates that
 * list's load-more flag while the adapter keeps showing the selected tab. A submit strip fetches
 * share content and opens a share dialog, and it shrinks or grows in height when the adapter asks.
 */
package com.prinonia.agent.xf.ui.store.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.MyStoreRequest;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStoreAgentInfo;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.store.IStoreContract;
import com.prinonia.agent.xf.logic.store.StoreModel;
import com.prinonia.agent.xf.logic.store.StorePresenter;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerWithHeaderAndFooterFragment;
import com.prinonia.agent.xf.ui.base.recyclerview.OnContentItemClickListener;
import com.prinonia.agent.xf.ui.base.recyclerview.OnFooterItemClickListener;
import com.prinonia.agent.xf.ui.base.recyclerview.OnHeaderItemClickListener;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.store.adapter.NewStoreAdapter;
import com.prinonia.agent.xf.ui.widget.dialog.ShareDialog5Fragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.util.ArrayList;
import java.util.List;

public class NewStoreFragment extends BaseRecyclerWithHeaderAndFooterFragment<StorePresenter, StoreModel, NewStoreAdapter, MyStorePropertyEntity, MyStoreAgentInfo>
    implements OnHeaderItemClickListener, OnContentItemClickListener
    , OnFooterItemClickListener, NewStoreAdapter.OnClickHeaderTabListener, NewStoreAdapter.OnStartAnimListener, IStoreContract.View {

    /**
     * Marked optional and bound optionally, so it may be null; every show* method returns early
     * when it or loadFailed is null.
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
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    private UserSpManager userSpManager;
    /**
     * Reused across calls to addHeaderViewIds, which clears it first.
     */
    private List<Integer> headerIds = new ArrayList<>();
    /**
     * Filled once by the layout listener in afterInitView; until then they are 0, so the height
     * animations would compute a 0 height.
     */
    private int btnSubmitHeight, initMarginTop, btnSubmitPositionY;
    private MyStoreAgentInfo myStoreAgentInfo;
    private ShareDialog5Fragment shareDialog;
    //当前选中的tab：1 新房  2二手房
    private int listType = 1;
    /**
     * Number of pages loaded so far for each list, also used as the next page number to request;
     * both at 0 makes toLoad reload everything.
     */
    private int pageNoNewHouse = 0;
    private int pageNoSecondHouse = 0;
    /**
     * Lets onResume skip the refresh on the first resume and refresh on every later one.
     */
    private boolean isFirstIn = true;
    /**
     * Per-list load-more flags; whichever belongs to the selected tab is copied into canLoadMore.
     */
    private boolean isNewHouseCanLoadMore = true;
    private boolean isSecondHouseCanLoadMore = true;
    private List<MyStorePropertyEntity> newHouseList = new ArrayList<>();//new store new house list
    private List<MyStorePropertyEntity> secondHouseList = new ArrayList<>();//new store esf house list
    //type of the list whose page is being passed to notifyDataSetChanged, 0 when not from loadSuccess
    private int resultListType = 0;

    @Override
    protected int getPageSize() {
        // A page shorter than this marks its list as exhausted in notifyDataSetChanged.
        return 10;
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.new_store_fragment_layout;
    }

    @Override
    public void onFooterItemClick(int position) {

    }

    @Override
    public List<Integer> addFooterViewIds() {
        return null;
    }

    @Override
    public List<Integer> addHeaderViewIds() {
        // Cleared first so repeated calls still return a single header layout.
        headerIds.clear();
        headerIds.add(R.layout.new_store_fragment_header);
        return headerIds;
    }



    @Override
    public void onHeaderItemClick(int position) {

    }

    @Override
    protected NewStoreAdapter constructListAdapter() {
        mAdapter = new NewStoreAdapter(getActivity());
        mAdapter.setHeaderTabSelect(0);
        mAdapter.setOnClickHeaderTab(this);
        mAdapter.setOnStartAnimListener(this);
        mAdapter.setOnContentItemClickListener(this);
        mAdapter.setOnHeaderItemClickListener(this);
        mAdapter.setOnFooterItemClickListener(this);
        return mAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the application context rather than the attaching one.
        userSpManager = UserSpManager.getInstance(AppXfContext.get());
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isFirstIn){
            onRefresh();
        }
        isFirstIn = false;
    }

    @Override
    protected void toLoad(int toPageNo, int loadType) {
        // Kept in the field so notifyDataSetChanged can stop the refresh spinner for refresh
        // loads.
        this.loadType = loadType;
        // Refresh resets both counters and flags, so the check below always takes the
        // reload-everything branch.
        if(this.loadType == loadType_refresh){
            showLoadingLayout();
            pageNoNewHouse = 0;
            pageNoSecondHouse = 0;
            isNewHouseCanLoadMore = true;
            isSecondHouseCanLoadMore = true;
        }
        // Both counters at zero means nothing is loaded, so both lists and the header are fetched
        // and a tab switch has data to show; otherwise only the selected tab gets its next page.
        if(pageNoNewHouse == 0 && pageNoSecondHouse == 0){
            doNewHouseRequest();
            doSecondHouseRequest();
            doHeaderRequest();
        }else {
            if(listType == 1){
                doNewHouseRequest();
            }else{
                doSecondHouseRequest();
            }
        }
    }

    private void doNewHouseRequest(){
        MyStoreRequest myStoreRequest = new MyStoreRequest();
        PageInfo pageInfo = new PageInfo();
        // The first request uses page 0 and each successful load increments the counter, so the
        // next call asks for page 1, 2, and so on.
        pageInfo.setPageNo(pageNoNewHouse);
        pageInfo.setPageSize(getPageSize());
        myStoreRequest.agentId = getAgentId().intValue();
        // loadSuccess treats results with type 1 as pages of newHouseList.
        myStoreRequest.type = 1;
        myStoreRequest.pageInfo = pageInfo;
        mPresenter.getMyStoreAttentionListOne(myStoreRequest);
    }

    private void doSecondHouseRequest(){
        MyStoreRequest myStoreRequest = new MyStoreRequest();
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNo(pageNoSecondHouse);
        pageInfo.setPageSize(getPageSize());
        myStoreRequest.agentId = getAgentId().intValue();
        myStoreRequest.type = 2;
        myStoreRequest.pageInfo = pageInfo;
        // loadSuccess treats results with type 2 as pages of secondHouseList.
        mPresenter.getMyStoreAttentionListTow(myStoreRequest);
    }

    private void doHeaderRequest(){
        // The header info reaches loadSuccess's last branch, which accepts only a
        // MyStoreAgentInfo.
        mPresenter.getMyStoreAgentInfo(0);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        super.initViewEvent();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in loadStoreShareContentSuccess, which hands it to doShare.
                mPresenter.getMyStoreShareContent();
            }
        });
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        addHeaders();
        // Waits for a layout pass in which ll_submit has a non-zero height, then removes itself so
        // the height, top margin and screen Y are captured only once.
        ll_submit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                btnSubmitHeight = ll_submit.getHeight();
                if (btnSubmitHeight > 0){
                    ll_submit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_submit.getLayoutParams();
                    initMarginTop = params.topMargin ;//记住初始化的时候的 margin值
                    int[] location = new int[2] ;
                    ll_submit.getLocationOnScreen(location);
                    btnSubmitPositionY = location[1];
                }
            }
        });
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Any successful result switches from the loading or failed layout to the content.
        showContent();
        if(type == 1){
            if(data != null && data instanceof MyStorePropertyListEntity){
                // Counter 0 means this is a fresh first page (initial load or refresh), so old
                // items are dropped before appending; after it the counter becomes 1.
                if(pageNoNewHouse == 0){
                    newHouseList.clear();
                }
                pageNoNewHouse++;
                // A null pageData is treated as an empty page, which also makes
                // notifyDataSetChanged mark this list exhausted because 0 is below the page size.
                newHouseList.addAll(((MyStorePropertyListEntity) data).pageData == null ? new ArrayList<MyStorePropertyEntity>() : ((MyStorePropertyListEntity) data).pageData);
                // The page may belong to a tab that is not shown, so the list type is passed on
                // through this field rather than read from listType.
                resultListType = 1;
                notifyDataSetChanged(((MyStorePropertyListEntity) data).pageData == null ? new ArrayList<MyStorePropertyEntity>() : ((MyStorePropertyListEntity) data).pageData);
            }
        }else if(type == 2){
            if(data != null && data instanceof MyStorePropertyListEntity){
                if(pageNoSecondHouse == 0){
                    secondHouseList.clear();
                }
                pageNoSecondHouse++;
                secondHouseList.addAll(((MyStorePropertyListEntity) data).pageData == null ? new ArrayList<MyStorePropertyEntity>() : ((MyStorePropertyListEntity) data).pageData);
                resultListType = 2;
                notifyDataSetChanged(((MyStorePropertyListEntity) data).pageData == null ? new ArrayList<MyStorePropertyEntity>() : ((MyStorePropertyListEntity) data).pageData);
            }
        }else{
            // Any other type is the header info; it is kept for doShare and wrapped in a one-item
            // list for the header.
            if(data != null && data instanceof MyStoreAgentInfo){
                List<MyStoreAgentInfo> infoList = new ArrayList<>();
                infoList.add((MyStoreAgentInfo) data);
                myStoreAgentInfo = (MyStoreAgentInfo) data;
                notifyHeaderDataSetChanged(infoList);
            }
        }
    }

    private void doShare(List<ShareContentEntity> shareList){
        // Closes a dialog left over from an earlier share before building a new one.
        if(shareDialog != null)
            shareDialog.dismissAllowingStateLoss();
        // Share fields come from the header info, so sharing fails with a toast until the header
        // request has succeeded.
        if(myStoreAgentInfo == null){
            toShowToast("获取分享信息失败，请稍后再试");
            return;
        }
        ShareContentEntity shareContentEntity = new ShareContentEntity();
        // Expects at least one received entry; an empty list would throw IndexOutOfBoundsException
        // here.
        shareContentEntity.logo = shareList.get(0).logo;
        // The shared image is a screenshot produced by the adapter.
        shareContentEntity.image = mAdapter.generateScreenImage();
        shareContentEntity.title = myStoreAgentInfo.shareTitle;
        shareContentEntity.shareTo = 10000;
        shareContentEntity.content = myStoreAgentInfo.shareDesc;
        shareContentEntity.url = myStoreAgentInfo.storeUrl;
        shareContentEntity.path = myStoreAgentInfo.path;
        shareContentEntity.appId = myStoreAgentInfo.appId;
        shareContentEntity.agentId = myStoreAgentInfo.agentId;
        // The built entry is appended after the received ones and the whole list is handed to the
        // dialog.
        shareList.add(shareContentEntity);
        shareDialog = new ShareDialog5Fragment();
        shareDialog.setmPresenter((PubBasePresenter) mPresenter);
        shareDialog.setShareContentEntity(shareList);
        shareDialog.setShareSmallProgram(true);
        shareDialog.show(getFragmentManager(),"share_dialog");
    }

    /**
     * Switching tabs only swaps the adapter's list, load-more flag and empty view; no request is
     * sent.
     */
    private void notifyBySelectTab(){
        if(listType == 1){
            mAdapter.setList(newHouseList);
            canLoadMore = isNewHouseCanLoadMore;
            if(newHouseList == null || newHouseList.size() == 0){
                mAdapter.showEmptyView();
            }else{
                mAdapter.hideEmptyView();
            }
        }else{
            mAdapter.setList(secondHouseList);
            canLoadMore = isSecondHouseCanLoadMore;
            if(secondHouseList == null || secondHouseList.size() == 0){
                mAdapter.showEmptyView();
            }else{
                mAdapter.hideEmptyView();
            }
        }

        notifyDataSetChangedDelay();
    }

    @Override
    public void notifyDataSetChanged(List<MyStorePropertyEntity> mList) {
        // Views may already be gone when a late result arrives; nothing is updated then.
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }
        // Uses the type set by loadSuccess, falling back to the selected tab; resetting to 0 keeps
        // a later call that does not come from loadSuccess from reusing a stale type.
        int resultType = resultListType != 0 ? resultListType : listType;
        resultListType = 0;
        // Example: tab 1 is shown and a tab-2 page of 4 items arrives; resultType is 2, 4 < 10
        // sets isSecondHouseCanLoadMore to false, and canLoadMore below still follows tab 1.
        if (mList == null || mList.size() < getPageSize()) {
            if(resultType == 1){
                isNewHouseCanLoadMore = false;
            }else{
                isSecondHouseCanLoadMore = false;
            }
        } else {
            if(resultType == 1){
                isNewHouseCanLoadMore = true;
            }else{
                isSecondHouseCanLoadMore = true;
            }
        }
        canLoadMore = listType == 1 ? isNewHouseCanLoadMore : isSecondHouseCanLoadMore;
        // Only refresh loads turned the spinner on, so only they turn it off.
        if (loadType == loadType_refresh)
            swipeRefreshLayout.setRefreshing(false);
        // The adapter always shows the selected tab's accumulated list, not the page passed in.
        if(listType == 1)
            mAdapter.setList(newHouseList);
        else
            mAdapter.setList(secondHouseList);
        // isNeedLoadingFooter returns false, so the footer is never updated from here.
        if (!canLoadMore && isNeedLoadingFooter()) {
            notifyFooterState(2);
        }

        // Empty view depends on the whole selected list, not on the size of the last page.
        if(listType == 1){
            if(newHouseList == null || newHouseList.size() == 0){
                mAdapter.showEmptyView();
            }else{
                mAdapter.hideEmptyView();
            }
        }else{
            if(secondHouseList == null || secondHouseList.size() == 0){
                mAdapter.showEmptyView();
            }else{
                mAdapter.hideEmptyView();
            }
        }
        mAdapter.notifyDataSetChangedDelay();

    }

    @Override
    public void onContentItemClick(int position) {
        // The position indexes whichever list the selected tab shows; the ids are narrowed to int.
        if(listType == 1)
            NewPropertyDetailActivity.toHere(getActivity(), (int) newHouseList.get(position).houseId);
        else
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfFinalHouseDetailActivity(getActivity(), (int) secondHouseList.get(position).saasHouseId);
    }

    @Override
    public void onClickNewHouse() {
        listType = 1;
        notifyBySelectTab();
    }

    @Override
    public void onClickSecondHouse() {
        listType = 2;
        notifyBySelectTab();
    }

    @Override
    public void onStartIncreaseAnim(final int scrollHeight) {
        // Shrinks the submit strip, jumps to the top, then scrolls by scrollHeight 10 ms later,
        // after the jump has been laid out.
        playNarrowAnim();
        recyclerView.scrollToPosition(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollBy(0,scrollHeight);
            }
        }, 10);
    }

    @Override
    public void onStartNarrowAnim() {
        // Grows the submit strip back and jumps to the top with no extra offset.
        playIncreaseAnim();
        recyclerView.scrollToPosition(0);
    }

    /**
     * 按钮缩小动画
     */
    private void playNarrowAnim(){
        // The animator is used only for its 0 to 1 value over 500 ms at a linear rate; the update
        // listener does the actual resizing.
        ObjectAnimator anim = ObjectAnimator.ofFloat(ll_submit, "playNarrowAnim", 0f, 1f).setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float process=(Float)valueAnimator.getAnimatedValue();
                // Height is btnSubmitHeight * (1 - progress), e.g. 120 px at 0.25 gives 90. New
                // params keep the initial topMargin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (btnSubmitHeight * (1 - process)));
                params.topMargin = initMarginTop;
                ll_submit.setLayoutParams(params);
            }
        });
        anim.start();
    }

    /**
     * 按钮放大动画
     */
    private void playIncreaseAnim(){
        ObjectAnimator anim = ObjectAnimator.ofFloat(ll_submit, "playIncreaseAnim", 0f, 1f).setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float process=(Float)valueAnimator.getAnimatedValue();
                // Height is btnSubmitHeight * progress, e.g. 120 px at 0.25 gives 30, growing to
                // full height at 1; new params keep the initial topMargin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (btnSubmitHeight * process ));
                params.topMargin = initMarginTop;
                ll_submit.setLayoutParams(params);
            }
        });
        anim.start();
    }

    /**
     * Unlike the loading and failed states, the empty state keeps the recycler visible.
     */
    private void showLoadEmptyLayout() {
        if (loading == null || loadFailed == null)
            return;
        recyclerView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.VISIBLE);
        closeLoadingAnim();
    }

    private void showLoadingLayout() {
        if (loading == null || loadFailed == null)
            return;
        // Hides the list and starts the spinner; showContent or showPageLoadFailed stop it again.
        recyclerView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        startLoadingAnim();
    }

    private void showContent() {
        if (loading == null || loadFailed == null)
            return;
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
    }

    private void showPageLoadFailed() {
        if (loading == null || loadFailed == null)
            return;
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.VISIBLE);
        loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
        // Reattaches the retry listener each time the failed layout is shown, replacing the
        // previous one.
        initViewLoadFailed();
    }

    private void initViewLoadFailed() {
        if (loadFailed == null)
            return;
        View btnReLoad = loadFailed.findViewById(R.id.btnReLoad);
        if (btnReLoad != null) {
            btnReLoad.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    // Shows the loading layout before refreshing so the user sees the retry start.
                    showLoadingLayout();
                    onRefresh();
                }
            });
        }
    }

    private void closeLoadingAnim() {
        if (pbLoading == null) return;
        // pbLoading is assumed to be an ImageView; a drawable-based animation is stopped if
        // present before hiding.
        ImageView loading = (ImageView) pbLoading;
        if (loading.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) loading.getDrawable();
            drawable.stop();
        }
        pbLoading.setVisibility(View.GONE);
    }

    private void startLoadingAnim() {
        if (pbLoading == null) return;
        pbLoading.requestFocus();
        ImageView loading = (ImageView) pbLoading;
        // Sets the loading image and plays a rotation animation on the view.
        loading.setImageResource(R.drawable.loadingbg2);
        final Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
        loading.startAnimation(rotateAnimation);
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadStoreShareContentSuccess(List<ShareContentEntity> shareContentEntityList) {
        // The share content comes from the request sent by the submit button.
        doShare(shareContentEntityList);
    }
}
