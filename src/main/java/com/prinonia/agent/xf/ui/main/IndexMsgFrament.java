/*
 * Shows a paged list of news messages for one category, whose id comes from the fragment
 * arguments. onRefresh and loadMore set PAGE_NO and ask the presenter for that page. The presenter
 * answers through queryNewSmgResult, which updates mList, the adapter's load-more state and the
 * fail view. An IndexMsgEvent on the main thread triggers onRefresh, and the scroll view holding
 * the fail view is shown only by initFailView and hidden whenever a refresh completes.
 */
package com.prinonia.agent.xf.ui.main;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinonia.agent.mobile.xf.base.fragment.BaseRecyFragment;
import com.prinonia.agent.mobile.xf.event.IndexMsgEvent;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.article.CategoryInfo;
import com.prinonia.agent.xf.entity.pojo.article.NewsMsgInfo;
import com.prinonia.agent.xf.entity.pojo.main.AllCardResultBean;
import com.prinonia.agent.xf.entity.pojo.main.HomeIconListBean;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;
import com.prinonia.agent.xf.logic.index.IIndexContract;
import com.prinonia.agent.xf.logic.index.IndexModel;
import com.prinonia.agent.xf.logic.index.IndexPresenter;
import com.prinonia.agent.xf.ui.main.adapter.IndexMsgAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-消息列表
 */

public class IndexMsgFrament extends BaseRecyFragment<IndexPresenter, IndexModel> implements IIndexContract.View{

    @BindView(R.id.netsetd_scroll_view)
    NestedScrollView netsetd_scroll_view;
    List<NewsMsgInfo> mList = new ArrayList<>();
    /**
     * Time of the last successful, non-null result of any page; it stays 0 until then, so the
     * first refresh is never skipped.
     */
    long lastTime;
    int catId=0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexMsgEvent event){
        onRefresh();
    }

    @Override
    public int getViewById() {
        return R.layout.fragment_index_msg_list;
    }

    @Override
    public void initViews() {
        PAGE_NO = 20;
        super.initViews();
    }

    @Override
    public void initExtras() {
        // Requires an Integer under catId in the arguments; a missing value fails when it is
        // unboxed.
        catId = (int) getArguments().get("catId");
    }

    @Override
    protected boolean isEventBusEnable() {
        return true;
    }

    @Override
    public void queryNewSmgResult(int code, List<NewsMsgInfo> list) {
        // Runs first on every result so the fail view is hidden; the empty-list check below may
        // show it again.
        onRefreshComplete();
        if (code == 0){
            if (list != null) {
                lastTime = System.currentTimeMillis();
                // Page 0 is a refresh. A short page, such as 4 items when PAGE_SIZE is 10, turns
                // load-more off, while a full page turns it on, and the old items are cleared so
                // the new page replaces them.
                if(PAGE_NO == 0){
                    if(PAGE_SIZE > list.size()){
                        mBaseQuickAdapter.setEnableLoadMore(false);
                        mBaseQuickAdapter.loadMoreEnd(true);
                    }else{
                        mBaseQuickAdapter.setEnableLoadMore(true);
                        mBaseQuickAdapter.loadMoreEnd(false);
                    }
                    mBaseQuickAdapter.loadMoreComplete();
                    mList.clear();
                }else if(PAGE_SIZE > list.size()){
                    mBaseQuickAdapter.loadMoreEnd(false);
                }else{
                    mBaseQuickAdapter.loadMoreComplete();
                }
                mList.addAll(list);
            }
            mBaseQuickAdapter.notifyDataSetChanged();
        }
        // With nothing to show, including a failed first load, the fail view appears and PAGE_NO
        // steps back; after an empty page 0 it becomes -1, so the next onRefresh passes the
        // 30-second check.
        if(mList.size() == 0){
            initFailView(code);
            PAGE_NO--;
        }
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new IndexMsgAdapter(getActivity(),mList);
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        netsetd_scroll_view.setVisibility(View.GONE);
    }

    @Override
    protected void onClickItemChild(View view, int position) {
        // Opens the tapped item's url in the web page route, taking the title from the web page
        // itself.
        ARouter.getInstance().build("/xf/page/jsbridgeweb")
                .withString("url", mList.get(position).getUrl())
                .withBoolean("useWebTitle", true)
                .navigation();
    }

    @Override
    public void initFailView(int type) {
        super.initFailView(type);
        netsetd_scroll_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // skip a repeated refresh of the first page within 30 seconds
        if(PAGE_NO == 0 && System.currentTimeMillis() - lastTime < 30 * 1000){
            return;
        }
        // Every accepted refresh restarts at page 0, and a result for it sets lastTime, so another
        // refresh within 30 seconds is ignored.
        PAGE_NO = 0;
        mPresenter.queryNewSmg(catId,PAGE_NO,PAGE_SIZE);
    }

    @Override
    public void loadMore() {
        PAGE_NO++;
        mPresenter.queryNewSmg(catId,PAGE_NO,PAGE_SIZE);
    }

    /**
     * The remaining contract callbacks are not used by this list: they do nothing, and getVipView
     * returns null.
     */
    @Override
    public void initBanner(AdvertisementBannerListRespone advertisementBannerListRespone) {

    }

    @Override
    public void queryCategoryResult(List<CategoryInfo> categoryInfoList) {

    }

    @Override
    public void queryPrivilege(PrivilegeInfo privilegeInfo) {

    }

    @Override
    public void queryHomeIconSuccess(List<HomeIconListBean> iconInfoList) {

    }

    @Override
    public RelativeLayout getVipView() {
        return null;
    }

    @Override
    public void queryAllCard(AllCardResultBean bean) {

    }
}
