/*
 * Records a push click by sending the push id and action to the model. The commit base presenter
 * passes the model's start, result and failure on to the commit view.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.PushClickCountModel;
import com.quavanor.app.fddmvp.presenter.base.BaseCommitPresenter;
import com.quavanor.app.fddmvp.view.CommitLoadView;

public class PushClickCountPresenter extends BaseCommitPresenter {
    private PushClickCountModel pushClickModel;

    public PushClickCountPresenter(CommitLoadView commitLoadView) {
        super(commitLoadView);
        pushClickModel = new PushClickCountModel(this);
    }

    public void recordPushClicks(int pushId, int action) {
        // Both ints go to the model unchanged, with no check in this class.
        pushClickModel.pushClickCount(pushId, action);
    }
}
