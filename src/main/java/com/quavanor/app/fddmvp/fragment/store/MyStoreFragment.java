/*
 * Drives the agent's own store screen: a header of recommended properties above a two-column grid
 * of the properties already in the store, plus profile details and share, manage and add actions.
 * Loading always starts with the recommend list, and its success or failure callback then requests
 * the store, so recommendProjects is settled before renderStore chooses an empty display. Adding a
 * recommended item goes through propertyAddPresenter; onAddSuccess and the add-screen result both
 * prune recommendProjects and reload the store. storeProjects, recommendProjects,
 * pendingAddProperty and recommendHidden are shared across these callbacks, and the two adapters
 * keep their own copies of the lists.
 */
package com.quavanor.app.fddmvp.fragment.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.activity.my.Act_signature;
import com.quavanor.app.analytics.EventLog;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.bean.ShareContentEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.store.MyStoreManageActivity;
import com.quavanor.app.fddmvp.activity.store.MyStorePropertyAddedActivity;
import com.quavanor.app.fddmvp.bean.MyStoreEntity;
import com.quavanor.app.fddmvp.fragment.FddBaseStateFragment;
import com.quavanor.app.fddmvp.presenter.store.MyStorePresenter;
import com.quavanor.app.fddmvp.presenter.store.MyStorePropertyAddPresenter;
import com.quavanor.app.fddmvp.presenter.store.MyStorePropertyRecommendListPresenter;
import com.quavanor.app.fddmvp.presenter.store.MyStoreShareContentListPresenter;
import com.quavanor.app.fddmvp.request.PropertyAddRequest;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.fddmvp.view.store.MyStorePropertyAddView;
import com.quavanor.app.fddmvp.view.store.MyStorePropertyRecommendListLoadView;
import com.quavanor.app.fddmvp.view.store.MyStoreShareContentListLoadView;
import com.quavanor.app.fragment.ShareDialog5Fragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.widget.FullyLinearLayoutManager;
import com.quavanor.app.ui.widget.MyRecyclerView;
import com.quavanor.app.ui.widget.RecyclerViewHeader;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的店铺 Fragment
 */

