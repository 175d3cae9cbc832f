/*
 * Stores the follow-record view for subclasses, which use the package-private iView field directly
 * and supply start and requestData.
 */
package com.prinonia.mobile.esfagent.mvp.followrecord.presenter;

import com.prinonia.mobile.esfagent.mvp.followrecord.IFollowRecord;

public abstract class EsfBaseRecordPresenter implements IFollowRecord.IPresenter {
    IFollowRecord.IView iView;
    public EsfBaseRecordPresenter(IFollowRecord.IView followRecord){
        iView = followRecord;
    }
}
