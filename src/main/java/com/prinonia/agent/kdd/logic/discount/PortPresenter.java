/*
 * Runs the port purchase screens. getPortShop lists packages for businessType. orderAdd creates an
 * order for the package in info, and its order id flows through queryOrderPayInfo,
 * getOrderFromInput and pay, which opens the FddPay checkout and routes to the pay success screen
 * on success. queryPortList pages through order history and cancleOrder cancels one order. The
 * screen must set the public fields info and businessType before calling getPortShop and orderAdd,
 * since both read them.
 */
package com.prinonia.agent.kdd.logic.discount;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.sdk.FddPay;
import com.quavanor.fddpay.sdk.interfaces.FddPayCallback;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.OrderAddRequest;
import com.prinonia.agent.xf.entity.option.request.PortRequest;
import com.prinonia.agent.xf.entity.pojo.kdd.OpenKddPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.OrderPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.PayRecordInfo;

import java.util.HashMap;
import java.util.List;

public class PortPresenter extends IPortContract.Presenter {

    /**
     * The package the user picked; orderAdd and getOrderFromInput read it without a null check.
     */
    public OpenKddPayInfo info;
    /**
     * Sent with the package query, and it also picks the order body template: 1 selects
     * agent_open_kdd_msg, any other value selects the esf template with the free claim limit.
     */
    public int businessType;

    @Override
    public void getPortShop() {
        PortRequest request = new PortRequest();
        request.setBusinessType(businessType);
        HashMap<String, String> map = new HashMap<>();
        // The request object is sent as a fastjson string under a single "body" query parameter,
        // not as separate parameters.
        map.put("body", JSON.toJSONString(request));
        addNewFlowable(mModel.getPortShop(map), new IRequestResult<List<OpenKddPayInfo>>() {
            @Override
            public void onSuccess(List<OpenKddPayInfo> object) {
                if (mView != null) {
                    mView.queryPortResult(0, object);
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                    // A failed load still reports to the view, with the error number and a null
                    // list, so the view must handle null.
                    mView.queryPortResult(errorNo, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void orderAdd(String mobile) {
        // mView is used without a null check, so this needs an attached view; the dialog stays
        // open on success and is closed by queryOrderPayInfo's onComplete.
        mView.showProgressMsg("正在生成订单...");
        OrderAddRequest request = new OrderAddRequest();
        request.setPackageId(info.getPackageId());
        request.setPortCount(info.getPortCount());
        request.setPortTypeId(info.getPortTypeId());
        request.setBrokerMobile(mobile);
        addNewFlowable(mModel.orderAdd(request), new IRequestResult<String>() {
            @Override
            public void onSuccess(String orderId) {
                if (mView != null) {
                    // Passing showMsg false reuses the "正在生成订单..." dialog instead of opening a
                    // second one, and later makes pay finish the screen after a successful
                    // payment.
                    queryOrderPayInfo(false, orderId);
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                    // No follow-up request runs after a failed order, so the dialog is closed
                    // here, since this onComplete does nothing.
                    mView.closeProgressMsg();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the amount, ids and sign for an order and starts payment; with showMsg true it opens
     * its own progress dialog and leaves the screen open after a successful payment.
     */
    public void queryOrderPayInfo(boolean showMsg, String orderId) {
        if (showMsg) {
            mView.showProgressMsg("正在校验订单...");
        }
        addNewFlowable(mModel.queryOrderPayInfo(orderId), new IRequestResult<OrderPayInfo>() {
            @Override
            public void onSuccess(OrderPayInfo object) {
                if (mView != null) {
                    pay(getOrderFromInput(object), showMsg);
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                }
            }
        });
    }

    @Override
    public void queryPortList(int pageNo, int pageSize) {
        PageInfo info = new PageInfo();
        info.setPageNo(pageNo);
        info.setPageSize(pageSize);
        HashMap<String, String> map = new HashMap<>();
        // Paging is sent the same way as the package query: a fastjson PageInfo under "body".
        map.put("body", JSON.toJSONString(info));
        addNewFlowable(mModel.queryPortList(map), new IRequestResult<List<PayRecordInfo>>() {
            @Override
            public void onSuccess(List<PayRecordInfo> object) {
                if (mView != null) {
                    mView.queryPortListResult(0, object);
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                    mView.queryPortListResult(errorNo, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void cancleOrder(long orderId, int position) {
        mView.showProgressMsg("正在取消订单...");
        addNewFlowable(mModel.cancleOrder(orderId), new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                if (mView != null) {
                    mView.cancleOrderSuc(position);
                    mView.showToast("订单取消成功");
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                }
            }
        });
    }

    /**
     * Builds the SDK order. Amount, id, buyer, sp, account and sign come from the server's pay
     * info, subject and body come from the selected package in info, and mobile comes from the
     * current user.
     */
    private FddOrder getOrderFromInput(OrderPayInfo object) {
        FddOrder order = new FddOrder();
        order.amount = object.getAmount();
        order.orderId = object.getOrderId();
        order.subject = info.getName();
        if (businessType == 1) {
            // The days shown are port count times usable days; for example, 3 ports of 30 days
            // each give 90.
            order.body = mView.getMyContext().getResources().getString(R.string.agent_open_kdd_msg, info.getStationLimit(), info.getPortCount() * info.getUseableDays());
        } else {
            order.body = mView.getMyContext().getResources().getString(R.string.agent_open_kdd_esf_msg, info.getStationLimit(), info.getFreeClaimLimit(), info.getPortCount() * info.getUseableDays());
        }
        order.buyerId = object.getBuyerId();
        order.spId = object.getSpId();
        order.accountId = object.getAccountId();
        order.cashier = "示例商户";
        order.mobile = MyXfContext.getMyInstance().getCurrentUser().phone;
        order.sign = object.getSign();
        return order;
    }

    private void pay(final FddOrder info, final boolean showMsg) {
        // The context is cast to Activity for the SDK, and the channel string "5,7" is passed
        // unchanged.
        FddPay.getInstance().createFddPayment((Activity) mView.getMyContext(), info, "5,7", new FddPayCallback() {
            @Override
            public void onPayDone(FddPayResult result) {
                // Only code 1 counts as paid. The success screen's payment label is picked from
                // payChannel, and any value other than "5" or "6" gets the third label.
                if (result.code == 1) {
                    String method = "";
                    if (result.payChannel.equals("5")) {
                        method = "支付宝";
                    } else if (result.payChannel.equals("6")) {
                        method = "微信";
                    } else {
                        method = "连连Web支付";
                    }
                    ARouter.getInstance().build("/kdd/vip/pay/suc").withString("title", info.subject).withString("value", info.body).withString("amount", info.amount).withString("cashier", info.cashier).withString("payType", method).navigation();
                    // With showMsg false, the order came from orderAdd and the current Activity is
                    // finished after routing; with true it stays open.
                    if (!showMsg) {
                        ((Activity) mView.getMyContext()).finish();
                    }
                } else {
                    // A result other than 1 that has an empty message shows nothing.
                    if (!TextUtils.isEmpty(result.msg)) {
                        mView.showToast(result.msg);
                    }
                }
            }
        });
    }
}
