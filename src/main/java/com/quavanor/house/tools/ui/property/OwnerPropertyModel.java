/*
 * Supplies the owner and port property list calls by passing the string parameter map straight to
 * getCommonApi() and returning its Flowable unchanged, with no mapping or caching in between.
 */
package com.quavanor.house.tools.ui.property;

import com.quavanor.house.tools.base.net.GlobalRequestModel;
import com.quavanor.house.tools.bean.PortPropertyDetailEntity;
import com.quavanor.house.tools.bean.PropertyDetailEntity;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class OwnerPropertyModel extends GlobalRequestModel implements OwnerPropertyDetailContract.Model {

    @Override
    public Flowable<CommonResponse<List<PropertyDetailEntity>>> getOwnerProperty(HashMap<String, String> requestMapToStr) {
        return getCommonApi().getOwnerProperty(requestMapToStr);
    }

    @Override
    public Flowable<CommonResponse<List<PortPropertyDetailEntity>>> getPortProperty(HashMap<String, String> requestMapToStr) {
        return getCommonApi().getPortProperty(requestMapToStr);
    }
}
