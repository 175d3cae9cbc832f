/*
 * Shows a paged RecyclerView of property review entries loaded through PropertyDialyPresenter, in
 * two modes chosen by the activity intent's "type" extra. Type 0 lists the agent's own reviews
 * with article status -1. Any other type lists reviews of the house in "propertyId" with status 1
 * and agent id 0, and hides the right button. The presenter reports back through showLoadingPage,
 * loadSuccess and loadFailed, which switch among four panes: loading, content, empty and failed.
 * Pages are counted from 0 here and sent to the presenter as page + 1.
 */
package com.prinonia.agent.xf.ui.im.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyEntity;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyListResponse;
import com.prinonia.agent.xf.logic.im.IPropertyDiaryContract;
import com.prinonia.agent.xf.logic.im.PropertyDialyModel;
import com.prinonia.agent.xf.logic.im.PropertyDialyPresenter;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment;
import com.prinonia.agent.xf.ui.im.adapter.PropertyDialyAdapter;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

/**
 * 描述: 楼盘点评界面
 */
public class PropertyDialyFragment extends BaseRecyclerFragment<PropertyDialyPresenter, PropertyDialyModel, PropertyDialyAdapter, PropertyDialyEntity>
        implements IPropertyDiaryContract.View {

    /**
     * Read as a long but narrowed to int when passed to the presenter.
     */
    long currentCityId;
    /**
     * Optional binding, so it may be null; each pane switch returns early in that case.
     */
    @Nullable
    @BindView(R.id.loading)
    FrameLayout loading;
    @BindView(R.id.pbLoading)
    View pbLoading;
    @BindView(R.id.loadFailed)
    View loadFailed;
    @BindView(R.id.noData)
    View noData;
    @BindView(R.id.left)
    RelativeLayout rl_left;
    @BindView(R.id.rooftop_view)
    View roofView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView right;
    UserSpManager sp;
    /**
     * Lets onResume skip the first resume, whose data the first load already brings, and refresh
     * on every later one.
     */
    boolean isFirstIn = true;
    int type = 0; //0:我的楼盘点评 其他:楼盘点评
    /**
     * House id for the non-zero type mode; 0 when the extra is missing.
     */
    int propertyId;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.property_dialy_fragment;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        sp = UserSpManager.getInstance(getActivity());
        currentCityId = UserSpManager.getInstance(getActivity()).getGlobalCityId();
        mPresenter.setCityId((int) currentCityId);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.font_color_normal));
        // Without an intent both values stay 0, which selects the agent's own reviews.
        if (getActivity().getIntent()!=null) {
            type = getActivity().getIntent().getIntExtra("type",0);
            propertyId = getActivity().getIntent().getIntExtra("propertyId",0);
        }
    }


    @Override
    protected void initTitle() {
        super.initTitle();
        // Defaults for the own-reviews mode; a non-zero type hides the button and retitles the
        // screen.
        tvTitle.setText("我的楼盘点评");
        right.setTextSize(16);
        right.setText("新发布");
        if (type!=0) {
            right.setVisibility(View.GONE);
            tvTitle.setText("楼盘点评");
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // Agent id used by type 0 loads; in the other mode toLoad overwrites it with 0 before
        // every request.
        mPresenter.setAgentId(getAgentId());
    }

    @Override
    protected PropertyDialyAdapter constructListAdapter() {
        mAdapter = new PropertyDialyAdapter(getActivity(),this);
        // Passes the same mode on to the adapter.
        mAdapter.setType(type);
        return mAdapter;
    }

    @Override
    protected int getPageSize() {
        return super.getPageSize();
    }

    @Override
    protected void toLoad(int page, int loadType) {
        // Written through the class name, so the field is static and shared by every instance.
        PropertyDialyFragment.loadType = loadType;
        if (type==0) {
            mPresenter.setArticleStatus(-1);
            // Converts the 0-based local page to the presenter's numbering: page 0 requests page
            // 1.
            mPresenter.getPropertyDialyList(page + 1, getPageSize());
        } else {
            mPresenter.setAgentId(0L);
            mPresenter.setHouseId(propertyId);
            mPresenter.setArticleStatus(1);
            mPresenter.getPropertyDialyList(page + 1, getPageSize());
        }
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs onRefresh on every resume except the first.
        if (!isFirstIn) {
            onRefresh();
        }
        isFirstIn = false;
    }

    @Override
    public void loadSuccess(Object object, int action) {
        showContent();
        // Action 0 is a list load. Any other action shows "删除成功" and reloads from the start.
        if (action == 0) {
            if (object != null && object instanceof PropertyDialyListResponse) {
                PropertyDialyListResponse entity = (PropertyDialyListResponse) object;
                // A null or empty first page shows the empty page and leaves the adapter unchanged.
                if (pageIndex == 0 && (entity.pageData == null || entity.pageData.size() == 0)) {
                    showPageEmpty();
                    return;
                }
                // Hands the page's entries to the base class's notifyDataSetChanged.
                notifyDataSetChanged(entity.pageData);
            }
        } else {
            toShowToast("删除成功");
            onRefresh();
        }

    }

    @Override
    public void loadFailed(String msg, int action) {
        // The message and action are not used; every failure shows the same failed pane.
        showPageLoadFailed();

    }

    @Override
    public void loadFinish(int action) {

    }

    @Override
    public void showLoadingPage() {
        // Only the first page takes over the screen with the loading pane; later pages keep the
        // list visible.
        if (pageIndex == 0) {
            showLoadingLayout();
        }
    }

    private void showLoadingLayout() {
        // Needs loading and loadFailed bound; noData and recyclerView are used without a null
        // check.
        if (loading == null || loadFailed == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        startLoadingAnim();
    }

    private void showContent() {
        if (loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        closeLoadingAnim();
    }

    private void showPageEmpty() {
        if (loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        closeLoadingAnim();
    }

    public void showPageLoadFailed() {
        if (loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        closeLoadingAnim();
        initViewLoadFailed();
    }


    /**
     * Sets the retry button's listener each time the failed pane is shown; the new listener
     * replaces the old one. The retry shows the loading pane, then refreshes.
     */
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

    /**
     * Stops the frame animation only when the image drawable is an AnimationDrawable, then hides
     * the indicator.
     */
    private void closeLoadingAnim() {
        if (pbLoading != null) {
            ImageView imageView = (ImageView) pbLoading;
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) imageView.getDrawable()).stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the loadingbg2 image and starts the rotate_loading view animation before showing the
     * indicator.
     */
    private void startLoadingAnim() {
        if (pbLoading != null) {
            pbLoading.requestFocus();
            ImageView imageView = (ImageView) pbLoading;
            imageView.setImageResource(R.drawable.loadingbg2);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
            imageView.startAnimation(animation);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

}
