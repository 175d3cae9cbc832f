/*
 * Builds a cascading selection list where each level of an EsfSelectFilterVo tree shows as its own
 * RecyclerView page inside a parent view. Tapping an item does one of three things: it opens the
 * item's children on the next page, toggles it as one choice of a multi-select level, or finishes
 * a single choice and passes the selected items to the SelectCallBack. The presenter, its adapters
 * and their holders share one data tree, and its isDefaultSelect flags are the selection state.
 * Holders report taps to mItemSelectCallBack, which edits those flags and mCurrentSelectItemData,
 * and then notifyUi rebinds every page.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.EsfSelectUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 逻辑
 * <p>
 * 点击item时, 自绘一个白底的box,
 * 当为多选时, 则支持底部"确定"按钮,
 * 当为单选时, 则立即返回;
 */

public class EsfSelectListPagePresenter implements IEsfSelectListPage {

    /**
     * Title colour for selected items; unselected items use COLOR_TEXT_TITLE.
     */
    private static final String COLOR_TEXT_RED = "#f24500";
    private static final String COLOR_TEXT_TITLE = "#212121";

    /**
     * 背景色
     */
    private static final String COLOR_ITEM_UNSELECT_BG = "#efeff4";
    /**
     * Background for the clicked item, items deeper than it, its ancestors and, when it is a leaf,
     * items on its own level; every other item gets COLOR_ITEM_UNSELECT_BG.
     */
    private static final String COLOR_ITEM_WHITE_BG = "#ffffff";

    /**
     * One holder per page, indexed by level minus one, so index 0 is the top level; deeper pages
     * are hidden with GONE rather than removed, so they can be reused later.
     */
    protected ArrayList<BaseSelectPageViewHolder> mAllListView = new ArrayList<>();

    protected Context mContext;
    protected SelectPopupWindowV2.SelectCallBack mCallBack;
    protected ViewGroup mParentView;
    protected ArrayList<EsfSelectFilterVo> mContentDataList;
    /**
     * The item last tapped, or at start the first already-selected item; used only to choose row
     * backgrounds, and while it is null every row is white.
     */
    protected EsfSelectFilterVo mCurrentSelectItemData;

    public EsfSelectListPagePresenter(Context context, ArrayList<EsfSelectFilterVo> data, SelectPopupWindowV2.SelectCallBack callback,
                                      ViewGroup parentView) {
        this.mContext = context;
        this.mContentDataList = data;
        this.mCallBack = callback;
        this.mParentView = parentView;

        // Seeds the highlight from the existing selection; only the first selected item counts.
        ArrayList<EsfSelectFilterVo> selectList =
                EsfSelectUtils.getSelectList(mContentDataList);
        if (!CollectionUtils.isEmpty(selectList)) {
            mCurrentSelectItemData = selectList.get(0);
        }
    }

    /**
     * Changes where new pages are added, so it must run before setContentView; pages already
     * created stay in the old parent.
     */
    protected void resetParentView(ViewGroup parent) {
        mParentView = parent;
    }

    /**
     * Opens the chain of pages along the default selection's path, so a preselected deep item is
     * visible at start; without a path of more than one segment only the top level is shown.
     */
    @Override
    public void setContentView() {

        if (CollectionUtils.isEmpty(mContentDataList)) {
            return;
        }

        String[] splits = EsfSelectUtils.getDefaultSelectFullKeySplit(mContentDataList);
        if (splits != null && splits.length > 1) {

            ArrayList<EsfSelectFilterVo> data = mContentDataList;
            // With segments [r, a, b], pass i=1 shows the top level and descends into a's
            // children, and pass i=2 shows those children and descends into b's children, which
            // are never shown; so segments.length - 1 pages open. If no item matches a segment,
            // data is unchanged and the next pass refills the same page.
            for (int i = 1; i < splits.length; i++) {

                showPage(data);

                String defaultKey = splits[i];
                for (int j = 0; j < data.size(); j++) {
                    EsfSelectFilterVo vo = data.get(j);
                    // Matching compares each level's short filter key against one segment, not the
                    // full key.
                    if (vo.getFilterKey().equals(defaultKey)) {
                        data = vo.getSubItems();
                        break;
                    }
                }
            }
        } else {
            showPage(mContentDataList);
        }
    }

