package com.quavanor.app.fddmvp.presenter.poster;

import com.quavanor.app.fddmvp.model.poster.PosterThemeSubmitModel;
import com.quavanor.app.fddmvp.presenter.base.BaseCommitPresenter;
import com.quavanor.app.fddmvp.request.PosterFeedbackRequest;
import com.quavanor.app.fddmvp.view.CommitLoadView;

public class PosterThemeSubmitPresenter extends BaseCommitPresenter {

    private PosterThemeSubmitModel model;

    public PosterThemeSubmitPresenter(CommitLoadView view) {
        super(view);
        model = new PosterThemeSubmitModel(this);
    }

    /**
     * Named for a theme, but it sends a PosterFeedbackRequest through submitPosterFeedback, passed
     * on unchanged and unchecked.
     */
    public void submitPosterTheme(PosterFeedbackRequest request) {
        model.submitPosterFeedback(request);
    }
}
