/*
 * Asks a ShortLinkUrlModel to create a short link for a given URL. BaseCommitPresenter holds the
 * CommitLoadView, and the model is built with this presenter.
 */
package com.quavanor.app.fddmvp.presenter.poster;

import com.quavanor.app.fddmvp.model.poster.ShortLinkUrlModel;
import com.quavanor.app.fddmvp.presenter.base.BaseCommitPresenter;
import com.quavanor.app.fddmvp.view.CommitLoadView;

public class ShortLinkUrlPresenter extends BaseCommitPresenter {

    private ShortLinkUrlModel model;

    public ShortLinkUrlPresenter(CommitLoadView view) {
        super(view);
        model = new ShortLinkUrlModel(this);
    }

    /**
     * The URL string is passed unchanged, with no encoding or check done here.
     */
    public void shortenUrl(String originUrl) {
        model.createShortLink(originUrl);
    }
}
