/*
 * Maps a presenter-type constant to a new follow-record presenter bound to the given view; the
 * private constructor blocks instances of the class itself.
 */
package com.prinonia.mobile.esfagent.mvp.followrecord.presenter;

import com.prinonia.mobile.esfagent.mvp.followrecord.IFollowRecord;

public class EsfFollowRecordPresenterFactory {

    private EsfFollowRecordPresenterFactory(){

    }

    public static final int PRESENTER_TYPE_APPOINT = 1;
    public static final int PRESENTER_TYPE_CHECK_REAL = 2;

    public static final IFollowRecord.IPresenter getPresenter(IFollowRecord.IView iView, int presenterType){
        switch (presenterType){
            case PRESENTER_TYPE_APPOINT:
                return new EsfAppointFollowRecordPresenter(iView);
            case PRESENTER_TYPE_CHECK_REAL:
                return new EsfCheckRealLogPresenter(iView);
            // Any other type gives null, so callers must check the result before calling start.
            default:
                return null;
        }
    }
}
