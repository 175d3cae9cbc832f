/*
 * Loads one page of a supplier's house list. A HouseListBaseRequest is built, serialised to JSON
 * and sent through the model. The result is then routed to the view as a list, an empty state or a
 * failure.
 */
package com.quavanor.fdd_renting.logic.detail;

import com.quavanor.common.basic.page.PageInfo;
import com.quavanor.nh.ddxf.center.HouseListBaseRequest;
import com.quavanor.nh.ddxf.center.OtherHouses;
import com.quavanor.rent.iface.IRequestResult;
import com.quavanor.rent.utils.CollectionUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class DetailSupplierListPresent extends IDetailSupplierContract.Presenter {

    @Override
    public void getHouseSuppList(long supplierId, final int page) {

        // The request is not sent field by field: Gson turns it into JSON, which travels as the
        // single "body" entry of the map, with a fixed page size of 20.
        HashMap<String, String> params = new HashMap<>();
        HouseListBaseRequest baseRequest = new HouseListBaseRequest();
        baseRequest.setSupplierId(supplierId);
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNo(page);
        pageInfo.setPageSize(20);
        baseRequest.setPage(pageInfo);
        Gson gson = new Gson();
        String rentHouseJson = gson.toJson(baseRequest);
        params.put("body",rentHouseJson);

        super.addNewFlowable(mModel.getHouseSuppList(params), new IRequestResult<OtherHouses>() {
            @Override
            public void onSuccess(OtherHouses otherHouses) {
                // A null or empty result shows the empty state only for page 0; on any other page
                // that same result, possibly null, is passed to getHouseSuppList, so the view must
                // accept it there.
                if (null == otherHouses || !CollectionUtils.isNotEmpty(otherHouses.getPageData())) {
                    if (page == 0) {
                        mView.showEmpty();
                    } else {
                        mView.getHouseSuppList(otherHouses);
                    }
                } else {
                    mView.getHouseSuppList(otherHouses);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // The server's code is dropped; the view always receives the fixed string "230011"
                // along with the message.
                mView.failShow("230011", message);
            }

            @Override
            public void onComplete() {
                mView.onComplete();
            }
        });
    }

}
