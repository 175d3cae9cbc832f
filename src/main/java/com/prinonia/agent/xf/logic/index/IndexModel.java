/*
 * Implements the index Model by passing each call straight to the shared API object from
 * PubBaseMode and returning its Flowable unchanged. No caching, mapping or error handling happens
 * here, and subscribing is left to the caller.
 */
package com.prinonia.agent.xf.logic.index;

import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.article.CategoryInfo;
import com.prinonia.agent.xf.entity.pojo.article.NewsMsgInfo;
import com.prinonia.agent.xf.entity.pojo.main.AllCardResultBean;
import com.prinonia.agent.xf.entity.pojo.main.HomeIconListBean;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class IndexModel extends PubBaseMode implements IIndexContract.Model {


    @Override
    public Flowable<CommonResponse<AdvertisementBannerListRespone>> getBannerInfo(long agentId, HashMap params) {
        return getCommonApi().getBannerInfo(agentId, params);
    }

    @Override
    public Flowable<CommonResponse<List<CategoryInfo>>> queryCategory() {
        return getCommonApi().queryCategory();
    }

    @Override
    public Flowable<CommonResponse<List<NewsMsgInfo>>> queryNewSmg(HashMap<String, String> hashMap) {
        return getCommonApi().queryNewSmg(hashMap);
    }

    @Override
    public Flowable<CommonResponse<List<HomeIconListBean>>> queryHomeIcon() {
        return getCommonApi().queryHomeIcon();
    }

    @Override
    public Flowable<CommonResponse<AllCardResultBean>> queryAllCard() {
        // The contract method queryAllCard maps onto the API method allCard.
        return getCommonApi().allCard();
    }


}
