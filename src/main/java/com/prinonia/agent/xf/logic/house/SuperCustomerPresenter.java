/*
 * Loads pages of customers for one house and marks single customers as ignored or not, passing
 * results back to the view. Both calls read houseId, which the caller must set first. List results
 * go to loadSuccess or loadFailure, and the ignore result goes to commitSuccess or a toast. Each
 * callback checks that the view is still attached before using it.
 */
package com.prinonia.agent.xf.logic.house;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerFullEntity;

import java.util.HashMap;

public class SuperCustomerPresenter extends ISuperCustomerContract.Presenter {
    /**
     * House whose customers are listed or updated; it is 0 until set.
     */
    public int houseId;

    /**
     * Requests one page of 10 customers, with the page info serialized by fastjson into the single
     * "body" parameter. An ignore value of exactly 1 uses getSuperCustomer, and any other value
     * uses getSuperCustomerIgnore. Both branches share the same view callbacks.
     */
    public void getSuperCustomer(int pageNo, int ignore) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageSize(10);
        pageInfo.setPageNo(pageNo);
        String jsonString = JSONObject.toJSONString(pageInfo);
        HashMap<String, String> params = new HashMap<>();
        params.put("body", jsonString);
        if (1 == ignore) {
            addNewFlowable(mModel.getSuperCustomer(houseId, params), new IRequestResult<SuperCustomerFullEntity>() {
                @Override
                public void onSuccess(SuperCustomerFullEntity response) {
                    if (mView != null) {
                        mView.loadSuccess(response);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (mView != null) {
                        mView.loadFailure(code, msg);
                    }

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            addNewFlowable(mModel.getSuperCustomerIgnore(houseId, params), new IRequestResult<SuperCustomerFullEntity>() {
                @Override
                public void onSuccess(SuperCustomerFullEntity response) {
                    if (mView != null) {
                        mView.loadSuccess(response);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (mView != null) {
                        mView.loadFailure(code, msg);
                    }

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void ignoreCustomer(int id, int agentId, int isIgnore) {
        // houseId comes from the presenter field, not the arguments, so it must be set before this
        // call.
        addNewFlowable(mModel.ignoreCustomer(houseId, id, agentId, isIgnore), new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                if (mView != null) {
                    mView.commitSuccess(response);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
