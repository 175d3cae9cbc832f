/*
 * Fills a ListLoadView with poster counts by asking a PosterCountModel, built with this presenter,
 * to build them; PosterClickPresenter uses the same model type.
 */
package com.quavanor.app.fddmvp.presenter.poster;

import com.quavanor.app.fddmvp.model.poster.PosterCountModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class PosterCountListPresenter extends BaseListLoadPresenter {

    private PosterCountModel model;

    public PosterCountListPresenter(ListLoadView view) {
        super(view);
        model = new PosterCountModel(this);
    }

    /**
     * No arguments are passed, so whatever the list depends on must already be available to the
     * model.
     */
    public void loadPosterCounts() {
        model.buildPosterCounts();
    }
}