public class MyStoreFragment extends FddBaseStateFragment implements View.OnClickListener, LoadView,
        MyStorePropertyAddView,MyStorePropertyRecommendListLoadView, MyStoreShareContentListLoadView {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the three child screens
     * apart by these values.
     */
    public static final int REQUEST_STORE_MANAGE = 17;
    public static final int REQUEST_ADD_PROPERTY = 18;
    public static final int REQUEST_EDIT_SIGNATURE = 19;

    /**
     * Boolean result extra that a child screen sets when the store list must be reloaded; missing
     * means false.
     */
    public static final String EXTRA_IS_REFRESH_STORE = "is_refresh_store";

    //分享
    @InjectView(R.id.tv_share_my_store)
    protected TextView tv_share_my_store;
    @InjectView(R.id.tv_store_manage)
    protected TextView tv_store_manage;
    @InjectView(R.id.tv_add_property_to_store)
    protected TextView tv_add_property_to_store;

    //店铺信息
    @InjectView(R.id.img_customer_logo)
    protected ImageView img_customer_logo;
    @InjectView(R.id.tv_user_name)
    protected TextView tv_user_name;
    @InjectView(R.id.tv_user_signature)
    protected TextView tv_user_signature;
    @InjectView(R.id.tv_store_name)
    protected TextView tv_store_name;
    @InjectView(R.id.tv_view_num)
    protected TextView tv_view_num;
    @InjectView(R.id.tv_rank_normal)
    protected TextView tv_rank_normal;
    /**
     * Set from each non-null entity in renderStore; getStoreUrl returns null before the first one
     * arrives.
     */
    private String storeUrl;

    @InjectView(R.id.img_no_data)
    protected LinearLayout img_no_data;
    @InjectView(R.id.fl_store)
    protected LinearLayout fl_store;
    @InjectView(R.id.noData)
    protected FrameLayout noData;//没数据

    /**
     * The three views below live inside the header, so initViews looks them up instead of
     * injecting them.
     */
    protected RecyclerView rv_recommend_property;
    protected LinearLayout ll_recommend_property;
    @InjectView(R.id.rv_my_store_property_list)
    protected MyRecyclerView rv_my_store_property_list;
    protected ImageView img_hide_recommend;
    private RecommendPropertyAdapter recommendAdapter;
    private StorePropertyAdapter storeAdapter;
    /**
     * The recommended item whose add button was tapped last; onAddSuccess removes it from
     * recommendProjects. A second tap before the first add succeeds replaces it.
     */
    private HouseListView pendingAddProperty;
    /**
     * Points at the entity's list after a non-empty render, so clear() in renderStore empties that
     * list in place. The manage screen receives it as JSON.
     */
    private List<HouseListView> storeProjects = new ArrayList<>();
    /**
     * Replaced by the presenter's list when recommendations arrive. The adapter holds a separate
     * copy, so edits here show only after setItems is called again.
     */
    private List<HouseListView> recommendProjects = new ArrayList<>();

    private ShareDialog5Fragment shareDialog;
    private int agentId;
    private MyStorePresenter memberDetailPresenter;
    private MyStorePropertyRecommendListPresenter recommendListPresenter;
    private MyStoreShareContentListPresenter shareContentPresenter;
    private MyStorePropertyAddPresenter propertyAddPresenter;
    private GridLayoutManager storeLayoutManager;
    /**
     * Becomes true in hideHeader and nothing in this class sets it back, so the header is hidden
     * at most once.
     */
    private boolean recommendHidden = false;

    @InjectView(R.id.header)
    protected RecyclerViewHeader header;

    @Override
    protected void initPresenter() {
        // agentId is read once here, and every later presenter call uses this value.
        super.initPresenter();
        agentId = getAgentId();
        memberDetailPresenter = new MyStorePresenter(this);
        propertyAddPresenter = new MyStorePropertyAddPresenter(this);
        recommendListPresenter = new MyStorePropertyRecommendListPresenter(this);
        shareContentPresenter = new MyStoreShareContentListPresenter(this);

    }


    /**
     * Same path as renderStore. Any entity that is not a MyStoreEntity fails the cast.
     */
    @Override
    public void showData(Object entity) {
        renderStore((MyStoreEntity) entity);
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_store;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tv_user_signature.setOnClickListener(this);
        tv_share_my_store.setOnClickListener(this);
        tv_store_manage.setOnClickListener(this);
        tv_add_property_to_store.setOnClickListener(this);
        storeLayoutManager = new GridLayoutManager(getActivity(), 2);

        // Two spans per row. StorePropertyAdapter sizes each card to half the screen width to fit
        // this grid.
        rv_my_store_property_list.setLayoutManager(storeLayoutManager);
        storeAdapter = new StorePropertyAdapter(getActivity());
        rv_my_store_property_list.setAdapter(storeAdapter);
        // Attaches the header to the store list so the recommend row scrolls with the grid.
        // hideHeader undoes this.
        header.attachTo(rv_my_store_property_list);//将RV绑定到Header上

        img_hide_recommend = (ImageView) header.findViewById(R.id.img_hide_recommend);
        rv_recommend_property = (RecyclerView) header.findViewById(R.id.rv_recommend_property);
        ll_recommend_property = (LinearLayout) header.findViewById(R.id.ll_recommend_property);


        img_hide_recommend.setOnClickListener(this);

        // Horizontal list for the recommend row. RecommendPropertyAdapter gives the last card an
        // extra right margin for this layout.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend_property.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendPropertyAdapter(getActivity());
        rv_recommend_property.setAdapter(recommendAdapter);


    }

    @Override
    protected void retryLoad() {
        // Starts over from the recommend list; its callback then chains the store load, as in
        // loadData.
        showLoadingState();
        recommendListPresenter.loadRecommendList(agentId);
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingState();
        recommendListPresenter.loadRecommendList(agentId);
    }

    /**
     * Rank 1 and 2 get their own titles; 3 and any other value keep the default. The text always
     * goes to tv_rank_normal.
     */
    private void setRankTitle(int rank, TextView tv) {
        String title = "认证经纪人";

        switch (rank) {
            case 1:
                title = "金牌经纪人";
                break;

            case 2:
                title = "银牌经纪人";
                break;

            case 3:
                title = "认证经纪人";
                break;

        }

        tv_rank_normal.setText(title);
    }

    /**
     * 绑定 店铺信息
     */
    private void bindStoreInfo(MyStoreEntity memberDetail) {
        String logo = memberDetail.agentImage;
        if (!TextUtils.isEmpty(logo)) {
            // The view tag holds the URL last loaded, so a repeat render with the same logo does
            // not reload the image.
            if (img_customer_logo.getTag() == null || !img_customer_logo.getTag().toString().equals(logo)) {
                ImageUtils.displayImage(logo, img_customer_logo, getAppContext().avatarImageOptions);
                img_customer_logo.setTag(logo);
            }
        } else {
            // With no logo, shows the default avatar and clears the tag, so the next non-empty URL
            // loads again.
            img_customer_logo.setImageResource(R.drawable.setting_head);
            img_customer_logo.setTag(null);
        }

        // Name, signature and store name come from UserSpManager, not from the entity. Only rank,
        // pv, logo and storeUrl come from the server result.
        tv_user_name.setText(UserSpManager.getInstance(getActivity()).getUserName());
        setRankTitle(memberDetail.rank, tv_user_name);

        String signature = UserSpManager.getInstance(getActivity()).getSignature();
        if (TextUtils.isEmpty(signature)) {
            tv_user_signature.setText("编辑您的服务宣言");
        } else {
            tv_user_signature.setText(signature);
        }

        String storeName = UserSpManager.getInstance(getActivity()).getStoreName();
        if (UserSpManager.getInstance(getActivity()).getStoreId() > 0) {
            if (!TextUtils.isEmpty(storeName)) {
                // Names over 10 characters are cut to 8 plus an ellipsis: a 12-character name
                // shows 8 characters and "...". Names of 9 or 10 characters show in full. When the
                // store id is set but the name is empty, the text is left unchanged.
                if (storeName.length() > 10) {
                    tv_store_name.setText(storeName.substring(0, 8) + "...");
                } else {
                    tv_store_name.setText(storeName);
                }
            }
        } else {
            tv_store_name.setText("尚未绑定门店码");
        }

        tv_view_num.setText("浏览量: " + memberDetail.pv + "人");
    }


    /**
     * 推荐房源
     */
    @Override
    public void showRecommendList(List<HouseListView> list) {
        // The store is requested on every recommend result, empty or not. This keeps the load
        // order the empty-state choice in showEmptyState relies on.
        memberDetailPresenter.loadStore(agentId);

        // Clears the previous list object in place before it is replaced or left empty. An empty
        // recommendProjects later selects the full-page empty view.
        recommendProjects.clear();

        if (null == list || list.isEmpty()) {
            //重置Layout
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_recommend_property.getLayoutParams();
            params.bottomMargin = DensityUtil.dip2px(getActivity(), 16);

            ll_recommend_property.setVisibility(View.GONE);

        } else {
            recommendProjects = list;
            ll_recommend_property.setVisibility(View.VISIBLE);

            recommendAdapter.setItems(recommendProjects);
            recommendAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A failed recommend load hides the recommend block but still loads the store, so the page
     * does not stop at the loading state.
     */
    @Override
    public void onError7(int code, String message) {
        ll_recommend_property.setVisibility(View.GONE);

        memberDetailPresenter.loadStore(agentId);
    }

    @Override
    public void hideLoading6() {

    }


    /**
     * 隐藏推荐
     */
    private void hideHeader() {
        // Hides the header and detaches it from the list, then records this so later empty
        // recommend lists do not detach it again.
        header.setVisibility(View.GONE);
        header.detach();

        recommendHidden = true;
    }

    /**
     * 展示空数据页面
     */
    private void showEmptyState() {

        // Chooses between two empty displays. With the header attached and recommendations
        // present, fl_store stays visible with the inline img_no_data. Otherwise the full-page
        // noData replaces fl_store.
        if (header.isAttached() && !recommendProjects.isEmpty()) {
            fl_store.setVisibility(View.VISIBLE);
            img_no_data.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);

        } else {
            img_no_data.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            fl_store.setVisibility(View.GONE);
        }
    }

    /**
     * 展示店铺列表
     */
    private void showStoreList() {
        fl_store.setVisibility(View.VISIBLE);
        img_no_data.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
    }


    /**
     * 分享内容
     */
    @Override
    public void showShareContentList(List<ShareContentEntity> list) {
        // The share contents arrive from the share click in onClick; each result opens a fresh
        // dialog.
        showShareDialog(list);
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Holder for the store grid. StorePropertyAdapter has no nested holder, so its ViewHolder
     * references resolve to this class. Unlike the recommend holder, it carries district and a
     * separate unit label.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView picture;//楼盘图片
        private TextView name;//楼盘名称
        private TextView district;//所在区域
        private TextView amount;//房源价格

        private RelativeLayout container;
        private TextView amountUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {
            this.rootView = rootView;
            container = (RelativeLayout) this.rootView.findViewById(R.id.parentContainer);
            picture = (ImageView) this.rootView.findViewById(R.id.picture);
            // The name id comes from another package's R class, not this app's R.
            name = (TextView) this.rootView.findViewById(com.quavanor.feedback.api.R.id.name);
            district = (TextView) this.rootView.findViewById(R.id.district);
            amount = (TextView) this.rootView.findViewById(R.id.amount);
            amountUnit = (TextView) this.rootView.findViewById(R.id.amountUnit);
        }
    }

    public void renderStore(MyStoreEntity memberDetail) {
        // Switches from loading to content before choosing between the empty and list displays.
        showContentState();

        storeProjects.clear();

        // A null entity keeps the old store info and grid items and shows only the empty state.
        if (memberDetail == null) {
            showEmptyState();

        } else {

            storeUrl = memberDetail.storeUrl;
            //店铺信息
            bindStoreInfo(memberDetail);

            // A null list leaves the grid adapter untouched. An empty list falls through to
            // setItems and clears the grid.
            if (memberDetail.storeProjectList == null) {
                showEmptyState();

            } else {
                if (memberDetail.storeProjectList.isEmpty()) {
                    showEmptyState();

                } else {
                    showStoreList();

                    // Keeps a reference to the server list, not a copy; the adapter copies it
                    // separately below.
                    storeProjects = memberDetail.storeProjectList;

                    rv_my_store_property_list.setVisibility(View.VISIBLE);
                    img_no_data.setVisibility(View.GONE);
                }

                /////////我的店铺列表
                storeAdapter.setItems(memberDetail.storeProjectList);
                storeAdapter.notifyDataSetChanged();
            }
        }


    }


    @Override
    public void onError5(int code, String message) {
        // A failed store load shows the failed state; retryLoad then restarts from the recommend
        // list.
        showLoadFailedState();
    }

    @Override
    public void dismissLoading2() {

    }

    /**
     * 添加房源成功回调
     */
    @Override
    public void onAddSuccess(Object result, int code, String message) {

        // remove(Object) matches with equals. The item came from the adapter's list, which holds
        // the same references that were copied from recommendProjects.
        if (null != pendingAddProperty) {
            recommendProjects.remove(pendingAddProperty);

            // When the last recommendation has been added, the header is hidden instead of showing
            // an empty row.
            if (recommendProjects.isEmpty()) {
                if (!recommendHidden) {
                    hideHeader();
                }

            } else {
                recommendAdapter.setItems(recommendProjects);
                recommendAdapter.notifyDataSetChanged();

            }

        }

        //刷新店铺
        memberDetailPresenter.loadStore(agentId);
    }

    @Override
    public void onError8(int code, String message) {

    }

    @Override
    public void hideLoading7() {

    }


    /**
     * Horizontal card list for recommended properties. Each card's add button sends a one-item add
     * request and records the item for onAddSuccess.
     */
    private class RecommendPropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        List<HouseListView> items;

        public RecommendPropertyAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        /**
         * Copies into the adapter's own list, so the argument must not be null. Later edits to the
         * caller's list do not reach the adapter until this is called again.
         */
        public void setItems(List<HouseListView> items) {
            this.items.clear();
            this.items.addAll(items);
        }

        int marginHorizontal;
        int marginVertical;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Margins are read into adapter fields when a holder is created, and every bind uses
            // them.
            marginHorizontal = getActivity().getResources().getDimensionPixelOffset(R.dimen.coupon_item_margin_left_right);
            marginVertical = getActivity().getResources().getDimensionPixelOffset(R.dimen.coupon_item_margin_top_bottom);
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.layout_item_my_store_recommend_property, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder holder_ = (ViewHolder) holder;

            final HouseListView item = items.get(position);

            if (item != null) {
                String imageUrl = item.projectImage;
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Asks for a thumbnail sized to the 127 by 82 dp card, converted to pixels.
                    // Empty URLs load nothing.
                    imageUrl = ImageUtils.getThumbImageUrl(imageUrl, DensityUtil.dip2px(getActivity(), 127), DensityUtil.dip2px(getActivity(), 82), false);
                    Glide.with(getActivity())
                            .load(imageUrl)
                            .placeholder(R.drawable.noimages)
                            .into(holder_.picture);
                }

                String price = item.projectPrice;
                // An empty price, "0" or the pending-price text all show the pending-price text.
                // Otherwise the unit suffix is stripped and added back once, so "12000元/㎡" and
                // "12000" both display as "12000元/㎡".
                if (TextUtils.isEmpty(price) || "0".equals(price) || "售价待定".equals(price)) {
                    holder_.amount.setText("售价待定");
                } else {
                    price = price.replace("元/㎡", "");

                    holder_.amount.setText(price + "元/㎡");
                }
                holder_.name.setText(item.getProjectName());


                holder_.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventLog.logEvent(context, "我的店铺_推荐添加");
                        FddEvent.onEvent("我的店铺_添加?houseId=" + item.getProjectId());

                        // Recorded before the request so onAddSuccess knows which card to remove.
                        pendingAddProperty = item;

                        List<Integer> list = new ArrayList<>();
                        list.add(item.getProjectId());

                        PropertyAddRequest request = new PropertyAddRequest();
                        request.agentId = agentId;
                        request.houseId = list;

                        propertyAddPresenter.addProperty(request);
                    }
                });
                LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) holder_.container.getLayoutParams();

                // Only the last card gets a right margin. Gaps between cards equal
                // marginHorizontal, and the row ends with margin on both sides.
                boolean isEnd = position == getItemCount() - 1;
                if (isEnd) {
                    mParams.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
                } else {
                    mParams.setMargins(marginHorizontal, marginVertical, 0, marginVertical);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private View rootView;
            private ImageView picture;//楼盘图片
            private TextView name;//楼盘名称
            private TextView amount;//房源价格
            private Button addButton;

            private RelativeLayout container;

            public ViewHolder(View itemView) {
                super(itemView);
                bindViews(itemView);
            }

            private void bindViews(View rootView) {
                this.rootView = rootView;
                container = (RelativeLayout) this.rootView.findViewById(R.id.parentContainer);
                picture = (ImageView) this.rootView.findViewById(R.id.picture);
                name = (TextView) this.rootView.findViewById(com.quavanor.feedback.api.R.id.name);
                amount = (TextView) this.rootView.findViewById(R.id.amount);
                addButton = (Button) this.rootView.findViewById(R.id.btn_add_property);
            }
        }
    }


    /**
     * Adapter for the two-column grid of store properties. Tapping a card opens that property's
     * detail screen.
     */
    private class StorePropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<HouseListView> items = new ArrayList<>();

        public StorePropertyAdapter(Context context) {

        }

        /**
         * Copies the list, so clearing storeProjects later does not empty the grid. A null list
         * would throw.
         */
        public void setItems(List<HouseListView> list) {
            items.clear();
            items.addAll(list);
        }

        int marginHorizontal;
        int marginVertical;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            marginHorizontal = getActivity().getResources().getDimensionPixelOffset(R.dimen.coupon_item_margin_left_right);
            marginVertical = getActivity().getResources().getDimensionPixelOffset(R.dimen.coupon_item_margin_top_bottom);
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_store_property_list, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder holder_ = (ViewHolder) holder;

            final HouseListView item = items.get(position);

            if (item != null) {
                String imageUrl = item.projectImage;
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Grid thumbnails request 167 by 127 dp, converted to pixels.
                    imageUrl = ImageUtils.getThumbImageUrl(imageUrl, DensityUtil.dip2px(getActivity(), 167), DensityUtil.dip2px(getActivity(), 127), false);
                    Glide.with(getActivity())
                            .load(imageUrl)
                            .placeholder(R.drawable.noimages)
                            .into(holder_.picture);
                }

                String price = item.projectPrice;
                // Number and unit go to separate views. For a pending price the unit view is
                // hidden; otherwise "12000元/㎡" shows "12000" with the unit beside it.
                if (TextUtils.isEmpty(price) || "0".equals(price) || "售价待定".equals(price)) {
                    holder_.amount.setText("售价待定");
                    holder_.amountUnit.setVisibility(View.GONE);

                } else {
                    price = price.replace("元/㎡", "");
                    holder_.amountUnit.setText("元/㎡");

                    holder_.amount.setText(price);
                    holder_.amountUnit.setVisibility(View.VISIBLE);
                }
                holder_.district.setText(item.district);
                holder_.name.setText(item.getProjectName());

                holder_.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Act_property.startDetail(getActivity(), item.getProjectId());
                    }
                });

                LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) holder_.container.getLayoutParams();

                //View宽度
                mParams.width = (ViewUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(),
                        40)) / 2;
                holder_.container.setLayoutParams(mParams);

                // Both columns end up with only a top margin of marginVertical.
                boolean isRight = (position % 2) != 0;
                if (isRight) {
                    mParams.setMargins(0, marginVertical, 0, 0);
                } else {
                    mParams.setMargins(0, marginVertical, 0, 0);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }


    private void showShareDialog(List<ShareContentEntity> contentList) {
        // Dismisses any earlier dialog first, so repeated share taps leave one dialog open.
        if (shareDialog != null) shareDialog.dismiss();

        shareDialog = new ShareDialog5Fragment();
        shareDialog.setContents(contentList);
        shareDialog.show(getFragmentManager(), "share_dialog");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //编辑标语
            case R.id.tv_user_signature:
                EventLog.logEvent(getActivity(), "个人资料_服务宣言");

                startActivityForResult(new Intent(getActivity(), Act_signature.class), REQUEST_EDIT_SIGNATURE);
                break;

            //分享店铺
            case R.id.tv_share_my_store:
                EventLog.logEvent(getActivity(), "我的店铺_分享");
                FddEvent.onEvent("我的店铺_分享");
                shareContentPresenter.loadShareContents(agentId);
                break;

            //店铺管理
            case R.id.tv_store_manage:
                EventLog.logEvent(getActivity(), "我的店铺_管理");
                // Passes the current store list as JSON. The manage screen reports whether a
                // reload is needed through EXTRA_IS_REFRESH_STORE.
                String json = new Gson().toJson(storeProjects);
                MyStoreManageActivity.start(getActivity(), json, REQUEST_STORE_MANAGE);
                break;

            //添加楼盘
            case R.id.tv_add_property_to_store:
                EventLog.logEvent(getActivity(), "我的店铺_添加楼盘");
                MyStorePropertyAddedActivity.start(getActivity(), REQUEST_ADD_PROPERTY);
                break;

            //隐藏推荐房源
            case R.id.img_hide_recommend:
                // Hiding does not call showEmptyState, so when the store has no items the
                // full-page empty view is switched on here directly.
                ll_recommend_property.setVisibility(View.GONE);
                hideHeader();
                if (storeProjects == null || storeProjects.isEmpty()) {
                    fl_store.setVisibility(View.GONE);
                    img_no_data.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results from any child screen are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_STORE_MANAGE:
                if (data != null) {
                    boolean isRefresh = data.getBooleanExtra(EXTRA_IS_REFRESH_STORE, false);
                    if (isRefresh) {
                        memberDetailPresenter.loadStore(agentId);
                    }
                }
                break;

            case REQUEST_ADD_PROPERTY:
                if (data != null) {
                    boolean isRefresh = data.getBooleanExtra(EXTRA_IS_REFRESH_STORE, false);
                    // JSON list of the properties just added. Recommendations with matching
                    // project ids are dropped so they cannot be added twice.
                    String list = data.getStringExtra("intent_key_selected_add_properties");

                    if (isRefresh) {
                        if (!TextUtils.isEmpty(list)) {

                            List<HouseListView> addList = new Gson().fromJson(list, new TypeToken<List<HouseListView
                                    >>() {
                            }.getType());

                            if (null != addList && !addList.isEmpty() && !recommendProjects.isEmpty()) {
                                // size is lowered with each removal so the index bound stays
                                // within the shrinking list.
                                int size = recommendProjects.size();

                                for (HouseListView houseListView : addList) {
                                    for (int i = 0; i < size; i++) {
                                        if (recommendProjects.get(i).getProjectId() == houseListView.getProjectId()) {
                                            recommendProjects.remove(i);

                                            size--;
                                        }
                                    }
                                }
                            }

                            //处理空
                            if (recommendProjects.isEmpty()) {
                                if (!recommendHidden) {
                                    hideHeader();
                                }

                            } else {
                                recommendAdapter.setItems(recommendProjects);
                                recommendAdapter.notifyDataSetChanged();
                            }
                        }

                        // Reloads the store whenever the add screen asked for a refresh, even with
                        // an empty selection string.
                        memberDetailPresenter.loadStore(agentId);

                    }
                }
                break;

            //编辑标语
            case REQUEST_EDIT_SIGNATURE:

                // Re-reads the saved signature instead of reading the result intent.
                String signature = UserSpManager.getInstance(getActivity()).getSignature();
                if (TextUtils.isEmpty(signature)) {
                    tv_user_signature.setText("编辑您的服务宣言");
                    Drawable drawble = this.getResources().getDrawable(R.drawable.icon_bianji2);
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its minimum size first.
                    drawble.setBounds(0, 0, drawble.getMinimumWidth(), drawble.getMinimumHeight());
                    tv_user_signature.setCompoundDrawables(null, null, drawble,
                            null);
                    tv_user_signature.setOnClickListener(this);

                } else {
                    tv_user_signature.setText(signature);
                    // A set signature removes the edit icon; the click listener set in initViews
                    // stays.
                    tv_user_signature.setCompoundDrawables(null, null, null, null);
                }

                break;
        }

    }
}