    /**
     * Pushes the current item into the adapter of every page, hidden ones included, and rebinds
     * them all, so backgrounds and colours on every level follow the latest tap.
     */
    @Override
    public void notifyUi() {
        if (!CollectionUtils.isEmpty(mAllListView)) {
            for (BaseSelectPageViewHolder viewHolder : mAllListView) {
                if (viewHolder != null && viewHolder.mRecyclerView != null) {
                    RecyclerView.Adapter adapter = viewHolder.mRecyclerView.getAdapter();
                    if (adapter instanceof SelectAdapter) {
                        SelectAdapter adapter1 = (SelectAdapter) adapter;
                        adapter1.setCurrentSelectItem(mCurrentSelectItemData);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Shared by the holders of every page. Its parameter shadows the field of the same name, so
     * the field is written through EsfSelectListPagePresenter.this.
     */
    protected ItemSelectCallBack mItemSelectCallBack = new ItemSelectCallBack() {

        @Override
        public void onItemSelect(EsfSelectFilterVo mCurrentSelectItemData, View view) {

            if (mCurrentSelectItemData == null) {
                return;
            }

            // Mode 1 is a leaf in a multi-select level and only toggles; mode 2 covers items with
            // children and single-select leaves, so a multiple item that has children still opens
            // its next page.
            int mode;
            if (mCurrentSelectItemData.isMultiple() && CollectionUtils.isEmpty(mCurrentSelectItemData.getSubItems())) {
                mode = 1;
            } else {
                mode = 2;
            }

            // Only leaves flip their flag. For a mode 2 leaf the flip is overwritten below, where
            // all flags are cleared and the item is set selected again, so tapping an already
            // selected single choice keeps it selected.
            if (CollectionUtils.isEmpty(mCurrentSelectItemData.getSubItems())) {
                mCurrentSelectItemData.setDefaultSelect(!mCurrentSelectItemData.isDefaultSelect());
            }
            EsfSelectListPagePresenter.this.mCurrentSelectItemData = mCurrentSelectItemData;

            if (mode == 1) {
                // Choosing a multi-select leaf clears the first selected item that is not
                // multiple, so a single choice is dropped once a multiple choice is made; nothing
                // is submitted in this mode.
                EsfSelectFilterVo defaultSelectItem = null;
                ArrayList<EsfSelectFilterVo> selectList = EsfSelectUtils.getSelectList(mContentDataList);
                for (EsfSelectFilterVo vo : selectList) {
                    if (!vo.isMultiple()) {
                        defaultSelectItem = vo;
                        break;
                    }
                }

                if (defaultSelectItem != null) {
                    defaultSelectItem.setDefaultSelect(false);
                }

                notifyUi();
            } else if (mode == 2) {
                if (mCurrentSelectItemData.getSubItems() != null && mCurrentSelectItemData.getSubItems().size() > 0) {
                    // An item with children opens them on the page of their level, which hides any
                    // deeper pages; the selection flags stay as they were.
                    EsfSelectListPagePresenter.this.showPage(mCurrentSelectItemData.getSubItems());
                    notifyUi();

                } else {
                    // 不可以多选时, 当前position为选中状态, 其余为非选中状态
                    EsfSelectUtils.setAllUnSelect(mContentDataList);
                    mCurrentSelectItemData.setDefaultSelect(true);
                    notifyUi();

                    // Collected after the tapped leaf was set, so the submitted list contains it.
                    ArrayList<EsfSelectFilterVo> defaultSelectResult =
                            EsfSelectUtils.getSelectList(mContentDataList);

                    // 检查, 是否有多余的page, 一定要不可见
                    if (!CollectionUtils.isEmpty(defaultSelectResult)) {
                        // 超出选中数据层级的page全部隐藏
                        int currentLevel = EsfSelectUtils.getCurrentLevel(defaultSelectResult);
                        // Pages deeper than the selection's level are hidden; for example, a
                        // level-1 leaf picked while pages 2 and 3 are open leaves only page 1
                        // visible.
                        if (mAllListView.size() > currentLevel) {
                            for (int i = currentLevel; i < mAllListView.size(); i++) {
                                mAllListView.get(i).mPageRootView.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (mCallBack != null) {
                        mCallBack.onSubmit(defaultSelectResult);
                    }
                }
            }
        }
    };

    /**
     * Reuses the page at index level - 1 when it exists, makes it visible and hides every deeper
     * page; otherwise it creates a page and appends it. An appended page lands at the end whatever
     * its level, so levels must open in order from 1 upward for index and level to agree, and the
     * level must be at least 1. With three pages, level 2 reuses index 1 and hides index 2.
     */
    @NonNull
    private BaseSelectPageViewHolder getAndAddSelectPageView(ArrayList<EsfSelectFilterVo> data, ViewGroup parentView) {
        EsfSelectUtils.isMultiSelectForThisLevel(data);
        BaseSelectPageViewHolder viewHolder;

        int currentLevel = EsfSelectUtils.getCurrentLevel(data);
        if (mAllListView.size() >= currentLevel) {
            viewHolder = mAllListView.get(currentLevel - 1);
            viewHolder.mPageRootView.setVisibility(View.VISIBLE);
            for (int i = currentLevel; i < mAllListView.size(); i++) {
                mAllListView.get(i).mPageRootView.setVisibility(View.GONE);
            }
        } else {
            viewHolder = createPageView(mContext);
            parentView.addView(viewHolder.mPageRootView);
            mAllListView.add(viewHolder);
        }

        return viewHolder;
    }


    /**
     * A reused page keeps its adapter and only swaps the list it shows.
     */
    private void showPage(ArrayList<EsfSelectFilterVo> data) {
        BaseSelectPageViewHolder rootView = getAndAddSelectPageView(data, mParentView);
        fillPageViewContent(rootView, data);
    }


    private BaseSelectPageViewHolder createPageView(Context context) {
        return createBasePageView(context);
    }

    private BaseSelectPageViewHolder createBasePageView(Context context) {
        RecyclerView view = new RecyclerView(context);

        // Width 0 with weight 1 gives each visible page an equal share of a horizontal
        // LinearLayout parent, for example a third each when three pages show; GONE pages take no
        // share.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        view.setLayoutParams(params);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        view.setLayoutManager(layoutManager);

        // The RecyclerView is both the page root and its list, so hiding the root hides the list.
        BaseSelectPageViewHolder holder = new BaseSelectPageViewHolder();
        holder.mPageRootView = view;
        holder.mRecyclerView = view;

        return holder;
    }

    private void fillPageViewContent(BaseSelectPageViewHolder baseSelectPageViewHolder, ArrayList<EsfSelectFilterVo> data) {

        if (baseSelectPageViewHolder == null) {
            return;
        }

        // Any adapter found here is taken to be a SelectAdapter; its current-item reference is
        // left as is, since notifyUi refreshes it.
        RecyclerView.Adapter adapter = baseSelectPageViewHolder.mRecyclerView.getAdapter();
        if (adapter != null) {
            SelectAdapter selectAdapter = (SelectAdapter) adapter;
            selectAdapter.resetData(data);
            return;
        }

        // A new adapter starts with the current item as it is at creation time.
        adapter = new SelectAdapter(mContext, data, mItemSelectCallBack, mCurrentSelectItemData);
        baseSelectPageViewHolder.mRecyclerView.setAdapter(adapter);
    }


    /**
     * Binds the items of one level; mClickItemData is the presenter's current item, passed to each
     * holder so it can choose its background.
     */
    private static class SelectAdapter extends RecyclerView.Adapter {
        LayoutInflater mInflater;
        ArrayList<EsfSelectFilterVo> mData;

        /**
         * item点击回调
         */
        private ItemSelectCallBack mItemSelectCallBack;

        /**
         * 当前点击的item数据
         */
        private EsfSelectFilterVo mClickItemData;

        public SelectAdapter(Context context, ArrayList<EsfSelectFilterVo> data, ItemSelectCallBack itemSelectCallBack, EsfSelectFilterVo currentSelectItemData) {
            this.mData = data;
            this.mInflater = LayoutInflater.from(context);
            this.mItemSelectCallBack = itemSelectCallBack;
            this.mClickItemData = currentSelectItemData;
        }

        /**
         * Does not rebind on its own; notifyUi calls notifyDataSetChanged right after this.
         */
        public void setCurrentSelectItem(EsfSelectFilterVo data) {
            this.mClickItemData = data;
        }

        public void resetData(ArrayList<EsfSelectFilterVo> data) {
            this.mData = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.esf_item_select_popup_window_v2, parent, false);
            return new SelectHolder(view, mItemSelectCallBack);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }
            SelectHolder holder1 = (SelectHolder) holder;
            holder1.bindData(mData.get(position), mClickItemData);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    // 点击后跳转到下一个option或者退出
    private static class SelectHolder extends RecyclerView.ViewHolder {

        private View mRootView;
        private TextView mTitleTv;
        private TextView mInfoTv;
        private ItemSelectCallBack mItemSelectCallBack;
        private ImageView mSelectAnchorIv;

        public SelectHolder(View view, ItemSelectCallBack itemSelectCallBack) {
            super(view);
            mRootView = view;
            mItemSelectCallBack = itemSelectCallBack;
            mTitleTv = (TextView) view.findViewById(R.id.item_select_popup_window_text);
            mInfoTv = (TextView) view.findViewById(R.id.item_select_popup_window_text_info);
            mSelectAnchorIv = (ImageView) view.findViewById(R.id.item_select_popup_window_select_icon);
        }

        /**
         * 绑定数据
         *
         * @param data
         * @param currentSelectItem
         */
        public void bindData(EsfSelectFilterVo data, EsfSelectFilterVo currentSelectItem) {
            mTitleTv.setText(data.getDisplayText());

            // 补充信息
            if (!TextUtils.isEmpty(data.getExtInfo())) {
                mInfoTv.setText(data.getExtInfo());
                mInfoTv.setVisibility(View.VISIBLE);
            } else {
                mInfoTv.setVisibility(View.GONE);
            }

            mTitleTv.setTextColor(Color.parseColor(COLOR_TEXT_TITLE));
            if (data.isDefaultSelect()) { // 默认选中的数据, 需要更改colour
                mSelectAnchorIv.setVisibility(View.VISIBLE);
                mTitleTv.setTextColor(Color.parseColor(COLOR_TEXT_RED));
            } else {
                mSelectAnchorIv.setVisibility(View.GONE);
                mTitleTv.setTextColor(Color.parseColor(COLOR_TEXT_TITLE));
            }

            // 设置item点击事件
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    // 但是需要注意, 对于叶子节点, 点击后需要更改状态, 而对于非叶子节点, 则直接进入下一层;
                    // 如果是在多选状态下(非单选), 则点击后立即更新UI;
                    if (CollectionUtils.isEmpty(data.getSubItems())) { // 叶子节点

                        // 改变colour即可
                        if (!data.isDefaultSelect()) {
                            // Gives instant feedback from the state before the tap; the callback
                            // then flips the flag, and notifyUi rebinds from the model.
                            mSelectAnchorIv.setVisibility(View.VISIBLE);
                            mTitleTv.setTextColor(Color.parseColor(COLOR_TEXT_RED));
                        } else {
                            mSelectAnchorIv.setVisibility(View.GONE);
                            mTitleTv.setTextColor(Color.parseColor(COLOR_TEXT_TITLE));
                        }
                    }

                    // 执行对应的接口
                    if (mItemSelectCallBack != null) {
                        // A new listener is set on every bind, so a recycled row reports the item
                        // it was last bound to.
                        mItemSelectCallBack.onItemSelect(data, v);
                    }
                }
            });

            /*
                设置最后选择的item, 其逻辑为:
                如果当前的item为最后选择的item,
                或者的父级item
                或者是当前item 的子item
                则设置为白色
             */
            setItemBackgroud(data, currentSelectItem);

            // 文字颜色以默认选中状态为准
            if (data.isDefaultSelect()) {
                mTitleTv.setTextColor(Color.parseColor(COLOR_TEXT_RED));
            } else  {
                mTitleTv.setTextColor(Color.parseColor(COLOR_TEXT_TITLE));
            }
        }


        /**
         * Picks white or gray for one row by comparing its depth and full key with the clicked
         * item.
         */
        private void setItemBackgroud(EsfSelectFilterVo currentItemData, EsfSelectFilterVo clickItemData) {

            boolean isWhiteBg = false; // 白背景

            if (clickItemData != null) {

                int clickItemDepth = clickItemData.getDepth();

                // Appending a dot stops partial matches: clicked key area.bb.x against row key
                // area.b compares area.bb.x. with area.b., which does not match, so the row is
                // gray; the row area.bb matches and stays white as an ancestor.
                if (currentItemData.getDepth() < clickItemDepth && !(clickItemData.getFullFilterKey() + ".").startsWith(currentItemData.getFullFilterKey() + ".")) {
                    // 如果当前item层级小于click item的层级, 且current item的全path不属于click item的字串, 则为灰色背景
                    isWhiteBg = false;
                } else if (currentItemData.getDepth() == clickItemDepth && !CollectionUtils.isEmpty(clickItemData.getSubItems())
                        && !clickItemData.getFullFilterKey().equals(currentItemData.getFullFilterKey())) {
                    // 如果当前item层级 等于click item的层级, 且click item 不是叶子节点, 且当前item的key != click item的key, 则为灰色背景
                    isWhiteBg = false;
                } else {
                    // Reached for the clicked item itself, items deeper than it, its ancestors,
                    // and items on its level when it is a leaf.
                    isWhiteBg = true;
                }

            } else {
                // With no current item nothing is singled out, so every row is white.
                isWhiteBg = true;

            }

            if (isWhiteBg) {
                mRootView.setBackgroundColor(Color.parseColor(COLOR_ITEM_WHITE_BG));
            } else {
                mRootView.setBackgroundColor(Color.parseColor(COLOR_ITEM_UNSELECT_BG));
            }
        }
    }

    /**
     * Implemented by mItemSelectCallBack; the price subclass also calls it directly with its own
     * synthetic item.
     */
    public interface ItemSelectCallBack {

        /*
         * @param itemData
         * @param view
         */
        void onItemSelect(EsfSelectFilterVo itemData, View view);
    }

    /**
     * One level page; createBasePageView points both fields at the same RecyclerView.
     */
    private class BaseSelectPageViewHolder {
        public View mPageRootView;
        public RecyclerView mRecyclerView;
    }

}
