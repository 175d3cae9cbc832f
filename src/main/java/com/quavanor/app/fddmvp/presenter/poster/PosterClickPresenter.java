/*
 * Sends a poster-count request for one project id through a PosterCountModel. BaseCommitPresenter
 * holds the CommitLoadView, and the model is built with this presenter.
 */
package com.quavanor.app.fddmvp.presenter.poster;

import com.quavanor.app.fddmvp.model.poster.PosterCountModel;
import com.quavanor.app.fddmvp.presenter.base.BaseCommitPresenter;
import com.quavanor.app.fddmvp.view.CommitLoadView;

public class PosterClickPresenter extends BaseCommitPresenter {

    private PosterCountModel model;

    public PosterClickPresenter(CommitLoadView view) {
        super(view);
        model = new PosterCountModel(this);
    }

    public void recordPosterClick(int projectId) {
        model.fetchPosterCount(projectId);
    }
}
