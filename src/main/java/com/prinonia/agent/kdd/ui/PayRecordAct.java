/*
 * Paged list of payment records backed by mList. A refresh resets PAGE_NO to 0, a load-more raises
 * it before the request, and queryPortListResult replaces or appends rows and steps PAGE_NO back
 * when a page brings nothing. Each row can be paid, which loads the order's pay info through the
 * presenter, or cancelled after a confirm dialog, after which cancleOrderSuc drops the row. A
 * PaySucEvent reloads the data, and the right-hand text offers a call to the service line for
 * invoices.
 */
package com.prinonia.agent.kdd.ui;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.event.PaySucEvent;
import com.prinonia.agent.kdd.logic.discount.IPortContract;
import com.prinonia.agent.kdd.logic.discount.PortMode;
import com.prinonia.agent.kdd.logic.discount.PortPresenter;
import com.prinonia.agent.kdd.ui.adapter.PayRecordAdapter;
import com.prinonia.agent.kdd.ui.widget.KddDialog;
import com.prinonia.agent.mobile.xf.base.BaseRecyclerAct;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.xf.entity.pojo.kdd.OpenKddPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.PayRecordInfo;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付记录
 */
@Route(path = "/kdd/pay/record")
public class PayRecordAct extends BaseRecyclerAct<PortPresenter, PortMode> implements IPortContract.View,KddDialog.KddDialogBack {

    /**
     * Backing list shared with the adapter; change it only together with notifyDataSetChanged.
     */
    List<PayRecordInfo> mList = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        setCenterTitle(R.string.agent_pay_record_title);
        setRightTxt(R.string.agent_pay_record_right);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySucEvent event) {
        queryData();
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new PayRecordAdapter(this, mList);
    }

    protected boolean isEventBusEnable() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Page 0 tells the result handler to replace rows and reset load-more.
        PAGE_NO = 0;
        mPresenter.queryPortList(PAGE_NO, PAGE_SIZE);
    }

    @Override
    public void loadMore() {
        // Raised before the request; the result handler lowers it again when the page fails or the
        // list is empty.
        PAGE_NO++;
        mPresenter.queryPortList(PAGE_NO, PAGE_SIZE);
    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();
    }
    KddDialog mKddDialog;
    /**
     * This activity is the dialog callback, so confirming runs sureCallBack.
     */
    protected void onRightClick() {
        mKddDialog = new KddDialog.Builder(getActivity(), "", "若您需要开具发票，可联系我们的客多多服务专员咨询处理",
                "取消", "联系服务专员", this).create();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The instanceof check picks between a plain show and VdsAgent's tracked show.
        if (!(mKddDialog instanceof DialogFragment)) {
            mKddDialog.show(supportFragmentManager, "kdd");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) mKddDialog, supportFragmentManager, "kdd");
        }
    }

    @Override
    public void payFail() {}
    @Override
    public void sureCallBack() {
        // Dials the service line, passing a display name with the number.
        AppUtils.callWithName(getMyContext(), "多多经纪服务专员", "400-000-0000");
    }

    @Override
    public void queryPortResult(int errorCode, List<OpenKddPayInfo> packages) {

    }

    @Override
    public void queryPortListResult(int code, List<PayRecordInfo> orders) {
        onRefreshComplete();
        if (code == 0) {
            if (orders != null) {
                // Only the first page decides load-more: with a page size of 20, 12 rows disable
                // it and mark the end, while 20 rows keep it on.
                if (PAGE_NO == 0) {
                    if(PAGE_SIZE > orders.size()){
                        mBaseQuickAdapter.setEnableLoadMore(false);
                        mBaseQuickAdapter.loadMoreEnd(true);
                    }else {
                        mBaseQuickAdapter.setEnableLoadMore(true);
                        mBaseQuickAdapter.loadMoreEnd(false);
                    }
                    mBaseQuickAdapter.loadMoreComplete();
                    // Cleared only for page 0, so later pages append.
                    mList.clear();
                }
                mList.addAll(orders);
            }
            mBaseQuickAdapter.notifyDataSetChanged();
        }
        // An empty list shows the fail view and lowers PAGE_NO; a refresh that returns nothing
        // leaves -1, so the next load-more asks for page 0 again.
        if(mList.size() == 0){
            initFailView(code);
            PAGE_NO--;
        } else if (code != 0 && PAGE_NO > 0) {
            PAGE_NO--;
        }
    }

    @Override
    public void cancleOrderSuc(int position) {
        // Position is the index found when the cancel was confirmed.
        mList.remove(position);
        mBaseQuickAdapter.notifyDataSetChanged();
        if(mList.size() == 0){
            // Removing the last row shows the fail view with code 1.
            initFailView(1);
        }
    }

    @Override
    protected void onClickItemChild(View view, final int position) {
        if (view.getId() == R.id.button_pay) {
            PayRecordInfo payRecordInfo = mList.get(position);
            // A fresh info object is filled from the record so the presenter pays for this order's
            // package.
            mPresenter.info = new OpenKddPayInfo();
            mPresenter.info.setName(payRecordInfo.getPackageName());
            mPresenter.info.setStationLimit(payRecordInfo.getStationLimit());
            mPresenter.info.setPortCount(payRecordInfo.getPortCount());
            mPresenter.info.setUseableDays(payRecordInfo.getUseableDays());
            mPresenter.queryOrderPayInfo(true, payRecordInfo.getOrderId()+"");
            mPresenter.info.setFreeClaimLimit(payRecordInfo.getFreeClaimLimit());
            mPresenter.businessType = payRecordInfo.getBusinessType();
        } else if (view.getId() == R.id.button_cancel) {
            // Captured when the dialog opens; the confirm step looks it up again by order id.
            final PayRecordInfo cancelRecord = mList.get(position);
            mKddDialog = new KddDialog.Builder(getActivity(), "", "确认取消订单？",
                "取消", "确认", new KddDialog.KddDialogBack() {
                        @Override
                        public void sureCallBack() {
                            // Finds the order chosen when the dialog opened by its id, so its
                            // current position is used at confirm time.
                            String orderId = String.valueOf(cancelRecord.getOrderId());
                            for (int i = 0; i < mList.size(); i++) {
                                if (orderId.equals(String.valueOf(mList.get(i).getOrderId()))) {
                                    // The index goes with the request so cancleOrderSuc removes
                                    // that row; if no row matches, nothing is sent.
                                    mPresenter.cancleOrder(mList.get(i).getOrderId(), i);
                                    return;
                                }
                            }
                        }
                    }).create();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (!(mKddDialog instanceof DialogFragment)) {
                mKddDialog.show(supportFragmentManager, "kdd");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) mKddDialog, supportFragmentManager, "kdd");
            }
        }
    }

}
