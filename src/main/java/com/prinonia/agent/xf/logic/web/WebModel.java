/*
 * Fetches share content for an id by passing it straight to getCommonApi() and returning the
 * Flowable unsubscribed; WebPresenter runs it through addNewFlowable.
 */
package com.prinonia.agent.xf.logic.web;

import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class WebModel extends PubBaseMode implements IWebContract.Model {
    @Override
    public Flowable<CommonResponse<ShareContentEntity>> loadShareContentByShareId(int webShareId) {
        return getCommonApi().loadShareContentByShareId(webShareId);
    }
}
