/*
 * Loads a paged credit list for a ListLoadView by passing the caller's PageInfo to a CreditModel
 * that is built with this presenter.
 */
package com.quavanor.app.fddmvp.presenter.my;

import com.quavanor.app.fddmvp.model.my.CreditModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class CreditPresenter extends BaseListLoadPresenter {
    /**
     * The model is public, so callers can reach it directly without going through loadCredit.
     */
    public CreditModel model;

    public CreditPresenter(ListLoadView view) {
        super(view);
        model = new CreditModel(this);
    }

    public void loadCredit(PageInfo pageInfo) {
        model.loadCredits(pageInfo);
    }
}
