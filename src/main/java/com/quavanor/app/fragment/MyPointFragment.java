/*
 * Shows a paged list of point records below a header that holds the user's point total and an
 * animated coin. Each page is fetched through loadItems and loadData from DataRepository. The
 * first page is also written to the cache under CACHE_KEY, and initData shows that cached page
 * before any fresh data arrives. getView binds each row and switches its three connector lines by
 * row position. initViews must add the header before calling showPoints, because the header step
 * assigns pointView and coinImage. refreshAdapter unwraps the header wrapper so it compares the
 * real adapter.
 */
package com.quavanor.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.activity.my.Act_myPoint;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.ui.widget.AnimationImageView;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.CoinVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class MyPointFragment extends BaseGenericListFragment<CoinVo> {

    /**
     * Cache key for the first page of records; loadData writes under it only for start 0, and
     * initData reads it back.
     */
    public static final String CACHE_KEY = "piont_record_my";
    private AnimationImageView coinImage;
    TextView pointView;

    /**
     * One-slot array handed to queryCoins on every page load.
     */
    int[] countHolder = new int[1];

    @Override
    protected String getEmptyText() {
        return "暂无积分记录";
    }

    @Override
    public List<CoinVo> loadItems(int startPage) {
        return loadData(startPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected int getItemLayoutId() {
        return R.layout.fragment_pont_item;
    }

    /**
     * Each row is inflated once and its holder kept in the view tag, so a recycled row reads its
     * subviews from the tag instead of searching again.
     */
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        MyPointViewHolder holder;
        if (contentView == null) {
            contentView = getInflater().inflate(getItemLayoutId(), null);
            holder = new MyPointViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (MyPointViewHolder) contentView.getTag();
        }
        CoinVo dataItem = getItem(position);
        // A null item skips only the text binding; the line visibility below is still set for the
        // row.
        if (dataItem != null) {
            bindItem(holder, dataItem, position);
        }
        // Both branches set every line, because a recycled row keeps whatever visibility it had
        // before. With one item, row 0 is both first and last, so lineMiddle and lineBottom show
        // and lineTop hides. With three items, row 2 shows only lineBottom.
        if (position == 0) {
            holder.lineMiddle.setVisibility(View.VISIBLE);
        } else {
            holder.lineMiddle.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            holder.lineTop.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.VISIBLE);
        } else {
            holder.lineBottom.setVisibility(View.GONE);
            holder.lineTop.setVisibility(View.VISIBLE);
        }
        return contentView;
    }

    protected void bindItem(MyPointViewHolder holder,
                            CoinVo item, int position) {
        holder.nameView.setText(item.rule);
        holder.dateView.setText(item.data);
        // Only positive totals get an explicit sign: 5 shows "+5", while 0 shows "0" and -3 shows
        // "-3".
        if (item.ingTotal > 0) {
            holder.descView.setText("+" + item.ingTotal);
        } else {
            holder.descView.setText("" + item.ingTotal);
        }
    }

    /**
     * Holds a row's subviews, looked up once when the row is inflated.
     */
    class MyPointViewHolder {
        TextView nameView;
        TextView dateView;
        TextView descView;
        View lineTop;
        View lineBottom;
        View lineMiddle;

        public MyPointViewHolder(View view) {
            lineTop = view.findViewById(R.id.line1);
            lineBottom = view.findViewById(R.id.line2);
            lineMiddle = view.findViewById(R.id.line3);
            nameView = (TextView) view.findViewById(R.id.news_name);
            dateView = (TextView) view.findViewById(R.id.news_date);
            descView = (TextView) view.findViewById(R.id.des);
        }
    }

    /**
     * Rows are made non-clickable here. The point total comes from the host activity, which must
     * be an Act_myPoint or the cast in getPointActivity throws ClassCastException.
     */
    @Override
    public void initViews() {
        super.initViews();
        clickEnabled = false;
        refreshListView.setClickable(false);
        // Must precede showPoints, which writes to pointView and starts coinImage, both assigned
        // by addHeaderView2.
        addHeaderView2();
        showPoints(getPointActivity().getPoint());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
    }

    /**
     * When canLoadMore reports no more pages, the base load is skipped and onLoadMoreDisabled runs
     * instead.
     */
    @Override
    public void onLoadMore() {
        if (canLoadMore()){
            super.onLoadMore();
        } else {
            onLoadMoreDisabled();
        }
    }

    /**
     * Queries one page using the page size and the city and user ids. Only the first page (start
     * 0) is cached, so the cache always mirrors the top of the list that initData shows next time.
     * Before returning, it hands a PointListCallback for this fragment to runOnUi.
     */
    public ArrayList<CoinVo> loadData(int start) {
        DataRepository loader = DataRepository.getRepository(getActivity());
        ArrayList<CoinVo> results = loader.queryCoins(start, getPageSize(), getCityId(),
                getUserId(), countHolder);
        if(start == 0){
            CacheUtils.writeCache(getActivity(), CACHE_KEY, results);
        }
        runOnUi(new PointListCallback(this));
        return results;
    }

    /**
     * The header is inflated against refreshListView without attaching it. It then gets
     * AbsListView.LayoutParams, the type ListView expects for its children.
     */
    private void addHeaderView2() {
        View headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_mypoint_header, refreshListView, false);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        pointView = (TextView) headerView.findViewById(R.id.point);
        ListView listView = refreshListView.getRefreshableView();
        listView.addHeaderView(headerView);

        coinImage = (AnimationImageView) headerView.findViewById(R.id.fragment_performance_commission_img_coin);
        coinImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_duobi));
        int[] items = new int[36];
        for(int i=0;i<18;i++){
            items[i*2] = 0;
            items[i*2 + 1] = DensityUtils.dipToPx(getActivity(), 2);
        }
        // Every offset is given in dp and converted to pixels for the current screen density
        // before it reaches the coin view.
        int[] positionDelta = { 0, 0, DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 5), 0, DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 3), DensityUtils.dipToPx(getActivity(), 5),
                DensityUtils.dipToPx(getActivity(), 3), -DensityUtils.dipToPx(getActivity(), 1), DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 3), DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 3), DensityUtils.dipToPx(getActivity(), 3), DensityUtils.dipToPx(getActivity(), 1), DensityUtils.dipToPx(getActivity(), 3),
                -DensityUtils.dipToPx(getActivity(), 1), DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 3), DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 3), -DensityUtils.dipToPx(getActivity(), 1),
                DensityUtils.dipToPx(getActivity(), 4), -DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 4), -DensityUtils.dipToPx(getActivity(), 4), DensityUtils.dipToPx(getActivity(), 3),
                -DensityUtils.dipToPx(getActivity(), 2), DensityUtils.dipToPx(getActivity(), 3), 0, DensityUtils.dipToPx(getActivity(), 4)};
        coinImage.setPositionDelta(positionDelta);

    }

    /**
     * Shows the given total as plain text and starts the coin animation.
     */
    private void showPoints(int points) {
        pointView.setText("" + points);
        coinImage.start();
    }

    @Override
    public void initData() {
        super.initData();
        // When a cached list exists, it replaces dataList, the adapter is built and the content is
        // shown before any network result. The cast assumes the entry is the ArrayList<CoinVo>
        // that loadData stores.
        if(CacheUtils.readCache(getActivity(), CACHE_KEY) != null){
            dataList = (ArrayList<CoinVo>) CacheUtils.readCache(getActivity(), CACHE_KEY);
            initAdapter();
            showContent();
            onRefreshComplete();
        }
    }

    private Act_myPoint getPointActivity() {
        return (Act_myPoint) getActivity();
    }

    /**
     * With an empty newItems batch, onLoadEmpty runs and pageIndex stays put. Otherwise the page
     * counter advances. Exceptions from either path are printed and swallowed, and appendItems
     * runs in every case.
     */
    @Override
    protected void loadMore() {
        try {
            if (newItems.size() == 0) {
                onLoadEmpty();
            } else {
                pageIndex++;
                onPageLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        appendItems(newItems);
    }

    @Override
    public void refreshAdapter() {

        // addHeaderView makes ListView wrap its adapter in HeaderViewListAdapter. The wrapper is
        // unwrapped so the comparison sees the real adapter, and resetAdapter runs only when the
        // list is not already showing listAdapter.
        if (refreshListView != null) {
            ListView lv = refreshListView.getRefreshableView();
            if (lv != null) {
                ListAdapter adapter = lv.getAdapter();
                if (adapter instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                }
                if (adapter == null || adapter != listAdapter) {
                    refreshListView.resetAdapter(listAdapter, 0);
                }
            }
        }
    }
}
