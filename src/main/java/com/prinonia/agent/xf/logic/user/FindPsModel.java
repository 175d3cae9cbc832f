/*
 * Forwards a password-reset request, keyed by phone number, unchanged to the common API and
 * returns the Flowable for FindPsPresenter to register.
 */
package com.prinonia.agent.xf.logic.user;

import com.prinonia.agent.xf.entity.option.request.FindPsRequest;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class FindPsModel extends PubBaseMode implements IFindPsContract.Model {

    @Override
    public Flowable<CommonResponse<String>> findPsword(String phone, FindPsRequest request) {
        return getCommonApi().findPsword(phone, request);
    }
}
