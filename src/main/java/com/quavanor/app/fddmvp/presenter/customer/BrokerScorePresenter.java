/*
 * Submits a broker score entity for a given task and visit through a BrokerScoreModel.
 * BaseCommitPresenter holds the CommitLoadView, and the model receives this presenter when it is
 * constructed.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.bean.BrokerScoreEntity;
import com.quavanor.app.fddmvp.model.customer.BrokerScoreModel;
import com.quavanor.app.fddmvp.presenter.base.BaseCommitPresenter;
import com.quavanor.app.fddmvp.view.CommitLoadView;

public class BrokerScorePresenter extends BaseCommitPresenter {
    private BrokerScoreModel model;

    public BrokerScorePresenter(CommitLoadView view) {
        super(view);
        model = new BrokerScoreModel(this);
    }

    /**
     * Only the model's submitScore is called, and the presenter keeps no record of the submission.
     */
    public void submitBrokerScore(int taskId, int visitId, BrokerScoreEntity entity) {
        model.submitScore(taskId, visitId, entity);
    }
}
