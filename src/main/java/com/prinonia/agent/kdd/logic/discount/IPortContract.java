/*
 * Contract for buying and managing ports. The presenter lists packages, creates and pays an order,
 * pages through order history and cancels orders, and reports back through the view callbacks. The
 * model maps each step onto one ServiceGjApi call.
 */
package com.prinonia.agent.kdd.logic.discount;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.xf.entity.option.request.OrderAddRequest;
import com.prinonia.agent.xf.entity.pojo.kdd.OpenKddPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.OrderPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.PayRecordInfo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IPortContract {

    interface View extends BaseView {
        /**
         * In PortPresenter, code is 0 with the server list on success, or the error number with a
         * null list on failure; queryPortListResult follows the same rule.
         */
        void queryPortResult(int code, List<OpenKddPayInfo> list);

        void queryPortListResult(int code, List<PayRecordInfo> list);

        void payFail();

        /**
         * position is the list index handed to cancleOrder, passed back so the view can update
         * that row.
         */
        void cancleOrderSuc(int position);
    }

    interface Model extends BaseModel {
        Flowable<CommonResponse<List<OpenKddPayInfo>>> getPortShop(HashMap<String, String> query);

        Flowable<CommonResponse<String>> orderAdd(OrderAddRequest request);

        Flowable<CommonResponse<OrderPayInfo>> queryOrderPayInfo(String orderId);

        Flowable<CommonResponse<List<PayRecordInfo>>> queryPortList(HashMap<String, String> query);

        Flowable<CommonResponse<Boolean>> cancleOrder(long orderId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getPortShop();

        public abstract void orderAdd(String mobile);

        public abstract void queryPortList(int pageNo, int pageSize);

        public abstract void cancleOrder(long orderId, int position);
    }

}
